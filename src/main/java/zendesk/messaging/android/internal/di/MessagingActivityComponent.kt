package zendesk.messaging.android.internal.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Component
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * The internal Dependency injection component for the [MessagingActivity]
 * It also specifies how to create the component using the [Factory]
 */
@MessagingActivityScope
internal interface MessagingActivityComponent {

    @Component.Factory
    interface Factory {
        /**
         * All three arguments are bound as instances. defaultArgs defaults to null, so consumers
         * must request a nullable Bundle, as MessagingScreenModule does.
         */
        fun create(
            @BindsInstance activity: AppCompatActivity,
            @BindsInstance savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance defaultArgs: Bundle? = null,
        ): MessagingActivityComponent
    }

    fun inject(messagingActivity: MessagingActivity)
}
