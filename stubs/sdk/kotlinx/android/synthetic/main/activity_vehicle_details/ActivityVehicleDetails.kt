// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_vehicle_details.xml
// (kotlinx.android.synthetic.main.activity_vehicle_details.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_vehicle_details

import com.dranoza.dranoza.R

/**
 * Every Activity getter in this stub calls findViewById on each read and keeps nothing. The Kotlin
 * Android Extensions plugin instead routed Activity lookups through a per-instance view cache, so
 * repeated reads returned the stored view without searching the hierarchy again. Code here that
 * reads the same property many times, for example in a bind loop, pays a full lookup each time.
 */
val android.app.Activity.availability_layout: android.widget.FrameLayout
    get() = findViewById(R.id.availability_layout)
/**
 * Every Fragment getter in this stub goes through requireView(), which throws
 * IllegalStateException when the fragment has no view, that is before onCreateView returns or
 * after onDestroyView. The plugin's Fragment accessors read getView() and gave null in that state
 * instead of throwing. The plugin also cached the found views per fragment, while this stub looks
 * the view up again on every read.
 */
val androidx.fragment.app.Fragment.availability_layout: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.availability_layout)
val android.app.Dialog.availability_layout: android.widget.FrameLayout
    get() = findViewById(R.id.availability_layout)

val android.app.Activity.availability_progress_bar: android.widget.ProgressBar
    get() = findViewById(R.id.availability_progress_bar)
val androidx.fragment.app.Fragment.availability_progress_bar: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.availability_progress_bar)
val android.app.Dialog.availability_progress_bar: android.widget.ProgressBar
    get() = findViewById(R.id.availability_progress_bar)

val android.app.Activity.availability_text: android.widget.TextView
    get() = findViewById(R.id.availability_text)
val androidx.fragment.app.Fragment.availability_text: android.widget.TextView
    get() = requireView().findViewById(R.id.availability_text)
val android.app.Dialog.availability_text: android.widget.TextView
    get() = findViewById(R.id.availability_text)

val android.app.Activity.availability_view: com.dranoza.dranoza.widgets.NoLeftFadeRecyclerView
    get() = findViewById(R.id.availability_view)
val androidx.fragment.app.Fragment.availability_view: com.dranoza.dranoza.widgets.NoLeftFadeRecyclerView
    get() = requireView().findViewById(R.id.availability_view)
val android.app.Dialog.availability_view: com.dranoza.dranoza.widgets.NoLeftFadeRecyclerView
    get() = findViewById(R.id.availability_view)

val android.app.Activity.check: android.widget.ImageView
    get() = findViewById(R.id.check)
val androidx.fragment.app.Fragment.check: android.widget.ImageView
    get() = requireView().findViewById(R.id.check)
val android.app.Dialog.check: android.widget.ImageView
    get() = findViewById(R.id.check)

val android.app.Activity.click_interceptor_mask: android.view.View
    get() = findViewById(R.id.click_interceptor_mask)
val androidx.fragment.app.Fragment.click_interceptor_mask: android.view.View
    get() = requireView().findViewById(R.id.click_interceptor_mask)
val android.app.Dialog.click_interceptor_mask: android.view.View
    get() = findViewById(R.id.click_interceptor_mask)

val android.app.Activity.conflict_text: android.widget.TextView
    get() = findViewById(R.id.conflict_text)
val androidx.fragment.app.Fragment.conflict_text: android.widget.TextView
    get() = requireView().findViewById(R.id.conflict_text)
val android.app.Dialog.conflict_text: android.widget.TextView
    get() = findViewById(R.id.conflict_text)

val android.app.Activity.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)
val androidx.fragment.app.Fragment.container: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.container)
val android.app.Dialog.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

val android.app.Activity.cost: android.widget.TextView
    get() = findViewById(R.id.cost)
val androidx.fragment.app.Fragment.cost: android.widget.TextView
    get() = requireView().findViewById(R.id.cost)
val android.app.Dialog.cost: android.widget.TextView
    get() = findViewById(R.id.cost)

val android.app.Activity.date: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.date)
val androidx.fragment.app.Fragment.date: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.date)
val android.app.Dialog.date: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.date)

val android.app.Activity.dropoff: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.dropoff)
val androidx.fragment.app.Fragment.dropoff: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = requireView().findViewById(R.id.dropoff)
val android.app.Dialog.dropoff: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.dropoff)

val android.app.Activity.estimate_details: android.widget.TextView
    get() = findViewById(R.id.estimate_details)
val androidx.fragment.app.Fragment.estimate_details: android.widget.TextView
    get() = requireView().findViewById(R.id.estimate_details)
val android.app.Dialog.estimate_details: android.widget.TextView
    get() = findViewById(R.id.estimate_details)

val android.app.Activity.estimate_loading: android.widget.TextView
    get() = findViewById(R.id.estimate_loading)
val androidx.fragment.app.Fragment.estimate_loading: android.widget.TextView
    get() = requireView().findViewById(R.id.estimate_loading)
val android.app.Dialog.estimate_loading: android.widget.TextView
    get() = findViewById(R.id.estimate_loading)

val android.app.Activity.guideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline)
val androidx.fragment.app.Fragment.guideline: androidx.constraintlayout.widget.Guideline
    get() = requireView().findViewById(R.id.guideline)
val android.app.Dialog.guideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline)

val android.app.Activity.hourglass_urgency: android.widget.ImageView
    get() = findViewById(R.id.hourglass_urgency)
