/*
 * Lists three outcomes for a promotion: applied, removed or none.
 */
package com.dranoza.dranoza.ui.book.review.promotion

enum class PromotionStatus {
    APPLIED,
    REMOVED,
    NONE,
}
