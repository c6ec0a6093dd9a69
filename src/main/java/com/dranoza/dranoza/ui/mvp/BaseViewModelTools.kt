/*
 * Bundles the five injected services that BaseViewModel reads, so a subclass passes a single
 * constructor argument.
 */
package com.dranoza.dranoza.ui.mvp

import com.squareup.otto.Bus
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class BaseViewModelTools @Inject constructor(
    val bus: Bus,
    val tracker: Tracker,
    val rxSchedulerFactory: RxSchedulerFactory,
    val resourceHelper: ResourceHelper,
    val bottomSheetHelper: BottomSheetHelper
)
