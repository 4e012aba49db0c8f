/*
 * Builds the app's dependency graph by hand-wiring factories into providers. A builder takes three
 * required modules, creates defaults for the rest and constructs the root component, whose
 * provider fields create the API client, database, preferences, repositories and interactors. Most
 * providers are wrapped in DoubleCheck, so one instance is shared for the root component's
 * lifetime; a few location and repository providers, and the presenters made with new, produce a
 * fresh object per request. Screens call inject methods that set their fields through
 * member-injector helpers. Per-screen subcomponents are made from the root with an argument
 * object; they cache their own values and read shared ones through the root's provider fields.
 */
package di;

import company.action.di.ActionActivityMembersInjector;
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
import app.menu.RepositoryInteractor;
import P7.CategoryFragmentMembersInjector;
import app.checkout.CartInteractor;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.gson.Gson;
import basicdata.BasicRepository;
import app.search.SearchViewModel;
import interactor.ActionInteractor;
import app.delivery.CompanyInteractor;
import quaratix.QuaraTixFragmentInjector;
import repository.EdaRepositoryFactory;
import companyinfo.CompanyInfoFragmentInjector;
import app.ui.adapters.CompanyListFragmentInjector;
import companypage.CompanyActivityInjector;
import companyreviews.CompanyReviewsFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dish.DishFragmentInjector;
import com.google.android.gms.location.FusedLocationProviderClient;
import global.BaseActivityInjector;
import app.dialogs.RateAppDialog;
import app.dialogs.FieldInjector;
import app.repository2.OrderRepository;
import P6.LocationInteractor;
import app.location.AddressLocator;
import app.injection2.MainActivityInjector;
import mapviewer.MapViewerFragmentInjector;
import app.dish2.FlowInteractor;
import message.MessageInteractor;
import app.di.CompanyInteractorFactory;
import app.di.CompanyModule;
import app.di.CompanyRepositoryFactory;
import app.di.ProfileInteractorFactory;
import app.di.AnalyticsManagerFactory;
import app.di.ApiModule;
import app.di.AppModule;
import app.di.CheckoutInteractorFactory;
import app.di.ApiDataSourceFactory;
import app.di.OrderRepositoryFactory;
import app.di.MainInteractorFactory;
import app.di.MainModule;
import app.di.OrderDataSourceFactory;
import app.di.PairFirstIntFactory;
import app.di.PairSecondIntFactory;
import app.di.RepositoryInteractorFactory;
import app.di.IntPair;
import app.di.RepositoryFactory;
import app.di.CityFactory;
import app.di.CompanyIdFactory;
import app.di.LocationInteractorFactory2;
import app.di.OrderInteractorProvider;
import app.di.OrderModule;
import app.di.OrderRepositoryProvider;
import app.di.IntHolder;
import app.di.BaseUrlFactory;
import app.di.ContextFactory;
import app.di.DatabaseFactory;
import app.di.AppDatabaseFactory;
import app.di.TimeoutMsFactory;
import app.di.MaxRetriesFactory;
import app.di.FlowInteractorFactory;
import app.di.FlowModule;
import app.di.FlowRepositoryFactory;
import app.di.FlowKeyFactory;
import app.di.EdaApiFactory;
import app.di.GsonFactory;
import app.di.OkHttpClientFactory;
import app.di.LinkTitleFactory;
import app.di.LinkUrlFactory;
import app.di.FusedLocationClientFactory;
import app.di.LocationInteractorFactory;
import app.di.LocationModule;
import app.di.LocationRepositoryFactory;
import app.di.ProfileNameFactory;
import app.di.ProfileModule;
import app.di.CategoryInteractorFactory;
import app.di.CategoryModule;
import app.di.CategoryRepositoryFactory;
import app.di.RetryCountModule;
import app.di.CartInteractorFactory;
import app.di.CartModule;
import app.di.CartRepositoryFactory;
import app.di.NavigationModule;
import app.di.NavigatorHolderFactory;
import app.di.RetryCountFactory;
import app.di.ProfileInteractorFactory2;
import app.di.ProfileModule2;
import app.di.ProfileRepositoryFactory;
import app.di.FlowArgs;
import app.di.ServerConfig;
import app.di.PortFactory;
import app.di.UrlFactory;
import app.di.AuthParams;
import app.di.ApiKeyFactory;
import app.di.PrefsFactory;
import app.di.PrefsStoreFactory;
import app.di.ProfileInteractorFactory3;
import app.di.ProfileModule3;
import app.di.ProfileRepositoryFactory2;
import app.di.ResourceManagerFactory;
import app.di.UserIdFactory;
import app.di.FlowKeyFactory2;
import app.di.FlowInteractorFactory2;
import app.di.CityIdFactory;
import app.di.FlowRepositoryFactory2;
import app.di.RouterFactory;
import app.di.SchedulersFactory;
import app.di.GlobalHolderFactory;
import app.di.SearchInteractorFactory;
import app.di.RepositoryModule;
import app.di.RepositoryProviderFactory;
import app.di.LinkInfo;
import myorders.MyOrdersAdapterDelegateInjector;
import myorders.MyOrdersFragmentInjector;
import app.navigation2.Router;
import order.OrderAcceptedFragmentInjector;
import order.OrderFragmentInjector;
import order.OrderInteractor;
import app.orderlist.OrderListAdapter;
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
import app.profile.MapInteractor;
import profile.ProfileInteractor;
import app.webviewer.di.WebViewerFragmentMembersInjector;

