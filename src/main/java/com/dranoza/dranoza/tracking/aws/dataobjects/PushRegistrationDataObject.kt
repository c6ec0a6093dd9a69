package com.dranoza.dranoza.tracking.aws.dataobjects

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBNativeBoolean
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

/**
 * Maps a device's push registration to a row keyed by userId, holding the device token, a platform
 * label and a dogfood flag.
 */
@DynamoDBTable(tableName = "DranozaPushNotifications-ymbKJZ7iOaXH2HmivSCf")
class PushRegistrationDataObject {

    @DynamoDBHashKey(attributeName = "userId")
    @DynamoDBAttribute(attributeName = "userId")
    var userId: String? = null
    @DynamoDBAttribute(attributeName = "deviceToken")
    var deviceToken: String? = null
    /**
     * Non-null with a default of Android, so every registration object carries a platform value
     * unless a caller overwrites it.
     */
    @DynamoDBAttribute(attributeName = "platform")
    var platform: String = "Android"
    /**
     * Stored as a native DynamoDB boolean instead of the mapper's default numeric 0/1 form; it is
     * nullable, so it can be left unset.
     */
    @DynamoDBAttribute(attributeName = "dogfood")
    @DynamoDBNativeBoolean
    var dogfood: Boolean? = null
}
