package app.tooltip

import app.base.BasePresenter
import javax.inject.Inject

/**
 * Decides which button the tooltip pager shows for the selected page.
 */
class TooltipPresenter @Inject constructor() : BasePresenter<TooltipView>() {

    fun updatePage(position: Int, count: Int) {
        // The last page ends the pager; every earlier page leads on to the next one.
        if (position >= count - 1) {
            view?.showFinishButton()
        } else {
            view?.showPage(position)
        }
    }
}
