package app.ui.util

import android.content.Context
import util.UiUtils

// Opens a page in the app's web view screen, under the title given.
object WebPageOpener {
    @JvmStatic
    fun openWebPage(context: Context, title: String, url: String) = UiUtils.openWeb(context, title, url)
}
