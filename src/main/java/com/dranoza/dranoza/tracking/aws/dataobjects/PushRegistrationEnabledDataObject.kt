package com.dranoza.dranoza.tracking.aws.dataobjects

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBNativeBoolean
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable

/**
 * Maps only the enabled switch of a push registration. It uses the same table and userId key as
 * the full registration mapping, so it can address that flag on its own.
 */
@DynamoDBTable(tableName = "DranozaPushNotifications-ymbKJZ7iOaXH2HmivSCf")
class PushRegistrationEnabledDataObject {
    @DynamoDBHashKey(attributeName = "userId")
    @DynamoDBAttribute(attributeName = "userId")
    var userId: String? = null
    /**
     * A native boolean like dogfood in the registration mapping; it is nullable, so it can be left
     * unset.
     */
    @DynamoDBAttribute(attributeName = "enabled")
    @DynamoDBNativeBoolean
    var enabled: Boolean? = null
}
