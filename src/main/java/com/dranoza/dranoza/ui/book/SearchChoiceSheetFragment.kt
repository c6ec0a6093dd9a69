/*
 * Shows a search-choice bottom sheet built with Compose and forwards the user's choices to a
 * SearchChoiceListener. The listener is the parent fragment or, if there is none, the activity.
 * Row taps go straight to the listener. Promo-detail and favourite taps go through the view model
 * and come back as observed events. The view model is initialised on every start.
 */
package com.dranoza.dranoza.ui.book

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

class SearchChoiceSheetFragment : Hilt_SearchChoiceSheetFragment() {
    private val viewModel: SearchChoiceSheetViewModel by viewModels()

    private fun navigateToPromoSeeDetails(coupon: Coupon) {
        // The parent fragment, when present, is the only candidate. If it does not implement
        // SearchChoiceListener, the cast yields null and the call is skipped silently, with no
        // fallback to the activity.
        val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
        listener?.promoSeeDetailsClicked(coupon)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Promo details take a round trip through the view model event instead of calling the
        // listener directly from the sheet.
        observe(this, viewModel.promoSeeDetailsClickedEvent) { navigateToPromoSeeDetails(it) }
        observe(this, viewModel.favouriteClickEvent) { hotspot ->
            val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
            listener?.searchFavourite(hotspot)
        }
    }

    @Composable
    private fun SearchChoiceContent() {
        val state = viewModel.viewState.collectAsState()

        // Each search callback receives the sheet's Int and passes it on unchanged as
        // numberOfRows.
        SearchChoiceBottomSheet(
            state = state,
            onNearbyClick = {
                val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
                listener?.searchNowNearby(numberOfRows = it)
            },
            onPreferredClick = {
                val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
                listener?.searchFirstPreferred(numberOfRows = it)
            },
            onRecentClick = {
                val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
                listener?.searchFirstRecent(numberOfRows = it)
            },
            onLocationTimeClick = {
                val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
                listener?.selectLocationAndTime(numberOfRows = it)
            },
            onFavouriteDescriptionClick = { viewModel.promoSeeDetailsClicked(it) },
            onFavouriteClick = viewModel::onFavourite,
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet, not only choosing an option, tells the host to dismiss its search
        // sheet.
        val listener = (if (parentFragment != null) parentFragment else activity) as? SearchChoiceListener
        listener?.dismissSearchSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = ComposeView(requireContext()).apply {
            setContent {
                SearchChoiceContent()
            }
        }

        // Observers are registered whenever a view is created, after the Compose content is set.
        observeLiveData()

        return view
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so init is called again each time the fragment returns to the
        // foreground.
        viewModel.init()
    }
}
