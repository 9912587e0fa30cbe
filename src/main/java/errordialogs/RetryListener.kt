package errordialogs

/**
 * Implemented by the screen that shows an error dialog; the dialog's retry button calls it.
 */
interface RetryListener {
    fun onRetry()
}
