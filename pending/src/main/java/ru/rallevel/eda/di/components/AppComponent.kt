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

import dialogs.BaseDialog

import app.adapters.CartItemDelegate
import app.adapters.ItemDelegate
import app.adapters.RecommendationAdapter

import holders.BaseViewHolder

import dagger.Component

import delegates.DelegateFour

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
    fun injectMainActivity(activity: MainActivity)
    fun injectDialog(dialog: BaseDialog)
    fun injectAdapterDelegate(adapterDelegate: ItemDelegate)
    fun injectAdapterDelegateTwo(adapterDelegate: RecommendationAdapter)
    fun injectViewHolder(viewHolder: BaseViewHolder)
    fun injectMyOrdersAdapterDelegate(adapterDelegate: MyOrdersAdapterDelegate)
    fun injectAdapterDelegateThree(adapterDelegate: CartItemDelegate)
    fun injectProfileFragment(fragment: ProfileFragment)
    fun injectCartViewHolder(viewHolder: CartOrderInfoView)
    fun injectAdapterDelegateFour(adapterDelegate: DelegateFour)
    fun injectSearchActivity(activity: SearchActivity)
    fun injectCallService(service: CallService)
    fun createCategoryComponent(module: IntPair): CategoryComponent
    fun injectCartActivity(activity: CartActivity)
    fun injectMyAddressesActivity(activity: MyAddressesActivity)
    fun injectCompanyListFragment(fragment: CompanyListFragment)
    fun injectMyAddressesFragment(fragment: MyAddressesFragment)
    fun injectCartFragment(fragment: CartFragment)
    fun injectSupportChatActivity(activity: SupportChatActivity)
    fun injectMyOrdersFragment(fragment: MyOrdersFragment)
    fun injectSupportChatFragment(fragment: SupportChatFragment)
    fun injectFirebaseTokenService(service: FirebaseTokenService)
    fun injectEdaFirebaseMessagingService(service: EdaFirebaseMessagingService)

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
