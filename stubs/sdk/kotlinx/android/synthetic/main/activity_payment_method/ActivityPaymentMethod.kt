// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_payment_method.xml
// (kotlinx.android.synthetic.main.activity_payment_method.*), which the removed compiler plugin generated:
// each view id of the layout as a property that looks the view up with findViewById.

@file:Suppress("RemoveRedundantQualifierName", "unused")
package kotlinx.android.synthetic.main.activity_payment_method

import com.dranoza.dranoza.R

/**
 * In this stub each getter calls findViewById again on every access, so reading a field such as
 * card_number_view many times walks the hierarchy each time. Code from the Kotlin Android
 * Extensions plugin stored found views in a cache for each Activity and Fragment and reused them
 * until clearFindViewByIdCache ran, typically from onDestroyView for fragments.
 */
val android.app.Activity.action: android.widget.TextView
    get() = findViewById(R.id.action)
/**
 * In this stub requireView throws IllegalStateException when the fragment currently has no view,
 * for example before onCreateView returns or after onDestroyView. The plugin's fragment lookup
 * returned null in those states instead of throwing.
 */
val androidx.fragment.app.Fragment.action: android.widget.TextView
    get() = requireView().findViewById(R.id.action)
val android.app.Dialog.action: android.widget.TextView
    get() = findViewById(R.id.action)

val android.app.Activity.address_Line_one_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.address_Line_one_view)
val androidx.fragment.app.Fragment.address_Line_one_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.address_Line_one_view)
val android.app.Dialog.address_Line_one_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.address_Line_one_view)

val android.app.Activity.address_line_one_error_view: android.widget.TextView
    get() = findViewById(R.id.address_line_one_error_view)
val androidx.fragment.app.Fragment.address_line_one_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.address_line_one_error_view)
val android.app.Dialog.address_line_one_error_view: android.widget.TextView
    get() = findViewById(R.id.address_line_one_error_view)

val android.app.Activity.address_line_two_error_view: android.widget.TextView
    get() = findViewById(R.id.address_line_two_error_view)
val androidx.fragment.app.Fragment.address_line_two_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.address_line_two_error_view)
val android.app.Dialog.address_line_two_error_view: android.widget.TextView
    get() = findViewById(R.id.address_line_two_error_view)

val android.app.Activity.address_line_two_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.address_line_two_view)
val androidx.fragment.app.Fragment.address_line_two_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.address_line_two_view)
val android.app.Dialog.address_line_two_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.address_line_two_view)

val android.app.Activity.card_holder_error_view: android.widget.TextView
    get() = findViewById(R.id.card_holder_error_view)
val androidx.fragment.app.Fragment.card_holder_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.card_holder_error_view)
val android.app.Dialog.card_holder_error_view: android.widget.TextView
    get() = findViewById(R.id.card_holder_error_view)

val android.app.Activity.card_holder_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.card_holder_view)
val androidx.fragment.app.Fragment.card_holder_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.card_holder_view)
val android.app.Dialog.card_holder_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.card_holder_view)

val android.app.Activity.card_number_error_view: android.widget.TextView
    get() = findViewById(R.id.card_number_error_view)
val androidx.fragment.app.Fragment.card_number_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.card_number_error_view)
val android.app.Dialog.card_number_error_view: android.widget.TextView
    get() = findViewById(R.id.card_number_error_view)

val android.app.Activity.card_number_image: android.widget.ImageView
    get() = findViewById(R.id.card_number_image)
val androidx.fragment.app.Fragment.card_number_image: android.widget.ImageView
    get() = requireView().findViewById(R.id.card_number_image)
val android.app.Dialog.card_number_image: android.widget.ImageView
    get() = findViewById(R.id.card_number_image)

val android.app.Activity.card_number_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.card_number_view)
val androidx.fragment.app.Fragment.card_number_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.card_number_view)
val android.app.Dialog.card_number_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.card_number_view)

val android.app.Activity.city_error_view: android.widget.TextView
    get() = findViewById(R.id.city_error_view)
val androidx.fragment.app.Fragment.city_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.city_error_view)
val android.app.Dialog.city_error_view: android.widget.TextView
    get() = findViewById(R.id.city_error_view)

