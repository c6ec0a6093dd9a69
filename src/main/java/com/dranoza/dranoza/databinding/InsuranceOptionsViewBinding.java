/*
 * Binds the insurance options layout to typed final fields, so callers reach each checkbox, radio
 * button, text, icon and container without doing their own lookups. Both inflate overloads end in
 * bind. bind resolves every required id under the root in a fixed order and calls the private
 * constructor only when all of them are found. The first id that resolves to nothing stops the
 * lookup and becomes a NullPointerException naming that id's resource. The root must be a
 * ConstraintLayout, and it is stored twice: as rootView, returned by getRoot, and as the public
 * parentLayout.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.LinkTextView;
import com.dranoza.dranoza.R;

/**
 * A view binding class for the layout R.layout.insurance_options_view
 */
@SuppressWarnings("unused")
public final class InsuranceOptionsViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is reachable only through getRoot and is the same object as
     * parentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every view field is assigned once in the constructor. On a binding built by bind, each one
     * holds a view found under the root, so none is null after a successful bind.
     */
    @NonNull
    public final AppCompatCheckBox aliProtectionCheckbox;

    @NonNull
    public final ImageView aliProtectionIcon;

    @NonNull
    public final LinkTextView aliProtectionInfo;

    @NonNull
    public final ConstraintLayout aliProtectionOption;

    @NonNull
    public final AppCompatRadioButton aliProtectionRadioButton;

    @NonNull
    public final TextView aliProtectionRate;

    @NonNull
    public final TextView aliProtectionTitle;

    @NonNull
    public final ImageView bundleInfoIcon;

    @NonNull
    public final ImageView bundleOptionIcon;

    @NonNull
    public final ImageView bundleOptionIconMoreInfo;

    @NonNull
    public final LinkTextView bundleOptionInfo;

    @NonNull
    public final LinkTextView bundleOptionInfoMoreInfo;

    @NonNull
    public final AppCompatRadioButton bundleOptionRadioButton;

    @NonNull
    public final TextView bundleOptionRate;

    @NonNull
    public final TextView bundleOptionRateMoreInfo;

    @NonNull
    public final TextView bundleOptionTitle;

    @NonNull
    public final TextView bundleOptionTitleMoreInfo;

    @NonNull
    public final RadioGroup bundleOptionsRadioGroup;

    @NonNull
    public final ConstraintLayout completeBundleMoreInfo;

    @NonNull
    public final ConstraintLayout completeBundleOption;

    @NonNull
    public final AppCompatCheckBox damageProtectionCheckbox;

    @NonNull
    public final ImageView damageProtectionIcon;

    @NonNull
    public final LinkTextView damageProtectionInfo;

    @NonNull
    public final ConstraintLayout damageProtectionOption;

    @NonNull
    public final AppCompatRadioButton damageProtectionRadioButton;

    @NonNull
    public final TextView damageProtectionRate;

    @NonNull
    public final TextView damageProtectionTitle;

    @NonNull
    public final AppCompatRadioButton declineProtectionRadioButton;

    @NonNull
    public final TextView declineProtectionTextview;

    @NonNull
    public final MaterialButton gotItButton;

    /**
     * Not looked up by id. bind fills it with the root view itself cast to ConstraintLayout, so it
     * is identical to rootView rather than a child of it.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final LinkTextView protectionOptionInfo;

    @NonNull
    public final TextView protectionOptionTitle;

    @NonNull
    public final TextView recommendedText;

    @NonNull
    public final TextView recommendedTextMoreInfo;

    /**
     * Typed only as View, so bind accepts whatever view class carries this id; the same holds for
     * topViewMoreInfo.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final View topViewMoreInfo;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found. The constructor just stores the references and checks nothing itself.
     */
    private InsuranceOptionsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox aliProtectionCheckbox, @NonNull ImageView aliProtectionIcon,
            @NonNull LinkTextView aliProtectionInfo, @NonNull ConstraintLayout aliProtectionOption,
            @NonNull AppCompatRadioButton aliProtectionRadioButton,
            @NonNull TextView aliProtectionRate, @NonNull TextView aliProtectionTitle,
            @NonNull ImageView bundleInfoIcon, @NonNull ImageView bundleOptionIcon,
            @NonNull ImageView bundleOptionIconMoreInfo, @NonNull LinkTextView bundleOptionInfo,
            @NonNull LinkTextView bundleOptionInfoMoreInfo,
            @NonNull AppCompatRadioButton bundleOptionRadioButton,
            @NonNull TextView bundleOptionRate, @NonNull TextView bundleOptionRateMoreInfo,
            @NonNull TextView bundleOptionTitle, @NonNull TextView bundleOptionTitleMoreInfo,
            @NonNull RadioGroup bundleOptionsRadioGroup,
            @NonNull ConstraintLayout completeBundleMoreInfo,
            @NonNull ConstraintLayout completeBundleOption,
            @NonNull AppCompatCheckBox damageProtectionCheckbox,
            @NonNull ImageView damageProtectionIcon, @NonNull LinkTextView damageProtectionInfo,
            @NonNull ConstraintLayout damageProtectionOption,
            @NonNull AppCompatRadioButton damageProtectionRadioButton,
            @NonNull TextView damageProtectionRate, @NonNull TextView damageProtectionTitle,
            @NonNull AppCompatRadioButton declineProtectionRadioButton,
            @NonNull TextView declineProtectionTextview, @NonNull MaterialButton gotItButton,
            @NonNull ConstraintLayout parentLayout, @NonNull LinkTextView protectionOptionInfo,
            @NonNull TextView protectionOptionTitle, @NonNull TextView recommendedText,
            @NonNull TextView recommendedTextMoreInfo, @NonNull View topView,
            @NonNull View topViewMoreInfo) {
        this.rootView = rootView;
        this.aliProtectionCheckbox = aliProtectionCheckbox;
        this.aliProtectionIcon = aliProtectionIcon;
        this.aliProtectionInfo = aliProtectionInfo;
        this.aliProtectionOption = aliProtectionOption;
        this.aliProtectionRadioButton = aliProtectionRadioButton;
        this.aliProtectionRate = aliProtectionRate;
        this.aliProtectionTitle = aliProtectionTitle;
        this.bundleInfoIcon = bundleInfoIcon;
        this.bundleOptionIcon = bundleOptionIcon;
        this.bundleOptionIconMoreInfo = bundleOptionIconMoreInfo;
        this.bundleOptionInfo = bundleOptionInfo;
        this.bundleOptionInfoMoreInfo = bundleOptionInfoMoreInfo;
        this.bundleOptionRadioButton = bundleOptionRadioButton;
        this.bundleOptionRate = bundleOptionRate;
        this.bundleOptionRateMoreInfo = bundleOptionRateMoreInfo;
        this.bundleOptionTitle = bundleOptionTitle;
        this.bundleOptionTitleMoreInfo = bundleOptionTitleMoreInfo;
        this.bundleOptionsRadioGroup = bundleOptionsRadioGroup;
        this.completeBundleMoreInfo = completeBundleMoreInfo;
        this.completeBundleOption = completeBundleOption;
        this.damageProtectionCheckbox = damageProtectionCheckbox;
        this.damageProtectionIcon = damageProtectionIcon;
        this.damageProtectionInfo = damageProtectionInfo;
        this.damageProtectionOption = damageProtectionOption;
        this.damageProtectionRadioButton = damageProtectionRadioButton;
        this.damageProtectionRate = damageProtectionRate;
        this.damageProtectionTitle = damageProtectionTitle;
        this.declineProtectionRadioButton = declineProtectionRadioButton;
        this.declineProtectionTextview = declineProtectionTextview;
        this.gotItButton = gotItButton;
        this.parentLayout = parentLayout;
        this.protectionOptionInfo = protectionOptionInfo;
        this.protectionOptionTitle = protectionOptionTitle;
        this.recommendedText = recommendedText;
        this.recommendedTextMoreInfo = recommendedTextMoreInfo;
        this.topView = topView;
        this.topViewMoreInfo = topViewMoreInfo;
    }

    /**
     * Returns the layout root that bind received, the same object exposed as parentLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container by delegating with a null parent and attachToParent false. The
     * result is detached and gets no layout params from any parent.
     */
    @NonNull
    public static InsuranceOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is
     * true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static InsuranceOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // always left false here. With attaching on, LayoutInflater returns the parent instead of
        // the layout's root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.insurance_options_view, parent, false);
        // Attaching after inflation appends the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated view. rootView must be a ConstraintLayout, since
     * it is cast to one, and every listed id must be found below it. Lookups run one by one, and
     * the first missing one raises an exception instead of returning.
     */
    @NonNull
    public static InsuranceOptionsViewBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it still names the view that was
        // not found, and the error path reports that view.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks out to the error path,
        // while success returns from inside the block. Code after the block therefore runs only on
        // failure.
        missingId: {
            id = R.id.ali_protection_checkbox;
            // findChildViewById searches the views under rootView. Its generic result is cast to
            // the declared type at this assignment, so a view with this id but a different class
            // raises ClassCastException rather than yielding null.
            AppCompatCheckBox aliProtectionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionCheckbox == null) {
                break missingId;
            }

            id = R.id.ali_protection_icon;
            ImageView aliProtectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionIcon == null) {
                break missingId;
            }

            id = R.id.ali_protection_info;
            LinkTextView aliProtectionInfo = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionInfo == null) {
                break missingId;
            }

            id = R.id.ali_protection_option;
            ConstraintLayout aliProtectionOption = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionOption == null) {
                break missingId;
            }

            id = R.id.ali_protection_radio_button;
            AppCompatRadioButton aliProtectionRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionRadioButton == null) {
                break missingId;
            }

            id = R.id.ali_protection_rate;
            TextView aliProtectionRate = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionRate == null) {
                break missingId;
            }

            id = R.id.ali_protection_title;
            TextView aliProtectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (aliProtectionTitle == null) {
                break missingId;
            }

            id = R.id.bundle_info_icon;
            ImageView bundleInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (bundleInfoIcon == null) {
                break missingId;
            }

            id = R.id.bundle_option_icon;
            ImageView bundleOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionIcon == null) {
                break missingId;
            }

            id = R.id.bundle_option_icon_more_info;
            ImageView bundleOptionIconMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionIconMoreInfo == null) {
                break missingId;
            }

            id = R.id.bundle_option_info;
            LinkTextView bundleOptionInfo = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionInfo == null) {
                break missingId;
            }

            id = R.id.bundle_option_info_more_info;
            LinkTextView bundleOptionInfoMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionInfoMoreInfo == null) {
                break missingId;
            }

            id = R.id.bundle_option_radio_button;
            AppCompatRadioButton bundleOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionRadioButton == null) {
                break missingId;
            }

            id = R.id.bundle_option_rate;
            TextView bundleOptionRate = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionRate == null) {
                break missingId;
            }

            id = R.id.bundle_option_rate_more_info;
            TextView bundleOptionRateMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionRateMoreInfo == null) {
                break missingId;
            }

            id = R.id.bundle_option_title;
            TextView bundleOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionTitle == null) {
                break missingId;
            }

            id = R.id.bundle_option_title_more_info;
            TextView bundleOptionTitleMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionTitleMoreInfo == null) {
                break missingId;
            }

            id = R.id.bundle_options_radio_group;
            RadioGroup bundleOptionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (bundleOptionsRadioGroup == null) {
                break missingId;
            }

            id = R.id.complete_bundle_more_info;
            ConstraintLayout completeBundleMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (completeBundleMoreInfo == null) {
                break missingId;
            }

            id = R.id.complete_bundle_option;
            ConstraintLayout completeBundleOption = ViewBindings.findChildViewById(rootView, id);
            if (completeBundleOption == null) {
                break missingId;
            }

            id = R.id.damage_protection_checkbox;
            AppCompatCheckBox damageProtectionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionCheckbox == null) {
                break missingId;
            }

            id = R.id.damage_protection_icon;
            ImageView damageProtectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionIcon == null) {
                break missingId;
            }

            id = R.id.damage_protection_info;
            LinkTextView damageProtectionInfo = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionInfo == null) {
                break missingId;
            }

            id = R.id.damage_protection_option;
            ConstraintLayout damageProtectionOption = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionOption == null) {
                break missingId;
            }

            id = R.id.damage_protection_radio_button;
            AppCompatRadioButton damageProtectionRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionRadioButton == null) {
                break missingId;
            }

            id = R.id.damage_protection_rate;
            TextView damageProtectionRate = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionRate == null) {
                break missingId;
            }

            id = R.id.damage_protection_title;
            TextView damageProtectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (damageProtectionTitle == null) {
                break missingId;
            }

            id = R.id.decline_protection_radio_button;
            AppCompatRadioButton declineProtectionRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (declineProtectionRadioButton == null) {
                break missingId;
            }

            id = R.id.decline_protection_textview;
            TextView declineProtectionTextview = ViewBindings.findChildViewById(rootView, id);
            if (declineProtectionTextview == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are absent. For example, if
            // got_it_button and top_view were both missing, this break fires first and the message
            // names got_it_button.
            id = R.id.got_it_button;
            MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            // Taken from the root itself rather than found by id, so there is no missing-id check.
            // A root of another class fails this cast with ClassCastException here, before any
            // remaining ids are checked.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.protection_option_info;
            LinkTextView protectionOptionInfo = ViewBindings.findChildViewById(rootView, id);
            if (protectionOptionInfo == null) {
                break missingId;
            }

            id = R.id.protection_option_title;
            TextView protectionOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (protectionOptionTitle == null) {
                break missingId;
            }

            id = R.id.recommended_text;
            TextView recommendedText = ViewBindings.findChildViewById(rootView, id);
            if (recommendedText == null) {
                break missingId;
            }

            id = R.id.recommended_text_more_info;
            TextView recommendedTextMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (recommendedTextMoreInfo == null) {
                break missingId;
            }

            // A plain View lookup accepts any view class with the matching id, so only presence is
            // checked.
            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.top_view_more_info;
            View topViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (topViewMoreInfo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameter list exactly: many neighbours share a type, so a swap would
            // still compile but bind views to the wrong fields.
            return new InsuranceOptionsViewBinding((ConstraintLayout) rootView,
                    aliProtectionCheckbox, aliProtectionIcon, aliProtectionInfo, aliProtectionOption,
                    aliProtectionRadioButton, aliProtectionRate, aliProtectionTitle, bundleInfoIcon,
                    bundleOptionIcon, bundleOptionIconMoreInfo, bundleOptionInfo,
                    bundleOptionInfoMoreInfo, bundleOptionRadioButton, bundleOptionRate,
                    bundleOptionRateMoreInfo, bundleOptionTitle, bundleOptionTitleMoreInfo,
                    bundleOptionsRadioGroup, completeBundleMoreInfo, completeBundleOption,
                    damageProtectionCheckbox, damageProtectionIcon, damageProtectionInfo,
                    damageProtectionOption, damageProtectionRadioButton, damageProtectionRate,
                    damageProtectionTitle, declineProtectionRadioButton, declineProtectionTextview,
                    gotItButton, parentLayout, protectionOptionInfo, protectionOptionTitle,
                    recommendedText, recommendedTextMoreInfo, topView, topViewMoreInfo);
        }
        // Reached only through a break. Turns the numeric id left in id into its full resource
        // name, of the form package:id/entry, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout lacking a required view fails at bind time, instead of
        // leaving a null field for later code to trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
