/*
 * Opens a device maps app at a given position, or tells the user by toast when no app can handle
 * it. sendToMaps builds a geo: view intent with createMapIntent and asks IntentHelper whether any
 * activity resolves it. If one does, the activity is started from the application context.
 * Otherwise a toast is shown and reported to the Tracker.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.model.GeoPosition;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;

import javax.inject.Inject;

public class ExternalAppHelper {
    private Context context;
    private IntentHelper intentHelper;
    private Tracker tracker;

    @Inject
    public ExternalAppHelper(@ApplicationContext Context context, IntentHelper intentHelper, Tracker tracker) {
        this.context = context;
        this.intentHelper = intentHelper;
        this.tracker = tracker;

    }

    private Intent createMapIntent(GeoPosition geoPosition) {
        // For latitude 52.1 and longitude 4.3, the query encodes to 52.1%2C4.3 and the URI becomes
        // geo:52.1,4.3?q=52.1%2C4.3&z=16, where z sets the map zoom.
        String query = Uri.encode(geoPosition.getLatitude() + "," + geoPosition.getLongitude());
        String uri = "geo:" + geoPosition.getLatitude() + "," + geoPosition.getLongitude() + "?q=" + query + "&z=16";
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Create intent to launch a maps app with given coordinates
     * @param geoPosition contains coordinates
     */
    public void sendToMaps(GeoPosition geoPosition) {
        Intent mapIntent = createMapIntent(geoPosition);
        // Needed because the activity is started from the application context, which is not an
        // Activity and has no task to launch into.
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intentHelper.isIntentSafe(mapIntent)) {
            context.startActivity(mapIntent);
        }
        else {
            String toastMessage = context.getString(R.string.you_need_a_maps_app);
            Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
            // The displayed message text is sent as the event attribute, so tracking records
            // exactly what the user saw.
            tracker.track(Tracker.TrackableAction.TOAST_SHOWN, new EventAttribute("toastMessage_str", toastMessage));
        }
    }

}
