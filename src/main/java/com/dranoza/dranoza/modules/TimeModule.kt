/*
 * Hilt module exposing TimesStringsProvider as a single app-wide TimesStrings instance built over
 * the injected ResourceHelper.
 */
package com.dranoza.dranoza.modules

import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimesStrings
import com.dranoza.dranoza.helpers.TimesStringsProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class TimeModule{

    @Provides
    @Singleton
    fun provideTimeStrings(resourceHelper: ResourceHelper): TimesStringsProvider {
        return TimesStrings(resourceHelper)
    }
}
