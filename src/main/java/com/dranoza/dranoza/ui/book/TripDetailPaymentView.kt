/*
 * Renders a trip's payment history as a list of rows, one per non-null payment item. updateView on
 * the outer view clears its children, builds a fresh inner list view and hands it the items; the
 * inner view turns each item into a two-line row. For each row it chooses a label, an icon, the
 * formatted date and a price that is negated for refunds. The injected format and time helpers
 * must be set before updateView runs, since every row uses them.
 */
package com.dranoza.dranoza.ui.book

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.CheckResult
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.sharedui.components.TripDetailPaymentViewState
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.TripDetailPaymentCardsBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getCardDataByName
import com.dranoza.dranoza.helpers.getCardNameByAbbreviation
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.toSentenceCase
import com.dranoza.dranoza.helpers.withNegativeSign
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.PaymentItem
import com.dranoza.dranoza.model.PaymentType
import com.dranoza.dranoza.widgets.PaymentTwoLineItemView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Currency
import javax.inject.Inject

@AndroidEntryPoint
class TripDetailPaymentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_TripDetailPaymentView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Inner so it can reach the injected helpers of the enclosing view; it inflates its own layout
     * and appends rows into its payment list.
     */
    private inner class PaymentItemsView(ctx: Context) : LinearLayout(ctx) {
        private val binding =
            TripDetailPaymentCardsBinding.inflate(layoutInflater, this, true)

        private fun getCardImageResource(paymentType: PaymentItem): Int {
            return when (paymentType.paymentWalletType) {
                // A missing wallet type is treated as a card; the icon is looked up by the
                // readable card name, not the raw abbreviation.
                PaymentType.CREDIT_CARD, null -> {
                    getCardDataByName(cardNameByAbbreviation(paymentType.cardType))
                }
                PaymentType.GOOGLE_PAY -> {
                    R.drawable.ic_google_pay
                }
                PaymentType.APPLE_PAY -> {
                    R.drawable.ic_apple_pay
                }
                else -> {
                    // return placeholder for all types of payments without stylized credit card icon to use
                    R.drawable.ic_card_placeholder
                }
            }
        }

        private fun getColor(paymentType: PaymentItem?): Int? {
            // Refunds get the brand text color; null leaves the price in the view's default color.
            return if(paymentType?.isRefund == true) com.zc.android.R.color.color_text_brand else null
        }

        @CheckResult
        private fun getPrice(paymentType: PaymentItem): CharSequence {
            // A missing amount formats as zero. Currency.getInstance throws
            // IllegalArgumentException for a code that isn't a supported ISO 4217 currency, which
            // would abort the whole list.
            val cost = formatHelper.getFormattedCost(
                Cost(
                    Currency.getInstance(paymentType.currencyIso),
                    paymentType.amount ?: 0f
                )
            )
            return if (paymentType.isRefund) cost.withNegativeSign() else cost
        }

        /**
         * Prefers the localized name for a known abbreviation, otherwise shows the abbreviation as
         * is, and an empty string when it is null.
         */
        private fun cardNameByAbbreviation(abbreviation: String?): String {
            return getCardNameByAbbreviation(abbreviation)?.let {
                context.getString(it)
            } ?: abbreviation ?: ""
        }

        private fun addPaymentItem(
            isOwnerOrAdmin: Boolean,
            paymentItem: PaymentItem?,
            accountName: String
        ) {
            paymentItem?.let {
                val itemView = PaymentTwoLineItemView(context)

                // A Google Pay payment counts as having no card when cardType is null, empty or
                // only whitespace.
                val noCardInGooglePay =
                    (it.paymentWalletType == PaymentType.GOOGLE_PAY)
                            && (it.cardType.isNullOrBlank())

                // Only owners or admins see the account-charged label for a cardless Google Pay
                // item; everyone else gets the card-name line, which for such an item has an empty
                // name.
                val cardLine = if (isOwnerOrAdmin && noCardInGooglePay) {
                    // don't show Google Pay icon when a card isn't set up
                    resources.getString(
                        R.string.label_account_charged_to, accountName
                    )
                } else {
                    resources.getString(
                        R.string.payment_name_text_trip_detail,
                        cardNameByAbbreviation(it.cardType).toSentenceCase(),
                        it.lastFour
                    )
                }

                itemView.bindingItem.paymentItem.apply {
                    updateView(
                        TripDetailPaymentViewState(
                            cardName = cardLine,
                            cardImageResource = if (noCardInGooglePay) R.drawable.ic_card_placeholder else
                                getCardImageResource(it),
                            cardUsedDateAndTime = it.creationDate?.let(timeHelper::friendlyDayWithYear) ?: "",
                            price = getPrice(it),
                            isOwnerOrAdmin = isOwnerOrAdmin,
                            hasGooglePayWithEmptyCard = noCardInGooglePay,
                            priceTextColor = getColor(it)
                        )
                    )
                }
                binding.paymentList.addView(itemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

        /**
         * Rows are only appended, never cleared, so this relies on being called once on a freshly
         * built instance.
         */
        fun updateView(isOwnerOrAdmin: Boolean, paymentItems: List<PaymentItem?>, accountName: String) {
            // payment items
            binding.vehicleFeaturesContainer.show()

            // Null entries are skipped inside addPaymentItem, so a list of three with one null
            // yields two rows.
            for (item in paymentItems)
                addPaymentItem(isOwnerOrAdmin, item, accountName)
        }

    }

    fun updateView(isOwnerOrAdmin: Boolean, features: List<PaymentItem?>, accountName: String) {
        // Clearing first makes repeated calls replace the previous list instead of stacking a
        // second one below it.
        removeAllViews()
        PaymentItemsView(context).apply {
            updateView(isOwnerOrAdmin, features, accountName)
            this@TripDetailPaymentView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        invalidate()
    }
}
