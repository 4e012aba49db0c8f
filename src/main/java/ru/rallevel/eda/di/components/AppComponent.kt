/*
 * Root Dagger graph of the app, scoped @Singleton so that each instance keeps one copy of every
 * singleton-scoped binding. Activities, fragments, adapter delegates, a dialog, a view and
 * services pass themselves to an inject overload, which fills their injected members from this
 * graph. Each create method builds a child subcomponent around the module argument it receives.
 * The child can use this graph's bindings and adds its own scoped ones, so a screen's objects live
 * as long as the subcomponent that screen holds.
 */
package ru.rallevel.eda.di.components

import app.di.AuthParams
import app.di.FlowArgs
import app.di.FlowModule
import app.di.IntHolder
import app.di.IntPair
import app.di.LinkInfo
import app.di.ProfileModule
import app.di.ProfileModule2
import app.di.RetryCountModule
import app.di.ServerConfig

import app.dialogs.RateAppDialog

import app.adapters.CartItemDelegate
import app.adapters.ItemDelegate
import app.adapters.RecommendationAdapter

import dagger.Component

import app.orderlist.OrderListAdapter

import javax.inject.Singleton

import ru.rallevel.eda.model.data.service.CallService
import ru.rallevel.eda.model.data.service.EdaFirebaseMessagingService
import ru.rallevel.eda.model.data.service.FirebaseTokenService
import ru.rallevel.eda.ui.main.MainActivity
import ru.rallevel.eda.ui.main.cart.CartActivity
import ru.rallevel.eda.ui.main.cart.CartFragment
import ru.rallevel.eda.ui.main.cart.CartOrderInfoView
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment
import ru.rallevel.eda.ui.main.my_orders.MyOrdersAdapterDelegate
import ru.rallevel.eda.ui.main.my_orders.MyOrdersFragment
import ru.rallevel.eda.ui.main.profile.ProfileFragment
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesActivity
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesFragment
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatActivity
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatFragment
import ru.rallevel.eda.ui.search.SearchActivity

@Singleton
@Component
interface AppComponent {
    /**
     * Dagger picks an overload by the argument's static type and fills only the members declared
     * in that type and its supertypes. A subclass with injected fields of its own therefore needs
     * its own overload.
     */
    fun inject(activity: MainActivity)
    fun inject(dialog: RateAppDialog)
    fun inject(adapterDelegate: ItemDelegate)
    fun inject(adapterDelegate: RecommendationAdapter)
    fun inject(adapterDelegate: MyOrdersAdapterDelegate)
    fun inject(adapterDelegate: CartItemDelegate)
    fun inject(fragment: ProfileFragment)
    fun inject(viewHolder: CartOrderInfoView)
    fun inject(adapterDelegate: OrderListAdapter)
    fun inject(activity: SearchActivity)
    fun inject(service: CallService)
    /**
     * Each call returns a new CategoryComponent, so scoped objects are shared only by targets
     * injected through the same returned instance.
     */
    fun createCategoryComponent(module: IntPair): CategoryComponent
    fun inject(activity: CartActivity)
    fun inject(activity: MyAddressesActivity)
    fun inject(fragment: CompanyListFragment)
    fun inject(fragment: MyAddressesFragment)
    fun inject(fragment: CartFragment)
    fun inject(activity: SupportChatActivity)
    fun inject(fragment: MyOrdersFragment)
    fun inject(fragment: SupportChatFragment)
    fun inject(service: FirebaseTokenService)
    fun inject(service: EdaFirebaseMessagingService)

    /**
     * Each of these calls builds a new child component with its own scoped instances, created
     * around the given module object, in the same way as createCategoryComponent.
     */
    fun createCompanyComponent(module: IntHolder): CompanyComponent
    fun createDishComponent(module: FlowModule): DishComponent
    fun createMapViewerComponent(module: ProfileModule): MapViewerComponent
    fun createPhoneConfirmComponent(module: AuthParams): PhoneConfirmComponent
    fun createMyOrderInfoComponent(module: RetryCountModule): MyOrderInfoComponent
    fun createWebViewerComponent(module: LinkInfo): WebViewerComponent
    fun createOrderComponent(module: ProfileModule2): OrderComponent
    fun createPaymentComponent(module: ServerConfig): PaymentComponent
    fun createOrderReviewComponent(module: FlowArgs): OrderReviewComponent
}
