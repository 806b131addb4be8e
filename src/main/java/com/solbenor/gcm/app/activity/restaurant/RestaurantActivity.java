/*
 * Opens the restaurant screen from an id passed in the intent, loads the restaurant off the main
 * thread and fills the layout once it arrives. createInstance puts the id, onCreate starts the
 * load and keeps its subscription, showRestaurant binds the result, and onDestroy disposes the
 * subscription that onCreate stored.
 */
package com.solbenor.gcm.app.activity.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.model.restaurant.RestaurantRepository;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A restaurant that a list hands on by its id (extra_restaurant_id): fetched through
 * RestaurantRepository, which also keeps it as recently viewed, and shown with its name, tag, close
 * notice and tips.
 */
public class RestaurantActivity extends BaseActivity {
    public static final String EXTRA_RESTAURANT_ID = "extra_restaurant_id";

    private Disposable disposable;

    public static void createInstance(Context context, String restaurantId) {
        context.startActivity(new Intent(context, RestaurantActivity.class).putExtra(EXTRA_RESTAURANT_ID, restaurantId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showProgressDialog();
        // The lookup runs on the io scheduler and both callbacks run on the main thread, so views
        // can be touched in showRestaurant and in the error branch. A missing extra passes null as
        // the id.
        disposable = new RestaurantRepository().getRestaurant(getIntent().getStringExtra(EXTRA_RESTAURANT_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRestaurant, error -> {
                    dismissProgressDialog();
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing, so the dialog still has content.
                    new MaterialDialog.Builder(this).content(String.valueOf(error.getMessage())).positiveText(R.string.ok).show();
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a result that arrives after the screen is gone from reaching its views;
        // onCreate sets the disposable, so it is not null here.
        disposable.dispose();
        super.onDestroy();
    }

    private void showRestaurant(Restaurant restaurant) {
        dismissProgressDialog();
        setTitle(restaurant.getName());
        GlideFacade.with(this).load(restaurant.getHorizontalThumbnail()).placeholder(R.drawable.placeholder)
                .into((ImageView) findViewById(R.id.restaurant_image));
        ((TextView) findViewById(R.id.restaurant_name)).setText(restaurant.getName());
        ((TextView) findViewById(R.id.restaurant_tag)).setText(restaurant.getTag());
        ((TextView) findViewById(R.id.restaurant_tip)).setText(restaurant.getTipString(this));
        TextView close = findViewById(R.id.restaurant_close);
        String closeMessage = restaurant.getCloseMessage(this);
        close.setText(closeMessage);
        // TextUtils.isEmpty treats null and "" alike, so a restaurant with no close notice hides
        // the row instead of leaving a blank gap.
        close.setVisibility(TextUtils.isEmpty(closeMessage) ? View.GONE : View.VISIBLE);
    }
}
