package app.results

/**
 * Runs the handlers given for a result: [whenSuccess] with the data of a success, [whenError] with
 * the message of an error; nothing while loading. Handlers run when [dispatch] is called.
 */
class ResultChain private constructor(private val result: AsyncResult) {
    private var onSuccess: ((Any?) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null

    fun whenSuccess(handler: (Any?) -> Unit): ResultChain = apply { onSuccess = handler }

    fun whenError(handler: (String) -> Unit): ResultChain = apply { onError = handler }

    fun dispatch() {
        when (result) {
            is AsyncResult.Success -> onSuccess?.invoke(result.data)
            is AsyncResult.Error -> onError?.invoke(result.message)
            AsyncResult.Loading -> Unit
        }
    }

    class Builder internal constructor() {
        fun chain(result: AsyncResult): ResultChain = ResultChain(result)
    }

    companion object {
        @JvmField
        val builder = Builder()
    }
}
