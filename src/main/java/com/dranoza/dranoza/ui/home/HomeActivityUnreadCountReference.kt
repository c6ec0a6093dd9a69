/*
 * Binds HomeActivity.updateZendeskChatUnreadMessageCount to one activity as an (Int) -> Unit, so
 * an unread-count source can push new counts into the activity.
 */
package com.dranoza.dranoza.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

private class HomeActivityUnreadCountReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity::class.java,
        "updateZendeskChatUnreadMessageCount",
        "updateZendeskChatUnreadMessageCount(I)V",
        0
    ),
    Function1<Int, Unit> {
    /**
     * Passes the count on unchanged, with no range check, so zero or negative values reach the
     * method as given.
     */
    override operator fun invoke(p1: Int) = (this.receiver as HomeActivity).updateZendeskChatUnreadMessageCount(p1)
}
