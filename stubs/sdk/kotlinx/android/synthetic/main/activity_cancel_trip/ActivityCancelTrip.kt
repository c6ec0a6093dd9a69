// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_cancel_trip.xml
// (kotlinx.android.synthetic.main.activity_cancel_trip.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_cancel_trip

import com.dranoza.dranoza.R

/**
 * The lookup is repeated on every access rather than served from the plugin's per-Activity cache,
 * so reading this property many times in a loop or bind step searches the view hierarchy each
 * time.
 */
val android.app.Activity.action: android.widget.TextView
    get() = findViewById(R.id.action)
/**
 * Before onCreateView returns, or after onDestroyView, requireView() throws IllegalStateException
 * here; the plugin's fragment property gave null at those times.
 */
val androidx.fragment.app.Fragment.action: android.widget.TextView
    get() = requireView().findViewById(R.id.action)
/**
 * A dialog whose content view lacks this id fails with NullPointerException in this getter,
 * because the non-null return type checks the platform value; the plugin let the null through to
 * the caller.
 */
val android.app.Dialog.action: android.widget.TextView
    get() = findViewById(R.id.action)

val android.app.Activity.cancellation_policy_text: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.cancellation_policy_text)
val androidx.fragment.app.Fragment.cancellation_policy_text: com.dranoza.sharedui.components.LinkTextView
    get() = requireView().findViewById(R.id.cancellation_policy_text)
val android.app.Dialog.cancellation_policy_text: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.cancellation_policy_text)

val android.app.Activity.changeView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.changeView)
val androidx.fragment.app.Fragment.changeView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.changeView)
val android.app.Dialog.changeView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.changeView)

val android.app.Activity.change_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.change_view)
val androidx.fragment.app.Fragment.change_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.change_view)
val android.app.Dialog.change_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.change_view)

val android.app.Activity.change_view_refund: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.change_view_refund)
val androidx.fragment.app.Fragment.change_view_refund: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.change_view_refund)
val android.app.Dialog.change_view_refund: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.change_view_refund)

val android.app.Activity.cost: android.widget.TextView
    get() = findViewById(R.id.cost)
val androidx.fragment.app.Fragment.cost: android.widget.TextView
    get() = requireView().findViewById(R.id.cost)
val android.app.Dialog.cost: android.widget.TextView
    get() = findViewById(R.id.cost)

val android.app.Activity.cost_label: android.widget.TextView
    get() = findViewById(R.id.cost_label)
val androidx.fragment.app.Fragment.cost_label: android.widget.TextView
    get() = requireView().findViewById(R.id.cost_label)
val android.app.Dialog.cost_label: android.widget.TextView
    get() = findViewById(R.id.cost_label)

val android.app.Activity.details: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.details)
val androidx.fragment.app.Fragment.details: com.dranoza.sharedui.components.LinkTextView
    get() = requireView().findViewById(R.id.details)
val android.app.Dialog.details: com.dranoza.sharedui.components.LinkTextView
    get() = findViewById(R.id.details)

val android.app.Activity.estimate_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.estimate_layout)
val androidx.fragment.app.Fragment.estimate_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.estimate_layout)
val android.app.Dialog.estimate_layout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.estimate_layout)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.negative_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.negative_button)
val androidx.fragment.app.Fragment.negative_button: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.negative_button)
val android.app.Dialog.negative_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.negative_button)

val android.app.Activity.no_change: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.no_change)
val androidx.fragment.app.Fragment.no_change: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.no_change)
val android.app.Dialog.no_change: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.no_change)

val android.app.Activity.notice: androidx.cardview.widget.CardView
    get() = findViewById(R.id.notice)
val androidx.fragment.app.Fragment.notice: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.notice)
val android.app.Dialog.notice: androidx.cardview.widget.CardView
    get() = findViewById(R.id.notice)

/**
 * Reading this before setContentView throws NullPointerException in this stub, whereas the
 * plugin's property returned null.
 */
val android.app.Activity.noticeMessage: android.widget.TextView
    get() = findViewById(R.id.noticeMessage)
val androidx.fragment.app.Fragment.noticeMessage: android.widget.TextView
    get() = requireView().findViewById(R.id.noticeMessage)
val android.app.Dialog.noticeMessage: android.widget.TextView
    get() = findViewById(R.id.noticeMessage)

val android.app.Activity.originalCostView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.originalCostView)
val androidx.fragment.app.Fragment.originalCostView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.originalCostView)
val android.app.Dialog.originalCostView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.originalCostView)

