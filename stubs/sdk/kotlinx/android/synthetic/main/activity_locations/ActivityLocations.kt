// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_locations.xml
// (kotlinx.android.synthetic.main.activity_locations.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_locations

import com.dranoza.dranoza.R

/**
 * In this stub every getter searches the view hierarchy again with findViewById on each read. The
 * Kotlin Android Extensions plugin instead cached the views it found for each Activity and
 * Fragment, so repeated reads of the same id in a loop or a binding method cost one search there
 * but many here.
 */
val android.app.Activity.action: android.widget.TextView
    get() = findViewById(R.id.action)
/**
 * In this stub requireView throws IllegalStateException if the fragment's view has not been
 * created yet or was already destroyed. The plugin's generated fragment lookup returned null when
 * getView gave null.
 */
val androidx.fragment.app.Fragment.action: android.widget.TextView
    get() = requireView().findViewById(R.id.action)
val android.app.Dialog.action: android.widget.TextView
    get() = findViewById(R.id.action)

val android.app.Activity.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)
val androidx.fragment.app.Fragment.appbar: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById(R.id.appbar)
val android.app.Dialog.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)

val android.app.Activity.cancelButton: android.widget.Button
    get() = findViewById(R.id.cancelButton)
val androidx.fragment.app.Fragment.cancelButton: android.widget.Button
    get() = requireView().findViewById(R.id.cancelButton)
val android.app.Dialog.cancelButton: android.widget.Button
    get() = findViewById(R.id.cancelButton)

val android.app.Activity.checked: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.checked)
val androidx.fragment.app.Fragment.checked: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.checked)
val android.app.Dialog.checked: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.checked)

val android.app.Activity.clear: android.widget.ImageView
    get() = findViewById(R.id.clear)
val androidx.fragment.app.Fragment.clear: android.widget.ImageView
    get() = requireView().findViewById(R.id.clear)
val android.app.Dialog.clear: android.widget.ImageView
    get() = findViewById(R.id.clear)

val android.app.Activity.loading_indicator: android.widget.ProgressBar
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.ProgressBar
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.locationsList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.locationsList)
val androidx.fragment.app.Fragment.locationsList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.locationsList)
val android.app.Dialog.locationsList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.locationsList)

val android.app.Activity.name: android.widget.TextView
    get() = findViewById(R.id.name)
val androidx.fragment.app.Fragment.name: android.widget.TextView
    get() = requireView().findViewById(R.id.name)
val android.app.Dialog.name: android.widget.TextView
    get() = findViewById(R.id.name)

val android.app.Activity.next: android.widget.TextView
    get() = findViewById(R.id.next)
val androidx.fragment.app.Fragment.next: android.widget.TextView
    get() = requireView().findViewById(R.id.next)
val android.app.Dialog.next: android.widget.TextView
    get() = findViewById(R.id.next)

val android.app.Activity.searchText: android.widget.EditText
    get() = findViewById(R.id.searchText)
val androidx.fragment.app.Fragment.searchText: android.widget.EditText
    get() = requireView().findViewById(R.id.searchText)
val android.app.Dialog.searchText: android.widget.EditText
    get() = findViewById(R.id.searchText)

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

val android.app.Activity.top: android.view.View
    get() = findViewById(R.id.top)
val androidx.fragment.app.Fragment.top: android.view.View
    get() = requireView().findViewById(R.id.top)
val android.app.Dialog.top: android.view.View
    get() = findViewById(R.id.top)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)
