/*
 * Holds three int fields with value equality and the same members as ImageListLineItemData, but
 * its instanceof test names only this class, so an ImageListLineItemData with the same numbers is
 * never equal to one of these.
 */
package com.dranoza.android.uicomponents;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.CameraConfig$$ExternalSyntheticLambda0;

public final class ListLineItemData {
    public final int drawable;
    public final int title;
    public final int body;

    public ListLineItemData(int drawable, int title, int body) {
        this.drawable = drawable;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListLineItemData)) {
            return false;
        }
        ListLineItemData listLineItemData = (ListLineItemData) obj;
        // Any one differing field among drawable, title and body makes the objects unequal; the
        // order of the checks only affects how soon it returns.
        if (this.drawable != listLineItemData.drawable || this.title != listLineItemData.title || this.body != listLineItemData.body) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, which keeps the hashes of equal
        // instances equal.
        int hash = Integer.hashCode(this.drawable) * 31;
        int combined = BackEventCompat$$ExternalSyntheticOutline0.m(this.title, hash, 31);
        return Integer.hashCode(this.body) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = CameraConfig$$ExternalSyntheticLambda0.m_3(this.drawable, this.title,
                "ListLineItemData(drawable=", ", title=", ", body=");
        return CameraConfig$$ExternalSyntheticLambda0.m(this.body, ")", builder);
    }
}
