/*
 * Variants of an Optimizely test, matched by key; CONTROL is the control variant.
 */
package com.dranoza.dranoza.shared.featureflags

enum class AvoidParkingFines(override val optimizelyKey: String) : OptimizelyTest.TestVariantKey {
    CONTROL("control"),
    TEST("test");

    override val controlVariant get() = CONTROL
}
