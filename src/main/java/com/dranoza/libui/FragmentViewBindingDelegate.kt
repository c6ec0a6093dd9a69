package com.dranoza.libui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Extensions for fragments:
 * - viewBinding {}
 */
/**
 * Creates a [FragmentViewBindingDelegate] for this fragment that builds its [ViewBinding] from the
 * fragment's view with [initializer].
 */
fun <T : ViewBinding> Fragment.viewBinding(initializer: (View) -> T) =
    FragmentViewBindingDelegate(this, initializer)
