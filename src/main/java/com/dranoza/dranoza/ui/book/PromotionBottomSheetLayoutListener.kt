/*
 * Slides the promotion bottom sheet into view once layout has run. It starts offset by the height
 * of bottomSheetContent and animates translationY to zero.
 */
package com.dranoza.dranoza.ui.book

import android.view.ViewTreeObserver

import androidx.compose.ui.platform.ComposeView

import com.dranoza.dranoza.databinding.FragmentSearchBinding

class PromotionBottomSheetLayoutListener(private val bottomSheet: ComposeView, private val binding: FragmentSearchBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the slide runs once rather than on every later layout pass.
        bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
        bottomSheet.translationY = binding.bottomSheetContent.height.toFloat()
        bottomSheet.animate().translationY(0f).start()
    }
}
