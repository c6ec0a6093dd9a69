/*
 * Declares the dependency-injection entry point for the conversation fragment: a factory binds the
 * activity, a saved-state owner and optional default arguments, and inject then fills the
 * fragment's injected members.
 */
package zendesk.messaging.android.internal.conversationscreen.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Component
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

@ConversationFragmentScope
internal interface ConversationFragmentComponent {

    @Component.Factory
    interface Factory {
        /**
         * Each argument becomes an instance in the graph; defaultArgs defaults to null, so callers
         * with no arguments may omit it.
         */
        fun create(
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance defaultArgs: Bundle? = null,
        ): ConversationFragmentComponent
    }

    fun inject(conversationFragment: ConversationFragment)
}
