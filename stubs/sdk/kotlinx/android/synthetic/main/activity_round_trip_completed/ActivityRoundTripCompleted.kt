// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_round_trip_completed.xml
// (kotlinx.android.synthetic.main.activity_round_trip_completed.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_round_trip_completed

import com.dranoza.dranoza.R

/**
 * Exposes each view id of the trip-completed layout as an extension property on Activity, Fragment
 * and Dialog. Every read runs a fresh findViewById, with none of the per-instance view cache that
 * the Kotlin Android Extensions plugin keeps.
 */
val android.app.Activity.motion_layout: androidx.constraintlayout.motion.widget.MotionLayout
    get() = findViewById(R.id.motion_layout)
/**
 * Unlike the plugin, which yields null here, the Fragment variant throws through requireView()
 * when the fragment's view does not exist.
 */
val androidx.fragment.app.Fragment.motion_layout: androidx.constraintlayout.motion.widget.MotionLayout
    get() = requireView().findViewById(R.id.motion_layout)
val android.app.Dialog.motion_layout: androidx.constraintlayout.motion.widget.MotionLayout
    get() = findViewById(R.id.motion_layout)

val android.app.Activity.rating_flex_box_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rating_flex_box_recycler_view)
val androidx.fragment.app.Fragment.rating_flex_box_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rating_flex_box_recycler_view)
val android.app.Dialog.rating_flex_box_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rating_flex_box_recycler_view)

val android.app.Activity.rating_header_text: android.widget.TextView
    get() = findViewById(R.id.rating_header_text)
val androidx.fragment.app.Fragment.rating_header_text: android.widget.TextView
    get() = requireView().findViewById(R.id.rating_header_text)
val android.app.Dialog.rating_header_text: android.widget.TextView
    get() = findViewById(R.id.rating_header_text)

val android.app.Activity.rt_rating_bar: androidx.appcompat.widget.AppCompatRatingBar
    get() = findViewById(R.id.rt_rating_bar)
val androidx.fragment.app.Fragment.rt_rating_bar: androidx.appcompat.widget.AppCompatRatingBar
    get() = requireView().findViewById(R.id.rt_rating_bar)
val android.app.Dialog.rt_rating_bar: androidx.appcompat.widget.AppCompatRatingBar
    get() = findViewById(R.id.rt_rating_bar)

val android.app.Activity.separator_view: android.view.View
    get() = findViewById(R.id.separator_view)
val androidx.fragment.app.Fragment.separator_view: android.view.View
    get() = requireView().findViewById(R.id.separator_view)
val android.app.Dialog.separator_view: android.view.View
    get() = findViewById(R.id.separator_view)

val android.app.Activity.success_circle: android.widget.ImageView
    get() = findViewById(R.id.success_circle)
val androidx.fragment.app.Fragment.success_circle: android.widget.ImageView
    get() = requireView().findViewById(R.id.success_circle)
val android.app.Dialog.success_circle: android.widget.ImageView
    get() = findViewById(R.id.success_circle)

val android.app.Activity.title_info: android.widget.TextView
    get() = findViewById(R.id.title_info)
val androidx.fragment.app.Fragment.title_info: android.widget.TextView
    get() = requireView().findViewById(R.id.title_info)
val android.app.Dialog.title_info: android.widget.TextView
    get() = findViewById(R.id.title_info)

val android.app.Activity.trip_complete_title: android.widget.TextView
    get() = findViewById(R.id.trip_complete_title)
val androidx.fragment.app.Fragment.trip_complete_title: android.widget.TextView
    get() = requireView().findViewById(R.id.trip_complete_title)
val android.app.Dialog.trip_complete_title: android.widget.TextView
    get() = findViewById(R.id.trip_complete_title)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.view_trip_details_button: android.widget.Button
    get() = findViewById(R.id.view_trip_details_button)
val androidx.fragment.app.Fragment.view_trip_details_button: android.widget.Button
    get() = requireView().findViewById(R.id.view_trip_details_button)
val android.app.Dialog.view_trip_details_button: android.widget.Button
    get() = findViewById(R.id.view_trip_details_button)
