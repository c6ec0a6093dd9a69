package com.dranoza.dranoza.api.rest

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads response bodies as plain text, for services that answer with something other than JSON.
 * Only String bodies are handled; other types go to the next converter.
 */
object NonJsonStringConverter : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) {
            Converter<ResponseBody, String> { body -> body.use { it.string() } }
        } else {
            null
        }
}
