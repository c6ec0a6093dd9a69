/*
 * Bridges permission checks from Rx code to the UI. getPermissionsState records a pending request
 * with its own subject and posts the permission array through the single live event. The UI later
 * reports the outcome through onPermissionsState, which emits to the matching pending request and
 * drops it. Callers must subscribe before the answer arrives, because a PublishSubject does not
 * replay earlier values.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.ReactivePermissionsHelper

import rx.Observable
import rx.subjects.PublishSubject

/**
 * Basic implementation of ReactivePermissionsHelper
 */
class ViewModelPermissionsHelper(
    private val actionPermissionsState: SingleLiveEvent<Array<String>>
) : ReactivePermissionsHelper {
    /**
     * Pending requests, oldest first; both methods lock this list before reading or changing it.
     */
    private val permissionsStateRequests = mutableListOf<Pair<Array<
String>, PublishSubject<PermissionsState>>>()

    override fun getPermissionsState(permissions: Array<String>): Observable<PermissionsState> {
        val subject = PublishSubject.create<PermissionsState>()
        synchronized(permissionsStateRequests) {
            permissionsStateRequests.add(permissions to subject)
        }
        // The request is registered before it is posted, so an answer that comes back at once
        // still finds it.
        actionPermissionsState.postValue(permissions)
        return subject.asObservable()
    }

    fun onPermissionsState(permissions: Array<String>, state: PermissionsState) {
        synchronized(permissionsStateRequests) {
            // Matching uses array contents, so identical pending requests are answered one per
            // call, oldest first; an answer with no match is ignored.
            val index = permissionsStateRequests.indexOfFirst { it.first.contentEquals(permissions) }
            if (index >= 0) {
                permissionsStateRequests[index].second.onNext(state)
                permissionsStateRequests.removeAt(index)
            }
        }
    }
}