/**
 * Provider is used as a raw type throughout, so every get() returns Object and is cast at the call
 * site; the suppression silences the unchecked and raw-type warnings those casts and raw fields
 * would raise.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerAppComponent {
  // Returns a new, empty builder on each call, so separate builders share no state and each
  // build() creates an independent object graph.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Collects module instances before build(). Only appModule, apiModule and the AppDatabaseFactory
  // have setters here, so the remaining modules are left null and replaced by freshly constructed
  // defaults inside build().
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private ApiModule apiModule;

    private NavigationModule navigationModule;

    private AppDatabaseFactory databaseModule;

    /**
     * The field names here do not match their types (this one holds an OrderModule); build()
     * passes them to AppComponentImpl by position, where the parameter types decide which module
     * is which.
     */
    private OrderModule companyListModule;

    private CategoryModule messageModule;

    private RepositoryModule searchModule;

    private CartModule myOrdersModule;

    private ProfileModule3 profileModule;

    private MainModule cartModule;

    private LocationModule locationModule;

    /**
     * Private so that instances come only from DaggerAppComponent.builder().
     */
    private AppComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
     * here rather than later; calling the setter twice keeps the last value.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Validates required modules, fills in defaults for the optional ones, then hands all eleven
     * to the root component, which builds its provider graph immediately in its constructor.
     */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class when it was
      // never set; appModule, apiModule and the database factory are the three that must be
      // supplied before build().
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // No setter exists for this module or the other defaulted ones below, so each build()
      // constructs them with their no-argument constructors.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // The database factory is required alongside appModule and apiModule; omitting its setter
      // call makes build() throw here.
      Preconditions.checkBuilderRequirement(databaseModule, AppDatabaseFactory.class);
      if (companyListModule == null) {
        this.companyListModule = new OrderModule();
      }
      if (messageModule == null) {
        this.messageModule = new CategoryModule();
      }
      if (searchModule == null) {
        this.searchModule = new RepositoryModule();
      }
      if (myOrdersModule == null) {
        this.myOrdersModule = new CartModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule3();
      }
      if (cartModule == null) {
        this.cartModule = new MainModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      // Arguments follow the constructor's parameter order; all eleven parameter types differ, so
      // a swapped argument fails to compile rather than wiring the wrong module.
      return new AppComponentImpl(appModule, apiModule, navigationModule, databaseModule, companyListModule, messageModule, searchModule, myOrdersModule, profileModule, cartModule, locationModule);
    }

    /**
     * Stores the module that supplies the database provider; a null argument throws
     * NullPointerException immediately.
     */
    public AppComponentBuilder appDatabaseFactory(AppDatabaseFactory databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Stores the module used for the HTTP client, Gson and API providers; required by build().
     */
    public AppComponentBuilder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  // Root component: holds one provider field per shared dependency, fills them in two
  // initialization steps, builds presenters on demand, injects screens and services, and serves as
  // parent to the per-screen subcomponents, which read these fields directly.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are not final because they are assigned in initializeFirst and
     * initializeSecond rather than in field initializers; they stay null until the constructor
     * finishes.
     */
    Provider analyticsManager;

    Provider myOrdersRepository;

    Provider companyRepository;

    Provider myOrdersInteractor;

    Provider basicRepository;

    /**
     * Scoped City provider: the first City created from preferences is handed to every later
     * injection for this component's lifetime.
     */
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

    /**
     * Scoped router; screens in the root and in every subcomponent receive the same instance,
     * which the navigation calls go through.
     */
    Provider router;

    Provider screenNavigator;

    Provider messageRepository;

    Provider categoryRepository;

    Provider categoryInteractor;

    Provider messageInteractor;

    /**
     * Self-reference handed to subcomponents as their parent, giving them access to this
     * component's provider fields.
     */
    private final AppComponentImpl component = this;

    /**
     * These three modules are kept in fields because the provide methods below call static factory
     * methods with them on each request instead of going through a cached provider.
     */
    private final OrderModule companyListModule;

    private final LocationModule locationModule;

    private final RepositoryModule searchModule;

    /**
     * Keeps the modules the provide methods need, then builds all provider fields; the component
     * is fully usable once this constructor returns.
     */
    AppComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam, NavigationModule navigationModuleParam, AppDatabaseFactory databaseModuleParam, OrderModule companyListModuleParam, CategoryModule messageModuleParam, RepositoryModule searchModuleParam, CartModule myOrdersModuleParam, ProfileModule3 profileModuleParam, MainModule cartModuleParam, LocationModule locationModuleParam) {
      this.companyListModule = companyListModuleParam;
      this.locationModule = locationModuleParam;
      this.searchModule = searchModuleParam;

      // initializeFirst must run before initializeSecond: the second step passes providers
      // assigned in the first (such as profileInteractor, cartInteractor, companyRepository and
      // locationInteractor) into new factories, and running them the other way round would hand
      // those factories null providers.
      initializeFirst(appModuleParam, apiModuleParam, navigationModuleParam, databaseModuleParam, companyListModuleParam, messageModuleParam, searchModuleParam, myOrdersModuleParam, profileModuleParam, cartModuleParam, locationModuleParam);
      initializeSecond(appModuleParam, apiModuleParam, navigationModuleParam, databaseModuleParam, companyListModuleParam, messageModuleParam, searchModuleParam, myOrdersModuleParam, profileModuleParam, cartModuleParam, locationModuleParam);
    }

    /**
     * Assigns the first group of providers in dependency order. Factories receive Provider objects
     * rather than values, so nothing is created here; objects appear lazily on the first get(),
     * but each provider passed in must already be assigned or the factory would hold null.
     */
    private void initializeFirst(final AppModule appModuleParam, final ApiModule apiModuleParam,
        final NavigationModule navigationModuleParam, final AppDatabaseFactory databaseModuleParam,
        final OrderModule companyListModuleParam, final CategoryModule messageModuleParam,
        final RepositoryModule searchModuleParam, final CartModule myOrdersModuleParam,
        final ProfileModule3 profileModuleParam, final MainModule cartModuleParam,
        final LocationModule locationModuleParam) {
      // DoubleCheck.provider wraps a factory so the first get() creates the object and later calls
      // return that same instance, with locking so concurrent first calls still produce one
      // object.
      this.navigatorHolder = DoubleCheck.provider(NavigatorHolderFactory.create(navigationModuleParam));
      this.schedulersProvider = DoubleCheck.provider(SchedulersFactory.create(appModuleParam));
      this.httpClient = DoubleCheck.provider(OkHttpClientFactory.create(apiModuleParam));
      this.gson = DoubleCheck.provider(GsonFactory.create(apiModuleParam));
      // The API provider is given the httpClient and gson providers assigned just above; the first
      // edaApi.get() triggers creation of both, and later gets reuse all three cached objects.
      this.edaApi = DoubleCheck.provider(EdaApiFactory.create(apiModuleParam, httpClient, gson));
      this.appDatabase = DoubleCheck.provider(DatabaseFactory.create(databaseModuleParam));
      this.appPreferences = DoubleCheck.provider(PrefsFactory.create(appModuleParam));
      // The repository stored as cartRepository comes from OrderDataSourceFactory with the
      // MainModule parameter; it reuses the cached API, database, schedulers, Gson and preferences
      // providers.
      this.cartRepository = DoubleCheck.provider(OrderDataSourceFactory.create(cartModuleParam, edaApi, appDatabase, schedulersProvider, gson, appPreferences));
      this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      // the location client is not scoped: a new one is made on every request
      FusedLocationClientFactory locationClientFactory = FusedLocationClientFactory.create(locationModuleParam, context);
      this.locationClient = locationClientFactory;
      // Neither this provider nor the interactor below is wrapped in DoubleCheck, and it is given
      // the unscoped client factory, so each get() builds a new repository with a new location
      // client.
      this.locationRepository = LocationRepositoryFactory.create(locationModuleParam, edaApi, locationClientFactory, context, schedulersProvider, appPreferences);
      // Unscoped as well; its consumers in this method (cartInteractor and, later,
      // companyInteractor) are scoped, so each of those keeps whichever interactor it received on
      // its own first creation, and the two do not share one.
      this.locationInteractor = LocationInteractorFactory.create(locationModuleParam, locationRepository);
      this.profileRepository = DoubleCheck.provider(ProfileRepositoryFactory2.create(profileModuleParam, edaApi, appPreferences, schedulersProvider, appDatabase));
      // The profile interactor wraps the scoped profile repository above; it is passed to several
      // later factories, so it must be assigned before cartInteractor and messageInteractor.
      this.profileInteractor = DoubleCheck.provider(ProfileInteractorFactory3.create(profileModuleParam, profileRepository));
      this.resourceManager = DoubleCheck.provider(ResourceManagerFactory.create(appModuleParam));
      // Depends on cartRepository, locationInteractor, profileInteractor and resourceManager, all
      // assigned earlier in this method; moving this line above any of them would pass a null
      // provider.
      this.cartInteractor = DoubleCheck.provider(MainInteractorFactory.create(cartModuleParam, cartRepository, locationInteractor, profileInteractor, resourceManager));
      this.router = DoubleCheck.provider(RouterFactory.create(navigationModuleParam));
      this.screenNavigator = DoubleCheck.provider(GlobalHolderFactory.create(appModuleParam));
      // Repository and factory names differ here: messageRepository comes from
      // CategoryRepositoryFactory with the CategoryModule, while categoryRepository below comes
      // from RepositoryFactory with the app module; wiring follows the module and factory, not the
      // field name.
      this.messageRepository = DoubleCheck.provider(CategoryRepositoryFactory.create(messageModuleParam, edaApi, appDatabase, schedulersProvider));
      this.categoryRepository = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, edaApi, appDatabase, schedulersProvider, appPreferences));
      this.categoryInteractor = DoubleCheck.provider(RepositoryInteractorFactory.create(appModuleParam, categoryRepository));
      // Combines the message repository with profileInteractor and categoryInteractor, so it must
      // follow both of those assignments.
      this.messageInteractor = DoubleCheck.provider(CategoryInteractorFactory.create(messageModuleParam, messageRepository, profileInteractor, categoryInteractor));
      this.analyticsManager = DoubleCheck.provider(AnalyticsManagerFactory.create(appModuleParam));
      // The repository stored as myOrdersRepository comes from CartRepositoryFactory with the
      // CartModule parameter; initializeSecond reads it when building myOrdersInteractor.
      this.myOrdersRepository = DoubleCheck.provider(CartRepositoryFactory.create(myOrdersModuleParam, edaApi, appDatabase, schedulersProvider, gson, appPreferences));
      // Not wrapped in DoubleCheck, and its factory takes no module, so each get() creates a new
      // repository; the scoped interactors that consume it in initializeSecond each keep the first
      // one they receive.
      this.companyRepository = EdaRepositoryFactory.create(edaApi, appDatabase, schedulersProvider, gson, appPreferences);
    }

    /**
     * Second initialization group; every provider it reads from this component is already assigned
     * by initializeFirst, which the constructor calls first.
     */
    private void initializeSecond(final AppModule appModuleParam, final ApiModule apiModuleParam,
        final NavigationModule navigationModuleParam, final AppDatabaseFactory databaseModuleParam,
        final OrderModule companyListModuleParam, final CategoryModule messageModuleParam,
        final RepositoryModule searchModuleParam, final CartModule myOrdersModuleParam,
        final ProfileModule3 profileModuleParam, final MainModule cartModuleParam,
        final LocationModule locationModuleParam) {
      // Combines providers from both groups: myOrdersRepository, profileInteractor and
      // cartInteractor are cached singletons, while companyRepository supplies a fresh repository
      // that this scoped interactor keeps after its first creation.
      this.myOrdersInteractor = DoubleCheck.provider(CartInteractorFactory.create(myOrdersModuleParam, myOrdersRepository, profileInteractor, cartInteractor, companyRepository));
      this.basicRepository = DoubleCheck.provider(OrderRepositoryFactory.create(appModuleParam, edaApi, appDatabase, schedulersProvider, appPreferences));
      // The City is derived from preferences on the first get() and cached, so a later preference
      // change does not alter the City object already handed out by this provider.
      this.city = DoubleCheck.provider(CityFactory.create(appModuleParam, appPreferences));
      this.prefsStore = DoubleCheck.provider(PrefsStoreFactory.create(appModuleParam, appPreferences));
      // Scoped interactor built on the unscoped companyRepository and locationInteractor; once
      // created it holds one of each for the component's lifetime and is shared by all company
      // subcomponents.
      this.companyInteractor = DoubleCheck.provider(LocationInteractorFactory2.create(appModuleParam, companyRepository, locationInteractor));
    }

    /**
     * Sets the dialog's preference store from the scoped prefsStore provider and returns the same
     * instance so the call can be chained.
     */
    private RateAppDialog injectBaseDialog(RateAppDialog instance) {
      FieldInjector.injectField(instance, (PrefsStore) prefsStore.get());
      return instance;
    }

    /**
     * Supplies the call service with the shared API client, profile interactor and Gson; all three
     * come from scoped providers, so repeated injections hand over the same objects.
     */
    private CallService injectCallService(CallService instance) {
      CallServiceInjector.injectApi(instance, (EdaApi) edaApi.get());
      CallServiceInjector.injectProfileInteractor(instance, (ProfileInteractor) profileInteractor.get());
      CallServiceInjector.injectGson(instance, (Gson) gson.get());
      return instance;
    }

    /**
     * The cart activity needs only the navigator holder; the same scoped holder is injected into
     * each activity here and in the subcomponents.
     */
    private CartActivity injectCartActivity(CartActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      return instance;
    }

    /**
     * The presenter is built anew on every injection, while the City comes from the scoped
     * provider and is the same object each time.
     */
    private CartFragment injectCartFragment(CartFragment instance) {
      CartFragmentInjector.injectPresenter(instance, cartPresenter());
      CartFragmentInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * A new list presenter, with its own interactor, repository and location chain, is created for
     * each fragment injected.
     */
    private CompanyListFragment injectCompanyListFragment(CompanyListFragment instance) {
      CompanyListFragmentInjector.injectPresenter(instance, companyListPresenter());
      return instance;
    }

    /**
     * Gives the item delegate the cached City so it and other views show data for the same City
     * instance.
     */
    private ItemDelegate injectItemDelegate(ItemDelegate instance) {
      CityMembersInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * Sets both the shared cart interactor and the cached City on the delegate.
     */
    private CartItemDelegate injectCartItemDelegate(CartItemDelegate instance) {
      OrderMembersInjector.injectUser(instance, (CartInteractor) cartInteractor.get());
      OrderMembersInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * The messaging service receives a freshly built MessagePresenter backed by the shared message
     * interactor and context.
     */
    private EdaFirebaseMessagingService injectEdaFirebaseMessagingService(
        EdaFirebaseMessagingService instance) {
      MessagingServiceInjector.injectPresenter(instance, messagePresenter());
      return instance;
    }

    /**
     * The token service needs only the shared API client.
     */
    private FirebaseTokenService injectFirebaseTokenService(FirebaseTokenService instance) {
      FirebaseTokenServiceInjector.injectApi(instance, (EdaApi) edaApi.get());
      return instance;
    }

    /**
     * The navigator holder is injected first, then a new MainPresenter; both calls act on the same
     * activity instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      MainActivityInjector.injectPresenter(instance, mainPresenter());
      return instance;
    }

    /**
     * Only the navigator holder is set; the presenter for the addresses screen is injected through
     * the fragment instead.
     */
    private MyAddressesActivity injectMyAddressesActivity(MyAddressesActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      return instance;
    }

    /**
     * Builds a new addresses presenter, which creates its own location interactor chain.
     */
    private MyAddressesFragment injectMyAddressesFragment(MyAddressesFragment instance) {
      MyAddressesFragmentInjector.injectPresenter(instance, myAddressesPresenter());
      return instance;
    }

    /**
     * Adapter delegate receives only the cached City.
     */
    private MyOrdersAdapterDelegate injectMyOrdersAdapterDelegate(
        MyOrdersAdapterDelegate instance) {
      MyOrdersAdapterDelegateInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * New orders presenter per injection, sharing the scoped orders interactor.
     */
    private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
      MyOrdersFragmentInjector.injectPresenter(instance, myOrdersPresenter());
      return instance;
    }

    /**
     * The cart info view receives only the cached City.
     */
    private CartOrderInfoView injectCartOrderInfoView(CartOrderInfoView instance) {
      CartOrderInfoViewInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * The injector helper is the city-adapter one, but the instance it fills is an
     * OrderListAdapter; it gets the cached City.
     */
    private OrderListAdapter injectCityAdapterDelegate(OrderListAdapter instance) {
      CityAdapterDelegateInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * Sets a new profile presenter and the shared preference store on the fragment.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragmentInjector.injectPresenter(instance, profilePresenter());
      ProfileFragmentInjector.injectPrefsStore(instance, (PrefsStore) prefsStore.get());
      return instance;
    }

    /**
     * Same pair of values as the cart item delegate: the shared cart interactor and the cached
     * City, set through a different injector helper.
     */
    private RecommendationAdapter injectRecommendationAdapter(RecommendationAdapter instance) {
      DeliveryMembersInjector.injectUser(instance, (CartInteractor) cartInteractor.get());
      DeliveryMembersInjector.injectCity(instance, (City) city.get());
      return instance;
    }

    /**
     * Sets the navigator holder, then a new SearchPresenter with its own search interactor and
     * repository.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      SearchActivityInjector.injectPresenter(instance, searchPresenter());
      return instance;
    }

    /**
     * The support chat activity receives only the navigator holder.
     */
    private SupportChatActivity injectSupportChatActivity(SupportChatActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) navigatorHolder.get());
      return instance;
    }

    /**
     * A new support chat presenter wrapping the shared router is set on each fragment.
     */
    private SupportChatFragment injectSupportChatFragment(SupportChatFragment instance) {
      SupportChatFragmentInjector.injectPresenter(instance, supportChatPresenter());
      return instance;
    }

    /**
     * The public inject overloads are chosen by the argument's static type and simply delegate to
     * the private helpers, discarding the returned instance.
     */
    @Override
    public void inject(CallService service) {
      injectCallService(service);
    }

    @Override
    public void inject(CartFragment fragment) {
      injectCartFragment(fragment);
    }

    /**
     * A null argument throws NullPointerException; otherwise each call builds a new subcomponent
     * whose own scoped providers start empty, so two review screens opened with different
     * arguments keep separate cached values.
     */
    @Override
    public OrderReviewComponent createOrderReviewComponent(FlowArgs orderReviewModule) {
      Preconditions.checkNotNull(orderReviewModule);
      return new OrderReviewComponentImpl(component, orderReviewModule);
    }

    /**
     * New web viewer subcomponent per call, caching the title and URL read from the given link
     * object.
     */
    @Override
    public WebViewerComponent createWebViewerComponent(LinkInfo webViewerModule) {
      Preconditions.checkNotNull(webViewerModule);
      return new WebViewerComponentImpl(component, webViewerModule);
    }

    /**
     * New phone confirmation subcomponent per call, with its own auth repository and interactor
     * caches.
     */
    @Override
    public PhoneConfirmComponent createPhoneConfirmComponent(AuthParams phoneConfirmModule) {
      Preconditions.checkNotNull(phoneConfirmModule);
      return new PhoneConfirmComponentImpl(component, phoneConfirmModule);
    }

    @Override
    public void inject(MyOrdersAdapterDelegate adapterDelegate) {
      injectMyOrdersAdapterDelegate(adapterDelegate);
    }

    /**
     * Builds a new presenter on every call; provideLocationInteractor creates a fresh interactor,
     * repository and location client, while the other arguments come from scoped providers and are
     * shared.
     */
    CartPresenter cartPresenter() {
      return new CartPresenter((CartInteractor) cartInteractor.get(), provideLocationInteractor(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (City) city.get(), (ScreenNavigator) screenNavigator.get(), (AnalyticsManager) analyticsManager.get(), (Context) context.get());
    }

    /**
     * Creates a new interactor on each call from a fresh list repository and a fresh location
     * interactor; the declared return type is what OrderInteractorProvider.createOrderInteractor
     * returns here, and callers pass it on unchanged.
     */
    SearchViewModel provideCompanyListInteractor() {
      return OrderInteractorProvider.createOrderInteractor(companyListModule, provideCompanyListRepository(), (ProfileInteractor) profileInteractor.get(), provideLocationInteractor());
    }

    /**
     * A new presenter per call; its interactor, location interactor and ErrorMessagePresenter are
     * created anew, the rest are shared scoped objects.
     */
    CompanyListPresenter companyListPresenter() {
      return new CompanyListPresenter(provideCompanyListInteractor(), provideLocationInteractor(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (ScreenNavigator) screenNavigator.get(), (ResourceManager) resourceManager.get(), (AnalyticsManager) analyticsManager.get(), errorMessagePresenter());
    }

    /**
     * Creates a repository on each call, passing the cached basicRepository along with the shared
     * API, database, schedulers, Gson and preferences.
     */
    OrderRepository provideCompanyListRepository() {
      return OrderRepositoryProvider.createOrderRepository(companyListModule, (EdaApi) edaApi.get(), (AppDatabase) appDatabase.get(), (BasicRepository) basicRepository.get(), (SchedulersProvider) schedulersProvider.get(), (Gson) gson.get(), (AppPreferences) appPreferences.get());
    }

    /**
     * A new error presenter per call, wrapping the shared ResourceManager.
     */
    ErrorMessagePresenter errorMessagePresenter() {
      return new ErrorMessagePresenter((ResourceManager) resourceManager.get());
    }

    /**
     * Calls the static provide method directly, so each call yields a new location client from the
     * shared context rather than going through the locationClient field.
     */
    FusedLocationProviderClient provideLocationClient() {
      return FusedLocationClientFactory.provideFusedLocationClient(locationModule, (Context) context.get());
    }

    @Override
    public void inject(MyAddressesActivity activity) {
      injectMyAddressesActivity(activity);
    }

    @Override
    public void inject(EdaFirebaseMessagingService service) {
      injectEdaFirebaseMessagingService(service);
    }

    /**
     * Builds a new order-info subcomponent whose order id provider reads from the given argument
     * object.
     */
    @Override
    public MyOrderInfoComponent createMyOrderInfoComponent(RetryCountModule myOrderInfoModule) {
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

    /**
     * Builds a new dish subcomponent with its own cached ids, title, repository and interactor for
     * the given module.
     */
    @Override
    public DishComponent createDishComponent(FlowModule dishModule) {
      Preconditions.checkNotNull(dishModule);
      return new DishComponentImpl(component, dishModule);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * Builds a new category subcomponent caching the two integers taken from the pair.
     */
    @Override
    public CategoryComponent createCategoryComponent(IntPair categoryModule) {
      Preconditions.checkNotNull(categoryModule);
      return new CategoryComponentImpl(component, categoryModule);
    }

    /**
     * Each call builds a new chain: one location interactor over one new repository over one new
     * client. For example, injecting a CartFragment calls this once through cartPresenter,
     * creating three new objects.
     */
    LocationInteractor provideLocationInteractor() {
      return LocationInteractorFactory.provideLocationInteractor(locationModule, provideLocationRepository());
    }

    @Override
    public void inject(RecommendationAdapter adapter) {
      injectRecommendationAdapter(adapter);
    }

    /**
     * Passes a freshly created location client plus shared API, context, schedulers and
     * preferences into a new repository on each call.
     */
    AddressLocator provideLocationRepository() {
      return LocationRepositoryFactory.provideLocationRepository(locationModule, (EdaApi) edaApi.get(), provideLocationClient(), (Context) context.get(), (SchedulersProvider) schedulersProvider.get(), (AppPreferences) appPreferences.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Mixes shared scoped objects with one fresh list interactor; that interactor in turn builds a
     * new list repository and a new location chain for this presenter.
     */
    MainPresenter mainPresenter() {
      return new MainPresenter((SchedulersProvider) schedulersProvider.get(), (CartInteractor) cartInteractor.get(), (Router) router.get(), (ScreenNavigator) screenNavigator.get(), (MessageInteractor) messageInteractor.get(), (AnalyticsManager) analyticsManager.get(), (MyOrdersInteractor) myOrdersInteractor.get(), (ResourceManager) resourceManager.get(), provideCompanyListInteractor(), (Context) context.get());
    }

    @Override
    public void inject(MyAddressesFragment fragment) {
      injectMyAddressesFragment(fragment);
    }

    /**
     * Used by the messaging service injection; a new presenter on each call over the shared
     * message interactor.
     */
    MessagePresenter messagePresenter() {
      return new MessagePresenter((MessageInteractor) messageInteractor.get(), (Context) context.get());
    }

    @Override
    public void inject(CartActivity activity) {
      injectCartActivity(activity);
    }

    /**
     * A new presenter per call, given a fresh location interactor chain.
     */
    MyAddressesPresenter myAddressesPresenter() {
      return new MyAddressesPresenter((Router) router.get(), (AnalyticsManager) analyticsManager.get(), provideLocationInteractor());
    }

    /**
     * A new presenter per call; all its dependencies are scoped and shared.
     */
    MyOrdersPresenter myOrdersPresenter() {
      return new MyOrdersPresenter((MyOrdersInteractor) myOrdersInteractor.get(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (ScreenNavigator) screenNavigator.get(), (ResourceManager) resourceManager.get(), (AnalyticsManager) analyticsManager.get());
    }

    /**
     * Builds a new payment subcomponent caching the URL and integer taken from the given config.
     */
    @Override
    public PaymentComponent createPaymentComponent(ServerConfig paymentModule) {
      Preconditions.checkNotNull(paymentModule);
      return new PaymentComponentImpl(component, paymentModule);
    }

    /**
     * New presenter per call over the shared router, profile interactor, schedulers and analytics.
     */
    ProfilePresenter profilePresenter() {
      return new ProfilePresenter((Router) router.get(), (ProfileInteractor) profileInteractor.get(), (SchedulersProvider) schedulersProvider.get(), (AnalyticsManager) analyticsManager.get());
    }

    @Override
    public void inject(RateAppDialog dialog) {
      injectBaseDialog(dialog);
    }

    /**
     * Creates a new search interactor over a new search repository on each call.
     */
    SearchInteractor provideSearchInteractor() {
      return SearchInteractorFactory.provideSearchInteractor(searchModule, provideSearchRepository());
    }

    /**
     * Builds a new map viewer subcomponent caching the values read from the given module.
     */
    @Override
    public MapViewerComponent createMapViewerComponent(ProfileModule mapViewerModule) {
      Preconditions.checkNotNull(mapViewerModule);
      return new MapViewerComponentImpl(component, mapViewerModule);
    }

    /**
     * A new presenter per call with its own search interactor and repository.
     */
    SearchPresenter searchPresenter() {
      return new SearchPresenter(provideSearchInteractor(), (SchedulersProvider) schedulersProvider.get(), (Router) router.get(), (ResourceManager) resourceManager.get(), (AnalyticsManager) analyticsManager.get());
    }

    /**
     * Builds a new company subcomponent caching the id taken from the holder.
     */
    @Override
    public CompanyComponent createCompanyComponent(IntHolder companyModule) {
      Preconditions.checkNotNull(companyModule);
      return new CompanyComponentImpl(component, companyModule);
    }

    /**
     * A new search repository per call, over the shared database and schedulers.
     */
    SearchRepository provideSearchRepository() {
      return RepositoryProviderFactory.provideRepository(searchModule, (AppDatabase) appDatabase.get(), (SchedulersProvider) schedulersProvider.get());
    }

    @Override
    public void inject(CompanyListFragment fragment) {
      injectCompanyListFragment(fragment);
    }

    /**
     * The support chat presenter needs only the shared router.
     */
    SupportChatPresenter supportChatPresenter() {
      return new SupportChatPresenter((Router) router.get());
    }

    @Override
    public void inject(ItemDelegate itemDelegate) {
      injectItemDelegate(itemDelegate);
    }

    @Override
    public void inject(OrderListAdapter delegate) {
      injectCityAdapterDelegate(delegate);
    }

    /**
     * Builds a new order subcomponent with its own repository and interactor caches.
     */
    @Override
    public OrderComponent createOrderComponent(ProfileModule2 orderModule) {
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

  // Subcomponent for the web viewer screen: caches a title and a URL from its argument and builds
  // presenters that use them together with the parent's router and navigator holder.
  private static final class WebViewerComponentImpl implements WebViewerComponent {
    Provider title;

    Provider url;

    private final WebViewerComponentImpl component = this;

    private final AppComponentImpl appComponent;

    /**
     * The parent reference must be stored before initialize, since injections later read its
     * providers through this field.
     */
    WebViewerComponentImpl(AppComponentImpl appComponentParam, LinkInfo webViewerModule) {
      this.appComponent = appComponentParam;
      initialize(webViewerModule);
    }

    /**
     * Both values are read from the argument object on first use and then cached for this
     * subcomponent instance.
     */
    private void initialize(final LinkInfo webViewerModule) {
      this.title = DoubleCheck.provider(LinkTitleFactory.create(webViewerModule));
      this.url = DoubleCheck.provider(LinkUrlFactory.create(webViewerModule));
    }

    /**
     * Activity injection uses the parent's shared navigator holder.
     */
    private WebViewerActivity injectWebViewerActivity(WebViewerActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    /**
     * A new presenter per fragment injection.
     */
    private WebViewerFragment injectWebViewerFragment(WebViewerFragment instance) {
      WebViewerFragmentMembersInjector.injectPresenter(instance, webViewerPresenter());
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

    /**
     * Title and URL are cast to String from the cached providers; the router comes from the
     * parent.
     */
    WebViewerPresenter webViewerPresenter() {
      return new WebViewerPresenter((String) title.get(), (String) url.get(), (Router) appComponent.router.get());
    }
  }

  // Subcomponent for the map and address screens: caches an address string and an interactor
  // derived from its module, and builds presenters that combine them with parent-level location,
  // router and schedulers.
  private static final class MapViewerComponentImpl implements MapViewerComponent {
    Provider mapAddress;

    Provider addressInteractor;

    private final MapViewerComponentImpl component = this;

    private final AppComponentImpl appComponent;

    MapViewerComponentImpl(AppComponentImpl appComponentParam, ProfileModule mapViewerModule) {
      this.appComponent = appComponentParam;
      initialize(mapViewerModule);
    }

    /**
     * The string and the interactor are both cached for this subcomponent; two presenters built
     * from it share the same interactor instance.
     */
    private void initialize(final ProfileModule mapViewerModule) {
      this.mapAddress = DoubleCheck.provider(ProfileNameFactory.create(mapViewerModule));
      this.addressInteractor = DoubleCheck.provider(ProfileInteractorFactory.create(mapViewerModule));
    }

    /**
     * The address fragment receives a new presenter per injection.
     */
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

    /**
     * Uses a fresh location interactor chain from the parent together with this subcomponent's
     * cached interactor.
     */
    AddressPresenter addressPresenter() {
      return new AddressPresenter(appComponent.provideLocationInteractor(), (MapInteractor) addressInteractor.get(), (Router) appComponent.router.get(), (SchedulersProvider) appComponent.schedulersProvider.get());
    }

    /**
     * The cached string is the first argument; the location interactor is freshly built, while the
     * resource manager, analytics and router are the parent's shared instances.
     */
    MapViewerPresenter mapViewerPresenter() {
      return new MapViewerPresenter((String) mapAddress.get(), appComponent.provideLocationInteractor(), (MapInteractor) addressInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (Router) appComponent.router.get());
    }
  }

  // Subcomponent for the payment screen: caches a URL string and an integer from its config and
  // builds the presenter with the parent's orders interactor, router, schedulers and analytics.
  private static final class PaymentComponentImpl implements PaymentComponent {
    Provider paymentUrl;

    Provider orderId;

    private final PaymentComponentImpl component = this;

    private final AppComponentImpl appComponent;

    PaymentComponentImpl(AppComponentImpl appComponentParam, ServerConfig paymentModule) {
      this.appComponent = appComponentParam;
      initialize(paymentModule);
    }

    /**
     * Both values are derived from the config on first get() and cached; the presenter casts them
     * to String and Integer.
     */
    private void initialize(final ServerConfig paymentModule) {
      this.paymentUrl = DoubleCheck.provider(UrlFactory.create(paymentModule));
      this.orderId = DoubleCheck.provider(PortFactory.create(paymentModule));
    }

    /**
     * The payment activity gets the parent's navigator holder.
     */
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

    /**
     * The cached integer is passed as an Integer object and the shared orders interactor comes
     * from the parent, so payment and order screens work through the same interactor instance.
     */
    PaymentPresenter paymentPresenter() {
      return new PaymentPresenter((String) paymentUrl.get(), (MyOrdersInteractor) appComponent.myOrdersInteractor.get(), (Integer) orderId.get(), (Router) appComponent.router.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  // Subcomponent for the order info screen: caches one integer from its argument and injects the
  // activity with the navigator holder, a new presenter and the parent's cached City.
  private static final class MyOrderInfoComponentImpl implements MyOrderInfoComponent {
    Provider orderId;

    private final MyOrderInfoComponentImpl component = this;

    private final AppComponentImpl appComponent;

    MyOrderInfoComponentImpl(AppComponentImpl appComponentParam,
        RetryCountModule myOrderInfoModule) {
      this.appComponent = appComponentParam;
      initialize(myOrderInfoModule);
    }

    private void initialize(final RetryCountModule myOrderInfoModule) {
      // The integer is read from the module on first use and cached for this subcomponent.
      this.orderId = DoubleCheck.provider(RetryCountFactory.create(myOrderInfoModule));
    }

    /**
     * Three fields are set on the same activity: navigator holder, then a new presenter, then the
     * shared City.
     */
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

    /**
     * Cached integer plus shared parent providers; a new presenter on each call.
     */
    MyOrderInfoPresenter myOrderInfoPresenter() {
      return new MyOrderInfoPresenter((Integer) orderId.get(), (MyOrdersInteractor) appComponent.myOrdersInteractor.get(), (ScreenNavigator) appComponent.screenNavigator.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  // Subcomponent for the dish screen: caches two integers and a string from its module, builds a
  // dish repository and interactor on top of parent providers, and injects the fragment with a
  // dish presenter and a cart info presenter that both use the cached company id.
  private static final class DishComponentImpl implements DishComponent {
    Provider dishId;

    Provider companyId;

    Provider dishTitle;

    Provider dishRepository;

    Provider dishInteractor;

    private final DishComponentImpl component = this;

    private final AppComponentImpl appComponent;

    DishComponentImpl(AppComponentImpl appComponentParam, FlowModule dishModule) {
      this.appComponent = appComponentParam;
      initialize(dishModule);
    }

    /**
     * The repository line reads the parent's Provider objects, not values, so it reuses the
     * parent's cached API, database and schedulers; the interactor must follow the repository it
     * wraps.
     */
    private void initialize(final FlowModule dishModule) {
      this.dishId = DoubleCheck.provider(MaxRetriesFactory.create(dishModule));
      this.companyId = DoubleCheck.provider(TimeoutMsFactory.create(dishModule));
      this.dishTitle = DoubleCheck.provider(FlowKeyFactory.create(dishModule));
      this.dishRepository = DoubleCheck.provider(FlowRepositoryFactory.create(dishModule, appComponent.edaApi, appComponent.appDatabase, appComponent.schedulersProvider));
      this.dishInteractor = DoubleCheck.provider(FlowInteractorFactory.create(dishModule, dishRepository));
    }

    private DishActivity injectDishActivity(DishActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    /**
     * City is set first, then two new presenters; both read companyId from the same cached
     * provider and therefore receive the same Integer.
     */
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

    /**
     * Built the same way as in the category and company subcomponents, differing only in which
     * subcomponent's cached company id it reads; a fresh location interactor chain is created per
     * call.
     */
    CartInfoPresenter cartInfoPresenter() {
      return new CartInfoPresenter((CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (Integer) companyId.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    /**
     * Combines this subcomponent's cached ids, title and interactor with the parent's shared cart
     * interactor and a new error presenter.
     */
    DishPresenter dishPresenter() {
      return new DishPresenter((Integer) dishId.get(), (Integer) companyId.get(), (String) dishTitle.get(), (FlowInteractor) dishInteractor.get(), (CartInteractor) appComponent.cartInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get(), appComponent.errorMessagePresenter());
    }
  }

  // Subcomponent for the phone confirmation flow: caches two strings from its argument, builds an
  // auth repository and interactor from parent providers, and creates presenters for the three
  // confirmation fragments, which share that one interactor.
  private static final class PhoneConfirmComponentImpl implements PhoneConfirmComponent {
    Provider phone;

    Provider confirmKey;

    Provider authRepository;

    Provider authInteractor;

    private final PhoneConfirmComponentImpl component = this;

    private final AppComponentImpl appComponent;

    PhoneConfirmComponentImpl(AppComponentImpl appComponentParam, AuthParams phoneConfirmModule) {
      this.appComponent = appComponentParam;
      initialize(phoneConfirmModule);
    }

    /**
     * The repository must be assigned before the interactor that wraps it; both reuse parent
     * providers for API, schedulers, Gson and preferences.
     */
    private void initialize(final AuthParams phoneConfirmModule) {
      this.phone = DoubleCheck.provider(ApiKeyFactory.create(phoneConfirmModule));
      this.confirmKey = DoubleCheck.provider(BaseUrlFactory.create(phoneConfirmModule));
      this.authRepository = DoubleCheck.provider(ApiDataSourceFactory.create(phoneConfirmModule, appComponent.edaApi, appComponent.schedulersProvider, appComponent.gson, appComponent.appPreferences));
      this.authInteractor = DoubleCheck.provider(CheckoutInteractorFactory.create(phoneConfirmModule, authRepository));
    }

    /**
     * A new code confirmation presenter per injection.
     */
    private CodeConfirmFragment injectCodeConfirmFragment(CodeConfirmFragment instance) {
      CodeConfirmFragmentInjector.injectPresenter(instance, codeConfirmPresenter());
      return instance;
    }

    private PhoneCallFragment injectPhoneCallFragment(PhoneCallFragment instance) {
      PhoneCallFragmentInjector.injectPresenter(instance, phoneCallPresenter());
      return instance;
    }

    /**
     * The activity gets only the parent's navigator holder.
     */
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

    /**
     * Uses the cached confirmKey string and shared auth interactor; router, resources, analytics
     * and screen navigator come from the parent.
     */
    CodeConfirmPresenter codeConfirmPresenter() {
      return new CodeConfirmPresenter((String) confirmKey.get(), (AuthInteractor) authInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (ScreenNavigator) appComponent.screenNavigator.get());
    }

    PhoneCallPresenter phoneCallPresenter() {
      return new PhoneCallPresenter((String) phone.get(), (String) phone.get(), (String) confirmKey.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (AuthInteractor) authInteractor.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (ScreenNavigator) appComponent.screenNavigator.get());
    }

    /**
     * The cached strings and the shared auth interactor are passed with the parent's router,
     * resources and analytics.
     */
    PhoneConfirmPresenter phoneConfirmPresenter() {
      return new PhoneConfirmPresenter((String) phone.get(), (String) confirmKey.get(), (AuthInteractor) authInteractor.get(), (Router) appComponent.router.get(), (ResourceManager) appComponent.resourceManager.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  // Subcomponent for the order flow: builds an order repository and interactor over parent
  // providers and injects the order and accepted-order screens.
  private static final class OrderComponentImpl implements OrderComponent {
    Provider orderRepository;

    Provider orderInteractor;

    private final OrderComponentImpl component = this;

    private final AppComponentImpl appComponent;

    OrderComponentImpl(AppComponentImpl appComponentParam, ProfileModule2 orderModule) {
      this.appComponent = appComponentParam;
      initialize(orderModule);
    }

    /**
     * Repository and interactor are scoped to this subcomponent; the interactor also reads the
     * parent's scoped profileInteractor, so it shares the profile state used by other screens.
     */
    private void initialize(final ProfileModule2 orderModule) {
      this.orderRepository = DoubleCheck.provider(ProfileRepositoryFactory.create(orderModule, appComponent.edaApi, appComponent.schedulersProvider, appComponent.appPreferences, appComponent.gson, appComponent.appDatabase));
      this.orderInteractor = DoubleCheck.provider(ProfileInteractorFactory2.create(orderModule, orderRepository, appComponent.profileInteractor));
    }

    private OrderAcceptedActivity injectOrderAcceptedActivity(OrderAcceptedActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    /**
     * Sets a new accepted-order presenter, then the parent's shared preference store.
     */
    private OrderAcceptedFragment injectOrderAcceptedFragment(OrderAcceptedFragment instance) {
      OrderAcceptedFragmentInjector.injectPresenter(instance, orderAcceptedPresenter());
      OrderAcceptedFragmentInjector.injectPrefsStore(instance, (PrefsStore) appComponent.prefsStore.get());
      return instance;
    }

    private OrderActivity injectOrderActivity(OrderActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    /**
     * City is set before the presenter; both come from parent or local providers already
     * initialized in the constructor.
     */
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

    /**
     * Uses only parent-level shared objects, so this presenter sees the same orders interactor as
     * the payment and order info screens.
     */
    OrderAcceptedPresenter orderAcceptedPresenter() {
      return new OrderAcceptedPresenter((MyOrdersInteractor) appComponent.myOrdersInteractor.get(), (ScreenNavigator) appComponent.screenNavigator.get(), (Router) appComponent.router.get(), (PrefsStore) appComponent.prefsStore.get());
    }

    /**
     * Combines this subcomponent's interactor with the parent's cart interactor, a fresh location
     * chain and shared context, preferences and navigation objects.
     */
    OrderPresenter orderPresenter() {
      return new OrderPresenter((OrderInteractor) orderInteractor.get(), (CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (ScreenNavigator) appComponent.screenNavigator.get(), (AppPreferences) appComponent.appPreferences.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (ResourceManager) appComponent.resourceManager.get(), (Context) appComponent.context.get());
    }
  }

  // Subcomponent for the category screen: caches two integers from its pair and injects the
  // fragment with the City and two presenters that use them.
  private static final class CategoryComponentImpl implements CategoryComponent {
    Provider companyId;

    Provider categoryId;

    private final CategoryComponentImpl component = this;

    private final AppComponentImpl appComponent;

    CategoryComponentImpl(AppComponentImpl appComponentParam, IntPair categoryModule) {
      this.appComponent = appComponentParam;
      initialize(categoryModule);
    }

    /**
     * The first and second integers are cached separately; the presenters cast them to Integer.
     */
    private void initialize(final IntPair categoryModule) {
      this.companyId = DoubleCheck.provider(PairFirstIntFactory.create(categoryModule));
      this.categoryId = DoubleCheck.provider(PairSecondIntFactory.create(categoryModule));
    }

    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      return instance;
    }

    /**
     * The fragment gets the shared City, a new category presenter and a new cart info presenter,
     * in that order.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragmentMembersInjector.injectCity(instance, (City) appComponent.city.get());
      CategoryFragmentMembersInjector.injectPresenter(instance, categoryPresenter());
      CategoryFragmentMembersInjector.injectCartInfoPresenter(instance, cartInfoPresenter());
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

    /**
     * Reads this subcomponent's cached company id; a fresh location interactor chain is built per
     * call.
     */
    CartInfoPresenter cartInfoPresenter() {
      return new CartInfoPresenter((CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (Integer) companyId.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    /**
     * Passes both cached integers plus the parent's shared category and cart interactors.
     */
    CategoryPresenter categoryPresenter() {
      return new CategoryPresenter((Integer) companyId.get(), (Integer) categoryId.get(), (RepositoryInteractor) appComponent.categoryInteractor.get(), (CartInteractor) appComponent.cartInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }

  // Subcomponent for company screens: caches a company id, owns an action repository and
  // interactor built from a module it creates itself, and builds presenters that mostly share the
  // parent's company interactor.
  private static final class CompanyComponentImpl implements CompanyComponent {
    Provider companyId;

    Provider actionRepository;

    Provider actionInteractor;

    private final CompanyComponentImpl component = this;

    private final AppComponentImpl appComponent;

    /**
     * This module is created in the constructor rather than passed in, so each subcomponent
     * instance has its own.
     */
    private final CompanyModule actionModule;

    CompanyComponentImpl(AppComponentImpl appComponentParam, IntHolder companyModule) {
      this.appComponent = appComponentParam;
      // The module must exist before initialize, because the repository and interactor factories
      // receive it there.
      this.actionModule = new CompanyModule();
      initialize(companyModule);
    }

    /**
     * The company id is cached on first use; the action repository uses the parent's database and
     * schedulers, and the interactor must follow the repository it wraps.
     */
    private void initialize(final IntHolder companyModule) {
      this.companyId = DoubleCheck.provider(CompanyIdFactory.create(companyModule));
      this.actionRepository = DoubleCheck.provider(CompanyRepositoryFactory.create(actionModule, appComponent.appDatabase, appComponent.schedulersProvider));
      this.actionInteractor = DoubleCheck.provider(CompanyInteractorFactory.create(actionModule, actionRepository));
    }

    /**
     * Sets the navigator holder, then a new action presenter using this subcomponent's action
     * interactor.
     */
    private ActionActivity injectActionActivity(ActionActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      ActionActivityMembersInjector.injectPresenter(instance, actionPresenter());
      return instance;
    }

    /**
     * Preference store and presenter are set after the navigator holder; the presenter reads the
     * cached company id.
     */
    private CompanyActivity injectCompanyActivity(CompanyActivity instance) {
      BaseActivityInjector.injectNavigatorHolder(instance, (NavigatorHolder) appComponent.navigatorHolder.get());
      CompanyActivityInjector.injectPrefsStore(instance, (PrefsStore) appComponent.prefsStore.get());
      CompanyActivityInjector.injectPresenter(instance, companyPresenter());
      return instance;
    }

    /**
     * The fragment gets two new presenters that both read the same cached company id.
     */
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

    /**
     * Combines the cached id and the local action interactor with the parent's schedulers, router
     * and analytics.
     */
    ActionPresenter actionPresenter() {
      return new ActionPresenter((Integer) companyId.get(), (ActionInteractor) actionInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    /**
     * Same construction as the dish and category versions, reading this subcomponent's company id.
     */
    CartInfoPresenter cartInfoPresenter() {
      return new CartInfoPresenter((CartInteractor) appComponent.cartInteractor.get(), appComponent.provideLocationInteractor(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (Integer) companyId.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    /**
     * The company interactor is scoped in the parent, so every company subcomponent uses the same
     * instance while supplying its own id.
     */
    QuaraTixPresenter quaraTixPresenter() {
      return new QuaraTixPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get(), (PrefsStore) appComponent.prefsStore.get());
    }

    CompanyInfoPresenter companyInfoPresenter() {
      return new CompanyInfoPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    CompanyPresenter companyPresenter() {
      return new CompanyPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }

    /**
     * Needs only the cached company id and the parent's shared company interactor.
     */
    CompanyReviewsPresenter companyReviewsPresenter() {
      return new CompanyReviewsPresenter((Integer) companyId.get(), (CompanyInteractor) appComponent.companyInteractor.get());
    }
  }

  // Subcomponent for the order review flow: caches two integers and a string from its argument,
  // builds a review repository and interactor over parent providers, and creates the review and
  // confirmation presenters.
  private static final class OrderReviewComponentImpl implements OrderReviewComponent {
    Provider orderId;

    Provider companyId;

    Provider companyName;

    Provider reviewRepository;

    Provider reviewInteractor;

    private final OrderReviewComponentImpl component = this;

    private final AppComponentImpl appComponent;

    OrderReviewComponentImpl(AppComponentImpl appComponentParam, FlowArgs orderReviewModule) {
      this.appComponent = appComponentParam;
      initialize(orderReviewModule);
    }

    /**
     * Each value is read from the argument on first use and cached; the repository must be
     * assigned before the interactor that wraps it.
     */
    private void initialize(final FlowArgs orderReviewModule) {
      this.orderId = DoubleCheck.provider(CityIdFactory.create(orderReviewModule));
      this.companyId = DoubleCheck.provider(UserIdFactory.create(orderReviewModule));
      this.companyName = DoubleCheck.provider(FlowKeyFactory2.create(orderReviewModule));
      this.reviewRepository = DoubleCheck.provider(FlowRepositoryFactory2.create(orderReviewModule, appComponent.edaApi, appComponent.appDatabase, appComponent.schedulersProvider, appComponent.appPreferences, appComponent.gson));
      this.reviewInteractor = DoubleCheck.provider(FlowInteractorFactory2.create(orderReviewModule, reviewRepository));
    }

    /**
     * The review activity gets only the parent's navigator holder.
     */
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
      // The interactor type is written with its full package name because the simple name
      // FlowInteractor already refers to a different imported type in this file.
      return new OrderReviewConfirmPresenter((Integer) companyId.get(), (String) companyName.get(), (interactors.FlowInteractor) reviewInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get());
    }

    OrderReviewPresenter orderReviewPresenter() {
      // Passes companyId before orderId, both unboxed from cached providers, plus the cached name,
      // the local interactor and shared parent objects.
      return new OrderReviewPresenter((Integer) companyId.get(), (Integer) orderId.get(), (String) companyName.get(), (interactors.FlowInteractor) reviewInteractor.get(), (SchedulersProvider) appComponent.schedulersProvider.get(), (Router) appComponent.router.get(), (AnalyticsManager) appComponent.analyticsManager.get());
    }
  }
}
