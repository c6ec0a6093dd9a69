// Stand-in for the Kotlin Android Extensions synthetic properties of layout/dialog_confirm_waiver.xml
// (kotlinx.android.synthetic.main.dialog_confirm_waiver.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.dialog_confirm_waiver

import com.dranoza.dranoza.R

/**
 * Each access runs findViewById again, whereas the properties the Kotlin Android Extensions plugin
 * generated kept found views in a cache per Activity, Fragment or View.
 */
val android.app.Activity.card: android.view.View
    get() = findViewById(R.id.card)
/**
 * Before the fragment has a view, or after that view is destroyed, requireView throws
 * IllegalStateException here, whereas the plugin's Fragment properties looked the view up through
 * getView and gave null.
 */
val androidx.fragment.app.Fragment.card: android.view.View
    get() = requireView().findViewById(R.id.card)
val android.app.Dialog.card: android.view.View
    get() = findViewById(R.id.card)

val android.app.Activity.close_button: android.widget.ImageView
    get() = findViewById(R.id.close_button)
val androidx.fragment.app.Fragment.close_button: android.widget.ImageView
    get() = requireView().findViewById(R.id.close_button)
val android.app.Dialog.close_button: android.widget.ImageView
    get() = findViewById(R.id.close_button)

val android.app.Activity.confirm_button: android.widget.Button
    get() = findViewById(R.id.confirm_button)
val androidx.fragment.app.Fragment.confirm_button: android.widget.Button
    get() = requireView().findViewById(R.id.confirm_button)
val android.app.Dialog.confirm_button: android.widget.Button
    get() = findViewById(R.id.confirm_button)

val android.app.Activity.confirm_button_loading_indicator: android.widget.ImageView
    get() = findViewById(R.id.confirm_button_loading_indicator)
val androidx.fragment.app.Fragment.confirm_button_loading_indicator: android.widget.ImageView
    get() = requireView().findViewById(R.id.confirm_button_loading_indicator)
val android.app.Dialog.confirm_button_loading_indicator: android.widget.ImageView
    get() = findViewById(R.id.confirm_button_loading_indicator)

val android.app.Activity.duration: android.widget.TextView
    get() = findViewById(R.id.duration)
val androidx.fragment.app.Fragment.duration: android.widget.TextView
    get() = requireView().findViewById(R.id.duration)
val android.app.Dialog.duration: android.widget.TextView
    get() = findViewById(R.id.duration)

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

val android.app.Activity.plan_name: android.widget.TextView
    get() = findViewById(R.id.plan_name)
val androidx.fragment.app.Fragment.plan_name: android.widget.TextView
    get() = requireView().findViewById(R.id.plan_name)
val android.app.Dialog.plan_name: android.widget.TextView
    get() = findViewById(R.id.plan_name)

val android.app.Activity.rate_description: android.widget.TextView
    get() = findViewById(R.id.rate_description)
val androidx.fragment.app.Fragment.rate_description: android.widget.TextView
    get() = requireView().findViewById(R.id.rate_description)
val android.app.Dialog.rate_description: android.widget.TextView
    get() = findViewById(R.id.rate_description)

val android.app.Activity.terms1: android.widget.TextView
    get() = findViewById(R.id.terms1)
val androidx.fragment.app.Fragment.terms1: android.widget.TextView
    get() = requireView().findViewById(R.id.terms1)
val android.app.Dialog.terms1: android.widget.TextView
    get() = findViewById(R.id.terms1)

val android.app.Activity.terms2: android.widget.TextView
    get() = findViewById(R.id.terms2)
val androidx.fragment.app.Fragment.terms2: android.widget.TextView
    get() = requireView().findViewById(R.id.terms2)
val android.app.Dialog.terms2: android.widget.TextView
    get() = findViewById(R.id.terms2)
