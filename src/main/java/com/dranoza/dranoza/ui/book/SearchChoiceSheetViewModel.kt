/*
 * Builds the view state for a search choice sheet from the recent location, the preferred address,
 * the first favourite and the promo banners. init shows loading and starts two coroutines on the
 * Main dispatcher, one for location details and one for promos. Each writes _viewState by copying
 * its current value, so whichever finishes later keeps the earlier one's fields. Coupons stay in
 * couponList so a banner's couponCode can be mapped back in promoSeeDetailsClicked, and the
 * favourite is kept for onFavourite; both emit through SingleLiveEvent fields.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.FavouriteHotspotRepository
import com.dranoza.dranoza.api.repositories.PromoRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.bgColor
import com.dranoza.dranoza.helpers.resourceId
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val EMPTY_DELIMITER = ""
/**
 * Display text is split at this newline, and the part after the first one is shown.
 */
private const val SPACE_DELIMITER = "\n"

class SearchChoiceSheetViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val promoRepository: PromoRepository,
    private val searchedLocationKeeper: SearchedLocationKeeper,
    private val driverRepository: DriverRepository,
    private val loggingHelper: LoggingHelper,
    private val formatHelper: FormatHelper,
    private val favoriteRepository: FavouriteHotspotRepository,
    private val featureSwitch: FeatureSwitch,
) : BaseViewModel(tools) {

    /**
     * Null until setLocationDetails finishes, and stays null when the fetch fails or finds no
     * favourites, so onFavourite then emits nothing.
     */
    private var favourite: FavouriteHotspot? = null

    private val _viewState: MutableStateFlow<SearchChoiceViewState> =
        MutableStateFlow(
            SearchChoiceViewState()
        )
    val viewState: StateFlow<SearchChoiceViewState> = _viewState.asStateFlow()

    /**
     * One-shot events the screen observes, carrying the Coupon or FavouriteHotspot found by the
     * click handlers below.
     */
    val promoSeeDetailsClickedEvent = SingleLiveEvent<Coupon>()
    val favouriteClickEvent = SingleLiveEvent<FavouriteHotspot>()

    /**
     * Holds the last successful promo list and is replaced whole on each success, so banner
     * indexes and couponCode lookups use the same data.
     */
    private val couponList: MutableList<Coupon> = mutableListOf()

    /**
     * Only the first favourite is used. A failed call or an empty list gives null, which hides the
     * favourite option.
     */
    private suspend fun fetchFavouritesAndGetFirst(): FavouriteHotspot? {
        val res = favoriteRepository.getFavouriteHotspots()
        return if (res is Result.Success) {
            res.data?.firstOrNull()
        } else null
    }

    /**
     * clearCache is passed on to getPromos; init uses the default of false.
     */
    private fun fetchPromos(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // Failures are ignored; no error handler is set
            runCatching {
                handlePromoResult(promoRepository.getPromos(clearCache))
            }
        }
    }

    /**
     * Loading is hidden for every result. A Success with null data changes nothing else, while any
     * non-Success result shrinks the sheet to Per30 and logs an exception.
     */
    private fun handlePromoResult(result: Result<List<Coupon>>) {
        showLoading(false)
        if (result is Result.Success) {
            result.data?.let { promoList ->
                couponList.clear()
                couponList.addAll(promoList)
                generatePromoBannersListItems()
            }
            return
        }
        _viewState.value = _viewState.value.copy(bottomSheetFractionValue = CustomSheetValue.Per30)
        loggingHelper.logException(RuntimeException("Promos inventory api failed to load the data"))
    }

    private fun setLocationDetails() {
        viewModelScope.launch(Dispatchers.Main) {
            // Failures are ignored; no error handler is set
            runCatching {
                favourite = fetchFavouritesAndGetFirst()

                // Takes the first saved location's text after its first newline, trimmed, so
                // "Home\nMain St" gives "Main St". When nothing remains after trimming, the whole
                // display text is used.
                val location = searchedLocationKeeper
                    .loadSavedLocations()?.firstOrNull()?.displayText?.let { displayText ->
                        val primaryText = displayText.substringAfter(SPACE_DELIMITER,
                            EMPTY_DELIMITER).trim()
                        primaryText.ifEmpty { displayText }
                    }

                val cachedResult = driverRepository.getCachedResult()
                val preferredAddress = cachedResult?.driver?.preferredAddress
                // Without a cached driver or preferred address, the name falls back to the
                // preferred string and the description is null; the preferred row is made visible
                // either way.
                val firstAddress =
                    preferredAddress?.name ?: resourceHelper.getString(R.string.preferred)
                val secondAddress = preferredAddress?.addressLines?.joinToString(", ")

                // This job and fetchPromos run concurrently. Once promos are visible, their
                // bottomSheetFractionValue and choiceSizeStateController are kept.
                val promosShown = _viewState.value.isPromoVisible
                _viewState.value = _viewState.value.copy(
                    recentLocationDisplayText = location.orEmpty(),
                    preferredAddressName = firstAddress,
                    preferredAddressDescription = secondAddress,
                    isFavouriteVisible = favourite != null,
                    isPreferredAddressVisible = true,
                    choiceSizeStateController = if (promosShown)
                        _viewState.value.choiceSizeStateController
                    else ChoiceSizeStateController(false),
                    bottomSheetFractionValue = if (promosShown)
                        _viewState.value.bottomSheetFractionValue
                    else CustomSheetValue.Per60,
                    favouriteDescription = favourite?.entityName
                )
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = isLoading)
    }

    /**
     * Nothing is loaded until this runs. Both jobs start without waiting for each other, so their
     * order of completion is not fixed.
     */
    fun init() {
        showLoading(true)
        setLocationDetails()
        fetchPromos()
    }

    private fun generatePromoBannersListItems() {
        val bannersList = mutableListOf<BannerCardViewState>()
        // The list index picks the preview image and the background colour, so a banner's look
        // follows its position, not the coupon.
        couponList.forEachIndexed { index, coupon ->
            bannersList.add(
                BannerCardViewState(
                    key = coupon.couponCode,
                    title = coupon.name.orEmpty(),
                    description = getPromoExpirationDate(coupon),
                    buttonText = resourceHelper.getString(R.string.see_details_button),
                    imagePreviewId = resourceId(index),
                    // bgColor gives the colour's packed value, which Color(ULong) restores.
                    backgroundColor = Color(bgColor(index).toULong())
                )
            )
        }
        // With two coupons, hasPromos is true and a new ChoiceSizeStateController(true) is used,
        // while an empty list keeps the current controller. The fraction then follows that
        // controller's isPreferredPresented: Per60 when set, Per45 otherwise.
        val hasPromos = bannersList.isNotEmpty()
        val choiceSizeStateController = if (hasPromos) {
            ChoiceSizeStateController(true)
        } else _viewState.value.choiceSizeStateController
        _viewState.value =
            _viewState.value.copy(
                bannersListViewStates = bannersList,
                isPromoVisible = hasPromos,
                choiceSizeStateController = choiceSizeStateController,
                bottomSheetFractionValue =
                    if (choiceSizeStateController.isPreferredPresented)
                        CustomSheetValue.Per60
                    else
                        CustomSheetValue.Per45
            )
    }
    /**
     * Formats the expiration into the promo_apply_description string; a coupon without one gets an
     * empty description.
     */
    private fun getPromoExpirationDate(coupon: Coupon): String {
        return coupon.expirationDateTime?.let {
            formatHelper.getFormattedDateAndTime(
                R.string.promo_apply_description,
                it,
                false
            )
        }.orEmpty()
    }

    fun onFavourite() {
        favourite?.let {
            favouriteClickEvent.postValue(it)
        }
    }

    /**
     * Maps a banner key back to its Coupon. The first coupon with that code wins, and an unknown
     * code posts nothing.
     */
    fun promoSeeDetailsClicked(couponCode: String) {
        couponList.firstOrNull { it.couponCode == couponCode }?.let { coupon ->
            promoSeeDetailsClickedEvent.postValue(coupon)
        }
    }
}
