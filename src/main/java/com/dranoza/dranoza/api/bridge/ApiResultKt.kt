/*
 * Maps an ApiResult to RequestResult, passing the success flag and error unchanged.
 */
@file:JvmName("ApiResultKt")

package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.model.RequestResult

fun ApiResult.toModel() = RequestResult(isSuccessful, error)
