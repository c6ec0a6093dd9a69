/*
 * Shows a full-screen dialog where the driver ticks three guidelines and taps accept. newInstance
 * stores the home country in the arguments, and onViewCreated passes it to
 * CommunityGuidelinesViewModel before observing that model's view state and acceptance. Checkbox
 * changes go to the view model, which sends back the texts and whether the accept button is
 * enabled through viewState, and reports acceptance through accepted. Accept, cancel and pause are
 * each forwarded to a CommunityGuidelinesDialogHost: the parent fragment, or the activity when
 * there is no parent fragment.
 */
package com.dranoza.dranoza.ui.account.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.CommunityGuidelinesDialogBinding
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.model.Driver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Replaces the duration loaded from the rotate animation, so one spin of the loading indicator
 * takes 1000 ms.
 */
private const val ANIMATION_DURATION_MS = 1000

@AndroidEntryPoint
class CommunityGuidelinesDialogFragment : Hilt_CommunityGuidelinesDialogFragment() {

    private val viewModel: CommunityGuidelinesViewModel by viewModels()
    override val binding by viewBinding(CommunityGuidelinesDialogBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme_Light)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The home country reaches the view model before its state is observed, so the first
        // update already reflects it.
        setListeners()
        initViewModel()
        addObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.dialog?.window?.decorView?.unmask()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setListeners() {
        binding.guideline1.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onGuidelineOneChecked(isChecked)
        }
        binding.guideline2.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onGuidelineTwoChecked(isChecked)
        }
        binding.guideline3.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onGuidelineThreeChecked(isChecked)
        }
        // Tapping a subtitle flips its checkbox, which fires the listener above, so the view model
        // sees the same change as a direct tap.
        binding.guideline1Subtitle.setOnClickListener {
            binding.guideline1.isChecked = !binding.guideline1.isChecked
        }
        binding.guideline2Subtitle.setOnClickListener {
            binding.guideline2.isChecked = !binding.guideline2.isChecked
        }
        binding.guideline3Subtitle.setOnClickListener {
            binding.guideline3.isChecked = !binding.guideline3.isChecked
        }
        // This only tells the view model; the dialog reacts later, when accepted emits.
        binding.acceptButton.setOnClickListener { viewModel.guidelinesAccepted() }
    }

    private fun initViewModel() {
        // Reads the value stored by newInstance; null is passed on if the fragment was created
        // without arguments.
        viewModel.setHomeCountry(arguments?.getString(HOME_COUNTRY_KEY))
    }

    private fun addObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, ::updateView)
        viewModel.accepted.observe(viewLifecycleOwner) { accept() }
    }

    private fun updateView(viewState: CommunityGuidelinesViewState) {
        with(viewState) {
            binding.titleText.setText(guidelinesResource.guidelinesTitle)
            binding.subtitleText.setText(guidelinesResource.guidelinesBody)
            binding.guideline1.setText(guidelinesResource.guideline1)
            binding.guideline2.setText(guidelinesResource.guideline2)
            binding.guideline3.setText(guidelinesResource.guideline3)
            binding.guideline1Subtitle.setText(guidelinesResource.guideline1Subtitle)
            binding.guideline2Subtitle.setText(guidelinesResource.guideline2Subtitle)
            binding.guideline3Subtitle.setText(guidelinesResource.guideline3Subtitle)
            // The view model alone decides whether the button is enabled; the fragment never
            // changes this itself.
            binding.acceptButton.isEnabled = viewState.enableAcceptButton
        }
    }

    private fun animateLoading() {
        val loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        loadingAnimation?.duration = ANIMATION_DURATION_MS.toLong()
        binding.acceptLoadingIndicator.visibility = View.VISIBLE
        binding.acceptLoadingIndicator.startAnimation(loadingAnimation)
    }

    private fun accept() {
        // Clears the label so the spinning indicator shown next takes its place while the host
        // handles acceptance.
        binding.acceptButton.text = ""
        animateLoading()
        // The host is the parent fragment if there is one, otherwise the activity
        val host = when {
            parentFragment is CommunityGuidelinesDialogHost ->
                parentFragment as CommunityGuidelinesDialogHost
            // If a parent fragment exists but is not a host, the result is null and the activity
            // is not asked. With no parent fragment, as? gives null when the activity is missing
            // or is not a host.
            parentFragment == null && (activity == null || activity is CommunityGuidelinesDialogHost) ->
                activity as? CommunityGuidelinesDialogHost
            else -> null
        }
        host?.onAcceptCommunityGuidelines()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val host = when {
            parentFragment is CommunityGuidelinesDialogHost ->
                parentFragment as CommunityGuidelinesDialogHost
            parentFragment == null && (activity == null || activity is CommunityGuidelinesDialogHost) ->
                activity as? CommunityGuidelinesDialogHost
            else -> null
        }
        // Fires only when the dialog is cancelled, for example by back press or an outside touch,
        // not on a programmatic dismiss.
        host?.onCommunityGuidelinesCancelled()
    }

    override fun onPause() {
        super.onPause()
        val host = when {
            parentFragment is CommunityGuidelinesDialogHost ->
                parentFragment as CommunityGuidelinesDialogHost
            parentFragment == null && (activity == null || activity is CommunityGuidelinesDialogHost) ->
                activity as? CommunityGuidelinesDialogHost
            else -> null
        }
        // Runs on every pause, including when the app goes to the background with the dialog still
        // shown, not only when the dialog is dismissed.
        host?.onDismissCommunityGuidelines()
    }

    companion object Creator {
        /**
         * Only the driver's homeCountryIso is kept, in the arguments bundle, which the fragment
         * framework restores after recreation.
         */
        fun newInstance(driver: Driver): CommunityGuidelinesDialogFragment {
            val fragment = CommunityGuidelinesDialogFragment()

            fragment.arguments = Bundle().apply {
                putString(HOME_COUNTRY_KEY, driver.homeCountryIso)
            }
            return fragment
        }
    }
}
