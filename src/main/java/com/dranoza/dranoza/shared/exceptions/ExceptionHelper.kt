/*
 * Renders any object as JSON through Gson, keeping null fields and dropping members the exclusion
 * strategy rejects; if serialization throws, returns the object's toString() instead.
 */
package com.dranoza.dranoza.shared.exceptions

import com.google.gson.GsonBuilder

fun printInstanceDetails(instance: Any): String {
    fun getDetails(): String {
        val gson = GsonBuilder().apply {
            serializeNulls()
            setExclusionStrategies(ExcludeFromLoggingStrategy())
        }.create()
        return gson.toJson(instance)
    }

    return try {
        getDetails()
    } catch (ex: UnsupportedOperationException) {
        instance.toString()
    } catch (ex: Exception) {
        instance.toString()
    }
}
