/*
 * Commands that the order checkout screen receives from its presenter: address, pickup point,
 * contact fields, payment providers, delivery price and progress indicators. Moxy keeps them in a
 * view state and replays them to a recreated view.
 */
package ru.rallevel.eda.presentation.main.order

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryPriceData
import ru.rallevel.eda.entity.PayInfoProviders

/**
 * A newer call of any one method drops the older queued call of that method, so a reattached view
 * does not replay stale prices or progress flags.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderView : MvpView {

    fun resetOrder()

    fun showAddress(address: Address?)

    fun showPhone(phone: String)

    fun showPickupPointAddress(addressText: String)

    fun showDeliveryForm(show: Boolean)

    fun showComment(comment: String?)

    fun showProgress(show: Boolean)

    fun showPaymentProviders(isPayOnline: Boolean, providers: List<PayInfoProviders>, otherProviders: List<PayInfoProviders>)

    fun showName(name: String)

    fun showCardInfo(isShow: Boolean, email: String?)

    fun showDeliveryPriceLoading(show: Boolean)

    fun showMessage(message: String)

    fun showOrderProgress(show: Boolean)

    /**
     * Delivery error and free delivery amount are nullable.
     */
    fun showOrderPrice(deliveryPriceDataList: List<DeliveryPriceData>, orderPrice: Int, company: Company,deliveryError:String?, freeDeliveryAmount:Int?)

    /**
     * Separate from showAddress, which also accepts a null address.
     */
    fun showFoundAddress(address: Address)
    fun showLocationProvidersDisabled()

}
