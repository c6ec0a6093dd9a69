/*
 * Injected singleton that creates vehicle card view holders. Each holder gets the same helper
 * instances and reverse-geocode repository the factory was built with, plus the caller's binding
 * and listener.
 */
package com.dranoza.dranoza.ui.book

import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.ListItemVehicleCardViewBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleViewHolderFactory @Inject constructor(
    private val imageHelper: ImageHelper,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val rateHelper: RateHelper,
    private val resourceHelper: ResourceHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository
) {
    /**
     * Builds a new SearchResultsVehicleListViewHolder on every call. The listener may be null and
     * is passed straight through, so the holder decides what a null listener means.
     */
    fun getVehicleViewHolder(binding: ListItemVehicleCardViewBinding, listener: VehicleSelectedListener?): RecyclerView.ViewHolder {
        return SearchResultsVehicleListViewHolder(binding, formatHelper, timeHelper, imageHelper, featureSwitch, rateHelper, listener, resourceHelper, reverseGeocodeRepository)
    }
}
