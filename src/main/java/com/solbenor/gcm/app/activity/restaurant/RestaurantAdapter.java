/*
 * Binds Restaurant rows from a Realm result list into view holders and decides where a tapped row
 * leads. Each holder is inflated from the layout id and given the row kind fixed at construction.
 * A tap reads the restaurant at the holder's current position. A non-zero CMType opens the
 * redirect URL or PBActivity. A zero CMType opens RestaurantActivity, and an unavailable
 * restaurant first shows a message dialog whose confirm button leads there. Every path that opens
 * a screen first sends the same pair of analytics events.
 */
package com.solbenor.gcm.app.activity.restaurant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.view.recyclerView.RealmRecyclerAdapter;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.pb.main.PBActivity;
import com.solbenor.gcm.util.AnalyticsLogger;

import io.realm.aa;
import io.realm.ak;

public class RestaurantAdapter extends RealmRecyclerAdapter<Restaurant, RestaurantRows.RestaurantViewHolder> {

    /**
     * Row kind handed to every view holder; onCreateViewHolder uses this instead of its own
     * viewType argument, so all rows of one adapter share it.
     */
    private int viewType;
    /**
     * Layout resource inflated for every row.
     */
    private int layoutId;

    /**
     * The context, result list and realm go to the base adapter, whose inherited getItem supplies
     * rows by position.
     */
    RestaurantAdapter(Context context, ak<Restaurant> data, aa mRealm, int viewType, int layoutId) {
        super(context, data, mRealm);
        this.viewType = viewType;
        this.layoutId = layoutId;
    }

    @Override
    public RestaurantRows.RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the inflated root its layout params.
        return new RestaurantRows.RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), this.viewType);
    }

    @Override
    public void onBindViewHolder(RestaurantRows.RestaurantViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The favorite icon is hidden on every bind, so rows in this list never show it.
        holder.getFavoriteIcon().setVisibility(View.GONE);

        // A new listener is set on each bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The position is read at click time rather than captured at bind time, so the row
                // clicked is resolved even if items moved after binding.
                final Restaurant restaurant = getItem(holder.getAdapterPosition());
                    // A non-zero CMType takes the first branch: analytics are sent whatever the
                    // redirect URL, then the redirect or PBActivity is opened.
                    if (restaurant.getCMType() != 0) {
                    String view_event = view.getContext().getString(R.string.page_view_recent_restaurant);
                    String label = view.getContext().getString(R.string.event_view_action_move_restaurant);
                    String value = restaurant.getName();
                    AnalyticsLogger.Companion.getInstance().sendEventView(view_event, label, value);

                    AnalyticsLogger.Companion.getInstance().firLogEvent(view.getContext().getString(R.string.event_ff_opening_restaurant),
                            view.getContext().getString(R.string.event_params_restaurant_name),
                            restaurant.getName());

                    // With a non-empty redirect URL the redirect is opened after the analytics events.
                    if (!TextUtils.isEmpty(restaurant.getRedirectUrl())) {
                        IntentFilterActivity.Companion.createInstance(view.getContext(), restaurant.getRedirectUrl());

                    } else {
                        if (TextUtils.isEmpty(restaurant.getRedirectUrl())) {
                            // PBActivity receives the id under "RestaurantId" and the CMType under
                            // "CMType", so the receiving screen must read these exact keys.
                            view.getContext().startActivity(new Intent(view.getContext(), PBActivity.class).putExtra("RestaurantId", restaurant.getId()).putExtra("CMType", restaurant.getCMType()));

                        } else {
                            IntentFilterActivity.Companion.createInstance(view.getContext(), restaurant.getRedirectUrl());
                        }
                    }
                }
                    else {


                    // Only available restaurants open directly; an unavailable one shows its
                    // message first.
                    if (restaurant.isAvailable()) {
                        String view_event = view.getContext().getString(R.string.page_view_recent_restaurant);
                        String label = view.getContext().getString(R.string.event_view_action_move_restaurant);
                        String value = restaurant.getName();
                        AnalyticsLogger.Companion.getInstance().sendEventView(view_event, label, value);

                        AnalyticsLogger.Companion.getInstance().firLogEvent(view.getContext().getString(R.string.event_ff_opening_restaurant),
                                view.getContext().getString(R.string.event_params_restaurant_name),
                                restaurant.getName());

                        RestaurantActivity.createInstance(view.getContext(), restaurant.getId());
                    } else {
                        // The message text comes from getAvailableMessage with the adapter's
                        // context, while the dialog itself is built on the clicked view's context.
                        new MaterialDialog.Builder(view.getContext())
                                .content(restaurant.getAvailableMessage(context))
                                .positiveText(context.getString(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Only the positive button continues: analytics are sent
                                        // and RestaurantActivity opens just as for an available
                                        // restaurant, and no other callback is set, so closing the
                                        // dialog another way opens nothing.
                                        String view_event = view.getContext().getString(R.string.page_view_recent_restaurant);
                                        String label = view.getContext().getString(R.string.event_view_action_move_restaurant);
                                        String value = restaurant.getName();
                                        AnalyticsLogger.Companion.getInstance().sendEventView(view_event, label, value);

                                        AnalyticsLogger.Companion.getInstance().firLogEvent(view.getContext().getString(R.string.event_ff_opening_restaurant),
                                                view.getContext().getString(R.string.event_params_restaurant_name),
                                                restaurant.getName());

                                        RestaurantActivity.createInstance(view.getContext(), restaurant.getId());
                                    }
                                }).show();
                    }
                }
            }
        });
    }
}
