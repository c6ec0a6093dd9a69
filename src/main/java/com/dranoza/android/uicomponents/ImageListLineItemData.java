/*
 * Immutable value holder for three int fields; equality, hashing and text form all come from
 * drawable, title and body alone. Two instances are equal exactly when all three fields match, and
 * hashCode reads the same fields, so equal instances hash alike.
 */
package com.dranoza.android.uicomponents;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.CameraConfig$$ExternalSyntheticLambda0;

public final class ImageListLineItemData {
    public final int drawable;
    public final int title;
    public final int body;

    public ImageListLineItemData(int drawable, int title, int body) {
        this.drawable = drawable;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality one-sided.
        if (!(obj instanceof ImageListLineItemData)) {
            return false;
        }
        ImageListLineItemData imageListLineItemData = (ImageListLineItemData) obj;
        if (this.drawable != imageListLineItemData.drawable || this.title != imageListLineItemData.title || this.body != imageListLineItemData.body) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from drawable's hash times 31, hands title and that value to the helper, then
        // adds body's hash to what the helper returns.
        int hash = Integer.hashCode(this.drawable) * 31;
        int combined = BackEventCompat$$ExternalSyntheticOutline0.m(this.title, hash, 31);
        return Integer.hashCode(this.body) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = CameraConfig$$ExternalSyntheticLambda0.m_3(this.drawable, this.title,
                "ImageListLineItemData(drawable=", ", title=", ", body=");
        return CameraConfig$$ExternalSyntheticLambda0.m(this.body, ")", builder);
    }
}
