/*
 * Wraps a single int url and gives it value semantics: equality, and the only varying part of
 * hashCode and toString, come from url alone.
 */
package com.dranoza.android.uicomponents;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.CameraConfig$$ExternalSyntheticLambda0;

import com.zc.android.R;

public final class ListLineUrlData {
    public final int url;

    public ListLineUrlData(int url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListLineUrlData)) {
            return false;
        }
        ListLineUrlData listLineUrlData = (ListLineUrlData) obj;
        // Only url is compared; the two string resource ids mixed into hashCode are the same for
        // every instance, so they cannot tell instances apart.
        if (this.url != listLineUrlData.url) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Text and link text are fixed string resources.
        int combined = BackEventCompat$$ExternalSyntheticOutline0.m(R.string.enjoy_your_trip_end_of_drive_photos_community_link_highlight,
                Integer.hashCode(R.string.enjoy_your_trip_end_of_drive_photos_community) * 31, 31);
        return Integer.hashCode(this.url) + combined;
    }

    @Override
    public final String toString() {
        // Only url is inserted at run time; the text and linkText figures are fixed parts of the
        // literal label.
        return CameraConfig$$ExternalSyntheticLambda0.m(this.url,
                "ListLineUrlData(text=2132083755, linkText=2132083756, url=", ")");
    }
}
