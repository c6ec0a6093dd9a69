/*
 * Drives the fuel card issue report screen. After initialize receives a trip, the view forwards
 * category choices, card number edits, focus changes and submit clicks. These become a
 * FuelCardViewState on viewState and one-shot actions for the keyboard, slide animations, field
 * reset and navigating back. Submit builds a ReportRequest and sends it through the repository in
 * viewModelScope, showing loading meanwhile. Success or a deferred result tracks analytics and
 * navigates back, while any other result shows a generic failure message and logs an exception.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ReportRequestRepository
import com.dranoza.dranoza.api.repositories.ReportRequestResult
import com.dranoza.dranoza.events.report.ReportRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.ReportType
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch

const val FUEL_CARD_MISSING_CATEGORY_ID = "driving_fuel_card_missing"

const val FUEL_CARD_WONT_WORK_CATEGORY_ID = "driving_fuel_card_not_working"

const val CARD_NUMBER_NOTE = "Fuel card number: "

private const val CARD_NUMBER_LENGTH = 5

private const val PROBLEM_CATEGORY_TYPE = "Problem Type"

private const val ANALYTICS_FUEL_CARD_MISSING_CATEGORY = "Missing"

private const val ANALYTICS_FUEL_CARD_WONT_WORK_CATEGORY = "Doesn't Work"

class FuelCardViewModel @Inject constructor(
  tools: BaseViewModelTools,
  val webRedirectHelper: WebRedirectHelper,
  private val loggingHelper: LoggingHelper,
  private val reportRequestRepository: ReportRequestRepository
) : BaseViewModel(tools) {

  /**
   * Stays null until a category is chosen, and onSubmitClicked ignores null or unknown ids.
   */
  var selectedCategoryId: String? = null
  private lateinit var trip: Trip
  /**
   * Holds the latest text from setCardNumber; submit only checks that it is non-empty, not its
   * length.
   */
  private var cardNumber: String = ""
  private var cardNumberContainerIsVisible = false
  /**
   * Set by an empty-number submit under the not-working category and cleared by any edit or by
   * choosing the missing category; it drives the error border and the warning text.
   */
  private var isCardNumberError = false
  private val reportType = ReportType.FUEL_CARD
  val viewState = MutableLiveData<FuelCardViewState>()
  val resetCardNumberAction = SingleLiveAction()
  val hideSoftKeyboardAction = SingleLiveAction()
  val slideDownCardNumberAction = SingleLiveAction()
  val slideUpCardNumberAction = SingleLiveAction()
  val navigateBackWithResultAction = SingleLiveAction()
  /**
   * Assigned only in onSubmitClicked right before posting, so handleRequestResult can read it for
   * tracking.
   */
  private lateinit var selectedAnalyticsCategory: String

  /**
   * Must run before any other call, because trip is lateinit and the other methods read it.
   */
  fun initialize(trip: Trip) {
    this.trip = trip
    initializeState()
    track(Tracker.TrackableAction.VIEWED_REPORT_FUEL_CARD_SCREEN)
  }

  /**
   * Gaining focus slides the card number container up, and losing it hides the soft keyboard.
   */
  fun cardNumberTextFieldFocusChanged(hasFocus: Boolean) {
    if (hasFocus) {
      slideUpCardNumberAction.call()
    } else {
      hideSoftKeyboardAction.call()
    }
  }

  private fun initializeState() {
    // Later updateView calls copy from this value, so they change nothing until it has been set.
    viewState.value =
      FuelCardViewState(
        isLoading = false,
        enableSubmit = false,
        cardNumberContainerIsVisible = false,
        cardNumberBackgroundResourceId = getCardNumberResourcedId(cardNumberGreenBorder = false),
        isWarningTextVisible = false,
        descriptionResourceId = getContentTextResourceId()
      )
  }

  private fun getCardNumberResourcedId(cardNumberGreenBorder: Boolean) =
    when {
      cardNumberGreenBorder -> R.drawable.edit_text_border_1dp_primary
      isCardNumberError -> R.drawable.bordered_error_background
      else -> R.drawable.grey_border_color_background
    }

  fun onSubmitClicked() {
    when (selectedCategoryId) {
      FUEL_CARD_MISSING_CATEGORY_ID -> {
        selectedAnalyticsCategory = ANALYTICS_FUEL_CARD_MISSING_CATEGORY
        postFuelCardIssueReport()
      }
      FUEL_CARD_WONT_WORK_CATEGORY_ID -> {
        // For example, the number "12345" is sent with the note "Fuel card number: 12345"; an
        // empty number sends nothing and shows the error instead.
        if (cardNumber.isNotEmpty()) {
          selectedAnalyticsCategory = ANALYTICS_FUEL_CARD_WONT_WORK_CATEGORY
          postFuelCardIssueReport("$CARD_NUMBER_NOTE$cardNumber")
        } else {
          isCardNumberError = true
          updateView()
        }
      }
    }
  }

  fun handleRequestResult(result: ReportRequestResult) {
    // Clears the loading state before branching on the result.
    updateView()
    when (result) {
      is ReportRequestResult.Success, is ReportRequestResult.Deferred -> {
        track(
          Tracker.TrackableAction.SUBMIT_FUEL_CARD_REPORT,
          reportType.trackingAttribute,
          EventAttribute(
            name = PROBLEM_CATEGORY_TYPE,
            value = selectedAnalyticsCategory
          )
        )
        navigateBackWithResultAction.call()
      }
      else -> {
        showMessage(resourceHelper.genericFailureMessage)
        loggingHelper.logException(
          RuntimeException("Requested - Submit Fuel card report - Received - onReportFailure failure")
        )
      }
    }
  }

  /**
   * The empty default note is used for the missing category, which has no card number.
   */
  private fun postFuelCardIssueReport(cardNumberNote: String = "") {
    val vehicleId = trip.vehicle.id
    val reservationId = trip.reservationId()
    // Holds at most one id, the selected category.
    val categoryIds = selectedCategoryId?.let { listOf(it) } ?: emptyList()
    val time = ZonedDateTime.now()
    val fuelCardReportRequest =
      ReportRequest(
        vehicleId = vehicleId,
        notes = cardNumberNote,
        reservationId = reservationId,
        reportType = reportType,
        imageFiles = emptyList(),
        categoryIds = categoryIds,
        timestamp = time
      )
    // Loading is shown before the launch, so progress is visible while the request is pending.
    updateView(isLoading = true)
    viewModelScope.launch {
      val result = reportRequestRepository.handleReportRequest(fuelCardReportRequest)
      handleRequestResult(result)
    }
  }

  /**
   * Each call turns on submit and resets loading and the green border to false unless they are
   * passed in; the description resource carries over through copy.
   */
  private fun updateView(isLoading: Boolean = false, cardNumberGreenBorder: Boolean = false) {
    viewState.value =
      viewState.value?.copy(
        isLoading = isLoading,
        enableSubmit = true,
        cardNumberContainerIsVisible = cardNumberContainerIsVisible,
        cardNumberBackgroundResourceId = getCardNumberResourcedId(cardNumberGreenBorder),
        isWarningTextVisible = isCardNumberError
      )
  }

  fun getReimbursedClicked() {
    val resourceId =
      when {
        // The URL depends on whether the trip is in GB; the resolved string opens in a custom tab.
        trip.isGB() -> R.string.fuel_card_get_reimbursed_gb_url
        else -> R.string.fuel_card_get_reimbursed_url
      }
    openCustomTabsUrl(resourceHelper.getString(resourceId))
  }

  fun learnMoreClicked() {
    val resourceId =
      when {
        trip.isGB() -> R.string.fuel_card_learn_more_gb_url
        else -> R.string.fuel_card_learn_more_url
      }
    openCustomTabsUrl(resourceHelper.getString(resourceId))
  }

  private fun getContentTextResourceId(): Int {
    // Read only by initializeState, and updateView keeps the result through copy.
    return when {
      trip.isGB() -> R.string.fuel_card_content_message_gb
      else -> R.string.fuel_card_content_message
    }
  }

  fun fuelCardCategorySelected(categoryId: String) {
    when (categoryId) {
      // Choosing the missing category hides the card number field, clears any error and asks the
      // view to reset the field; any other id shows the field.
      FUEL_CARD_MISSING_CATEGORY_ID -> {
        resetCardNumberAction.call()
        cardNumberContainerIsVisible = false
        isCardNumberError = false
      }
      else -> {
        cardNumberContainerIsVisible = true
      }
    }
    selectedCategoryId = categoryId
    updateView()
  }

  fun setCardNumber(cardNumber: String) {
    this.cardNumber = cardNumber
    // The field slides down only at exactly five characters, for example when the fifth digit is
    // typed; every edit clears the error and shows the green border.
    if (cardNumber.length == CARD_NUMBER_LENGTH) {
      slideDownCardNumberAction.call()
    }
    isCardNumberError = false
    updateView(cardNumberGreenBorder = true)
  }
}
