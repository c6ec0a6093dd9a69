package com.dranoza.dranoza.events

/**
 * Get the vehicle models near a position; equal requests may be answered from the cache.
 */
data class ModelsRequest(val lat: Float?, val lng: Float?)
