/*
 * Serializable campaign session record with a mutable result field.
 */
package com.dranoza.dranoza.api.repositories

import java.io.Serializable

class CampaignSessionObject(
        val engagementUid: String,
        val expirationTime: String,
        var result: SessionResult) : Serializable
