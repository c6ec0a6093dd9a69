/*
 * Full-screen dialog that lets the user pick one hold-time option and extend a trip's floating
 * hold, then reports results to its parent fragment. newInstance packs the categories and the trip
 * into arguments. onViewCreated registers observers on AddHoldTimeDialogViewModel, wires the
 * buttons, builds the adapter and hands the categories to the view model, then reads the trip. The
 * view model's actions then drive the list, the loading indicator and the HoldTimeAddedListener
 * calls. The parent fragment must implement HoldTimeAddedListener, because each callback casts
 * parentFragment to it.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FlexAddHoldTimeDialogBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * newInstance and the readers below repeat these keys as literals, so changing a key means
 * changing every one of those strings.
 */
private const val BUNDLE_FLOATING_HOLD_CATEGORIES = "bundle_floating_hold_categories"
private const val BUNDLE_TRIP = "bundle_trip"

@AndroidEntryPoint
class AddHoldTimeDialog : Hilt_AddHoldTimeDialog() {

    @Inject lateinit var formatHelper: FormatHelper
    @Inject lateinit var resourceHelper: ResourceHelper

    private val viewModel: AddHoldTimeDialogViewModel by viewModels()
    private lateinit var addHoldTimeAdapter: AddHoldTimeAdapter

    override val binding: FlexAddHoldTimeDialogBinding by viewBinding(FlexAddHoldTimeDialogBinding::inflate)

    /**
     * Set at the end of onViewCreated and read when the add button is clicked.
     */
    private var trip: Trip? = null

    /**
     * The parent fragment implements this to receive the added minutes, the dismissal and the new
     * hold end time.
     */
    interface HoldTimeAddedListener {
        fun onHoldTimeAdded(holdTime: Int)
        fun onHoldTimeDismiss()
        fun onHoldExtendedNotification(holdEndTime: LocalDateTime)
    }

    companion object AddHoldTimeDialogCreator {
        fun newInstance(
            holdCategories: List<HoldTimeCategory>,
            trip: Trip?
        ): AddHoldTimeDialog {
            val args =
                Bundle().apply {
                    // Copied into an ArrayList so the list is stored as a Serializable value.
                    putSerializable("bundle_floating_hold_categories", ArrayList(holdCategories))
                    putSerializable("bundle_trip", trip)
                }
            return AddHoldTimeDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme in onCreate, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reports onHoldTimeDismiss to the parent, including the close button and
        // the one that follows a successful extension.
        dismissDialog()
    }

    private fun dismissDialog() {
        (parentFragment as HoldTimeAddedListener).onHoldTimeDismiss()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initialiseHoldCategories hands the categories to the
        // view model, so the first list post reaches an observer.
        setUpViewModel()
        setUpButtons()
        initialiseHoldCategories()
        // Throws IllegalArgumentException when the trip argument is missing or is not a Trip.
        trip = requireNotNull(requireArguments().extraSerializable<Trip>("bundle_trip"))
    }

    private fun initialiseHoldCategories() {
        // Selections go straight to the view model, which marks the chosen item as selected.
        addHoldTimeAdapter = AddHoldTimeAdapter(
            addHoldTimeOptionChangedHandler = viewModel::onAddHoldTimeOptionSelected
        )

        binding.addHoldList.apply {
            adapter = addHoldTimeAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        val categories = requireNotNull(
            requireArguments().extraSerializable<ArrayList<HoldTimeCategory>>("bundle_floating_hold_categories")
        )
        // The view model builds the view states and posts them to categoriesChangeAction, which
        // setUpViewModel observes.
        viewModel.setupCategories(categories)
    }

    private fun setUpButtons() {
        binding.closeFlexAddHoldTime.setOnClickListener {
            dismiss()
        }
        binding.addHoldTimeButton.setOnClickListener {
            // trip stays null until onViewCreated finishes, and the view model ignores a null
            // trip.
            viewModel.onHoldExtendClicked(trip)
        }
    }

    private fun setUpViewModel() {
        observeViewModelActions(viewModel)
        viewModel.categoriesChangeAction.observe(this) {
            updateHoldCategories(it)
        }
        viewModel.loadingStateAction.observe(this) {
            setLoadingState(it)
        }
        viewModel.holdSuccessfullyExtendedAction.observe(this) {
            onHoldExtended(it)
        }
        viewModel.holdExtendedNotificationAction.observe(this) {
            onHoldExtendedNotification(it)
        }
    }

    private fun updateHoldCategories(holdOptions: List<AddHoldTimeViewState>) {
        // Defers the assignment to the list view's message queue; the adapter setter then redraws
        // all rows.
        binding.addHoldList.post {
            addHoldTimeAdapter.tripHoldTimeList = holdOptions
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingIndicator.root.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Passes the minutes of the chosen category to the parent once the extension succeeds; the
     * dialog stays open until the notification action arrives.
     */
    private fun onHoldExtended(timeAdded: Int) {
        (parentFragment as HoldTimeAddedListener).onHoldTimeAdded(timeAdded)
    }

    private fun onHoldExtendedNotification(holdEndTime: LocalDateTime) {
        (parentFragment as HoldTimeAddedListener).onHoldExtendedNotification(holdEndTime)
        // The dialog closes here only when the view model has a new hold end time to report.
        dismiss()
    }
}

// Reads a serializable argument, using the typed API where the platform offers it.
private inline fun <reified T : Serializable> Bundle.extraSerializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 (TIRAMISU) on, the platform lookup takes the expected class.
        getSerializable(key, T::class.java)
    } else {
        // On older versions the safe cast turns a value of another type into null instead of
        // throwing.
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
