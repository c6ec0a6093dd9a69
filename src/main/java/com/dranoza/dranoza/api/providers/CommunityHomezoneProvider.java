/*
 * Listens on the Otto bus for community home-zone requests and calls the bridge service with the
 * request's latitude and longitude. The result goes to an inner subscriber that is bound to the
 * request's position. That subscriber converts the API response to a HomeZone and posts a success
 * event. It logs and posts a failure event when the included zone is the empty marker or when the
 * request fails.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.api.bridge.ApiHomeZone;
import com.dranoza.dranoza.events.search.CommunityHomezoneFailure;
import com.dranoza.dranoza.events.search.CommunityHomezoneRequest;
import com.dranoza.dranoza.events.search.CommunityHomezoneSuccess;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.model.HomeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommunityHomezoneProvider extends StatelessProvider<ApiHomeZone> {

	@Inject
	public CommunityHomezoneProvider(Bus bus) {
		super(bus);
	}

	@Subscribe
	public void onCommunityHomezoneRequest(CommunityHomezoneRequest request) {
		makeRequest(getBridgeService().getCommunityHomezone(request.getLat(), request.getLng()), new CommunityHomezoneSubscriber(request.getPosition()));
	}

	private class CommunityHomezoneSubscriber extends BaseProvider<ApiHomeZone>.BaseSubscriber {
		/**
		 * Kept so that both the success and failure paths can report which position was asked
		 * about.
		 */
		private final GeoPosition position;

		public CommunityHomezoneSubscriber(GeoPosition position) {
			this.position = position;
		}

		@Override
		protected void onSuccess(ApiHomeZone apiHomeZone) {
			HomeZone homeZone = apiHomeZone.toModel();
			// Compared by reference against the shared EMPTY_ZONE constant.
			if (homeZone.getIncluded() == HomeZone.EMPTY_ZONE) {
				loggingHelper.logException(new RuntimeException("CommunityHomezone included is empty for position: " + position));
				post(new CommunityHomezoneFailure());
			} else {
				post(new CommunityHomezoneSuccess(position, homeZone));
			}

		}

		@Override
		protected Object createFailureEvent(String message) {
			// Logged here because the failure event itself carries no message or position.
			loggingHelper.logException(new RuntimeException("CommunityHomezone request failed for position: " + position));
			return new CommunityHomezoneFailure();
		}
	}
}
