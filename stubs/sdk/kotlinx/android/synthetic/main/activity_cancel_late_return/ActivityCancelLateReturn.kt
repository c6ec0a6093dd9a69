// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_cancel_late_return.xml
// (kotlinx.android.synthetic.main.activity_cancel_late_return.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_cancel_late_return

import com.dranoza.dranoza.R

/**
 * Each access calls findViewById again, while the Kotlin Android Extensions kept a per-Activity
 * view cache. The declared non-null type also makes a missing view throw NullPointerException at
 * this getter, where the plugin's platform-typed property returned null.
 */
val android.app.Activity.cancel_trip: android.widget.Button
    get() = findViewById(R.id.cancel_trip)
val androidx.fragment.app.Fragment.cancel_trip: android.widget.Button
    get() = requireView().findViewById(R.id.cancel_trip)
val android.app.Dialog.cancel_trip: android.widget.Button
    get() = findViewById(R.id.cancel_trip)

val android.app.Activity.comments: android.widget.EditText
    get() = findViewById(R.id.comments)
val androidx.fragment.app.Fragment.comments: android.widget.EditText
    get() = requireView().findViewById(R.id.comments)
val android.app.Dialog.comments: android.widget.EditText
    get() = findViewById(R.id.comments)

val android.app.Activity.guideline_left: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline_left)
val androidx.fragment.app.Fragment.guideline_left: androidx.constraintlayout.widget.Guideline
    get() = requireView().findViewById(R.id.guideline_left)
val android.app.Dialog.guideline_left: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline_left)

val android.app.Activity.guideline_right: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline_right)
val androidx.fragment.app.Fragment.guideline_right: androidx.constraintlayout.widget.Guideline
    get() = requireView().findViewById(R.id.guideline_right)
val android.app.Dialog.guideline_right: androidx.constraintlayout.widget.Guideline
    get() = findViewById(R.id.guideline_right)

val android.app.Activity.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)
val androidx.fragment.app.Fragment.indicator: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.indicator)
val android.app.Dialog.indicator: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.indicator)

val android.app.Activity.late_return_info: android.widget.TextView
    get() = findViewById(R.id.late_return_info)
val androidx.fragment.app.Fragment.late_return_info: android.widget.TextView
    get() = requireView().findViewById(R.id.late_return_info)
val android.app.Dialog.late_return_info: android.widget.TextView
    get() = findViewById(R.id.late_return_info)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.option_list_view: com.dranoza.dranoza.ui.drive.cancel.CancelOptionView
    get() = findViewById(R.id.option_list_view)
/**
 * requireView() throws IllegalStateException when the fragment has no view. The plugin's fragment
 * accessors read getView() and gave null in that case.
 */
val androidx.fragment.app.Fragment.option_list_view: com.dranoza.dranoza.ui.drive.cancel.CancelOptionView
    get() = requireView().findViewById(R.id.option_list_view)
val android.app.Dialog.option_list_view: com.dranoza.dranoza.ui.drive.cancel.CancelOptionView
    get() = findViewById(R.id.option_list_view)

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
