/*
 * Wraps validation_view, a LinearLayout holding a progress bar, an image and a text view, and
 * exposes each child as a typed field. Callers use inflate to create and bind a new tree, or bind
 * to wrap one already inflated. Either way, the result exists only when all three children are
 * found.
 */
package com.dranoza.sharedui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.R;

public final class ValidationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatImageView validationImage;

    @NonNull
    public final TextView validationTextview;

    private ValidationViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
            @NonNull AppCompatImageView validationImage, @NonNull TextView validationTextview) {
        this.rootView = rootView;
        this.progress = progress;
        this.validationImage = validationImage;
        this.validationTextview = validationTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView, so inflation itself never attaches; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.validation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidationViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run progress, image, text, and the labelled block lets any miss skip the
        // constructor with id naming that child.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.validation_image;
            AppCompatImageView validationImage = ViewBindings.findChildViewById(rootView, id);
            if (validationImage == null) {
                break missingId;
            }

            id = R.id.validation_textview;
            TextView validationTextview = ViewBindings.findChildViewById(rootView, id);
            if (validationTextview == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ValidationViewBinding((LinearLayout) rootView, progress, validationImage,
                    validationTextview);
        }
        // getResourceName reports the missing child by its package:type/entry name in the NPE
        // message, not as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
