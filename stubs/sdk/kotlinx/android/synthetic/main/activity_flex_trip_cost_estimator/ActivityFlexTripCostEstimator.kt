// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_flex_trip_cost_estimator.xml
// (kotlinx.android.synthetic.main.activity_flex_trip_cost_estimator.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_flex_trip_cost_estimator

import com.dranoza.dranoza.R

/**
 * The view is looked up anew on each access, while the plugin kept a per-Activity cache keyed by
 * id, so repeated reads cost a hierarchy search each time in this stub.
 */
val android.app.Activity.action: android.widget.TextView
    get() = findViewById(R.id.action)
/**
 * requireView() makes this throw IllegalStateException when the fragment has no view yet or any
 * more; the plugin's accessor used getView() and returned null instead.
 */
val androidx.fragment.app.Fragment.action: android.widget.TextView
    get() = requireView().findViewById(R.id.action)
/**
 * With a non-null declared type, a dialog that has not set its content, or whose layout lacks this
 * id, throws NullPointerException here; the plugin's platform-typed property passed null to the
 * caller.
 */
val android.app.Dialog.action: android.widget.TextView
    get() = findViewById(R.id.action)

val android.app.Activity.check: android.widget.ImageView
    get() = findViewById(R.id.check)
val androidx.fragment.app.Fragment.check: android.widget.ImageView
    get() = requireView().findViewById(R.id.check)
val android.app.Dialog.check: android.widget.ImageView
    get() = findViewById(R.id.check)

val android.app.Activity.clear_text_button: android.widget.ImageButton
    get() = findViewById(R.id.clear_text_button)
val androidx.fragment.app.Fragment.clear_text_button: android.widget.ImageButton
    get() = requireView().findViewById(R.id.clear_text_button)
val android.app.Dialog.clear_text_button: android.widget.ImageButton
    get() = findViewById(R.id.clear_text_button)

val android.app.Activity.details: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.details)
val androidx.fragment.app.Fragment.details: com.dranoza.sharedui.components.LinkTextView
    get() = requireView().findViewById(R.id.details)
val android.app.Dialog.details: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.details)

val android.app.Activity.dot_connector: android.view.View
    get() = findViewById(R.id.dot_connector)
val androidx.fragment.app.Fragment.dot_connector: android.view.View
    get() = requireView().findViewById(R.id.dot_connector)
val android.app.Dialog.dot_connector: android.view.View
    get() = findViewById(R.id.dot_connector)

val android.app.Activity.drop_off_flex_dot: android.widget.ImageView
    get() = findViewById(R.id.drop_off_flex_dot)
val androidx.fragment.app.Fragment.drop_off_flex_dot: android.widget.ImageView
    get() = requireView().findViewById(R.id.drop_off_flex_dot)
val android.app.Dialog.drop_off_flex_dot: android.widget.ImageView
    get() = findViewById(R.id.drop_off_flex_dot)

val android.app.Activity.drop_off_location: android.widget.EditText
    get() = findViewById(R.id.drop_off_location)
val androidx.fragment.app.Fragment.drop_off_location: android.widget.EditText
    get() = requireView().findViewById(R.id.drop_off_location)
val android.app.Dialog.drop_off_location: android.widget.EditText
    get() = findViewById(R.id.drop_off_location)

val android.app.Activity.duration_cost: android.widget.TextView
    get() = findViewById(R.id.duration_cost)
val androidx.fragment.app.Fragment.duration_cost: android.widget.TextView
    get() = requireView().findViewById(R.id.duration_cost)
val android.app.Dialog.duration_cost: android.widget.TextView
    get() = findViewById(R.id.duration_cost)

val android.app.Activity.duration_title: android.widget.TextView
    get() = findViewById(R.id.duration_title)
val androidx.fragment.app.Fragment.duration_title: android.widget.TextView
    get() = requireView().findViewById(R.id.duration_title)
