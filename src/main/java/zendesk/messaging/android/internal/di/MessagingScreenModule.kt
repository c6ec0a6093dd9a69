/*
 * Builds the messaging screen's view-model factory from the entry-point handler and the
 * saved-state inputs bound in the graph.
 */
package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Module
import dagger.Provides
import zendesk.messaging.android.internal.MessagingEntryPointHandler
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModelFactory

@Module
internal class MessagingScreenModule {

    /**
     * This binding is unscoped, so each injection gets a new factory; defaultArgs may be null and
     * is passed through unchanged.
     */
    @Provides
    fun providesMessagingScreenViewModelFactory(
        messagingEntryPointHandler: MessagingEntryPointHandler,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ): MessagingScreenViewModelFactory = MessagingScreenViewModelFactory(
        messagingEntryPointHandler,
        savedStateRegistryOwner,
        defaultArgs
    )
}
