package com.dranoza.dranoza.events

/**
 * The reservation of a [CancelRequest] was cancelled.
 */
class CancelSuccess
