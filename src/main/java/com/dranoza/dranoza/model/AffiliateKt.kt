/*
 * Builds one shared Affiliate on first read and returns that same instance afterwards.
 */
@file:JvmName("AffiliateKt")

package com.dranoza.dranoza.model

val emptyAffiliate by lazy {
    Affiliate("", "")
}
