/*
 * Holds the view model's fully qualified class name as this binds entry's lazy map key.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate;

public final class ReviewAndUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ReviewAndUpdateViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.reviewandupdate.ReviewAndUpdateViewModel";
}
