/*
 * Kotlin property delegate that creates a fragment's view binding on first access and caches it.
 * The constructor hooks the fragment lifecycle, and on create it watches the view lifecycle owner
 * LiveData. Each new view lifecycle gets a ViewBindingClearObserver, which nulls binding when that
 * view is destroyed. getValue inflates a fresh binding only while the view lifecycle has not
 * ended.
 */
package com.dranoza.libui;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FragmentViewBindingDelegate<T extends ViewBinding> implements ReadOnlyProperty<Fragment, T> {
    public final Fragment fragment;
    public final Function1<? super LayoutInflater, ? extends T> bindingInitializer;
    /**
     * Public so ViewBindingClearObserver can reset it; null until first access and after each view
     * is destroyed.
     */
    public T binding;

    public FragmentViewBindingDelegate(Fragment fragment, final Function1<? super LayoutInflater, ? extends T> bindingInitializer) {
        this.fragment = fragment;
        this.bindingInitializer = bindingInitializer;

        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Clears the binding whenever a view lifecycle of the fragment is destroyed
            private final Observer<LifecycleOwner> viewLifecycleOwnerLiveDataObserver = viewLifecycleOwner -> {
                // The LiveData holds null while the fragment has no view, so only a real owner
                // gets a clear observer.
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.getLifecycle().addObserver(new ViewBindingClearObserver(FragmentViewBindingDelegate.this));
                }
            };

            @Override
            public void onCreate(LifecycleOwner owner) {
                FragmentViewBindingDelegate.this.fragment.getViewLifecycleOwnerLiveData().observeForever(viewLifecycleOwnerLiveDataObserver);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                // observeForever is not bound to any lifecycle, so without this removal the
                // observer would stay registered after the fragment is destroyed.
                FragmentViewBindingDelegate.this.fragment.getViewLifecycleOwnerLiveData().removeObserver(viewLifecycleOwnerLiveDataObserver);
            }
        });
    }

    @Override
    public final T getValue(Fragment fragment, KProperty<?> property) {
        // Get cached binding if it exists
        if (binding != null) {
            return binding;
        }
        // Else get a new binding
        Lifecycle viewLifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        // Every state but DESTROYED is at least INITIALIZED, so this check fails only once the
        // view lifecycle has ended. getViewLifecycleOwner itself throws when the fragment has no
        // view.
        if (viewLifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            LayoutInflater inflater = fragment.getLayoutInflater();

            return binding = bindingInitializer.invoke(inflater);
        }
        // Else the view has already been destroyed
        throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
    }
}
