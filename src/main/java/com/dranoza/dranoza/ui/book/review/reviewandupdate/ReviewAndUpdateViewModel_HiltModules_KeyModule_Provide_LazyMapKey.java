/*
 * Holds the same class-name key string, here for the activity-retained key-set entry.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate;

public final class ReviewAndUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ReviewAndUpdateViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.reviewandupdate.ReviewAndUpdateViewModel";
}
