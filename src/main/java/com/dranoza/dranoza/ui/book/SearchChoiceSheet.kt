/*
 * Shows a bottom sheet of search choices: "now nearby", the first favourite address, the first
 * recent location, and "location and time". newInstance puts the favourite and the first recent
 * location into the fragment arguments. onViewCreated reads them back, fills in those two rows and
 * hides any row whose value is null. It then wires the click handlers. Every handler forwards to
 * the parent fragment, cast to SearchChoiceListener, and passes the number of rows visible at
 * click time, so the parent fragment must implement that interface.
 */
package com.dranoza.dranoza.ui.book

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.SearchChoiceBinding
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.UserAddress
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

class SearchChoiceSheet : BaseBottomSheetDialogFragment() {

    override val binding: SearchChoiceBinding by viewBinding(SearchChoiceBinding::inflate)

    /**
     * The title is the address name, or the "preferred" string when the name is null or blank, and
     * the content is the address lines joined with ", ". A null address hides the whole row, which
     * also removes it from getNumberOfRows.
     */
    private fun setFirstFavoriteAddress(address: UserAddress?) {
        if (address != null) {
            binding.firstFavouriteSelector.binding.titleView.text =
                address.name.orEmpty().ifBlank { resources.getString(R.string.preferred) }
            binding.firstFavouriteSelector.binding.contentView.text =
                address.addressLines.joinToString(", ")
        } else {
            binding.firstFavouriteSelector.visibility = View.GONE
        }
    }

    /**
     * A null location hides the row, so getNumberOfRows counts one row fewer.
     */
    private fun getAndSetFirstRecentAddress(location: NamedLocation?) {
        if (location != null) {
            binding.firstRecentSelector.binding.contentView.text = location.displayText
        } else {
            binding.firstRecentSelector.visibility = View.GONE
        }
    }

    /**
     * The result is always between 2 and 4. For example, a favourite that is present and a recent
     * location that is null give 1 + 0 + 2 = 3.
     */
    private fun getNumberOfRows(): Int {
        var numberOfRows = 0
        if (binding.firstFavouriteSelector.visibility == View.VISIBLE) {
            numberOfRows++
        }
        if (binding.firstRecentSelector.visibility == View.VISIBLE) {
            numberOfRows++
        }
        // The "now nearby" and "location and time" rows are always shown
        numberOfRows++
        numberOfRows++
        return numberOfRows
    }

    /**
     * The parent fragment is cast when each click happens, not once up front, so the listener is
     * whatever the parent is at that moment.
     */
    private fun setupListeners() {
        binding.closeButton.setOnClickListener { (parentFragment as SearchChoiceListener).dismissSearchSheet() }
        binding.nowNearbySelector.setOnClickListener { (parentFragment as SearchChoiceListener).searchNowNearby(this.getNumberOfRows()) }
        binding.firstFavouriteSelector.setOnClickListener { (parentFragment as SearchChoiceListener).searchFirstPreferred(this.getNumberOfRows()) }
        binding.firstRecentSelector.setOnClickListener { (parentFragment as SearchChoiceListener).searchFirstRecent(this.getNumberOfRows()) }
        binding.locationAndTimeSelector.setOnClickListener { (parentFragment as SearchChoiceListener).selectLocationAndTime(this.getNumberOfRows()) }
        // Clicking the padding around the 'Select location and time' option also triggers the location and time selection
        binding.locationAndTimeSelectorPadding.setOnClickListener {
            (parentFragment as SearchChoiceListener).selectLocationAndTime(
                this.getNumberOfRows()
            )
        }
    }

    /**
     * Routing the cancel through dismissSearchSheet means a backdrop tap reaches the parent
     * through the same callback as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Triggers when search sheet is dismissed by tapping on backdrop.
        (parentFragment as SearchChoiceListener).dismissSearchSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nowNearbySelector.hideCaption()
        binding.locationAndTimeSelector.hideCaption()
        binding.firstFavouriteSelector.showDisclosureArrow()
        binding.firstRecentSelector.showDisclosureArrow()
        binding.locationAndTimeSelector.showDisclosureArrow()
        binding.firstRecentSelector.twoLinesAndEllipsize()
        binding.firstFavouriteSelector.twoLinesAndEllipsize()

        // If there are no arguments, neither setter runs, so the favourite and recent rows keep
        // their layout state and are not hidden.
        arguments?.run {
            // API 33 and above use the typed getSerializable. Older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null and hides the row.
            val firstRecentLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("first_recent", NamedLocation::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("first_recent") as? NamedLocation
            }
            getAndSetFirstRecentAddress(firstRecentLocation)

            val firstFavoriteAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("first_favorite", UserAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("first_favorite") as? UserAddress
            }
            setFirstFavoriteAddress(firstFavoriteAddress)
        }
        setupListeners()
    }

    companion object {
        /**
         * Only the first recent location is passed on. An empty list stores null, which later
         * hides the recent row.
         */
        fun newInstance(favoriteAddress: UserAddress?, recentLocations: List<NamedLocation>): SearchChoiceSheet =
            SearchChoiceSheet().apply {
                arguments = Bundle().apply {
                    // Pass in favorite and recent destinations as serializable objects into the sheet
                    putSerializable("first_favorite", favoriteAddress)
                    putSerializable("first_recent", recentLocations.getOrNull(0))
                }
            }
    }
}
