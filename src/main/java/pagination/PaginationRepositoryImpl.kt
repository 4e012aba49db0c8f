package pagination

import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import paginationstate.PaginationState
import javax.inject.Inject

/** Paging of older history: a page is asked for with [loadNextPage] and ends when the page arrives. */
class PaginationRepositoryImpl @Inject constructor(
    schedulers: Schedulers
) : StateHolder<PaginationState>(schedulers, "Pagination", PaginationState()), PaginationRepository {

    override fun clear() = reset()

    override fun getState(): PaginationState = currentState()

    override fun setHasNextPage(hasNextPage: Boolean) = updateStateInDispatchingThread {
        map { PaginationState(hasNextPage = hasNextPage, isLoading = false) }
    }

    override fun loadNextPage() = updateStateInDispatchingThread {
        filter { it.hasNextPage && !it.isLoading }
        map { it.copy(isLoading = true) }
    }

    override fun reset() = updateStateInDispatchingThread { map { PaginationState() } }
}
