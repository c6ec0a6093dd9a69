package com.dranoza.dranoza.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes [liveData] for as long as this owner is alive and hands each value to [body].
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this, Observer { value -> body(value) })
}

/**
 * Like [observe], for LiveData whose values may be null; [body] gets the null as well.
 */
fun <T> LifecycleOwner.observeNullable(liveData: LiveData<T>, body: (T?) -> Unit) {
    liveData.observe(this, Observer { value -> body(value) })
}

/**
 * The same as [LifecycleOwner.observe], with the owner passed in first.
 */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) {
    owner.observe(liveData, body)
}

/**
 * The same as [LifecycleOwner.observeNullable], with the owner passed in first.
 */
@JvmName("observeNullableWithOwner")
fun <T> observeNullable(owner: LifecycleOwner, liveData: LiveData<T>, body: (T?) -> Unit) {
    owner.observeNullable(liveData, body)
}
