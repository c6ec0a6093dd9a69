/*
 * A developer screen for choosing which API environment the app talks to, driven by
 * ApiSettingsViewModel. The fragment forwards radio-button clicks and text edits to the view
 * model. It redraws every widget from each ApiSettingsViewState it receives, so the view model
 * holds the only copy of the selection. Observers are attached in onActivityCreated and listeners
 * in onViewCreated, and both look widgets up through view!!, so they rely on the view already
 * existing. One-shot actions from the view model move focus, hide the keyboard, show messages, or
 * restart the process after a save.
 */
package com.dranoza.dranoza.ui.dev.api

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.Observer

import com.dranoza.libui.onTextChanged
import com.dranoza.libui.setTextIfChanged
import com.dranoza.sharedui.components.SingleLineItem
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.ui.dev.ApiEnvironment
import com.dranoza.dranoza.ui.dev.api.fixtures.views.ApiFixturesActivity
import com.dranoza.dranoza.ui.dev.history.RequestHistoryActivity
import com.dranoza.dranoza.ui.launch.LauncherActivity
import com.dranoza.dranoza.ui.mvp.BaseMvpFragment
import com.dranoza.dranoza.ui.mvp.NoViewBinding

import javax.inject.Inject
import javax.inject.Provider

import kotlin.system.exitProcess

class ApiSettingsFragment : BaseMvpFragment<ApiSettingsViewModel, Any, NoViewBinding>() {
    @Inject override lateinit var viewModelProvider: Provider<ApiSettingsViewModel>

    @Inject lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Observers are registered here, once the activity exists, with the fragment itself as
     * lifecycle owner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_api_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addEventListeners()
    }

    private fun addObservers() {
        // LiveData hands the latest value to a new active observer, and the view model sets
        // viewState in its init block, so the widgets are filled as soon as this observer becomes
        // active.
        viewModel.viewState.observe(this, Observer(this::updateViewState))
        viewModel.restartAction.observe(this, this::restart)
        // The view model updates the state before firing this action, so the namespace field has
        // already been made visible when focus is requested.
        viewModel.requestDevNamespaceFocus.observe(this) {
            view!!.findViewById<EditText>(R.id.devNamespaceText).requestFocus()
        }
        viewModel.requestCustomUrlFocus.observe(this) {
            view!!.findViewById<EditText>(R.id.customUrlText).requestFocus()
        }
        viewModel.actionShowMessage.observe(this, Observer(this::showMessage))
        viewModel.hideKeyboard.observe(this, this::hideKeyboard)
    }

    /**
     * Each radio button is tied to one environment, and a click only reports that choice. The
     * checked marks are then set back from the new view state in updateViewState.
     */
    private fun addEventListeners() {
        mapOf(
                ApiEnvironment.DOGFOOD to view!!.findViewById<RadioButton>(R.id.dogfoodRadio),
                ApiEnvironment.PRODUCTION to view!!.findViewById<RadioButton>(R.id.productionRadio),
                ApiEnvironment.TRAINING to view!!.findViewById<RadioButton>(R.id.trainingRadio),
                ApiEnvironment.DEV to view!!.findViewById<RadioButton>(R.id.devRadio),
                ApiEnvironment.CUSTOM to view!!.findViewById<RadioButton>(R.id.customRadio))
                .forEach { (environment, button) ->
                    button.setOnClickListener { viewModel.onEnvironmentSelected(environment) }
                }
        // Every text change is sent to the view model, which produces a new state. updateViewState
        // then writes that text back through setTextIfChanged.
        view!!.findViewById<EditText>(R.id.devNamespaceText).onTextChanged {
            viewModel.onDevNamespaceChanged(it.toString())
        }
        view!!.findViewById<EditText>(R.id.customUrlText).onTextChanged {
            viewModel.onCustomUrlChanged(it.toString())
        }
        // Validation, storage and restart all happen in the view model; this fragment writes no
        // settings itself.
        view!!.findViewById<Button>(R.id.saveSettingsButton).setOnClickListener {
            viewModel.onSaveSettingsClicked()
        }

        // The request history and fixture screens are opened directly from here, without going
        // through the view model.
        view!!.findViewById<SingleLineItem>(R.id.request_history_button).setOnClickListener {
            startActivity(Intent(context, RequestHistoryActivity::class.java))
        }

        view!!.findViewById<SingleLineItem>(R.id.api_fixtures_button).setOnClickListener {
            startActivity(Intent(context, ApiFixturesActivity::class.java))
        }
    }

    /**
     * Every widget is rewritten from the state on each emission, so the state's flags alone decide
     * which radio button is checked and which input is shown.
     */
    private fun updateViewState(state: ApiSettingsViewState) {
        view!!.findViewById<TextView>(R.id.coreApiServerText).text = state.coreApiServer
        view!!.findViewById<RadioButton>(R.id.dogfoodRadio).isChecked = state.dogfoodRadioChecked
        view!!.findViewById<RadioButton>(R.id.productionRadio).isChecked = state.productionRadioChecked
        view!!.findViewById<RadioButton>(R.id.trainingRadio).isChecked = state.trainingRadioChecked
        view!!.findViewById<RadioButton>(R.id.devRadio).isChecked = state.devRadioChecked
        view!!.findViewById<RadioButton>(R.id.customRadio).isChecked = state.customRadioChecked
        // Hidden inputs use GONE rather than INVISIBLE, so they take up no layout space.
        view!!.findViewById<LinearLayout>(R.id.devNamespaceLayout).visibility = when {
            state.devNamespaceVisible -> View.VISIBLE
            else -> View.GONE
        }
        view!!.findViewById<EditText>(R.id.devNamespaceText).setTextIfChanged(state.devNamespace)
        view!!.findViewById<EditText>(R.id.customUrlText).visibility = when {
            state.customUrlVisible -> View.VISIBLE
            else -> View.GONE
        }
        view!!.findViewById<EditText>(R.id.customUrlText).setTextIfChanged(state.customUrl)
    }

    /**
     * Starts the launcher and then ends the process with status 0, so nothing kept in memory under
     * the old settings survives.
     */
    private fun restart() {
        startActivity(Intent(activity, LauncherActivity::class.java))
        exitProcess(0)
    }

    private fun hideKeyboard() {
        softKeyboardHelper.hideKeyboard(view)
    }
}
