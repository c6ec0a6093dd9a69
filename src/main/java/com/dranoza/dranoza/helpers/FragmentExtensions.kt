/*
 * Fragment helpers for handling back presses, casting the host to a caller-chosen type and
 * navigating through the Navigation component. Both navigate overloads catch
 * IllegalArgumentException from the NavController and log the action id, arguments and extras
 * through loggingHelper, so the exception does not propagate.
 */
package com.dranoza.dranoza.helpers

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.dranoza.dranoza.ui.shared.BaseFragment

private const val NAV_ACTION_ID = "action_id"

private const val NAV_ARGUMENTS = "navigation_args"

private const val NAV_EXTRAS = "navigation_extras"

fun androidx.fragment.app.Fragment.addBackPressedCallback(onBackPressed: () -> Unit) {
    // Tied to the view lifecycle: it needs the fragment's view to exist, and the callback is
    // removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}

inline fun <reified T> androidx.fragment.app.Fragment.getHostActivity() = activity as T

inline fun <reified T> androidx.fragment.app.Fragment.getHostActivityOrFragment(): T {
    return if (parentFragment == null) {
        activity as T
    } else {
        parentFragment as T
    }
}

fun BaseFragment<*>.navigate(direction: NavDirections, extras: FragmentNavigator.Extras) {
    try {
        // Passes the action id, arguments and extras with no NavOptions.
        findNavController().navigate(
            direction.actionId,
            direction.arguments,
            null,
            extras
        )
    } catch (e: IllegalArgumentException) {
        trackNavigation(e, direction, extras)
    }
}

private fun BaseFragment<*>.trackNavigation(
    throwable: Throwable,
    direction: NavDirections,
    extras: FragmentNavigator.Extras? = null
) = loggingHelper.logException(
    throwable,
    mapOf(
        NAV_ACTION_ID to direction.actionId.toString(),
        NAV_ARGUMENTS to direction.arguments.toString(),
        NAV_EXTRAS to extras.toString()
    )
)

fun BaseFragment<*>.navigate(direction: NavDirections) {
    try {
        findNavController().navigate(direction)
    } catch (e: IllegalArgumentException) {
        trackNavigation(e, direction)
    }
}
