/*
 * Lets a component fill the injectable fields of a ZapmapFragment.
 */
package com.dranoza.dranoza.ui.drive;

public interface ZapmapFragment_GeneratedInjector {
  void injectZapmapFragment(ZapmapFragment zapmapFragment);
}
