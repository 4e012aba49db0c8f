package paginationstate

/** Whether older history exists and whether a page of it is being loaded. */
data class PaginationState(val hasNextPage: Boolean = false, val isLoading: Boolean = false)
