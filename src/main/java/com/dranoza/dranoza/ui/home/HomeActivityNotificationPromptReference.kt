/*
 * Adapts HomeActivity.navigateToNotificationPrompt to a (String) -> Unit bound to one activity, so
 * outside code can open the notification prompt.
 */
package com.dranoza.dranoza.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

private class HomeActivityNotificationPromptReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity::class.java,
        "navigateToNotificationPrompt",
        "navigateToNotificationPrompt(Ljava/lang/String;)V",
        0
    ),
    Function1<String, Unit> {
    /**
     * The parameter type is non-null String, so Kotlin callers cannot pass null through this
     * function.
     */
    override operator fun invoke(p1: String) = (this.receiver as HomeActivity).navigateToNotificationPrompt(p1)
}
