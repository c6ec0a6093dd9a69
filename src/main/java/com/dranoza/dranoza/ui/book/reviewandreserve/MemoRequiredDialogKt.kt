/*
 * Bundle key for the memo hint, written by newInstance and read in onCreate.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

internal const val BUNDLE_MEMO_HINT = "memoHint"
