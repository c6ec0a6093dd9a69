/*
 * A view binding for a layout whose root is a LinearLayout holding a response copy button. inflate
 * creates the view and passes it to bind. bind looks up the button by ID and wraps the root and
 * the button in an instance. The constructor is private, so bind is the only way to create one.
 */
package com.chuckerteam.chucker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chuckerteam.chucker.R$id;
import com.chuckerteam.chucker.R$layout;

public final class ChuckerTransactionItemCopyBinding implements ViewBinding {
    @NonNull
    public final ImageButton responseCopy;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChuckerTransactionItemCopyBinding bind(@NonNull final View view) {
        // The lookup searches under view. A null result means the layout lacks the responseCopy
        // ID.
        final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R$id.responseCopy);
        if (imageButton != null) {
            // This cast requires the bound view's root to be a LinearLayout.
            return new ChuckerTransactionItemCopyBinding((LinearLayout)view, imageButton);
        }
        // The resource name of the ID is put in the message so the missing view can be traced to
        // the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R$id.responseCopy)));
    }

    @NonNull
    public static ChuckerTransactionItemCopyBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflation never attaches the view. It is added by hand only when attachToParent is set,
        // and viewGroup must then be non-null.
        final View inflate = layoutInflater.inflate(R$layout.chucker_transaction_item_copy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ChuckerTransactionItemCopyBinding(@NonNull final LinearLayout rootView, @NonNull final ImageButton responseCopy) {
        this.rootView = rootView;
        this.responseCopy = responseCopy;
    }
}
