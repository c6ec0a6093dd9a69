/*
 * Routes a layout-coordinates callback to one of two positioning handlers, passing along the
 * captured MutableState unchanged; lambdaId picks the handler.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Layout callback that stores positioning data in the given state.
class RewardsCardKtPositionedHandler(
    val state: MutableState<*>,
    val lambdaId: Int
) : Function1<LayoutCoordinates, Any?> {
    override fun invoke(coordinates: LayoutCoordinates): Any? {
        // Only id 0 reaches the card handler; every other value, including negatives, goes to the
        // content handler.
        return when (lambdaId) {
            0 -> onRewardsCardPositioned(state, coordinates)
            else -> onRewardsCardContentPositioned(state, coordinates)
        }
    }
}
