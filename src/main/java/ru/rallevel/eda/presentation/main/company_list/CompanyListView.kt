/*
 * Declares the commands a company list screen takes from its presenter: progress, refresh and
 * empty-state flags, the chosen address and delivery option, map markers, messages, list reset and
 * scrolling, and error prompts. Under AddToEndSingleStrategy, a new call of a command removes that
 * command's earlier queued call. A view that attaches again then replays only the latest call of
 * each command.
 */
package ru.rallevel.eda.presentation.main.company_list

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CompanyListView : MvpView {

    fun showSelectedAddress(address: Address?)

    fun showMapProgress(show: Boolean)

    fun showCompaniesOnMap(show: Boolean, data: List<Any>, coordinates: HashMap<String, Double>)

    fun showMessage(message: String)

    fun showLoading(show: Boolean)

    fun showCurrentAddress(address: Address)

    fun showRefreshing(show: Boolean)

    fun showDeliveryOption(deliveryOption: DeliveryOption, locationIsKnown: Boolean)

    fun openCompanyLink(companyName: String, link: String)

    fun showEmptyState(show: Boolean)

    fun resetList()

    fun scrollToPosition(position: Int)

    fun showError()

    fun showLocationProvidersDisabled()
}
