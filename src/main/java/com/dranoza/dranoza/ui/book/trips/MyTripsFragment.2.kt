package com.dranoza.dranoza.ui.book.trips

/**
 * Each value equals its own name. The writer and the reader must use the same constant.
 */
const val CLEAR_CACHE_EXTRA = "CLEAR_CACHE_EXTRA"

const val CLEAR_CACHE_KEY = "CLEAR_CACHE_KEY"
