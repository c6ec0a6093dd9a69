/*
 * Uses ButterKnife to bind the install button of UnsupportedVersionActivity. It assigns the view
 * to the activity's installButton field and sends its clicks to onInstall. unbind undoes both and
 * may run only once.
 */
package com.dranoza.dranoza.ui.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class UnsupportedVersionActivity_ViewBinding implements Unbinder {

    private UnsupportedVersionActivity target;
    private View installButtonView;

    public UnsupportedVersionActivity_ViewBinding(UnsupportedVersionActivity target) {
        // Lookups start from the window's decor view, so the activity's content must already be
        // set or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public UnsupportedVersionActivity_ViewBinding(UnsupportedVersionActivity target, View source) {
        this.target = target;

        View view;
        // This throws if install_button is not under the source view, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.install_button, "field 'installButton' and method 'onInstall'");
        target.installButton = Utils.castView(view, R.id.install_button, "field 'installButton'", Button.class);
        installButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onInstall
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick( View p0 ) {
                target.onInstall();
            }
        });
    }

    public void unbind() {
        UnsupportedVersionActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.installButton = null;

        // The listener captures the activity, so removing it stops the button from keeping the
        // activity reachable.
        installButtonView.setOnClickListener(null);
        installButtonView = null;
    }
}
