package com.dranoza.sharedui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentTwoLineItemBinding implements ViewBinding {
	/**
	 * $r8$classId only picks a getRoot branch, and both branches return rootView.
	 */
	public final int $r8$classId;

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView accountName;

	@NonNull
	public final TextView detailView;

	@NonNull
	public final ImageView disclosureArrow;

	/**
	 * Sets id 1. Note the parameter order differs from the other constructor. titleView is
	 * accepted but not stored.
	 */
	public PaymentTwoLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView accountName, @NonNull ImageView disclosureArrow, @NonNull TextView detailView) {
		this.$r8$classId = 1;
		this.rootView = rootView;
		this.accountName = accountName;
		this.detailView = detailView;
		this.disclosureArrow = disclosureArrow;
	}

	@Override
	@NonNull
	public View getRoot() {
		switch (this.$r8$classId) {
			case 0:
				return this.rootView;
			default:
				return this.rootView;
		}
	}

	/**
	 * Sets id 0; titleView and logoView are accepted but not stored.
	 */
	public PaymentTwoLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountName, @NonNull TextView detailView, @NonNull ImageView disclosureArrow, @NonNull TextView titleView, @NonNull ImageView logoView) {
		this.$r8$classId = 0;
		this.rootView = rootView;
		this.accountName = accountName;
		this.detailView = detailView;
		this.disclosureArrow = disclosureArrow;
	}
}
