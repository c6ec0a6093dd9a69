/*
 * Converts push settings between the domain model and Gson form, field by field.
 */
@file:JvmName("ApiPushSettingsKt")

package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.model.PushSettings

fun PushSettings.toApi() = ApiPushSettings(marketing, tripUpdates)

fun ApiPushSettings.toModel() = PushSettings(marketing, tripUpdates)
