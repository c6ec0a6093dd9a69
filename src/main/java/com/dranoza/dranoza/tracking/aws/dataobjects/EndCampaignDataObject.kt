/*
 * Maps the closing of a campaign engagement onto the campaigns table. It carries only the
 * engagement key and the close time, so the other campaign attributes are outside this mapping.
 */
package com.dranoza.dranoza.tracking.aws.dataobjects

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

@DynamoDBTable(tableName = "DranozaCampaigns-rQNw2yv6c3wB8l0Gnpn7")
class EndCampaignDataObject : CampaignDataObject {

    /**
     * Same table and key attribute as the start and update mappings, so all three address the same
     * engagement row.
     */
    @DynamoDBHashKey(attributeName = "engagement_uid")
    @DynamoDBAttribute(attributeName = "engagement_uid")
    var engagementUid: String? = null
    @DynamoDBAttribute(attributeName = "time_closed")
    var timeClosed: String? = null
}
