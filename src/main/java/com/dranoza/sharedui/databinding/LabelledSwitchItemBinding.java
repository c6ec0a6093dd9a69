/*
 * Binds the labelled_switch_item layout, whose children are inflated straight into a parent the
 * caller supplies, and exposes the switch and its two text views. The binding's root is the parent
 * itself, so getRoot returns the container passed to inflate rather than a new view.
 */
package com.dranoza.sharedui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.sharedui.R;

public final class LabelledSwitchItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SwitchCompat labelledSwitch;

    @NonNull
    public final TextView labelledSwitchSubtext;

    @NonNull
    public final TextView labelledSwitchText;

    private LabelledSwitchItemBinding(@NonNull View rootView, @NonNull SwitchCompat labelledSwitch,
            @NonNull TextView labelledSwitchSubtext, @NonNull TextView labelledSwitchText) {
        this.rootView = rootView;
        this.labelledSwitch = labelledSwitch;
        this.labelledSwitchSubtext = labelledSwitchSubtext;
        this.labelledSwitchText = labelledSwitchText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Parent is required here because the two-argument inflate attaches the layout's children to
     * parent, and bind then searches from parent. A null parent is rejected up front with an NPE
     * whose message is the parameter name.
     */
    @NonNull
    public static LabelledSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.labelled_switch_item, parent);
        return bind(parent);
    }

    @NonNull
    public static LabelledSwitchItemBinding bind(@NonNull View rootView) {
        // Searches switch, subtext and text in that order, and the first one missing decides the
        // ID reported below. No cast is applied, so any View type can serve as root.
        int id;
        missingId: {
            id = R.id.labelledSwitch;
            SwitchCompat labelledSwitch = ViewBindings.findChildViewById(rootView, id);
            if (labelledSwitch == null) {
                break missingId;
            }

            id = R.id.labelledSwitchSubtext;
            TextView labelledSwitchSubtext = ViewBindings.findChildViewById(rootView, id);
            if (labelledSwitchSubtext == null) {
                break missingId;
            }

            id = R.id.labelledSwitchText;
            TextView labelledSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (labelledSwitchText == null) {
                break missingId;
            }

            return new LabelledSwitchItemBinding(rootView, labelledSwitch, labelledSwitchSubtext,
                    labelledSwitchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