val android.app.Activity.original_cost_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.original_cost_view)
val androidx.fragment.app.Fragment.original_cost_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.original_cost_view)
val android.app.Dialog.original_cost_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.original_cost_view)

val android.app.Activity.positive_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.positive_button)
val androidx.fragment.app.Fragment.positive_button: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.positive_button)
val android.app.Dialog.positive_button: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.positive_button)

val android.app.Activity.promotion_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.promotion_view)
val androidx.fragment.app.Fragment.promotion_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.promotion_view)
val android.app.Dialog.promotion_view: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.promotion_view)

val android.app.Activity.reservation_time: android.widget.TextView
    get() = findViewById(R.id.reservation_time)
val androidx.fragment.app.Fragment.reservation_time: android.widget.TextView
    get() = requireView().findViewById(R.id.reservation_time)
val android.app.Dialog.reservation_time: android.widget.TextView
    get() = findViewById(R.id.reservation_time)

val android.app.Activity.total_cost: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.total_cost)
val androidx.fragment.app.Fragment.total_cost: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.total_cost)
val android.app.Dialog.total_cost: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.total_cost)

val android.app.Activity.total_cost_separator: android.view.View
    get() = findViewById(R.id.total_cost_separator)
val androidx.fragment.app.Fragment.total_cost_separator: android.view.View
    get() = requireView().findViewById(R.id.total_cost_separator)
val android.app.Dialog.total_cost_separator: android.view.View
    get() = findViewById(R.id.total_cost_separator)

val android.app.Activity.tripDuration: android.widget.TextView
    get() = findViewById(R.id.tripDuration)
val androidx.fragment.app.Fragment.tripDuration: android.widget.TextView
    get() = requireView().findViewById(R.id.tripDuration)
val android.app.Dialog.tripDuration: android.widget.TextView
    get() = findViewById(R.id.tripDuration)

val android.app.Activity.updatedCostView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.updatedCostView)
val androidx.fragment.app.Fragment.updatedCostView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = requireView().findViewById(R.id.updatedCostView)
val android.app.Dialog.updatedCostView: com.dranoza.dranoza.widgets.ScreenListItem
    get() = findViewById(R.id.updatedCostView)

val android.app.Activity.vehicle_details_header: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.vehicle_details_header)
val androidx.fragment.app.Fragment.vehicle_details_header: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.vehicle_details_header)
val android.app.Dialog.vehicle_details_header: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.vehicle_details_header)

/**
 * This stub keeps no fragment cache, so each access reads the current view afresh. The plugin
 * cached fragment views and cleared that cache in onDestroyView.
 */
val android.app.Activity.vehicle_details_separator: android.view.View
    get() = findViewById(R.id.vehicle_details_separator)
val androidx.fragment.app.Fragment.vehicle_details_separator: android.view.View
    get() = requireView().findViewById(R.id.vehicle_details_separator)
val android.app.Dialog.vehicle_details_separator: android.view.View
    get() = findViewById(R.id.vehicle_details_separator)

val android.app.Activity.vehicle_image: android.widget.ImageView
    get() = findViewById(R.id.vehicle_image)
val androidx.fragment.app.Fragment.vehicle_image: android.widget.ImageView
    get() = requireView().findViewById(R.id.vehicle_image)
val android.app.Dialog.vehicle_image: android.widget.ImageView
    get() = findViewById(R.id.vehicle_image)

val android.app.Activity.vehicle_location: android.widget.TextView
    get() = findViewById(R.id.vehicle_location)
val androidx.fragment.app.Fragment.vehicle_location: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle_location)
val android.app.Dialog.vehicle_location: android.widget.TextView
    get() = findViewById(R.id.vehicle_location)

val android.app.Activity.vehicle_make_model: android.widget.TextView
    get() = findViewById(R.id.vehicle_make_model)
val androidx.fragment.app.Fragment.vehicle_make_model: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle_make_model)
val android.app.Dialog.vehicle_make_model: android.widget.TextView
    get() = findViewById(R.id.vehicle_make_model)

val android.app.Activity.vehicle_name: android.widget.TextView
    get() = findViewById(R.id.vehicle_name)
val androidx.fragment.app.Fragment.vehicle_name: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle_name)
val android.app.Dialog.vehicle_name: android.widget.TextView
    get() = findViewById(R.id.vehicle_name)
