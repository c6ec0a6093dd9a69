/*
 * Renders an AnnotatedString as Material3 Text that reports a tap as a character offset and a long
 * press as a plain callback. The Text's onTextLayout keeps the latest layout in remembered state,
 * and the gesture handler reads it to map a tap position to an offset, so any tap that arrives
 * before the first layout is dropped.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun LongClickableText(
    text: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onLongClick: () -> Unit
) {
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // The handler is remembered with both callbacks as keys, so it is rebuilt only when either
    // callback changes.
    val onActiveLongPress: suspend PointerInputScope.() -> Unit = remember(onLongClick, onClick) {
        {
            detectTapGestures(
                onLongPress = {
                    onLongClick()
                },
                onTap = { position ->
                    // Map the tap position to a character offset once the text has been laid out
                    layoutResult.value?.let { layoutResult ->
                        onClick(layoutResult.getOffsetForPosition(position))
                    }
                }
            )
        }
    }

    // pointerInput is keyed on both callbacks and the handler, so gesture detection restarts when
    // any of them changes.
    Text(
        text = text,
        modifier = modifier.then(Modifier.pointerInput(onLongClick, onClick, onActiveLongPress)),
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { layoutResult.value = it },
        style = style
    )
}
