/*
 * View that receives the list of address suggestions built by AddressPresenter.searchAddresses.
 */
package ru.rallevel.eda.presentation.main.order.address

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Address

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AddressView : MvpView {

    fun showSuggestions(data: List<Address>)

}
