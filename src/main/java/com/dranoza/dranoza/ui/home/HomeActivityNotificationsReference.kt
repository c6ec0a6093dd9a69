/*
 * Exposes HomeActivity.goToNotifications as a (Boolean) -> Unit bound to one activity.
 */
package com.dranoza.dranoza.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature (Z)V is the JVM form of one primitive boolean parameter and a void return; invoke
 * unboxes the Boolean.
 */
private class HomeActivityNotificationsReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity::class.java,
        "goToNotifications",
        "goToNotifications(Z)V",
        0
    ),
    Function1<Boolean, Unit> {
    override operator fun invoke(p1: Boolean) = (this.receiver as HomeActivity).goToNotifications(p1)
}
