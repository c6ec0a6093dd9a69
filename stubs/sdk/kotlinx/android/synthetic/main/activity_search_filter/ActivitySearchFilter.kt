// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_search_filter.xml
// (kotlinx.android.synthetic.main.activity_search_filter.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_search_filter

import com.dranoza.dranoza.R

/**
 * Exposes each view id of the search-filter layout as an extension property on Activity, Fragment
 * and Dialog, and every read calls findViewById anew. The Kotlin Android Extensions plugin caches
 * found views per Activity or Fragment, but nothing is cached here. Repeated reads, for example of
 * the checkboxes or the slider inside listeners, each search the view tree again.
 */
val android.app.Activity.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)
/**
 * Fragment properties call requireView(), so reading them before onCreateView returns or after
 * onDestroyView throws IllegalStateException. The plugin's fragment properties return null in that
 * case because they read getView().
 */
val androidx.fragment.app.Fragment.appbar: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById(R.id.appbar)
val android.app.Dialog.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)

val android.app.Activity.check: android.widget.ImageView
    get() = findViewById(R.id.check)
val androidx.fragment.app.Fragment.check: android.widget.ImageView
    get() = requireView().findViewById(R.id.check)
val android.app.Dialog.check: android.widget.ImageView
    get() = findViewById(R.id.check)

val android.app.Activity.clear_all_filters_button: android.widget.TextView
    get() = findViewById(R.id.clear_all_filters_button)
val androidx.fragment.app.Fragment.clear_all_filters_button: android.widget.TextView
    get() = requireView().findViewById(R.id.clear_all_filters_button)
val android.app.Dialog.clear_all_filters_button: android.widget.TextView
    get() = findViewById(R.id.clear_all_filters_button)

val android.app.Activity.click_interceptor_mask: android.view.View
    get() = findViewById(R.id.click_interceptor_mask)
val androidx.fragment.app.Fragment.click_interceptor_mask: android.view.View
    get() = requireView().findViewById(R.id.click_interceptor_mask)
val android.app.Dialog.click_interceptor_mask: android.view.View
    get() = findViewById(R.id.click_interceptor_mask)

val android.app.Activity.end: android.widget.Button
    get() = findViewById(R.id.end)
val androidx.fragment.app.Fragment.end: android.widget.Button
    get() = requireView().findViewById(R.id.end)
val android.app.Dialog.end: android.widget.Button
    get() = findViewById(R.id.end)

val android.app.Activity.end_selector: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.end_selector)
val androidx.fragment.app.Fragment.end_selector: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = requireView().findViewById(R.id.end_selector)
val android.app.Dialog.end_selector: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.end_selector)

val android.app.Activity.filter_checkbox_area: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.filter_checkbox_area)
val androidx.fragment.app.Fragment.filter_checkbox_area: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.filter_checkbox_area)
val android.app.Dialog.filter_checkbox_area: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.filter_checkbox_area)

val android.app.Activity.flex_checkbox_divider_one: android.view.View
    get() = findViewById(R.id.flex_checkbox_divider_one)
val androidx.fragment.app.Fragment.flex_checkbox_divider_one: android.view.View
    get() = requireView().findViewById(R.id.flex_checkbox_divider_one)
val android.app.Dialog.flex_checkbox_divider_one: android.view.View
    get() = findViewById(R.id.flex_checkbox_divider_one)

val android.app.Activity.flex_checkbox_divider_two: android.view.View
    get() = findViewById(R.id.flex_checkbox_divider_two)
val androidx.fragment.app.Fragment.flex_checkbox_divider_two: android.view.View
    get() = requireView().findViewById(R.id.flex_checkbox_divider_two)
val android.app.Dialog.flex_checkbox_divider_two: android.view.View
    get() = findViewById(R.id.flex_checkbox_divider_two)

val android.app.Activity.flex_filter_disclosure_arrow: android.widget.ImageView
    get() = findViewById(R.id.flex_filter_disclosure_arrow)
