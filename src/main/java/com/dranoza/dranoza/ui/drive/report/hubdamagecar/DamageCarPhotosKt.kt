/*
 * Shared constants for DamageCarPhotos; JvmName sets the class name Java callers see.
 */
@file:JvmName("DamageCarPhotosKt")

package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

const val NUMBER_OF_AREAS = 6

val damageCarPhotosType: Type = object : TypeToken<DamageCarPhotos>() {}.type
