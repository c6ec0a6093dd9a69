/*
 * Declares a permissions-state query whose result is an RxJava Observable.
 */
package com.dranoza.dranoza.shared.helpers

import com.dranoza.dranoza.shared.PermissionsState
import rx.Observable

interface ReactivePermissionsHelper {

    fun getPermissionsState(permissions: Array<String>): Observable<PermissionsState>
}
