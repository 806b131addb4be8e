/*
 * Shows theme banners fetched for the saved address and opens the restaurant list of a tapped
 * theme. onCreate builds the themes list, the adapter and the recycler view, then calls
 * setupToolbar, which queues a GET request and shows a progress dialog. The success callback
 * refills the shared themes list and notifies the adapter, which reads the same list for counts,
 * binding and clicks. Both callbacks close the progress dialog, and the error callback may show
 * the server's message.
 */
package com.solbenor.gcm.app.activity.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.view.recyclerView.RecyclerViewEmptySupport;
import com.solbenor.gcm.app.view.recyclerView.SpaceItemDecoration;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.schedule.Banner;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisplayUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

public class ThemeActivity extends BaseActivity {

    /**
     * Gets its empty view only once a successful response arrives.
     */
    private RecyclerViewEmptySupport recyclerView;
    private View emptyView;

    private ThemeAdapter adapter;
    /**
     * Backing list shared by ThemeAdapter and the response callback; Volley delivers callbacks on
     * the main thread, so reads and writes stay on one thread.
     */
    private ArrayList<Banner> themes;

    /**
     * Starts the screen with no extras, since its themes come from the network.
     */
    public static void createInstance(Context context) {
        Intent intent = new Intent(context, ThemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyView = findViewById(R.id.theme_empty_view);

        // themes and adapter must exist before setAdapter and before setupToolbar queues the
        // request, because the response writes to both.
        themes = new ArrayList<>();
        adapter = new ThemeAdapter();

        recyclerView = (RecyclerViewEmptySupport) findViewById(R.id.theme_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Puts a 16 dp gap between rows, converted to pixels for this display.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.convertDipToPx(this, 16)));

        setupToolbar();
    }

    @Override
    protected void onStart() {
        // The page view is sent on every start, including a return from another screen, and before
        // super.onStart.
        AnalyticsLogger.Companion.getInstance().sendPageView(getString(R.string.page_view_theme));
        super.onStart();
    }

    // Requests the theme list for the current address and fills the adapter.
    private void setupToolbar() {
        // Lat, lon and areacode of the saved address become query parameters, each turned into
        // text with String.valueOf.
        Address address = Address.getAddress();

        String url = ApiHelper.getThemePath()
                .appendQueryParameter("lat", String.valueOf(address.getLat()))
                .appendQueryParameter("lon", String.valueOf(address.getLon()))
                .appendQueryParameter("areacode", String.valueOf(address.getAreaCode()))
                .toString();

        // The body is parsed as a Banner array through the type token and the Gson instance from
        // AppConfig, with headers carrying the token from ApiHelper.
        GsonRequest request = new GsonRequest<Banner[]>(Request.Method.GET, url, new TypeToken<Banner[]>() {}.getType(), ApiHelper.createHeadersWithToken(),
                new Response.Listener<Banner[]>() {
                    @Override
                    public void onResponse(Banner[] response) {
                        dismissProgressDialog();

                        // The empty view is attached here rather than in onCreate, so it can only
                        // appear after a response has arrived.
                        recyclerView.setEmptyView(emptyView);

                        // Clearing first replaces any earlier result instead of appending; an
                        // empty array leaves the list empty.
                        themes.clear();
                        Collections.addAll(themes, response);
                        adapter.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();

                        // A dialog appears only when the parsed error carries a non-empty message;
                        // otherwise the failure only closes the progress dialog.
                        ApiError apiError = ApiError.parseError(ApiError.class, error);
                        if (apiError != null && apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage())) {
                            new MaterialDialog.Builder(ThemeActivity.this)
                                    .content(apiError.getError().getMessage())
                                    .positiveText(getString(R.string.ok))
                                    .show();
                        }
                    }
                }, AppConfig.INSTANCE.getREALM_GSON());

        // The progress dialog is shown after queueing, and whichever callback runs dismisses it.
        RequestManager.getInstance(this).addToRequestQueue(request);
        showProgressDialog();
    }

    private static class ThemeViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.theme_image);
            // Gives the image a 640:427 shape from the screen width less 32 dp; on a 1080 px
            // screen at density 3, (1080 - 96) * 427 / 640 = 656.51, cast down to 656 px.
            imageView.getLayoutParams().height = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.convertDipToPx(imageView.getContext(), 32)) * 427f / 640f);
        }

        public void setTheme(Banner item) {
            // Loads the banner's title image, showing the placeholder until it arrives and then
            // cross-fading it in.
            GlideFacade.with(imageView.getContext())
                    .load(item.getTitleImage())
                    .placeholder(R.drawable.placeholder)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }

    private class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theme, parent, false));
        }

        @Override
        public void onBindViewHolder(final ThemeViewHolder holder, int position) {
            holder.setTheme(themes.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up by its position at click time, and that one position
                    // feeds both the analytics value and the launched screen.
                    String view = getString(R.string.page_view_theme);
                    String label = getString(R.string.event_view_action_select_theme);
                    String value = themes.get(holder.getAdapterPosition()).getName();
                    AnalyticsLogger.Companion.getInstance().sendEventView(view, label, value);

                    // The whole Banner is handed to ThemeRestaurantActivity.
                    ThemeRestaurantActivity.createInstance(v.getContext(), themes.get(holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows themes, which stays empty until the first successful response.
            return themes.size();
        }
    }

}
