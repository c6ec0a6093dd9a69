package com.dranoza.dranoza;

/**
 * Injects members into an existing DranozaApplication instead of constructing one.
 */
public interface DranozaApplication_GeneratedInjector {
	void injectDranozaApplication(DranozaApplication dranozaApplication);
}
