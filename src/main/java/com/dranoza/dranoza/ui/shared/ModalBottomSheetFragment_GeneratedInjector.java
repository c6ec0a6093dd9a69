/*
 * Declares the component hook that injects fields into a ModalBottomSheetFragment.
 */
package com.dranoza.dranoza.ui.shared;

public interface ModalBottomSheetFragment_GeneratedInjector {
  void injectModalBottomSheetFragment(ModalBottomSheetFragment modalBottomSheetFragment);
}
