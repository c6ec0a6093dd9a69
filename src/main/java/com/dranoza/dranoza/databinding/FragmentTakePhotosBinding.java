/*
 * Holds typed references to the views of the fragment_take_photos layout, so callers can reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands the new
 * root to bind. bind can also be called directly on a root inflated elsewhere. It casts the root
 * to LinearLayout, finds seven children by id in a fixed order, and passes them all to the private
 * constructor. If any of those ids has no matching child, no binding is built and a
 * NullPointerException naming that id is thrown, so a returned binding has every field set.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.dranoza.R;

public final class FragmentTakePhotosBinding implements ViewBinding {
    /**
     * Same object as container; it is kept under this name so getRoot can return it as the
     * ViewBinding root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root LinearLayout itself under a second name; bind gets it by casting the root, because
     * its child lookups search below the root and would not find the root's own id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CardView emptyStateCard;

    @NonNull
    public final RecyclerView imagesList;

    @NonNull
    public final MaterialButton takePhotoAdd;

    @NonNull
    public final MaterialButton takePhotoDone;

    @NonNull
    public final TextView takePhotoSubtitle;

    @NonNull
    public final TextView takePhotoTitle;

    @NonNull
    public final AppCompatImageView takePhotosCloseButton;

    /**
     * Private, so instances come only from bind, which null-checks every child view before calling
     * this.
     */
    private FragmentTakePhotosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull CardView emptyStateCard, @NonNull RecyclerView imagesList,
            @NonNull MaterialButton takePhotoAdd, @NonNull MaterialButton takePhotoDone,
            @NonNull TextView takePhotoSubtitle, @NonNull TextView takePhotoTitle,
            @NonNull AppCompatImageView takePhotosCloseButton) {
        this.rootView = rootView;
        this.container = container;
        this.emptyStateCard = emptyStateCard;
        this.imagesList = imagesList;
        this.takePhotoAdd = takePhotoAdd;
        this.takePhotoDone = takePhotoDone;
        this.takePhotoSubtitle = takePhotoSubtitle;
        this.takePhotoTitle = takePhotoTitle;
        this.takePhotosCloseButton = takePhotosCloseButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root layout_* attributes have no container to resolve against;
     * use the three-argument form when the view will live inside a parent.
     */
    @NonNull
    public static FragmentTakePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTakePhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root rather than parent,
        // which is what bind must receive; parent still supplies layout params, and attaching is
        // left to addView below.
        View root = inflater.inflate(R.layout.fragment_take_photos, parent, false);
        // Passing true with a null parent throws here, before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTakePhotosBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than as a missing id.
        LinearLayout container = (LinearLayout) rootView;

        // Holds the id of the lookup in progress, so after a break it names the one child that was
        // not found.
        int id;
        // For example, if take_photo_done is missing, the lookups for empty_state_card through
        // take_photo_add succeed, id is left at R.id.take_photo_done, and break skips the last
        // three lookups and the constructor.
        missingId: {
            id = R.id.empty_state_card;
            // The result is assigned through a generic return type, so a child with the right id
            // but a different view class throws ClassCastException instead of being reported as
            // missing.
            CardView emptyStateCard = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateCard == null) {
                break missingId;
            }

            id = R.id.images_list;
            RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
            if (imagesList == null) {
                break missingId;
            }

            id = R.id.take_photo_add;
            MaterialButton takePhotoAdd = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoAdd == null) {
                break missingId;
            }

            id = R.id.take_photo_done;
            MaterialButton takePhotoDone = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoDone == null) {
                break missingId;
            }

            id = R.id.take_photo_subtitle;
            TextView takePhotoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoSubtitle == null) {
                break missingId;
            }

            id = R.id.take_photo_title;
            TextView takePhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoTitle == null) {
                break missingId;
            }

            id = R.id.take_photos_close_button;
            AppCompatImageView takePhotosCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotosCloseButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the root is passed twice, as
            // rootView and as container.
            return new FragmentTakePhotosBinding((LinearLayout) rootView, container,
                    emptyStateCard, imagesList, takePhotoAdd, takePhotoDone, takePhotoSubtitle,
                    takePhotoTitle, takePhotosCloseButton);
        }
        // getResourceName gives the "package:type/entry" form, e.g.
        // "com.dranoza.dranoza:id/images_list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
