/*
 * Declares the single method a dependency component implements to fill a CrystalClearFragment's
 * injected fields.
 */
package com.dranoza.dranoza.ui.book;

public interface CrystalClearFragment_GeneratedInjector {
  void injectCrystalClearFragment(CrystalClearFragment crystalClearFragment);
}
