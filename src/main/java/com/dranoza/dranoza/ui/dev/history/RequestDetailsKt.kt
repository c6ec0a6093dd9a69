/*
 * Supplies the log domains, search path and query template that build kibanaUrl, plus the
 * shortened URL form shown in list rows.
 */
@file:JvmName("RequestDetailsKt")

package com.dranoza.dranoza.ui.dev.history

import com.dranoza.dranoza.helpers.isNotNullOrBlank
import okhttp3.HttpUrl

internal const val developmentLogsDomain = "https://dev-logs.motorpool.example"
internal const val productionLogsDomain = "http://prod-logs.motorpool.example"
internal const val stagingLogsDomain = "https://staging-logs.motorpool.example"
internal const val kibanaUrlRoot = "_plugin/kibana/app/kibana" + "#/discover?_g=()&_a="

/**
 * The correlation id is placed as-is between the single quotes.
 */
internal fun kibanaUrlQuery(mdc: String) =
    "(columns:!(mdc,app,short_message),filters:!((query:(match:(mdc:(query:'$mdc',type:phrase))))))"

internal fun HttpUrl.toDisplayString() =
    if ("motorpool.example" in host)
        encodedPath + (if (query.isNotNullOrBlank()) "?$query" else "")
    else
        toString()
