/*
 * Supplies the Gson type that ApiBleActivityLogFailureEvent passes to toJson and fromJson for its
 * worker data.
 */
@file:JvmName("ApiBleActivityLogFailureEventKt")

package com.dranoza.dranoza.api.bridge

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Key used in our worker data
 */
private const val EVENT_ARGS = "EVENT_ARGS"

val apiBleActivityLogFailureEventType: Type = object: TypeToken<ApiBleActivityLogFailureEvent>() {}.type
