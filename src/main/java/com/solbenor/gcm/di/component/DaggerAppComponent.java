/*
 * Builds and holds the app's object graph. builder() takes an AppModule, and build() checks it and
 * runs initialize(), which creates cached providers for the single UserSession and for the network
 * chain of OkHttpClient, Retrofit and API. inject(App) gives the App a dispatcher keyed by
 * activity class; each activity's builder returns an injector that sets its fragment injectors and
 * the shared UserSession, and sixteen of the eighteen also get a fresh ViewModelFactory, while
 * PrivacyPolicyActivity gets the API. newFFManagerComponent returns an injector that fills a
 * UserSession with repository providers over the same API. Every provider field is set during
 * construction, before any builder or injector reads it.
 */
package com.solbenor.gcm.di.component;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.App;
import com.solbenor.gcm.AppMembersInjector;
import com.solbenor.gcm.app.activity.main.MainActivity;
import com.solbenor.gcm.cart.CartRepository;
import com.solbenor.gcm.cart.data.CartDataSource;
import com.solbenor.gcm.connect.ConnectRepository;
import com.solbenor.gcm.connect.data.ConnectDataSource;
import com.solbenor.gcm.coupon.CouponViewModel;
import com.solbenor.gcm.di.module.APIFactory;
import com.solbenor.gcm.di.module.AddressLocalDataSourceFactory;
import com.solbenor.gcm.di.module.ActivityBindingModule;
import com.solbenor.gcm.di.module.AddressRemoteDataSourceFactory;
import com.solbenor.gcm.di.module.AppModule;
import com.solbenor.gcm.di.module.CartLocalDataSourceFactory;
import com.solbenor.gcm.di.module.ConnectLocalDataSourceFactory;
import com.solbenor.gcm.di.module.ConnectRemoteDataSourceFactory;
import com.solbenor.gcm.di.module.CouponActivityModule;
import com.solbenor.gcm.di.module.CSActivityModule;
import com.solbenor.gcm.di.module.CouponLocalDataSourceFactory;
import com.solbenor.gcm.di.module.CouponRemoteDataSourceFactory;
import com.solbenor.gcm.di.module.DataSourceModule;
import com.solbenor.gcm.di.module.FFManagerFactory;
import com.solbenor.gcm.di.module.GsonFactory;
import com.solbenor.gcm.di.module.HttpLoggingInterceptorFactory;
import com.solbenor.gcm.di.module.MainActivityModule;
import com.solbenor.gcm.di.module.MileageActivityModule;
import com.solbenor.gcm.di.module.MyPageActivityModule;
import com.solbenor.gcm.di.module.MyReferralCodeActivityModule;
import com.solbenor.gcm.di.module.NetworkModule;
import com.solbenor.gcm.di.module.OkHttpClientFactory;
import com.solbenor.gcm.di.module.OkhttpNetworkInterceptorFactory;
import com.solbenor.gcm.di.module.PrivacyPolicyActivityModule;
import com.solbenor.gcm.di.module.PromotionActivityModule;
import com.solbenor.gcm.di.module.RecommendationCodeActivityModule;
import com.solbenor.gcm.di.module.RestaurantLocalDataSourceFactory;
import com.solbenor.gcm.di.module.RestaurantRemoteDataSourceFactory;
import com.solbenor.gcm.di.module.RetrofitFactory;
import com.solbenor.gcm.di.module.SampleDataLocalFactory;
import com.solbenor.gcm.di.module.SampleDataModule;
import com.solbenor.gcm.di.module.SampleDataRemoteFactory;
import com.solbenor.gcm.di.module.SelectAddressActivityModule;
import com.solbenor.gcm.di.module.SelectAddressRemoteDataSourceFactory;
import com.solbenor.gcm.di.module.SampleRepoFactory;
import com.solbenor.gcm.di.module.SplashActivityModule;
import com.solbenor.gcm.di.module.UserLocalDataSourceFactory;
import com.solbenor.gcm.di.module.UserRemoteDataSourceFactory;
import com.solbenor.gcm.di.order.OrderViewModelFactory;
import com.solbenor.gcm.di.order.SplashViewModel;
import com.solbenor.gcm.di.repository.PromotionViewModel;
import com.solbenor.gcm.di.repository.RepositoryFactory;
import com.solbenor.gcm.di.usecase.RecommendCodeViewModel;
import com.solbenor.gcm.di.usecase.UseCaseFactory;
import com.solbenor.gcm.faq.FaqViewModel;
import com.solbenor.gcm.j.coupon.CouponRepositoryFactory;
import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;
import com.solbenor.gcm.mileage.viewmodel.MileageListViewModel;
import com.solbenor.gcm.mypage.MyPageViewModel;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.di.module.OrderCancelActivityModule;
import com.solbenor.gcm.di.module.OrderHistoryActivityModule;
import com.solbenor.gcm.di.module.OrderInfoActivityModule;
import com.solbenor.gcm.j.order.OrderRepository2;
import com.solbenor.gcm.j.order.OrderRepositoryFactory;
import com.solbenor.gcm.order.flow.OrderInfoViewModel;
import com.solbenor.gcm.orderhistory.OrderHistoryViewModel;
import com.solbenor.gcm.ui.order.cancel.OrderCancelActivity;
import com.solbenor.gcm.ui.order.history.OrderHistoryActivity;
import com.solbenor.gcm.ui.order.info.OrderInfoActivity;
import com.solbenor.gcm.ui.order.info.OrderInfoActivityInjector;
import com.solbenor.gcm.viewmodel.order.cancel.OrderCancelViewModel;
import com.solbenor.gcm.di.module.ReviewActivityModule;
import com.solbenor.gcm.di.module.ReviewLocalDataSourceFactory;
import com.solbenor.gcm.di.module.ReviewRemoteDataSourceFactory;
import com.solbenor.gcm.review.ReviewRepositoryFactory;
import com.solbenor.gcm.review3.ReviewViewModel;
import com.solbenor.gcm.ui.review.ReviewActivity;
import com.solbenor.gcm.ui.review.ReviewActivityMembersInjector;
import com.solbenor.gcm.referral.viewmodel.ReferralCodeViewModel;
import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel;
import com.solbenor.gcm.repository.address.AddressRepositoryFactory;
import com.solbenor.gcm.repository.address.cart.CartAddressRepositoryFactory;
import com.solbenor.gcm.selectaddress.viewmodel.SelectAddressViewModel;
import com.solbenor.gcm.ui.address.AddressActivity;
import com.solbenor.gcm.ui.address.AddressActivityMembersInjector;
import com.solbenor.gcm.ui.address.select.SelectAddressActivity;
import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;
import com.solbenor.gcm.repository.address.source.AddressRemoteDataSource;
import com.solbenor.gcm.repository.restaurant.RestaurantRepository;
import com.solbenor.gcm.restaurant.RestaurantApi;
import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.session.UserSessionMembersInjector;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;
import com.solbenor.gcm.ui.coupon.CouponActivity;
import com.solbenor.gcm.ui.coupon.CouponActivityMembersInjector;
import com.solbenor.gcm.di.client.ClientFactory;
import com.solbenor.gcm.di.client.RestaurantViewModel;
import com.solbenor.gcm.di.module.FavoriteRestaurantActivityModule;
import com.solbenor.gcm.di.module.RecentRestaurantActivityModule;
import com.solbenor.gcm.favoriterestaurant.RestaurantFavoriteViewModel;
import com.solbenor.gcm.ui.favorite.FavoriteRestaurantActivity;
import com.solbenor.gcm.ui.favorite.FavoriteRestaurantActivityMembersInjector;
import com.solbenor.gcm.ui.recent.RecentRestaurantActivity;
import com.solbenor.gcm.ui.recent.RecentRestaurantActivityMembersInjector;
import com.solbenor.gcm.ui.cs.CSActivity;
import com.solbenor.gcm.ui.mypage.MyPageActivity;
import com.solbenor.gcm.ui.promotion.PromotionActivity;
import com.solbenor.gcm.ui.promotion.PromotionActivity_MembersInjector;
import com.solbenor.gcm.ui.recommendation.RecommendationCodeActivity;
import com.solbenor.gcm.ui.splash.SplashActivity;
import com.solbenor.gcm.ui.splash.SplashActivityMembersInjector;
import com.solbenor.gcm.ui.terms.PrivacyPolicyActivity;
import com.solbenor.gcm.ui.terms.PrivacyPolicyActivityMembersInjector;
import com.solbenor.gcm.ui.user.mileage.MileageActivity;
import com.solbenor.gcm.ui.user.mileage.MileageActivityMembersInjector;
import com.solbenor.gcm.ui.user.referral.MyReferralCodeActivity;
import com.solbenor.gcm.ui.user.referral.MyReferralCodeActivityInjector;
import com.solbenor.gcm.user.UserRepositoryFactory;
import com.solbenor.gcm.user.UserRepositoryImpl;
import com.solbenor.gcm.user.source.UserLocalDataSource;
import com.solbenor.gcm.viewmodel.ViewModelFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's object graph, in the shape of the code Dagger generates for AppComponent: built from
 * AppModule, NetworkModule, DataSourceModule and SampleDataModule through their *Factory classes,
 * with one subcomponent per activity as its *ActivityModule declares it, and the view models that
 * ViewModelFactory creates. The modules carry no Dagger annotations, so it is written by hand.
 * To inject one more activity: add its line to activityInjectors() and its builder class below.
 * To give ViewModelFactory one more view model: add its line to viewModels().
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The only module kept as a field, because viewModels() and injectUserSession() run after
     * construction and still need it; NetworkModule and SampleDataModule are locals of
     * initialize().
     */
    private final DataSourceModule dataSourceModule = new DataSourceModule();

    /** One UserSession for the app: it holds the open activities. */
    private Provider<UserSession> provideFFManagerProvider;

    /**
     * Cached by DoubleCheck, so every data source, view model and activity that takes it shares
     * one API built on one Retrofit and one OkHttpClient.
     */
    private Provider<API> provideAPIProvider;

    /**
     * Not cached: each get() creates a new ViewModelFactory over a new map from viewModels(), so
     * every injected activity receives its own factory.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Each get() creates a DispatchingAndroidInjector from two empty maps, so it holds no injector
     * for any support fragment.
     */
    private Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

    /**
     * Same as the support version, but for platform fragments; the two are kept apart because
     * activities receive them through different setters.
     */
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The caller must call fFUModule before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Created here rather than taken from the Builder, so only AppModule can come from
        // outside.
        NetworkModule networkModule = new NetworkModule();
        SampleDataModule sampleDataModule = new SampleDataModule();
        // DoubleCheck runs the factory on the first get() only and returns that same UserSession
        // from then on; every activity and view model that takes this provider shares it.
        this.provideFFManagerProvider = DoubleCheck.provider(FFManagerFactory.create(builder.appModule));
        // The client is cached, so the logging and network interceptors from NetworkModule are
        // fixed into one OkHttpClient for the app's lifetime.
        Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule,
                HttpLoggingInterceptorFactory.create(networkModule), OkhttpNetworkInterceptorFactory.create(networkModule)));
        // Retrofit is built once over that cached client and NetworkModule's Gson, and API is
        // created from it.
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(
                RetrofitFactory.create(networkModule, okHttpClientProvider, GsonFactory.create(networkModule)));
        // Must be assigned before splashViewModelProvider is built, because
        // SampleDataRemoteFactory receives the field's current value; if this line came later, it
        // would get null.
        this.provideAPIProvider = DoubleCheck.provider(APIFactory.create(networkModule, retrofitProvider));
        // This OrderViewModelFactory is the imported di.order class, not the j.order class with
        // the same simple name used in viewModels(). It yields the splash view model over a sample
        // repository that combines local and remote sample data.
        final Provider<SplashViewModel> splashViewModelProvider = OrderViewModelFactory.create(SampleRepoFactory.create(sampleDataModule,
                SampleDataLocalFactory.create(sampleDataModule), SampleDataRemoteFactory.create(sampleDataModule, provideAPIProvider)));
        // The lambda delays viewModels() until a factory is requested, so the map is built after
        // every field above is set and again on each request.
        this.viewModelFactoryProvider = () -> new ViewModelFactory(viewModels(splashViewModelProvider));
        // One pair of empty maps is shared by both fragment injectors below; they are read-only.
        Map<String, Provider<AndroidInjector.Factory<?>>> noNames = Collections.emptyMap();
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> noFragments = Collections.emptyMap();
        this.supportFragmentInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(noFragments, noNames);
        this.frameworkFragmentInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(noFragments, noNames);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels(Provider splashViewModelProvider) {
        // These four providers are made once per viewModels() call and shared by the entries
        // below; for example, userLocal feeds the coupon, referral, order and address-selection
        // entries.
        Provider<UserLocalDataSource> userLocal = UserLocalDataSourceFactory.create(dataSourceModule);
        Provider<CouponDataSource> couponRemote = CouponRemoteDataSourceFactory.create(dataSourceModule, provideAPIProvider, userLocal);
        Provider<CouponDataSource> couponLocal = CouponLocalDataSourceFactory.create(dataSourceModule);
        // Fully qualified to keep it apart from the imported di.order OrderViewModelFactory. It
        // combines the API, user, restaurant and connect data sources into OrderRepository2, and
        // both OrderInfoViewModel and ReviewViewModel draw from this one provider.
        Provider<OrderRepository2> orderRepository2 = com.solbenor.gcm.j.order.OrderViewModelFactory.create(provideAPIProvider, userLocal,
                RestaurantRemoteDataSourceFactory.create(dataSourceModule, provideAPIProvider),
                RestaurantLocalDataSourceFactory.create(dataSourceModule), ConnectLocalDataSourceFactory.create(dataSourceModule));
        // Keys are view model classes and values are providers, so a view model and its repository
        // are created only when ViewModelFactory asks for that class. Lambda entries call
        // create(...).get() on their repository factory at each request. Method references such as
        // MileageListViewModel::new take no dependencies, and the raw-cast entries use factory
        // objects directly as providers.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
                .put(SplashViewModel.class, (Provider<ViewModel>) splashViewModelProvider)
                .put(ReferralCodeViewModel.class, () -> new ReferralCodeViewModel(UserRepositoryFactory.create(provideAPIProvider, userLocal).get()))
                .put(MileageListViewModel.class, MileageListViewModel::new)
                .put(CouponViewModel.class, () -> new CouponViewModel(CouponRepositoryFactory.create(couponRemote, couponLocal).get()))
                .put(OrderHistoryViewModel.class, OrderHistoryViewModel::new)
                .put(OrderInfoViewModel.class, () -> new OrderInfoViewModel(orderRepository2.get()))
                .put(OrderCancelViewModel.class, () -> new OrderCancelViewModel(OrderRepositoryFactory.create(provideAPIProvider, userLocal).get()))
                .put(ReviewViewModel.class, () -> new ReviewViewModel(provideFFManagerProvider.get(), orderRepository2.get(),
                        ReviewRepositoryFactory.create(ReviewLocalDataSourceFactory.create(dataSourceModule),
                                ReviewRemoteDataSourceFactory.create(dataSourceModule, provideAPIProvider)).get()))
                .put(AddressSettingViewModel.class, () -> new AddressSettingViewModel(AddressRepositoryFactory.create(
                        AddressRemoteDataSourceFactory.create(dataSourceModule, provideAPIProvider),
                        AddressLocalDataSourceFactory.create(dataSourceModule)).get(), provideFFManagerProvider.get()))
                .put(SelectAddressViewModel.class, () -> new SelectAddressViewModel(CartAddressRepositoryFactory.create(
                        SelectAddressRemoteDataSourceFactory.create(dataSourceModule, provideAPIProvider, userLocal,
                                ConnectLocalDataSourceFactory.create(dataSourceModule), ConnectRemoteDataSourceFactory.create(dataSourceModule, provideAPIProvider)),
                        userLocal, CartLocalDataSourceFactory.create(dataSourceModule), provideAPIProvider).get()))
                .put(PromotionViewModel.class, (Provider) RepositoryFactory.create(provideAPIProvider, provideFFManagerProvider))
                .put(RestaurantViewModel.class, (Provider) ClientFactory.create(provideFFManagerProvider))
                .put(RestaurantFavoriteViewModel.class, (Provider<ViewModel>) () -> new RestaurantFavoriteViewModel(provideFFManagerProvider.get()))
                .put(MyPageViewModel.class, (Provider<ViewModel>) () -> new MyPageViewModel(provideAPIProvider.get(), provideFFManagerProvider.get()))
                .put(RecommendCodeViewModel.class, (Provider) UseCaseFactory.create(provideAPIProvider, provideFFManagerProvider))
                .put(FaqViewModel.class, (Provider<ViewModel>) () -> new FaqViewModel(provideAPIProvider.get()))
                .build();
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
        // Each value is a constructor reference, so every lookup creates a new builder. Injecting
        // an activity whose class is not listed here fails in the dispatcher, so each new activity
        // needs an entry and a builder class.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
                .put(SplashActivity.class, SplashActivitySubcomponentBuilder::new)
                .put(MainActivity.class, MainActivitySubcomponentBuilder::new)
                .put(MyReferralCodeActivity.class, MyReferralCodeActivitySubcomponentBuilder::new)
                .put(MileageActivity.class, MileageActivitySubcomponentBuilder::new)
                .put(CouponActivity.class, CouponActivitySubcomponentBuilder::new)
                .put(PromotionActivity.class, PromotionActivitySubcomponentBuilder::new)
                .put(PrivacyPolicyActivity.class, PrivacyPolicyActivitySubcomponentBuilder::new)
                .put(RecentRestaurantActivity.class, RecentRestaurantActivitySubcomponentBuilder::new)
                .put(FavoriteRestaurantActivity.class, FavoriteRestaurantActivitySubcomponentBuilder::new)
                .put(MyPageActivity.class, MyPageActivitySubcomponentBuilder::new)
                .put(RecommendationCodeActivity.class, RecommendationCodeActivitySubcomponentBuilder::new)
                .put(CSActivity.class, CSActivitySubcomponentBuilder::new)
                .put(AddressActivity.class, AddressActivitySubcomponentBuilder::new)
                .put(SelectAddressActivity.class, SelectAddressActivitySubcomponentBuilder::new)
                .put(OrderHistoryActivity.class, OrderHistoryActivitySubcomponentBuilder::new)
                .put(OrderInfoActivity.class, OrderInfoActivitySubcomponentBuilder::new)
                .put(OrderCancelActivity.class, OrderCancelActivitySubcomponentBuilder::new)
                .put(ReviewActivity.class, ReviewActivitySubcomponentBuilder::new)
                .build();
    }

    @Override
    public void inject(App app) {
        // Each call builds a new dispatcher over a new map from activityInjectors(), with an empty
        // map for string keys.
        AppMembersInjector.injectDispatchingAndroidInjector(app,
                DispatchingAndroidInjector_Factory.<Activity>newInstance(activityInjectors(), Collections.emptyMap()));
    }

    @Override
    public FFManagerSubcomponent newFFManagerComponent(FFManagerSubcomponentModule module) {
        // Throws NullPointerException on a null module. The returned subcomponent is
        // this::injectUserSession, so each injection through it runs injectUserSession on the
        // session passed in.
        Preconditions.checkNotNull(module);
        return this::injectUserSession;
    }

    /**
     * Builds new data-source providers on every call and hands the session six repository
     * providers. Most of them are lambdas that create a new repository on each get(), so how many
     * repositories exist depends on how often the session calls them.
     */
    private void injectUserSession(UserSession session) {
        // A local alias of the cached provider, so every remote data source made here talks
        // through the single API instance.
        Provider<API> api = provideAPIProvider;
        Provider<ConnectDataSource> connectRemote = ConnectRemoteDataSourceFactory.create(dataSourceModule, api);
        Provider<ConnectDataSource> connectLocal = ConnectLocalDataSourceFactory.create(dataSourceModule);
        Provider<UserLocalDataSource> userRemote = UserRemoteDataSourceFactory.create(dataSourceModule, api);
        Provider<UserLocalDataSource> userLocal = UserLocalDataSourceFactory.create(dataSourceModule);
        Provider<CartDataSource> cartLocal = CartLocalDataSourceFactory.create(dataSourceModule);
        Provider<RestaurantApi> restaurantLocal = RestaurantLocalDataSourceFactory.create(dataSourceModule);
        Provider<RestaurantApi> restaurantRemote = RestaurantRemoteDataSourceFactory.create(dataSourceModule, api);
        Provider<CouponDataSource> couponRemote = CouponRemoteDataSourceFactory.create(dataSourceModule, api, userLocal);
        Provider<CouponDataSource> couponLocal = CouponLocalDataSourceFactory.create(dataSourceModule);
        Provider<AddressRemoteDataSource> addressRemote = AddressRemoteDataSourceFactory.create(dataSourceModule, api);
        Provider<AddressLocalDataSource> addressLocal = AddressLocalDataSourceFactory.create(dataSourceModule);
        // Arguments go in UserSessionMembersInjector.create's parameter order: connect, user,
        // cart, restaurant, coupon and address repositories.
        UserSessionMembersInjector.create(
                () -> new ConnectRepository(connectRemote.get(), connectLocal.get()),
                () -> new UserRepositoryImpl(userRemote.get(), userLocal.get()),
                () -> new CartRepository(cartLocal.get()),
                () -> new RestaurantRepository(restaurantLocal.get(), restaurantRemote.get()),
                CouponRepositoryFactory.create(couponRemote, couponLocal),
                AddressRepositoryFactory.create(addressRemote, addressLocal)).injectMembers(session);
    }

    /**
     * Only AppModule is supplied from outside; the other modules are created inside the component.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * A null module is rejected at once with a NullPointerException, and a second call
         * replaces the module given earlier.
         */
        public Builder fFUModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException if fFUModule was never called, so no component exists
            // without an AppModule.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(this);
        }
    }

    /**
     * seedInstance only rejects null and keeps nothing, because build() returns an injector that
     * receives the activity later. That injector comes from the four shared providers: both
     * fragment injectors, the UserSession and the view model factory.
     */
    private final class SplashActivitySubcomponentBuilder
            extends SplashActivityModule.SplashActivitySubcomponentFactory.SplashActivitySubcomponentBuilder {
        @Override
        public void seedInstance(SplashActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SplashActivityModule.SplashActivitySubcomponentFactory build() {
            // A new SplashActivityMembersInjector is created on each build(), and its
            // injectMembers method is returned as the subcomponent.
            return SplashActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Written inline instead of through a members injector; MainActivity receives the fragment
     * injectors and the UserSession but no ViewModelFactory.
     */
    private final class MainActivitySubcomponentBuilder
            extends MainActivityModule.MainActivitySubcomponentFactory.MainActivitySubcomponentBuilder {
        @Override
        public void seedInstance(MainActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public MainActivityModule.MainActivitySubcomponentFactory build() {
            return instance -> {
                // The fragment injectors are set before the UserSession, which follows the order
                // that the other inline builders use too.
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
            };
        }
    }

    /**
     * Uses MyReferralCodeActivityInjector with the same four providers as the splash builder, so
     * this activity gets a ViewModelFactory as well.
     */
    private final class MyReferralCodeActivitySubcomponentBuilder
            extends MyReferralCodeActivityModule.MyReferralCodeActivitySubcomponentFactory.MyReferralCodeActivitySubcomponentBuilder {
        @Override
        public void seedInstance(MyReferralCodeActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public MyReferralCodeActivityModule.MyReferralCodeActivitySubcomponentFactory build() {
            return MyReferralCodeActivityInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Uses the mileage members injector over the shared providers; the activity's view models come
     * from the ViewModelFactory that viewModels() fills, including MileageListViewModel.
     */
    private final class MileageActivitySubcomponentBuilder
            extends MileageActivityModule.MileageActivitySubcomponentFactory.MileageActivitySubcomponentBuilder {
        @Override
        public void seedInstance(MileageActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public MileageActivityModule.MileageActivitySubcomponentFactory build() {
            return MileageActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * The coupon activity's injector gets the view model factory, whose CouponViewModel entry
     * builds a coupon repository over the remote and local coupon sources.
     */
    private final class CouponActivitySubcomponentBuilder
            extends CouponActivityModule.CouponActivitySubcomponentFactory.CouponActivitySubcomponentBuilder {
        @Override
        public void seedInstance(CouponActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CouponActivityModule.CouponActivitySubcomponentFactory build() {
            return CouponActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Same four providers as the other injector-based builders; only the injector class name
     * differs.
     */
    private final class PromotionActivitySubcomponentBuilder
            extends PromotionActivityModule.PromotionActivitySubcomponentFactory.PromotionActivitySubcomponentBuilder {
        @Override
        public void seedInstance(PromotionActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public PromotionActivityModule.PromotionActivitySubcomponentFactory build() {
            return PromotionActivity_MembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Passes provideAPIProvider where the other injector-based builders pass the view model
     * factory, so this activity gets the shared API and no ViewModelFactory.
     */
    private final class PrivacyPolicyActivitySubcomponentBuilder
            extends PrivacyPolicyActivityModule.PrivacyPolicyActivitySubcomponentFactory.PrivacyPolicyActivitySubcomponentBuilder {
        @Override
        public void seedInstance(PrivacyPolicyActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public PrivacyPolicyActivityModule.PrivacyPolicyActivitySubcomponentFactory build() {
            return PrivacyPolicyActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, provideAPIProvider)::injectMembers;
        }
    }

    /**
     * Written inline; the activity's factory field is assigned directly, so that field must stay
     * public for this class in another package to compile.
     */
    private final class MyPageActivitySubcomponentBuilder
            extends MyPageActivityModule.MyPageActivitySubcomponentFactory.MyPageActivitySubcomponentBuilder {
        @Override
        public void seedInstance(MyPageActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public MyPageActivityModule.MyPageActivitySubcomponentFactory build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
                // Each injection gets a new ViewModelFactory, because viewModelFactoryProvider is
                // not cached.
                instance.factory = viewModelFactoryProvider.get();
            };
        }
    }

    /**
     * Same inline steps as MyPageActivity: both fragment injectors, the UserSession, then a new
     * view model factory through the public factory field.
     */
    private final class RecommendationCodeActivitySubcomponentBuilder
            extends RecommendationCodeActivityModule.RecommendationCodeActivitySubcomponentFactory.RecommendationCodeActivitySubcomponentBuilder {
        @Override
        public void seedInstance(RecommendationCodeActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public RecommendationCodeActivityModule.RecommendationCodeActivitySubcomponentFactory build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
                instance.factory = viewModelFactoryProvider.get();
            };
        }
    }

    /**
     * The same inline steps again; CSActivity's factory field must stay public for the direct
     * assignment.
     */
    private final class CSActivitySubcomponentBuilder
            extends CSActivityModule.CSActivitySubcomponentFactory.CSActivitySubcomponentBuilder {
        @Override
        public void seedInstance(CSActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CSActivityModule.CSActivitySubcomponentFactory build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
                instance.factory = viewModelFactoryProvider.get();
            };
        }
    }

    /**
     * Extends ActivityBindingModule's builder type rather than a per-activity module factory, and
     * its build() returns ActivityBindingModule.AddressActivitySubcomponent, which the method
     * reference fills.
     */
    private final class AddressActivitySubcomponentBuilder extends ActivityBindingModule.AddressActivitySubcomponent.Builder {
        @Override
        public void seedInstance(AddressActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBindingModule.AddressActivitySubcomponent build() {
            return AddressActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Inline like MyPageActivity; the SelectAddressViewModel entry in the factory combines
     * connect, user and cart sources into its repository.
     */
    private final class SelectAddressActivitySubcomponentBuilder
            extends SelectAddressActivityModule.SelectAddressActivitySubcomponentFactory.SelectAddressActivitySubcomponentBuilder {
        @Override
        public void seedInstance(SelectAddressActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SelectAddressActivityModule.SelectAddressActivitySubcomponentFactory build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
                instance.factory = viewModelFactoryProvider.get();
            };
        }
    }

    /**
     * Inline steps that end with a new ViewModelFactory set through the activity's public factory
     * field.
     */
    private final class OrderHistoryActivitySubcomponentBuilder
            extends OrderHistoryActivityModule.OrderHistoryActivitySubcomponentFactory.OrderHistoryActivitySubcomponentBuilder {
        @Override
        public void seedInstance(OrderHistoryActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public OrderHistoryActivityModule.OrderHistoryActivitySubcomponentFactory build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
                instance.factory = viewModelFactoryProvider.get();
            };
        }
    }

    /**
     * Uses OrderInfoActivityInjector with the four shared providers; its view model draws on the
     * order repository provider that ReviewViewModel also uses.
     */
    private final class OrderInfoActivitySubcomponentBuilder
            extends OrderInfoActivityModule.OrderInfoActivitySubcomponentFactory.OrderInfoActivitySubcomponentBuilder {
        @Override
        public void seedInstance(OrderInfoActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public OrderInfoActivityModule.OrderInfoActivitySubcomponentFactory build() {
            return OrderInfoActivityInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Inline; the OrderCancelViewModel entry builds its repository from the API and the local user
     * source on each request.
     */
    private final class OrderCancelActivitySubcomponentBuilder
            extends OrderCancelActivityModule.OrderCancelActivitySubcomponentFactory.OrderCancelActivitySubcomponentBuilder {
        @Override
        public void seedInstance(OrderCancelActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public OrderCancelActivityModule.OrderCancelActivitySubcomponentFactory build() {
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
                BaseActivityMembersInjector.injectFfMan(instance, provideFFManagerProvider.get());
                instance.factory = viewModelFactoryProvider.get();
            };
        }
    }

    /**
     * Uses ReviewActivityMembersInjector; the factory's ReviewViewModel entry needs the
     * UserSession, the order repository and a review repository over the local and remote review
     * sources.
     */
    private final class ReviewActivitySubcomponentBuilder
            extends ReviewActivityModule.ReviewActivitySubcomponentFactory.ReviewActivitySubcomponentBuilder {
        @Override
        public void seedInstance(ReviewActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ReviewActivityModule.ReviewActivitySubcomponentFactory build() {
            return ReviewActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Injector-based like most builders, over the same four shared providers.
     */
    private final class RecentRestaurantActivitySubcomponentBuilder
            extends RecentRestaurantActivityModule.RecentRestaurantActivitySubcomponentFactory.RecentRestaurantActivitySubcomponentBuilder {
        @Override
        public void seedInstance(RecentRestaurantActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public RecentRestaurantActivityModule.RecentRestaurantActivitySubcomponentFactory build() {
            return RecentRestaurantActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }

    /**
     * Same as the recent-restaurant builder; the factory's RestaurantFavoriteViewModel entry takes
     * only the shared UserSession.
     */
    private final class FavoriteRestaurantActivitySubcomponentBuilder
            extends FavoriteRestaurantActivityModule.FavoriteRestaurantActivitySubcomponentFactory.FavoriteRestaurantActivitySubcomponentBuilder {
        @Override
        public void seedInstance(FavoriteRestaurantActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public FavoriteRestaurantActivityModule.FavoriteRestaurantActivitySubcomponentFactory build() {
            return FavoriteRestaurantActivityMembersInjector.create(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
                    provideFFManagerProvider, viewModelFactoryProvider)::injectMembers;
        }
    }
}
