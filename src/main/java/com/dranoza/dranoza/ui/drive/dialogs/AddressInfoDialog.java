/*
 * Shows a dialog titled with a location name and carrying a GPS accuracy message. Its affirmative
 * action passes the stored GeoPosition to ExternalAppHelper.sendToMaps. newInstance packs the
 * position and the name into the fragment arguments. onCreate reads the name back to set the title
 * and buttons, and handleAction reads the position, so both depend on arguments set up by
 * newInstance.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import android.os.Bundle;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.model.GeoPosition;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AddressInfoDialog extends Hilt_AddressInfoDialog {

    private static final String BUNDLE_LOCATION_NAME = "BUNDLE_LOCATION_NAME";
    /**
     * Package-private, unlike the name key, so other classes in this package can read the position
     * argument by this key.
     */
    static final String BUNDLE_POSITION = "BUNDLE_POSITION";

    @Inject ExternalAppHelper externalAppHelper;

    public AddressInfoDialog() {
        super(true);
    }

    private GeoPosition getPosition() {
        Bundle args = getArguments();
        // If the dialog was built with the public constructor instead of newInstance, getArguments
        // returns null and this line throws NullPointerException.
        return (GeoPosition) args.getSerializable(BUNDLE_POSITION);
    }

    public static AddressInfoDialog newInstance(GeoPosition position, String locationName) {
        AddressInfoDialog dialog = new AddressInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_POSITION, position);
        args.putString(BUNDLE_LOCATION_NAME, locationName);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected void handleAction() {
        externalAppHelper.sendToMaps(getPosition());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        String locationName = args.getString(BUNDLE_LOCATION_NAME);
        setMessage(getString(R.string.gps_accuracy_message));
        setTitle(locationName);
        setAffirmative(R.string.dialog_send_to_maps);
        setDismissive(R.string.dialog_got_it);
    }
}