val android.app.Dialog.duration_title: android.widget.TextView
    get() = findViewById(R.id.duration_title)

val android.app.Activity.duration_value: android.widget.TextView
    get() = findViewById(R.id.duration_value)
val androidx.fragment.app.Fragment.duration_value: android.widget.TextView
    get() = requireView().findViewById(R.id.duration_value)
val android.app.Dialog.duration_value: android.widget.TextView
    get() = findViewById(R.id.duration_value)

val android.app.Activity.estimator_scrollview: android.widget.ScrollView
    get() = findViewById(R.id.estimator_scrollview)
val androidx.fragment.app.Fragment.estimator_scrollview: android.widget.ScrollView
    get() = requireView().findViewById(R.id.estimator_scrollview)
val android.app.Dialog.estimator_scrollview: android.widget.ScrollView
    get() = findViewById(R.id.estimator_scrollview)

val android.app.Activity.flex_estimate_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.flex_estimate_layout)
val androidx.fragment.app.Fragment.flex_estimate_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.flex_estimate_layout)
val android.app.Dialog.flex_estimate_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.flex_estimate_layout)

val android.app.Activity.flex_trip_cost_estimate_appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.flex_trip_cost_estimate_appbar)
val androidx.fragment.app.Fragment.flex_trip_cost_estimate_appbar: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById(R.id.flex_trip_cost_estimate_appbar)
val android.app.Dialog.flex_trip_cost_estimate_appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.flex_trip_cost_estimate_appbar)

val android.app.Activity.info: android.widget.ImageView
    get() = findViewById(R.id.info)
val androidx.fragment.app.Fragment.info: android.widget.ImageView
    get() = requireView().findViewById(R.id.info)
val android.app.Dialog.info: android.widget.ImageView
    get() = findViewById(R.id.info)

val android.app.Activity.invalid_zone_box: android.widget.LinearLayout
    get() = findViewById(R.id.invalid_zone_box)
val androidx.fragment.app.Fragment.invalid_zone_box: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.invalid_zone_box)
val android.app.Dialog.invalid_zone_box: android.widget.LinearLayout
    get() = findViewById(R.id.invalid_zone_box)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.location_box_separator: android.view.View
    get() = findViewById(R.id.location_box_separator)
val androidx.fragment.app.Fragment.location_box_separator: android.view.View
    get() = requireView().findViewById(R.id.location_box_separator)
val android.app.Dialog.location_box_separator: android.view.View
    get() = findViewById(R.id.location_box_separator)

val android.app.Activity.locations_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.locations_list)
/**
 * No fragment cache is kept or cleared in this stub; the plugin's fragment cache was dropped in
 * onDestroyView, while here every access reads the fragment's current view.
 */
val androidx.fragment.app.Fragment.locations_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.locations_list)
val android.app.Dialog.locations_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.locations_list)

val android.app.Activity.low_warning_text: android.widget.TextView
    get() = findViewById(R.id.low_warning_text)
val androidx.fragment.app.Fragment.low_warning_text: android.widget.TextView
    get() = requireView().findViewById(R.id.low_warning_text)
val android.app.Dialog.low_warning_text: android.widget.TextView
    get() = findViewById(R.id.low_warning_text)

val android.app.Activity.map_layout: android.widget.LinearLayout
    get() = findViewById(R.id.map_layout)
val androidx.fragment.app.Fragment.map_layout: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.map_layout)
val android.app.Dialog.map_layout: android.widget.LinearLayout
    get() = findViewById(R.id.map_layout)

val android.app.Activity.map_root_layout: android.widget.LinearLayout
    get() = findViewById(R.id.map_root_layout)
val androidx.fragment.app.Fragment.map_root_layout: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.map_root_layout)
val android.app.Dialog.map_root_layout: android.widget.LinearLayout
    get() = findViewById(R.id.map_root_layout)

