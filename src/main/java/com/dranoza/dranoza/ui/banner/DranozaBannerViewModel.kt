/*
 * Holds a banner's placement, text and color resources; init always sets bannerColorRes to
 * transparent, replacing any constructor value, including on copy.
 */
package com.dranoza.dranoza.ui.banner

data class DranozaBannerViewModel(
    val bannerGravity: DranozaBannerGravity = DranozaBannerGravity.START,
    var bannerColorRes: Int = android.R.color.holo_purple,
    val textColorRes: Int = android.R.color.white,
    val bannerText: String = ""
) {
    init {
        this.bannerColorRes = android.R.color.transparent
    }
}
