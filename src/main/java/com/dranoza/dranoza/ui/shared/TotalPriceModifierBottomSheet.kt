/*
 * Shows one total price modifier in a non-cancelable bottom sheet and tracks that it was
 * displayed. newInstance stores a TotalPriceModifierBottomSheetData in the fragment arguments
 * under TPM_BOTTOM_SHEET_DATA. onViewCreated reads it back, sends a tracking event, fills the
 * title, date range, time and details, and builds a message that can list blackout dates. It then
 * wires the buttons and unmasks the views. Confirm, cancel and the back key all end in dismiss(),
 * and onDismiss then calls the public dismissListener.
 */
package com.dranoza.dranoza.ui.shared

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.TotalPriceModifierBottomSheetBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.model.UK_COUNTRIES
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class TotalPriceModifierBottomSheet : Hilt_TotalPriceModifierBottomSheet() {

    companion object {
        /**
         * The data goes into the arguments bundle rather than a field, so it is still there when
         * the fragment is recreated; onViewCreated throws if it is missing.
         */
        fun newInstance(totalPriceModifierBottomSheetData: TotalPriceModifierBottomSheetData) =
            TotalPriceModifierBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(TPM_BOTTOM_SHEET_DATA, totalPriceModifierBottomSheetData)
                }
            }
    }

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * Called from onDismiss on every dismissal path; being a public var, callers assign it after
     * newInstance, since newInstance takes no listener.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Writes the given listener back into the property, then makes confirm and cancel both just
     * dismiss, so the listener cannot tell which button closed the sheet.
     */
    private fun addListeners(dismissListener: (() -> Unit)?) = with(binding) {
        this@TotalPriceModifierBottomSheet.dismissListener = dismissListener

        bottomSheetConfirmButton.setOnClickListener {
            dismiss()
        }

        bottomSheetCancelView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sends one event per view creation; a missing booking begin or end, or an empty blackout
     * list, is logged as "Unknown", and several dates are joined with commas without spaces.
     */
    private fun trackTotalPriceModifier(
        sourceScreen: String,
        priceModifier: TotalPriceModifier,
        type: TotalPriceModifierStatus
    ) {
        tracker.track(
            Tracker.TrackableAction.TOTAL_PRICE_MODIFIER_BOTTOM_SHEET,
            mapOf(
                "Screen" to sourceScreen,
                "Total Price Modifier ID" to priceModifier.id,
                "Total Price Modifier Booking Begin" to
                    (priceModifier.bookingBegin?.toString() ?: "Unknown"),
                "Total Price Modifier Booking End" to
                    (priceModifier.bookingEnd?.toString() ?: "Unknown"),
                "Total Price Modifier Public Name" to priceModifier.publicName,
                "Total Price Modifier Public Time" to priceModifier.publicTime,
                "Total Price Modifier Public Details" to priceModifier.publicDetails,
                "Total Price Modifier Blackout Dates" to
                    (
                        priceModifier.blackoutDates.let { blackoutDates ->
                            if (blackoutDates.isEmpty()) "Unknown"
                            else blackoutDates.joinToString(",") { it.toString() }
                        }
                        ),
                "Total Price Modifier Type" to type
            )
        )
    }

    private fun unmaskContent() = with(binding) {
        bottomSheetTitle.unmask()
        bottomSheetConfirmButton.unmask()
        tpmTimeText.unmask()
        tpmTimeTitle.unmask()
        tpmDateText.unmask()
        tpmDateTitle.unmask()
        tpmDetailText.unmask()
        bottomSheetCancelView.unmask()
        bottomSheetMessage.unmask()
    }

    override val binding: TotalPriceModifierBottomSheetBinding by viewBinding(
        TotalPriceModifierBottomSheetBinding::inflate
    )

    /**
     * The listener runs before the superclass handling, for every way the sheet closes: confirm,
     * cancel or back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // With isCancelable false the dialog ignores back by default, so this listener dismisses
        // on the back key and consumes it, while returning false leaves every other key to normal
        // handling.
        dialog?.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            when (val totalPriceModifierBottomSheetData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getSerializable(
                        TPM_BOTTOM_SHEET_DATA,
                        TotalPriceModifierBottomSheetData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    requireArguments().getSerializable(
                        TPM_BOTTOM_SHEET_DATA
                    ) as? TotalPriceModifierBottomSheetData
                }
            ) {
                // Absent or mistyped arguments throw IllegalStateException rather than showing an
                // empty sheet.
                null -> error("Required value was null.")
                else -> {
                    // Stops outside touches and default back handling from cancelling, so the
                    // sheet closes only through its buttons or the key listener set in onResume.
                    isCancelable = false

                    // Runs on each view creation, so a recreated view tracks the display again.
                    trackTotalPriceModifier(
                        totalPriceModifierBottomSheetData.sourceScreen,
                        totalPriceModifierBottomSheetData.totalPriceModifier,
                        totalPriceModifierBottomSheetData.type
                    )

                    bottomSheetTitle.text = totalPriceModifierBottomSheetData.totalPriceModifier.publicName
                    // A null booking begin or end is shown as today's date, so the range always
                    // has two formatted dates.
                    tpmDateText.text = resourceHelper.getString(
                        R.string.total_price_modifier_date_description,
                        arrayOf(
                            timeHelper.formatShortDateWithYear(
                                totalPriceModifierBottomSheetData.totalPriceModifier.bookingBegin
                                    ?: LocalDate.now()
                            ),
                            timeHelper.formatShortDateWithYear(
                                totalPriceModifierBottomSheetData.totalPriceModifier.bookingEnd
                                    ?: LocalDate.now()
                            )
                        )
                    )
                    tpmTimeText.text = totalPriceModifierBottomSheetData.totalPriceModifier.publicTime
                    tpmDetailText.text = totalPriceModifierBottomSheetData.totalPriceModifier.publicDetails
                    // Without blackout dates the disclaimer is shown as it is; with them, it
                    // becomes the first argument of a template whose second argument is the joined
                    // date list.
                    totalPriceModifierBottomSheetData.disclaimerMessage.let {
                        if (totalPriceModifierBottomSheetData.totalPriceModifier.blackoutDates.isNotEmpty()) {
                            // Joins the dates as "a, b and c"
                            val builder = StringBuilder()
                            totalPriceModifierBottomSheetData.totalPriceModifier.blackoutDates.let {
                                it.forEachIndexed { index, localDate ->
                                    if (Locale.getDefault().country in UK_COUNTRIES) {
                                        builder.append(timeHelper.formatDayMonthYearUKLocalised(localDate))
                                    } else {
                                        builder.append(timeHelper.formatDayMonthYearLocalised(localDate))
                                    }
                                    // For three dates d0, d1, d2 (lastIndex 2), index 0 gets
                                    // COMMA_VALUE, index 1 equals lastIndex - 1 and gets
                                    // AND_VALUE, and index 2 gets nothing, giving "d0, d1 and d2".
                                    // A single date has lastIndex 0, so it gets no separator.
                                    when (index) {
                                        it.lastIndex - 1 -> {
                                            builder.append(AND_VALUE)
                                        }
                                        it.lastIndex -> {
                                            // This only ends the current iteration; as the last
                                            // date, it just skips appending a separator.
                                            return@forEachIndexed
                                        }
                                        else -> {
                                            builder.append(COMMA_VALUE)
                                        }
                                    }
                                }
                            }
                            bottomSheetMessage.text =
                                resourceHelper.getString(
                                    R.string.total_price_modifier_message_with_dates,
                                    arrayOf(
                                        it,
                                        builder.toString()
                                    )
                                )
                        } else
                            bottomSheetMessage.text = it
                    }
                    // Passes the property's current value, so a listener assigned before the view
                    // was created is kept.
                    addListeners(dismissListener)
                    unmaskContent()
                }
            }
        }
    }
}
