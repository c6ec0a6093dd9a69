/*
 * Groups seven injected dependencies into one value built by injection, covering logging, session,
 * REST access, resources, an Rx Scheduler and logout notification. Being a data class, it also
 * gets equals, hashCode, copy and component functions.
 */
package com.dranoza.dranoza.api.providers

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import rx.Scheduler

data class ProviderTools @Inject constructor(
    val loggingHelper: LoggingHelper,
    val sessionManager: SessionManager,
    val restAdapterHelper: RestAdapterHelper,
    val resourceHelper: ResourceHelper,
    val logHelper: LogHelper,
    val observableScheduler: Scheduler,
    val logoutNotifier: LogoutNotifier
)