val android.app.Activity.city_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.city_view)
val androidx.fragment.app.Fragment.city_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.city_view)
val android.app.Dialog.city_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.city_view)

val android.app.Activity.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)
val androidx.fragment.app.Fragment.container: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.container)
val android.app.Dialog.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

val android.app.Activity.content: android.widget.TextView
    get() = findViewById(R.id.content)
val androidx.fragment.app.Fragment.content: android.widget.TextView
    get() = requireView().findViewById(R.id.content)
val android.app.Dialog.content: android.widget.TextView
    get() = findViewById(R.id.content)

val android.app.Activity.countries_spinner: android.widget.Spinner
    get() = findViewById(R.id.countries_spinner)
val androidx.fragment.app.Fragment.countries_spinner: android.widget.Spinner
    get() = requireView().findViewById(R.id.countries_spinner)
val android.app.Dialog.countries_spinner: android.widget.Spinner
    get() = findViewById(R.id.countries_spinner)

val android.app.Activity.cvv_dialog: android.widget.ImageView
    get() = findViewById(R.id.cvv_dialog)
val androidx.fragment.app.Fragment.cvv_dialog: android.widget.ImageView
    get() = requireView().findViewById(R.id.cvv_dialog)
val android.app.Dialog.cvv_dialog: android.widget.ImageView
    get() = findViewById(R.id.cvv_dialog)

val android.app.Activity.cvv_error_view: android.widget.TextView
    get() = findViewById(R.id.cvv_error_view)
val androidx.fragment.app.Fragment.cvv_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.cvv_error_view)
val android.app.Dialog.cvv_error_view: android.widget.TextView
    get() = findViewById(R.id.cvv_error_view)

val android.app.Activity.cvv_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.cvv_view)
val androidx.fragment.app.Fragment.cvv_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.cvv_view)
val android.app.Dialog.cvv_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.cvv_view)

val android.app.Activity.data: android.widget.TextView
    get() = findViewById(R.id.data)
val androidx.fragment.app.Fragment.data: android.widget.TextView
    get() = requireView().findViewById(R.id.data)
val android.app.Dialog.data: android.widget.TextView
    get() = findViewById(R.id.data)

val android.app.Activity.error_view: com.dranoza.dranoza.ui.account.PaymentErrorView
    get() = findViewById(R.id.error_view)
val androidx.fragment.app.Fragment.error_view: com.dranoza.dranoza.ui.account.PaymentErrorView
    get() = requireView().findViewById(R.id.error_view)
val android.app.Dialog.error_view: com.dranoza.dranoza.ui.account.PaymentErrorView
    get() = findViewById(R.id.error_view)

val android.app.Activity.expiry_error_view: android.widget.TextView
    get() = findViewById(R.id.expiry_error_view)
val androidx.fragment.app.Fragment.expiry_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.expiry_error_view)
val android.app.Dialog.expiry_error_view: android.widget.TextView
    get() = findViewById(R.id.expiry_error_view)

val android.app.Activity.expiry_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.expiry_view)
val androidx.fragment.app.Fragment.expiry_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.expiry_view)
val android.app.Dialog.expiry_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.expiry_view)

val android.app.Activity.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)
val androidx.fragment.app.Fragment.loading_indicator: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator)
val android.app.Dialog.loading_indicator: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator)

val android.app.Activity.loading_indicator_view: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator_view)
val androidx.fragment.app.Fragment.loading_indicator_view: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loading_indicator_view)
val android.app.Dialog.loading_indicator_view: android.widget.FrameLayout
    get() = findViewById(R.id.loading_indicator_view)

val android.app.Activity.missing_country_message: android.widget.TextView
    get() = findViewById(R.id.missing_country_message)
val androidx.fragment.app.Fragment.missing_country_message: android.widget.TextView
    get() = requireView().findViewById(R.id.missing_country_message)
val android.app.Dialog.missing_country_message: android.widget.TextView
    get() = findViewById(R.id.missing_country_message)

val android.app.Activity.missing_region_message: android.widget.TextView
    get() = findViewById(R.id.missing_region_message)
