/*
 * Serves the given ImageView instances as pages instead of creating new ones, so each view moves
 * into the pager container on instantiateItem and leaves it on destroyItem.
 */
package com.dranoza.dranoza.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter over ready-made image views, one page each, in list order.
 */
class SimpleImagePager(private val imageViews: List<ImageView>) : PagerAdapter() {

    override fun getCount(): Int = imageViews.size

    /**
     * The page key is the view itself, so reference identity decides.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = imageViews[position]
        (imageView.parent as? ViewGroup)?.removeView(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
