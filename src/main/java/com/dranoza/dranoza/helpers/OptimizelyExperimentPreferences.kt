/*
 * Key strings for the review-reserve experiment settings; every constant's value repeats its own
 * name exactly.
 */
package com.dranoza.dranoza.helpers

const val SHOW_NEW_REVIEW_RESERVE_PREF = "SHOW_NEW_REVIEW_RESERVE_PREF"
const val SHOW_OLD_REVIEW_RESERVE_PREF = "SHOW_OLD_REVIEW_RESERVE_PREF"
const val REVIEW_RESERVE_AB_TEST_PREF = "REVIEW_RESERVE_AB_TEST_PREF"

const val DEFAULT_OLD_REVIEW_RESERVE_PREF = "DEFAULT_OLD_REVIEW_RESERVE_PREF"

const val REVIEW_RESERVE_FLOW_PREF = "REVIEW_RESERVE_FLOW_PREF"
