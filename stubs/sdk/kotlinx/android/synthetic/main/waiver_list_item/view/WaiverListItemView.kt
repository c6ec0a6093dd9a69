// Stand-in for the Kotlin Android Extensions synthetic properties of layout/waiver_list_item.xml
// (kotlinx.android.synthetic.main.waiver_list_item.view.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.waiver_list_item.view

import com.dranoza.dranoza.R

val android.view.View.divider: android.view.View
    get() = findViewById(R.id.divider)

val android.view.View.item_header_layout: android.widget.LinearLayout
    get() = findViewById(R.id.item_header_layout)

val android.view.View.item_waiver_options_layout: android.widget.LinearLayout
    get() = findViewById(R.id.item_waiver_options_layout)

val android.view.View.name_label: android.widget.TextView
    get() = findViewById(R.id.name_label)

val android.view.View.plan_description: android.widget.TextView
    get() = findViewById(R.id.plan_description)

val android.view.View.radio_button: android.widget.RadioButton
    get() = findViewById(R.id.radio_button)
