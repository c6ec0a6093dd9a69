/*
 * Displays a location header row in the search results list. Builder collects the dependencies and
 * the view binding, and build creates the holder and gives it a LocationHeader wired to that
 * binding. bind passes the location and the gutter flag to the header, and onRecycle pauses the
 * header when the row is recycled.
 */
package com.dranoza.dranoza.ui.book;

import android.view.View;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.databinding.ListItemLocationHeaderBinding;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.NameableLocation;
import com.dranoza.dranoza.widgets.RecycleAwareViewHolder;

class SearchResultsLocationViewHolder extends RecycleAwareViewHolder {

    /**
     * Set only by Builder.build. The private constructor leaves it null, so a holder must come
     * from the Builder before bind or onRecycle is called.
     */
    private LocationHeader locationHeader;

    private SearchResultsLocationViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Delegates entirely to the header, setting the gutter flag before the location.
     */
    public void bind(NameableLocation nameableLocation, boolean hasGutter) {
        locationHeader.setGutterWanted(hasGutter);
        locationHeader.setNameableLocation(nameableLocation);
    }

    @Override
    public void onRecycle() {
        locationHeader.pause();
    }

    /**
     * Every setter is optional and returns the builder for chaining. Any dependency left unset is
     * passed to LocationHeader as null.
     */
    public static class Builder {

        private final View itemView;

        private TimeHelper timeHelper;
        private RxSchedulerFactory schedulers;
        private ReverseGeocodeRepository reverseGeocodeRepository;
        private ListItemLocationHeaderBinding binding;
        private ResourceHelper resourceHelper;

        public Builder(View itemView) {
            this.itemView = itemView;
        }

        public Builder listItemLocationHeaderBinding(ListItemLocationHeaderBinding binding) {
            this.binding = binding;
            return this;
        }

        public Builder resourceHelper(ResourceHelper resourceHelper) {
            this.resourceHelper = resourceHelper;
            return this;
        }

        public Builder reverseGeocodeRepository(ReverseGeocodeRepository reverseGeocodeRepository) {
            this.reverseGeocodeRepository = reverseGeocodeRepository;
            return this;
        }

        public Builder schedulers(RxSchedulerFactory schedulers) {
            this.schedulers = schedulers;
            return this;
        }

        public Builder timeHelper(TimeHelper timeHelper) {
            this.timeHelper = timeHelper;
            return this;
        }

        /**
         * The header is created with its four dependencies before setView attaches it to the
         * binding. The binding is not checked against itemView.
         */
        public SearchResultsLocationViewHolder build() {

            SearchResultsLocationViewHolder holder = new SearchResultsLocationViewHolder(itemView);
            holder.locationHeader = new LocationHeader(resourceHelper, timeHelper, reverseGeocodeRepository, schedulers);
            holder.locationHeader.setView(binding);

            return holder;
        }
    }
}
