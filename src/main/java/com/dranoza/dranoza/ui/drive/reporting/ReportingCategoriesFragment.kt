/*
 * Runs a reporting screen where the user ticks categories and may type a description, with a
 * countdown label, a progress bar and back/done buttons. Every user input goes to
 * ReportingCategoriesViewModel, and the screen only renders what the view model's LiveData and
 * timer flow emit. Observers are registered before initialize and fetchProgressAndCategories are
 * called, so the first values reach views that are already wired. The screen can navigate back to
 * the rating screen, on to the reporting hub or camera, or out to the drive menu.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportingCategoriesBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.CategoriesView
import com.dranoza.dranoza.ui.drive.report.dirtycar.CategoryViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportingCategoriesFragment : Hilt_ReportingCategoriesFragment<ReportingCategoriesViewModel>() {

    override val binding: FragmentReportingCategoriesBinding by viewBinding(FragmentReportingCategoriesBinding::inflate)

    override val viewModel: ReportingCategoriesViewModel by viewModels()

    @Inject lateinit var timeHelper: TimeHelper

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * The request carried in these arguments is handed to the view model and reused unchanged when
     * navigating back to the rating screen.
     */
    val args: ReportingRatingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the scroll view can
        // bring the timer and buttons above it; the mode is set on the activity's window and stays
        // until something changes it.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // System back does not pop the stack directly; the view model decides, and the callback is
        // removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackButtonClicked()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_cancel_24dp_green)
            setNavigationOnClickListener { viewModel.onCloseButtonClicked() }
        }
        observeLiveData()
        setListeners()
        // initialize must run before fetchProgressAndCategories so the view model has the request
        // when it loads data.
        viewModel.initialize(args.request)
        viewModel.fetchProgressAndCategories()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // label only updates while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inspectionTimerFlow.collect {
                    handleTimer(it)
                }
            }
        }
        observe(viewModel.progressLiveData, ::handleProgress)
        observe(viewModel.categoriesLiveData, ::updateCategories)
        observe(viewModel.viewStateLiveData, ::updateView)
        observe(viewModel.descriptionLiveData, ::updateDescription)
        observe(viewModel.nextButtonLiveData, ::updateNextButtonState)
        observe(viewModel.backPressedAction) {
            navigate(ReportingCategoriesFragmentDirections.reportingCategoriesToRatingBackAction(args.request))
        }
        observe(viewModel.doneAction, ::navigateToReportingHub)
        observe(viewModel.cameraAction, ::navigateToCamera)
        // Save-and-exit and the explicit drive action both leave the reporting flow the same way.
        observe(viewModel.saveAndExitAction) {
            navigateBackToDrive()
        }
        observe(viewModel.navigateToDriveAction) {
            navigateBackToDrive()
        }
    }

    private fun setListeners() {
        with(binding) {
            categoriesButtons.binding.negativeButton.setSingleOnClickListener { viewModel.onBackButtonClicked() }
            categoriesButtons.binding.positiveButton.setSingleOnClickListener { viewModel.onDoneButtonClicked() }
            // The listener is attached to the fragment's lifecycleScope, and the delayed scroll
            // waits for the resize caused by the keyboard.
            otherEditText.onFocusGainedWithDelay(lifecycleScope) {
                // bring the timer and buttons into view once the keyboard is up
                categoriesScrollView.smoothScrollTo(0, timerAndButtonsMargin.y.toInt())
            }
            // Each text change is sent to the view model as a full string.
            otherEditText.onTextChanged {
                viewModel.onDescriptionChanged(it.toString())
            }
            categoriesView.setCheckboxListener(object : CategoriesView.CheckBoxChangedListener {
                override fun onCheckboxChanged(categoryId: String, isChecked: Boolean) {
                    viewModel.onCategorySelectionChanged(categoryId, isChecked)
                    // dismiss keyboard after a category is selected
                    dismissSoftKeyboard()
                }
            })
            // Returning true consumes only the Done action; any other IME action falls through to
            // default handling.
            otherEditText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismissSoftKeyboard()
                    true
                } else false
            }
        }
    }

    private fun updateDescription(description: String) {
        // An empty description leaves whatever text is already in the field rather than clearing
        // it.
        if (description.isNotEmpty()) {
            binding.otherEditText.setText(description)
        }
    }

    private fun updateCategories(categories: List<CategoryViewState>) {
        // With no categories, the subtitle and the "something else" section are hidden, while the
        // categories view still receives the empty list.
        binding.subtitle.visibility = if (categories.isEmpty()) GONE else VISIBLE
        binding.somethingElse.visibility = if (categories.isEmpty()) GONE else VISIBLE
        binding.categoriesView.updateView(categories)
    }

    private fun updateNextButtonState(buttonState: String) {
        binding.categoriesButtons.binding.positiveButton.text = buttonState
    }

    private fun updateView(viewState: CategoriesViewState) {
        with(binding) {
            // Visibility of the progress bar, loading indicator and the submit button's enabled
            // state all come from one view state, so each emission fully redraws these views.
            reportProgress.visibility = if (viewState.isProgressPresented) {
                VISIBLE
            } else {
                GONE
            }
            toolbar.title = viewState.toolbarText
            title.text = viewState.titleText
            subtitle.text = viewState.subtitleText
            loadingIndicatorView.loadingIndicator.visibility =
                if (viewState.showLoading) VISIBLE else GONE
            categoriesButtons.binding.positiveButton.isEnabled = viewState.enableSubmit
        }
    }

    private fun dismissSoftKeyboard() {
        softKeyboardHelper.hideKeyboard(binding.otherEditText)
        // un-focus otherEditText
        binding.otherEditText.clearFocus()
    }

    /**
     * Replaces any existing focus listener on the field, and a new coroutine starts on each focus
     * gain. Losing focus does nothing, so func still runs 300 ms later even if focus left in the
     * meantime.
     */
    private fun EditText.onFocusGainedWithDelay(
        lifecycleScope: LifecycleCoroutineScope,
        func: () -> Unit
    ) {
        onFocusChangeListener =
            View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    lifecycleScope.launch {
                        delay(DELAY_300)
                        func()
                    }
                }
            }
    }

    private fun navigateToReportingHub(action: ReportingNavigationRequest) {
        navigate(ReportingCategoriesFragmentDirections.reportingCategoriesToReportingHubAction(action))
    }

    private fun navigateToCamera(action: ReportingNavigationRequest) {
        navigate(ReportingCategoriesFragmentDirections.reportingCategoriesToCameraAction(action))
    }

    /**
     * The raw Int from the flow is formatted by TimeHelper into a minutes-and-seconds label.
     */
    private fun handleTimer(inspectionTimeLeft: Int) {
        binding.reviewTimeLeftLabel.text = timeHelper.getSimpleMinuteSecondFormat(inspectionTimeLeft)
    }

    private fun handleProgress(numberOfSteps: Int) {
        binding.reportProgress.setProgress(numberOfSteps)
    }

    /**
     * Popping up to and including reporting_hub_fragment clears the reporting screens from the
     * back stack, so back from the drive menu does not return into the flow.
     */
    private fun navigateBackToDrive() {
        findNavController().navigate(
            R.id.menu_drive, null, navOptions {
                popUpTo(R.id.reporting_hub_fragment) {
                    inclusive = true
                }
            }
        )
    }

    companion object {
        /**
         * Milliseconds, as taken by delay.
         */
        private const val DELAY_300: Long = 300
    }
}
