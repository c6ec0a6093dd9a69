package com.dranoza.dranoza.tracking.aws.dataobjects

/**
 * Marker interface for the data objects stored in the campaigns table
 */

interface CampaignDataObject
