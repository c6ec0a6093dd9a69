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

@AndroidEntryPoint
class TroubleShootDialogFragment : Hilt_TroubleShootDialogFragment() {

    @Inject lateinit var tracker: Tracker
    private lateinit var binding: ComposeViewBinding

    private val viewModel: TroubleShootViewModel by viewModels()

    override fun getTheme(): Int {
        return R.style.SlideFromLeftScreenDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        arguments?.let {
            // getSerializable with a class argument exists only from API 33, so older releases use
            // the untyped overload and a cast. Both branches throw if the source is absent or not
            // an EventAttribute.
            if (Build.VERSION.SDK_INT >= 33) {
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

        binding = ComposeViewBinding.inflate(LayoutInflater.from(context), container, false)

        binding.contentView.setContent {
            // Keying on the fragment keeps the callback identities stable across recompositions,
            // so new lambdas alone don't recompose CantConnectScreen.
            val onDismiss = remember(this) { this::dismiss }
            val onCallUs = remember(this) { { viewModel.onCallUs() } }
            CantConnectScreen(
                onDismiss = onDismiss,
                onCallUs = onCallUs
            )
        }
        observeViewModelActions(this, viewModel = viewModel)

        return binding.root
    }

    companion object {
        private const val SOURCE_KEY = "SOURCE_KEY"

        /**
         * The source goes into the arguments bundle, which survives fragment recreation, and
         * onCreateView requires it.
         */
        fun newInstance(source: EventAttribute): TroubleShootDialogFragment {
            return TroubleShootDialogFragment().apply {
                val args = bundleOf(SOURCE_KEY to source)
                arguments = args
            }
        }
    }
}
