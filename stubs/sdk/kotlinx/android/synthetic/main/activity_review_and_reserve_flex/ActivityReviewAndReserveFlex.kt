// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_review_and_reserve_flex.xml
// (kotlinx.android.synthetic.main.activity_review_and_reserve_flex.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_review_and_reserve_flex

import com.dranoza.dranoza.R

/**
 * Exposes each view id of the review-and-reserve layout as an extension property on Activity,
 * Fragment and Dialog, and every read calls findViewById afresh. The Kotlin Android Extensions
 * plugin keeps the views it finds for an Activity or Fragment in a per-instance cache. These
 * properties cache nothing, so reading one inside a loop or a frequently called bind method
 * searches the view tree each time. Keep the result in a local when that cost matters.
 */
val android.app.Activity.airport_instructions: android.widget.TextView
    get() = findViewById(R.id.airport_instructions)
/**
 * Fragment lookups go through requireView(), which throws IllegalStateException whenever the
 * fragment has no view, that is before onCreateView returns or after onDestroyView. The plugin's
 * fragment properties read getView() instead and yield null in that window. Code that tolerated a
 * null from such a property now crashes in that window.
 */
val androidx.fragment.app.Fragment.airport_instructions: android.widget.TextView
    get() = requireView().findViewById(R.id.airport_instructions)
val android.app.Dialog.airport_instructions: android.widget.TextView
    get() = findViewById(R.id.airport_instructions)

val android.app.Activity.airport_rule_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.airport_rule_group)
val androidx.fragment.app.Fragment.airport_rule_group: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.airport_rule_group)
val android.app.Dialog.airport_rule_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.airport_rule_group)

val android.app.Activity.airport_rule_separator: android.view.View
    get() = findViewById(R.id.airport_rule_separator)
val androidx.fragment.app.Fragment.airport_rule_separator: android.view.View
    get() = requireView().findViewById(R.id.airport_rule_separator)
val android.app.Dialog.airport_rule_separator: android.view.View
    get() = findViewById(R.id.airport_rule_separator)

val android.app.Activity.check: android.widget.ImageView
    get() = findViewById(R.id.check)
val androidx.fragment.app.Fragment.check: android.widget.ImageView
    get() = requireView().findViewById(R.id.check)
val android.app.Dialog.check: android.widget.ImageView
    get() = findViewById(R.id.check)

val android.app.Activity.checkbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.checkbox)
val androidx.fragment.app.Fragment.checkbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById(R.id.checkbox)
val android.app.Dialog.checkbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.checkbox)

val android.app.Activity.checked: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.checked)
val androidx.fragment.app.Fragment.checked: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.checked)
val android.app.Dialog.checked: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.checked)

val android.app.Activity.confirm_reservation_button: android.widget.Button
    get() = findViewById(R.id.confirm_reservation_button)
val androidx.fragment.app.Fragment.confirm_reservation_button: android.widget.Button
    get() = requireView().findViewById(R.id.confirm_reservation_button)
val android.app.Dialog.confirm_reservation_button: android.widget.Button
    get() = findViewById(R.id.confirm_reservation_button)

val android.app.Activity.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)
val androidx.fragment.app.Fragment.container: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.container)
val android.app.Dialog.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

val android.app.Activity.cost: com.dranoza.sharedui.components.TwoLineItem
    get() = findViewById(R.id.cost)
val androidx.fragment.app.Fragment.cost: com.dranoza.sharedui.components.TwoLineItem
    get() = requireView().findViewById(R.id.cost)
val android.app.Dialog.cost: com.dranoza.sharedui.components.TwoLineItem
    get() = findViewById(R.id.cost)

val android.app.Activity.damage_footer: android.widget.TextView
    get() = findViewById(R.id.damage_footer)
val androidx.fragment.app.Fragment.damage_footer: android.widget.TextView
    get() = requireView().findViewById(R.id.damage_footer)
val android.app.Dialog.damage_footer: android.widget.TextView
    get() = findViewById(R.id.damage_footer)

val android.app.Activity.damage_protection_checkbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.damage_protection_checkbox)
val androidx.fragment.app.Fragment.damage_protection_checkbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById(R.id.damage_protection_checkbox)
val android.app.Dialog.damage_protection_checkbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.damage_protection_checkbox)

val android.app.Activity.damage_protection_divider: android.view.View
    get() = findViewById(R.id.damage_protection_divider)
val androidx.fragment.app.Fragment.damage_protection_divider: android.view.View
    get() = requireView().findViewById(R.id.damage_protection_divider)