val androidx.fragment.app.Fragment.flex_filter_disclosure_arrow: android.widget.ImageView
    get() = requireView().findViewById(R.id.flex_filter_disclosure_arrow)
val android.app.Dialog.flex_filter_disclosure_arrow: android.widget.ImageView
    get() = findViewById(R.id.flex_filter_disclosure_arrow)

val android.app.Activity.flex_filter_header: android.view.View
    get() = findViewById(R.id.flex_filter_header)
val androidx.fragment.app.Fragment.flex_filter_header: android.view.View
    get() = requireView().findViewById(R.id.flex_filter_header)
val android.app.Dialog.flex_filter_header: android.view.View
    get() = findViewById(R.id.flex_filter_header)

val android.app.Activity.flex_filters: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.flex_filters)
val androidx.fragment.app.Fragment.flex_filters: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.flex_filters)
val android.app.Dialog.flex_filters: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.flex_filters)

val android.app.Activity.flex_fuel_charge_title: android.widget.TextView
    get() = findViewById(R.id.flex_fuel_charge_title)
val androidx.fragment.app.Fragment.flex_fuel_charge_title: android.widget.TextView
    get() = requireView().findViewById(R.id.flex_fuel_charge_title)
val android.app.Dialog.flex_fuel_charge_title: android.widget.TextView
    get() = findViewById(R.id.flex_fuel_charge_title)

val android.app.Activity.flex_fuel_charge_value: android.widget.TextView
    get() = findViewById(R.id.flex_fuel_charge_value)
val androidx.fragment.app.Fragment.flex_fuel_charge_value: android.widget.TextView
    get() = requireView().findViewById(R.id.flex_fuel_charge_value)
val android.app.Dialog.flex_fuel_charge_value: android.widget.TextView
    get() = findViewById(R.id.flex_fuel_charge_value)

val android.app.Activity.flex_fuel_slider: com.google.android.material.slider.RangeSlider
    get() = findViewById(R.id.flex_fuel_slider)
val androidx.fragment.app.Fragment.flex_fuel_slider: com.google.android.material.slider.RangeSlider
    get() = requireView().findViewById(R.id.flex_fuel_slider)
val android.app.Dialog.flex_fuel_slider: com.google.android.material.slider.RangeSlider
    get() = findViewById(R.id.flex_fuel_slider)

val android.app.Activity.flex_transmission_checkbox_auto_electric: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.flex_transmission_checkbox_auto_electric)
val androidx.fragment.app.Fragment.flex_transmission_checkbox_auto_electric: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById(R.id.flex_transmission_checkbox_auto_electric)
val android.app.Dialog.flex_transmission_checkbox_auto_electric: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.flex_transmission_checkbox_auto_electric)

val android.app.Activity.flex_transmission_checkbox_auto_fuel: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.flex_transmission_checkbox_auto_fuel)
val androidx.fragment.app.Fragment.flex_transmission_checkbox_auto_fuel: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById(R.id.flex_transmission_checkbox_auto_fuel)
val android.app.Dialog.flex_transmission_checkbox_auto_fuel: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.flex_transmission_checkbox_auto_fuel)

val android.app.Activity.flex_transmission_checkbox_manual_fuel: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.flex_transmission_checkbox_manual_fuel)
val androidx.fragment.app.Fragment.flex_transmission_checkbox_manual_fuel: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById(R.id.flex_transmission_checkbox_manual_fuel)
val android.app.Dialog.flex_transmission_checkbox_manual_fuel: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById(R.id.flex_transmission_checkbox_manual_fuel)

val android.app.Activity.flex_transmission_group_text: android.widget.TextView
    get() = findViewById(R.id.flex_transmission_group_text)
val androidx.fragment.app.Fragment.flex_transmission_group_text: android.widget.TextView
    get() = requireView().findViewById(R.id.flex_transmission_group_text)
val android.app.Dialog.flex_transmission_group_text: android.widget.TextView
    get() = findViewById(R.id.flex_transmission_group_text)

val android.app.Activity.flex_transmission_types_text: android.widget.TextView
    get() = findViewById(R.id.flex_transmission_types_text)
