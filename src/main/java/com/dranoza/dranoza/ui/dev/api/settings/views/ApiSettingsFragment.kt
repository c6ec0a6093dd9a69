/*
 * Runs a developer screen for choosing which API server the app talks to. Clicks and typed text
 * flow one way into the view model. The view model sends back a full view state plus one-off
 * events (restart, focus requests, messages, keyboard hiding), which the fragment observes.
 * Observers are registered before listeners in onViewCreated. Saving can end in a restart that
 * relaunches the launcher activity and then kills the process.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels

import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentApiSettingsBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixturesActivity
import com.dranoza.dranoza.ui.dev.api.settings.ApiEnvironment
import com.dranoza.dranoza.ui.launch.LauncherActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class ApiSettingsFragment : Hilt_ApiSettingsFragment<ApiSettingsViewModel>() {

    override val binding by viewBinding(FragmentApiSettingsBinding::inflate)
    override val viewModel: ApiSettingsViewModel by viewModels()

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        addEventListeners()
    }

    private fun addEventListeners() {

        // Each environment is paired with its radio button, so a click reports only the
        // environment key. The radio's checked state is then rewritten from the returned view
        // state.
        mapOf(
            ApiEnvironment.DOGFOOD to binding.dogfoodRadio,
            ApiEnvironment.PRODUCTION to binding.productionRadio,
            ApiEnvironment.TRAINING to binding.trainingRadio,
            ApiEnvironment.DEV to binding.devRadio,
            ApiEnvironment.CUSTOM to binding.customRadio,
        ).forEach { entry ->
            entry.value.setOnClickListener {
                viewModel.onEnvironmentSelected(entry.key)
            }
        }

        // The whole current text is forwarded on every change. The view model may echo it back
        // through the view state, which updateViewState guards against.
        binding.devNamespaceText.onTextChanged {
            viewModel.onDevNamespaceChanged(it.toString())
        }

        binding.customUrlText.onTextChanged {
            viewModel.onCustomUrlChanged(it.toString())
        }

        binding.saveSettingsButton.setOnClickListener {
            viewModel.onSaveSettingsClicked()
        }

        binding.apiFixturesButton.setOnClickListener {
            startActivity(Intent(context, ApiFixturesActivity::class.java))
        }
    }

    private fun hideKeyboard() {
        softKeyboardHelper.hideKeyboard(view)
    }

    private fun observeLiveData() {

        observe(viewModel.viewState, ::updateViewState)
        observe(viewModel.restartAction) {
            restart()
        }
        observe(viewModel.requestDevNamespaceFocus) {
            binding.devNamespaceText.requestFocus()
        }

        observe(viewModel.requestCustomUrlFocus) {
            binding.customUrlText.requestFocus()
        }

        observe(viewModel.actionShowMessage, ::showMessage)

        observe(viewModel.hideKeyboard) { hideKeyboard() }
    }

    /**
     * The launcher is started before the process exits, so the new launch happens in a fresh
     * process that rebuilds its state from scratch.
     */
    private fun restart() {
        startActivity(
            Intent(activity, LauncherActivity::class.java)
        )
        // Kill the current process, a simple way to automatically restart
        exitProcess(0)
    }

    /**
     * Applies the whole state on every emission. Radio checks and field visibility come only from
     * the state, not from the click that caused it.
     */
    private fun updateViewState(viewState: ApiSettingsViewState) {

        binding.coreApiServerText.setText(viewState.coreApiServer)
        binding.dogfoodRadio.isChecked = viewState.dogfoodRadioChecked
        binding.productionRadio.isChecked = viewState.productionRadioChecked
        binding.trainingRadio.isChecked = viewState.trainingRadioChecked
        binding.devRadio.isChecked = viewState.devRadioChecked
        binding.customRadio.isChecked = viewState.customRadioChecked;

        binding.devNamespaceLayout.visibility = if (viewState.devNamespaceVisible) View.VISIBLE else View.GONE

        // Text that already matches is left alone, because calling setText while the user types
        // would reset the cursor and send the same text back through onDevNamespaceChanged.
        if (binding.devNamespaceText.text.toString() != viewState.devNamespace) {
            binding.devNamespaceText.setText(viewState.devNamespace)
        }

        // Only the text field is hidden here, while the dev namespace above is hidden through its
        // enclosing layout.
        binding.customUrlText.visibility = if (viewState.customUrlVisible) View.VISIBLE else View.GONE

        if (binding.customUrlText.text.toString() != viewState.customUrl) {
            binding.customUrlText.setText(viewState.customUrl)
        }
    }
}
