/*
 * Rolls one digit through 0 to 9, restarting its animator after each step until the target comes
 * next; the view draws from displayValue, nextDisplayValue and yTranslation.
 */
package com.dranoza.dranoza.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import kotlin.random.Random

class RollingDigit(var displayValue: Int, val targetValue: Int? = null) {

    /**
     * Wraps 9 to 0.
     */
    var nextDisplayValue: Int = (displayValue.toInt() + 1) % 10
    var yTranslation = 0f

    /**
     * Only the first roll waits, up to 299 ms.
     */
    private fun randomDelay() = Random.nextLong(0, 300)

    fun animate(numberHeight: Float, view: View): Animator {
        ValueAnimator.ofFloat(0f, numberHeight).apply {
            duration = 200
            startDelay = randomDelay()
            // A null interpolator makes the offset change linearly.
            interpolator = null
            addUpdateListener {
                // Moves from 0 up to numberHeight over 200 ms, redrawing on every frame.
                yTranslation = animatedValue as Float
                view.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Keep rolling until the next digit shown would be the target
                    if (targetValue == null || nextDisplayValue != targetValue) {
                        displayValue = nextDisplayValue
                        nextDisplayValue = (displayValue.toInt() + 1) % 10
                        startDelay = 0
                        start()
                    }
                }
            })
            start()
            return this
        }
    }
}
