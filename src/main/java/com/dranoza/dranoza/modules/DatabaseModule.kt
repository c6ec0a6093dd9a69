/*
 * Hilt module supplying the help center database, built once from the application context via
 * getDatabase and shared by every consumer through singleton scope.
 */
package com.dranoza.dranoza.modules

import android.content.Context

import com.dranoza.dranoza.help_center.database.HelpCenterDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideHelpCenterDatabase(@ApplicationContext appContext: Context): HelpCenterDatabase =
            HelpCenterDatabase.getDatabase(appContext)

}
