/*
 * A singleton that holds the injected helpers and passes them, together with a location header
 * binding, to SearchResultsLocationViewHolder's builder. It returns one RecyclerView view holder
 * for each inflated row.
 */
package com.dranoza.dranoza.ui.book

import androidx.recyclerview.widget.RecyclerView

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.ListItemLocationHeaderBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationViewHolderFactory @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val schedulerFactory: RxSchedulerFactory
) {

    /**
     * The binding's root becomes the holder's item view, and the binding itself is passed on so
     * the holder can reach the header's child views.
     */
    fun getViewHolder(view: ListItemLocationHeaderBinding): RecyclerView.ViewHolder =
        SearchResultsLocationViewHolder.Builder(view.root)
            .listItemLocationHeaderBinding(view)
            .resourceHelper(resourceHelper)
            .timeHelper(timeHelper)
            .schedulers(schedulerFactory)
            .reverseGeocodeRepository(reverseGeocodeRepository)
            .build()
}
