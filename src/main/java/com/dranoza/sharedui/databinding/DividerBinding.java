/*
 * Wraps an existing view as a ViewBinding without looking up any children. bind() rejects null
 * with a NullPointerException naming rootView. getRoot() returns that same view.
 */
package com.dranoza.sharedui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
	@NonNull
	public final View rootView;

	public DividerBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

	@NonNull
	public static DividerBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new DividerBinding(rootView);
	}
}
