/*
 * Watches each global layout pass of a view and calls onShown or onDismissed only when the
 * keyboard's visibility differs from the last recorded state.
 */
package com.dranoza.dranoza.helpers

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal class KeyboardLayoutListener(
  private val view: View,
  private var keyboardVisible: Boolean,
  private val onShown: () -> Unit,
  private val onDismissed: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    val insets = ViewCompat.getRootWindowInsets(view)
    // Missing root insets count as a hidden keyboard.
    val isKeyboardNowVisible =  insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    if (isKeyboardNowVisible != keyboardVisible) {
      handleListener(insets, onShown, onDismissed)
      // Stored after the callback, so later layouts compare against the new state.
      keyboardVisible = isKeyboardNowVisible
    }
  }
}
