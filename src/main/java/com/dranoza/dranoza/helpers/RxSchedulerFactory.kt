package com.dranoza.dranoza.helpers

import java.util.concurrent.Executors
import javax.inject.Inject
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Hands out the RxJava schedulers, so that classes take them from one place (and tests can swap
 * them).
 */
open class RxSchedulerFactory @Inject constructor() {

    open fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    open fun io(): Scheduler = Schedulers.io()

    open fun computation(): Scheduler = Schedulers.computation()

    open fun newThread(): Scheduler = Schedulers.newThread()

    /**
     * A new scheduler backed by its own single thread: work given to it runs one item at a time.
     */
    open fun newSingleThreadScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
