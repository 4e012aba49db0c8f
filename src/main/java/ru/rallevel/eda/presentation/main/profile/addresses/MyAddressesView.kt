/*
 * View contract with a single command; AddToEndSingleStrategy keeps only the latest showAddresses
 * call to replay to a reattached view.
 */
package ru.rallevel.eda.presentation.main.profile.addresses

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Address

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyAddressesView : MvpView {

    fun showAddresses(addresses: List<Address>)
}
