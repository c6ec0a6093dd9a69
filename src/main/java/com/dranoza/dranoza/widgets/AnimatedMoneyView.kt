package com.dranoza.dranoza.widgets

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.MonetaryParts
import com.dranoza.dranoza.ui.account.credits.DrivingCreditViewState
import kotlin.random.Random

private const val SEPARATOR = "."

/**
 * String of all ten digits.
 */
private val ALL_NUMBERS = (0..9).joinToString("")

/**
 * View which animates changing amounts of money
 *
 * When numbers change, they spin through random numbers before settling on a final number.
 *
 * Use the [text] property to show a new credit amount.
 *
 */
class AnimatedMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var numberHeight = 100F
    private var textColour = 0

    private var wholeNumberRollingDigits = listOf<RollingDigit>()
    private var fractionalRollingDigits = listOf<RollingDigit>()
    private var canAnimate = false

    private val animators: MutableList<Animator> = mutableListOf()


    private var prefix = ""
    private var suffix = ""

    private var animatingNumbersTargetYPos = 100F

    // Lazy, so it picks up the styled size and colour set in init. Later changes to those fields
    // are not applied.
    private val textPaint by lazy {
        Paint().apply {
            textSize = numberHeight
            color = textColour
        }
    }

    private val numberWidth by lazy { getWidthOfWidestDigitInCurrentFont() }

    private val paddingBottomF: Float
        get() = paddingBottom.toFloat()
    private val paddingLeftF: Float
        get() = paddingLeft.toFloat()
    private val paddingRightF: Float
        get() = paddingRight.toFloat()
    private val paddingTopF: Float
        get() = paddingTop.toFloat()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.AnimatedMoneyView, 0, 0
            )

            // android.R.attr is used for default attributes so TextView style attributes can be used
            // on this view without having to add a custom tag parameter
            numberHeight = a.getDimension(R.styleable.AnimatedMoneyView_android_textSize, 16F)
            textColour = a.getColor(R.styleable.AnimatedMoneyView_android_textColor, Color.BLACK)

            a.recycle()
        }
    }

    private fun animateDigits() {
        (wholeNumberRollingDigits + fractionalRollingDigits).forEach { digit ->
            animators.add(digit.animate(numberHeight, this))
        }
    }

    // Returns a baseline that centres the text's digit bounds vertically in the clip area. For
    // example, a clip height of 100 with text bounds from -40 to 10 (height 50) gives 50 + 25 - 10
    // = 65.
    private fun calculateYPosition(canvas: Canvas, paint: Paint, allNumbers: String): Float {
        // The clip height must be read before getTextBounds reuses the same Rect.
        canvas.getClipBounds(creditAmountBoundsRect)
        val cHeight = creditAmountBoundsRect.height()
        paint.getTextBounds(allNumbers, 0, allNumbers.length, creditAmountBoundsRect)
        return cHeight / 2f + creditAmountBoundsRect.height() / 2f - creditAmountBoundsRect.bottom
    }

    private val creditAmountBoundsRect = Rect()

    private fun drawAmount(canvas: Canvas, paint: Paint, amount: String) {
        val msg = amount
        val y = calculateYPosition(canvas, paint, msg)

        canvas.drawText(msg, paddingLeftF, y, paint)
    }

    /**
     * Draw the next digit
     */
    private fun drawDigit(canvas: Canvas?, initialIndent: Float, digit: RollingDigit): Float {

        // The current value is drawn at the baseline and the next value one numberHeight below it.
        // Both are shifted up by yTranslation, so as it grows the next digit scrolls into the
        // slot.
        canvas?.let { c ->
            c.drawText(
                    "${digit.displayValue}",
                    initialIndent,
                    animatingNumbersTargetYPos - digit.yTranslation,
                    textPaint
            )

            c.drawText(
                    "${digit.nextDisplayValue}",
                    initialIndent,
                    animatingNumbersTargetYPos + numberHeight - digit.yTranslation,
                    textPaint
            )
        }

        // Every digit takes the widest digit's width, so the layout does not shift while values
        // change.
        return numberWidth
    }

    /**
     * Animates the monetary value.
     *
     * Format is 999.99
     */
    private fun drawMonetaryValue(canvas: Canvas, initialIndent: Float) {
        // Calculate the y position using an amount which is the maximum number of digits wide for
        // the monetary format
        animatingNumbersTargetYPos = calculateYPosition(
            canvas, textPaint, ALL_NUMBERS + prefix + SEPARATOR + suffix
        )

        // draw each monetary part
        var indent = initialIndent
        indent += drawPart(canvas, indent, prefix)
        indent += drawPart(canvas, indent, wholeNumberRollingDigits)
        indent += drawPart(canvas, indent, SEPARATOR) // draw the separator
        indent += drawPart(canvas, indent, fractionalRollingDigits)
        // draw the suffix
        drawPart(canvas, indent, suffix)
    }

    private fun drawPart(
        canvas: Canvas,
        initialIndent: Float,
        allDigits: List<RollingDigit>
    ): Float {
        var indent = 0F

        indent = allDigits.fold(indent) { accum, digit ->
            accum + drawDigit(canvas, initialIndent + accum, digit)
        }

        return indent
    }

    // A null part draws nothing and takes no width.
    private fun drawPart(canvas: Canvas, initialIndent: Float, part: String?): Float {
        part?.let {
            canvas.drawText(it, initialIndent, animatingNumbersTargetYPos, textPaint)
            return textPaint.measureText(it)
        }

        return 0f
    }

    private fun getWidthOfWidestDigitInCurrentFont(): Float {
        return (0..9).map { idx -> textPaint.measureText("$idx") }
            .reduce { widestSoFar, width -> if (widestSoFar > width) widestSoFar else width }
    }

    /**
     * Whether the [newValue] is valid for the monetary layout
     */
    private fun matchesMonetaryLayout(newValue: String): Boolean {
        // Needs digits, a dot and digits somewhere. For example, "$12.50 credit" matches, but "12"
        // falls back to static drawing.
        return newValue.matches(".*\\d+\\.\\d+.*".toRegex())
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeftF
        val right = width - paddingRightF
        val top = paddingTopF
        val bottom = height - paddingBottomF
        // Clipping to the padded box also makes calculateYPosition centre within the padding.
        canvas.clipRect(left, top, right, bottom)

        if (canAnimate) {
            drawMonetaryValue(canvas, paddingLeftF)
        } else {
            drawAmount(canvas, textPaint, viewValue)
        }
    }

    private fun randomDigit(): Int = Random.nextInt(0, 10)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the current string and height the text size. Padding is added before
        // resolving.
        val desiredWidth = textPaint.measureText(viewValue).toInt() + paddingLeft + paddingRight
        val desiredHeight = numberHeight.toInt() + paddingTop + paddingBottom

        val width: Int = View.resolveSizeAndState(desiredWidth, widthMeasureSpec, 1)
        val height: Int = View.resolveSizeAndState(desiredHeight, heightMeasureSpec, 1)
        setMeasuredDimension(
            width,
            height
        )
    }

    /**
     * Set the text value.
     *
     * Care should be taken to avoid setting the text continuously as every call with a changed
     * value will start a new animation.
     */
    var text: String = ""
        set(value) {
            field = value
            setNewValue(value)
        }

    private var viewValue: String = ""

    private fun setNewValue(newValue: String) {
        // Setting an unchanged value is a no-op, so repeated updates do not restart the animation.
        if (newValue != viewValue) {
            // Running animators are cancelled before any new ones are added.
            stopSpinning()
            // Animation runs only on API 26 and above with a monetary-looking value. Otherwise the
            // string is drawn as-is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && matchesMonetaryLayout(newValue)) {
                spinToValue(MonetaryParts.splitIntoMonetaryParts(newValue))
                viewValue = newValue
            } else {
                canAnimate = false
                viewValue = newValue
            }
            requestLayout()
            invalidate()
        }
    }

    /**
     * Spin the existing numbers to new values
     */
    private fun spinToValue(monetaryParts: MonetaryParts?) {
        prefix = monetaryParts?.prefix ?: ""
        suffix = monetaryParts?.suffix ?: ""

        // Each digit starts at a random value and rolls to its target. Missing parts give empty
        // lists.
        wholeNumberRollingDigits = monetaryParts?.wholeValue?.map(Character::getNumericValue)?.map {
            RollingDigit(randomDigit(), it)
        } ?: emptyList()

        fractionalRollingDigits =
            monetaryParts?.fractionalValue?.map(Character::getNumericValue)?.map {
                RollingDigit(randomDigit(), it)
            } ?: emptyList()
        canAnimate = true
        animateDigits()
    }

    /**
     * Start showing a range of random digits. This should immediately followed by a 'spinToValue'
     * call in order to set the actual digit.
     */
    private fun setLoading() {
        stopSpinning()
        val wholeNumber = Random.nextInt(100, 999)
        val fractional = Random.nextInt(0, 99)
        // Gives onMeasure a plausible width while the placeholder digits roll.
        viewValue = "$wholeNumber.$fractional"
        spin()
    }

    private fun spin() {
        // Three whole and two fractional digits are used, with no target value.
        wholeNumberRollingDigits = (0..2).map { idx ->
            RollingDigit(displayValue = randomDigit())
        }

        fractionalRollingDigits = (0..1).map { idx ->
            RollingDigit(displayValue = randomDigit())
        }
        canAnimate = true
        animateDigits()
    }

    private fun stopSpinning() {
        animators.forEach { animator ->
            animator.cancel()
        }
        animators.clear()
    }

    fun update(viewState: DrivingCreditViewState) {
        if (viewState.loading) {
            setLoading()
        } else {
            text = viewState.balanceText
        }
    }
}
