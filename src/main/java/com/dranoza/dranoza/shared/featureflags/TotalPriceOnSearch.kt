/*
 * Three-variant test with CONTROL as its control; because it is multivariate, callers must use
 * getTestVariant.
 */
package com.dranoza.dranoza.shared.featureflags

enum class TotalPriceOnSearch(override val optimizelyKey: String) : OptimizelyTest.TestVariantKey {
    CONTROL("control"),
    TOTAL_INCLUSIVE("total_inclusive"),
    TOTAL_EXCLUSIVE("total_exclusive");

    override val controlVariant get() = CONTROL
}
