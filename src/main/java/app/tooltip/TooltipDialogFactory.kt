package app.tooltip

import app.main.presenter.ProfileTooltipFragment

/**
 * Builds the tooltip sheet shown under a given tag. "weight_tracking" is the profile's
 * weight-tracking tooltips.
 */
object TooltipDialogFactory {

    @JvmStatic
    fun create(tag: String): BaseTooltipDialog = when (tag) {
        "weight_tracking" -> ProfileTooltipFragment()
        else -> throw IllegalArgumentException("No tooltip dialog for $tag")
    }
}
