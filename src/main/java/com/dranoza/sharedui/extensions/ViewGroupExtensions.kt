/*
 * Saves every child's view hierarchy into one shared SparseArray keyed by view id and restores
 * from it. Children need distinct ids, or their states overwrite each other.
 */
package com.dranoza.sharedui.extensions

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

import androidx.core.view.children

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    for (childView in children) {
        childView.saveHierarchyState(childViewStates)
    }
    return childViewStates
}

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    for (childView in children) {
        childView.restoreHierarchyState(childViewStates)
    }
}
