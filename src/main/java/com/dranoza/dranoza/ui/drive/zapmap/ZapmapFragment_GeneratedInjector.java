/*
 * Hook a Hilt component calls to fill a ZapmapFragment's injected fields.
 */
package com.dranoza.dranoza.ui.drive.zapmap;

public interface ZapmapFragment_GeneratedInjector {
  void injectZapmapFragment(ZapmapFragment zapmapFragment);
}
