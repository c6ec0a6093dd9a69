package zendesk.messaging.android.internal.conversationslistscreen.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

/**
 * This is an internal dependency injection component for the ConversationList.
 * It also specifies how to create the component using the [Factory]
 */
@ConversationListActivityScope
internal interface ConversationListFragmentComponent {

    @Component.Factory
    interface Factory {
        /**
         * Only the activity is bound here, so no saved-state owner or default arguments reach this
         * graph.
         */
        fun create(
            @BindsInstance activity: AppCompatActivity,
        ): ConversationListFragmentComponent
    }

    fun inject(conversationsListFragment: ConversationListFragment)
}
