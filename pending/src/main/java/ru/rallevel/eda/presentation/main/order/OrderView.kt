package ru.rallevel.eda.presentation.main.order

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.Company

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderView : MvpView {

    fun resetOrder()

    fun showSelectedAddress(address: Address)

    fun showPhone(phone: String)

    fun showAddressText(addressText: String)

    fun setCommentVisible(show: Boolean)

    fun showComment(comment: String?)

    fun setProgressVisible(show: Boolean)

    fun showPaymentProviders(isPayOnline: Boolean, providers: List<*>, otherProviders: List<*>)

    fun showRecipientName(name: String)

    fun showEmail(isShow: Boolean, email: String)

    fun setLoadingVisible(show: Boolean)

    fun showError(message: String)

    fun setSubmitVisible(show: Boolean)

    fun showDeliveryPrices(deliveryPriceDataList: List<Pair<String, String>>, orderPrice: Int, company: Company,deliveryError:String, freeDeliveryAmount:Int?)

    fun showDeliveryAddress(address: Address)

}
