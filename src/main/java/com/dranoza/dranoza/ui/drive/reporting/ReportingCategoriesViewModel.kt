/*
 * Drives the screen where a user picks report categories and writes an "other" description after
 * giving an interior or exterior rating. `initialize` must run before the category fetch finishes,
 * because the result handler reads the `lateinit` navigation request to choose the category set
 * and to load earlier selections from `ReportManager`. Selection and description edits are
 * compared against snapshots taken at load time, and that comparison sets the submit state and the
 * button label. `onDoneButtonClicked` writes the choices back to `ReportManager` and then either
 * submits an edited report or routes to the next step.
 */
package com.dranoza.dranoza.ui.drive.reporting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ReportRatingMetaDataRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.reporting.RatingData
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.ReportRatingMetaData
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.dirtycar.CategoryViewState
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportingCategoriesViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val reportManager: ReportManager,
    private val reportRatingMetaDataRepository: ReportRatingMetaDataRepository,
    private val reportingNavigationHelper: ReportingNavigationHelper
) : BaseViewModel(tools) {

    /**
     * Rating value for the current mode, set in `initialize`; 0 when no rating exists, and only
     * values of 4 or more count as a good rating.
     */
    private var rating = 0
    private val ratingData: RatingData
        get() = reportManager.ratingData()
    val progressLiveData = MutableLiveData<Int>()
    val categoriesLiveData = MutableLiveData<List<CategoryViewState>>()
    val descriptionLiveData = MutableLiveData<String>()
    val nextButtonLiveData = MutableLiveData<String>()
    val viewStateLiveData = MutableLiveData<CategoriesViewState>()
    /**
     * Each reassignment posts the new state, so every `copy` below reaches observers and can be
     * called from any thread.
     */
    private var viewState: CategoriesViewState by Delegates.observable(CategoriesViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }
    val backPressedAction = SingleLiveAction()
    val saveAndExitAction = SingleLiveAction()

    val doneAction = SingleLiveEvent<ReportingNavigationRequest>()
    val cameraAction = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateToDriveAction = SingleLiveAction()
    val inspectionTimerFlow = reportManager.inspectionTimerFlow

    /**
     * Keyed by category id; `mutableMapOf` keeps insertion order, so the posted list follows the
     * sort below (position 5 comes before position 2).
     */
    private val allCategoriesMap: MutableMap<String, CategoryViewState> = mutableMapOf()
    /**
     * Category id to name for the current choices; the "other_condition" key is added to it only
     * at done time, to carry the description.
     */
    private val selectedCategories: MutableMap<String, String> = mutableMapOf()
    /**
     * Snapshot of the choices loaded from `ReportManager`, compared with `selectedCategories` to
     * tell whether the user edited anything.
     */
    private val initialCategoriesMap: MutableMap<String, String> = mutableMapOf()
    private var description = ""
    private var initialDescription = ""

    private lateinit var navigationRequest: ReportingNavigationRequest

    fun fetchProgressAndCategories() {
        progressLiveData.postValue(reportManager.progress)
        // isLoading is cleared in handleCategoriesResult, or in the catch when the fetch throws.
        viewState = viewState.copy(showLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleCategoriesResult(reportRatingMetaDataRepository.getReportRatingMetaData())
            } catch (e: Throwable) {
                // Failures while loading the categories fall back to no remote categories
                viewState = viewState.copy(showLoading = false)
                // The handler dereferences `navigationRequest`, so it is skipped when `initialize`
                // has not run yet.
                if (::navigationRequest.isInitialized) handleCategoriesReceived(null)
            }
        }
    }

    /**
     * Any non-success result is handled exactly like a missing response, so the screen still shows
     * stored selections with no remote categories.
     */
    internal fun handleCategoriesResult(result: Result<ReportRatingMetaData>) {
        viewState = viewState.copy(showLoading = false)
        when (result) {
            is Result.Success -> handleCategoriesReceived(result.data)
            else -> handleCategoriesReceived(null)
        }
    }

    private fun handleCategoriesReceived(response: ReportRatingMetaData?) {
        selectedCategories.clear()
        allCategoriesMap.clear()

        // Stored choices mix category entries with the free-text "other_condition" entry, which is
        // split back out into the description here.
        val alreadySelectedCategories = reportManager.getSelectedCategories(navigationRequest.reportingMode) ?: emptyMap()

        selectedCategories.putAll(alreadySelectedCategories.filter { it.key != "other_condition" })
        initialCategoriesMap.putAll(alreadySelectedCategories.filter { it.key != "other_condition" })

        description = alreadySelectedCategories["other_condition"] ?: ""
        initialDescription = alreadySelectedCategories["other_condition"] ?: ""

        descriptionLiveData.postValue(description)

        // Interior uses the dirty-report categories; every other mode uses the damage-report
        // categories.
        val categories = if (navigationRequest.reportingMode == ReportingMode.INTERIOR) {
            response?.dirtyReportRating?.categories
        } else {
            response?.damageReportRating?.categories
        }

        // When there are no categories, the map stays empty, an empty list is posted and the view
        // is tracked as a fallback.
        categories?.let { categoriesList ->
            allCategoriesMap.putAll(categoriesList
                .sortedByDescending { it.position }
                .filterNot { it.id == "other_condition" }
                .map { category ->
                    category.id to CategoryViewState(category, selectedCategories.containsKey(category.id))
                })

            trackCategoriesView(isFallback = false)
        } ?: trackCategoriesView(isFallback = true)

        categoriesLiveData.postValue(allCategoriesMap.values.toList())

        // Here the good title also needs categories: rating 5 with no categories still shows the
        // bad-rating title, unlike in `initialize`, which checks only the rating.
        viewState = viewState.copy(
            enableSubmit = isEnableSubmitted(),
            titleText = resourceHelper.getString(
                if (allCategoriesMap.isNotEmpty() && rating >= 4) {
                    R.string.reporting_categories_good_rating_title
                } else {
                    R.string.reporting_categories_bad_rating_title
                }
            )
        )
    }

    /**
     * Sets toolbar, title and subtitle from mode and rating before categories arrive; the title
     * may be replaced once they load.
     */
    fun initialize(request: ReportingNavigationRequest) {
        navigationRequest = request
        rating = ratingData.getRating(navigationRequest.reportingMode)?.ratingValue ?: 0
        viewState = viewState.copy(
            toolbarText = resourceHelper.getString(
                if (navigationRequest.reportingMode == ReportingMode.EXTERIOR) {
                    R.string.reporting_rating_exterior_toolbar_title
                } else {
                    R.string.reporting_rating_interior_toolbar_title
                }
            ),
            titleText = resourceHelper.getString(
                if (rating >= 4) {
                    R.string.reporting_categories_good_rating_title
                } else {
                    R.string.reporting_categories_bad_rating_title
                }
            ),
            subtitleText = resourceHelper.getString(
                if (navigationRequest.reportingMode == ReportingMode.EXTERIOR) {
                    R.string.reporting_categories_exterior_subtitle
                } else {
                    R.string.reporting_categories_interior_subtitle
                }
            ),
            isProgressPresented = !reportManager.isEditableReport()
        )
        setButtonState()
    }

    fun onBackButtonClicked() {
        backPressedAction.call()
    }

    /**
     * Selecting an id missing from `allCategoriesMap` changes nothing, while deselecting removes
     * the id whether or not it was known.
     */
    fun onCategorySelectionChanged(id: String, isSelected: Boolean) {
        if (isSelected) {
            // Get the name of the selected category
            // and map it with its Id
            allCategoriesMap.get(id)?.category?.name?.let { name ->
                selectedCategories.put(id, name)
            }
        } else {
            selectedCategories.remove(id)
        }
        viewState = viewState.copy(enableSubmit = isEnableSubmitted())
        setButtonState()
    }

    fun onCloseButtonClicked() {
        // Editable reports exit directly; otherwise the user confirms through a bottom sheet whose
        // callback triggers the same exit action.
        if (reportManager.isEditableReport()) {
            saveAndExitAction.call()
        } else {
            val bottomSheetData = reportingNavigationHelper.createExitInspectionBottomSheetData {
                saveAndExitAction.call()
            }
            showBottomSheet(bottomSheetData)
        }
    }

    fun onDescriptionChanged(updatedDescription: String) {
        this.description = updatedDescription
        // Copies state only when enablement actually flips, avoiding a repost of the whole view
        // state on every keystroke.
        if (isEnableSubmitted() != viewState.enableSubmit) {
            viewState = viewState.copy(enableSubmit = isEnableSubmitted())
        }
        setButtonState()
    }

    fun onDoneButtonClicked() {
        // Same edit test as in `setButtonState`, so the "Save" label and the submit path agree.
        val isEdited = (initialCategoriesMap != selectedCategories || description != initialDescription)

        // Editing with changes saves and submits the whole report, then returns to the drive
        // screen without visiting the other rating.
        if (reportManager.isEditableReport() && (reportManager.hasNewChanges() || isEdited)) {
            if (description.isNotEmpty()) {
                selectedCategories["other_condition"] = description
            }
            reportManager.addReport(navigationRequest.reportingMode, selectedCategories)
            reportManager.submit(tracker)
            navigateToDriveAction.call()
            return
        } else if (description.isNotEmpty()) {
            selectedCategories["other_condition"] = description
        }

        // The description travels inside the categories map under "other_condition" only when it
        // is non-empty.
        reportManager.addReport(navigationRequest.reportingMode, selectedCategories)

        val nextReportType =
            if (navigationRequest.reportingMode == ReportingMode.INTERIOR) ReportingMode.EXTERIOR else ReportingMode.INTERIOR
        // Example: finishing INTERIOR with no EXTERIOR rating yet (and not editing) starts the
        // exterior rating and opens the camera; if EXTERIOR is already rated, it goes to done.
        if (ratingData.getRating(nextReportType) != null || reportManager.isEditableReport()) {
            doneAction.postValue(navigationRequest.copy(navigationSource = ReportingNavigationSource.CATEGORIES))
        } else {
            reportManager.rateOptionStarted(nextReportType)
            cameraAction.postValue(
                navigationRequest.copy(
                    reportingMode = nextReportType,
                    navigationSource = ReportingNavigationSource.REPORTING_HUB
                )
            )
        }
    }

    /**
     * Label order: "Save" when editing with new or local changes, "Done" when editing or both
     * ratings exist, otherwise "Next".
     */
    fun setButtonState() {
        val isEditingExistingMetaData = reportManager.isEditableReport()
        val isEditingCategories = initialCategoriesMap != selectedCategories
        val isEditingDescription = description != initialDescription
        val isEdited = (isEditingCategories || isEditingDescription)
        val nextButtonText = if (isEditingExistingMetaData && (reportManager.hasNewChanges() || isEdited)) {
            R.string.reporting_save
        } else if (isEditingExistingMetaData || ratingData.hasBothRatings()) {
            R.string.reporting_done
        } else {
            R.string.reporting_next
        }
        nextButtonLiveData.postValue(resourceHelper.getString(nextButtonText))
    }

    /**
     * Example: rating 3, nothing selected and an empty description gives false; rating 4 alone
     * gives true.
     */
    private fun isEnableSubmitted(): Boolean =
        rating >= 4 ||
            selectedCategories.isNotEmpty() ||
            description.isNotEmpty()

    private fun trackCategoriesView(isFallback: Boolean) {
        // "Using Fallback" records whether the response lacked categories for this mode.
        track(
            Tracker.TrackableAction.CATEGORIES_VIEWED,
            mapOf(
                "For" to navigationRequest.reportingMode.type,
                "Source" to "Pre-trip",
                "Using Fallback" to isFallback
            )
        )
    }
}
