/*
 * Drives the screen shown after a review is sent. On first attach it loads the company by
 * companyId and passes its name to the view, only logging a failure. Going back leaves the current
 * flow when flowKey is "my_order_info_flow", and otherwise makes "main_flow" the new root.
 */
package ru.rallevel.eda.presentation.order_review

import interactors.FlowInteractor
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class OrderReviewConfirmPresenter(
	private val companyId: Int,
	private val flowKey: String,
	private val interactor: FlowInteractor,
	private val schedulersProvider: SchedulersProvider,
	private val router: Router
) : BasePresenter<OrderReviewConfirmView>() {


	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		interactor
			.loadCompany(companyId)
			.observeOn(schedulersProvider.mainScheduler())
			.subscribe({
				viewState.showCompanyName(it.name)
			}, {
				ErrorLogger.log(it)
			})
			.addDisposable()
	}

	fun navigateBack() {
		if (flowKey == "my_order_info_flow") {
			router.exitFlow()
		} else {
			router.newRootFlow("main_flow")
		}
	}

}
