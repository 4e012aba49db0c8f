package logging

/** Logs the error through [ErrorLogger]. */
fun Throwable.logError() = ErrorLogger.log(this)
