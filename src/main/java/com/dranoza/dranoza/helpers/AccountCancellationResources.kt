/*
 * Describes the cancellation screen's content as a sealed, Java-serializable hierarchy. The
 * private constructor limits the variants to those nested here.
 */
package com.dranoza.dranoza.helpers

import androidx.annotation.StringRes
import com.zc.android.R
import com.dranoza.android.uicomponents.ImageListLineItemData
import java.io.Serializable

sealed class AccountCancellationResources private constructor(
    @StringRes val title: Int,
    @StringRes val body: Int,
    val items: List<ImageListLineItemData>,
): Serializable {
    /**
     * isForReporting does not change the content. A body of 0 is Android's null resource id.
     */
    data class DefaultAccountCancellationResources(val isForReporting: Boolean): AccountCancellationResources(
        title = R.string.account_cancellation_title,
        body = 0,
        items = listOf(cancelMembershipText, accountDeletionText),
    )
}
