/*
 * Drives a menu detail panel: it loads a menu by pb and menu id, adds lines to the single stored
 * cart and deletes reviews, reporting everything through Rx subjects exposed as Observables. The
 * constructor opens the connect, cart and restaurant Realms. iniRealm then loads the restaurant,
 * refreshes a stale connect config, keeps an unmanaged cart copy in step with the cart Realm
 * through a change listener, and emits the cart count and theme color. addToCart checks the adult
 * flag against the stored user, merges or appends the line, rewrites the cart Realm and emits
 * count, close, analytics and added events. onCleared removes the listeners, closes the Realms and
 * clears the subscriptions.
 */
package com.solbenor.gcm.viewmodel.pb.detail;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import com.solbenor.gcm.R;
import com.solbenor.gcm.image.RealmUtils;
import com.solbenor.gcm.image.Resource;
import com.solbenor.gcm.model.config.CMColorInfo;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.config.HomeConfig;
import com.solbenor.gcm.model.pb.detail.PBDetailRepository;
import com.solbenor.gcm.model.restaurant.RestaurantRepository;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PBDetailViewModel
  extends ViewModel
{
  /**
   * Describes the detailRepository property that getDetailRepository reads through
   * detailRepositoryLazy.
   */
  static final KProperty[] $$delegatedProperties = { (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PBDetailViewModel.class), "detailRepository", "getDetailRepository()Lcom/solbenor/gcm/model/pb/detail/PBDetailRepository;")) };
  /**
   * Set by iniRealm from the restaurant Realm by id. It is null when that restaurant is not
   * stored, and a new cart is then built with null.
   */
  private Restaurant restaurant;
  /**
   * The line last passed to addToCart, kept even when that add is refused, so deleteAllCartMenu
   * can add it again.
   */
  private CartMenu cartMenu;
  /**
   * Set by getMenuPB on success. addToCart compares its id with the added line's menu, and
   * deleteReview edits its review list in place.
   */
  private Menu2 menu;
  private String restaurantId;
  /**
   * The default Kotlin lazy is synchronized, so concurrent first calls still build a single
   * repository.
   */
  private final Lazy detailRepositoryLazy = LazyKt.lazy((Function0)new Function0<PBDetailRepository>()
  {
    public PBDetailRepository invoke()
    {
      return new PBDetailRepository();
    }
  });
  /**
   * PublishSubjects replay nothing, so a subscriber misses any emission made before it attached;
   * only cartCountSubject keeps its last value.
   */
  private final PublishSubject<Boolean> loadingSubject;
  private final PublishSubject<Resource<Menu2>> menuSubject;
  private final PublishSubject<Resource<Menu2>> reviewSubject;
  private final PublishSubject<Boolean> closePanelSubject;
  private final PublishSubject<Integer> themeColorSubject;
  private final BehaviorSubject<Integer> cartCountSubject;
  private final PublishSubject<Integer> cartAddSubject;
  private final PublishSubject<AdultCheckType> adultCheckTypeSubject;
  private final PublishSubject<RecommendEvent> analyticsSubject;
  /**
   * Holds the getMenuPB and deleteReview subscriptions until onCleared clears them.
   */
  @NotNull
  private final CompositeDisposable compositeDisposable;
  /**
   * Not final because iniRealm opens a new instance when this one has been closed.
   */
  @NotNull
  private Realm connRealm;
  @NotNull
  private final Realm cartRealm;
  /**
   * Only queried in iniRealm for the restaurant, and closed in onCleared.
   */
  private final Realm restaurantRealm;
  /**
   * Read from the connect Realm here, in iniRealm and in its change listener; null when no row is
   * stored.
   */
  @Nullable
  private Connect conn;
  /**
   * Managed when read in the constructor, and a detached copy once iniRealm or its listener
   * replaces it. It is null when no cart is stored and after deleteAllCartMenu.
   */
  @Nullable
  private Cart cart;
  /**
   * Each OB field is its subject typed as Observable, so subscribers are handed only the receiving
   * side.
   */
  private final Observable<Resource<Menu2>> menuOB;
  private final Observable<Resource<Menu2>> reviewOB;
  private final Observable<Integer> cartAddOB;
  /**
   * Replacing cartCountOB through its setter does not redirect counts: iniRealm, its listener and
   * addToCart keep emitting on cartCountSubject.
   */
  @NotNull
  private Observable<Integer> cartCountOB;
  @NotNull
  private Observable<Boolean> loadingOB;
  private final Observable<AdultCheckType> adultCheckTypeOB;
  private final Observable<RecommendEvent> analyticsManagerOB;
  private final Observable<Boolean> closePanelOB;
  private final Observable<Integer> themeColorOB;
  
  public PBDetailViewModel()
  {
    // Every subject is created before the Realms are opened, so the observables exist even if
    // opening a Realm throws later in the constructor.
    this.loadingSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.loadingSubject, "PublishSubject.create()");
    this.menuSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.menuSubject, "PublishSubject.create()");
    this.reviewSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.reviewSubject, "PublishSubject.create()");
    this.closePanelSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.closePanelSubject, "PublishSubject.create()");
    this.themeColorSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.themeColorSubject, "PublishSubject.create()");
    // Seeded with 0 so a subscriber gets a count right away, even before iniRealm runs.
    this.cartCountSubject = BehaviorSubject.createDefault(Integer.valueOf(0));
    Intrinsics.checkExpressionValueIsNotNull(this.cartCountSubject, "BehaviorSubject.createDefault(0)");
    this.cartAddSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.cartAddSubject, "PublishSubject.create()");
    this.adultCheckTypeSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.adultCheckTypeSubject, "PublishSubject.create()");
    this.analyticsSubject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(this.analyticsSubject, "PublishSubject.create()");
    this.compositeDisposable = new CompositeDisposable();
    // A Realm instance stays bound to the thread that opened it. iniRealm, addToCart,
    // deleteAllCartMenu and onCleared must therefore run on the thread that built this view model.
    // A null instance throws here.
    Realm connectInstance = Realm.getInstance(RealmUtils.INSTANCE.getCONFIG_CONNECT());
    if (connectInstance == null) {
      Intrinsics.throwNpe();
    }
    this.connRealm = connectInstance;
    Realm cartInstance = Realm.getInstance(RealmUtils.INSTANCE.getCONFIG_CART());
    Intrinsics.checkExpressionValueIsNotNull(cartInstance, "Realm.getInstance(RealmUtils.CONFIG_CART)");
    this.cartRealm = cartInstance;
    Realm restaurantInstance = Realm.getInstance(RealmUtils.INSTANCE.getCONFIG_RESTAURANT());
    Intrinsics.checkExpressionValueIsNotNull(restaurantInstance, "Realm.getInstance(RealmUtils.CONFIG_RESTAURANT)");
    this.restaurantRealm = restaurantInstance;
    // The first rows are read once here. iniRealm reloads both and replaces the cart with a
    // detached copy.
    this.conn = ((Connect)this.connRealm.where(Connect.class).findFirst());
    this.cart = ((Cart)this.cartRealm.where(Cart.class).findFirst());
    this.menuOB = this.menuSubject;
    this.reviewOB = this.reviewSubject;
    this.cartAddOB = this.cartAddSubject;
    this.cartCountOB = this.cartCountSubject;
    this.loadingOB = this.loadingSubject;
    this.adultCheckTypeOB = this.adultCheckTypeSubject;
    this.analyticsManagerOB = this.analyticsSubject;
    this.closePanelOB = this.closePanelSubject;
    this.themeColorOB = this.themeColorSubject;
  }
  
  @Nullable
  public final Menu2 getMenu()
  {
    return this.menu;
  }
  
  public final void setMenu(@Nullable Menu2 menu)
  {
    this.menu = menu;
  }
  
  @Nullable
  public final String getRestaurantId()
  {
    return this.restaurantId;
  }
  
  public final void setRestaurantId(@Nullable String restaurantId)
  {
    this.restaurantId = restaurantId;
  }
  
  /**
   * Emits success or error once per getMenuPB call, on an io thread.
   */
  public final Observable<Resource<Menu2>> getMenuOB()
  {
    return this.menuOB;
  }
  
  /**
   * Emits the string resource id of the added-to-cart text at the end of every addToCart that is
   * not refused.
   */
  public final Observable<Integer> getCartAddOB()
  {
    return this.cartAddOB;
  }
  
  @NotNull
  public final Observable<Integer> getCartCountOB()
  {
    return this.cartCountOB;
  }
  
  public final void setCartCountOB(@NotNull Observable<Integer> cartCountOB)
  {
    Intrinsics.checkParameterIsNotNull(cartCountOB, "<set-?>");
    this.cartCountOB = cartCountOB;
  }
  
  /**
   * Emits the result of each deleteReview call, on an io thread.
   */
  public final Observable<Resource<Menu2>> getReviewOB()
  {
    return this.reviewOB;
  }
  
  /**
   * Emits true when a request starts and false when its callback runs.
   */
  @NotNull
  public final Observable<Boolean> isLoadingOB()
  {
    return this.loadingOB;
  }
  
  public final void setLoadingOB(@NotNull Observable<Boolean> loadingOB)
  {
    Intrinsics.checkParameterIsNotNull(loadingOB, "<set-?>");
    this.loadingOB = loadingOB;
  }
  
  public final Observable<Boolean> getClosePanelOB()
  {
    return this.closePanelOB;
  }
  
  public final Observable<Integer> getThemeColorOB()
  {
    return this.themeColorOB;
  }
  
  public final Observable<AdultCheckType> getAdultCheckTypeOB()
  {
    return this.adultCheckTypeOB;
  }
  
  public final Observable<RecommendEvent> getAnalyticsManagerOB()
  {
    return this.analyticsManagerOB;
  }
  
  @NotNull
  public final CompositeDisposable getCompositeDisposable()
  {
    return this.compositeDisposable;
  }
  
  @NotNull
  public final Realm getConnRealm()
  {
    return this.connRealm;
  }
  
  /**
   * The old instance is neither closed nor stripped of its listener when it is replaced.
   */
  public final void setConnRealm(@NotNull Realm connRealm)
  {
    Intrinsics.checkParameterIsNotNull(connRealm, "<set-?>");
    this.connRealm = connRealm;
  }
  
  @NotNull
  public final Realm getCartRealm()
  {
    return this.cartRealm;
  }
  
  @Nullable
  public final Connect getConn()
  {
    return this.conn;
  }
  
  public final void setConn(@Nullable Connect conn)
  {
    this.conn = conn;
  }
  
  @Nullable
  public final Cart getCart()
  {
    return this.cart;
  }
  
  public final void setCart(@Nullable Cart cart)
  {
    this.cart = cart;
  }
  
  @Nullable
  public final Restaurant getRestaurant()
  {
    return this.restaurant;
  }
  
  public final void setRestaurant(@Nullable Restaurant restaurant)
  {
    this.restaurant = restaurant;
  }
  
  @Nullable
  public final CartMenu getCartMenu()
  {
    return this.cartMenu;
  }
  
  public final void setCartMenu(@Nullable CartMenu cartMenu)
  {
    this.cartMenu = cartMenu;
  }
  
  /**
   * Must be called before addToCart or isDeleteAllCartMenu, because it sets restaurantId,
   * restaurant and the detached cart. Each call adds another change listener to both Realms.
   */
  public final void iniRealm(@NotNull String restaurantId)
  {
    Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
    this.restaurantId = restaurantId;
    // Matches the restaurant on its mId field. The result is managed by restaurantRealm and is
    // null when no match is stored.
    this.restaurant = ((Restaurant)this.restaurantRealm.where(Restaurant.class).equalTo("mId", restaurantId).findFirst());
    // The listener is attached only while the connect Realm is open. After reopening a closed
    // instance, no listener is attached to the new one, so conn is only refreshed by this call.
    if (!this.connRealm.isClosed()) {
      // Realm change listeners need a thread with a Looper, so iniRealm must run on one, such as
      // the main thread.
      this.connRealm.addChangeListener(new RealmChangeListener<Realm>()
      {
        public final void onChange(Realm realm)
        {
          // Rereads the first Connect after every commit to the connect Realm.
          PBDetailViewModel.this.setConn((Connect)PBDetailViewModel.this.getConnRealm().where(Connect.class).findFirst());
        }
      });
    } else {
      Realm connectInstance = Realm.getInstance(RealmUtils.INSTANCE.getCONFIG_CONNECT());
      Intrinsics.checkExpressionValueIsNotNull(connectInstance, "Realm.getInstance(RealmUtils.CONFIG_CONNECT)");
      this.connRealm = connectInstance;
    }
    // Read again after the possible reopen, so conn always comes from the current connRealm.
    this.conn = ((Connect)this.connRealm.where(Connect.class).findFirst());
    // Refresh the connect config when it is missing or older than one day
    if (this.conn != null)
    {
      Connect currentConn = this.conn;
      Date timestamp;
      long time;
      if ((currentConn != null) && ((timestamp = currentConn.getTimestamp()) != null)) {
        time = timestamp.getTime();
      } else {
        time = 0L;
      }
      // Stale when the stored timestamp is more than 86,400,000 ms (24 h) before now. A missing
      // timestamp counts as 0, so it is always stale and triggers a refresh.
      if (time < System.currentTimeMillis() - 86400000L) {
        // The update is not waited for; conn keeps the stored row until it is read again.
        Connect.Companion.updateConnect();
      }
    }
    else
    {
      // With no stored row at all, the update is requested unconditionally.
      Connect.Companion.updateConnect();
    }
    // Fires after every commit to the cart Realm, including those made by addToCart and
    // deleteAllCartMenu, so each write is followed by a fresh detached copy and another count.
    // After deleteAll no cart is found, cart becomes null and no count is emitted, so cartCountOB
    // keeps its previous value.
    this.cartRealm.addChangeListener(new RealmChangeListener<Realm>()
    {
      public final void onChange(Realm realm)
      {
        PBDetailViewModel.this.setCart((Cart)PBDetailViewModel.this.getCartRealm().where(Cart.class).findFirst());
        if (PBDetailViewModel.this.getCart() != null)
        {
          PBDetailViewModel viewModel = PBDetailViewModel.this;
          Realm cartRealm = PBDetailViewModel.this.getCartRealm();
          Cart managedCart = PBDetailViewModel.this.getCart();
          if (managedCart == null) {
            Intrinsics.throwNpe();
          }
          // Replaces the managed cart with a detached copy, so later edits in addToCart never
          // touch the Realm object outside a transaction. The copy is written back whole by
          // deleteAll plus copyToRealmOrUpdate.
          viewModel.setCart((Cart)cartRealm.copyFromRealm((RealmModel)managedCart));
          BehaviorSubject<Integer> countSubject = PBDetailViewModel.this.cartCountSubject;
          Cart copiedCart = PBDetailViewModel.this.getCart();
          if (copiedCart == null) {
            Intrinsics.throwNpe();
          }
          RealmList<CartMenu> cartMenus = copiedCart.getCartMenus();
          // A copied cart without a menu list reports 0.
          countSubject.onNext(Integer.valueOf(cartMenus != null ? cartMenus.size() : 0));
        }
      }
    });
    // Loaded after the listener is registered and then detached with copyFromRealm, matching what
    // the listener stores. All later reads and mutations of this.cart work on the unmanaged copy.
    this.cart = ((Cart)this.cartRealm.where(Cart.class).findFirst());
    if (this.cart != null)
    {
      Cart storedCart = this.cart;
      this.cart = ((Cart)this.cartRealm.copyFromRealm((RealmModel)(storedCart == null ? new Cart() : storedCart)));
    }
    Cart currentCart = this.cart;
    RealmList<CartMenu> cartMenus;
    int size;
    if ((currentCart != null) && ((cartMenus = currentCart.getCartMenus()) != null)) {
      size = cartMenus.size();
    } else {
      size = 0;
    }
    // Publishes the initial count so subscribers of cartCountOB see the current size before any
    // cart change arrives. The BehaviorSubject starts at 0 and replays the latest value.
    this.cartCountSubject.onNext(Integer.valueOf(size));
    Restaurant currentRestaurant = this.restaurant;
    // With no cached restaurant, type 0 is used. getCMTypeInfo must return an entry with a color
    // for that type, otherwise this method throws.
    int cmType = currentRestaurant != null ? currentRestaurant.getCMType() : 0;
    HomeConfig cmTypeInfo = new RestaurantRepository().getCMTypeInfo(cmType);
    if (cmTypeInfo == null) {
      Intrinsics.throwNpe();
    }
    CMColorInfo color = cmTypeInfo.getColor();
    if (color == null) {
      Intrinsics.throwNpe();
    }
    // Packs the three channels into one ARGB int with alpha 255. For example, red 255, green 0,
    // blue 0 gives 0xFFFF0000.
    int rgb = Color.rgb(color.getColorRed(), color.getColorGreen(), color.getColorBlue());
    // Emitted on every iniRealm call; the subject does not replay, so only subscribers already
    // attached receive it.
    this.themeColorSubject.onNext(Integer.valueOf(rgb));
  }
  
  /**
   * Reads the in-memory cart, so the answer reflects the last iniRealm, listener run or addToCart
   * rather than a fresh Realm read. A cart with no lines gives false.
   */
  public final boolean isCheckCartMenus()
  {
    Cart localCart = this.cart;
    if (localCart != null)
    {
      RealmList<CartMenu> cartMenus = localCart.getCartMenus();
      if ((cartMenus != null) && (!cartMenus.isEmpty())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * True when the cart's restaurant id equals the current restaurantId. It is also true when both
   * are null, and false when there is no cart.
   */
  public final boolean isDeleteAllCartMenu()
  {
    Cart localCart = this.cart;
    Restaurant cartRestaurant;
    String id;
    String cartRestaurantId;
    if ((localCart != null) && ((cartRestaurant = localCart.getRestaurant()) != null) && ((id = cartRestaurant.getId()) != null)) {
      cartRestaurantId = id.toString();
    } else {
      cartRestaurantId = null;
    }
    // For example, a cart restaurant id "r1" with restaurantId "r1" gives true, and with "r2"
    // gives false.
    return Intrinsics.areEqual(cartRestaurantId, this.restaurantId);
  }
  
  /**
   * The wipe also fires the cart listener, which finds no cart and leaves this.cart null.
   */
  public final void deleteAllCartMenu()
  {
    // Clears every object in the cart Realm, not just menus, and drops the in-memory copy, so
    // addToCart creates a new cart rather than taking the existing-cart branch.
    this.cartRealm.beginTransaction();
    this.cartRealm.deleteAll();
    this.cartRealm.commitTransaction();
    this.cart = null;
    // this.cartMenu is null when neither addToCart nor setCartMenu has run.
    addToCart(this.cartMenu);
  }
  
  public final void addToCart(@Nullable CartMenu cartMenu)
  {
    // Stored before the adult checks, so a refused line is still remembered.
    this.cartMenu = cartMenu;
    // fetchUser may return null. That is fine for menus without the adult flag, but an
    // adult-flagged menu with no user asks for login instead.
    UserResponse userResponse = UserManager.fetchUser();
    // A null cartMenu skips the adult check entirely.
    if (cartMenu != null)
    {
      Menu2 addedMenu = cartMenu.getMenu();
      if ((addedMenu != null) && (addedMenu.isNeedAdultCheck()))
      {
        if (userResponse == null)
        {
          // NEED_LOGIN is emitted without touching the cart or closing the panel.
          this.adultCheckTypeSubject.onNext(AdultCheckType.NEED_LOGIN);
          return;
        }
        User user = userResponse.getUser();
        // A stored response without a nested User throws here.
        Intrinsics.checkExpressionValueIsNotNull(user, "user.user");
        // A non-adult user is refused: the cart is not changed and no count or analytics events
        // fire. The panel still closes when the refused item is the displayed menu.
        if (!user.isAdult())
        {
          this.adultCheckTypeSubject.onNext(AdultCheckType.NEED_ADULT_ORDER);
          Menu2 currentMenu = this.menu;
          String currentMenuId = currentMenu != null ? currentMenu.getId() : null;
          Menu2 cartMenuMenu = cartMenu.getMenu();
          Intrinsics.checkExpressionValueIsNotNull(cartMenuMenu, "cartMenu.menu");
          if (Intrinsics.areEqual(currentMenuId, cartMenuMenu.getId())) {
            this.closePanelSubject.onNext(Boolean.valueOf(true));
          }
          return;
        }
      }
    }
    // With no cart, a new one is built for the current restaurant and the menu is added. There is
    // no restaurant-id check on this path.
    if (this.cart == null)
    {
      // this.restaurant is whatever iniRealm found, so a cart built before iniRealm, or for an
      // unstored restaurant, gets a null restaurant.
      this.cart = new Cart(this.restaurant);
      Cart newCart = this.cart;
      if (newCart != null)
      {
        RealmList<CartMenu> cartMenus = newCart.getCartMenus();
        if (cartMenus != null) {
          cartMenus.add(cartMenu);
        }
      }
      // The cart Realm holds at most one cart. It is wiped and the in-memory copy is written back
      // whole inside one transaction.
      this.cartRealm.beginTransaction();
      this.cartRealm.deleteAll();
      Cart savedCart = this.cart;
      this.cartRealm.copyToRealmOrUpdate((RealmModel)(savedCart == null ? new Cart() : savedCart));
      this.cartRealm.commitTransaction();
      Menu2 currentMenu = this.menu;
      String currentMenuId = currentMenu != null ? currentMenu.getId() : null;
      Menu2 addedMenu;
      String addedMenuId;
      if ((cartMenu != null) && ((addedMenu = cartMenu.getMenu()) != null)) {
        addedMenuId = addedMenu.getId();
      } else {
        addedMenuId = null;
      }
      // The panel closes when the added item is the menu currently shown. Two null ids also
      // compare equal here.
      if (Intrinsics.areEqual(currentMenuId, addedMenuId)) {
        this.closePanelSubject.onNext(Boolean.valueOf(true));
      }
    }
    else
    {
      Cart currentCart = this.cart;
      // Compares the cart's own id against restaurantId. If they differ, nothing is stored, but
      // the count and "added" events below still fire.
      if (Intrinsics.areEqual(currentCart != null ? currentCart.getId() : null, this.restaurantId))
      {
        Cart cartForLookup = this.cart;
        // Merging into an equal line only bumps its quantity, so the line count reported below
        // stays the same. A null cartMenu adds 0.
        CartMenu sameMenu = cartForLookup != null ? cartForLookup.getSameMenu(cartMenu) : null;
        if (sameMenu != null)
        {
          // For example, a stored line with quantity 2 merged with one of quantity 3 leaves a
          // single line with quantity 5.
          sameMenu.setQuantity(sameMenu.getQuantity() + (cartMenu != null ? cartMenu.getQuantity() : 0));
        }
        else
        {
          Cart cartToAdd = this.cart;
          if (cartToAdd != null)
          {
            RealmList<CartMenu> cartMenus = cartToAdd.getCartMenus();
            if (cartMenus != null) {
              // A new line is appended, so the count below grows by one.
              cartMenus.add(cartMenu);
            }
          }
        }
        // The cart is rewritten whole even when only a quantity changed, and the commit again
        // fires the cart listener.
        this.cartRealm.beginTransaction();
        this.cartRealm.deleteAll();
        Cart savedCart = this.cart;
        this.cartRealm.copyToRealmOrUpdate((RealmModel)(savedCart == null ? new Cart() : savedCart));
        this.cartRealm.commitTransaction();
      }
    }
    this.cartMenu = cartMenu;
    Menu2 currentMenu = this.menu;
    String currentMenuId = currentMenu != null ? currentMenu.getId() : null;
    String addedMenuId = null;
    if (cartMenu != null)
    {
      Menu2 addedMenu = cartMenu.getMenu();
      if (addedMenu != null) {
        addedMenuId = addedMenu.getId();
      }
    }
    // Adding a different menu than the one displayed counts as a recommendation view. Adding the
    // displayed menu counts as a cart event and closes the panel, which can close it a second time
    // after the new-cart branch.
    if (!Intrinsics.areEqual(currentMenuId, addedMenuId))
    {
      this.analyticsSubject.onNext(RecommendEvent.EVENT_VIEW_RECOMMEND_MENU);
    }
    else
    {
      this.analyticsSubject.onNext(RecommendEvent.EVENT_VIEW_RECOMMEND_CART);
      this.closePanelSubject.onNext(Boolean.valueOf(true));
    }
    // The count is the number of lines: two lines with quantities 2 and 3 give 2, not 5.
    int count = 0;
    Cart currentCart = this.cart;
    if (currentCart != null)
    {
      RealmList<CartMenu> cartMenus = currentCart.getCartMenus();
      if (cartMenus != null) {
        count = cartMenus.size();
      }
    }
    this.cartCountSubject.onNext(Integer.valueOf(count));
    // Emitted on every path that reaches here, including when the restaurant-id check skipped the
    // store.
    this.cartAddSubject.onNext(Integer.valueOf(R.string.menu_view_add_to_cart_text));
  }
  
  public final void getMenuPB(int pbId, int menuId)
  {
    // Loading is turned off at the start of the callback, on both success and error.
    this.loadingSubject.onNext(Boolean.valueOf(true));
    // Only subscribeOn is set, so the callback and every subject emission run on an io thread.
    // Subscribers must switch threads themselves before touching views.
    Disposable disposable = getDetailRepository().getPBDetailMenu(pbId, menuId).subscribeOn(Schedulers.io()).subscribe(new BiConsumer<Menu2, Throwable>()
    {
      public final void accept(Menu2 response, Throwable error)
      {
        PBDetailViewModel.this.loadingSubject.onNext(Boolean.valueOf(false));
        if (error != null)
        {
          // On error, menu keeps its previous value and no adult status is emitted.
          PBDetailViewModel.this.menuSubject.onNext(Resource.Companion.error(error));
        }
        else
        {
          // menu is set before any emission, so subscribers that read getMenu see the new one.
          PBDetailViewModel.this.setMenu(response);
          UserResponse userResponse = UserManager.fetchUser();
          Intrinsics.checkExpressionValueIsNotNull(response, "response");
          // The adult status is emitted before the menu result, so subscribers see the restriction
          // first. No user means NEED_LOGIN. An unverified identity means NEED_ADULT_MENU. A
          // verified identity under age gets NEED_ADULT_ORDER; a verified adult passes.
          if (response.isNeedAdultCheck())
          {
            if (userResponse == null)
            {
              PBDetailViewModel.this.adultCheckTypeSubject.onNext(PBDetailViewModel.AdultCheckType.NEED_LOGIN);
            }
            else
            {
              User user = userResponse.getUser();
              // A stored response without a nested User throws inside the callback, and the menu
              // is then not emitted.
              Intrinsics.checkExpressionValueIsNotNull(user, "user.user");
              if (!user.isIdentityVerified()) {
                PBDetailViewModel.this.adultCheckTypeSubject.onNext(PBDetailViewModel.AdultCheckType.NEED_ADULT_MENU);
              } else if (!user.isAdult()) {
                PBDetailViewModel.this.adultCheckTypeSubject.onNext(PBDetailViewModel.AdultCheckType.NEED_ADULT_ORDER);
              }
            }
          }
          // The menu is emitted as success even after a restriction, so the restriction is carried
          // only by adultCheckTypeOB.
          PBDetailViewModel.this.menuSubject.onNext(Resource.Companion.success(response));
        }
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(disposable, "detailRepository.getPBDe\u2026s(response))\n\t\t\t\t\t}\n\t\t\t\t}");
    // Added to compositeDisposable, so onCleared disposes a pending request and its callback no
    // longer runs.
    DisposableExtensionsKt.addTo(disposable, this.compositeDisposable);
  }
  
  public final void deleteReview(@NotNull final String reviewId)
  {
    Intrinsics.checkParameterIsNotNull(reviewId, "reviewId");
    UserResponse userResponse = UserManager.fetchUser();
    // Requires a logged-in user. A null user response fails here before any request is made.
    Intrinsics.checkExpressionValueIsNotNull(userResponse, "UserManager.fetchUser()");
    User user = userResponse.getUser();
    // Loading is set to true here and reset by both callbacks of this request.
    this.loadingSubject.onNext(Boolean.valueOf(true));
    PBDetailRepository detailRepository = getDetailRepository();
    Intrinsics.checkExpressionValueIsNotNull(user, "user");
    String userId = user.getId();
    Intrinsics.checkExpressionValueIsNotNull(userId, "user.id");
    // Subscribed on an io thread like getMenuPB, so both callbacks emit there.
    Disposable disposable = detailRepository.deleteReview(userId, reviewId).subscribeOn(Schedulers.io()).subscribe(new Action()
    {
      public final void run()
      {
        PBDetailViewModel.this.loadingSubject.onNext(Boolean.valueOf(false));
        // Only the local menu copy is updated; the menu is not fetched again.
        Menu2 currentMenu = PBDetailViewModel.this.getMenu();
        if (currentMenu != null)
        {
          List<Review> reviews = currentMenu.getReviews();
          if (reviews != null)
          {
            Review deletedReview = null;
            // Finds the first review with a matching id. If none matches, deletedReview stays null
            // and remove(null) leaves the list unchanged.
            for (Review review : reviews)
            {
              Intrinsics.checkExpressionValueIsNotNull(review, "it");
              if (Intrinsics.areEqual(review.getId(), reviewId))
              {
                deletedReview = review;
                break;
              }
            }
            // Removal only happens when the list is an ArrayList. Other list types are left as
            // they are, but success is still emitted.
            ArrayList reviewList = reviews instanceof ArrayList ? (ArrayList)reviews : null;
            if (reviewList != null) {
              reviewList.remove(deletedReview);
            }
          }
        }
        Menu2 updatedMenu = PBDetailViewModel.this.getMenu();
        // With no menu loaded, an empty Menu2 is emitted so subscribers always get a non-null
        // success value.
        PBDetailViewModel.this.reviewSubject.onNext(Resource.Companion.success(updatedMenu == null ? new Menu2() : updatedMenu));
      }
    }, new Consumer<Throwable>()
    {
      public final void accept(Throwable error)
      {
        // On error, the menu and its reviews are left unchanged.
        PBDetailViewModel.this.loadingSubject.onNext(Boolean.valueOf(false));
        Intrinsics.checkExpressionValueIsNotNull(error, "error");
        PBDetailViewModel.this.reviewSubject.onNext(Resource.Companion.error(error));
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(disposable, "detailRepository.deleteR\u2026Resource.error(error)) })");
    DisposableExtensionsKt.addTo(disposable, this.compositeDisposable);
  }
  
  @Override
  protected void onCleared()
  {
    super.onCleared();
    // The listeners added by iniRealm are removed before each close, and instances that are
    // already closed are skipped.
    if (!this.cartRealm.isClosed())
    {
      this.cartRealm.removeAllChangeListeners();
      this.cartRealm.close();
    }
    if (!this.connRealm.isClosed())
    {
      this.connRealm.removeAllChangeListeners();
      this.connRealm.close();
    }
    if (!this.restaurantRealm.isClosed()) {
      this.restaurantRealm.close();
    }
    // clear disposes pending requests so their callbacks stop emitting, while the container itself
    // stays usable.
    this.compositeDisposable.clear();
  }
  
  /**
   * Built lazily on first use, once per view model.
   */
  private final PBDetailRepository getDetailRepository()
  {
    return (PBDetailRepository)this.detailRepositoryLazy.getValue();
  }
  
  /**
   * Values emitted on adultCheckTypeOB, produced by getMenuPB and addToCart.
   */
  public static enum AdultCheckType
  {
    /**
     * NEED_ADULT_MENU comes only from getMenuPB; addToCart emits NEED_LOGIN and NEED_ADULT_ORDER.
     */
    NEED_LOGIN,  NEED_ADULT_MENU,  NEED_ADULT_ORDER;
    
    private AdultCheckType() {}
  }
  
  /**
   * Values emitted on analyticsManagerOB when an item is added to the cart.
   */
  public static enum RecommendEvent
  {
    /**
     * MENU is emitted when the added line's menu differs from the displayed menu, and CART when
     * they match, including when both ids are null.
     */
    EVENT_VIEW_RECOMMEND_MENU,  EVENT_VIEW_RECOMMEND_CART;
    
    private RecommendEvent() {}
  }
}
