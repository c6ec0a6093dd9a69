package com.dranoza.dranoza.shared.exceptions

import com.google.gson.FieldAttributes
import com.dranoza.dranoza.shared.ExcludeFromLogging

class ExcludeFromLoggingStrategy {
    fun shouldSkipClass(clazz: Class<*>?): Boolean {
        // No class is ever skipped.
        return false
    }

    fun shouldSkipField(f: FieldAttributes): Boolean {
        // Skips only fields carrying the @ExcludeFromLogging annotation.
        return f.field.getAnnotation(ExcludeFromLogging::class.java) != null
    }
}