val androidx.fragment.app.Fragment.flex_transmission_types_text: android.widget.TextView
    get() = requireView().findViewById(R.id.flex_transmission_types_text)
val android.app.Dialog.flex_transmission_types_text: android.widget.TextView
    get() = findViewById(R.id.flex_transmission_types_text)

val android.app.Activity.horizontal_divider: android.view.View
    get() = findViewById(R.id.horizontal_divider)
val androidx.fragment.app.Fragment.horizontal_divider: android.view.View
    get() = requireView().findViewById(R.id.horizontal_divider)
val android.app.Dialog.horizontal_divider: android.view.View
    get() = findViewById(R.id.horizontal_divider)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.location: android.widget.TextView
    get() = findViewById(R.id.location)
val androidx.fragment.app.Fragment.location: android.widget.TextView
    get() = requireView().findViewById(R.id.location)
val android.app.Dialog.location: android.widget.TextView
    get() = findViewById(R.id.location)

val android.app.Activity.location_text: android.widget.EditText
    get() = findViewById(R.id.location_text)
val androidx.fragment.app.Fragment.location_text: android.widget.EditText
    get() = requireView().findViewById(R.id.location_text)
val android.app.Dialog.location_text: android.widget.EditText
    get() = findViewById(R.id.location_text)

val android.app.Activity.picker_bottom_sheet: android.widget.FrameLayout
    get() = findViewById(R.id.picker_bottom_sheet)
val androidx.fragment.app.Fragment.picker_bottom_sheet: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.picker_bottom_sheet)
val android.app.Dialog.picker_bottom_sheet: android.widget.FrameLayout
    get() = findViewById(R.id.picker_bottom_sheet)

val android.app.Activity.result: android.widget.TextView
    get() = findViewById(R.id.result)
val androidx.fragment.app.Fragment.result: android.widget.TextView
    get() = requireView().findViewById(R.id.result)
val android.app.Dialog.result: android.widget.TextView
    get() = findViewById(R.id.result)

val android.app.Activity.round_trip_bottom_separator: android.view.View
    get() = findViewById(R.id.round_trip_bottom_separator)
val androidx.fragment.app.Fragment.round_trip_bottom_separator: android.view.View
    get() = requireView().findViewById(R.id.round_trip_bottom_separator)
val android.app.Dialog.round_trip_bottom_separator: android.view.View
    get() = findViewById(R.id.round_trip_bottom_separator)

val android.app.Activity.round_trip_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.round_trip_group)
val androidx.fragment.app.Fragment.round_trip_group: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.round_trip_group)
val android.app.Dialog.round_trip_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.round_trip_group)

val android.app.Activity.search_button: android.widget.Button
    get() = findViewById(R.id.search_button)
val androidx.fragment.app.Fragment.search_button: android.widget.Button
    get() = requireView().findViewById(R.id.search_button)
val android.app.Dialog.search_button: android.widget.Button
    get() = findViewById(R.id.search_button)

val android.app.Activity.search_icon: android.widget.ImageView
    get() = findViewById(R.id.search_icon)
val androidx.fragment.app.Fragment.search_icon: android.widget.ImageView
    get() = requireView().findViewById(R.id.search_icon)
val android.app.Dialog.search_icon: android.widget.ImageView
    get() = findViewById(R.id.search_icon)

val android.app.Activity.search_location_box: android.view.View
    get() = findViewById(R.id.search_location_box)
val androidx.fragment.app.Fragment.search_location_box: android.view.View
    get() = requireView().findViewById(R.id.search_location_box)
val android.app.Dialog.search_location_box: android.view.View
    get() = findViewById(R.id.search_location_box)

val android.app.Activity.search_times_picker: com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
    get() = findViewById(R.id.search_times_picker)
val androidx.fragment.app.Fragment.search_times_picker: com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
    get() = requireView().findViewById(R.id.search_times_picker)
val android.app.Dialog.search_times_picker: com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
    get() = findViewById(R.id.search_times_picker)

val android.app.Activity.service_selector: com.dranoza.dranoza.widgets.ServiceSelectionView
    get() = findViewById(R.id.service_selector)
