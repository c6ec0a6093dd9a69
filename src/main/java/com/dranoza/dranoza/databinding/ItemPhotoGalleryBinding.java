/*
 * Binds the photo gallery item layout to two typed fields: the shapeable image for adding photos
 * and the remove icon. inflate builds the layout and passes its root to bind, which looks up
 * add_photos and then remove. The binding is created only when both exist; otherwise the first one
 * missing is named in a NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dranoza.dranoza.R;

public final class ItemPhotoGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView addPhotos;

    @NonNull
    public final ImageView remove;

    private ItemPhotoGalleryBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ShapeableImageView addPhotos, @NonNull ImageView remove) {
        this.rootView = rootView;
        this.addPhotos = addPhotos;
        this.remove = remove;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params; attaching,
        // if requested, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoGalleryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // If add_photos is absent, remove is never looked up, so the exception reports only the
        // first gap.
        missingId: {
            id = R.id.add_photos;
            ShapeableImageView addPhotos = ViewBindings.findChildViewById(rootView, id);
            if (addPhotos == null) {
                break missingId;
            }

            id = R.id.remove;
            ImageView remove = ViewBindings.findChildViewById(rootView, id);
            if (remove == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemPhotoGalleryBinding((ConstraintLayout) rootView, addPhotos, remove);
        }
        // The id still holds whichever lookup failed, for example R.id.remove when only the icon
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
