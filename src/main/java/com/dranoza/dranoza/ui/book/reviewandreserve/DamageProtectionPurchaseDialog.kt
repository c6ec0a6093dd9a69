/*
 * String keys for passing the premium waiver and the damage protection purchase values.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

const val EXTRA_PREMIUM_WAIVER_KEY = "PREMIUM WAIVER KEY"
const val EXTRA_DAMAGE_PROTECTION_PURCHASE_KEY = "EXTRA_DAMAGE_PROTECTION_PURCHASE_KEY"
