// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_gallery.xml
// (kotlinx.android.synthetic.main.activity_gallery.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_gallery

import com.dranoza.dranoza.R

/**
 * In this stub every getter calls findViewById again on each read, unlike the Kotlin Android
 * Extensions plugin, which cached the views it found for each Activity and Fragment.
 */
val android.app.Activity.gallery: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.gallery)
val androidx.fragment.app.Fragment.gallery: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.gallery)
val android.app.Dialog.gallery: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.gallery)

val android.app.Activity.image: android.widget.ImageView
    get() = findViewById(R.id.image)
val androidx.fragment.app.Fragment.image: android.widget.ImageView
    get() = requireView().findViewById(R.id.image)
val android.app.Dialog.image: android.widget.ImageView
    get() = findViewById(R.id.image)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.title: android.widget.TextView
    get() = findViewById(R.id.title)
val androidx.fragment.app.Fragment.title: android.widget.TextView
    get() = requireView().findViewById(R.id.title)
val android.app.Dialog.title: android.widget.TextView
    get() = findViewById(R.id.title)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)
