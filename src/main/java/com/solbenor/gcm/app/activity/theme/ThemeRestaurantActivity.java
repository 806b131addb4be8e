/*
 * Opens the list of one theme's restaurants: createInstance puts the theme as a serializable
 * extra, and onCreate reads it back, titles the screen with its name and adds the search fragment
 * once.
 */
package com.solbenor.gcm.app.activity.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.activity.main.SearchResultFragment;
import com.solbenor.gcm.model.schedule.Banner;

/**
 * The restaurants of one theme that ThemeActivity hands on: SearchResultFragment searches by the
 * theme's id (EXTRA_THEME).
 */
public class ThemeRestaurantActivity extends BaseActivity {
    private static final String EXTRA_BANNER = "extra_banner";

    public static void createInstance(Context context, Banner theme) {
        context.startActivity(new Intent(context, ThemeRestaurantActivity.class).putExtra(EXTRA_BANNER, theme));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_restaurant);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Banner theme = (Banner) getIntent().getSerializableExtra(EXTRA_BANNER);
        setTitle(theme.getName());
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again would stack a second list in the container.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // The theme id is a string but the fragment wants an int; an id that isn't a whole
            // number makes parseInt throw NumberFormatException and onCreate fails.
            args.putInt(SearchResultFragment.EXTRA_THEME, Integer.parseInt(theme.getId()));
            SearchResultFragment fragment = new SearchResultFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.theme_restaurant_container, fragment).commit();
        }
    }
}
