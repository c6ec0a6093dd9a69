/*
 * Exposes the Boolean from TripCompletedViewModel_HiltModules.KeyModule.provide() to Dagger
 * through one shared Provider instance.
 */
package com.dranoza.dranoza.ui.drive.rating;

import dagger.internal.Provider;

public final class TripCompletedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean>
{
	public static TripCompletedViewModel_HiltModules_KeyModule_ProvideFactory create() {
		// The holder class is initialized on first access, so the single instance is created
		// lazily without locking.
		return InstanceHolder.INSTANCE;
	}
	
	public static boolean provide() {
		return TripCompletedViewModel_HiltModules.KeyModule.provide();
	}
	
	@Override
	public Boolean get() {
		// Boxes the static provide() result.
		return provide();
	}
	
	public static final class InstanceHolder
	{
		static final TripCompletedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripCompletedViewModel_HiltModules_KeyModule_ProvideFactory();
		
		private InstanceHolder() {
		}
	}
}
