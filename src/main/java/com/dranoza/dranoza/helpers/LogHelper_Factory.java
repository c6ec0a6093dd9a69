/*
 * Supplies LogHelper objects, which need no dependencies, through one shared factory instance;
 * each get() still returns a new LogHelper.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class LogHelper_Factory implements Provider {
    @Override
    public LogHelper get() {
        return newInstance();
    }

    public static LogHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LogHelper newInstance() {
        return new LogHelper();
    }

    public static final class InstanceHolder {
        /**
         * Built the first time InstanceHolder is touched, which happens on the first create()
         * call.
         */
        static final LogHelper_Factory INSTANCE = new LogHelper_Factory();

        private InstanceHolder() {}
    }
}
