package com.dranoza.dranoza.ui.book.review.vehicledetails

const val FREE_UPGRADE_LINE_ITEM_KEY = "FREE_UPGRADE"
