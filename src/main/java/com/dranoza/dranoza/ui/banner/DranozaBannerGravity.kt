package com.dranoza.dranoza.ui.banner

/**
 * Banner placement; DranozaBannerViewModel defaults to START.
 */
enum class DranozaBannerGravity {
    START,
    END,
    BOTTOM_START,
    BOTTOM_END
}
