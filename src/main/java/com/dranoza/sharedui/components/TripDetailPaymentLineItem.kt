/*
 * A ConstraintLayout row for a trip's payment, showing a card image, an account name, a detail
 * line and an amount. The constructor inflates the layout and checks that each required child
 * exists, throwing NullPointerException with its resource name if not. It then binds the layout
 * and fills the three texts from attributes. updateView always shows the price, then branches on
 * isOwnerOrAdmin. The owner or admin sees the card image, the card name and the usage time. Anyone
 * else sees only the usage time, on the account line.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.zc.android.R
import com.dranoza.sharedui.ImageViewDelegate
import com.dranoza.sharedui.R.styleable
import com.dranoza.sharedui.TextViewDelegate
import com.dranoza.sharedui.databinding.TripDetailPaymentLineItemBinding

class TripDetailPaymentLineItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: TripDetailPaymentLineItemBinding

    init {
        val childView = LayoutInflater.from(context).inflate(R.layout.trip_detail_payment_line_item, this, false)
        addView(childView)
        // A missing child fails here with its resource name rather than later on a null view.
        val accountNameView = ViewBindings.findChildViewById<TextView>(childView, R.id.account_name_trip_details)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.account_name_trip_details))
        val amountView = ViewBindings.findChildViewById<TextView>(childView, R.id.amount)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.amount))
        val detailView = ViewBindings.findChildViewById<TextView>(childView, R.id.detail_view)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.detail_view))
        val cardDrawableView = ViewBindings.findChildViewById<ImageView>(childView, R.id.payment_card_drawable)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.payment_card_drawable))
        binding = TripDetailPaymentLineItemBinding.bind(childView)

        val attributes = context.theme.obtainStyledAttributes(attrs,
                styleable.TripDetailPaymentLineItem, 0, 0)
        // Indices are positions in styleable.TripDetailPaymentLineItem; a missing attribute gives
        // an empty string.
        detailView.text = attributes.getString(1) ?: ""
        accountNameView.text = attributes.getString(0) ?: ""
        amountView.text = attributes.getString(2) ?: ""

        attributes.recycle()
    }

    /**
     * Declared after init, since initializers run in source order and binding must already be set.
     */
    private var cardDrawable by ImageViewDelegate(binding.paymentCardDrawable)
    private var detailText by TextViewDelegate(binding.detailView)
    private var accountText by TextViewDelegate(binding.accountNameTripDetails, R.style.Label_2)
    private var priceText by TextViewDelegate(binding.amount)

    // Card details are only shown to the owner or an admin
    fun updateView(viewState: TripDetailPaymentViewState) {
        val cardUsedLabel = viewState.cardUsedDateAndTime
        // price is a CharSequence; toString drops any spans it carries before it goes to the
        // delegate.
        viewState.price.let {
            priceText = it.toString()
        }
        // Both branches set the visibility of the detail line and the card image, so a reused row
        // never keeps visibility from an earlier state.
        if (viewState.isOwnerOrAdmin) {
            cardDrawable = viewState.cardImageResource
            accountText = viewState.cardName
            detailText = cardUsedLabel
            // For Google Pay with an empty card, the usage time is still assigned but its line is
            // hidden.
            if (viewState.hasGooglePayWithEmptyCard) {
                binding.detailView.visibility = View.GONE
            } else {
                binding.detailView.visibility = View.VISIBLE
            }
            binding.paymentCardDrawable.visibility = View.VISIBLE
        } else {
            // Here the account line takes the usage label, and the card name is never shown.
            accountText = cardUsedLabel
            binding.detailView.visibility = View.GONE
            binding.paymentCardDrawable.visibility = View.GONE
        }
        // The colour resource goes to the account-name view; null leaves that view's current
        // colour unchanged.
        viewState.priceTextColor?.let { findColor ->
            binding.accountNameTripDetails.setTextColor(context.getColor(findColor))
        }
    }

}
