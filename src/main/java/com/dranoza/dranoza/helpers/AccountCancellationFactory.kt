/*
 * Supplies the account-cancellation screen's content. The factory function returns the default
 * resources flagged for reporting, and the two list rows defined here are the items those
 * resources show, with cancel membership first and account deletion second.
 */
package com.dranoza.dranoza.helpers

import com.zc.android.R
import com.dranoza.android.uicomponents.ImageListLineItemData

fun getAccountCancellationResources(): AccountCancellationResources {
    return AccountCancellationResources.DefaultAccountCancellationResources(isForReporting = true)
}

val cancelMembershipText: ImageListLineItemData = ImageListLineItemData(
    R.drawable.ic_cancel_membership,
    R.string.cancel_membership_title,
    R.string.cancel_membership_description,
)

val accountDeletionText: ImageListLineItemData = ImageListLineItemData(
    R.drawable.ic_delete_forever,
    R.string.account_deletion_title,
    R.string.account_deletion_description,
)

/**
 * The resources of the account-cancellation screen (see [getAccountCancellationResources]).
 */
val accountCancellationResources: AccountCancellationResources
    /**
     * The JVM getter for this property would otherwise be named getAccountCancellationResources,
     * which would clash with the factory function above. Each read builds a new data-class
     * instance, and these instances compare equal.
     */
    @JvmName("accountCancellationResourcesValue") get() = getAccountCancellationResources()
