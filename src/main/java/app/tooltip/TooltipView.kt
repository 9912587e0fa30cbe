package app.tooltip

/**
 * View side of the tooltip pager: a "next" button on every page but the last, a finish button on
 * the last.
 */
interface TooltipView {
    fun showPage(position: Int)

    fun showFinishButton()
}
