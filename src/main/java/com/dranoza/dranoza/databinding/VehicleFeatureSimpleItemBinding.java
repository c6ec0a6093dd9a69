/*
 * Binds the vehicle_feature_simple_item layout, a LinearLayout root with an icon, a title and a
 * separator view. inflate creates it detached and optionally adds it to a parent. bind looks up
 * the three children by ID and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class VehicleFeatureSimpleItemBinding implements ViewBinding {
    @NonNull
    public final ImageView simpleFeatureIconView;
    @NonNull
    public final View simpleFeatureSeparatorView;
    @NonNull
    public final TextView simpleFeatureTitleView;
    /**
     * Typed LinearLayout; bind casts rootView to it only when building the binding, after the
     * three child lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    private VehicleFeatureSimpleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView simpleFeatureIconView, @NonNull View simpleFeatureSeparatorView, @NonNull TextView simpleFeatureTitleView) {
        this.rootView = rootView;
        this.simpleFeatureIconView = simpleFeatureIconView;
        this.simpleFeatureSeparatorView = simpleFeatureSeparatorView;
        this.simpleFeatureTitleView = simpleFeatureTitleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VehicleFeatureSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleFeatureSimpleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; attaching happens through addView. A null
        // parent therefore works when attachToParent is false, but throws NullPointerException
        // when it is true.
        View root = inflater.inflate(R.layout.vehicle_feature_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleFeatureSimpleItemBinding bind(@NonNull View rootView) {
        VehicleFeatureSimpleItemBinding vehicleFeatureSimpleItemBinding;
        int id = R.id.simple_feature_icon_view;
        ImageView simpleFeatureIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (simpleFeatureIconView != null) {
            id = R.id.simple_feature_separator_view;
            // The separator is taken as a plain View without a cast, so its concrete class in the
            // layout can change without touching this binding.
            View simpleFeatureSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (simpleFeatureSeparatorView != null) {
                id = R.id.simple_feature_title_view;
                TextView simpleFeatureTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (simpleFeatureTitleView != null) {
                    vehicleFeatureSimpleItemBinding = new VehicleFeatureSimpleItemBinding((LinearLayout) rootView, simpleFeatureIconView, simpleFeatureSeparatorView, simpleFeatureTitleView);
                    return vehicleFeatureSimpleItemBinding;
                }
            }
        }
        // Built from the last id tried, so the message names the missing view. For example, it
        // reports simple_feature_title_view when the icon and separator were found but the title
        // was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
