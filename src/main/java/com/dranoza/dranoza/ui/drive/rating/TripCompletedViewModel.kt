/*
 * Runs the rate-your-trip screen shown after a trip ends. initialize reads the trip and where the
 * screen was opened from, may post a saved message, tracks the view and builds a first view state.
 * It then starts the driver and trip-detail fetches and loads the rating tags from remote JSON or
 * a bundled file. The slider rating, chosen tag, survey form id and "Other" feedback text live in
 * private fields. Each change copies a new RatingViewState into viewStateData, whose observer
 * posts it to viewState. A filled "Other" message must be confirmed away before another tag or a
 * rating of 7 or more replaces it. Submitting tracks the rating, may open a Pririmex survey for
 * low ratings, and then posts finishWithResultEvent.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.NpsSlider
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.PririmexWrapper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.NpsRating
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetData
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Objects
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TripCompletedViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val optimizelyHelper: OptimizelyHelper,
    private val sessionManager: SessionManager,
    private val timeHelper: TimeHelper,
    val savedReservationHelper: SavedReservationHelper,
    val reservationRepository: ReservationRepository,
    val featureSwitch: FeatureSwitch,
    private val accountRepository: AccountRepository,
    private val pririmexWrapper: PririmexWrapper,
    private val endTripReportManager: EndTripReportManager,
    private val rewardsHelper: RewardsHelper,
    private val driverRepository: DriverRepository,
) : BaseViewModel(tools) {

    /**
     * 0 means no rating chosen yet, since isRatingSelected is true only above 0; 7 is the cut-off
     * for showing chips, enabling submit without a tag, and the survey.
     */
    private var selectedRating: Int = 0
    /**
     * Set only by initialize(request), so tracking, view state, submit and finish all throw if
     * they run before it.
     */
    private lateinit var trip: Trip
    /**
     * Set only by a successful trip-detail fetch, copied with status "completed"; the finish
     * result reports isCompleted = false if the screen closes before that fetch returns.
     */
    var completedTripDetail: Trip? = null
    /**
     * Holds the chosen tag's label, or the formatted "Other" label once feedback text is saved;
     * blank means no tag, which with a rating under 7 keeps submit disabled.
     */
    private var selectedTag: String = ""
    /**
     * Intercept id of the chosen tag, or "" when there is none; onSubmitButtonClicked opens the
     * survey only when this is non-empty.
     */
    private var selectedFormID: String = ""
    private val _viewState = MutableLiveData<RatingViewState>()
    val viewState: LiveData<RatingViewState> = _viewState
    var driver: Driver? = null
    private var from: From = From.CHECKIN
    /**
     * Filled by getNPSRatingOptions during initialize; setSelectedTag writes into it by position,
     * so tag positions from the view must index this list.
     */
    private val npsTags = mutableListOf<TagViewState>()
    val otherBottomSheetEvent = SingleLiveEvent<FeedbackBottomSheetData>()
    val deSelectedOtherOptionEvent = SingleLiveEvent<RatingOtherState>()
    val otherTagFeedbackEvent = SingleLiveEvent<RatingOtherState>()
    val npsSliderRatingValueEvent = SingleLiveEvent<Int>()
    private var npsRatingCollectionJob: Job? = null
    val photosSubmittedSnackBarAction = SingleLiveAction()
    val finishWithResultEvent = SingleLiveEvent<TripCompletedResult>()

    /**
     * Every assignment posts the new value to _viewState, so updates are made as copies of the
     * current value; the starting value shows on-time messaging until updateViewState replaces it.
     */
    private var viewStateData by Delegates.observable(
        RatingViewState(
            endTimeLabel = "",
            latenessMessagingViewState = LatenessMessagingViewState(
                clockResourceId = R.drawable.ic_image_clock_green,
                backgroundResourceId = com.zc.android.R.color.color_bg_positive_weak,
                latenessMessagingText = Objects.requireNonNull(resourceHelper.getString(R.string.on_time_text))
            )
        )
    ) { _, _, newValue ->
        _viewState.postValue(newValue)
    }

    /**
     * Stays -1 until a tag is chosen; the Other-related events and the remove callback in
     * npsRatingChanged reuse it as the Other chip's position.
     */
    var selectedPosition = -1
    /**
     * Non-empty means the user has saved "Other" text; checkForOtherMessageAlreadyFilled uses this
     * to decide whether a confirmation sheet is needed.
     */
    var feedbackMessage: String = ""

    /**
     * TripCompletedActivity is started with the request in a bundle under
     * EXTRA_TRIP_COMPLETED_DATA; the fragment passes its navigation argument to the overload below.
     */
    override fun initialize(intent: Intent) {
        super.initialize(intent)
        (intent.getBundleExtra(EXTRA_TRIP_COMPLETED_DATA)
            ?.getSerializable(BUNDLE_TRIP_COMPLETED_REQUEST) as? TripCompletedNavigationRequest)
            ?.let { initialize(it) }
    }

    /**
     * trip and from are assigned first because the tracking and view-state calls below read them.
     */
    fun initialize(request: TripCompletedNavigationRequest) {
        trip = request.trip
        from = request.from
        // The saved-photos snackbar or message is shown only when arriving from end trip and the
        // request asks for it.
        if (isFromEndTrip() && request.showSavedMessage) {
            if (request.trip.isNewEndTripEnabled) {
                photosSubmittedSnackBarAction.call()
            } else {
                actionShowMessage.postValue(resourceHelper.getString(request.message))
            }
        }
        trackScreenViewed()
        // Called with no tag list, so the first state has no chips; tags appear once a rating
        // change calls updateViewState(npsTags).
        updateViewState()
        // Both fetches run in coroutines and finish later, so driver and completedTripDetail may
        // still be null when the user submits or leaves.
        getDriverDetails()
        getTripDetail(trip.reservationId)
        // Runs synchronously, so npsTags is filled before the slider or any tag click can reach
        // it.
        getNPSRatingOptions()
        // Marks the reward progress animation as not yet shown for the current driver and selected
        // account.
        rewardsHelper.saveRewardProgressAnimationShown(
            driverId = accountRepository.getDriverId(),
            accountId = accountRepository.getSelectedAccountId(),
            animationShown = false
        )
    }

    private fun handleDriverResult(driverResult: DriverResult) {
        // Any non-success result leaves driver as it was.
        if (driverResult is DriverResult.Success) {
            driver = driverResult.driver
        }
    }

    private fun getDriverDetails() {
        // Any thrown error is caught below, so a failed fetch leaves driver null and the survey
        // gets "" for fleet_market and membership_segment.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleDriverResult(driverRepository.getDriver(true))
            } catch (e: Throwable) {
                // Errors are ignored
            }
        }
    }

    private fun getTripDetail(reservationId: String) {
        viewModelScope.launch {
            // The result is handed to handleTripDetailResult, which sets completedTripDetail or
            // shows the no-internet dialog.
            handleTripDetailResult(reservationRepository.getTripDetail(reservationId, true))
        }
    }

    /**
     * Only settled slider values (changing == false) reach npsRatingChanged, so dragging does not
     * trigger dialogs. Each call replaces the previous collector, which lives until the next call
     * or until viewModelScope is cancelled.
     */
    fun npsRatingChangedCollection(sliderView: NpsSlider) {
        npsRatingCollectionJob?.cancel()
        npsRatingCollectionJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                sliderView.value.collect { event ->
                    if (event != null && !event.changing) {
                        npsRatingChanged(event.nps)
                    }
                }
            } catch (e: Throwable) {
                // Errors are ignored
            }
        }
    }

    /**
     * Ratings below 7 can open a Pririmex survey, but only when the flag is on and the chosen tag
     * carries an intercept id. The Other tag's id is always "", so choosing Other never opens the
     * survey.
     */
    fun onSubmitButtonClicked() {
        // The end-trip report manager is cleared only in the new end-trip flow.
        if (trip.isNewEndTripEnabled) {
            endTripReportManager.clear()
        }
        // Passing true adds Rating, and Comment when the rating is under 7, to the submit event.
        track(Tracker.TrackableAction.SUBMIT_NPS_RATING, listOfRatingAttributes(true))
        // Example: rating 5 on a tag with intercept id "abc" opens the survey; rating 5 with no
        // tag, or rating 7, goes straight to finishing.
        if (featureSwitch.isEnabled(FeatureFlag.ENABLE_PRIRIMEX) &&
            selectedRating < 7 && selectedFormID.isNotEmpty()
        ) {
            // In non-release builds the survey is skipped unless SHOW_PRIRIMEX_IN_DEBUG_BUILD is
            // enabled.
            if (featureSwitch.notReleaseBuild &&
                !featureSwitch.isEnabled(FeatureFlag.SHOW_PRIRIMEX_IN_DEBUG_BUILD)
            ) {
                goToTripDetailsScreen()
                return
            }
            // Falls back to the selected account id when the trip has no account number.
            val accountNumber = trip.accountNumber ?: accountRepository.getSelectedAccountId()
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val embeddedMap = hashMapOf<String, String?>()
                    embeddedMap["detractor_rating"] = selectedRating.toString()
                    embeddedMap["reservation_id"] = trip.reservationId
                    // The driver id falls back to the literal "Not available" when the session has
                    // no user id.
                    embeddedMap["driver_id"] = sessionManager.getUserId() ?: "Not available"
                    embeddedMap["account_id"] = accountNumber
                    embeddedMap["location_id"] = trip.startLocation.id
                    embeddedMap["version"] = "v2"
                    embeddedMap["location_name"] = trip.startLocation.streetAddress ?: ""
                    embeddedMap["trip_type"] = trip.serviceType.trackableName
                    embeddedMap["isProduction"] = featureSwitch.isReleaseBuild.toString()
                    embeddedMap["fleet_market"] = driver?.homeFleet ?: ""
                    embeddedMap["level_6_community_id"] = trip.vehicle.communityId ?: ""
                    embeddedMap["membership_segment"] = driver?.getTripAccount(trip)?.planSegment ?: ""
                    embeddedMap["trip_date"] = trip.endTime.toString()

                    // mapValues turns any null value into an empty string before the properties
                    // are handed over.
                    pririmexWrapper.setProperties(embeddedMap.mapValues { it.value.orEmpty() })
                    pririmexWrapper.displaySurvey(selectedFormID)
                    // Wait briefly after displaying the survey before leaving the screen
                    delay(500)
                    // If any call above throws, the catch swallows the error and this step is not
                    // reached.
                    goToTripDetailsScreen()
                } catch (e: Throwable) {
                    // Errors are ignored
                }
            }
        } else {
            goToTripDetailsScreen()
        }
    }

    /**
     * Shows a cancelable confirmation sheet about removing the Other feedback; the two callbacks
     * run on its remove and cancel buttons.
     */
    private fun showRemoveFeedbackBottomSheetForRatingOption(
        onRemoveClicked: () -> Unit,
        onCancelClicked: () -> Unit
    ) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.remove_other_feedback,
                promptTextId = R.string.remove_other_description_feedback,
                isCancelable = true,
                buttonLabelId = R.string.remove_button_label,
                cancelButtonLabelId = R.string.cancel,
                cancelButtonListener = { onCancelClicked() },
                buttonListener = { onRemoveClicked() }
            )
        )
    }

    /**
     * When Other text is filled and a different tag is tapped, the sheet decides: cancel posts
     * deSelectedOtherOptionEvent for the tapped tag so the view unselects it, remove clears the
     * text and selects it.
     */
    fun onNPSRatingOptionClicked(selectedTag: TagViewState, position: Int) {
        if (checkForOtherMessageAlreadyFilled()) {
            if (isNotOther(selectedTag)) {
                showRemoveFeedbackBottomSheetForRatingOption(
                    onRemoveClicked = {
                        onRemoveOther(selectedTag, position)
                    },
                    onCancelClicked = {
                        deSelectedOtherOptionEvent.postValue(
                            RatingOtherState(
                                label = selectedTag.tagLabel,
                                position = position
                            )
                        )
                    }
                )
                return
            }
        }

        // Tapping Other while text is filled skips the sheet and lands here.
        setSelectedTag(selectedTag, position)

        // Tapping Other opens its feedback sheet prefilled with any text already saved, at the
        // tapped position.
        if (isOther(selectedTag)) {
            otherBottomSheetEvent.postValue(
                FeedbackBottomSheetData(
                    message = feedbackMessage,
                    position = position
                )
            )
        }
    }

    fun onCancelClicked() {
        doFinish()
    }

    fun onBackPressedCalled() {
        doFinish()
    }

    /**
     * Leaving without submitting tracks the dismissal without the rating or comment, then finishes
     * like submit does.
     */
    private fun doFinish() {
        track(
            Tracker.TrackableAction.DISMISSED_RATE_YOUR_TRIP_SCREEN,
            listOfRatingAttributes()
        )
        goToTripDetailsScreen()
    }

    fun npsRatingChanged(rating: Int) {
        // Example: Other text saved, slider settles at 8; the sheet opens, remove sets the rating
        // to 8 and clears the text, cancel moves the slider back. A move to 3 skips the sheet.
        if (checkForOtherMessageAlreadyFilled() && rating >= 7) {
            showRemoveFeedbackBottomSheetForRatingOption(
                onRemoveClicked = {
                    selectedRating = rating
                    // Remove the filled feedback message
                    updateOtherOptionFeedback(
                        message = "",
                        position = selectedPosition
                    )
                },
                onCancelClicked = {
                    onCancelOtherForRatingChanged()
                }
            )
        } else {
            selectedRating = rating
            // Passing npsTags makes the chips appear, and submit enablement is recomputed for the
            // new rating.
            updateViewState(npsTags)
        }
    }

    private fun checkForOtherMessageAlreadyFilled(): Boolean =
        feedbackMessage.isNotEmpty()

    private fun onCancelOtherForRatingChanged() {
        // selectedRating was not updated on this path, so posting it moves the slider back to the
        // previous rating.
        npsSliderRatingValueEvent.postValue(selectedRating)
        // Re-posts the Other chip with its formatted feedback label so the view keeps it selected.
        val reasonLabel = resourceHelper.getString(
            R.string.other_label_message,
            feedbackMessage
        )

        otherTagFeedbackEvent.postValue(
            RatingOtherState(
                label = Objects.requireNonNull(
                    reasonLabel
                ),
                position = selectedPosition
            )
        )
    }

    /**
     * Clears the text and unselects Other at its old position, then selects the newly tapped tag.
     */
    private fun onRemoveOther(selectedTag: TagViewState, position: Int) {
        feedbackMessage = ""
        deSelectedOtherOptionEvent.postValue(
            RatingOtherState(
                label = Objects.requireNonNull(resourceHelper.getString(R.string.other_text)),
                position = selectedPosition
            )
        )
        setSelectedTag(selectedTag, position)
    }

    /**
     * Called with saved text from the Other sheet, or with "" to remove it, as the remove callback
     * in npsRatingChanged does.
     */
    fun updateOtherOptionFeedback(message: String, position: Int) {
        feedbackMessage = message
        // This runs before selectedTag changes below, so its submitButtonIsEnabled still reflects
        // the previous tag.
        updateViewState(npsTags)
        if (message.isNotEmpty()) {
            val reasonLabel = resourceHelper.getString(
                R.string.other_label_message,
                feedbackMessage
            )

            otherTagFeedbackEvent.postValue(
                RatingOtherState(
                    label = Objects.requireNonNull(reasonLabel),
                    position = position
                )
            )

            // The formatted label becomes the tag sent as the Comment attribute; selectedFormID is
            // left unchanged, so it keeps the Other tag's "".
            selectedTag = reasonLabel
        } else {
            deSelectedOtherOptionEvent.postValue(
                RatingOtherState(
                    label = Objects.requireNonNull(resourceHelper.getString(R.string.other_text)),
                    position = position
                )
            )
            selectedTag = ""
            // Recomputed here because selectedTag has just been cleared, which can disable submit
            // when the rating is under 7.
            viewStateData = viewStateData
                .copy(
                    submitButtonIsEnabled = shouldEnabledSubmitButton(),
                    showChips = getShowChips()
                )

            selectedFormID = ""
        }
    }

    private fun isNotOther(selectedTag: TagViewState) = !isOther(selectedTag)

    /**
     * Any tag whose label contains the "other" text, ignoring case, counts as Other.
     */
    private fun isOther(selectedTag: TagViewState) =
        selectedTag.tagLabel.contains(resourceHelper.getString(R.string.other_text), true)

    fun setSelectedTag(selectedTag: TagViewState, position: Int) {
        this.selectedTag = selectedTag.tagLabel
        this.selectedPosition = position
        // Replaces the stored tag at that position with the passed one; a position outside npsTags
        // throws.
        npsTags[position] = selectedTag
        viewStateData = viewStateData
            .copy(submitButtonIsEnabled = shouldEnabledSubmitButton())

        // A tag without an intercept id clears the form id, so the survey cannot open for it.
        selectedFormID = selectedTag.pririmexInterceptId ?: ""
    }

    private fun isTagSelected() = !selectedTag.isBlank()

    private fun shouldEnabledSubmitButton(): Boolean {
        // Example: rating 8 with no tag enables submit; rating 5 with no tag leaves it disabled
        // until a tag is chosen.
        return isTagSelected() || selectedRating >= 7
    }

    private fun goToTripDetailsScreen() {
        // The single exit path used by submit, cancel and back; the reservation id is always sent,
        // and isCompleted depends on whether the trip-detail fetch has returned.
        finishWithResultEvent.postValue(
            TripCompletedResult(
                reservationId = trip.reservationId,
                isCompleted = completedTripDetail != null
            )
        )
    }

    /**
     * Common tracking attributes; LocationID is taken from the end location, while the survey
     * above uses the start location.
     */
    private fun listOfRatingAttributes(includeRating: Boolean = false): HashMap<String, String> {
        val map = hashMapOf<String, String>()

        map["ReservationID"] = trip.reservationId
        map["VehicleID"] = trip.vehicle.id
        map["LocationID"] = trip.endLocation.id
        // Uses the literal "not found" when the vehicle has no community id.
        map["CommunityID"] = trip.vehicle.communityId ?: "not found"
        map["Trip Type"] = trip.vehicle.serviceType.trackableName
        map["Version"] = "v2"
        if (includeRating) {
            map["Rating"] = selectedRating.toString()
            if (selectedRating < 7) {
                map["Comment"] = selectedTag
            }
        }

        return map
    }

    private fun trackScreenViewed() {
        track(
            Tracker.TrackableAction.VIEWED_RATE_YOUR_TRIP_SCREEN,
            listOfRatingAttributes()
        )
    }

    /**
     * Returns null for floating trips or trips with no end time, which hides the lateness message.
     */
    private fun getLatenessMessagingInfo(): LatenessMessagingViewState? {
        val endTime = trip.endTime
        if (!trip.isFloating && endTime != null) {
            val tripEndTime = getTripEndTime()
            // Minutes from the scheduled end to the actual end (saved end time, else now),
            // truncated: scheduled 10:00 and ended 10:05 gives 5.
            val diff = ChronoUnit.MINUTES.between(endTime, tripEndTime).toInt()
            // Example: ended 09:58 gives -2 (green); 10:05 gives 5 (orange); 10:09 gives 9 (red);
            // 10:08:59 truncates to 8 and stays orange.
            if (diff <= 0) {
                return LatenessMessagingViewState(
                    clockResourceId = R.drawable.ic_image_clock_green,
                    backgroundResourceId = R.drawable.corner_green_background,
                    latenessMessagingText = Objects.requireNonNull(resourceHelper.getString(R.string.on_time_text))
                )
            } else if (diff <= 8) {
                return LatenessMessagingViewState(
                    clockResourceId = R.drawable.ic_image_clock_orange,
                    backgroundResourceId = R.drawable.corner_orange_background,
                    latenessMessagingText = Objects.requireNonNull(resourceHelper.getString(R.string.on_few_minute_late_text))
                )
            } else {
                return LatenessMessagingViewState(
                    clockResourceId = R.drawable.ic_image_clock_red,
                    backgroundResourceId = R.drawable.corner_red_background,
                    latenessMessagingText = Objects.requireNonNull(resourceHelper.getString(R.string.on_late_time_text))
                )
            }
        }

        return null
    }

    private fun getDescriptionTitle(): String {
        return resourceHelper.getString(R.string.rating_description_v2_text)
    }

    private fun getEndTimeLabel(): String {
        return resourceHelper.getString(if (trip.isFloating) R.string.end_time_label_floating else R.string.end_time_label)
    }

    private fun getTripEndTime(): LocalDateTime {
        // Uses the saved end time when there is one, otherwise the current time.
        return savedReservationHelper.getTripEndTime(trip) ?: timeHelper.getCurrentLocalDateTime()
    }

    fun handleTripDetailResult(result: Result<Trip>) {
        when (result) {
            is Result.NetworkFailure -> {
                // A network failure shows the no-internet dialog; other failures and a success
                // with null data leave completedTripDetail unchanged.
                actionShowNoInternetDialog.call()
            }
            is Result.Success -> {
                result.data?.let { completedTripDetail = it.copy(status = "completed") }
            }
            is Result.Failure -> {}
        }
    }

    private fun isFromEndTrip() = from == From.ENDTRIP

    private fun getEndTimeText(): String {
        // Floating trips show how long the trip lasted instead of an end time.
        if (trip.isFloating) {
            return getFriendlyDurationOfTrip()
        }
        return timeHelper.longFriendlyDayTimeFormat(getTripEndTime())
    }

    private fun getFriendlyDurationOfTrip(): String {
        // Without a first unlock time the duration cannot be measured, and the "unavailable" text
        // is returned.
        val firstUnlockTime = savedReservationHelper.firstUnlockTime(trip)
        if (firstUnlockTime != null) {
            val endTime = savedReservationHelper.getTripEndTime(trip)
            var duration = if (endTime == null) {
                // If there is no end time yet, we will use the current time as end time
                Duration.between(firstUnlockTime, timeHelper.getCurrentLocalDateTime())
            } else {
                // If there is end time, we will use this as end time
                Duration.between(firstUnlockTime, endTime)
            }
            // Just to make sure that we will not show 0 duration
            if (duration.toMinutes() == 0L) {
                duration = Duration.ofMinutes(1)
            }
            val durationString = timeHelper.formatFriendlyDuration(duration)
            // A null result from the duration formatter also falls through to the "unavailable"
            // text.
            if (durationString != null) {
                return durationString
            }
        }
        return resourceHelper.getString(R.string.unavailable)
    }

    private fun getNPSRatingOptions() {
        val userId: String? = sessionManager.getUserId()

        // The feature JSON is looked up for the session user, or for "" when there is no user id.
        val jsonObjects = optimizelyHelper.getFeatureJson(
            "nps_v2_rate_your_trip",
            "nps_v2_pririmex_options",
            userId ?: ""
        )

        // Falls back to the bundled ratings when the feature delivers no JSON
        val rating: NpsRating? = if (jsonObjects != null && !jsonObjects.isEmpty()) {
            jsonObjects.getValue(null, NpsRating::class.java)
        } else {
            getDefaultRatings()
        }

        npsTags.addAll(getTagList(rating))
    }

    /**
     * Reasons that are null or blank are skipped and the rest are trimmed, in their given order;
     * Other is always appended last, so the list is never empty.
     */
    private fun getTagList(optionList: NpsRating?): List<TagViewState> {
        val tags = mutableListOf<TagViewState>()
        optionList?.npsRatings?.forEach {
            if (it.reason.isNotNullOrBlank()) {
                tags.add(
                    TagViewState(
                        it.reason.trim(),
                        false,
                        it.pririmexInterceptId
                    )
                )
            }
        }

        tags.add(
            TagViewState(
                tagLabel = Objects.requireNonNull(
                    resourceHelper.getString(R.string.other_text)
                ),
                isTagSelected = false,
                pririmexInterceptId = ""
            )
        )
        return tags
    }

    /**
     * Reads the whole bundled raw file as text and parses it with Gson.
     */
    private fun getDefaultRatings(): NpsRating = resourceHelper.openRawResource(
        R.raw.nps_v2_ratings_datafile
    ).bufferedReader().use { it.readText() }.run {
        GsonFactory.gson().fromJson(this, NpsRating::class.java)
    }

    /**
     * Rebuilds every field from the trip and the current selection; callers that pass no list
     * clear the chips.
     */
    private fun updateViewState(ratingOptions: List<TagViewState> = emptyList()) {
        viewStateData = viewStateData.copy(
            tagViewState = ratingOptions,
            descriptionTitle = getDescriptionTitle(),
            endTimeLabel = getEndTimeLabel(),
            endTimeText = getEndTimeText(),
            latenessMessagingViewState = getLatenessMessagingInfo(),
            imageUrl = trip.vehicle.imageUrl,
            submitButtonIsEnabled = shouldEnabledSubmitButton(),
            showChips = getShowChips(),
            isNewEndTripEnabled = trip.isNewEndTripEnabled,
            isRatingSelected = this.selectedRating > 0
        )
    }

    private fun getShowChips(): Boolean {
        // Example: rating 6 shows the chips, 7 hides them.
        return selectedRating < 7
    }
}

