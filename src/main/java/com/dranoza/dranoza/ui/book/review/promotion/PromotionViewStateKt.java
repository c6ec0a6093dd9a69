package com.dranoza.dranoza.ui.book.review.promotion;

public final class PromotionViewStateKt {
    /**
     * Returns a new instance each call, with every field at its default.
     */
    public static final PromotionViewState getDefaultState() {
        return new PromotionViewState();
    }
}
