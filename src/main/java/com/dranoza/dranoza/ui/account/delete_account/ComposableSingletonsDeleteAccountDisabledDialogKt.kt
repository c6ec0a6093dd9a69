/*
 * Holds the cannot-delete-account dialog's content as fixed composable lambdas: an OK label, a
 * title in label2 and a body in body2, each reading its string resource when composed.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.dranoza.R

object ComposableSingletonsDeleteAccountDisabledDialogKt {

  /**
   * The RowScope receiver means this lambda can only be invoked where a RowScope is provided.
   */
  internal val dialogOkButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.dialog_ok))
  }

  internal val dialogTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.cannot_delete_account_dialog_title), style = label2)
  }

  internal val dialogBody: @Composable () -> Unit = {
    Text(text = stringResource(R.string.cannot_delete_account_dialog_body_message), style = body2)
  }
}
