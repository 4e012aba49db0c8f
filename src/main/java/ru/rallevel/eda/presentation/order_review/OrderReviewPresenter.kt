/*
 * Runs the order review screen: on first attach it loads the company, the rating levels and any
 * existing review, and restores a saved rating with its tags and comment. selectRating switches
 * level and rebuilds an unselected tag list, and submitReview checks the rating and any required
 * reason before sending and opening the confirm screen. Closing either exits or marks the review
 * closed and resets to "main_flow", depending on flowKey. orderRatings, selectedRating and
 * selectedTags are shared between these methods.
 */
package ru.rallevel.eda.presentation.order_review

import interactors.FlowInteractor
import app.adapters.CheckoutItem
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.OrderRating
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.ui.order_review.OrderReviewConfirmFragment

@InjectViewState
class OrderReviewPresenter(
	private val companyId: Int,
	private val orderId: Int,
	private val flowKey: String,
	private val interactor: FlowInteractor,
	private val schedulersProvider: SchedulersProvider,
	private val router: Router,
	private val analyticsManager: AnalyticsManager
) : BasePresenter<OrderReviewView>() {

	private var company: Company? = null
	/**
	 * Index i holds rating level i+1; being lateinit, selectRating before the load succeeds
	 * throws.
	 */
	private lateinit var orderRatings: List<OrderRating>
	/**
	 * 0 means no rating chosen, and submitReview refuses anything below 1.
	 */
	private var selectedRating: Int = 0
	/**
	 * Tag items for the current level, mutated in place; submitReview sends the ids of those with
	 * isSelected set.
	 */
	private val selectedTags = ArrayList<CheckoutItem.TagItem>()

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		viewState.showTags(false, emptyList())

		interactor
			.loadReviewData(companyId, orderId)
			.observeOn(schedulersProvider.mainScheduler())
			.doOnSubscribe { viewState.showLoading(true) }
			.doAfterTerminate { viewState.showLoading(false) }
			.subscribe({ (company, orderRatings, reviewList) ->
				this.company = company
				this.orderRatings = orderRatings

				viewState.showCompanyName(company.name)

				// A stored rate of 0 counts as no review, so nothing is restored; a rate of 4
				// reads orderRatings[3].
				if (reviewList.isNotEmpty() && reviewList.first().rate != 0) {
					val review = reviewList.first()
					val rating = orderRatings[review.rate - 1]
					selectedRating = review.rate
					viewState.showRatingDetails(review.rate, rating.title, rating.desc)
					selectedTags.clear()
					selectedTags += rating.tags.map { CheckoutItem.TagItem(it, false) }

					// Saved tag ids that match no tag of this level are skipped by find.
					review.tagIds.forEach { tagId ->
						selectedTags.find { it.tag.id == tagId }?.isSelected = true
					}
					viewState.showTags(false, selectedTags)
					viewState.showComment(review.comment)
				}
			}, {
				ErrorLogger.log(it)
				router.exit()
				viewState.showError("Что-то пошло не так")
			})
			.addDisposable()
	}

	fun onCloseClicked() {
		analyticsManager.reportEvent("clickReviewClose")
		if (flowKey == "my_order_info_flow") {
			router.exit()
		} else {
			interactor.closeReview(orderId, false)
				.observeOn(schedulersProvider.mainScheduler())
				.subscribe(
					{
						router.newRootFlow("main_flow")
					},
					{
						ErrorLogger.log(it)
						viewState.showError("Что-то пошло не так")
					})
				.addDisposable()
		}
	}

	/**
	 * Expects 1..orderRatings.size; choosing a level discards every earlier tag selection.
	 */
	fun selectRating(rating: Int) {
		selectedRating = rating
		val ratingItem = orderRatings[rating - 1]

		viewState.showRatingDetails(rating, ratingItem.title, ratingItem.desc)

		selectedTags.clear()
		selectedTags += ratingItem.tags.map {
			CheckoutItem.TagItem(
				it,
				false
			)
		}
		viewState.showTags(false, selectedTags)
	}

	fun submitReview(text: String) {
		if (selectedRating < 1) {
			viewState.showError("Поставьте оценку")
			return
		}

		// If the level needs a reason and none is selected, the tags are redrawn with the error
		// flag and nothing is sent.
		if (selectedRating > 0 && orderRatings[selectedRating - 1].tagRequired) {
			if (selectedTags.none { it.isSelected }) {
				viewState.showTags(true, selectedTags)
				viewState.showError("Необходимо выбрать причину")
				return
			}
		}

		val tagIds = selectedTags
			.filter { it.isSelected }
			.map { it.tag.id }

		interactor
			.submitReview(companyId, orderId, text, selectedRating, tagIds)
			.observeOn(schedulersProvider.mainScheduler())
			.doOnSubscribe { viewState.showLoading(true) }
			.doAfterTerminate { viewState.showLoading(false) }
			.subscribe({

				analyticsManager.reportEvent("clickReviewDone")


				router.navigateTo(
					OrderReviewConfirmFragment()
				)
			}, {
				ErrorLogger.log(it)
				// Only server errors carrying a message reach the user; other failures are just
				// logged.
				if (it is ServerError && it.msg != null) {
					viewState.showError(it.msg)
				}
			})
			.addDisposable()
	}

	fun goToMainFlow() {
		router.newRootFlow("main_flow")
	}

}
