/*
 * Provides LogoutNotifier objects, which need no dependencies. create() returns one shared factory
 * held in a holder class, initialized when that class is first used, yet every get() still builds
 * a new LogoutNotifier.
 */
package com.dranoza.dranoza;

import dagger.internal.Provider;

public final class LogoutNotifier_Factory implements Provider<LogoutNotifier> {
	public LogoutNotifier get() {
		return newInstance();
	}

	public static LogoutNotifier_Factory create() {
		return LogoutNotifier_Factory.InstanceHolder.INSTANCE;
	}

	public static LogoutNotifier newInstance() {
		return new LogoutNotifier();
	}

	public static final class InstanceHolder {
		static final LogoutNotifier_Factory INSTANCE = new LogoutNotifier_Factory();

		private InstanceHolder() {
		}
	}
}
