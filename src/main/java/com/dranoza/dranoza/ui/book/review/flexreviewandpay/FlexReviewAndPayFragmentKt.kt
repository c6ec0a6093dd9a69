/*
 * Holds private string keys for a memo extra and a dialog tag.
 */
@file:JvmName("FlexReviewAndPayFragmentKt")

package com.dranoza.dranoza.ui.book.review.flexreviewandpay

private const val EXTRA_MEMO: String = "EXTRA_MEMO"

private const val FLEX_DAMAGE_PROTECTION_DIALOG_TAG: String = "flex_damage_protection"
