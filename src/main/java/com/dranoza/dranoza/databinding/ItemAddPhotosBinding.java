/*
 * Binds the item_add_photos layout, whose LinearLayout root must contain a ShapeableImageView
 * under the add_photos_button id. Both inflate overloads end in bind, which looks up that one id
 * and either builds the binding or throws a NullPointerException naming the missing resource.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dranoza.dranoza.R;

/**
 * A view binding class for the layout R.layout.item_add_photos
 */
@SuppressWarnings("unused")
public final class ItemAddPhotosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView addPhotosButton;

    private ItemAddPhotosBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView addPhotosButton) {
        this.rootView = rootView;
        this.addPhotosButton = addPhotosButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout's own root, not the parent. When
        // attachToParent is true it is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_add_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPhotosBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_photos_button;
            ShapeableImageView addPhotosButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhotosButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another class fails with
            // ClassCastException rather than the missing-id error.
            return new ItemAddPhotosBinding((LinearLayout) rootView, addPhotosButton);
        }
        // Reached only after the lookup broke out of the block, with id still holding the
        // add_photos_button id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
