/*
 * Gets a LayoutInflater for this context through LayoutInflater.from.
 */
package com.dranoza.libui

import android.content.Context
import android.view.LayoutInflater

fun Context.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}
