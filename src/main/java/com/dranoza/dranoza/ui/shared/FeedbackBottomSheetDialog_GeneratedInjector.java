/*
 * Declares the component hook that injects fields into a FeedbackBottomSheetDialog.
 */
package com.dranoza.dranoza.ui.shared;

public interface FeedbackBottomSheetDialog_GeneratedInjector {
  void injectFeedbackBottomSheetDialog(FeedbackBottomSheetDialog feedbackBottomSheetDialog);
}
