/*
 * Gives Dagger the Boolean from ReportDamagedCarViewModel_HiltModules.KeyModule.provide() through
 * a single shared Provider instance.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

import dagger.internal.Provider;

public final class ReportDamagedCarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean>
{
	public static ReportDamagedCarViewModel_HiltModules_KeyModule_ProvideFactory create() {
		// The holder class is initialized on first access, so the one instance is created lazily
		// with no locking.
		return InstanceHolder.INSTANCE;
	}
	
	public static boolean provide() {
		return ReportDamagedCarViewModel_HiltModules.KeyModule.provide();
	}
	
	@Override
	public Boolean get() {
		// Boxes the result of the static provide().
		return provide();
	}
	
	public static final class InstanceHolder
	{
		static final ReportDamagedCarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportDamagedCarViewModel_HiltModules_KeyModule_ProvideFactory();
		
		private InstanceHolder() {
		}
	}
}
