package com.dranoza.dranoza.ui.book.review.promotion;

public final class PromotionViewStateKt {
    /**
     * Returns a new instance each call, with both flags false and null in between.
     */
    public static final PromotionViewState getDefaultState() {
        return new PromotionViewState(false, null, false);
    }
}
