package com.dranoza.dranoza.ui.account.authentication

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.AuthenticationDialogBinding
import com.dranoza.dranoza.databinding.DialogContainerBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.DranozaAlertDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AuthenticationDialogFragment : Hilt_AuthenticationDialogFragment<AuthenticationViewModel>() {

    companion object {
        private const val SHOW_SKIP = "SHOW_SKIP"

        fun newInstance(allowSkip: Boolean = false) = AuthenticationDialogFragment().apply {
            val bundle = Bundle().apply {
                putBoolean(SHOW_SKIP, allowSkip)
            }
            arguments = bundle
        }
    }

    override val viewModel: AuthenticationViewModel by viewModels()

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    override val binding: AuthenticationDialogBinding by viewBinding(AuthenticationDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        dialog?.window?.decorView?.unmask()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the full-screen theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // Views and listeners are set up before the view model is initialised and observed.
        setSkipBlockVisibility()
        setListener()
        initViewModel()
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        binding.authCode.requestFocus()
    }

    override fun onPause() {
        // Runs on every pause, so the host is told even when the dialog stays open and the screen
        // is only backgrounded.
        super.onPause()
        ((parentFragment ?: activity) as? AuthenticationDialogHost)?.onCancelDismissDialog()
    }

    /**
     * Back press and outside touch take the same path as the toolbar arrow, so tracking and the
     * host callback happen once per cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelAuthentication()
    }

    private fun initViewModel() {
        observeViewModelActions(viewModel)
        viewModel.initialise()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener {
                cancelAuthentication()
            }
            title = resourceHelper.getString(R.string.authentication_title)
            setTitleTextColor(resourceHelper.getColor(com.zc.android.R.color.color_text_neutral))
        }
    }

    private fun cancelAuthentication() {
        viewModel.trackOnBackButtonClicked()
        // The host is the parent fragment when there is one, otherwise the activity
        val host = (parentFragment ?: activity) as? AuthenticationDialogHost
        // With no host implementing the interface, the dialog still closes but nobody is told.
        host?.onCancelAuthenticationClicked()
        // Dismiss comes after the host is notified, while parentFragment and activity are still
        // reachable.
        dismiss()
    }

    private fun setListener() {
        binding.authCode.apply {
            setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    // Returning true consumes the GO action, so the keyboard does not also act on
                    // it.
                    EditorInfo.IME_ACTION_GO -> {
                        viewModel.validateCode(binding.authCode.text.toString())
                        true
                    }
                    else -> false
                }
            }
            // Validation also runs on each edit, separately from the GO action above.
            onTextChanged { text -> viewModel.validateCodeOnTextChange(text.toString())}
        }

        binding.resendLabel.setOnClickListener {
            viewModel.onResendClicked()
        }

        binding.skip.setOnClickListener {
            viewModel.onSkipAuthentication()
        }
    }

    private fun setSkipBlockVisibility() {
        // A missing bundle or key leaves the skip block hidden, as does newInstance() with its
        // default.
        binding.skipBlock.isVisible = arguments?.getBoolean(SHOW_SKIP) ?: false
    }

    private fun addObservers() {
        viewModel.viewStateLiveData.observe(this, this::updateView)
        viewModel.confirmSmsSendCodeAction.observe(this) { smsCodeDialog() }
        viewModel.failureCodeEvent.observe(this, this::incorrectCode)
        viewModel.successfulAuthenticationAction.observe(this) { successfulAuthentication() }
        viewModel.hideKeyBoard.observe(this) { hideKeyboard() }
        viewModel.skipAuthenticationAction.observe(this) { skipAuthentication() }
    }

    private fun setAuthEditFocus() = with(binding.authCode) {
        requestFocus()
        // The keyboard is shown after a delay so that the focus request is applied first.
        softKeyboardHelper.showKeyboardAfterDelay(this)
    }

    private fun skipAuthentication() {
        ((parentFragment ?: activity) as? AuthenticationDialogHost)?.onSkipAuthentication()
        dismiss()
    }

    private fun smsCodeDialog() {
        val title = resourceHelper.getString(R.string.dialog_title_resend_code)
        val message = resourceHelper.getString(R.string.dialog_body_resend_code)
        createDialog(title, message)
    }

    private fun incorrectCode(deviceAuthenticationFailureData: DeviceAuthenticationFailureData) {
        // The field is refocused and the keyboard reopened before the failure dialog appears,
        // ready for another attempt.
        setAuthEditFocus()
        showValidationFailureDialog(deviceAuthenticationFailureData)
    }

    private fun successfulAuthentication() {
        ((parentFragment ?: activity) as? AuthenticationDialogHost)?.onSuccessAuthentication()
        dismiss()
    }

    private fun updateView(viewState: AuthenticationViewState) {
        binding.resendLabel.text = viewState.resendText
        binding.resendLabel.isEnabled = viewState.enableResend
        binding.loadingIndicatorView.loadingIndicator.isVisible = viewState.showLoading

        if (viewState.clearAuthCode) {
            binding.authCode.text?.clear()
        }
    }

    private fun hideKeyboard() {
        softKeyboardHelper.hideKeyboard(binding.authCode)
    }

    private fun showValidationFailureDialog(deviceAuthenticationFailureData: DeviceAuthenticationFailureData) {
        createDialog(deviceAuthenticationFailureData.title.orEmpty(), deviceAuthenticationFailureData.description)
    }

    private fun createDialog(title: String, description: String) {
        val dialog = MaterialAlertDialogBuilder(requireContext()).create()
        val inflater = LayoutInflater.from(activity)
        val binding = DialogContainerBinding.inflate(inflater)
        val dialogContainer = binding.dialogContainer
        // The Compose content is disposed when the dialog's view tree lifecycle is destroyed, not
        // tied to this fragment.
        dialogContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        dialogContainer.setContent {
            DranozaAlertDialog(
                "AUTHENTICATION_DIALOG_TAG",
                title = title,
                text = description,
                confirmText = getString(R.string.dialog_ok),
                onConfirm = { dialog.dismiss() })
        }
        dialog.setView(binding.root)
        // A transparent window background leaves only the composable's own shape and colour
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
