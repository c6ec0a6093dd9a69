/*
 * Supplies GeocoderWrapper objects, which need no dependencies; create always hands back the
 * single factory held in InstanceHolder, which the JVM builds on first use, while each get
 * constructs a new wrapper.
 */
package com.dranoza.dranoza.api.repositories;

import dagger.internal.Provider;

public final class GeocoderWrapper_Factory implements Provider {

    @Override
    public GeocoderWrapper get() {

        return newInstance();
    }

    public static GeocoderWrapper_Factory create() {

        return InstanceHolder.INSTANCE;
    }

    public static GeocoderWrapper newInstance() {

        return new GeocoderWrapper();
    }

    public static final class InstanceHolder {
        static final GeocoderWrapper_Factory INSTANCE = new GeocoderWrapper_Factory();

        private InstanceHolder() {
        }
    }
}
