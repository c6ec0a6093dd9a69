package com.dranoza.dranoza.tracking.aws.dataobjects

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBRangeKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

/**
 * One tracked event of a user: one row per user and time.
 */
@DynamoDBTable(tableName = "DranozaAnalytics")
class AnalyticsDataObject {

    @DynamoDBHashKey(attributeName = "userId")
    @DynamoDBAttribute(attributeName = "userId")
    var userId: String? = null

    @DynamoDBRangeKey(attributeName = "timestamp")
    @DynamoDBAttribute(attributeName = "timestamp")
    var timestamp: String? = null

    @DynamoDBAttribute(attributeName = "tag")
    var tag: String? = null

    @DynamoDBAttribute(attributeName = "attributes")
    var attributes: Map<String, String>? = null

    /**
     * Set only while a campaign session is stored, linking the event to that campaign.
     */
    @DynamoDBAttribute(attributeName = "engagement_uid")
    var engagementUid: String? = null
}
