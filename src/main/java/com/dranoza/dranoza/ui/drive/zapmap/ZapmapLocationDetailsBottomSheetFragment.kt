/*
 * Shows a location's name and address above a stack of action rows: open maps, view details when a
 * location id exists, and copy the address, with a Cancel button at the bottom. The fragment reads
 * its navigation data from the nav args and hosts ZapmapLocationView in a ComposeView. Each action
 * row reports a LocationDetailsAction through onAction, while Cancel goes through onClose. Because
 * of this split, only real actions produce a result, and Cancel just closes the sheet.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bundle key that holds the action, so the action must be a type bundleOf accepts (for example
 * Serializable or Parcelable), or bundleOf throws.
 */
const val ZAPMAP_DIRECTION_EXTRA = "ZAPMAP_DIRECTION_EXTRA"
/**
 * Fragment result request key; a listener registered under any other key never receives the
 * action.
 */
const val ZAPMAP_DIRECTION_KEY = "ZAPMAP_DIRECTION_KEY"

/**
 * Holds no state: every tap is passed to onAction or onClose, and the caller decides what happens
 * next.
 */
@Composable
fun ZapmapLocationView(
    data: ZapmapLocatioDetailsNavigationData,
    onAction: (LocationDetailsAction) -> Unit,
    onClose: () -> Unit
) {
    DranozaTheme {
        Box(
            Modifier
                .fsUnmask()
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Rows stack from the top with 16dp padding; each divider adds 20dp above and below
            // itself.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            ) {
                // Name and address are each clipped to one line with an ellipsis, so long values
                // cannot push the action rows down.
                Text(data.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    style = label3,
                    color = textNeutral,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(data.address,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = body3,
                    color = textNeutral,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = bgNeutralMedium,
                    modifier = Modifier.padding(vertical = 20.dp)
                )
                // The full-width row is the touch target, and clickableWithoutRipple gives no
                // ripple feedback on tap.
                Text(stringResource(R.string.open_maps_bottom_sheet),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple { onAction(LocationDetailsAction.OpenMapAction(data.position)) },
                    textAlign = TextAlign.Center,
                    style = body3,
                    color = textNeutral
                )
                // With a null locationId this divider and the details row are left out, so a
                // ViewDetailsAction is only ever built with a non-null id.
                if (data.locationId != null) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = bgNeutralMedium,
                        modifier = Modifier.padding(vertical = 20.dp)
                    )
                    Text(stringResource(R.string.location_details_bottom_sheet),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple { onAction(LocationDetailsAction.ViewDetailsAction(data.locationId)) },
                        textAlign = TextAlign.Center,
                        style = body3,
                        color = textNeutral
                    )
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = bgNeutralMedium,
                    modifier = Modifier.padding(vertical = 20.dp)
                )
                // Copies nothing itself; the address is only passed to the caller inside a
                // ClipboardAction.
                Text(stringResource(R.string.copy_address_bottom_sheet),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple { onAction(LocationDetailsAction.ClipboardAction(data.address)) },
                    textAlign = TextAlign.Center,
                    style = body3,
                    color = textNeutral
                )
                // In the fragment, onClose only dismisses, so a listener gets no result when the
                // user cancels.
                PrimaryButton(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.padding(top = 32.dp),
                    onClick = onClose
                )
            }
        }
    }
}

/**
 * Dialog destination of the Zapmap graph (action_zapmap_to_location_details_dialog): shows the
 * location's name and address with its actions. A chosen action is handed back to ZapmapFragment
 * as a fragment result under ZAPMAP_DIRECTION_KEY / ZAPMAP_DIRECTION_EXTRA, then the sheet closes.
 */
class ZapmapLocationDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Safe Args accessor; navArgs throws if the fragment has no arguments, and navigationData is
     * read when the content composes.
     */
    private val args: ZapmapLocationDetailsBottomSheetFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed rather than on
        // window detach, so it follows the fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ZapmapLocationView(
                data = args.navigationData,
                onAction = ::onAction,
                onClose = { dismiss() }
            )
        }
    }

    /**
     * Sets the result before dismissing. The listener receives it once it is at least STARTED, and
     * a later result under the same key replaces one that has not yet been delivered.
     */
    private fun onAction(action: LocationDetailsAction) {
        setFragmentResult(ZAPMAP_DIRECTION_KEY, bundleOf(ZAPMAP_DIRECTION_EXTRA to action))
        dismiss()
    }
}
