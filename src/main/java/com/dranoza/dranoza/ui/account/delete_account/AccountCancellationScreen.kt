/*
 * Builds a Compose screen on which a user picks between cancelling a membership and deleting the
 * account. AccountCancellationScreen holds no state of its own: the caller passes the dialog flag,
 * the optional text and image resources, and every callback. While the flag is true it shows
 * DeleteAccountDisabledDialog. Below that it lays out an app bar with a back arrow, content drawn
 * from the resources, and two buttons that forward clicks to onCancelMembership and
 * onDeleteAccount. The dialog stays up until the caller sets the flag back to false.
 */
package com.dranoza.dranoza.ui.account.delete_account

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.ImageItemList
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.android.uicomponents.theme.textDefault
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.AccountCancellationResources
import com.dranoza.dranoza.helpers.accountCancellationResources

/**
 * The lint check is silenced because the Scaffold content lambda names innerPadding but never
 * applies it to a modifier.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AccountCancellationScreen(
    onBack: () -> Unit,
    onCancelMembership: () -> Unit,
    onDeleteAccount: () -> Unit,
    accountCancellationResources: State<AccountCancellationResources?>,
    showDisabledDialog: State<Boolean>,
    onDismissDialog: () -> Unit
) {
    // Reading showDisabledDialog.value here makes this function recompose when the flag changes;
    // the dialog sits outside DranozaTheme and the Scaffold, on top of the screen.
    if (showDisabledDialog.value) {
        DeleteAccountDisabledDialog(onDismissDialog)
    }
    DranozaTheme {
        Scaffold(
            topBar = {
                AccountCancellationAppBar(onBack)
            },
            content = { innerPadding ->
                Surface(
                    modifier = Modifier.fsUnmask(),
                    color = MaterialTheme.colors.surface
                ) {

                    // fillMaxHeight with SpaceBetween places the text block at the top and the
                    // button group at the bottom when there is spare height. verticalScroll lets
                    // the whole column scroll when it is taller than the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This renders an empty column while the resources state holds null, so
                        // the buttons still appear.
                        AccountCancellationContent(accountCancellationResources)
                        Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
                            // Padding of 16dp on every side spaces this button from the screen
                            // edges and from the button below.
                            PrimaryButton(
                                text = stringResource(id = R.string.account_cancel_membership_text),
                                onClick = onCancelMembership,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                            )
                            // The bottom padding is 24dp rather than 16dp, which leaves a wider
                            // gap between the last button and the screen's bottom edge.
                            SecondaryButton(
                                text = stringResource(id = R.string.account_deletion_text),
                                onClick = onDeleteAccount,
                                modifier = Modifier.fillMaxWidth().padding(16.dp,16.dp,16.dp,24.dp)
                            )
                        }
                    }

                }
            })


    }
}

@Composable
fun AccountCancellationAppBar(onBack: () -> Unit) {
    // The title lambda is empty, so the bar shows only the back icon. The surface colour and zero
    // elevation make the bar blend into the screen beneath it.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    painterResource(com.dranoza.dranoza.R.drawable.ic_action_arrow_pointing_left_default),
                    tint = MaterialTheme.colors.textDefault,
                    contentDescription = null,
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    )
}

@Composable
private fun AccountCancellationContent(
    accountCancellationResources: State<AccountCancellationResources?>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The state is read inside this composable, so a change to the resources recomposes this
        // block. When the value is null, nothing is drawn.
        accountCancellationResources.value?.let { resources ->
            Text(
                stringResource(id = resources.title),
                modifier = Modifier.padding(16.dp),
                style = heading2
            )
            // The list is taken from resources.items and offset 24dp below the title.
            ImageItemList(
                data = resources.items,
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }


}

/**
 * This preview passes the imported sample accountCancellationResources with the flag false. Its
 * mutableStateOf values are built without remember, which the suppressed lint check allows, since
 * the previews never change them.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true, name = "Account Preview")
fun DataPreview() {
    //add sample data
    AccountCancellationScreen(
        onBack = {},
        onCancelMembership = {},
        onDeleteAccount = {},
        mutableStateOf(accountCancellationResources),
        mutableStateOf(false),
        onDismissDialog = {}
    )
}

/**
 * This preview is the same as DataPreview except that the flag is true, so the disabled-deletion
 * dialog is drawn over the screen.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true, name = "Account Preview")
fun PreviewWithCannotDialog(
) {
    //add sample data
    AccountCancellationScreen(
        onBack = {},
        onCancelMembership = {},
        onDeleteAccount = {},
        mutableStateOf(accountCancellationResources),
        mutableStateOf(true),
        onDismissDialog = {}
    )
}
