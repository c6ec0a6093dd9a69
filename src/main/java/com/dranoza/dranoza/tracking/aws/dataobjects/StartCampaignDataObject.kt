package com.dranoza.dranoza.tracking.aws.dataobjects

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

/**
 * Maps the opening of a campaign engagement to the campaigns table. For one engagement key it
 * holds the open, close and modified times and a result, all as nullable strings.
 */
@DynamoDBTable(tableName = "DranozaCampaigns-rQNw2yv6c3wB8l0Gnpn7")
class StartCampaignDataObject : CampaignDataObject {

    @DynamoDBHashKey(attributeName = "engagement_uid")
    @DynamoDBAttribute(attributeName = "engagement_uid")
    var engagementUid: String? = null

    /**
     * Times are plain strings, so the mapper does not parse or check them and their format is up
     * to the caller.
     */
    @DynamoDBAttribute(attributeName = "time_opened")
    var timeOpened: String? = null

    /**
     * The end mapping also writes time_closed for the same engagement key.
     */
    @DynamoDBAttribute(attributeName = "time_closed")
    var timeClosed: String? = null

    @DynamoDBAttribute(attributeName = "modified_time")
    var modifiedTime: String? = null

    @DynamoDBAttribute(attributeName = "result")
    var result: String? = null
}