val android.app.Dialog.damage_protection_divider: android.view.View
    get() = findViewById(R.id.damage_protection_divider)

val android.app.Activity.damage_protection_flex_info: android.widget.TextView
    get() = findViewById(R.id.damage_protection_flex_info)
val androidx.fragment.app.Fragment.damage_protection_flex_info: android.widget.TextView
    get() = requireView().findViewById(R.id.damage_protection_flex_info)
val android.app.Dialog.damage_protection_flex_info: android.widget.TextView
    get() = findViewById(R.id.damage_protection_flex_info)

val android.app.Activity.damage_protection_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.damage_protection_group)
val androidx.fragment.app.Fragment.damage_protection_group: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.damage_protection_group)
val android.app.Dialog.damage_protection_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.damage_protection_group)

val android.app.Activity.damage_protection_header: android.widget.TextView
    get() = findViewById(R.id.damage_protection_header)
val androidx.fragment.app.Fragment.damage_protection_header: android.widget.TextView
    get() = requireView().findViewById(R.id.damage_protection_header)
val android.app.Dialog.damage_protection_header: android.widget.TextView
    get() = findViewById(R.id.damage_protection_header)

val android.app.Activity.damage_protection_icon: android.widget.ImageView
    get() = findViewById(R.id.damage_protection_icon)
val androidx.fragment.app.Fragment.damage_protection_icon: android.widget.ImageView
    get() = requireView().findViewById(R.id.damage_protection_icon)
val android.app.Dialog.damage_protection_icon: android.widget.ImageView
    get() = findViewById(R.id.damage_protection_icon)

val android.app.Activity.damage_protection_option: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.damage_protection_option)
val androidx.fragment.app.Fragment.damage_protection_option: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.damage_protection_option)
val android.app.Dialog.damage_protection_option: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.damage_protection_option)

val android.app.Activity.damage_protection_rate: android.widget.TextView
    get() = findViewById(R.id.damage_protection_rate)
val androidx.fragment.app.Fragment.damage_protection_rate: android.widget.TextView
    get() = requireView().findViewById(R.id.damage_protection_rate)
val android.app.Dialog.damage_protection_rate: android.widget.TextView
    get() = findViewById(R.id.damage_protection_rate)

val android.app.Activity.damage_protection_title: android.widget.TextView
    get() = findViewById(R.id.damage_protection_title)
val androidx.fragment.app.Fragment.damage_protection_title: android.widget.TextView
    get() = requireView().findViewById(R.id.damage_protection_title)
val android.app.Dialog.damage_protection_title: android.widget.TextView
    get() = findViewById(R.id.damage_protection_title)

val android.app.Activity.date: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.date)
val androidx.fragment.app.Fragment.date: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.date)
val android.app.Dialog.date: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.date)

val android.app.Activity.disclaimer_footer: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.disclaimer_footer)
val androidx.fragment.app.Fragment.disclaimer_footer: com.dranoza.sharedui.components.LinkTextView
    get() = requireView().findViewById(R.id.disclaimer_footer)
val android.app.Dialog.disclaimer_footer: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.disclaimer_footer)

val android.app.Activity.discount_icon: android.widget.ImageView
    get() = findViewById(R.id.discount_icon)
val androidx.fragment.app.Fragment.discount_icon: android.widget.ImageView
    get() = requireView().findViewById(R.id.discount_icon)
val android.app.Dialog.discount_icon: android.widget.ImageView
    get() = findViewById(R.id.discount_icon)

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

val android.app.Activity.drop_off_location: android.widget.TextView
    get() = findViewById(R.id.drop_off_location)
val androidx.fragment.app.Fragment.drop_off_location: android.widget.TextView
    get() = requireView().findViewById(R.id.drop_off_location)
val android.app.Dialog.drop_off_location: android.widget.TextView
    get() = findViewById(R.id.drop_off_location)

val android.app.Activity.features_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.features_group)
val androidx.fragment.app.Fragment.features_group: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.features_group)
val android.app.Dialog.features_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.features_group)

val android.app.Activity.features_separator: android.view.View
    get() = findViewById(R.id.features_separator)
val androidx.fragment.app.Fragment.features_separator: android.view.View
    get() = requireView().findViewById(R.id.features_separator)
val android.app.Dialog.features_separator: android.view.View
    get() = findViewById(R.id.features_separator)

val android.app.Activity.flex_location_map: android.widget.FrameLayout
    get() = findViewById(R.id.flex_location_map)
val androidx.fragment.app.Fragment.flex_location_map: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.flex_location_map)
val android.app.Dialog.flex_location_map: android.widget.FrameLayout
    get() = findViewById(R.id.flex_location_map)

