/*
 * INVALID_AUTH_SESSION takes every token default and a null userId.
 */
@file:JvmName("AuthSessionKt")

package com.dranoza.dranoza.model

val nullUserId: String? = null


val INVALID_AUTH_SESSION = AuthSession(userId = nullUserId)