val androidx.fragment.app.Fragment.service_selector: com.dranoza.dranoza.widgets.ServiceSelectionView
    get() = requireView().findViewById(R.id.service_selector)
val android.app.Dialog.service_selector: com.dranoza.dranoza.widgets.ServiceSelectionView
    get() = findViewById(R.id.service_selector)

val android.app.Activity.service_selector_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.service_selector_group)
val androidx.fragment.app.Fragment.service_selector_group: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.service_selector_group)
val android.app.Dialog.service_selector_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.service_selector_group)

val android.app.Activity.show_unavailable_cars_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.show_unavailable_cars_item)
val androidx.fragment.app.Fragment.show_unavailable_cars_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.show_unavailable_cars_item)
val android.app.Dialog.show_unavailable_cars_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.show_unavailable_cars_item)

val android.app.Activity.show_unavailable_cars_switch: android.widget.Switch
    get() = findViewById(R.id.show_unavailable_cars_switch)
val androidx.fragment.app.Fragment.show_unavailable_cars_switch: android.widget.Switch
    get() = requireView().findViewById(R.id.show_unavailable_cars_switch)
val android.app.Dialog.show_unavailable_cars_switch: android.widget.Switch
    get() = findViewById(R.id.show_unavailable_cars_switch)

val android.app.Activity.start_selector: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.start_selector)
val androidx.fragment.app.Fragment.start_selector: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = requireView().findViewById(R.id.start_selector)
val android.app.Dialog.start_selector: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.start_selector)

val android.app.Activity.switch_detail: android.widget.TextView
    get() = findViewById(R.id.switch_detail)
val androidx.fragment.app.Fragment.switch_detail: android.widget.TextView
    get() = requireView().findViewById(R.id.switch_detail)
val android.app.Dialog.switch_detail: android.widget.TextView
    get() = findViewById(R.id.switch_detail)

val android.app.Activity.switch_title: android.widget.TextView
    get() = findViewById(R.id.switch_title)
val androidx.fragment.app.Fragment.switch_title: android.widget.TextView
    get() = requireView().findViewById(R.id.switch_title)
val android.app.Dialog.switch_title: android.widget.TextView
    get() = findViewById(R.id.switch_title)

val android.app.Activity.time: android.widget.TextView
    get() = findViewById(R.id.time)
val androidx.fragment.app.Fragment.time: android.widget.TextView
    get() = requireView().findViewById(R.id.time)
val android.app.Dialog.time: android.widget.TextView
    get() = findViewById(R.id.time)

val android.app.Activity.times_separator: android.view.View
    get() = findViewById(R.id.times_separator)
val androidx.fragment.app.Fragment.times_separator: android.view.View
    get() = requireView().findViewById(R.id.times_separator)
val android.app.Dialog.times_separator: android.view.View
    get() = findViewById(R.id.times_separator)

val android.app.Activity.times_separator_2: android.view.View
    get() = findViewById(R.id.times_separator_2)
val androidx.fragment.app.Fragment.times_separator_2: android.view.View
    get() = requireView().findViewById(R.id.times_separator_2)
val android.app.Dialog.times_separator_2: android.view.View
    get() = findViewById(R.id.times_separator_2)

val android.app.Activity.vehicle_filter_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.vehicle_filter_group)
val androidx.fragment.app.Fragment.vehicle_filter_group: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.vehicle_filter_group)
val android.app.Dialog.vehicle_filter_group: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.vehicle_filter_group)

val android.app.Activity.vehicle_filter_item: com.dranoza.sharedui.components.TwoLineItem
    get() = findViewById(R.id.vehicle_filter_item)
val androidx.fragment.app.Fragment.vehicle_filter_item: com.dranoza.sharedui.components.TwoLineItem
    get() = requireView().findViewById(R.id.vehicle_filter_item)
val android.app.Dialog.vehicle_filter_item: com.dranoza.sharedui.components.TwoLineItem
    get() = findViewById(R.id.vehicle_filter_item)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)
