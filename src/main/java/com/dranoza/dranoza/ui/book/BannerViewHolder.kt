/*
 * Renders a BannerData item with Compose inside a list view holder; each call to bind replaces the
 * holder's composed content, so a reused holder shows only the banner it was last bound to.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.dranoza.databinding.ComposeBannerViewBinding
import com.dranoza.dranoza.widgets.RecycleAwareViewHolder

class BannerViewHolder(
    composeViewBinding: ComposeBannerViewBinding
) : RecycleAwareViewHolder(composeViewBinding.contentView) {

    /**
     * The cast means the binding's contentView must be a ComposeView, or bind throws
     * ClassCastException.
     */
    fun bind(bannerData: BannerData) {
        (itemView as ComposeView).setContent {
            Banner(modifier = Modifier.padding(16.dp), data = bannerData)
        }
    }
}