val android.app.Activity.pick_up_flex_dot: android.widget.ImageView
    get() = findViewById(R.id.pick_up_flex_dot)
val androidx.fragment.app.Fragment.pick_up_flex_dot: android.widget.ImageView
    get() = requireView().findViewById(R.id.pick_up_flex_dot)
val android.app.Dialog.pick_up_flex_dot: android.widget.ImageView
    get() = findViewById(R.id.pick_up_flex_dot)

val android.app.Activity.pick_up_location: android.widget.TextView
    get() = findViewById(R.id.pick_up_location)
val androidx.fragment.app.Fragment.pick_up_location: android.widget.TextView
    get() = requireView().findViewById(R.id.pick_up_location)
val android.app.Dialog.pick_up_location: android.widget.TextView
    get() = findViewById(R.id.pick_up_location)

val android.app.Activity.result: android.widget.TextView
    get() = findViewById(R.id.result)
val androidx.fragment.app.Fragment.result: android.widget.TextView
    get() = requireView().findViewById(R.id.result)
val android.app.Dialog.result: android.widget.TextView
    get() = findViewById(R.id.result)

val android.app.Activity.route_not_found_layout: android.widget.LinearLayout
    get() = findViewById(R.id.route_not_found_layout)
val androidx.fragment.app.Fragment.route_not_found_layout: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.route_not_found_layout)
val android.app.Dialog.route_not_found_layout: android.widget.LinearLayout
    get() = findViewById(R.id.route_not_found_layout)

val android.app.Activity.set_button_container: android.widget.FrameLayout
    get() = findViewById(R.id.set_button_container)
val androidx.fragment.app.Fragment.set_button_container: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.set_button_container)
val android.app.Dialog.set_button_container: android.widget.FrameLayout
    get() = findViewById(R.id.set_button_container)

val android.app.Activity.set_destination_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.set_destination_button)
/**
 * Calling this from code that runs before setContentView throws NullPointerException in this stub,
 * where the plugin's property would have returned null for the caller to check.
 */
val androidx.fragment.app.Fragment.set_destination_button: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.set_destination_button)
val android.app.Dialog.set_destination_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.set_destination_button)

val android.app.Activity.title: android.widget.TextView
    get() = findViewById(R.id.title)
val androidx.fragment.app.Fragment.title: android.widget.TextView
    get() = requireView().findViewById(R.id.title)
val android.app.Dialog.title: android.widget.TextView
    get() = findViewById(R.id.title)

val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)
val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val android.app.Activity.total: android.widget.TextView
    get() = findViewById(R.id.total)
val androidx.fragment.app.Fragment.total: android.widget.TextView
    get() = requireView().findViewById(R.id.total)
val android.app.Dialog.total: android.widget.TextView
    get() = findViewById(R.id.total)

val android.app.Activity.total_label: android.widget.TextView
    get() = findViewById(R.id.total_label)
val androidx.fragment.app.Fragment.total_label: android.widget.TextView
    get() = requireView().findViewById(R.id.total_label)
val android.app.Dialog.total_label: android.widget.TextView
    get() = findViewById(R.id.total_label)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.warning: android.widget.TextView
    get() = findViewById(R.id.warning)
/**
 * The fragment getter fails with IllegalStateException, not a null result as with the plugin, if
 * it runs after onDestroyView, for instance from a callback that outlives the fragment's view.
 */
val androidx.fragment.app.Fragment.warning: android.widget.TextView
    get() = requireView().findViewById(R.id.warning)
val android.app.Dialog.warning: android.widget.TextView
    get() = findViewById(R.id.warning)

val android.app.Activity.warning_zone_box: android.widget.LinearLayout
    get() = findViewById(R.id.warning_zone_box)
val androidx.fragment.app.Fragment.warning_zone_box: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.warning_zone_box)
val android.app.Dialog.warning_zone_box: android.widget.LinearLayout
    get() = findViewById(R.id.warning_zone_box)
