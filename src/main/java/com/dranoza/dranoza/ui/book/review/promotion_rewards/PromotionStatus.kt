/*
 * Three promotion states (applied, removed or none) with no behaviour attached to them.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

enum class PromotionStatus {
    APPLIED,
    REMOVED,
    NONE
}
