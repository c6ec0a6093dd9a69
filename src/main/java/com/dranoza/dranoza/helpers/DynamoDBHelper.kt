package com.dranoza.dranoza.helpers

/**
 * Log tag, private to this file.
 */
private const val TAG = "DynamoDBHelper"
