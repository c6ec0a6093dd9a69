/*
 * Supplies the device's 12- or 24-hour clock preference to the graph under a name qualifier.
 */
package zendesk.messaging.android.internal.di

import android.content.Context
import android.text.format.DateFormat
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The Dagger module that provides format-related dependencies.
 */
@Module
internal class MessagingDateFormatModule {

    /**
     * Consumers must request this Boolean with the same Format_24h name.
     */
    @Provides
    @Named("Format_24h")
    fun providesIs24Hours(context: Context) = DateFormat.is24HourFormat(context)
}
