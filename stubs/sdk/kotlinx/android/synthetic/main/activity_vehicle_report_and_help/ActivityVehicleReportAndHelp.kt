// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_vehicle_report_and_help.xml
// (kotlinx.android.synthetic.main.activity_vehicle_report_and_help.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_vehicle_report_and_help

import com.dranoza.dranoza.R

/**
 * Activity getters in this stub run findViewById on every read, with no cache. The plugin's
 * Activity accessors kept found views in a per-instance cache.
 */
val android.app.Activity.body: android.widget.TextView
    get() = findViewById(R.id.body)
/**
 * Fragment getters in this stub use requireView(), which throws IllegalStateException while the
 * fragment has no view. The plugin's accessors read getView() and gave null instead.
 */
val androidx.fragment.app.Fragment.body: android.widget.TextView
    get() = requireView().findViewById(R.id.body)
val android.app.Dialog.body: android.widget.TextView
    get() = findViewById(R.id.body)

val android.app.Activity.call_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.call_button)
val androidx.fragment.app.Fragment.call_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.call_button)
val android.app.Dialog.call_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.call_button)

val android.app.Activity.car_accident_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_accident_button)
val androidx.fragment.app.Fragment.car_accident_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.car_accident_button)
val android.app.Dialog.car_accident_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_accident_button)

val android.app.Activity.car_damaged_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_damaged_button)
val androidx.fragment.app.Fragment.car_damaged_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.car_damaged_button)
val android.app.Dialog.car_damaged_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_damaged_button)

val android.app.Activity.car_dirty_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_dirty_button)
val androidx.fragment.app.Fragment.car_dirty_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.car_dirty_button)
val android.app.Dialog.car_dirty_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_dirty_button)

val android.app.Activity.car_low_fuel: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_low_fuel)
val androidx.fragment.app.Fragment.car_low_fuel: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.car_low_fuel)
val android.app.Dialog.car_low_fuel: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.car_low_fuel)

val android.app.Activity.fuel_and_earn_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.fuel_and_earn_button)
val androidx.fragment.app.Fragment.fuel_and_earn_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.fuel_and_earn_button)
val android.app.Dialog.fuel_and_earn_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.fuel_and_earn_button)

val android.app.Activity.fuel_card_issue: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.fuel_card_issue)
val androidx.fragment.app.Fragment.fuel_card_issue: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.fuel_card_issue)
val android.app.Dialog.fuel_card_issue: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.fuel_card_issue)

val android.app.Activity.help_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.help_button)
val androidx.fragment.app.Fragment.help_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.help_button)
val android.app.Dialog.help_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.help_button)

val android.app.Activity.parking_rules_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.parking_rules_button)
val androidx.fragment.app.Fragment.parking_rules_button: com.dranoza.sharedui.components.SingleLineItem
    get() = requireView().findViewById(R.id.parking_rules_button)
val android.app.Dialog.parking_rules_button: com.dranoza.sharedui.components.SingleLineItem
    get() = findViewById(R.id.parking_rules_button)

val android.app.Activity.share: android.widget.ImageView
    get() = findViewById(R.id.share)
val androidx.fragment.app.Fragment.share: android.widget.ImageView
    get() = requireView().findViewById(R.id.share)
val android.app.Dialog.share: android.widget.ImageView
    get() = findViewById(R.id.share)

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

val android.app.Activity.vehicle_report_body: android.widget.LinearLayout
    get() = findViewById(R.id.vehicle_report_body)
val androidx.fragment.app.Fragment.vehicle_report_body: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.vehicle_report_body)
val android.app.Dialog.vehicle_report_body: android.widget.LinearLayout
    get() = findViewById(R.id.vehicle_report_body)

val android.app.Activity.vehicle_report_header: android.widget.TextView
    get() = findViewById(R.id.vehicle_report_header)
val androidx.fragment.app.Fragment.vehicle_report_header: android.widget.TextView
    get() = requireView().findViewById(R.id.vehicle_report_header)
val android.app.Dialog.vehicle_report_header: android.widget.TextView
    get() = findViewById(R.id.vehicle_report_header)

val android.app.Activity.vehicle_report_toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.vehicle_report_toolbar)
val androidx.fragment.app.Fragment.vehicle_report_toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.vehicle_report_toolbar)
val android.app.Dialog.vehicle_report_toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.vehicle_report_toolbar)
