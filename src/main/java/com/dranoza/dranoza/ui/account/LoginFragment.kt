/*
 * Shows the email and password form and starts authentication. The superclass supplies the
 * viewModel, usernameText and the authentication handlers, so results feed the shared login flow.
 * A tap on the sign-in button or the keyboard's Go action goes through onSignInClick, which
 * validates locally and then sends the trimmed email and the password to viewModel.authenticate.
 * Authentication results, bottom-sheet requests and driver responses come back through observers
 * that stop the loading spinner. Field highlights and warnings are rendered from
 * viewModel.viewState, which the focus and text listeners update. Across pause and resume the
 * fragment masks the password, remembers password focus and restores it.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.dranoza.dranoza.R
import com.dranoza.dranoza.R.string.forgot_password_url
import com.dranoza.dranoza.R.string.join_url
import com.dranoza.dranoza.R.string.member_agreement_url
import com.dranoza.dranoza.R.string.preferred_domain
import com.dranoza.dranoza.R.string.privacy_policy_url
import com.dranoza.dranoza.databinding.FragmentLoginBinding
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent.AuthenticateUserFailedEvent
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent.AuthenticateUserSuccessEvent
import com.dranoza.dranoza.events.authentication.AuthenticateUserRequest
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.isValidEmail
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.textChanges
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.JOIN_BUTTON_ACTION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.RESET_PASSWORD_TAPPED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.VIEW_CONTRACT_ACTION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.VIEW_PRIVACY_POLICY_ACTION
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.architecture.BottomSheetHostDelegate
import com.dranoza.dranoza.ui.shared.BaseActivity
import com.dranoza.dranoza.ui.shared.BottomSheetHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

const val ACCOUNT_DELETED_KEY = "ACCOUNT_DELETED_KEY"

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), BottomSheetHost by BottomSheetHostDelegate() {

    @Inject lateinit var notificationHelper: NotificationHelper
    @Inject lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Recorded in onPause before focus is cleared, and read in onResume to put focus back on the
     * password field.
     */
    private var passwordHasFocus: Boolean = false
    /**
     * Set in createContentView, so any access before the view exists throws.
     */
    private lateinit var loginBinding: FragmentLoginBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        loginBinding = FragmentLoginBinding.inflate(inflater, container, /* attachToRoot = */ false)
        return loginBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for notification permission each time the view is created.
        notificationHelper.requestPermissions(requireActivity())

        observeLiveData()

        tracker.trackScreenView(trackingScreen())
        setListener()
    }

    @Suppress("DEPRECATION")
    private fun setListener() {
        // Focus and text events tell the view model which field is active, and the resulting
        // viewState is drawn by updateView. Password edits go through distinctTextChanged, which
        // ignores empty and repeated text. Username edits call focusEmail on every change.
        viewModel.viewState.observe(viewLifecycleOwner) { updateView(it) }
        loginBinding.signInButton.setOnClickListener { onSignInClick() }
        loginBinding.resetPasswordButton.setSingleOnClickListener { resetPassword() }
        loginBinding.password.setOnEditorActionListener { _, actionId, _ -> passwordAction(actionId) }
        loginBinding.showPassword.setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
        loginBinding.contractButton.setOnClickListener { showContract() }
        loginBinding.privacyNoticeButton.setOnClickListener { showPrivacyPolicy() }
        loginBinding.createAccountButton.setOnClickListener { createAccount() }

        loginBinding.username.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.focusEmail() }
        loginBinding.password.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.focusPassword() }
        loginBinding.username.onTextChanged { viewModel.focusEmail() }
        loginBinding.password.distinctTextChanged { viewModel.focusPassword() }
    }

    /**
     * setWarningPassword and setWarningEmail set the same warning visibility again, and also
     * toggle the error views and the show-password toggle.
     */
    private fun updateView(viewState: LoginViewState) {
        loginBinding.username.setBackgroundResource(viewState.emailBackgroundResourceId)
        loginBinding.password.setBackgroundResource(viewState.passwordBackgroundResourceId)
        loginBinding.warningEmail.visibility = if (viewState.isWarningTextVisibleForEmail) VISIBLE else GONE
        loginBinding.warningPassword.visibility = if (viewState.isWarningTextVisibleForPassword) VISIBLE else GONE
        setWarningPassword(viewState.isWarningTextVisibleForPassword)
        setWarningEmail(viewState.isWarningTextVisibleForEmail)
        if (viewState.shouldClearFieldsFocus) {
            loginBinding.username.clearFocus()
            loginBinding.password.clearFocus()
        }
    }

    private fun passwordAction(actionId: Int): Boolean {
        // Only the Go action signs in and reports the event as handled. Other actions return false
        // so the default handling runs.
        return if (actionId == EditorInfo.IME_ACTION_GO) {
            onSignInClick()
            true
        } else false
    }

    private fun onSignInClick() {
        // Any field error focuses the first bad field and shows its warning instead of contacting
        // the server.
        if (hasFieldErrors()) {
            setFieldFocus()
            setErrors()
            return
        }

        signInCall()
    }

    private fun resetPassword() {
        tracker.track(RESET_PASSWORD_TAPPED)
        redirectToBrowser(getString(forgot_password_url))
    }

    private fun signInCall() {
        // The trimmed address is written back into the field and into usernameText, so the text
        // that is sent, shown and tracked is the same.
        updateUsernameText(getUserEmailAddress())
        softKeyboardHelper.hideKeyboard(view)
        notifySignInStarted()
        viewModel.authenticate(AuthenticateUserRequest(getUserEmailAddress(), loginBinding.password.text.toString()))
    }

    private fun notifySignInStarted() {
        disableSignInButton()
        startSignInButtonLoadingAnimation()
    }

    override fun onAuthenticateUserFailed(onAuthenticateUserFailed: AuthenticateUserFailedEvent?) {
        // Stops the spinner and refocuses first. The superclass then shows the error and sends
        // AUTHENTICATE_USER_FAILED.
        stopSignInButtonLoadingAnimation()
        setFieldFocus()
        super.onAuthenticateUserFailed(onAuthenticateUserFailed)
    }

    private fun showPrivacyPolicy() {
        tracker.track(VIEW_PRIVACY_POLICY_ACTION, EventAttribute.Attribute.SOURCE_LOGIN)
        redirectToBrowser(getString(privacy_policy_url))
    }

    private fun showContract() {
        tracker.track(VIEW_CONTRACT_ACTION, EventAttribute.Attribute.SOURCE_LOGIN)
        // The agreement URL is a format string filled in with the preferred domain.
        redirectToBrowser(String.format(getString(member_agreement_url), getString(preferred_domain)))
    }

    private fun setWarningEmail(enable: Boolean) {
        loginBinding.warningEmail.visibility = if (enable) VISIBLE else GONE
        loginBinding.usernameError.visibility = if (enable) VISIBLE else GONE
    }

    private fun setWarningPassword(enable: Boolean) {
        loginBinding.warningPassword.visibility = if (enable) VISIBLE else GONE
        loginBinding.passwordError.visibility = if (enable) VISIBLE else GONE
        // The show-password toggle is hidden while the password warning is visible and shown
        // otherwise.
        loginBinding.showPassword.visibility = if (enable) GONE else VISIBLE
    }

    private fun observeLiveData() {
        // Every path that ends a sign-in attempt stops the spinner: a failure here, a bottom-sheet
        // request, or the driver response that follows success.
        observe(viewModel.authenticateUserLiveData) { event -> when(event) {
            is AuthenticateUserSuccessEvent -> onAuthenticateUserSuccess(event)
            is AuthenticateUserFailedEvent -> onAuthenticateUserFailed(event)
        }}
        observe(viewModel.actionShowBottomSheetDialog) { data ->
            stopSignInButtonLoadingAnimation()
            showBottomSheet(data, childFragmentManager)
        }
        observe(viewModel.driverResponseLiveData) {
            stopSignInButtonLoadingAnimation()
        }
    }

    // Runs the action on each distinct, non-empty text change
    private fun EditText.distinctTextChanged(action: () -> Unit): Job = textChanges().distinctUntilChanged()
        .filterNot { it.isNullOrEmpty() }
        .onEach { action() }.launchIn(viewLifecycleOwner.lifecycleScope)

    private fun createAccount() {
        tracker.track(JOIN_BUTTON_ACTION)
        redirectToBrowser(getString(join_url))
    }

    private fun exposePassword() {
        loginBinding.password.transformationMethod = null
    }

    private fun hidePassword() {
        loginBinding.password.transformationMethod = PasswordTransformationMethod()
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        // The selection is read before the transformation changes and restored after it. For
        // example, a cursor at 5 in a 5-character password stays at 5.
        val cursorStart = loginBinding.password.selectionStart
        val cursorEnd = loginBinding.password.selectionEnd
        if (isChecked) {
            exposePassword()
        } else {
            hidePassword()
        }
        loginBinding.password.setSelection(cursorStart, cursorEnd)
    }

    private fun disableSignInButton() {
        // The label is cleared while loading. enableSignInButton restores it once the spinner's
        // animation ends.
        loginBinding.signInButton.text = ""
        loginBinding.signInButton.isEnabled = false
    }

    private fun enableSignInButton() {
        loginBinding.signInButton.setText(R.string.action_sign_in)
        loginBinding.signInButton.isEnabled = true
    }

    private fun signInButtonLoadingIndicator(enable: Boolean) {
        loginBinding.signInButtonLoadingIndicator.visibility = if (enable) VISIBLE else GONE
    }

    var signInButtonAnimation: Animation? = null

    private fun startSignInButtonLoadingAnimation() {
        // A fresh rotate animation with a 1000 ms duration is loaded on each attempt. Its listener
        // is the only place where the indicator is hidden and the button is re-enabled.
        signInButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        signInButtonAnimation?.run {
            setAnimationListener(signInButtonAnimationListener)
            duration = 1000
        }
        signInButtonLoadingIndicator(true)
        loginBinding.signInButtonLoadingIndicator.startAnimation(signInButtonAnimation)
    }

    private fun stopSignInButtonLoadingAnimation() {
        // Clears the spinner's animation. Hiding the indicator and re-enabling the button are left
        // to the listener's onAnimationEnd.
        loginBinding.signInButtonLoadingIndicator.clearAnimation()
    }

    private val signInButtonAnimationListener = object : AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        // Ending the animation is what hides the indicator and makes the button usable again.
        override fun onAnimationEnd(animation: Animation) {
            signInButtonLoadingIndicator(false)
            enableSignInButton()
        }
    }

    private fun updateUsernameText(text: CharSequence) {
        // Keeps the superclass's usernameText in step with the field, which the login tracking
        // event uses.
        usernameText = text
        loginBinding.username.setText(text)
    }

    private fun getUserEmailAddress() : String {
        return loginBinding.username.text.toString().trim()
    }

    /**
     * True if the username is empty, the password is empty, or the trimmed username is not a valid
     * email.
     */
    private fun hasFieldErrors() = usernameHasError() || passwordHasError() || invalidEmail()

    private fun passwordHasError() = loginBinding.password.text.isEmpty()

    private fun usernameHasError() = loginBinding.username.text.isEmpty()

    private fun invalidEmail() = !getUserEmailAddress().isValidEmail()

    private fun setErrors() {
        // Only the first problem gets a warning, checked in the order empty username, invalid
        // email, empty password. The invalid-email case also replaces the warning text.
        when {
            usernameHasError() -> viewModel.showWarningTextForEmailField()
            invalidEmail() -> {
                viewModel.showWarningTextForEmailField()
                loginBinding.warningEmail.text = resources.getString(R.string.required_warning_email_label)
            }
            passwordHasError() -> viewModel.showWarningTextForPasswordField()
        }
    }

    private fun setFieldFocus() {
        // Uses the same order as setErrors. With no errors, focus goes to the username.
        when {
            usernameHasError() -> loginBinding.username.requestFocus()
            invalidEmail() -> loginBinding.username.requestFocus()
            passwordHasError() -> loginBinding.password.requestFocus()
            else -> loginBinding.username.requestFocus()
        }
    }

    private fun setFocus() {
        // Hides the loader inherited from the flow, then focuses the first invalid field or else
        // the username.
        hideLoadingIndicator()

        if (hasFieldErrors()) {
            setFieldFocus()
        } else {
            // no validation issues - set initial field focus
            loginBinding.username.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Reapplies the show-password choice, because onPause masked the password.
        if (loginBinding.showPassword.isChecked) {
            exposePassword()
        }
        if (passwordHasFocus) {
            loginBinding.password.requestFocus()
        } else {
            setFocus()
        }
    }

    private fun clearFocus() {
        // Recorded before clearing, so onResume knows whether to refocus the password.
        passwordHasFocus = loginBinding.password.hasFocus()
        if (passwordHasFocus) {
            loginBinding.password.clearFocus()
        }
    }

    private fun hideBottomSheetDialog() {
        bottomSheetDialog?.dismissAllowingStateLoss()
    }

    override fun onPause() {
        // Focus is recorded, the password masked and any bottom sheet dismissed, allowing state
        // loss, so none of them carry over past the pause.
        clearFocus()
        hidePassword()
        hideBottomSheetDialog()
        super.onPause()
    }

    private fun checkDebug() {
        if (getUserEmailAddress() == "@zipshake") {
            (activity as BaseActivity).hearShake()
        }
    }
}
