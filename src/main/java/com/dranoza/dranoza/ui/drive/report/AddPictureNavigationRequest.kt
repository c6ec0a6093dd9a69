/*
 * Navigation request carrying a picture picker's selection limit, first-image flag and optional
 * preselected items.
 */
package com.dranoza.dranoza.ui.drive.report

import com.dranoza.dranoza.ui.mvp.NavigationRequest

class AddPictureNavigationRequest(val maxSelections: Int, val selectFirstImage: Boolean, val preselected: Collection<GalleryItem>?) :
    NavigationRequest()
