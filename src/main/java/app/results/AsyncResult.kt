package app.results

/** The result of an asynchronous operation, as a LiveData value. */
sealed class AsyncResult {
    object Loading : AsyncResult()
    data class Success(val data: Any?) : AsyncResult()
    data class Error(val message: String) : AsyncResult()
}
