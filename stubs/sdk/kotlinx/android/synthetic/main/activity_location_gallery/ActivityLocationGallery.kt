// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_location_gallery.xml
// (kotlinx.android.synthetic.main.activity_location_gallery.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_location_gallery

import com.dranoza.dranoza.R

/**
 * In this stub each getter repeats the findViewById lookup on every access, whereas code from the
 * plugin kept found views in a cache for each Activity and Fragment until clearFindViewByIdCache
 * was called.
 */
val android.app.Activity.indicator: com.viewpagerindicator.CirclePageIndicator
    get() = findViewById(R.id.indicator)
/**
 * In this stub requireView throws IllegalStateException when the fragment has no view, while the
 * plugin's fragment lookup returned null in that case.
 */
val androidx.fragment.app.Fragment.indicator: com.viewpagerindicator.CirclePageIndicator
    get() = requireView().findViewById(R.id.indicator)
val android.app.Dialog.indicator: com.viewpagerindicator.CirclePageIndicator
    get() = findViewById(R.id.indicator)

val android.app.Activity.location: android.widget.TextView
    get() = findViewById(R.id.location)
val androidx.fragment.app.Fragment.location: android.widget.TextView
    get() = requireView().findViewById(R.id.location)
val android.app.Dialog.location: android.widget.TextView
    get() = findViewById(R.id.location)

val android.app.Activity.parent: android.widget.LinearLayout
    get() = findViewById(R.id.parent)
val androidx.fragment.app.Fragment.parent: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.parent)
val android.app.Dialog.parent: android.widget.LinearLayout
    get() = findViewById(R.id.parent)

val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)
val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.viewPager: com.dranoza.dranoza.widgets.ZoomingViewPager
    get() = findViewById(R.id.viewPager)
val androidx.fragment.app.Fragment.viewPager: com.dranoza.dranoza.widgets.ZoomingViewPager
    get() = requireView().findViewById(R.id.viewPager)
val android.app.Dialog.viewPager: com.dranoza.dranoza.widgets.ZoomingViewPager
    get() = findViewById(R.id.viewPager)

val android.app.Activity.view_pager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.view_pager)
val androidx.fragment.app.Fragment.view_pager: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.view_pager)
val android.app.Dialog.view_pager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.view_pager)
