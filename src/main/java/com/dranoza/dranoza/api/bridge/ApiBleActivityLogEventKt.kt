/*
 * Supplies the Gson type that ApiBleActivityLogEvent passes to toJson and fromJson when it stores
 * itself in worker data or reads itself back.
 */
@file:JvmName("ApiBleActivityLogEventKt")

package com.dranoza.dranoza.api.bridge

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

const val BLE_FAILURE_LOG_TYPE = "USER_LOCK_UNLOCK_FAIL"

/**
 * Keys used in our worker data
 */
private const val EVENT_ARGS = "EVENT_ARGS"
private const val LOG_TYPE = "LOG_TYPE"

val apiBleActivityLogEventType: Type = object: TypeToken<ApiBleActivityLogEvent>() {}.type
