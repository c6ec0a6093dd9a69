/*
 * Keeps six captured values and an id, and on invoke runs one of two bodies chosen by lambdaId. Id
 * 0 forwards the captures and the argument to BleDriver.onActionStateResponse. Every other id lays
 * out a box: each captured placeable is placed against its measurable, with the argument as the
 * placement scope. The captures must have the types the chosen body casts them to, or invoke
 * throws ClassCastException.
 */
package com.dranoza.dranoza.ble2

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.model.Trip
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Shared function object; [lambdaId] selects which body runs with the captured values.
class BleDriverActionStateCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Serializable?,
    @JvmField val fifth: Serializable?,
    @JvmField val sixth: Any?,
    @JvmField val lambdaId: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (lambdaId) {
            // The argument o is passed last, as the second BleStateResponse, after the one
            // captured in sixth.
            0 -> BleDriver.onActionStateResponse(
                first as BleDriver,
                second as Operation,
                third as ByteArray,
                fourth as Trip,
                fifth as BleActionStatus,
                sixth as BleStateResponse,
                o as BleStateResponse
            )
            else -> {
                // Placeables and the list are matched by position, so the list needs at least one
                // entry per placeable or list[index] throws.
                val placeables = first as Array<Placeable>
                val list = second as List<*>
                val scope: IntrinsicMeasureScope = third as MeasureScope
                // The width and height refs are read when placement runs, not when this object is
                // built, so any later writes to them are used.
                val widthRef = fourth as Ref.IntRef
                val heightRef = fifth as Ref.IntRef
                val policy = sixth as BoxMeasurePolicy
                val placementScope = o as Placeable.PlacementScope
                var index = 0
                for (placeable in placeables) {
                    placeInBox(
                        placementScope,
                        placeable,
                        list[index] as Measurable,
                        scope.layoutDirection,
                        widthRef.element,
                        heightRef.element,
                        policy.alignment
                    )
                    index++
                }
                Unit
            }
        }
    }
}
