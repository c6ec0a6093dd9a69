package com.dranoza.libui

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Extensions for fragments:
 * - viewBinding {}
 */
/**
 * Creates a [FragmentViewBindingDelegate] for this fragment that inflates its [ViewBinding] with
 * [initializer] (e.g. `FooBinding::inflate`).
 */
fun <T : ViewBinding> Fragment.viewBinding(initializer: (LayoutInflater) -> T) =
    FragmentViewBindingDelegate(this, initializer)

/**
 * Creates a [FragmentViewBindingDelegate] that binds the fragment's existing view with
 * [initializer] (e.g. `FooBinding::bind`).
 */
@JvmName("viewBindingOfView")
fun <T : ViewBinding> Fragment.viewBinding(initializer: (View) -> T) =
    FragmentViewBindingDelegate(this) { _: LayoutInflater -> initializer(requireView()) }

/**
 * Clears the binding of a [FragmentViewBindingDelegate] when the view lifecycle it observes ends.
 */
typealias ViewLifecycleOwnerLiveDataObserver = ViewBindingClearObserver
