package zendesk.ui.android.common.loadmore

import zendesk.logger.Logger

/**
 * Rendering that holds the retry callback and the [LoadMoreState] to display.
 *
 * @param builder The [Builder] whose values are used for this rendering.
 */
public class LoadMoreRendering(builder: Builder) {

    private companion object {
        private const val LOG_TAG: String = "MessageLoadMoreRendering"
    }

    /** Callback invoked when the user clicks the retry button. */
    internal val onRetryClicked: () -> Unit = builder.onRetryClicked
    internal val state: LoadMoreState = builder.state

    public constructor() : this(Builder())

    public fun toBuilder(): Builder = Builder(this)

    public class Builder {
        // The default only logs, so retry does nothing else until a callback is set.
        internal var onRetryClicked: () -> Unit = {
            Logger.d(LOG_TAG, "Retry clicked")
        }
        internal var state: LoadMoreState = LoadMoreState()

        public constructor() {
        }

        // Copies the rendering's values, so toBuilder() keeps everything not overridden.
        public constructor(rendering: LoadMoreRendering) {
            onRetryClicked = rendering.onRetryClicked
            state = rendering.state
        }

        public fun build(): LoadMoreRendering = LoadMoreRendering(this)

        public fun onRetryClicked(onRetryClicked: () -> Unit): Builder {
            this.onRetryClicked = onRetryClicked
            return this
        }

        // The update receives the current state, so repeated calls build on each other instead of
        // replacing it.
        public fun state(stateUpdate: (LoadMoreState) -> LoadMoreState): Builder {
            state = stateUpdate(state)
            return this
        }
    }
}
