/*
 * Supplies one page per TooltipViewModel. instantiateItem builds and attaches a page and returns
 * its root view as the page key. isViewFromObject compares that key by identity, and destroyItem
 * detaches it again.
 */
package app.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.TooltipItemBinding

/**
 * Pages of the tooltip dialog, one item_tooltip per TooltipViewModel.
 */
class TooltipPagerAdapter(private val context: Context, private val items: List<TooltipViewModel>) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * This identity check holds only because instantiateItem returns the page root itself as the
     * key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = TooltipItemBinding.inflate(LayoutInflater.from(context))
        val item = items[position]
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
