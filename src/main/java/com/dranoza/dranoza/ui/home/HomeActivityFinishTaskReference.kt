/*
 * Wraps HomeActivity.finishAndRemoveTask as a no-argument function, so a callback can finish the
 * activity and remove its task from recents.
 */
package com.dranoza.dranoza.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches the empty parameter list.
 */
private class HomeActivityFinishTaskReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        HomeActivity::class.java,
        "finishAndRemoveTask",
        "finishAndRemoveTask()V",
        0
    ),
    Function0<Unit> {
    override operator fun invoke() = (this.receiver as HomeActivity).finishAndRemoveTask()
}