val androidx.fragment.app.Fragment.missing_region_message: android.widget.TextView
    get() = requireView().findViewById(R.id.missing_region_message)
val android.app.Dialog.missing_region_message: android.widget.TextView
    get() = findViewById(R.id.missing_region_message)

val android.app.Activity.payment_method: com.dranoza.sharedui.components.TwoLineItem
    get() = findViewById(R.id.payment_method)
val androidx.fragment.app.Fragment.payment_method: com.dranoza.sharedui.components.TwoLineItem
    get() = requireView().findViewById(R.id.payment_method)
val android.app.Dialog.payment_method: com.dranoza.sharedui.components.TwoLineItem
    get() = findViewById(R.id.payment_method)

val android.app.Activity.postal_code_error_view: android.widget.TextView
    get() = findViewById(R.id.postal_code_error_view)
val androidx.fragment.app.Fragment.postal_code_error_view: android.widget.TextView
    get() = requireView().findViewById(R.id.postal_code_error_view)
val android.app.Dialog.postal_code_error_view: android.widget.TextView
    get() = findViewById(R.id.postal_code_error_view)

val android.app.Activity.postal_code_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.postal_code_view)
val androidx.fragment.app.Fragment.postal_code_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = requireView().findViewById(R.id.postal_code_view)
val android.app.Dialog.postal_code_view: com.dranoza.dranoza.widgets.ScreenListEditText
    get() = findViewById(R.id.postal_code_view)

val android.app.Activity.region_label: android.widget.TextView
    get() = findViewById(R.id.region_label)
val androidx.fragment.app.Fragment.region_label: android.widget.TextView
    get() = requireView().findViewById(R.id.region_label)
val android.app.Dialog.region_label: android.widget.TextView
    get() = findViewById(R.id.region_label)

val android.app.Activity.region_spinner: android.widget.Spinner
    get() = findViewById(R.id.region_spinner)
val androidx.fragment.app.Fragment.region_spinner: android.widget.Spinner
    get() = requireView().findViewById(R.id.region_spinner)
val android.app.Dialog.region_spinner: android.widget.Spinner
    get() = findViewById(R.id.region_spinner)

val android.app.Activity.result: android.widget.TextView
    get() = findViewById(R.id.result)
val androidx.fragment.app.Fragment.result: android.widget.TextView
    get() = requireView().findViewById(R.id.result)
val android.app.Dialog.result: android.widget.TextView
    get() = findViewById(R.id.result)

val android.app.Activity.save_changes: android.widget.Button
    get() = findViewById(R.id.save_changes)
val androidx.fragment.app.Fragment.save_changes: android.widget.Button
    get() = requireView().findViewById(R.id.save_changes)
val android.app.Dialog.save_changes: android.widget.Button
    get() = findViewById(R.id.save_changes)

val android.app.Activity.scroller: android.widget.ScrollView
    get() = findViewById(R.id.scroller)
val androidx.fragment.app.Fragment.scroller: android.widget.ScrollView
    get() = requireView().findViewById(R.id.scroller)
val android.app.Dialog.scroller: android.widget.ScrollView
    get() = findViewById(R.id.scroller)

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

val android.app.Activity.topLevel_message_field: android.widget.TextView
    get() = findViewById(R.id.topLevel_message_field)
val androidx.fragment.app.Fragment.topLevel_message_field: android.widget.TextView
    get() = requireView().findViewById(R.id.topLevel_message_field)
val android.app.Dialog.topLevel_message_field: android.widget.TextView
    get() = findViewById(R.id.topLevel_message_field)

val android.app.Activity.view: android.view.View
    get() = findViewById(R.id.view)
val androidx.fragment.app.Fragment.view: android.view.View
    get() = requireView().findViewById(R.id.view)
val android.app.Dialog.view: android.view.View
    get() = findViewById(R.id.view)

val android.app.Activity.year: android.widget.NumberPicker
    get() = findViewById(R.id.year)
val androidx.fragment.app.Fragment.year: android.widget.NumberPicker
    get() = requireView().findViewById(R.id.year)
val android.app.Dialog.year: android.widget.NumberPicker
    get() = findViewById(R.id.year)
