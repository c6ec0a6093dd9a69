/*
 * Lists the screens reported to two analytics backends and pairs each screen with the name
 * Localytics should log for it, the name FullStory should log, or both. The names are fixed
 * strings given at each entry's declaration. The extension functions in TrackedScreenKt choose an
 * entry for a screen object by its runtime type. They then read localyticsName from that entry and
 * return an empty string when it is null.
 */
package com.dranoza.dranoza.tracking

/**
 * Both names default to null, so an entry declared with one argument has nothing for the other
 * backend. For example, WALLET_SCREEN has a null localyticsName and SEARCH has a null
 * fullstoryName. Code that reads either field must handle null.
 */
enum class TrackedScreen(
    val localyticsName: String? = null,
    val fullstoryName: String? = null,
) {
    /**
     * These entries carry a Localytics name only. The constant name and the logged string need not
     * match: REVIEW_AND_RESERVE logs "Confirm Reservation".
     */
    LOCATIONS(localyticsName = "Viewed Location Screen"),
    LOGIN(localyticsName = "Login"),
    REVIEW_AND_RESERVE(localyticsName = "Confirm Reservation"),
    SEARCH(localyticsName = "Search Map"),
    // Localytics Analytics Screens
    ACCOUNT(localyticsName = "Account"),
    ACCOUNT_PROBLEM(localyticsName = "Account Problem"),
    ADYEN_PAYMENT_METHOD(localyticsName = "Adyen Payment Method"),
    API_FIXTURES(localyticsName = "Api Fixtures"),
    API_SETTINGS(localyticsName = "Api Settings"),
    BLE_OPERATIONS(localyticsName = "Ble Operations"),
    CANCEL_TRIP(localyticsName = "Cancel Trip"),
    CHECK_IN(localyticsName = "CheckIn"),
    CHECK_IN_HUB(localyticsName = "CheckIn Hub"),
    CHECK_LIST_END_TRIP(localyticsName = "End Trip Checklist"),
    CLEAN_CAR_HUB(localyticsName = "Clean Car Hub"),
    DAMAGE_CAR_HUB(localyticsName = "Damage Car Hub"),
    DIRTY_CAR_HUB(localyticsName = "Dirty Car Hub"),
    DRIVE(localyticsName = "Drive"),
    DRIVING_CREDIT(localyticsName = "Driving Credit"),
    DROP_OFF_MAP(localyticsName = "Drop Off Map"),
    ELECTRIC_VEHICLE_HELP_CENTER(localyticsName = "EV Help Center"),
    END_TRIP_PROGRESS(localyticsName = "End Trip Progress"),
    END_TRIP_SUCCESS(localyticsName = "End Trip Success"),
    ENJOY_YOUR_TRIP(localyticsName = "Enjoy Your Trip"),
    FIRST_DRIVE_EDUCATION(localyticsName = "First Drive Education"),
    FUEL_AND_EARN(localyticsName = "Fuel And Earn"),
    FUEL_CARD(localyticsName = "Fuel Card"),
    HELP_CENTER(localyticsName = "Help Center"),
    HELP(localyticsName = "Help"),
    PHOTO_CAROUSEL(localyticsName = "Photo Carousel"),
    LOCATION_DETAILS(localyticsName = "Location Details"),
    LOCATION_GALLERY(localyticsName = "Location Gallery"),
    LOW_FUEL(localyticsName = "Low Fuel"),
    MAINTENANCE_MODE(localyticsName = "Maintenance mode"),
    MY_TRIPS(localyticsName = "My Trips"),
    NOTIFICATIONS_PROMPT(localyticsName = "Notification Prompt"),
    NOTIFICATIONS_SETTINGS(localyticsName = "Notification Settings"),
    PAYMENT_METHOD(localyticsName = "Payment Method"),
    PERMISSION_SOFT_PROMPT(localyticsName = "Permissions Soft Prompt"),
    PERSONAL_INFO(localyticsName = "Personal Info"),
    PROTECTION_OPTION_INFO(localyticsName = "Protection Options Info"),
    REDEEM_PROMO(localyticsName = "Redeem Promo"),
    REPORT_DAMAGED_CAR(localyticsName = "Report Damaged Car"),
    REPORT_DIRTY_CAR(localyticsName = "Report Dirty Car"),
    REPORT_RATING(localyticsName = "Report Rating"),
    TIMELINESS(localyticsName = "Timeliness"),
    TRIP_COST_ESTIMATE(localyticsName = "Flex Trip Cost Estimate Screen"),
    TRIP_DETAILS(localyticsName = "Trip Details"),
    TROUBLE_SHOOT(localyticsName = "Trouble Shoot"),
    /**
     * The Localytics string here is "Kill Switch". trackingScreen returns this entry for
     * UnsupportedVersionActivity, so editing the string changes what that activity reports.
     */
    UNSUPPORTED_VERSION(localyticsName = "Kill Switch"),
    UPDATE_EMAIL(localyticsName = "Update Email"),
    UPDATE_LICENSE(localyticsName = "Update License"),
    UPDATE_NAME(localyticsName = "Update Name"),
    UPDATE_PASSWORD(localyticsName = "Update Password"),
    UPDATE_PHONE(localyticsName = "Update Phone"),
    UPDATE_RESERVATION(localyticsName = "Edit Reservation"),
    VEHICLE_LOCATION(localyticsName = "Vehicle Location"),
    VEHICLE_REPORT(localyticsName = "Car Reporting Options"),

    // Fullstory Analytics screens
    ALI_CONFIRMATION_DIALOG(fullstoryName = "Checkout Add ALI"),
    /**
     * Entries from here through WALLET_SCREEN carry only a FullStory name.
     * getLocalyticsTrackingName therefore yields an empty string for any object mapped to them.
     */
    SEARCH_DEFAULT(fullstoryName = "Search Default"),
    SEARCH_RESULTS_MAP(fullstoryName = "Search Results Map"),
    SEARCH_RESULTS_LIST(fullstoryName = "Search Results List"),
    /**
     * This FullStory string is the same text as VEHICLE_LOCATION's Localytics string. The two sit
     * in different fields and are returned for different view model types.
     */
    VEHICLE_LOCATION_DETAILS(fullstoryName = "Vehicle Location"),
    WALLET_SCREEN(fullstoryName = "Checkout Wallet"),

    /**
     * The Localytics string equals REDEEM_PROMO's. A PromotionViewModel and a RedeemPromoViewModel
     * therefore report under the same Localytics name, and the string alone does not tell which
     * entry produced it.
     */
    PROMOTION(localyticsName = "Redeem Promo", fullstoryName = "Checkout Promos"),

    REWARDS_HOME(localyticsName = "Rewards", fullstoryName = "Rewards"),
    REWARDS_HISTORY(localyticsName = "Rewards History", fullstoryName = "Rewards History"),
    REWARDS_HISTORY_DETAIL(
        localyticsName = "Rewards History Detail",
        fullstoryName = "Rewards History Detail",
    ),
    REWARDS_STORE_REDEEM(
        localyticsName = "Rewards Store Redeem",
        fullstoryName = "Rewards Store Redeem",
    ),

    REVIEW_AND_PAY(localyticsName = "Review and Pay", fullstoryName = "Checkout"),
    SEARCH_FILTER(localyticsName = "Search Inputs", fullstoryName = "Search Inputs"),

    VEHICLE_DETAILS(localyticsName = "Vehicle Details", fullstoryName = "Vehicle Details"),
    VEHICLE_FEATURES(localyticsName = "Vehicle Features", fullstoryName = "Vehicle Features"),

    VEHICLE_TYPES_AND_MODELS(
        localyticsName = "Viewed Vehicle Filter screen",
        fullstoryName = "Search Vehicle Filter",
    ),

    // default screen
    DEFAULT(localyticsName = "not-tracked"),
}
