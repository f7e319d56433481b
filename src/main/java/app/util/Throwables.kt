package app.util

/**
 * The throwable's stack trace as text, for the error log.
 */
fun Throwable.describe(): String = stackTraceToString()
