/*
 * Owns the application's root Dagger component and caches the feature subcomponents built from it,
 * with one slot per screen type plus a map of dish components keyed by flow key. The root
 * component is built once in the constructor. Each create method fills its slot on first use and
 * afterwards returns the cached instance, while the matching clear method empties the slot so that
 * the next create builds a new one. Getters only read the slots and return null until the matching
 * create has run, or after a clear. The payment component is the exception: it is rebuilt on every
 * create call.
 */
package app.di.main;

import app.di.AppDatabaseFactory;
import app.di.ApiModule;
import app.di.AppModule;
import app.di.FlowArgs;
import app.di.FlowModule;
import app.di.IntHolder;
import app.di.IntPair;
import app.di.LinkInfo;
import app.di.ProfileModule;
import app.di.ProfileModule2;
import app.di.RetryCountModule;
import app.di.ServerConfig;
import app.di.AuthParams;

import app.orders.view.DebugPrefs;

import prefs.AppPreferences;

import android.content.Context;

import java.util.HashMap;

import di.DaggerAppComponent;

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

import kotlin.jvm.internal.Intrinsics;

public final class AppComponent2 {
   private final AppComponent appComponent;
   /**
    * Debug base URL and token are read once from DebugPrefs in the constructor; later changes to
    * those prefs do not reach the ApiModule that is already built.
    */
   private final String debugBaseUrl;
   private final String debugToken;
   private CategoryComponent categoryComponent;
   private CompanyComponent companyComponent;
   /**
    * Values can be null: clearDishComponent stores null under the key instead of removing it, so a
    * key may be present with no component.
    */
   private HashMap<String, DishComponent> dishComponents;
   private MapViewerComponent mapViewerComponent;
   private MyOrderInfoComponent myOrderInfoComponent;
   private OrderComponent orderComponent;
   private OrderReviewComponent orderReviewComponent;
   private PaymentComponent paymentComponent;
   private PhoneConfirmComponent phoneConfirmComponent;
   private WebViewerComponent webViewerComponent;

