/*
 * Declares the component hook that injects fields into an IndicatorFragment.
 */
package com.dranoza.dranoza.ui.shared;

public interface IndicatorFragment_GeneratedInjector {
  void injectIndicatorFragment(IndicatorFragment indicatorFragment);
}
