/*
 * Intent keys that DamageProtectionViewModel.initialize uses to read its navigation request
 * bundle.
 */
@file:JvmName("DamageProtectionViewModelKt")

package com.dranoza.dranoza.ui.account.waivers

private const val SPACE_IDENTIFIER = " "
const val DAMAGE_PROTECTION_EXTRA = "DAMAGE_PROTECTION_EXTRA"
const val BUNDLE_REQUEST = "request"
