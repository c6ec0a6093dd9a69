package com.dranoza.dranoza.ui.book.review.protectionoptions

import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseVmFragment

/**
 * Base of the screens that explain and choose the protection options (ALI, damage protection,
 * bundle). The subclass gives the binding that holds the options view and the view model that
 * drives it; inflating, tracking and the shared view-model actions come from [BaseVmFragment].
 */
abstract class BaseInsuranceOptionsFragment<T : BaseViewModel> : BaseVmFragment<T>()
