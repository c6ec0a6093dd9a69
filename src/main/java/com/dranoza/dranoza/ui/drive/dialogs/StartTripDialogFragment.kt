/*
 * Non-cancelable dialog that asks whether the car is clean and passes either answer to
 * StartTripDialogPresenter. newInstance stores the Trip in the arguments and sets a listener;
 * onCreateView reads the Trip back, and onViewCreated creates the presenter, hands it the trip and
 * wires the two buttons. onActivityCreated then observes presenter events to dismiss, to navigate
 * to the dirty-car report, or to have the listener show a success message, and activity results go
 * back to the presenter.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.helpers.AppNavigationHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationRequest
import com.dranoza.dranoza.ui.mvp.HasViewModel
import com.dranoza.dranoza.ui.mvp.getPresenter
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

private const val BUNDLE_KEY_TRIP = "trip"

@AndroidEntryPoint
class StartTripDialogFragment : Hilt_StartTripDialogFragment(), ActivityStarter, HasViewModel<StartTripDialogPresenter> {

    @Inject
    override lateinit var viewModelProvider: Provider<StartTripDialogPresenter>

    lateinit var presenter: StartTripDialogPresenter

    lateinit var trip: Trip

    @Inject
    lateinit var appNavigationHelper: AppNavigationHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * Held only in memory, not in the arguments bundle, so a fragment recreated by the system has
     * a null listener and the success message is silently skipped.
     */
    private var listener: StartTripDialogListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Depends on onViewCreated having already run setUpPresenter, because presenter is
        // lateinit and throws if read before it is assigned.
        addObservers()
    }

    private fun addObservers() {

        // Observed with the view lifecycle, while the other two events use the fragment lifecycle
        // and so stay active between onDestroyView and onDestroy.
        presenter.dismissDialogAction.observe(viewLifecycleOwner) {
            dismiss()
        }

        presenter.reportDirtyCarEvent.observe(this, Observer {
            reportDirtyCar(it)
        })

        presenter.showSuccessAction.observe(this) {
            showSuccessSnackbar()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes reach the presenter; the returned Intent is dropped
        // and both remaining arguments are passed as null.
        presenter.onNavigationResult(requestCode, resultCode, null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws if the fragment was created without arguments or if the trip entry is missing.
        trip = arguments!!.getSerializable(BUNDLE_KEY_TRIP) as Trip
        return inflater.inflate(R.layout.dialog_start_trip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        setUpPresenter()
        setupButtons()
    }

    fun setListener(listener: StartTripDialogListener) {
        this.listener = listener
    }

    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.itsCleanButton).setOnClickListener {
            presenter.onCleanCarClicked()
        }

        requireView().findViewById<Button>(R.id.reportDirtyCarButton).setOnClickListener {
            presenter.onDirtyCarClicked()
        }
    }

    private fun showSuccessSnackbar() {
        listener?.showDirtyCarSuccessMessage()
    }

    private fun reportDirtyCar(r: ReportDirtyCarNavigationRequest) {
        appNavigationHelper.navigate(this, r)
    }

    private fun setUpPresenter() {
        presenter = getPresenter()
        observeViewModelActions(this, presenter)
        presenter.trip = trip
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(trip: Trip, startTripDialogListener: StartTripDialogListener): StartTripDialogFragment {
            val bundle = Bundle().also {
                it.putSerializable(BUNDLE_KEY_TRIP, trip)
            }

            return StartTripDialogFragment().apply {
                setListener(startTripDialogListener)
                arguments = bundle
            }
        }
    }
}
