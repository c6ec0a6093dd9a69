/*
 * Binds the item_api_fixture_switch layout: a ConstraintLayout root holding a TextView, a
 * SwitchCompat and a RadioGroup under fixed ids. Inflating delegates to bind. bind checks
 * fixture_name, fixture_toggle and variations in that order and builds the binding only when all
 * three exist. The first absent id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * A view binding class for the layout R.layout.item_api_fixture_switch
 */
@SuppressWarnings("unused")
public final class ItemApiFixtureSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fixtureName;

    @NonNull
    public final SwitchCompat fixtureToggle;

    /**
     * Exposes only the RadioGroup itself. Any buttons inside it get no fields in this binding.
     */
    @NonNull
    public final RadioGroup variations;

    private ItemApiFixtureSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fixtureName, @NonNull SwitchCompat fixtureToggle,
            @NonNull RadioGroup variations) {
        this.rootView = rootView;
        this.fixtureName = fixtureName;
        this.fixtureToggle = fixtureToggle;
        this.variations = variations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApiFixtureSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApiFixtureSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root reaches bind. When attachToParent is
        // true the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_api_fixture_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApiFixtureSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id still set to the missing view's id.
        // For example, if only variations is absent, the first two checks pass and the message
        // names variations.
        missingId: {
            id = R.id.fixture_name;
            TextView fixtureName = ViewBindings.findChildViewById(rootView, id);
            if (fixtureName == null) {
                break missingId;
            }

            id = R.id.fixture_toggle;
            SwitchCompat fixtureToggle = ViewBindings.findChildViewById(rootView, id);
            if (fixtureToggle == null) {
                break missingId;
            }

            id = R.id.variations;
            RadioGroup variations = ViewBindings.findChildViewById(rootView, id);
            if (variations == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all three lookups pass, so a missing
            // child is reported before a wrong root class would be.
            return new ItemApiFixtureSwitchBinding((ConstraintLayout) rootView, fixtureName,
                    fixtureToggle, variations);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
