package utils

import android.content.Context
import app.ui.util.WebPageOpener

/**
 * Opens the legal pages in the app's web view screen; the work is [WebPageOpener]'s.
 */
object LinkOpener {
    fun openBillingTerms(context: Context, title: String, url: String) =
        WebPageOpener.openWebPage(context, title, url)
}
