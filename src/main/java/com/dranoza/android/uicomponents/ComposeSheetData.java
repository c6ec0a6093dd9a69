/*
 * Holds three int IDs for a sheet (a title text, a cancel drawable and a description text) as an
 * immutable value whose equality, hash and string form all come from those three fields.
 */
package com.dranoza.android.uicomponents;

public final class ComposeSheetData {
    private final int titleTextId;
    private final int cancelDrawableId;
    private final int descriptionTextId;
    public static final int $stable = 0;

    public ComposeSheetData(int titleTextId, int cancelDrawableId, int descriptionTextId) {
        this.titleTextId = titleTextId;
        this.cancelDrawableId = cancelDrawableId;
        this.descriptionTextId = descriptionTextId;
    }

    public final int getTitleTextId() {
        return this.titleTextId;
    }

    public final int getCancelDrawableId() {
        return this.cancelDrawableId;
    }

    public final int getDescriptionTextId() {
        return this.descriptionTextId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeSheetData)) {
            return false;
        }
        ComposeSheetData that = (ComposeSheetData) other;
        // Two instances are equal only when all three IDs match. The instanceof check also returns
        // false for null.
        return this.titleTextId == that.titleTextId && this.cancelDrawableId == that.cancelDrawableId && this.descriptionTextId == that.descriptionTextId;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, so equal objects hash equally.
        // For example, IDs 1, 2 and 3 give (1*31+2)*31+3 = 1026. Large IDs wrap around silently in
        // int arithmetic.
        return (((this.titleTextId * 31) + this.cancelDrawableId) * 31) + this.descriptionTextId;
    }

    @Override
    public String toString() {
        // Produces text like ComposeSheetData(titleTextId=1, cancelDrawableId=2,
        // descriptionTextId=3), showing the raw numbers.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ComposeSheetData(titleTextId=");
        stringBuilder.append(this.titleTextId);
        stringBuilder.append(", cancelDrawableId=");
        stringBuilder.append(this.cancelDrawableId);
        stringBuilder.append(", descriptionTextId=");
        stringBuilder.append(this.descriptionTextId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
