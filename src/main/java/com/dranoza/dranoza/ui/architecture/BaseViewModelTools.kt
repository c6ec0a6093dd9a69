/*
 * Groups the tracker, Rx scheduler factory, resource helper and bottom-sheet helper into one
 * object that the injector builds through its annotated constructor and exposes as read-only
 * properties.
 */
package com.dranoza.dranoza.ui.architecture

import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class BaseViewModelTools @Inject constructor(
    val tracker: Tracker,
    val rxSchedulerFactory: RxSchedulerFactory,
    val resourceHelper: ResourceHelper,
    val bottomSheetHelper: BottomSheetHelper
)
