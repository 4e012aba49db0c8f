package di;

import action.ActionActivityInjector;
import address.AddressFragmentInjector;
import app.adapters.CartItemDelegate;
import app.adapters.CityMembersInjector;
import app.adapters.DeliveryMembersInjector;
import app.adapters.ItemDelegate;
import app.adapters.OrderMembersInjector;
import app.adapters.RecommendationAdapter;
import addresses.MyAddressesFragmentInjector;
import android.content.Context;
import auth.AuthInteractor;
import cart.CartFragmentInjector;
import cart.CartOrderInfoViewInjector;
import cart.CartViewHolder;
import cart.CartViewHolderInjector;
import categories.CategoryInteractor;
import category.CategoryFragmentInjector;
import app.checkout.CartInteractor;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.gson.Gson;
import basicdata.BasicRepository;
import companies.CompanyListInteractor;
import interactor.ActionInteractor;
import company.CompanyInteractor;
import quaratix.QuaraTixFragmentInjector;
import app.di.CompanyRepositoryFactory;
import companyinfo.CompanyInfoFragmentInjector;
import app.ui.adapters.CompanyListFragmentInjector;
import companypage.CompanyActivityInjector;
import companyreviews.CompanyReviewsFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dish.DishFragmentInjector;
import geo.LocationClient;
import global.BaseActivityInjector;
import global.BaseDialog;
import global.BaseDialogInjector;
import listdata.CompanyListRepository;
import P6.LocationInteractor;
import locationdata.LocationRepository;
import main.MainActivityInjector;
import mapviewer.MapViewerFragmentInjector;
import menu.DishInteractor;
import message.MessageInteractor;
import modules.ActionInteractorFactory;
import modules.ActionModule;
import modules.ActionRepositoryFactory;
import modules.AddressInteractorFactory;
import app.di.AnalyticsManagerFactory;
import app.di.ApiModule;
import modules.AppModule;
import modules.AuthInteractorFactory;
import modules.AuthRepositoryFactory;
import modules.BasicRepositoryFactory;
import app.di.CartInteractorFactory;
import app.di.CartModule;
import app.di.CartRepositoryFactory;
import modules.CategoryCompanyIdFactory;
import modules.CategoryIdFactory;
import app.di.CategoryInteractorFactory;
import app.di.CategoryModule;
import app.di.CategoryRepositoryFactory;
import app.di.CityFactory;
import modules.CompanyIdFactory;
import app.di.CompanyInteractorFactory;
import modules.CompanyListInteractorFactory;
import modules.CompanyListModule;
import modules.CompanyListRepositoryFactory;
import app.di.CompanyModule;
import modules.ConfirmKeyFactory;
import app.di.ContextFactory;
import app.di.DatabaseFactory;
import modules.DatabaseModule;
import modules.DishCompanyIdFactory;
import modules.DishIdFactory;
import modules.DishInteractorFactory;
import modules.DishModule;
import modules.DishRepositoryFactory;
import modules.DishTitleFactory;
import app.di.EdaApiFactory;
import app.di.GsonFactory;
import modules.HttpClientFactory;
import app.di.LinkTitleFactory;
import app.di.LinkUrlFactory;
import modules.LocationClientFactory;
import app.di.LocationInteractorFactory;
import app.di.LocationModule;
import app.di.LocationRepositoryFactory;
import modules.MapViewerAddressFactory;
import modules.MapViewerModule;
import modules.MessageInteractorFactory;
import modules.MessageModule;
import modules.MessageRepositoryFactory;
import modules.MyOrderInfoModule;
import modules.MyOrdersInteractorFactory;
import modules.MyOrdersModule;
import modules.MyOrdersRepositoryFactory;
import app.di.NavigationModule;
import app.di.NavigatorHolderFactory;
import modules.OrderIdFactory;
import modules.OrderInteractorFactory;
import app.di.OrderModule;
import app.di.OrderRepositoryFactory;
import modules.OrderReviewModule;
import modules.PaymentModule;
import modules.PaymentOrderIdFactory;
import modules.PaymentUrlFactory;
import modules.PhoneConfirmModule;
import modules.PhoneFactory;
import app.di.PrefsFactory;
import app.di.PrefsStoreFactory;
import app.di.ProfileInteractorFactory;
import app.di.ProfileModule;
import app.di.ProfileRepositoryFactory;
import app.di.ResourceManagerFactory;
import modules.ReviewCompanyIdFactory;
import modules.ReviewCompanyNameFactory;
import modules.ReviewInteractorFactory;
import modules.ReviewOrderIdFactory;
import modules.ReviewRepositoryFactory;
import app.di.RouterFactory;
import app.di.SchedulersFactory;
import modules.ScreenNavigatorFactory;
import modules.SearchInteractorFactory;
import modules.SearchModule;
import modules.SearchRepositoryFactory;
import modules.WebViewerModule;
import myorders.MyOrdersAdapterDelegateInjector;
import myorders.MyOrdersFragmentInjector;
import navigation.Router;
import order.OrderAcceptedFragmentInjector;
import order.OrderFragmentInjector;
import order.OrderInteractor;
import orderinfo.CityAdapterDelegate;
import orderinfo.CityAdapterDelegateInjector;
import orderinfo.MyOrderInfoActivityInjector;
import orderreview.OrderReviewConfirmFragmentInjector;
import orderreview.OrderReviewFragmentInjector;
import checkout.MyOrdersInteractor;
import payment.PaymentFragmentInjector;
import phoneconfirm.CodeConfirmFragmentInjector;
import phoneconfirm.PhoneCallFragmentInjector;
import phoneconfirm.PhoneConfirmFragmentInjector;
import prefs.AppPreferences;
import profile.ProfileFragmentInjector;
import review.OrderReviewInteractor;
import ru.rallevel.eda.di.components.AppComponent;
import ru.rallevel.eda.di.components.CategoryComponent;
import ru.rallevel.eda.di.components.CompanyComponent;
import ru.rallevel.eda.di.components.DishComponent;
import ru.rallevel.eda.di.components.MapViewerComponent;
import ru.rallevel.eda.di.components.MyOrderInfoComponent;
import ru.rallevel.eda.di.components.OrderComponent;
import ru.rallevel.eda.di.components.OrderReviewComponent;
import ru.rallevel.eda.di.components.PaymentComponent;
import ru.rallevel.eda.di.components.PhoneConfirmComponent;
import ru.rallevel.eda.di.components.WebViewerComponent;
import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.data.service.CallService;
import ru.rallevel.eda.model.data.service.EdaFirebaseMessagingService;
import ru.rallevel.eda.model.data.service.FirebaseTokenService;
import ru.rallevel.eda.model.system.SchedulersProvider;
import ru.rallevel.eda.model.system.analytics.AnalyticsManager;
import ru.rallevel.eda.presentation.category.CategoryPresenter;
import ru.rallevel.eda.presentation.company.CompanyPresenter;
import ru.rallevel.eda.presentation.company.action.ActionPresenter;
import ru.rallevel.eda.presentation.company.categories.QuaraTixPresenter;
import ru.rallevel.eda.presentation.company.info.CompanyInfoPresenter;
import ru.rallevel.eda.presentation.company.reviews.CompanyReviewsPresenter;
import ru.rallevel.eda.presentation.dish.DishPresenter;
import ru.rallevel.eda.presentation.global.ErrorMessagePresenter;
import ru.rallevel.eda.presentation.global.ScreenNavigator;
import ru.rallevel.eda.presentation.main.MainPresenter;
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter;
import ru.rallevel.eda.presentation.main.cart.CartPresenter;
import ru.rallevel.eda.presentation.main.company_list.CompanyListPresenter;
import ru.rallevel.eda.presentation.main.map.MapViewerPresenter;
import ru.rallevel.eda.presentation.main.my_orders.MyOrdersPresenter;
import ru.rallevel.eda.presentation.main.my_orders.info.MyOrderInfoPresenter;
import ru.rallevel.eda.presentation.main.order.OrderPresenter;
import ru.rallevel.eda.presentation.main.order.accepted.OrderAcceptedPresenter;
import ru.rallevel.eda.presentation.main.order.address.AddressPresenter;
import ru.rallevel.eda.presentation.main.profile.ProfilePresenter;
import ru.rallevel.eda.presentation.main.profile.addresses.MyAddressesPresenter;
import ru.rallevel.eda.presentation.main.profile.support_chat.SupportChatPresenter;
import ru.rallevel.eda.presentation.message.MessagePresenter;
import ru.rallevel.eda.presentation.order_review.OrderReviewConfirmPresenter;
import ru.rallevel.eda.presentation.order_review.OrderReviewPresenter;
import ru.rallevel.eda.presentation.payment.PaymentPresenter;
import ru.rallevel.eda.presentation.phone_confirm.CodeConfirmPresenter;
import ru.rallevel.eda.presentation.phone_confirm.PhoneCallPresenter;
import ru.rallevel.eda.presentation.phone_confirm.PhoneConfirmPresenter;
import ru.rallevel.eda.presentation.search.SearchPresenter;
import ru.rallevel.eda.presentation.webviewer.WebViewerPresenter;
import ru.rallevel.eda.ui.category.CategoryActivity;
import ru.rallevel.eda.ui.category.CategoryFragment;
import ru.rallevel.eda.ui.company.CompanyActivity;
import ru.rallevel.eda.ui.company.action.ActionActivity;
import ru.rallevel.eda.ui.company.categories.QuaraTixFragment;
import ru.rallevel.eda.ui.company.info.CompanyInfoFragment;
import ru.rallevel.eda.ui.company.reviews.CompanyReviewsFragment;
import ru.rallevel.eda.ui.dish.DishActivity;
import ru.rallevel.eda.ui.dish.DishFragment;
import ru.rallevel.eda.ui.main.MainActivity;
import ru.rallevel.eda.ui.main.cart.CartActivity;
import ru.rallevel.eda.ui.main.cart.CartFragment;
import ru.rallevel.eda.ui.main.cart.CartOrderInfoView;
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment;
import ru.rallevel.eda.ui.main.mapviewer.MapViewerActivity;
import ru.rallevel.eda.ui.main.mapviewer.MapViewerFragment;
import ru.rallevel.eda.ui.main.my_orders.MyOrdersAdapterDelegate;
import ru.rallevel.eda.ui.main.my_orders.MyOrdersFragment;
import ru.rallevel.eda.ui.main.my_orders.info.MyOrderInfoActivity;
import ru.rallevel.eda.ui.main.profile.ProfileFragment;
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesActivity;
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesFragment;
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatActivity;
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatFragment;
import ru.rallevel.eda.ui.order.OrderAcceptedActivity;
import ru.rallevel.eda.ui.order.OrderAcceptedFragment;
import ru.rallevel.eda.ui.order.OrderActivity;
import ru.rallevel.eda.ui.order.OrderFragment;
import ru.rallevel.eda.ui.order.address.AddressFragment;
import ru.rallevel.eda.ui.order_review.OrderReviewActivity;
import ru.rallevel.eda.ui.order_review.OrderReviewConfirmFragment;
import ru.rallevel.eda.ui.order_review.OrderReviewFragment;
import ru.rallevel.eda.ui.payment.PaymentActivity;
import ru.rallevel.eda.ui.payment.PaymentFragment;
import ru.rallevel.eda.ui.phone_confirm.CodeConfirmFragment;
import ru.rallevel.eda.ui.phone_confirm.PhoneCallFragment;
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmActivity;
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmFragment;
import ru.rallevel.eda.ui.search.SearchActivity;
import ru.rallevel.eda.ui.webviewer.WebViewerActivity;
import ru.rallevel.eda.ui.webviewer.WebViewerFragment;
import search.SearchInteractor;
import repository.SearchRepository;
import searchview.SearchActivityInjector;
import services.CallServiceInjector;
import services.FirebaseTokenServiceInjector;
import services.MessagingServiceInjector;
import store.PrefsStore;
import supportchat.SupportChatFragmentInjector;
import resources.ResourceManager;
import user.AddressInteractor;
import profile.ProfileInteractor;
import webviewer.WebViewerFragmentInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerAppComponent {
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private ApiModule apiModule;

    private NavigationModule navigationModule;

    private DatabaseModule databaseModule;

    private CompanyListModule companyListModule;

    private MessageModule messageModule;

    private SearchModule searchModule;

    private MyOrdersModule myOrdersModule;

    private ProfileModule profileModule;

    private CartModule cartModule;

    private LocationModule locationModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      if (companyListModule == null) {
        this.companyListModule = new CompanyListModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (myOrdersModule == null) {
        this.myOrdersModule = new MyOrdersModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      return new AppComponentImpl(appModule, apiModule, navigationModule, databaseModule, companyListModule, messageModule, searchModule, myOrdersModule, profileModule, cartModule, locationModule);
    }

    public AppComponentBuilder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public AppComponentBuilder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    Provider analyticsManager;

    Provider myOrdersRepository;

    Provider companyRepository;

    Provider myOrdersInteractor;

    Provider basicRepository;

    Provider city;

    Provider prefsStore;

    Provider companyInteractor;

    Provider navigatorHolder;

    Provider schedulersProvider;

    Provider httpClient;

    Provider gson;

    Provider edaApi;

    Provider appDatabase;

    Provider appPreferences;

    Provider cartRepository;

    Provider context;

    Provider locationClient;

    Provider locationRepository;

    Provider locationInteractor;

    Provider profileRepository;

    Provider profileInteractor;

    Provider resourceManager;

    Provider cartInteractor;

    Provider router;

    Provider screenNavigator;

    Provider messageRepository;

    Provider categoryRepository;

    Provider categoryInteractor;

    Provider messageInteractor;

    private final AppComponentImpl component = this;

    private final CompanyListModule companyListModule;

    private final LocationModule locationModule;

    private final SearchModule searchModule;

    AppComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam, NavigationModule navigationModuleParam, DatabaseModule databaseModuleParam, CompanyListModule companyListModuleParam, MessageModule messageModuleParam, SearchModule searchModuleParam, MyOrdersModule myOrdersModuleParam, ProfileModule profileModuleParam, CartModule cartModuleParam, LocationModule locationModuleParam) {
      this.companyListModule = companyListModuleParam;
      this.locationModule = locationModuleParam;
      this.searchModule = searchModuleParam;

      initializeFirst(appModuleParam, apiModuleParam, navigationModuleParam, databaseModuleParam, companyListModuleParam, messageModuleParam, searchModuleParam, myOrdersModuleParam, profileModuleParam, cartModuleParam, locationModuleParam);
      initializeSecond(appModuleParam, apiModuleParam, navigationModuleParam, databaseModuleParam, companyListModuleParam, messageModuleParam, searchModuleParam, myOrdersModuleParam, profileModuleParam, cartModuleParam, locationModuleParam);
    }

    private void initializeFirst(final AppModule appModuleParam, final ApiModule apiModuleParam,
        final NavigationModule navigationModuleParam, final DatabaseModule databaseModuleParam,
        final CompanyListModule companyListModuleParam, final MessageModule messageModuleParam,
        final SearchModule searchModuleParam, final MyOrdersModule myOrdersModuleParam,
        final ProfileModule profileModuleParam, final CartModule cartModuleParam,
        final LocationModule locationModuleParam) {
      this.navigatorHolder = DoubleCheck.provider(NavigatorHolderFactory.create(navigationModuleParam));
      this.schedulersProvider = DoubleCheck.provider(SchedulersFactory.create(appModuleParam));
      this.httpClient = DoubleCheck.provider(HttpClientFactory.create(apiModuleParam));
      this.gson = DoubleCheck.provider(GsonFactory.create(apiModuleParam));
      this.edaApi = DoubleCheck.provider(EdaApiFactory.create(apiModuleParam, httpClient, gson));
      this.appDatabase = DoubleCheck.provider(DatabaseFactory.create(databaseModuleParam));
      this.appPreferences = DoubleCheck.provider(PrefsFactory.create(appModuleParam));
      this.cartRepository = DoubleCheck.provider(CartRepositoryFactory.create(cartModuleParam, edaApi, appDatabase, schedulersProvider, gson, appPreferences));
      this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      // the location client is not scoped: a new one is made on every request
      LocationClientFactory locationClientFactory = LocationClientFactory.create(locationModuleParam, context);
      this.locationClient = locationClientFactory;
      this.locationRepository = LocationRepositoryFactory.create(locationModuleParam, edaApi, locationClientFactory, context, schedulersProvider, appPreferences);
      this.locationInteractor = LocationInteractorFactory.create(locationModuleParam, locationRepository);
      this.profileRepository = DoubleCheck.provider(ProfileRepositoryFactory.create(profileModuleParam, edaApi, appPreferences, schedulersProvider));
      this.profileInteractor = DoubleCheck.provider(ProfileInteractorFactory.create(profileModuleParam, profileRepository));
      this.resourceManager = DoubleCheck.provider(ResourceManagerFactory.create(appModuleParam));
      this.cartInteractor = DoubleCheck.provider(CartInteractorFactory.create(cartModuleParam, cartRepository, locationInteractor, profileInteractor, resourceManager));
      this.router = DoubleCheck.provider(RouterFactory.create(navigationModuleParam));
      this.screenNavigator = DoubleCheck.provider(ScreenNavigatorFactory.create(appModuleParam));
      this.messageRepository = DoubleCheck.provider(MessageRepositoryFactory.create(messageModuleParam, edaApi, appDatabase, schedulersProvider));
      this.categoryRepository = DoubleCheck.provider(CategoryRepositoryFactory.create(appModuleParam, edaApi, appDatabase, schedulersProvider, appPreferences));
      this.categoryInteractor = DoubleCheck.provider(CategoryInteractorFactory.create(appModuleParam, categoryRepository));
      this.messageInteractor = DoubleCheck.provider(MessageInteractorFactory.create(messageModuleParam, messageRepository, profileInteractor, categoryInteractor));
      this.analyticsManager = DoubleCheck.provider(AnalyticsManagerFactory.create(appModuleParam));
      this.myOrdersRepository = DoubleCheck.provider(MyOrdersRepositoryFactory.create(myOrdersModuleParam, edaApi, appDatabase, schedulersProvider, gson, appPreferences));
      this.companyRepository = CompanyRepositoryFactory.create(edaApi, appDatabase, schedulersProvider, gson, appPreferences);
    }

    private void initializeSecond(final AppModule appModuleParam, final ApiModule apiModuleParam,
        final NavigationModule navigationModuleParam, final DatabaseModule databaseModuleParam,
        final CompanyListModule companyListModuleParam, final MessageModule messageModuleParam,
        final SearchModule searchModuleParam, final MyOrdersModule myOrdersModuleParam,
        final ProfileModule profileModuleParam, final CartModule cartModuleParam,
        final LocationModule locationModuleParam) {
      this.myOrdersInteractor = DoubleCheck.provider(MyOrdersInteractorFactory.create(myOrdersModuleParam, myOrdersRepository, profileInteractor, cartInteractor, companyRepository));
      this.basicRepository = DoubleCheck.provider(BasicRepositoryFactory.create(appModuleParam, edaApi, appDatabase, schedulersProvider, appPreferences));
      this.city = DoubleCheck.provider(CityFactory.create(appModuleParam, appPreferences));
      this.prefsStore = DoubleCheck.provider(PrefsStoreFactory.create(appModuleParam, appPreferences));
      this.companyInteractor = DoubleCheck.provider(CompanyInteractorFactory.create(appModuleParam, companyRepository, locationInteractor));
    }

    private BaseDialog injectBaseDialog(BaseDialog instance) {
      BaseDialogInjector.injectPrefsStore(instance, (PrefsStore) prefsStore.get());
      return instance;
    }

    private CallService injectCallService(CallService instance) {
      CallServiceInjector.injectApi(instance, (EdaApi) edaApi.get());
      CallServiceInjector.injectProfileInteractor(instance, (ProfileInteractor) profileInteractor.get());
      CallServiceInjector.injectGson(instance, (Gson) gson.get());
      return instance;
    }

    private CartActivity injectCartActivity(CartActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      return instance;
    }

    private CartFragment injectCartFragment(CartFragment instance) {
      CartFragmentInjector.injectPresenter(instance, cartPresenter());
      CartFragmentInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private CartViewHolder injectViewHolder(CartViewHolder instance) {
      CartViewHolderInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private CompanyListFragment injectCompanyListFragment(CompanyListFragment instance) {
      CompanyListFragmentInjector.injectPresenter(instance, companyListPresenter());
      return instance;
    }

    private ItemDelegate injectItemDelegate(ItemDelegate instance) {
      CityMembersInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private CartItemDelegate injectCartItemDelegate(CartItemDelegate instance) {
      OrderMembersInjector.injectCartInteractor(instance, (CartInteractor) cartInteractor.get());
      OrderMembersInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private EdaFirebaseMessagingService injectEdaFirebaseMessagingService(
        EdaFirebaseMessagingService instance) {
      MessagingServiceInjector.injectPresenter(instance, messagePresenter());
      return instance;
    }

    private FirebaseTokenService injectFirebaseTokenService(FirebaseTokenService instance) {
      FirebaseTokenServiceInjector.injectApi(instance, (EdaApi) edaApi.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      MainActivityInjector.injectPresenter(instance, mainPresenter());
      return instance;
    }

    private MyAddressesActivity injectMyAddressesActivity(MyAddressesActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      return instance;
    }

    private MyAddressesFragment injectMyAddressesFragment(MyAddressesFragment instance) {
      MyAddressesFragmentInjector.injectPresenter(instance, myAddressesPresenter());
      return instance;
    }

    private MyOrdersAdapterDelegate injectMyOrdersAdapterDelegate(
        MyOrdersAdapterDelegate instance) {
      MyOrdersAdapterDelegateInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
      MyOrdersFragmentInjector.injectPresenter(instance, myOrdersPresenter());
      return instance;
    }

    private CartOrderInfoView injectCartOrderInfoView(CartOrderInfoView instance) {
      CartOrderInfoViewInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private CityAdapterDelegate injectCityAdapterDelegate(CityAdapterDelegate instance) {
      CityAdapterDelegateInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragmentInjector.injectPresenter(instance, profilePresenter());
      ProfileFragmentInjector.injectPrefsStore(instance, (PrefsStore) prefsStore.get());
      return instance;
    }

    private RecommendationAdapter injectRecommendationAdapter(RecommendationAdapter instance) {
      DeliveryMembersInjector.injectCartInteractor(instance, (CartInteractor) cartInteractor.get());
      DeliveryMembersInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      SearchActivityInjector.injectPresenter(instance, searchPresenter());
      return instance;
    }

    private SupportChatActivity injectSupportChatActivity(SupportChatActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      return instance;
    }

    private SupportChatFragment injectSupportChatFragment(SupportChatFragment instance) {
      SupportChatFragmentInjector.injectPresenter(instance, supportChatPresenter());
      return instance;
    }

    @Override
    public void inject(CallService service) {
      injectCallService(service);
    }

    @Override
    public void inject(CartFragment fragment) {
      injectCartFragment(fragment);
    }

    @Override
    public OrderReviewComponent createOrderReviewComponent(OrderReviewModule orderReviewModule) {
      Preconditions.checkNotNull(orderReviewModule);
      return new OrderReviewComponentImpl(component, orderReviewModule);
    }

    @Override
    public WebViewerComponent createWebViewerComponent(WebViewerModule webViewerModule) {
      Preconditions.checkNotNull(webViewerModule);
      return new WebViewerComponentImpl(component, webViewerModule);
    }

    @Override
    public PhoneConfirmComponent createPhoneConfirmComponent(PhoneConfirmModule phoneConfirmModule) {
      Preconditions.checkNotNull(phoneConfirmModule);
      return new PhoneConfirmComponentImpl(component, phoneConfirmModule);
    }

    @Override
    public void inject(MyOrdersAdapterDelegate adapterDelegate) {
      injectMyOrdersAdapterDelegate(adapterDelegate);
    }

    CartPresenter cartPresenter() {
      return new CartPresenter((CartInteractor) cartInteractor.get(), provideLocationInteractor(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (City) city.get(), (ScreenNavigator) screenNavigator.get(), (AnalyticsManager) analyticsManager.get(), (Context) context.get());
    }

    CompanyListInteractor provideCompanyListInteractor() {
      return CompanyListInteractorFactory.provideCompanyListInteractor(companyListModule, provideCompanyListRepository(), (ProfileInteractor) profileInteractor.get(), provideLocationInteractor());
    }

    CompanyListPresenter companyListPresenter() {
      return new CompanyListPresenter(provideCompanyListInteractor(), provideLocationInteractor(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (ScreenNavigator) screenNavigator.get(), (ResourceManager) resourceManager.get(), (AnalyticsManager) analyticsManager.get(), errorMessagePresenter());
    }

    CompanyListRepository provideCompanyListRepository() {
      return CompanyListRepositoryFactory.provideCompanyListRepository(companyListModule, (EdaApi) edaApi.get(), (AppDatabase) appDatabase.get(), (BasicRepository) basicRepository.get(), (SchedulersProvider) schedulersProvider.get(), (Gson) gson.get(), (AppPreferences) appPreferences.get());
    }

    ErrorMessagePresenter errorMessagePresenter() {
      return new ErrorMessagePresenter((ResourceManager) resourceManager.get());
    }

    LocationClient provideLocationClient() {
      return LocationClientFactory.provideLocationClient(locationModule, (Context) context.get());
    }

    @Override
    public void inject(MyAddressesActivity activity) {
      injectMyAddressesActivity(activity);
    }

    @Override
    public void inject(EdaFirebaseMessagingService service) {
      injectEdaFirebaseMessagingService(service);
    }

    @Override
    public MyOrderInfoComponent createMyOrderInfoComponent(MyOrderInfoModule myOrderInfoModule) {
      Preconditions.checkNotNull(myOrderInfoModule);
      return new MyOrderInfoComponentImpl(component, myOrderInfoModule);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    @Override
    public void inject(SupportChatActivity activity) {
      injectSupportChatActivity(activity);
    }

    @Override
    public void inject(CartOrderInfoView view) {
      injectCartOrderInfoView(view);
    }

    @Override
    public void inject(CartItemDelegate adapterDelegate) {
      injectCartItemDelegate(adapterDelegate);
    }

    @Override
    public void inject(SupportChatFragment fragment) {
      injectSupportChatFragment(fragment);
    }

    @Override
    public DishComponent createDishComponent(DishModule dishModule) {
      Preconditions.checkNotNull(dishModule);
      return new DishComponentImpl(component, dishModule);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public CategoryComponent createCategoryComponent(CategoryModule categoryModule) {
      Preconditions.checkNotNull(categoryModule);
      return new CategoryComponentImpl(component, categoryModule);
    }

    LocationInteractor provideLocationInteractor() {
      return LocationInteractorFactory.provideLocationInteractor(locationModule, provideLocationRepository());
    }

    @Override
    public void inject(RecommendationAdapter adapter) {
      injectRecommendationAdapter(adapter);
    }

    LocationRepository provideLocationRepository() {
      return LocationRepositoryFactory.provideLocationRepository(locationModule, (EdaApi) edaApi.get(), provideLocationClient(), (Context) context.get(), (SchedulersProvider) schedulersProvider.get(), (AppPreferences) appPreferences.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    MainPresenter mainPresenter() {
      return new MainPresenter((SchedulersProvider) schedulersProvider.get(), (CartInteractor) cartInteractor.get(), (Router) router.get(), (ScreenNavigator) screenNavigator.get(), (MessageInteractor) messageInteractor.get(), (AnalyticsManager) analyticsManager.get(), (MyOrdersInteractor) myOrdersInteractor.get(), (ResourceManager) resourceManager.get(), provideCompanyListInteractor(), (Context) context.get());
    }

    @Override
    public void inject(MyAddressesFragment fragment) {
      injectMyAddressesFragment(fragment);
    }

    MessagePresenter messagePresenter() {
      return new MessagePresenter((MessageInteractor) messageInteractor.get(), (Context) context.get());
    }

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    MyAddressesPresenter myAddressesPresenter() {
      return new MyAddressesPresenter((Router) router.get(), (AnalyticsManager) analyticsManager.get(), provideLocationInteractor());
    }

    @Override
    public void inject(CartViewHolder viewHolder) {
      injectViewHolder(viewHolder);
    }

    MyOrdersPresenter myOrdersPresenter() {
      return new MyOrdersPresenter((MyOrdersInteractor) myOrdersInteractor.get(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (ScreenNavigator) screenNavigator.get(), (ResourceManager) resourceManager.get(), (AnalyticsManager) analyticsManager.get());
    }

    @Override
    public PaymentComponent createPaymentComponent(PaymentModule paymentModule) {
      Preconditions.checkNotNull(paymentModule);
      return new PaymentComponentImpl(component, paymentModule);
    }

    ProfilePresenter profilePresenter() {
      return new ProfilePresenter((Router) router.get(), (ProfileInteractor) profileInteractor.get(), (SchedulersProvider) schedulersProvider.get(), (AnalyticsManager) analyticsManager.get());
    }

    @Override
    public void inject(BaseDialog dialog) {
      injectBaseDialog(dialog);
    }

    SearchInteractor provideSearchInteractor() {
      return SearchInteractorFactory.provideSearchInteractor(searchModule, provideSearchRepository());
    }

    @Override
    public MapViewerComponent createMapViewerComponent(MapViewerModule mapViewerModule) {
      Preconditions.checkNotNull(mapViewerModule);
      return new MapViewerComponentImpl(component, mapViewerModule);
    }

    SearchPresenter searchPresenter() {
      return new SearchPresenter(provideSearchInteractor(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (ResourceManager) resourceManager.get(), (AnalyticsManager) analyticsManager.get());
    }

    @Override
    public CompanyComponent createCompanyComponent(CompanyModule companyModule) {
      Preconditions.checkNotNull(companyModule);
      return new CompanyComponentImpl(component, companyModule);
    }

    SearchRepository provideSearchRepository() {
      return SearchRepositoryFactory.provideSearchRepository(searchModule, (AppDatabase) appDatabase.get(), (SchedulersProvider) schedulersProvider.get());
    }

    @Override
    public void inject(CompanyListFragment fragment) {
      injectCompanyListFragment(fragment);
    }

    SupportChatPresenter supportChatPresenter() {
      return new SupportChatPresenter((Router) router.get());
    }

    @Override
    public void inject(ItemDelegate itemDelegate) {
      injectItemDelegate(itemDelegate);
    }

    @Override
    public void inject(CityAdapterDelegate delegate) {
      injectCityAdapterDelegate(delegate);
    }

    @Override
    public OrderComponent createOrderComponent(OrderModule orderModule) {
      Preconditions.checkNotNull(orderModule);
      return new OrderComponentImpl(component, orderModule);
    }

    @Override
    public void inject(MyOrdersFragment fragment) {
      injectMyOrdersFragment(fragment);
    }

    @Override
    public void inject(FirebaseTokenService firebaseTokenService) {
      injectFirebaseTokenService(firebaseTokenService);
    }
  }

  private static final class WebViewerComponentImpl implements WebViewerComponent {
    Provider title;

    Provider url;

    private final WebViewerComponentImpl component = this;

    private final AppComponentImpl appComponent;

    WebViewerComponentImpl(AppComponentImpl appComponentParam, WebViewerModule webViewerModule) {
      this.appComponent = appComponentParam;
      initialize(webViewerModule);
    }

    private void initialize(final WebViewerModule webViewerModule) {
      this.title = DoubleCheck.provider(LinkTitleFactory.create(webViewerModule));
      this.url = DoubleCheck.provider(LinkUrlFactory.create(webViewerModule));
    }

    private WebViewerActivity injectWebViewerActivity(WebViewerActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private WebViewerFragment injectWebViewerFragment(WebViewerFragment instance) {
      WebViewerFragmentInjector.injectPresenter(instance, webViewerPresenter());
      return instance;
    }

    @Override
    public void inject(WebViewerActivity activity) {
      injectWebViewerActivity(activity);
    }

    @Override
    public void inject(WebViewerFragment fragment) {
      injectWebViewerFragment(fragment);
    }

    WebViewerPresenter webViewerPresenter() {
      return new WebViewerPresenter((String) title.get(), (String) url.get(), (Router) appComponent.router.get());
    }
  }

  private static final class MapViewerComponentImpl implements MapViewerComponent {
    Provider mapAddress;

    Provider addressInteractor;

    private final MapViewerComponentImpl component = this;

    private final AppComponentImpl appComponent;

    MapViewerComponentImpl(AppComponentImpl appComponentParam, MapViewerModule mapViewerModule) {
      this.appComponent = appComponentParam;
      initialize(mapViewerModule);
    }

    private void initialize(final MapViewerModule mapViewerModule) {
      this.mapAddress = DoubleCheck.provider(MapViewerAddressFactory.create(mapViewerModule));
      this.addressInteractor = DoubleCheck.provider(AddressInteractorFactory.create(mapViewerModule));
    }

    private AddressFragment injectAddressFragment(AddressFragment instance) {
      AddressFragmentInjector.injectPresenter(instance, addressPresenter());
      return instance;
    }

    private MapViewerActivity injectMapViewerActivity(MapViewerActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private MapViewerFragment injectMapViewerFragment(MapViewerFragment instance) {
      MapViewerFragmentInjector.injectPresenter(instance, mapViewerPresenter());
      return instance;
    }

    @Override
    public void inject(MapViewerActivity activity) {
      injectMapViewerActivity(activity);
    }

    @Override
    public void inject(MapViewerFragment fragment) {
      injectMapViewerFragment(fragment);
    }

    @Override
    public void inject(AddressFragment fragment) {
      injectAddressFragment(fragment);
    }

    AddressPresenter addressPresenter() {
      return new AddressPresenter(appComponent.provideLocationInteractor(), (AddressInteractor) addressInteractor.get(), (Router) appComponent.router.get(), (SchedulersProvider) appComponent.schedulersProvider.get());
    }

    MapViewerPresenter mapViewerPresenter() {
      return new MapViewerPresenter((String) mapAddress.get(), appComponent.provideLocationInteractor(), (AddressInteractor) addressInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (Router) appComponent.router.get());
    }
  }

  private static final class PaymentComponentImpl implements PaymentComponent {
    Provider paymentUrl;

    Provider orderId;

    private final PaymentComponentImpl component = this;

    private final AppComponentImpl appComponent;

    PaymentComponentImpl(AppComponentImpl appComponentParam, PaymentModule paymentModule) {
      this.appComponent = appComponentParam;
      initialize(paymentModule);
    }

    private void initialize(final PaymentModule paymentModule) {
      this.paymentUrl = DoubleCheck.provider(PaymentUrlFactory.create(paymentModule));
      this.orderId = DoubleCheck.provider(PaymentOrderIdFactory.create(paymentModule));
    }

    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragmentInjector.injectPresenter(instance, paymentPresenter());
      return instance;
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    PaymentPresenter paymentPresenter() {
      return new PaymentPresenter((String) paymentUrl.get(), (MyOrdersInteractor) appComponent.myOrdersInteractor.get(), (Integer) orderId.get(), (Router) appComponent.router.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  private static final class MyOrderInfoComponentImpl implements MyOrderInfoComponent {
    Provider orderId;

    private final MyOrderInfoComponentImpl component = this;

    private final AppComponentImpl appComponent;

    MyOrderInfoComponentImpl(AppComponentImpl appComponentParam,
        MyOrderInfoModule myOrderInfoModule) {
      this.appComponent = appComponentParam;
      initialize(myOrderInfoModule);
    }

    private void initialize(final MyOrderInfoModule myOrderInfoModule) {
      this.orderId = DoubleCheck.provider(OrderIdFactory.create(myOrderInfoModule));
    }

    private MyOrderInfoActivity injectMyOrderInfoActivity(MyOrderInfoActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      MyOrderInfoActivityInjector.injectPresenter(instance, myOrderInfoPresenter());
      MyOrderInfoActivityInjector.injectCity(instance, (City) appComponent.city.get());
      return instance;
    }

    @Override
    public void inject(MyOrderInfoActivity activity) {
      injectMyOrderInfoActivity(activity);
    }

    MyOrderInfoPresenter myOrderInfoPresenter() {
      return new MyOrderInfoPresenter((Integer) orderId.get(), (MyOrdersInteractor) appComponent.myOrdersInteractor.get(), (ScreenNavigator) appComponent.screenNavigator.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  private static final class DishComponentImpl implements DishComponent {
    Provider dishId;

    Provider companyId;

    Provider dishTitle;

    Provider dishRepository;

    Provider dishInteractor;

    private final DishComponentImpl component = this;

    private final AppComponentImpl appComponent;

    DishComponentImpl(AppComponentImpl appComponentParam, DishModule dishModule) {
      this.appComponent = appComponentParam;
      initialize(dishModule);
    }

    private void initialize(final DishModule dishModule) {
      this.dishId = DoubleCheck.provider(DishIdFactory.create(dishModule));
      this.companyId = DoubleCheck.provider(DishCompanyIdFactory.create(dishModule));
      this.dishTitle = DoubleCheck.provider(DishTitleFactory.create(dishModule));
      this.dishRepository = DoubleCheck.provider(DishRepositoryFactory.create(dishModule, appComponent.edaApi, appComponent.appDatabase, appComponent.schedulersProvider));
      this.dishInteractor = DoubleCheck.provider(DishInteractorFactory.create(dishModule, dishRepository));
    }

    private DishActivity injectDishActivity(DishActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private DishFragment injectDishFragment(DishFragment instance) {
      DishFragmentInjector.injectCity(instance, (City) appComponent.city.get());
      DishFragmentInjector.injectPresenter(instance, dishPresenter());
      DishFragmentInjector.injectCartInfoPresenter(instance, cartInfoPresenter());
      return instance;
    }

    @Override
    public void inject(DishFragment fragment) {
      injectDishFragment(fragment);
    }

    @Override
    public void inject(DishActivity activity) {
      injectDishActivity(activity);
    }

    CartInfoPresenter cartInfoPresenter() {
      return new CartInfoPresenter((CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (Integer) companyId.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    DishPresenter dishPresenter() {
      return new DishPresenter((Integer) dishId.get(), (Integer) companyId.get(), (String) dishTitle.get(), (DishInteractor) dishInteractor.get(), (CartInteractor) appComponent.cartInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get(), appComponent.errorMessagePresenter());
    }
  }

  private static final class PhoneConfirmComponentImpl implements PhoneConfirmComponent {
    Provider phone;

    Provider confirmKey;

    Provider authRepository;

    Provider authInteractor;

    private final PhoneConfirmComponentImpl component = this;

    private final AppComponentImpl appComponent;

    PhoneConfirmComponentImpl(AppComponentImpl appComponentParam, PhoneConfirmModule phoneConfirmModule) {
      this.appComponent = appComponentParam;
      initialize(phoneConfirmModule);
    }

    private void initialize(final PhoneConfirmModule phoneConfirmModule) {
      this.phone = DoubleCheck.provider(PhoneFactory.create(phoneConfirmModule));
      this.confirmKey = DoubleCheck.provider(ConfirmKeyFactory.create(phoneConfirmModule));
      this.authRepository = DoubleCheck.provider(AuthRepositoryFactory.create(phoneConfirmModule, appComponent.edaApi, appComponent.schedulersProvider, appComponent.gson, appComponent.appPreferences));
      this.authInteractor = DoubleCheck.provider(AuthInteractorFactory.create(phoneConfirmModule, authRepository));
    }

    private CodeConfirmFragment injectCodeConfirmFragment(CodeConfirmFragment instance) {
      CodeConfirmFragmentInjector.injectPresenter(instance, codeConfirmPresenter());
      return instance;
    }

    private PhoneCallFragment injectPhoneCallFragment(PhoneCallFragment instance) {
      PhoneCallFragmentInjector.injectPresenter(instance, phoneCallPresenter());
      return instance;
    }

    private PhoneConfirmActivity injectPhoneConfirmActivity(PhoneConfirmActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private PhoneConfirmFragment injectPhoneConfirmFragment(PhoneConfirmFragment instance) {
      PhoneConfirmFragmentInjector.injectPresenter(instance, phoneConfirmPresenter());
      return instance;
    }

    @Override
    public void inject(PhoneCallFragment fragment) {
      injectPhoneCallFragment(fragment);
    }

    @Override
    public void inject(CodeConfirmFragment fragment) {
      injectCodeConfirmFragment(fragment);
    }

    @Override
    public void inject(PhoneConfirmFragment fragment) {
      injectPhoneConfirmFragment(fragment);
    }

    @Override
    public void inject(PhoneConfirmActivity activity) {
      injectPhoneConfirmActivity(activity);
    }

    CodeConfirmPresenter codeConfirmPresenter() {
      return new CodeConfirmPresenter((String) confirmKey.get(), (AuthInteractor) authInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (ScreenNavigator) appComponent.screenNavigator.get());
    }

    PhoneCallPresenter phoneCallPresenter() {
      return new PhoneCallPresenter((String) phone.get(), (String) phone.get(), (String) confirmKey.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (AuthInteractor) authInteractor.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (ScreenNavigator) appComponent.screenNavigator.get());
    }

    PhoneConfirmPresenter phoneConfirmPresenter() {
      return new PhoneConfirmPresenter((String) phone.get(), (String) confirmKey.get(), (AuthInteractor) authInteractor.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  private static final class OrderComponentImpl implements OrderComponent {
    Provider orderRepository;

    Provider orderInteractor;

    private final OrderComponentImpl component = this;

    private final AppComponentImpl appComponent;

    OrderComponentImpl(AppComponentImpl appComponentParam, OrderModule orderModule) {
      this.appComponent = appComponentParam;
      initialize(orderModule);
    }

    private void initialize(final OrderModule orderModule) {
      this.orderRepository = DoubleCheck.provider(OrderRepositoryFactory.create(orderModule, appComponent.edaApi, appComponent.schedulersProvider, appComponent.appPreferences, appComponent.gson, appComponent.appDatabase));
      this.orderInteractor = DoubleCheck.provider(OrderInteractorFactory.create(orderModule, orderRepository, appComponent.profileInteractor));
    }

    private OrderAcceptedActivity injectOrderAcceptedActivity(OrderAcceptedActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private OrderAcceptedFragment injectOrderAcceptedFragment(OrderAcceptedFragment instance) {
      OrderAcceptedFragmentInjector.injectPresenter(instance, orderAcceptedPresenter());
      OrderAcceptedFragmentInjector.injectPrefsStore(instance, (PrefsStore) appComponent.prefsStore.get());
      return instance;
    }

    private OrderActivity injectOrderActivity(OrderActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private OrderFragment injectOrderFragment(OrderFragment instance) {
      OrderFragmentInjector.injectCity(instance, (City) appComponent.city.get());
      OrderFragmentInjector.injectPresenter(instance, orderPresenter());
      return instance;
    }

    @Override
    public void inject(OrderAcceptedFragment fragment) {
      injectOrderAcceptedFragment(fragment);
    }

    @Override
    public void inject(OrderActivity activity) {
      injectOrderActivity(activity);
    }

    @Override
    public void inject(OrderAcceptedActivity activity) {
      injectOrderAcceptedActivity(activity);
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }

    OrderAcceptedPresenter orderAcceptedPresenter() {
      return new OrderAcceptedPresenter((MyOrdersInteractor) appComponent.myOrdersInteractor.get(), (ScreenNavigator) appComponent.screenNavigator.get(), (Router) appComponent.router.get(), (PrefsStore) appComponent.prefsStore.get());
    }

    OrderPresenter orderPresenter() {
      return new OrderPresenter((OrderInteractor) orderInteractor.get(), (CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (ScreenNavigator) appComponent.screenNavigator.get(), (AppPreferences) appComponent.appPreferences.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (ResourceManager) appComponent.resourceManager.get(), (Context) appComponent.context.get());
    }
  }

  private static final class CategoryComponentImpl implements CategoryComponent {
    Provider companyId;

    Provider categoryId;

    private final CategoryComponentImpl component = this;

    private final AppComponentImpl appComponent;

    CategoryComponentImpl(AppComponentImpl appComponentParam, CategoryModule categoryModule) {
      this.appComponent = appComponentParam;
      initialize(categoryModule);
    }

    private void initialize(final CategoryModule categoryModule) {
      this.companyId = DoubleCheck.provider(CategoryCompanyIdFactory.create(categoryModule));
      this.categoryId = DoubleCheck.provider(CategoryIdFactory.create(categoryModule));
    }

    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragmentInjector.injectCity(instance, (City) appComponent.city.get());
      CategoryFragmentInjector.injectPresenter(instance, categoryPresenter());
      CategoryFragmentInjector.injectCartInfoPresenter(instance, cartInfoPresenter());
      return instance;
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    @Override
    public void inject(CategoryActivity activity) {
      injectCategoryActivity(activity);
    }

    CartInfoPresenter cartInfoPresenter() {
      return new CartInfoPresenter((CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (Integer) companyId.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    CategoryPresenter categoryPresenter() {
      return new CategoryPresenter((Integer) companyId.get(), (Integer) categoryId.get(), (CategoryInteractor) appComponent.categoryInteractor.get(), (CartInteractor) appComponent.cartInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  private static final class CompanyComponentImpl implements CompanyComponent {
    Provider companyId;

    Provider actionRepository;

    Provider actionInteractor;

    private final CompanyComponentImpl component = this;

    private final AppComponentImpl appComponent;

    private final ActionModule actionModule;

    CompanyComponentImpl(AppComponentImpl appComponentParam, CompanyModule companyModule) {
      this.appComponent = appComponentParam;
      this.actionModule = new ActionModule();
      initialize(companyModule);
    }

    private void initialize(final CompanyModule companyModule) {
      this.companyId = DoubleCheck.provider(CompanyIdFactory.create(companyModule));
      this.actionRepository = DoubleCheck.provider(ActionRepositoryFactory.create(actionModule, appComponent.appDatabase, appComponent.schedulersProvider));
      this.actionInteractor = DoubleCheck.provider(ActionInteractorFactory.create(actionModule, actionRepository));
    }

    private ActionActivity injectActionActivity(ActionActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      ActionActivityInjector.injectPresenter(instance, actionPresenter());
      return instance;
    }

    private CompanyActivity injectCompanyActivity(CompanyActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      CompanyActivityInjector.injectPrefsStore(instance, (PrefsStore) appComponent.prefsStore.get());
      CompanyActivityInjector.injectPresenter(instance, companyPresenter());
      return instance;
    }

    private QuaraTixFragment injectQuaraTixFragment(
        QuaraTixFragment instance) {
      QuaraTixFragmentInjector.injectPresenter(instance, quaraTixPresenter());
      QuaraTixFragmentInjector.injectCartInfoPresenter(instance, cartInfoPresenter());
      return instance;
    }

    private CompanyInfoFragment injectCompanyInfoFragment(CompanyInfoFragment instance) {
      CompanyInfoFragmentInjector.injectPresenter(instance, companyInfoPresenter());
      return instance;
    }

    private CompanyReviewsFragment injectCompanyReviewsFragment(CompanyReviewsFragment instance) {
      CompanyReviewsFragmentInjector.injectPresenter(instance, companyReviewsPresenter());
      return instance;
    }

    @Override
    public void inject(CompanyReviewsFragment fragment) {
      injectCompanyReviewsFragment(fragment);
    }

    @Override
    public void inject(CompanyActivity activity) {
      injectCompanyActivity(activity);
    }

    @Override
    public void inject(ActionActivity activity) {
      injectActionActivity(activity);
    }

    @Override
    public void inject(CompanyInfoFragment fragment) {
      injectCompanyInfoFragment(fragment);
    }

    @Override
    public void inject(QuaraTixFragment fragment) {
      injectQuaraTixFragment(fragment);
    }

    ActionPresenter actionPresenter() {
      return new ActionPresenter((Integer) companyId.get(), (ActionInteractor) actionInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    CartInfoPresenter cartInfoPresenter() {
      return new CartInfoPresenter((CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (Integer) companyId.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    QuaraTixPresenter quaraTixPresenter() {
      return new QuaraTixPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (PrefsStore) appComponent.prefsStore.get());
    }

    CompanyInfoPresenter companyInfoPresenter() {
      return new CompanyInfoPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    CompanyPresenter companyPresenter() {
      return new CompanyPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    CompanyReviewsPresenter companyReviewsPresenter() {
      return new CompanyReviewsPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get());
    }
  }

  private static final class OrderReviewComponentImpl implements OrderReviewComponent {
    Provider orderId;

    Provider companyId;

    Provider companyName;

    Provider reviewRepository;

    Provider reviewInteractor;

    private final OrderReviewComponentImpl component = this;

    private final AppComponentImpl appComponent;

    OrderReviewComponentImpl(AppComponentImpl appComponentParam, OrderReviewModule orderReviewModule) {
      this.appComponent = appComponentParam;
      initialize(orderReviewModule);
    }

    private void initialize(final OrderReviewModule orderReviewModule) {
      this.orderId = DoubleCheck.provider(ReviewOrderIdFactory.create(orderReviewModule));
      this.companyId = DoubleCheck.provider(ReviewCompanyIdFactory.create(orderReviewModule));
      this.companyName = DoubleCheck.provider(ReviewCompanyNameFactory.create(orderReviewModule));
      this.reviewRepository = DoubleCheck.provider(ReviewRepositoryFactory.create(orderReviewModule, appComponent.edaApi, appComponent.appDatabase, appComponent.schedulersProvider, appComponent.appPreferences, appComponent.gson));
      this.reviewInteractor = DoubleCheck.provider(ReviewInteractorFactory.create(orderReviewModule, reviewRepository));
    }

    private OrderReviewActivity injectOrderReviewActivity(OrderReviewActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    private OrderReviewConfirmFragment injectOrderReviewConfirmFragment(
        OrderReviewConfirmFragment instance) {
      OrderReviewConfirmFragmentInjector.injectPresenter(instance, orderReviewConfirmPresenter());
      return instance;
    }

    private OrderReviewFragment injectOrderReviewFragment(OrderReviewFragment instance) {
      OrderReviewFragmentInjector.injectPresenter(instance, orderReviewPresenter());
      return instance;
    }

    @Override
    public void inject(OrderReviewActivity activity) {
      injectOrderReviewActivity(activity);
    }

    @Override
    public void inject(OrderReviewFragment fragment) {
      injectOrderReviewFragment(fragment);
    }

    @Override
    public void inject(OrderReviewConfirmFragment fragment) {
      injectOrderReviewConfirmFragment(fragment);
    }

    OrderReviewConfirmPresenter orderReviewConfirmPresenter() {
      return new OrderReviewConfirmPresenter((Integer) orderId.get(), (String) companyName.get(), (OrderReviewInteractor) reviewInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get());
    }

    OrderReviewPresenter orderReviewPresenter() {
      return new OrderReviewPresenter((Integer) orderId.get(), (Integer) companyId.get(), (String) companyName.get(), (OrderReviewInteractor) reviewInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }
}
