package com.dranoza.libui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * One instance is added per view lifecycle; after its destroy, the next getValue inflates a new
 * binding.
 */
public final class ViewBindingClearObserver implements DefaultLifecycleObserver {
    public final FragmentViewBindingDelegate<?> delegate;

    public ViewBindingClearObserver(FragmentViewBindingDelegate<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Drop the binding so the destroyed view can be garbage collected
        delegate.binding = null;
    }
}
