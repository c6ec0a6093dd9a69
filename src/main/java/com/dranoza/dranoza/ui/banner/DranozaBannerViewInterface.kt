/*
 * Implementers build a banner model and may return null instead.
 */
package com.dranoza.dranoza.ui.banner

interface DranozaBannerViewInterface {
    fun createBanner(): DranozaBannerViewModel?
}
