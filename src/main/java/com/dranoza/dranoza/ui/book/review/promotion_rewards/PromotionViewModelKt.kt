/*
 * Holds two top-level string constants, compiled into a class with a fixed JVM name.
 */
@file:JvmName("PromotionViewModelKt")

package com.dranoza.dranoza.ui.book.review.promotion_rewards

const val EXPIRED_CODE_MESSAGE = "CouponExpired"
const val TYPE = "Type"
