package com.dranoza.dranoza.tracking.aws.dataobjects

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

/**
 * Maps a change to a campaign engagement onto the same table and key as the start and end
 * mappings. It carries only the modified time and the result.
 */
@DynamoDBTable(tableName = "DranozaCampaigns-rQNw2yv6c3wB8l0Gnpn7")
class UpdateCampaignDataObject : CampaignDataObject {
    @DynamoDBHashKey(attributeName = "engagement_uid")
    @DynamoDBAttribute(attributeName = "engagement_uid")
    var engagementUid: String? = null

    /**
     * Shares its attribute names with the start mapping, so both write the same modified_time and
     * result values for a given key.
     */
    @DynamoDBAttribute(attributeName = "modified_time")
    var modifiedTime: String? = null

    @DynamoDBAttribute(attributeName = "result")
    var result: String? = null
}
