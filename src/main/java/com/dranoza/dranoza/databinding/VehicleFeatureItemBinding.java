/*
 * Binds the vehicle_feature_item layout: a ConstraintLayout root holding an icon, a title, a
 * description, button text and two plain spacer and separator views. inflate builds the layout
 * detached, optionally adds it to a parent and passes it to bind. bind resolves the six children
 * in a fixed order and builds the binding only if all are found; otherwise it throws an exception
 * naming the first missing ID.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class VehicleFeatureItemBinding implements ViewBinding {
    @NonNull
    public final View featureBottomSpacer;
    @NonNull
    public final TextView featureButtonView;
    @NonNull
    public final TextView featureDescriptionView;
    @NonNull
    public final ImageView featureIconView;
    @NonNull
    public final View featureSeparatorView;
    @NonNull
    public final TextView featureTitleView;
    /**
     * Typed ConstraintLayout; bind casts rootView to this type only after all six child lookups
     * have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private VehicleFeatureItemBinding(@NonNull ConstraintLayout rootView, @NonNull View featureBottomSpacer, @NonNull TextView featureButtonView, @NonNull TextView featureDescriptionView, @NonNull ImageView featureIconView, @NonNull View featureSeparatorView, @NonNull TextView featureTitleView) {
        this.rootView = rootView;
        this.featureBottomSpacer = featureBottomSpacer;
        this.featureButtonView = featureButtonView;
        this.featureDescriptionView = featureDescriptionView;
        this.featureIconView = featureIconView;
        this.featureSeparatorView = featureSeparatorView;
        this.featureTitleView = featureTitleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for a detached item with no parent; with a null root, LayoutInflater drops the
     * layout params declared on the layout's root element.
     */
    @NonNull
    public static VehicleFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleFeatureItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView means parent is used only for layout
        // params during inflation. A true flag with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.vehicle_feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * featureBottomSpacer and featureSeparatorView are fetched as plain View with no cast, so any
     * view class is accepted under those IDs. The TextView and ImageView lookups throw
     * ClassCastException if the found view has another type.
     */
    @NonNull
    public static VehicleFeatureItemBinding bind(@NonNull View rootView) {
        VehicleFeatureItemBinding vehicleFeatureItemBinding;
        int id = R.id.feature_bottom_spacer;
        View featureBottomSpacer = ViewBindings.findChildViewById(rootView, id);
        if (featureBottomSpacer != null) {
            id = R.id.feature_button_view;
            TextView featureButtonView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (featureButtonView != null) {
                id = R.id.feature_description_view;
                TextView featureDescriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (featureDescriptionView != null) {
                    id = R.id.feature_icon_view;
                    ImageView featureIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (featureIconView != null) {
                        id = R.id.feature_separator_view;
                        View featureSeparatorView = ViewBindings.findChildViewById(rootView, id);
                        if (featureSeparatorView != null) {
                            id = R.id.feature_title_view;
                            TextView featureTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (featureTitleView != null) {
                                // The root cast comes last, so a root that is not a
                                // ConstraintLayout is reported by ClassCastException only after
                                // every child has been found.
                                vehicleFeatureItemBinding = new VehicleFeatureItemBinding((ConstraintLayout) rootView, featureBottomSpacer, featureButtonView, featureDescriptionView, featureIconView, featureSeparatorView, featureTitleView);
                                return vehicleFeatureItemBinding;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