/**
 * Top-level constants without a modifier are public and can be used outside this file.
 */
const val KEY_TRIP_COMPLETED = "KEY_TRIP_COMPLETED"
const val KEY_TRIP_COMPLETED_RESERVATION_ID = "KEY_TRIP_COMPLETED_RESERVATION_ID"
const val COMMUNITY_ID_NOT_FOUND = "not found"
private const val SURVEY_THRESHOLD = 7
private const val MAX_RATING_TO_SHOW_CHIPS = 7
private const val DIFF_ON_TIME = 0
private const val DIFF_LATE_TIME = 8

/**
 * These private keys are the same strings used as survey property names in onSubmitButtonClicked.
 */
private const val PRIRIMEX_PARAM_NOT_AVAILABLE = "Not available"
private const val PRIRIMEX_IS_PRODUCTION_KEY = "isProduction"
private const val PRIRIMEX_RATING_KEY = "detractor_rating"
private const val PRIRIMEX_RESERVATION_ID_KEY = "reservation_id"
private const val PRIRIMEX_ACCOUNT_ID_KEY = "account_id"
private const val PRIRIMEX_LOCATION_ID_KEY = "location_id"
private const val PRIRIMEX_FLEET_MARKET_KEY = "fleet_market"
private const val PRIRIMEX_LOCATION_NAME_KEY = "location_name"
private const val PRIRIMEX_TRIP_DATE_KEY = "trip_date"
private const val PRIRIMEX_VERSION_KEY = "version"
private const val PRIRIMEX_TRIP_TYPE_KEY = "trip_type"
private const val PRIRIMEX_MEMBERSHIP_SEGMENT_KEY = "membership_segment"
private const val PRIRIMEX_LEVEL6_COMMUNITY_ID_KEY = "level_6_community_id"
private const val PRIRIMEX_DRIVER_ID_KEY = "driver_id"
private const val NPS_RATING_VERSION_TWO = "v2"
