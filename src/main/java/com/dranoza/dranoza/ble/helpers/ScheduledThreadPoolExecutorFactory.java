package com.dranoza.dranoza.ble.helpers;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Inject;

/**
 * Builds the executors that run the reserved-car finder's timed checks.
 */
public class ScheduledThreadPoolExecutorFactory {

    @Inject
    public ScheduledThreadPoolExecutorFactory() {
    }

    public ScheduledThreadPoolExecutor createExecutor(int corePoolSize) {
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }
}
