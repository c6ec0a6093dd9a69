// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_damage_protection.xml
// (kotlinx.android.synthetic.main.activity_damage_protection.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_damage_protection

import com.dranoza.dranoza.R

/**
 * Each read looks the view up again instead of using the plugin's Activity view cache. A missing
 * id throws NullPointerException here, where the plugin gave null.
 */
val android.app.Activity.header_content: android.widget.TextView
    get() = findViewById(R.id.header_content)
val androidx.fragment.app.Fragment.header_content: android.widget.TextView
    get() = requireView().findViewById(R.id.header_content)
val android.app.Dialog.header_content: android.widget.TextView
    get() = findViewById(R.id.header_content)

val android.app.Activity.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)
val androidx.fragment.app.Fragment.indicator: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.indicator)
val android.app.Dialog.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.options_label: android.widget.TextView
    get() = findViewById(R.id.options_label)
val androidx.fragment.app.Fragment.options_label: android.widget.TextView
    get() = requireView().findViewById(R.id.options_label)
val android.app.Dialog.options_label: android.widget.TextView
    get() = findViewById(R.id.options_label)

val android.app.Activity.payment_footer: android.widget.TextView
    get() = findViewById(R.id.payment_footer)
val androidx.fragment.app.Fragment.payment_footer: android.widget.TextView
    get() = requireView().findViewById(R.id.payment_footer)
val android.app.Dialog.payment_footer: android.widget.TextView
    get() = findViewById(R.id.payment_footer)

val android.app.Activity.payment_learn_more: android.widget.TextView
    get() = findViewById(R.id.payment_learn_more)
val androidx.fragment.app.Fragment.payment_learn_more: android.widget.TextView
    get() = requireView().findViewById(R.id.payment_learn_more)
val android.app.Dialog.payment_learn_more: android.widget.TextView
    get() = findViewById(R.id.payment_learn_more)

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

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.waiver_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.waiver_list)
/**
 * Once the fragment's view is gone, requireView() throws IllegalStateException, unlike the
 * plugin's accessor, which returned null.
 */
val androidx.fragment.app.Fragment.waiver_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.waiver_list)
val android.app.Dialog.waiver_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.waiver_list)
