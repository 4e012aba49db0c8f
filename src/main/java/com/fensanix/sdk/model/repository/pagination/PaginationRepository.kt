/*
 * Declares paging over a PaginationState: flag a next page, load it, or reset.
 */
package com.fensanix.sdk.model.repository.pagination

import paginationstate.PaginationState

interface PaginationRepository {
    fun clear()
    fun getState(): PaginationState
    fun setHasNextPage(hasNextPage: Boolean)
    fun loadNextPage()
    fun reset()
}
