// Stand-in for the Kotlin Android Extensions synthetic properties of layout/billing_address_spinner_dropdown.xml
// (kotlinx.android.synthetic.main.billing_address_spinner_dropdown.view.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.billing_address_spinner_dropdown.view

import com.dranoza.dranoza.R

val android.view.View.separator: android.view.View
    get() = findViewById(R.id.separator)

val android.view.View.textView: android.widget.TextView
    get() = findViewById(R.id.textView)
