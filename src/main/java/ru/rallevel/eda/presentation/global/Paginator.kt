package ru.rallevel.eda.presentation.global

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Loads a list page by page (pages from 0) through [requestFactory] and tells [viewController] what to show.
 * An empty page ends the list.
 */
class Paginator<T>(
    private val requestFactory: (Int) -> Single<out List<T>>,
    private val viewController: ViewController<T>
) {

    /** What a list screen shows; each screen overrides what it has. */
    interface ViewController<T> {
        fun showEmptyProgress(show: Boolean) {}
        fun showEmptyError(show: Boolean, error: Throwable?) {}
        fun showErrorView(show: Boolean) {}
        fun showEmptyView(show: Boolean) {}
        fun showData(show: Boolean, data: List<T>) {}
        fun showErrorMessage(error: Throwable) {}
        fun showRefreshing(show: Boolean) {}
        fun showPageProgress(show: Boolean) {}
        fun showErrorFooter(show: Boolean, throwable: Throwable?) {}
        fun showRetry(show: Boolean) {}
        fun logError(error: Throwable) {}
    }

    private val firstPage = 0
    private var currentPage = firstPage - 1
    private val data = mutableListOf<T>()
    private var allLoaded = false
    private var loading = false
    private var released = false
    private var request: Disposable? = null

    /** Loads the first page again (pull to refresh, or the first load). */
    fun refresh() {
        if (released) return
        request?.dispose()
        val empty = data.isEmpty()
        if (empty) viewController.showEmptyProgress(true) else viewController.showRefreshing(true)
        viewController.showErrorView(false)
        viewController.showRetry(false)
        load(firstPage, refreshing = true, wasEmpty = empty)
    }

    /** Drops what was loaded and loads from the first page. */
    fun reset() {
        if (released) return
        request?.dispose()
        data.clear()
        currentPage = firstPage - 1
        allLoaded = false
        loading = false
        viewController.showData(false, emptyList())
        refresh()
    }

    /** Loads the next page, unless a request is running or the list has ended. */
    fun loadNewPage() {
        if (released) return
        if (data.isEmpty() && !loading) {
            refresh()
            return
        }
        if (loading || allLoaded) return
        viewController.showPageProgress(true)
        viewController.showErrorFooter(false, null)
        load(currentPage + 1, refreshing = false, wasEmpty = false)
    }

    fun release() {
        released = true
        request?.dispose()
    }

    private fun load(page: Int, refreshing: Boolean, wasEmpty: Boolean) {
        loading = true
        request = requestFactory(page).subscribe({ items ->
            loading = false
            hideProgress(refreshing, wasEmpty)
            if (refreshing) data.clear()
            currentPage = page
            allLoaded = items.isEmpty()
            data.addAll(items)
            viewController.showEmptyView(data.isEmpty())
            viewController.showData(data.isNotEmpty(), data.toList())
        }, { error ->
            loading = false
            hideProgress(refreshing, wasEmpty)
            viewController.logError(error)
            if (data.isEmpty()) {
                viewController.showEmptyError(true, error)
                viewController.showErrorView(true)
                viewController.showRetry(true)
            } else {
                viewController.showErrorMessage(error)
            }
            if (!refreshing || data.isEmpty()) viewController.showErrorFooter(true, error)
        })
    }

    private fun hideProgress(refreshing: Boolean, wasEmpty: Boolean) {
        if (!refreshing) viewController.showPageProgress(false)
        else if (wasEmpty) viewController.showEmptyProgress(false)
        else viewController.showRefreshing(false)
    }
}