   public AppComponent2(Context context, DebugPrefs debugPrefs, AppPreferences prefs) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(debugPrefs, "debugPrefs");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      String baseUrl = debugPrefs.getBaseUrl();
      this.debugBaseUrl = baseUrl;
      String token = debugPrefs.getToken();
      this.debugToken = token;
      this.dishComponents = new HashMap<String,DishComponent>();
      // Wires AppModule and AppDatabaseFactory to the context, and ApiModule to the debug URL,
      // token and prefs. This happens exactly once, so every subcomponent shares this one graph.
      this.appComponent = DaggerAppComponent.builder().appModule(new AppModule(context)).apiModule(new ApiModule(this.debugBaseUrl, token, prefs)).appDatabaseFactory(new AppDatabaseFactory(context)).build();
   }

   public final OrderReviewComponent createOrderReviewComponent(int orderId, int companyId, String flowKey) {
      Intrinsics.checkNotNullParameter(flowKey, "flowKey");
      // The cached instance is returned as is even when orderId, companyId or flowKey differ from
      // the call that built it, so clearOrderReviewComponent must run first to get a component for
      // new arguments. For example, create(1, 7, "a") followed by create(2, 7, "a") returns the
      // component built for order 1 both times.
      if (this.orderReviewComponent == null) {
         this.orderReviewComponent = this.appComponent.createOrderReviewComponent(new FlowArgs(orderId, companyId, flowKey));
      }

      OrderReviewComponent component = this.orderReviewComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   // Always builds a new payment component and remembers the latest one.
   public final PaymentComponent createPaymentComponent(String paymentUrl, int orderId) {
      Intrinsics.checkNotNullParameter(paymentUrl, "paymentUrl");
      PaymentComponent component = this.appComponent.createPaymentComponent(new ServerConfig(paymentUrl, orderId));
      this.paymentComponent = component;
      Intrinsics.checkNotNull(component);
      return component;
   }

   public final PhoneConfirmComponent createPhoneConfirmComponent(String phone, String flowKey) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(flowKey, "flowKey");
      // Same first-call caching: a later call with another phone number returns the component
      // built for the first one until clearPhoneConfirmComponent runs.
      if (this.phoneConfirmComponent == null) {
         this.phoneConfirmComponent = this.appComponent.createPhoneConfirmComponent(new AuthParams(phone, flowKey));
      }

      PhoneConfirmComponent component = this.phoneConfirmComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   public final WebViewerComponent createWebViewerComponent(String title, String url) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      if (this.webViewerComponent == null) {
         this.webViewerComponent = this.appComponent.createWebViewerComponent(new LinkInfo(title, url));
      }

      WebViewerComponent component = this.webViewerComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   public final void clearCategoryComponent() {
      this.categoryComponent = null;
   }

   public final void clearCompanyComponent() {
      this.companyComponent = null;
   }

   public final void clearDishComponent(String flowKey) {
      Intrinsics.checkNotNullParameter(flowKey, "flowKey");
      // Putting null keeps the key in the map; createDishComponent treats a null value like a
      // missing key and builds a new component.
      this.dishComponents.put(flowKey, null);
   }

   public final void clearMapViewerComponent() {
      this.mapViewerComponent = null;
   }

   public final void clearMyOrderInfoComponent() {
      this.myOrderInfoComponent = null;
   }

   public final void clearOrderComponent() {
      this.orderComponent = null;
   }

   public final void clearOrderReviewComponent() {
      this.orderReviewComponent = null;
   }

   /**
    * Clears both slots together, so the next createOrderComponent also builds a new order
    * component.
    */
   public final void clearPaymentAndOrderComponents() {
      this.paymentComponent = null;
      this.orderComponent = null;
   }

   public final void clearPhoneConfirmComponent() {
      this.phoneConfirmComponent = null;
   }

   public final void clearWebViewerComponent() {
      this.webViewerComponent = null;
   }

   public final AppComponent getAppComponent() {
      return this.appComponent;
   }

   public final CategoryComponent getCategoryComponent() {
      return this.categoryComponent;
   }

   public final CompanyComponent getCompanyComponent() {
      return this.companyComponent;
   }

   /**
    * Returns the live map, not a copy; writes through it change what createDishComponent finds.
    */
   public final HashMap<String, DishComponent> getDishComponents() {
      return this.dishComponents;
   }

   public final MapViewerComponent getMapViewerComponent() {
      return this.mapViewerComponent;
   }

   public final OrderComponent getOrderComponent() {
      return this.orderComponent;
   }

   public final OrderReviewComponent getOrderReviewComponent() {
      return this.orderReviewComponent;
   }

   public final PaymentComponent getPaymentComponent() {
      return this.paymentComponent;
   }

   public final PhoneConfirmComponent getPhoneConfirmComponent() {
      return this.phoneConfirmComponent;
   }

   public final WebViewerComponent getWebViewerComponent() {
      return this.webViewerComponent;
   }

   /**
    * As with the other cached slots, companyId and categoryId only matter on the call that fills
    * the slot.
    */
   public final CategoryComponent createCategoryComponent(int companyId, int categoryId) {
      if (this.categoryComponent == null) {
         this.categoryComponent = this.appComponent.createCategoryComponent(new IntPair(companyId, categoryId));
      }

      CategoryComponent component = this.categoryComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   public final CompanyComponent createCompanyComponent(int companyId) {
      if (this.companyComponent == null) {
         this.companyComponent = this.appComponent.createCompanyComponent(new IntHolder(companyId));
      }

      CompanyComponent component = this.companyComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   // Dish components are kept per flow key.
   public final DishComponent createDishComponent(int companyId, int dishId, String flowKey) {
      Intrinsics.checkNotNullParameter(flowKey, "flowKey");
      // Only this flow key's slot is checked, so several flows can hold separate dish components
      // at once; flow keys "x" and "y" get two components.
      if (this.dishComponents.get(flowKey) == null) {
         HashMap<String, DishComponent> components = this.dishComponents;
         DishComponent component = this.appComponent.createDishComponent(new FlowModule(companyId, dishId, flowKey));
         components.put(flowKey, component);
      }

      // Read back from the map, so the returned value is whatever is stored under the key, whether
      // it was just built or cached.
      Object dishComponent = this.dishComponents.get(flowKey);
      Intrinsics.checkNotNull(dishComponent);
      return (DishComponent)dishComponent;
   }

   public final MapViewerComponent createMapViewerComponent(String address) {
      if (this.mapViewerComponent == null) {
         this.mapViewerComponent = this.appComponent.createMapViewerComponent(new ProfileModule(address));
      }

      MapViewerComponent component = this.mapViewerComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   public final MyOrderInfoComponent createMyOrderInfoComponent(int orderId) {
      if (this.myOrderInfoComponent == null) {
         this.myOrderInfoComponent = this.appComponent.createMyOrderInfoComponent(new RetryCountModule(orderId));
      }

      MyOrderInfoComponent component = this.myOrderInfoComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }

   /**
    * Takes no arguments; the component is built with a new ProfileModule2 only when the slot is
    * empty.
    */
   public final OrderComponent createOrderComponent() {
      if (this.orderComponent == null) {
         this.orderComponent = this.appComponent.createOrderComponent(new ProfileModule2());
      }

      OrderComponent component = this.orderComponent;
      Intrinsics.checkNotNull(component);
      return component;
   }
}
