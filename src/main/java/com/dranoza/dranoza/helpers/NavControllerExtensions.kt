package com.dranoza.dranoza.helpers

import androidx.navigation.NavController

/**
 * Utility to check if the NavController contains the Screen in the BackStack.
 * @return true if the Screen is in the BackStack, otherwise false.
 */
fun NavController.isInBackStack(id: Int) = kotlin.runCatching { getBackStackEntry(id) }.isSuccess

/**
 * Pops the backStack up to the given destination ID. This bypasses
 * the default behaviour of letting the navController decide which destination to pop up
 * if the id is not in the backStack.
 *
 * @param primaryDestination Ideal destination that would be selected
 * @param secondaryDestination This would be the selected destination if it can't be located in the backStack
 * @param inclusive Whether the destination should be popped from the backStack
 */
fun NavController.popBackstack(primaryDestination: Int, secondaryDestination: Int, inclusive: Boolean) {

    // If not in backstack, go to a known destination
    val newDestinationId = if (isInBackStack(primaryDestination))
                                // A primary destination absent from the back stack would make the
                                // pop fall back to the NavController's own choice, so the caller's
                                // known secondary destination is used instead.
                                primaryDestination
                            else
                                secondaryDestination

    // This calls NavController's member popBackStack (capital S), not this extension, so there is
    // no recursion.
    popBackStack(newDestinationId, inclusive)
}
