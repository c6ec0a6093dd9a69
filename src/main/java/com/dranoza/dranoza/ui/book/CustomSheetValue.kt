/*
 * Sheet size steps, each carrying a fraction between 0.3 and 1.
 */
package com.dranoza.dranoza.ui.book

enum class CustomSheetValue(val fraction: Float) {
    Per30(0.3f),
    Per45(0.45f),
    Per60(0.6f),
    FullExpanded(1f)
}
