/*
 * Shows a paged tooltip in a bottom sheet, with one button that steps through the pages and then
 * closes the sheet. setupDialog inflates the layout, attaches the presenter and builds the pager
 * before setting the content view, so presenter must be assigned before the dialog is set up. Each
 * selected page is reported to presenter.updatePage, and showPage and showFinishButton relabel and
 * rewire the shared button. Dragging the sheet hidden and pressing the finish button both end in
 * dismiss().
 */
package app.tooltip

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.custom.CircleIndicator
import com.jalvivo.bettermen.presentation.custom.FlexibleHeightViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseTooltipDialog : BottomSheetDialogFragment(), TooltipView {

    private var adapter: TooltipPagerAdapter? = null

    /**
     * Must be set before setupDialog runs, because setupDialog reads it straight away and an unset
     * lateinit throws.
     */
    lateinit var presenter: TooltipPresenter

    /**
     * Assigned in setupDialog, and every findViewById lookup in this class relies on it, so those
     * methods only work after setup.
     */
    private lateinit var dialogRootView: View

    // Bottom sheet
    private val sheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // DO NOTHING
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging the sheet away ends up in the same dismiss() call as the finish button.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }
    }


    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val context = getContext()

        dialogRootView = View.inflate(context, R.layout.dialog_tooltip, null)

        // Attaching comes before setupViewPager because that call already reports page 0 to the
        // presenter.
        presenter.attachView(this)
        setupViewPager()

        dialog.setContentView(dialogRootView)

        // Setup bottom sheet collback
        val params = (dialogRootView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        // If the behavior is anything else, no callback is added and dragging the sheet away does
        // not call dismiss().
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }
    }


    // Override methods
    override fun showPage(position: Int) {
        val btn = dialogRootView.findViewById<TextView>(ViewIds.tooltipButton)!!
        btn.setText(R.string.tooltip_btn_next)
        // position is captured per call, so a button set up for page 0 moves the pager to page 1.
        btn.setOnClickListener { view ->
            onNextPageClick(position, view)
        }
    }

    override fun showFinishButton() {
        val btn = dialogRootView.findViewById<TextView>(ViewIds.tooltipButton)!!
        btn.setText(R.string.btn_got_it)
        btn.setOnClickListener { view ->
            onCloseClick(view)
        }
    }


    // User input
    private fun onCloseClick(btn: View) {
        dismiss()
    }

    private fun onNextPageClick(position: Int, btn: View) {
        dialogRootView.findViewById<FlexibleHeightViewPager>(ViewIds.viewPager)!!.currentItem = position + 1
    }


    // Setup
    private fun setupViewPager() {
        val pages: List<TooltipViewModel> = getTooltipItems()
        adapter = TooltipPagerAdapter(requireContext(), pages)

        dialogRootView.findViewById<FlexibleHeightViewPager>(ViewIds.viewPager)!!.apply {
            adapter = this@BaseTooltipDialog.adapter
            // Keeps every page alive at once, so 4 items give a limit of 4.
            offscreenPageLimit = adapter?.count ?: 0

        }

        dialogRootView.findViewById<CircleIndicator>(ViewIds.circleIndicator)!!
            .setViewPager(dialogRootView.findViewById<FlexibleHeightViewPager>(ViewIds.viewPager))
        // Lets the indicator redraw its dots if the adapter's data changes later.
        adapter?.registerDataSetObserver(dialogRootView.findViewById<CircleIndicator>(ViewIds.circleIndicator)!!.dataSetObserver)

        // The page listener is added only afterwards, so page 0 is reported here by hand. An empty
        // list sends no update.
        if ((adapter?.count ?: 0) > 0)
            presenter.updatePage(0, adapter?.count ?: 0)

        dialogRootView.findViewById<FlexibleHeightViewPager>(ViewIds.viewPager)!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                presenter.updatePage(position, adapter?.count ?: 0)
            }
        })
    }

    /**
     * Supplies the pages and is called once during each dialog setup.
     */
    protected abstract fun getTooltipItems(): List<TooltipViewModel>

    companion object
}