val androidx.fragment.app.Fragment.hourglass_urgency: android.widget.ImageView
    get() = requireView().findViewById(R.id.hourglass_urgency)
val android.app.Dialog.hourglass_urgency: android.widget.ImageView
    get() = findViewById(R.id.hourglass_urgency)

val android.app.Activity.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)
val androidx.fragment.app.Fragment.indicator: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.indicator)
val android.app.Dialog.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)

val android.app.Activity.loading: android.widget.FrameLayout
    get() = findViewById(R.id.loading)
val androidx.fragment.app.Fragment.loading: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading)
val android.app.Dialog.loading: android.widget.FrameLayout
    get() = findViewById(R.id.loading)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.location_description: android.widget.TextView
    get() = findViewById(R.id.location_description)
val androidx.fragment.app.Fragment.location_description: android.widget.TextView
    get() = requireView().findViewById(R.id.location_description)
val android.app.Dialog.location_description: android.widget.TextView
    get() = findViewById(R.id.location_description)

val android.app.Activity.location_map_fragment: android.widget.FrameLayout
    get() = findViewById(R.id.location_map_fragment)
val androidx.fragment.app.Fragment.location_map_fragment: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.location_map_fragment)
val android.app.Dialog.location_map_fragment: android.widget.FrameLayout
    get() = findViewById(R.id.location_map_fragment)

val android.app.Activity.message: android.widget.TextView
    get() = findViewById(R.id.message)
val androidx.fragment.app.Fragment.message: android.widget.TextView
    get() = requireView().findViewById(R.id.message)
val android.app.Dialog.message: android.widget.TextView
    get() = findViewById(R.id.message)

val android.app.Activity.next_button: android.widget.Button
    get() = findViewById(R.id.next_button)
val androidx.fragment.app.Fragment.next_button: android.widget.Button
    get() = requireView().findViewById(R.id.next_button)
val android.app.Dialog.next_button: android.widget.Button
    get() = findViewById(R.id.next_button)

val android.app.Activity.picker_bottom_sheet: android.widget.FrameLayout
    get() = findViewById(R.id.picker_bottom_sheet)
val androidx.fragment.app.Fragment.picker_bottom_sheet: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.picker_bottom_sheet)
val android.app.Dialog.picker_bottom_sheet: android.widget.FrameLayout
    get() = findViewById(R.id.picker_bottom_sheet)

val android.app.Activity.pickup: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.pickup)
val androidx.fragment.app.Fragment.pickup: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = requireView().findViewById(R.id.pickup)
val android.app.Dialog.pickup: com.dranoza.dranoza.widgets.ScreenListDateTimeItem
    get() = findViewById(R.id.pickup)

val android.app.Activity.price_card: androidx.cardview.widget.CardView
    get() = findViewById(R.id.price_card)
val androidx.fragment.app.Fragment.price_card: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.price_card)
val android.app.Dialog.price_card: androidx.cardview.widget.CardView
    get() = findViewById(R.id.price_card)

val android.app.Activity.result: android.widget.TextView
    get() = findViewById(R.id.result)
val androidx.fragment.app.Fragment.result: android.widget.TextView
    get() = requireView().findViewById(R.id.result)
val android.app.Dialog.result: android.widget.TextView
    get() = findViewById(R.id.result)

val android.app.Activity.search_times_picker: com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
    get() = findViewById(R.id.search_times_picker)
val androidx.fragment.app.Fragment.search_times_picker: com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
    get() = requireView().findViewById(R.id.search_times_picker)
val android.app.Dialog.search_times_picker: com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
    get() = findViewById(R.id.search_times_picker)

val android.app.Activity.time: android.widget.TextView
    get() = findViewById(R.id.time)
val androidx.fragment.app.Fragment.time: android.widget.TextView
    get() = requireView().findViewById(R.id.time)
val android.app.Dialog.time: android.widget.TextView
    get() = findViewById(R.id.time)

val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)
val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val android.app.Activity.trip_overage_cost: android.widget.TextView
    get() = findViewById(R.id.trip_overage_cost)
val androidx.fragment.app.Fragment.trip_overage_cost: android.widget.TextView
    get() = requireView().findViewById(R.id.trip_overage_cost)
val android.app.Dialog.trip_overage_cost: android.widget.TextView
    get() = findViewById(R.id.trip_overage_cost)

val android.app.Activity.urgency_banner: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.urgency_banner)
val androidx.fragment.app.Fragment.urgency_banner: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.urgency_banner)
val android.app.Dialog.urgency_banner: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.urgency_banner)

val android.app.Activity.urgency_message: android.widget.TextView
    get() = findViewById(R.id.urgency_message)
val androidx.fragment.app.Fragment.urgency_message: android.widget.TextView
    get() = requireView().findViewById(R.id.urgency_message)
val android.app.Dialog.urgency_message: android.widget.TextView
    get() = findViewById(R.id.urgency_message)

val android.app.Activity.vehicle: android.widget.TextView
    get() = findViewById(R.id.vehicle)
val androidx.fragment.app.Fragment.vehicle: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle)
val android.app.Dialog.vehicle: android.widget.TextView
    get() = findViewById(R.id.vehicle)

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

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.zipcard_required_warning: android.widget.LinearLayout
    get() = findViewById(R.id.zipcard_required_warning)
val androidx.fragment.app.Fragment.zipcard_required_warning: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.zipcard_required_warning)
val android.app.Dialog.zipcard_required_warning: android.widget.LinearLayout
    get() = findViewById(R.id.zipcard_required_warning)
