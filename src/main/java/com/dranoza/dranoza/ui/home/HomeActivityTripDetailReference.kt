/*
 * Routes a trip-detail result to HomeActivity.handleTripDetailResult through a (TripDetailData) ->
 * Unit bound to one activity.
 */
package com.dranoza.dranoza.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

private class HomeActivityTripDetailReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity::class.java,
        "handleTripDetailResult",
        "handleTripDetailResult(Lcom/dranoza/dranoza/model/TripDetailData;)V",
        0
    ),
    Function1<TripDetailData, Unit> {
    /**
     * If the method's parameter type changes, the signature string above must change with it,
     * because invoke does not read that string.
     */
    override operator fun invoke(p1: TripDetailData) = (this.receiver as HomeActivity).handleTripDetailResult(p1)
}
