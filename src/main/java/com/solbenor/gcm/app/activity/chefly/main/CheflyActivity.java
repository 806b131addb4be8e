/*
 * Shows a menu split into swipeable category tabs, built from a Connect record cached in one
 * Realm, while a Cart record in another Realm drives the toolbar badge. setupToolbar reuses a
 * Connect that is at most a day old or else calls Connect.Companion.updateArea(), and
 * initViewPager builds the tabs from whatever chefly holds. requestRestaurant then fetches the
 * restaurant named by the Connect, saves it to a third Realm and keeps it in restaurant. Every
 * restaurant response, success or error, leads to showPopups, which may show the first popup and
 * then a snackbar whose text comes from getClosedMessage. The cart listener keeps a detached cart
 * copy and redraws the badge, and tapping the badge opens the cart or an empty-cart dialog.
 */
package com.solbenor.gcm.app.activity.chefly.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.activity.order.CartActivity;
import com.solbenor.gcm.databinding.ActivityCheflyBinding;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.config.MenuItem2;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.model.schedule.WeekdayHours;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisplayUtils;
import com.solbenor.gcm.util.Preferences;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheflyActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

   /**
    * Detached copy of the first Connect row. It stays null until a cached row no more than a day
    * old is found or connectListener receives one; requestRestaurant, showPopups and the adapter's
    * getItem all read it.
    */
   private Connect chefly;
   /**
    * Set only by a successful restaurant response; while it is null, getClosedMessage can only
    * report the Connect's own availability.
    */
   private Restaurant restaurant;

   /**
    * Detached copy of the first Cart row, or null when there is none; onPrepareOptionsMenu and
    * onClick read its menu count.
    */
   private Cart cart;
   private Realm cartRealm;

   private ActivityCheflyBinding binding;
   private CheflyActivity.CategoryPagerAdapter pagerAdapter;

   /**
    * Index of the tab view marked selected. It starts at 0 to match the selectTab(0) call in
    * initViewPager, and onPageSelected deselects it before moving on.
    */
   private int currentPage = 0;

   /**
    * Menu id from the intent. A non-empty value sends the pager to the category named
    * R.string.all, and getItem hands it once to the fragment of the Connect's all-category id,
    * then clears it.
    */
   private String menuId = "";

   private Realm connectRealm;
   /**
    * Fires after any change in the connect Realm, including the write that follows
    * Connect.Companion.updateArea(). The progress dialog is dismissed even when no Connect row
    * exists yet, and the tabs are only rebuilt when one does. The restaurant, which needs the
    * Connect, is requested when this is the first one that the screen gets.
    */
   private RealmChangeListener connectListener = new RealmChangeListener() {
      @Override
      public void onChange(Object object) {
         dismissProgressDialog();
         Connect currentConnect = connectRealm.where(Connect.class).findFirst();
         if (currentConnect != null) {
            boolean restaurantRequested = chefly != null;
            // copyFromRealm gives an unmanaged copy, so chefly keeps its values apart from later
            // writes to this Realm.
            chefly = connectRealm.copyFromRealm(currentConnect);
            // Replacing the categories refreshes the pager, but the tab strip has to be notified
            // separately so its titles match.
            pagerAdapter.setCategory(chefly.getCheflyCategories());
            binding.cheflyViewPagerTabStrip.notifyDataSetChanged();
            if (!restaurantRequested) {
               requestRestaurant();
            }
         }
      }
   };

   /**
    * Runs on every change in the cart Realm: it re-reads the first Cart and calls
    * invalidateOptionsMenu so onPrepareOptionsMenu redraws the badge count.
    */
   private RealmChangeListener cartListener = new RealmChangeListener() {
      @Override
      public void onChange(Object object) {
         cart = cartRealm.where(Cart.class).findFirst();
         if (cart != null) {
            cart = cartRealm.copyFromRealm(cart);
         }
         invalidateOptionsMenu();
      }
   };

   /**
    * Opens the screen with an empty menu id, so initViewPager selects the first tab instead of
    * jumping to the all category.
    */
   public static void createInstance(Context context) {
      createInstance(context, "");
   }

   public static void createInstance(Context context, String menuId) {
      Intent intent = new Intent(context, CheflyActivity.class);
      // The extra is always put, even when empty, so onCreate and onNewIntent read a string for
      // intents built here.
      intent.putExtra("extra_chefly_menu_id", menuId);
      context.startActivity(intent);
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = getIntent();
      if (intent != null) {
         menuId = intent.getStringExtra("extra_chefly_menu_id");
      }

      binding = DataBindingUtil.setContentView(this, R.layout.activity_chefly);

      // setupToolbar must run before initViewPager, because it opens the Realms and sets chefly,
      // which initViewPager uses for the categories; both need binding to be set first.
      setupToolbar();

      initViewPager();

      // When the cache was stale, chefly is still null here, so no restaurant request is sent
      // yet; the connect listener sends it once the connect arrives. The popups are shown when
      // the response arrives, so getClosedMessage can report the restaurant's state.
      requestRestaurant();
   }

   @Override protected void onDestroy() {
      super.onDestroy();
      // Each Realm.getInstance from setupToolbar is paired with a close here, and each listener is
      // removed before its instance is closed.
      connectRealm.removeChangeListener(connectListener);
      connectRealm.close();
      cartRealm.removeChangeListener(cartListener);
      cartRealm.close();
   }

   @Override protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      if (intent != null) {
         menuId = intent.getStringExtra("extra_chefly_menu_id");
      }

      // Without a Connect there are no categories to search, so only menuId changes and the pager
      // stays where it is.
      if (binding != null && chefly != null) {
         for (int i = 0; i < chefly.getCheflyCategories().size(); i++) {
            MenuItem2 item = chefly.getCheflyCategories().get(i);
            // Matches the category by display name against R.string.all; the new menuId is only
            // passed on when getItem next builds the fragment for the all-category id.
            if (item != null && item.getName().equals(getString(R.string.all))) {
               binding.cheflyViewPager.setCurrentItem(i);
               break;
            }
         }
      }
   }

   @Override protected void onStart() {
      super.onStart();
      AnalyticsLogger.Companion.getInstance().sendPageView(getString(R.string.page_view_chefly_home));
   }

   @Override public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.restaurant, menu);
      // The cart item uses an action view, so its taps reach onClick through cart_root rather than
      // onOptionsItemSelected.
      View actionView = menu.findItem(R.id.action_cart).getActionView();
      actionView.findViewById(R.id.cart_root).setOnClickListener(this);
      return true;
   }

   @Override public boolean onPrepareOptionsMenu(Menu menu) {
      // 찜하기 처리...
      menu.findItem(R.id.action_favorite).setVisible(false);

      // cart icon 색 변경
      ImageView cartIcon = (ImageView) menu.findItem(R.id.action_cart).getActionView().findViewById(R.id.cart_image);
      cartIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white));

      // cart count 표시
      TextView cartCount = (TextView) menu.findItem(R.id.action_cart).getActionView().findViewById(R.id.cart_badge);
      cartCount.getBackground().setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.chefly_color), PorterDuff.Mode.SRC_ATOP);
      // The badge shows the number of cart menus, so three menus show "3". It is hidden when there
      // is no cart or the cart is empty.
      if (cart == null || cart.getCartMenus().size() == 0) {
         cartCount.setVisibility(View.GONE);
      } else {
         cartCount.setVisibility(View.VISIBLE);
         cartCount.setText(String.valueOf(cart.getCartMenus().size()));
      }

      return true;
   }

   @Override public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // Taps on the cart item are handled in onClick through its action view, so here the event is
      // only consumed.
      if (id == R.id.action_cart)
         return true;

      return super.onOptionsItemSelected(item);
   }

   private void setupToolbar() {

      connectRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
      connectRealm.addChangeListener(connectListener);
      Connect currentConnect = connectRealm.where(Connect.class).findFirst();
      // Reuses the cached Connect only if its timestamp falls within the last 86,400,000 ms (24 ×
      // 60 × 60 × 1000, which fits in an int). For example, a row written 23 hours ago is copied
      // into chefly, while a row from 25 hours ago, or no row at all, leaves chefly null and calls
      // updateArea.
      if (currentConnect != null && currentConnect.getTimestamp().getTime() >= System.currentTimeMillis() - (24 * 60 * 60 * 1000)) {
         chefly = connectRealm.copyFromRealm(currentConnect);
      }
      else {
         Connect.Companion.updateArea();
      }

      // Cart Realm 영역
      cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
      // The listener is registered before the first read, so any later cart change refreshes the
      // badge.
      cartRealm.addChangeListener(cartListener);
      cart = cartRealm.where(Cart.class).findFirst();
      if (cart != null) {
         cart = cartRealm.copyFromRealm(cart);
      }
   }

   private void initViewPager() {
      // Set up the action bar.
      final ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         Drawable upArrow = getResources().getDrawable(R.drawable.md_nav_back);
         // SRC_ATOP keeps the arrow's shape and paints it white.
         upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
         getSupportActionBar().setHomeAsUpIndicator(upArrow);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setDisplayShowCustomEnabled(true);
         getSupportActionBar().setDisplayShowTitleEnabled(false);
      }

      // Create the adapter that will return a fragment for each of the categories.
      pagerAdapter = new CheflyActivity.CategoryPagerAdapter(getSupportFragmentManager());
      // With no Connect yet the adapter gets an empty list, which getCount turns into a single
      // placeholder page titled R.string.all.
      pagerAdapter.setCategory(chefly == null ? new ArrayList<>() : chefly.getCheflyCategories());
      // Set up the ViewPager with the sections adapter.
      binding.cheflyViewPager.setAdapter(pagerAdapter);
      // Setup swiping tabs indicator
      binding.cheflyViewPagerTabStrip.setViewPager(binding.cheflyViewPager);
      binding.cheflyViewPagerTabStrip.setDividerColorResource(R.color.transparent);
      binding.cheflyViewPagerTabStrip.setUnderlineColorResource(R.color.transparent);
      binding.cheflyViewPagerTabStrip.setIndicatorColorResource(R.color.chefly_color);
      binding.cheflyViewPagerTabStrip.setIndicatorHeight(DisplayUtils.convertDipToPx(3f));
      // Page changes go through the strip's listener, which calls onPageSelected to move the
      // selected state between tab views.
      binding.cheflyViewPagerTabStrip.setOnPageChangeListener(this);
      // Runs after setViewPager so the strip already holds the tab views it restyles.
      styleTabs();

      // A requested menu id jumps to the all category when the Connect is already loaded.
      // Otherwise the first tab view is only marked selected, since the pager already starts at
      // page 0.
      if (!menuId.isEmpty()) {
         if (chefly != null) {
            for (int i = 0; i < chefly.getCheflyCategories().size(); i++) {
               MenuItem2 item = chefly.getCheflyCategories().get(i);
               if (item != null && item.getName().equals(getString(R.string.all))) {
                  binding.cheflyViewPager.setCurrentItem(i);
                  break;
               }
            }
         }
      }
      else {
         selectTab(0);
      }
   }

   private void showPopups() {

      // The restaurant's response that calls this may arrive after the screen was left.
      if (chefly != null && !isFinishing()) {
         // The first popup qualifies only if one exists and the time stored under its id is more
         // than a day old. A missing value defaults to 0L and so qualifies: stored 30 hours ago
         // means shown, 2 hours ago means straight to the snackbar.
         if (chefly.getCheflyPopups().size() > 0
               && Preferences.getLongValue(chefly.getCheflyPopups().get(0).getId(), 0L) < System.currentTimeMillis() - (24 * 60 * 60 * 1000)) {
            if (!TextUtils.isEmpty(chefly.getCheflyPopups().get(0).getId())) {
               // The snackbar waits for the popup to be dismissed, so the two never appear
               // together; every other branch shows it at once.
               chefly.getCheflyPopups().get(0).show(CheflyActivity.this, new DialogInterface.OnDismissListener() {
                  @Override public void onDismiss(DialogInterface dialog) {
                     showInfoSnackbar();
                  }
               });
            }
            else {
               showInfoSnackbar();
            }
         }
         else {
            showInfoSnackbar();
         }
      }
   }

   private void requestRestaurant() {
      // chefly supplies the restaurant id in the path, so nothing is sent without it.
      if(chefly == null) {
         return;
      }

      UserResponse user = UserManager.fetchUser();
      Address destinationAddress = Address.getAddress();
      // The URL is the restaurant path plus the restaurant id, with lat, lon and areacode from
      // Address.getAddress(). user_id is added only when UserManager.fetchUser() returns a user.
      Uri.Builder builder = ApiHelper.getRestaurantPath().appendPath(String.valueOf(chefly.getCheflyRestaurantId()))
                            .appendQueryParameter("lat", String.valueOf(destinationAddress.getLat()))
                            .appendQueryParameter("lon", String.valueOf(destinationAddress.getLon()))
                            .appendQueryParameter("areacode", String.valueOf(destinationAddress.getAreaCode()));
      if (user != null) {
         builder.appendQueryParameter("user_id", user.getId());
      }
      String url = builder.toString();
      GsonRequest<Restaurant> request = new GsonRequest<>(Request.Method.GET, url, Restaurant.class,
                                                          ApiHelper.createHeadersWithToken(),
                                                          new Response.Listener<Restaurant>() {
                                                             @Override public void onResponse(Restaurant response) {
                                                                // Stamps the visit time, then upserts the restaurant
                                                                // into its own Realm inside a write transaction,
                                                                // which Realm requires for copyToRealmOrUpdate.
                                                                response.setLastVisitTime(new Date());

                                                                Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
                                                                realm.beginTransaction();
                                                                realm.copyToRealmOrUpdate(response);
                                                                realm.commitTransaction();

                                                                // Assigned before showPopups so that
                                                                // getClosedMessage sees this restaurant's state.
                                                                restaurant = response;

                                                                AnalyticsLogger.Companion.getInstance().logViewedContentEvent(String.valueOf(chefly.getCheflyRestaurantId()));
                                                                showPopups();
                                                             }
                                                          }, new Response.ErrorListener() {
         @Override public void onErrorResponse(VolleyError error) {
            // An error still leads to showPopups. restaurant keeps its earlier value, which is
            // null on the first load, so the message can then only reflect the Connect.
            ApiError apiError = ApiError.parseError(ApiError.class, error);
            if (apiError != null && apiError.getError() != null) {
               TextUtils.isEmpty(apiError.getError().getMessage());
            }
            showPopups();
         }
      }, AppConfig.INSTANCE.getREALM_GSON());
      // The request is only queued here; its listeners run later, possibly after the screen has
      // closed, which showPopups checks.
      RequestManager.getInstance(this).addToRequestQueue(request);
   }

   private void showInfoSnackbar() {
      String infoMsg = getClosedMessage();
      // An empty message from getClosedMessage means there is nothing to report, so no snackbar is
      // shown.
      if(TextUtils.isEmpty(infoMsg)) {
         return;
      }

      // Lasts 5000 ms. The stock text is made invisible and the padding removed so the inflated
      // information layout takes the snackbar's space.
      final Snackbar snackbar = Snackbar.make(binding.getRoot(), "", 5000);
      Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
      snackbarView.setPadding(0, 0, 0, 0);
      TextView tv = (TextView) snackbarView.findViewById(R.id.snackbar_text);
      tv.setVisibility(View.INVISIBLE);

      // Inflating with the snackbar view as root attaches the layout and returns that root, so
      // findViewById searches the whole snackbar.
      View view = LayoutInflater.from(this).inflate(R.layout.snackbar_information_view, snackbarView);
      TextView infoMessage = (TextView) view.findViewById(R.id.snackbar_info_text);
      infoMessage.setText(infoMsg);

      View.OnClickListener dismissClickListener = new View.OnClickListener() {
         @Override public void onClick(View v) {
            snackbar.dismiss();
         }
      };
      // The dismiss button closes the snackbar before its 5 seconds run out.
      view.findViewById(R.id.snackbar_dismiss_button).setOnClickListener(dismissClickListener);

      snackbar.show();

   }

   private String getClosedMessage() {
      // Returns the first matching reason in priority order, or "" when none applies. For example,
      // a restaurant that is both temp-closed and sold out gets the day-off-chef message, and an
      // unavailable Connect wins even while restaurant is null.
      String message = "";

      String openHours = "";
      // openHours is only computed when there is a restaurant. It is the first entry of
      // getOpenHoursString when that array is non-empty, and otherwise the text from
      // getOpenHoursText.
      if(restaurant != null) {
         if(restaurant.getOpenHoursString(this) != null && restaurant.getOpenHoursString(this).length > 0) {
            openHours = restaurant.getOpenHoursString(this)[0];
         } else {
            openHours = getOpenHoursText();
         }
      }

      if(chefly != null && (!chefly.isCheflyAvailable())) {
         message = getString(R.string.chefly_error_service_preparing);
      }
      else if(restaurant != null && restaurant.isTempClosed()) {
         message = getString(R.string.chefly_error_day_off_chef);
      } else if(restaurant != null && restaurant.isEarlyClosed()) {
         message = getString(R.string.chefly_error_day_off, openHours);
      } else if(restaurant != null && restaurant.isAllMenuSoldOut()) {
         message = getString(R.string.chefly_error_day_sold_out, openHours);
      } else if(restaurant != null && restaurant.isClosingTime()) {
         message = getString(R.string.chefly_error_day_time_out, openHours);
      } else if(restaurant != null && restaurant.getDeliveryStatus() == 3) {
         message = TextUtils.isEmpty(restaurant.getDeliveryStatusMessage()) ? getString(R.string.chefly_error_order_quantity_excess) : restaurant.getDeliveryStatusMessage();
      } else if(restaurant != null && !restaurant.isAvailableInList()) {
         // This string takes two arguments: the open hours and the restaurant name.
         message = getString(R.string.chefly_error_preparing_sales, openHours, restaurant.getName());
      }

      return message;

   }

   private String getOpenHoursText() {
      String openHours = "";
      // Needs a non-null restaurant, which getClosedMessage checks before calling this.
      List<WeekdayHours> hours = restaurant.getOpenHours();
      String temp = "";
      StringBuilder openDay = new StringBuilder();
      // Walks the days in list order and skips days off. openDay collects weekday numbers joined
      // by "|" while days share temp's time range; a different range only replaces temp.
      for (WeekdayHours weekdayHours : hours) {
         if (!weekdayHours.isOff()) {
            String time = weekdayHours.getStart() + " ~ " + weekdayHours.getEnd();
            if (TextUtils.isEmpty(temp)) {
               openDay.append(weekdayHours.getWeekday());
               temp = time;
            } else if (temp.equals(time)) {
               if (openDay.toString().equals("1|2|3|4|5") &&
                     weekdayHours.getWeekday() == 5) {
                  openHours = getString(R.string.weekday) + time;
               } else if (openDay.toString().equals("1|2|3|4|5|6|7") &&
                     weekdayHours.getWeekday() == 7) {
                  openHours = getString(R.string.everyone) + " " + time;
               }
               openDay.append("|").append(weekdayHours.getWeekday());
               temp = time;
            } else {
               temp = time;
            }
         }
      }

      // A weekday summary gains lines for entries 5 and 6: one weekend line if their ranges match,
      // otherwise one line per day using getDayString. These reads need at least seven entries.
      if(openHours.contains(getString(R.string.weekday))) {
         String satHours = hours.get(5).getStart() + " ~ " + hours.get(5).getEnd();
         String sunHours = hours.get(6).getStart() + " ~ " + hours.get(6).getEnd();
         if(satHours.equals(sunHours)) {
            openHours += "\n" + getString(R.string.weekend) + satHours;
         } else {
            openHours += "\n" + hours.get(5).getDayString(this) + " " + satHours;
            openHours += "\n" + hours.get(6).getDayString(this) + " " + sunHours;
         }
      }
      else if (openHours.contains(getString(R.string.everyone))) {
         // An every-day summary drops its label and keeps just the range; any other result is
         // cleared so the per-day list below is used.
         openHours = openHours.replace(getString(R.string.everyone) + " ", "");
      } else {
         openHours = "";
      }

      if (TextUtils.isEmpty(openHours)) {
         // 요약할 수 없는 경우는 요일별 원래 표기로 사용합니다.
         for (WeekdayHours weekdayHours : hours) {
            if (!weekdayHours.isOff()) {
               // Lines are joined with "\n", so two open days give "<day> 11:00 ~ 20:00\n<day>
               // 11:00 ~ 21:00", each labelled by getDayString.
               if (!TextUtils.isEmpty(openHours)) {
                  openHours = openHours + "\n";
               }

               openHours += weekdayHours.getDayString(this) + " " + weekdayHours.getStart() + " ~ " + weekdayHours.getEnd();
            }
         }
      }
      return openHours;
   }


   /**
    * 화면 처리
    */
   private void styleTabs() {
      // The strip's first child holds one TextView per tab. Each gets 18 dp of side padding and a
      // color state list, so the selected flag set by selectTab changes its color.
      if (binding.cheflyViewPagerTabStrip.getChildCount() > 0) {
         ViewGroup layout = (ViewGroup) binding.cheflyViewPagerTabStrip.getChildAt(0);
         for (int i = 0; i < layout.getChildCount(); i++) {
            TextView title = (TextView) layout.getChildAt(i);
            title.setPadding(DisplayUtils.convertDipToPx(this, 18f), 0,
                  DisplayUtils.convertDipToPx(this, 18f), 0);
            title.setTextColor(androidx.core.content.ContextCompat.getColorStateList(this, R.color.select_text_color_gray));
         }
      }
   }

   private void selectTab(int index) {
      if (binding.cheflyViewPagerTabStrip.getChildCount() > 0) {
         ViewGroup layout = (ViewGroup) binding.cheflyViewPagerTabStrip.getChildAt(0);
         if (layout != null) {
            // index must be within the tab count; the selected state is what the color state list
            // from styleTabs reacts to.
            layout.getChildAt(index).setSelected(true);
         }
      }
   }

   private void deselectTab(int index) {
      if (binding.cheflyViewPagerTabStrip.getChildCount() > 0) {
         ViewGroup layout = (ViewGroup) binding.cheflyViewPagerTabStrip.getChildAt(0);
         if (layout != null) {
            layout.getChildAt(index).setSelected(false);
         }
      }
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public void onPageSelected(int position) {
      // Clears the old tab before marking the new one, so only one tab view stays selected.
      deselectTab(currentPage);
      selectTab(position);
      currentPage = position;
   }

   @Override
   public void onPageScrollStateChanged(int state) {

   }

   @Override
   public void onClick(View v) {

      // Only the cart badge is wired to this listener, in onCreateOptionsMenu.
      if(v.getId() == R.id.cart_root) {
         // A non-empty cart logs the move and opens CartActivity; otherwise a dialog says the cart
         // is empty.
         if(cart != null && cart.getCartMenus().size() > 0) {
            String pageName = getString(R.string.page_view_chefly_home);
            String action = getString(R.string.event_view_action_move_cart);
            AnalyticsLogger.Companion.getInstance().sendEventView(pageName, action, "");
            CartActivity.createInstance(this);
         } else {
            new MaterialDialog.Builder(this)
                  .content(getString(R.string.chefly_empty_cart))
                  .positiveText(getString(R.string.ok))
                  .show();
         }
      }
   }

   /**
    * Makes one fragment per category, or a single placeholder when the list is empty.
    * FragmentStatePagerAdapter destroys fragments as pages leave and calls getItem again when they
    * return.
    */
   private class CategoryPagerAdapter extends FragmentStatePagerAdapter {
      /**
       * A private copy refilled by setCategory, so later changes to the caller's list do not reach
       * the pager.
       */
      private List<MenuItem2> categories = new ArrayList<>();

      public CategoryPagerAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
         Object frag = super.instantiateItem(container, position);
         return frag;
      }

      @Override
      public Fragment getItem(int position) {
         Bundle arguments = new Bundle();
         // With no categories, the placeholder page gets category "0" and no restaurant id.
         if(categories.size() == 0) {
            arguments.putString("extra_category", "0");
         } else {
            arguments.putString("restaurant_id", String.valueOf(chefly.getCheflyRestaurantId()));
            MenuItem2 items = categories.get(position);
            arguments.putString("extra_category", items.getId());
            // Type 2 categories also carry a web URL and are shown with CheflyWebFragment instead
            // of CheflyMenuFragment.
            if(items.getType() == 2) {
               arguments.putString("extra_webview_url", items.getUrl());
            }
            // The requested menu id goes only to the all-category fragment and is then cleared, so
            // a recreated fragment does not get it again.
            if(items.getId().equals(chefly.getCheflyAllCategoryId())) {
               arguments.putString("menu_id", menuId);
               menuId = "";
            }
         }

         // Only the first page shows the banner; the event banner, common footer and advertising
         // flags are set on every page.
         if(position == 0) {
            arguments.putBoolean("extra_banner", true);
         }

         arguments.putBoolean("extra_event_banner", true);
         arguments.putBoolean("extra_use_common_footer", true);
         arguments.putBoolean("extra_advertise", true);
         if (categories.size() > 0 && categories.get(position).getType() == 2) {
            return CheflyWebFragment.instantiate(CheflyActivity.this, CheflyWebFragment.class.getName(), arguments);
         } else {
            return CheflyMenuFragment.instantiate(CheflyActivity.this, CheflyMenuFragment.class.getName(), arguments);
         }
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         super.destroyItem(container, position, object);
         // After the base removal the fragment is also removed in its own transaction.
         // commitAllowingStateLoss does not throw once the activity has saved its state.
         getSupportFragmentManager().beginTransaction().remove((Fragment) object)
               .commitAllowingStateLoss();
      }

      public void setCategory(List<MenuItem2> data) {
         categories.clear();
         categories.addAll(data);
         // notifyDataSetChanged makes the pager re-read getCount and the titles.
         notifyDataSetChanged();
      }

      @Override
      public int getCount() {
         // Never returns 0: an empty list still yields one page, matching getItem and
         // getPageTitle.
         return categories.size() == 0 ? 1 : categories.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
         if (categories.isEmpty()) {
            return getString(R.string.all);
         }
         MenuItem2 title = categories.get(position);
         return title.getName();
      }
   }
}