val android.app.Activity.flex_review_and_reserve_bottom_bar: androidx.cardview.widget.CardView
    get() = findViewById(R.id.flex_review_and_reserve_bottom_bar)
val androidx.fragment.app.Fragment.flex_review_and_reserve_bottom_bar: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.flex_review_and_reserve_bottom_bar)
val android.app.Dialog.flex_review_and_reserve_bottom_bar: androidx.cardview.widget.CardView
    get() = findViewById(R.id.flex_review_and_reserve_bottom_bar)

val android.app.Activity.flex_trip_info: android.widget.LinearLayout
    get() = findViewById(R.id.flex_trip_info)
val androidx.fragment.app.Fragment.flex_trip_info: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.flex_trip_info)
val android.app.Dialog.flex_trip_info: android.widget.LinearLayout
    get() = findViewById(R.id.flex_trip_info)

val android.app.Activity.guideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline)
val androidx.fragment.app.Fragment.guideline: androidx.constraintlayout.widget.Guideline
    get() = requireView().findViewById(R.id.guideline)
val android.app.Dialog.guideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline)

val android.app.Activity.header_separator: android.view.View
    get() = findViewById(R.id.header_separator)
val androidx.fragment.app.Fragment.header_separator: android.view.View
    get() = requireView().findViewById(R.id.header_separator)
val android.app.Dialog.header_separator: android.view.View
    get() = findViewById(R.id.header_separator)

val android.app.Activity.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)
val androidx.fragment.app.Fragment.indicator: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.indicator)
val android.app.Dialog.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)

val android.app.Activity.loadingIndicator: android.widget.FrameLayout
    get() = findViewById(R.id.loadingIndicator)
val androidx.fragment.app.Fragment.loadingIndicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loadingIndicator)
val android.app.Dialog.loadingIndicator: android.widget.FrameLayout
    get() = findViewById(R.id.loadingIndicator)

val android.app.Activity.map: android.widget.FrameLayout
    get() = findViewById(R.id.map)
val androidx.fragment.app.Fragment.map: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.map)
val android.app.Dialog.map: android.widget.FrameLayout
    get() = findViewById(R.id.map)

val android.app.Activity.memo_separator: android.view.View
    get() = findViewById(R.id.memo_separator)
val androidx.fragment.app.Fragment.memo_separator: android.view.View
    get() = requireView().findViewById(R.id.memo_separator)
val android.app.Dialog.memo_separator: android.view.View
    get() = findViewById(R.id.memo_separator)

val android.app.Activity.memo_text_entry: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.memo_text_entry)
val androidx.fragment.app.Fragment.memo_text_entry: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.memo_text_entry)
val android.app.Dialog.memo_text_entry: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.memo_text_entry)

val android.app.Activity.minute_rate_and_estimate: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.minute_rate_and_estimate)
val androidx.fragment.app.Fragment.minute_rate_and_estimate: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.minute_rate_and_estimate)
val android.app.Dialog.minute_rate_and_estimate: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.minute_rate_and_estimate)

val android.app.Activity.payment: com.dranoza.sharedui.components.PaymentTwoLineItem
    get() = findViewById(R.id.payment)
val androidx.fragment.app.Fragment.payment: com.dranoza.sharedui.components.PaymentTwoLineItem
    get() = requireView().findViewById(R.id.payment)
val android.app.Dialog.payment: com.dranoza.sharedui.components.PaymentTwoLineItem
    get() = findViewById(R.id.payment)

val android.app.Activity.payment_separator: android.view.View
    get() = findViewById(R.id.payment_separator)
val androidx.fragment.app.Fragment.payment_separator: android.view.View
    get() = requireView().findViewById(R.id.payment_separator)
val android.app.Dialog.payment_separator: android.view.View
    get() = findViewById(R.id.payment_separator)

val android.app.Activity.per_minute_rate: android.widget.TextView
    get() = findViewById(R.id.per_minute_rate)
val androidx.fragment.app.Fragment.per_minute_rate: android.widget.TextView
    get() = requireView().findViewById(R.id.per_minute_rate)
val android.app.Dialog.per_minute_rate: android.widget.TextView
    get() = findViewById(R.id.per_minute_rate)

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

val android.app.Activity.rate: android.widget.TextView
    get() = findViewById(R.id.rate)
val androidx.fragment.app.Fragment.rate: android.widget.TextView
    get() = requireView().findViewById(R.id.rate)
val android.app.Dialog.rate: android.widget.TextView
    get() = findViewById(R.id.rate)

val android.app.Activity.result: android.widget.TextView
    get() = findViewById(R.id.result)
