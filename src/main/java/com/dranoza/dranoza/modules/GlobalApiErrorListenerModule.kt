/*
 * Hilt module that binds the GlobalApiErrorListener interface to a GlobalApiErrorHandler assembled
 * from the application context and several helpers. No scope annotation is present, so each
 * injection site receives a fresh handler.
 */
package com.dranoza.dranoza.modules

import android.content.Context

import com.dranoza.dranoza.ApplicationConfigurationHelper
import com.dranoza.dranoza.GlobalApiErrorHandler
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.helpers.FullStoryHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
class GlobalApiErrorListenerModule {

    /**
     * Logging, registration credential and Optimizely helpers are passed as dagger.Lazy, so each
     * is instantiated only when the handler first calls get() on it; the remaining helpers are
     * resolved eagerly when the handler is built.
     */
    @Provides
    fun providesGlobalApiErrorListener(
        @ApplicationContext context: Context,
        loggingHelper: dagger.Lazy<LoggingHelper>,
        registrationCredentialsHelper: dagger.Lazy<RegistrationCredentialsHelper>,
        optimizelyHelper: dagger.Lazy<OptimizelyHelper>,
        fullStoryHelper: FullStoryHelper,
        timeHelper: TimeHelper,
        applicationConfigurationHelper: ApplicationConfigurationHelper
    ): GlobalApiErrorListener =
        GlobalApiErrorHandler(loggingHelper,
            registrationCredentialsHelper,
            context,
            optimizelyHelper,
            fullStoryHelper,
            timeHelper,
            applicationConfigurationHelper)

}
