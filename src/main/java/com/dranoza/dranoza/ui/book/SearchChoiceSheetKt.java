/*
 * Holds two private bundle key strings, one for a first favorite entry and one for a first recent
 * entry.
 */
package com.dranoza.dranoza.ui.book;

public final class SearchChoiceSheetKt {
    private static final String BUNDLE_KEY_FIRST_FAVORITE = "first_favorite";
    private static final String BUNDLE_KEY_FIRST_RECENT = "first_recent";
}
