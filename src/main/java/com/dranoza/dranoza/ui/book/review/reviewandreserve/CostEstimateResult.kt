package com.dranoza.dranoza.ui.book.review.reviewandreserve

/**
 * The drop-off chosen in the trip cost estimator, with its estimate. The class stands in
 * ui.book.reviewandreserve; this name joins the callers of this package to it, so the sender
 * and the receivers of the result share one class.
 */
typealias CostEstimateResult = com.dranoza.dranoza.ui.book.reviewandreserve.CostEstimateResult
