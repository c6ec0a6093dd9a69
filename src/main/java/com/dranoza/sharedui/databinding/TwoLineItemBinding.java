package com.dranoza.sharedui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.adyen.checkout.googlepay.internal.ui.GooglePayView;
import com.adyen.checkout.ui.core.AdyenComponentView;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zc.android.R;

import rx.Single$$ExternalSyntheticBUOutline0;

/**
 * One binding type serves several layouts, and $r8$classId records which root type getRoot casts
 * to.
 */
public final class TwoLineItemBinding implements ViewBinding {
	public final int $r8$classId;

	@NonNull
	public final ViewGroup rootView;

	@NonNull
	public final View detailView;

	@NonNull
	public final View disclosureArrow;

	/**
	 * Sets id 0 for a ConstraintLayout root; logoView, titleView and divider are not stored.
	 */
	public TwoLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoView, @NonNull TextView detailView, @NonNull ImageView disclosureArrow, @NonNull TextView titleView, @NonNull View divider) {
		this.$r8$classId = 0;
		this.rootView = rootView;
		this.detailView = detailView;
		this.disclosureArrow = disclosureArrow;
	}

	/**
	 * Inflates without attaching to parent. If a required child is absent, it reports the missing
	 * id and returns null.
	 */
	public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
		View root = inflater.inflate(R.layout.recycler_list_with_image, parent, false);
		// missingId is updated before each lookup so the report names the first view not found.
		int missingId = R.id.imageView_logo;
		RoundCornerImageView logoView = (RoundCornerImageView) ViewBindings.findChildViewById(root, R.id.imageView_logo);
		if (logoView != null) {
			missingId = R.id.textView_title;
			AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.textView_title);
			if (titleView != null) {
				// Id 4 makes getRoot cast to LinearLayout, so the layout root must be one. Here
				// detailView holds the logo and disclosureArrow holds the title.
				return new TwoLineItemBinding((LinearLayout) root, logoView, titleView, 4);
			}
		}
		// reports the required view that could not be found
		Single$$ExternalSyntheticBUOutline0.m$1("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
		return null;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Each id's cast must match the root type its constructor stored; any id outside 0-5 is
		// cast to CoordinatorLayout.
		int classId = this.$r8$classId;
		ViewGroup rootView = this.rootView;
		switch (classId) {
			case 0:
				return (ConstraintLayout) rootView;
			case 1:
				return (LinearLayout) rootView;
			case 2:
				return (GooglePayView) rootView;
			case 3:
				return (AdyenComponentView) rootView;
			case 4:
				return (LinearLayout) rootView;
			case 5:
				return (LinearLayout) rootView;
			default:
				return (CoordinatorLayout) rootView;
		}
	}

	/**
	 * The caller's classId must match rootView's actual type, or getRoot throws on the cast.
	 */
	public TwoLineItemBinding(@NonNull ViewGroup rootView, @NonNull View detailView, @NonNull View disclosureArrow, int classId) {
		this.$r8$classId = classId;
		this.rootView = rootView;
		this.detailView = detailView;
		this.disclosureArrow = disclosureArrow;
	}

	/**
	 * Sets id 6. The app bar is stored as disclosureArrow; tabLayout, toolbar and viewPager are
	 * dropped.
	 */
	public TwoLineItemBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout disclosureArrow, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView detailView, @NonNull ViewPager viewPager) {
		this.$r8$classId = 6;
		this.rootView = rootView;
		this.disclosureArrow = disclosureArrow;
		this.detailView = detailView;
	}
}
