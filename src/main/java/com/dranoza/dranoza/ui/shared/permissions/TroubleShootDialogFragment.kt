/*
 * Shows a full-screen troubleshooting dialog for connection problems and records that it was
 * shown, tagged with the source the caller passed in. newInstance stores that source in the
 * fragment arguments. onCreateView reads it back, sends the tracking event, then hosts the
 * stateless CantConnectScreen in a ComposeView. The screen's close button dismisses the fragment,
 * and its contact button calls the view model's onCallUs, whose messages and dialer requests reach
 * the UI through observeViewModelActions.
 */
package com.dranoza.dranoza.ui.shared.permissions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ComposeViewBinding
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.green0
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.utils.BulletedParagraph

/**
 * Hilt injects tracker before onCreateView runs, so tracking in onCreateView can use it without a
 * null check.
 */
@AndroidEntryPoint
class TroubleShootDialogFragment : Hilt_TroubleShootDialogFragment() {

    @Inject lateinit var tracker: Tracker
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComposeViewBinding

    /**
     * Scoped to this fragment and created lazily on first access, which happens in the setContent
     * lambda or in observeViewModelActions.
     */
    private val viewModel: TroubleShootViewModel by viewModels()

    /**
     * Returns the style resource used for this dialog's window.
     */
    override fun getTheme(): Int {
        return R.style.SlideFromLeftScreenDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Fragments built without newInstance have null arguments and skip tracking. If arguments
        // exist but hold no EventAttribute under SOURCE_KEY, requireNotNull throws and view
        // creation fails. The event is sent each time the view is created, including when the
        // fragment is recreated.
        arguments?.let {
            // API 33 added the typed getSerializable overload. Older versions fall back to the
            // untyped call with a safe cast, which yields null for a wrong type and so reaches the
            // same requireNotNull failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                tracker.track(
                    Tracker.TrackableAction.TROUBLESHOOTING_SHOWN,
                    requireNotNull(it.getSerializable(SOURCE_KEY, EventAttribute::class.java))
                )
            } else {
                tracker.track(
                    Tracker.TrackableAction.TROUBLESHOOTING_SHOWN,
                    requireNotNull(it.getSerializable(SOURCE_KEY) as? EventAttribute)
                )
            }
        }

        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = ComposeViewBinding.inflate(LayoutInflater.from(context), container, false)

        binding.contentView.setContent {
            // Keyed on the fragment so both callbacks keep the same instance across recompositions
            // instead of becoming new lambdas each time.
            val onDismiss = remember(this) { this::dismiss }
            val onCallUs = remember(this) { { viewModel.onCallUs() } }
            CantConnectScreen(
                onBack = onDismiss,
                onContact = onCallUs
            )
        }
        // Registered before the view is returned, so view model actions raised by the contact
        // button have an observer from the first frame.
        observeViewModelActions(this, viewModel = viewModel)

        return binding.root
    }

    companion object {
        private const val SOURCE_KEY = "SOURCE_KEY"

        /**
         * Storing the source in arguments lets it be read again when the system recreates the
         * fragment.
         */
        fun newInstance(source: EventAttribute): TroubleShootDialogFragment {
            return TroubleShootDialogFragment().apply {
                // bundleOf stores the EventAttribute as a Serializable, matching the
                // getSerializable reads in onCreateView.
                val args = bundleOf(SOURCE_KEY to source)
                arguments = args
            }
        }
    }
}

const val SOURCE_KEY = "SOURCE_KEY"

@Preview
@Composable
fun CantConnectPreview() {
    // Passes no-op callbacks so the layout renders in the IDE without a fragment or view model.
    CantConnectScreen({}, {})
}

/**
 * Stateless screen: onBack is called from the close icon and onContact from the bottom button, so
 * the host owns all behaviour.
 */
@Composable
fun CantConnectScreen(
    onBack: () -> Unit,
    onContact: () -> Unit
) {
    // Status bar insets are padded so the white top bar sits below the status bar, while the brand
    // background fills the inset area.
    Scaffold(
        modifier = Modifier
            .background(bgBrand, RectangleShape)
            .windowInsetsPadding(WindowInsets.statusBars),
        topBar = {
            TopAppBar(
                title = { Text(text = "", style = heading3) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.Close, contentDescription = "")
                    }
                }, backgroundColor = Color.White,
                elevation = 0.dp
            )
        },
        content = {
            Box(modifier = Modifier.padding(it), contentAlignment = Alignment.TopStart) {
                // The content is taller than most screens, so it scrolls; rememberScrollState
                // keeps the scroll position across recompositions.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = stringResource(id = R.string.cant_connect),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = heading3
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(id = R.string.troubleshoot_subheader),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = body2
                    )

                    // Padding comes before background, so the green rounded panel is inset 16dp
                    // from the screen edges rather than drawn under the padding.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .background(green0, RoundedCornerShape(8.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Vertical padding alternates across the three items: the first and third
                        // have 16dp on all sides, the middle has none. This gives 16dp between
                        // neighbours (first bottom 16 + middle top 0) instead of doubling to 32.
                        BulletedParagraph(
                            textStyle = body2,
                            text = stringResource(id = R.string.troubleshoot_check_bluetooth),
                            modifier = Modifier.padding(16.dp)
                        )
                        BulletedParagraph(
                            textStyle = body2,
                            text = stringResource(id = R.string.troubleshoot_turn_ble_off_and_on),
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                        BulletedParagraph(
                            textStyle = body2,
                            text = stringResource(id = R.string.troubleshoot_check_location_services),
                            modifier = Modifier.padding(16.dp)
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(id = R.string.trouble_more),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = label2
                    )

                    BulletedParagraph(
                        textStyle = body2,
                        text = stringResource(id = R.string.troubleshoot_be_next),
                        modifier = Modifier.padding(16.dp)
                    )
                    // The top is zero so the gap above this item is only the previous item's 16dp
                    // bottom padding.
                    BulletedParagraph(
                        textStyle = body2,
                        text = stringResource(id = R.string.troubleshoot_check_cellular),
                        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    )

                    // Same alternation as the panel: horizontal-only padding here, and the next
                    // item's 16dp top padding provides the gap.
                    BulletedParagraph(
                        textStyle = body2,
                        text = stringResource(id = R.string.troubleshoot_latest_version),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    BulletedParagraph(
                        textStyle = body2,
                        text = stringResource(id = R.string.troubleshoot_still_problems),
                        modifier = Modifier.padding(16.dp)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // onContact is wrapped in a new lambda here rather than passed directly;
                        // the behaviour is the same.
                        PrimaryButton(text = stringResource(id = R.string.troubleshoot_contact_us), onClick = { onContact() })
                    }

                    // Leaves room below the button at the end of the scroll.
                    Spacer(modifier = Modifier.height(32.dp))

                }
            }
        })
}