val androidx.fragment.app.Fragment.result: android.widget.TextView
    get() = requireView().findViewById(R.id.result)
val android.app.Dialog.result: android.widget.TextView
    get() = findViewById(R.id.result)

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

val android.app.Activity.trip_cost_estimate_header: android.widget.TextView
    get() = findViewById(R.id.trip_cost_estimate_header)
val androidx.fragment.app.Fragment.trip_cost_estimate_header: android.widget.TextView
    get() = requireView().findViewById(R.id.trip_cost_estimate_header)
val android.app.Dialog.trip_cost_estimate_header: android.widget.TextView
    get() = findViewById(R.id.trip_cost_estimate_header)

val android.app.Activity.trip_cost_header_text: android.widget.TextView
    get() = findViewById(R.id.trip_cost_header_text)
val androidx.fragment.app.Fragment.trip_cost_header_text: android.widget.TextView
    get() = requireView().findViewById(R.id.trip_cost_header_text)
val android.app.Dialog.trip_cost_header_text: android.widget.TextView
    get() = findViewById(R.id.trip_cost_header_text)

val android.app.Activity.vehicle_details_toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.vehicle_details_toolbar)
val androidx.fragment.app.Fragment.vehicle_details_toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.vehicle_details_toolbar)
val android.app.Dialog.vehicle_details_toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.vehicle_details_toolbar)

val android.app.Activity.vehicle_features_view: com.dranoza.dranoza.ui.book.VehicleFeaturesView
    get() = findViewById(R.id.vehicle_features_view)
val androidx.fragment.app.Fragment.vehicle_features_view: com.dranoza.dranoza.ui.book.VehicleFeaturesView
    get() = requireView().findViewById(R.id.vehicle_features_view)
val android.app.Dialog.vehicle_features_view: com.dranoza.dranoza.ui.book.VehicleFeaturesView
    get() = findViewById(R.id.vehicle_features_view)

val android.app.Activity.vehicle_image: android.widget.ImageView
    get() = findViewById(R.id.vehicle_image)
val androidx.fragment.app.Fragment.vehicle_image: android.widget.ImageView
    get() = requireView().findViewById(R.id.vehicle_image)
val android.app.Dialog.vehicle_image: android.widget.ImageView
    get() = findViewById(R.id.vehicle_image)

val android.app.Activity.vehicle_make_and_model: android.widget.TextView
    get() = findViewById(R.id.vehicle_make_and_model)
val androidx.fragment.app.Fragment.vehicle_make_and_model: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle_make_and_model)
val android.app.Dialog.vehicle_make_and_model: android.widget.TextView
    get() = findViewById(R.id.vehicle_make_and_model)

val android.app.Activity.vehicle_name_and_plate: android.widget.TextView
    get() = findViewById(R.id.vehicle_name_and_plate)
val androidx.fragment.app.Fragment.vehicle_name_and_plate: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle_name_and_plate)
val android.app.Dialog.vehicle_name_and_plate: android.widget.TextView
    get() = findViewById(R.id.vehicle_name_and_plate)

val android.app.Activity.vehicle_separator: android.view.View
    get() = findViewById(R.id.vehicle_separator)
val androidx.fragment.app.Fragment.vehicle_separator: android.view.View
    get() = requireView().findViewById(R.id.vehicle_separator)
val android.app.Dialog.vehicle_separator: android.view.View
    get() = findViewById(R.id.vehicle_separator)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.view_trip_estimate_link: android.widget.TextView
    get() = findViewById(R.id.view_trip_estimate_link)
val androidx.fragment.app.Fragment.view_trip_estimate_link: android.widget.TextView
    get() = requireView().findViewById(R.id.view_trip_estimate_link)
val android.app.Dialog.view_trip_estimate_link: android.widget.TextView
    get() = findViewById(R.id.view_trip_estimate_link)

val android.app.Activity.warning: android.widget.TextView
    get() = findViewById(R.id.warning)
val androidx.fragment.app.Fragment.warning: android.widget.TextView
    get() = requireView().findViewById(R.id.warning)
val android.app.Dialog.warning: android.widget.TextView
    get() = findViewById(R.id.warning)

val android.app.Activity.zipzone_parking_rules: android.widget.TextView
    get() = findViewById(R.id.zipzone_parking_rules)
val androidx.fragment.app.Fragment.zipzone_parking_rules: android.widget.TextView
    get() = requireView().findViewById(R.id.zipzone_parking_rules)
val android.app.Dialog.zipzone_parking_rules: android.widget.TextView
    get() = findViewById(R.id.zipzone_parking_rules)
