package com.dranoza.dranoza.ui.book.reviewandreserve

/**
 * Intent extra keys: the string values, not these constant names, must match between the writer
 * and the reader.
 */
private const val EXTRA_SELECTION_DETAILS = "INITIAL_DATA"

private const val EXTRA_TRACKING_SOURCE = "SOURCE_CONTEXT"

private const val EXTRA_MEMO = "EXTRA_MEMO"

private const val RETRIES_REMAINING_DIALOG_TAG = "retries_remaining"

private const val ACCOUNT_LOCKED_DIALOG_TAG = "account_locked"

private const val FLEX_DAMAGE_PROTECTION_DIALOG_TAG = "flex_damage_protection"
