/*
 * Supplies ApiEndpointProvider instances from a stored Context provider: each get() call pulls a
 * Context and passes it to newInstance, which calls the constructor.
 */
package com.dranoza.dranoza;

import android.content.Context;

import dagger.internal.Provider;

public final class ApiEndpointProvider_Factory implements Provider<ApiEndpointProvider> {
	private final Provider<Context> contextProvider;

	private ApiEndpointProvider_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public ApiEndpointProvider get() {
		// Nothing is cached here, so every call returns a new ApiEndpointProvider.
		return newInstance(this.contextProvider.get());
	}

	public static ApiEndpointProvider_Factory create(Provider<Context> contextProvider) {
		return new ApiEndpointProvider_Factory(contextProvider);
	}

	public static ApiEndpointProvider newInstance(Context context) {
		return new ApiEndpointProvider(context);
	}
}
