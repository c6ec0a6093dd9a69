/*
 * Renders a pill-shaped button and, while isAnimating is true, a Lottie animation from a raw
 * resource placed after it. Animation progress is tracked as state, and
 * onRedeemButtonAnimationFinished runs when that progress reaches its end. The button and the
 * animation are siblings, so whether they overlap or stack depends on the caller's parent layout.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.dranoza.R

@Preview
@Composable
fun AnimatedButtonPreview() {
    DranozaTheme {
        // With isAnimating false, the preview draws only the button, and the finished callback
        // never runs.
        RedeemAnimatedButton(
            text = "Get a gold status",
            enabled = true,
            containerColor = Color.Gray,
            contentColor = Color.Unspecified,
            isAnimating = false,
            onClick = {}
        ) { }
    }
}

@Composable
fun RedeemAnimatedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    isAnimating: Boolean,
    onClick: () -> Unit,
    onRedeemButtonAnimationFinished: () -> Unit
) {
    // The composition loads asynchronously and its value stays null until loaded, which is why the
    // overlay below checks it.
    val redeemButtonAnimation = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.sparkles)
    )
    // Progress advances from 0f to 1f while isAnimating is true; with no iterations argument it
    // plays once and holds at 1f.
    val redeemButtonAnimationProgress by animateLottieCompositionAsState(
        composition = redeemButtonAnimation.value,
        isPlaying = isAnimating
    )
    // Keyed on progress, so the effect relaunches for each new value; only the exact final value
    // 1f fires the callback.
    LaunchedEffect(redeemButtonAnimationProgress) {
        if (redeemButtonAnimationProgress == 1f) {
            onRedeemButtonAnimationFinished()
        }
    }

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp),
            color = contentColor,
            style = label2
        )
    }

    // Drawn only after loading finishes and while isAnimating is true; it reuses the caller's
    // modifier, shifted 6dp upward.
    if (redeemButtonAnimation.value != null && isAnimating) {
        LottieAnimation(
            composition = redeemButtonAnimation.value,
            progress = { redeemButtonAnimationProgress },
            modifier = modifier
                .wrapContentHeight()
                .offset(y = (-6).dp)
        )
    }
}
