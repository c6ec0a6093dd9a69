/*
 * Gson exclusion strategy that keeps every class but skips any field annotated with
 * ExcludeFromLogging.
 */
package com.dranoza.dranoza.shared.exceptions

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.dranoza.dranoza.shared.ExcludeFromLogging

class ExcludeFromLoggingStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(ExcludeFromLogging::class.java) != null
    }
}
