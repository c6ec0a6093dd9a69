/*
 * Sends every analytics action from the app to five destinations. Those are the Localytics and
 * Optimizely trackers, the FullStory and Firebase helpers, and the activity log. Callers pass a
 * TrackableAction along with attributes given as varargs, a list or a map, and may also pass a
 * TrackingContext. Each overload narrows its input until all of it reaches the map overload, which
 * hands the same action to every destination in a fixed order. A TrackableAction carries one
 * optional event name for each destination. Screen views go only to the Localytics tracker, and
 * FullStory page tracking has its own start and stop methods.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.shared.helpers.FirebaseHelper
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Under Dagger this is one instance per component, so the deep-link flags below are shared by
 * everything that injects Tracker. The activity log helper is wrapped in dagger.Lazy, so it is not
 * built with Tracker. It is created on the first get() inside track and then reused.
 */
@Singleton
class Tracker @Inject constructor(
    private val localyticsTracker: LocalyticsTracker,
    private val optimizelyTracker: OptimizelyTracker,
    private val fullStoryHelper: FullStoryHelper,
    private val firebaseHelper: FirebaseHelper,
    private val activityLogHelper: dagger.Lazy<ActivityLogHelper>
) {

    /**
     * Attribute keys and fixed attribute values that callers put into the attribute maps and lists
     * passed to track.
     */
    companion object {
        const val BUILD_VERSION_TRACKING_ATTRIBUTE = "Build version"
        const val UNAVAILABLE = "Unavailable"

        const val USER_ACCESS_ATTRIBUTE = "User Access"
        const val USER_ELIGIBILITY_ATTRIBUTE = "User Eligibility"
        val CUSTOMER_ID_TRACKING_ATTRIBUTE = "Customer ID"
        const val SEARCH_ID_TRACKING_ATTRIBUTE = "Dranoza Search ID"
        const val SESSION_ID_TRACKING_ATTRIBUTE = "Dranoza Session ID"
        const val CURRENT_RESERVATION_ID_TRACKING_ATTRIBUTE = "Current Reservation ID"
        const val CURRENT_RESERVATION_VEHICLE_ID_TRACKING_ATTRIBUTE = "Current Reservation Vehicle ID"

        const val ACCOUNT_STATUSES_ATTRIBUTE = "Account Statuses"

        /**
         * Values that name where a flow was entered from, for use as an attribute value rather
         * than a key.
         */
        const val DRIVE_SOURCE_ATTRIBUTE = "Drive"
        const val MY_TRIPS_SOURCE_ATTRIBUTE = "My Trips"
        const val DEEP_LINK_SOURCE_ATTRIBUTE = "Deep Link"

        /**
         * Attribute keys used with the fuel-included banner events.
         */
        const val FUEL_BANNER_SCREEN_KEY = "Screen"
        const val FUEL_BANNER_TIMED_OUT_KEY = "Timed out"
        const val FUEL_BANNER_FIRST_SHOWN_KEY = "First Time Shown"

        /**
         * The key under which the context overloads add TrackingContext.trackingName. If the
         * caller's own attributes already hold "Context", the value from the TrackingContext
         * replaces it in both the list path and the map path.
         */
        const val CONTEXT_ATTRIBUTE = "Context"
    }

    /**
     * Plain mutable flags that start as false. Nothing in this class reads or resets them. Callers
     * set and check them, and because the class is scoped as a singleton, a value stays in place
     * until a caller changes it.
     */
    var isFromAccountDeepLink = false
    var isFromDriveDeepLink = false

    var isFromSearchDeepLink = false

    /**
     * Each constant lists the name its event has in each destination, with null where it has none.
     * The whole action is passed to every tracker and helper, so each destination reads its own
     * field. The first constructor parameter is localyticsEventName, so a constant built with a
     * single unnamed string, such as PRE_BOOKING_CREATED("Pre Booking Created"), sets only that
     * name.
     */
    enum class TrackableAction(
        val localyticsEventName: String? = null,
        val optimizelyEventName: String? = null,
        val fullstoryEventName: String? = null,
        val firebaseEventName: String? = null,
        val activityLogName: String? = null,
        val newRelicEventName: String? = null,
        val dynamoDbEventName: String? = null
    ) {
        ACCOUNT_SCREEN_STOPPED(localyticsEventName = "Account Screen Stopped"),
        ACCEPT_WAIT_TAPPED(localyticsEventName = "Accept And Wait Button Tapped"),
        ADD_PAYMENT_METHOD(localyticsEventName = "Add Payment Method"),
        ADYEN_PAYMENT_UPDATE_COMPLETED(localyticsEventName = "Adyen Payment Update Completed"),
        ADYEN_AUTHORISATION_COMPLETED(localyticsEventName = "Adyen Authorisation Completed"),
        /**
         * Has no Localytics name. Only the FullStory and activity-log names are set.
         */
        ADJUST_AUTHORISATION_FAILURE(
            fullstoryEventName = "Adjust Authorisation Failure",
            activityLogName = "ADJUST_AUTHORISATION_FAILURE"
        ),
        ALI_CONFIRMATION_NO_THANKS(localyticsEventName = "ali_conf_no_thanks"),
        ALI_CONFIRMATION_ADD_PROTECTION(localyticsEventName = "ali_conf_add"),
        ALI_LEARN_MORE(localyticsEventName = "ali_learn_more"),
        ALI_PURCHASED(localyticsEventName = "ALI Purchased"),
        ARTICLE_SHOWN(localyticsEventName = "Article Shown"),
        ASYNC_CONNECT_ACTION(localyticsEventName = "Async Connect"),
        AT_THE_CAR_DRIVE_SHEET_VIEWED(localyticsEventName = "At The Car Drive Sheet Viewed"),
        AVAILABILITY_GRID_FAIL_VIEWED(localyticsEventName = "Availability Grid Fail Viewed"),
        /**
         * The FullStory and Localytics names differ in capitalisation. They are separate strings,
         * one per destination.
         */
        AXLE_CONNECT_INSURANCE_DISPLAYED(fullstoryEventName = "Connect my insurance displayed", localyticsEventName = "Connect My Insurance Displayed"),
        AXLE_CONNECT_INSURANCE_TAPPED(fullstoryEventName = "Connect my insurance tapped", localyticsEventName = "Connect My Insurance Tapped"),
        AXLE_CONNECT_INSURANCE_RESULT(localyticsEventName = "Connect My Insurance Result"),
        BACK_FROM_DEVICE_AUTHENTICATION_SCREEN(localyticsEventName = "Back from Device Authentication Screen"),
        BACKUP_PAYMENTS_CHANGED(localyticsEventName = "Backup Payments Changed"),
        BANNER_SHOWN(localyticsEventName = "Banner Shown"),
        BIG_SIZE_RESPONSE(localyticsEventName = "Big Size HTTP Response"),
        BLE_ACTION_ATTEMPTED(localyticsEventName = "BLE Action Attempted"),
        BLE_END_TRIP_FAILED(localyticsEventName = "BLE End Trip Failed"),
        BLE_END_TRIP_SUCCESS(localyticsEventName = "BLE End Trip Success"),
        /**
         * The activity-log name differs from the constant name. Changing it changes the entry that
         * the activity log receives.
         */
        BLE_FAILURE(fullstoryEventName = "BLE Fail", activityLogName = "USER_LOCK_UNLOCK_FAIL"),
        BLE_HONK_FAILED(localyticsEventName = "BLE Honk Failed"),
        BLE_HONK_SUCCESS(localyticsEventName = "BLE Honk Success"),
        BLE_LOCK_FAILED(localyticsEventName = "BLE Lock Failed"),
        BLE_LOCK_SUCCESS(localyticsEventName = "BLE Lock Success"),
        /**
         * Named only for Firebase, so the Localytics, Optimizely and FullStory name fields stay
         * null.
         */
        BLE_NON_FATAL_ERROR(firebaseEventName = "ble_connection_error"),
        BLE_OPT_OUT(localyticsEventName = "BLE Opt Out"),
        BLE_STATUS_FAILED(localyticsEventName = "BLE Status Failed"),
        BLE_STATUS_SUCCESS(localyticsEventName = "BLE Status Success"),
        BLE_SYNC_RESULT(localyticsEventName = "BLE Sync Result"),
        BLE_UNLOCK_FAILED(localyticsEventName = "BLE Unlock Failed"),
        BLE_UNLOCK_SUCCESS(localyticsEventName = "BLE Unlock Success"),
        BOOKING_CONFLICT(localyticsEventName = "Booking Conflict"),
        BRAIN_ALREADY_CONNECTED(localyticsEventName = "Brain Already Connected"),
        BRAIN_DISCOVERED(localyticsEventName = "Brain Discovered"),
        BRAIN_CONNECTED(localyticsEventName = "Brain Connected"),
        BRAIN_CONNECTION_FAILED(localyticsEventName = "Brain Connection Failed"),
        BRAIN_CONNECTION_RETRY(localyticsEventName = "Brain Connection Retry"),
        BRAIN_SCAN_LIMIT_REACHED(localyticsEventName = "Brain Scan Limit Reached"),
        CALL_DRANOZA_ACTION(localyticsEventName = "Call Dranoza"),
        CAMERA_VIEWED(localyticsEventName = "Camera Viewed"),
        CANNOT_UNLOCK_CAR_ALERT_DISPLAYED(localyticsEventName = "Cannot Unlock Car Alert Displayed"),
        CANT_FIND_CAR_BUTTON_TAPPED(localyticsEventName = "Cant Find Car Button Tapped"),
        CANCEL_BUTTON_TAPPED(localyticsEventName = "Cancel Button Tapped"),
        CAR_INSPECTION_HUB_VIEWED(localyticsEventName = "Car Inspection Hub Viewed"),
        CARD_SWIPED(localyticsEventName = "Card Swiped"),
        CAR_FEATURES_SCREEN_VIEWED(localyticsEventName = "Car Features Screen Viewed"),
        CAROUSEL_SCREEN_VIEWED(localyticsEventName = "Carousel Screen Viewed"),
        CATEGORIES_VIEWED(localyticsEventName = "Categories Viewed"),
        CELLULAR_END_TRIP_FAILED(localyticsEventName = "Cellular End Trip Failed"),
        CELLULAR_END_TRIP_SUCCESS(localyticsEventName = "Cellular End Trip Success"),
        CELLULAR_HONK_FAILED(localyticsEventName = "Cellular Honk Failed"),
        CELLULAR_HONK_SUCCESS(localyticsEventName = "Cellular Honk Success"),
        CELLULAR_LOCK_FAILED(localyticsEventName = "Cellular Lock Failed"),
        CELLULAR_LOCK_SUCCESS(localyticsEventName = "Cellular Lock Success"),
        CELLULAR_UNLOCK_FAILED(localyticsEventName = "Cellular Unlock Failed"),
        CELLULAR_UNLOCK_SUCCESS(localyticsEventName = "Cellular Unlock Success"),
        CHANGE_CAR_TAPPED(localyticsEventName = "Change Car Tapped"),
        CHANGE_CAR_SERVICE_FAILURE_TAPPED(localyticsEventName = "Change Car - Service Failure"),
        CHANGE_DEFAULT(localyticsEventName = "Change Default"),
        CHECK_IN_COMPLETED(localyticsEventName = "Check In Completed"),
        CHECK_IN_HUB_FIRST_EXIT(localyticsEventName = "Check-in Hub First Exit"),
        CHECK_IN_SCREEN_VIEWED(localyticsEventName = "Check-In Screen Viewed"),
        CHECKLIST_VIEWED(localyticsEventName = "Checklist Viewed"),
        COST_ESTIMATE_VIEWED(localyticsEventName = "Cost Estimate Viewed"),
        COUPON_APPLIED(localyticsEventName = "Coupon Applied"),
        DEVICE_AUTHENTICATION_SKIPPED(localyticsEventName = "Device Authentication Skipped"),
        DIRTY_CAR_CONTACT_SUPPORT(localyticsEventName = "Dirty Car Contact Support"),
        DISMISSED_RATE_YOUR_TRIP_SCREEN(localyticsEventName = "Dismissed Rate Your Trip Screen"),
        DRIVE_SCREEN_ENTERED(localyticsEventName = "Drive Screen Entered"),
        SEARCH_SCREEN_ENTERED(localyticsEventName = "Search Screen Entered"),
        DRIVER_STATUS_ALERT_DISMISSED(localyticsEventName = "Driver Status Alert"),
        DRIVING_CREDIT_VIEWED(localyticsEventName = "Driving Credit Viewed"),
        EDIT_INSPECTION_TAPPED(localyticsEventName = "Edit Inspection Tapped"),
        END_ACTION(localyticsEventName = "End"),
        END2_ACTION(localyticsEventName = "End2"),
        END_CHECKLIST_VIEWED(localyticsEventName = "End CheckList Viewed"),
        END_REPORT_SUBMITTED(localyticsEventName = "End Report Submitted"),
        /**
         * Named only for Firebase, so this constant has no Localytics name, unlike the END_ACTION
         * constants above.
         */
        END_TRIP(firebaseEventName = "end_trip_lock"),
        EXIT_INSPECTION_SHEET_DISMISSED(localyticsEventName = "Exit Inspection Sheet dismissed"),
        EXTEND_ATTEMPTED(localyticsEventName = "Extend Attempted"),
        EXTENSION_UNAVAILABLE_SCREEN_VIEWED(localyticsEventName = "Extension Unavailable Screen Viewed"),
        EXTERIOR_PHOTO_SELECTED(localyticsEventName = "Exterior Photo Selected"),
        EXTERIOR_PHOTOS_SUBMITTED(localyticsEventName = "Exterior Photos Submitted"),
        FAQ_ACTION(localyticsEventName = "FAQ"),
        FAST_EXTEND_SCREEN_VIEWED(localyticsEventName = "Extend Sheet Viewed"),
        /**
         * Has the same Localytics name, "Unlock2", as UNLOCK2_ACTION. By event name alone, that
         * destination cannot tell the two apart.
         */
        FIRST_UNLOCK2_ACTION(localyticsEventName = "Unlock2"),
        FINISH_INSPECTION_TAPPED(localyticsEventName = "Finish Inspection Tapped"),
        FLEX_BUYS_HOLD_ON_SAME_VEHICLE_AFTER_SEARCH(localyticsEventName = "Flex Member Buys Additional Hold Time On Same Vehicle After Search"),
        FLEX_BUYS_HOLD_TIME_AFTER_HOLD_EXPIRES(localyticsEventName = "Flex Member Buys Additional Hold Time After Hold Time Expires"),
        FLEX_CANCELLED_RESERVATION_AFTER_BUYING_HOLD(localyticsEventName = "Flex Member Canceled Reservation After Buying Hold Time Extension"),
        FLEX_DROP_OFF_INVALID_LOCATION_ENTERED(localyticsEventName = "Invalid Drop Off Location Entered"),
        FLEX_DROP_OFF_LOCATION_ENTERED(localyticsEventName = "Drop Off Location Entered"),
        FLEX_DROP_OFF_LOCATION_SET(localyticsEventName = "Flex Destination Set"),
        FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_BOOKING(localyticsEventName = "Flex Booked After Receiving Low Charge Level Warning"),
        FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_CANCELLATION(localyticsEventName = "Flex Not Booked After Receiving Low Charge Level Warning"),
        /**
         * Shares both its Localytics and Optimizely names with TAPPED_PARKING_RULES_LINK, so
         * either constant produces the same events there.
         */
        FLEX_PARKING_RULES_ACTION(localyticsEventName = "Tap Parking Rules", optimizelyEventName = "tap_parking_rules"),
        FLEX_PURCHASED_HOLD_TIME_EXTENSION(localyticsEventName = "Flex Member Purchased Hold Time Extension"),
        /**
         * Sends three names. Its Firebase name "listing_detail" matches LISTING_DETAIL, and its
         * Optimizely name matches REVIEW_RESERVATION_VIEWED.
         */
        FLEX_VEHICLE_DETAILS_REVIEWED(localyticsEventName = "Vehicle Details Reviewed", optimizelyEventName = "review_reservation_1", firebaseEventName = "listing_detail"),
        FUEL_BANNER_DISMISSED(localyticsEventName = "Fuel Included Banner Dismissed"),
        FUEL_BANNER_SHOWN(localyticsEventName = "Fuel Included Banner Shown"),
        FUEL_INCLUDED_SHEET_SHOWN(localyticsEventName = "Fuel Included Details Shown"),
        GALLERY_VIEWED(localyticsEventName = "Gallery Viewed"),
        HELP_AND_REPORT(localyticsEventName = "Help (Help and Report)"),
        HELP_TRIP_DETAIL_ACTION(localyticsEventName = "Help (Trip Details)"),
        HOLD_AGAIN_RESULT(localyticsEventName = "Flex Hold Again Result"),
        HONK_ACTION(localyticsEventName = "Honk"),
        IM_AT_THE_CAR_TAPPED(localyticsEventName = "Im At The Car Tapped"),
        INITIAL_CELLULAR_UNLOCK_ALLOWED(localyticsEventName = "Initial Cellular Unlock Allowed"),
        INTERACTED_WITH_RATING_PROMPT(localyticsEventName = "Interacted With Rating Prompt"),
        INTERUPTED_SEARCH(localyticsEventName = "Interupted Search by Tapping Search Bar"),
        IS_CAR_CLEAN_EXITED(localyticsEventName = "Is Car Clean Exited"),
        IS_CAR_DAMAGE_EXITED(localyticsEventName = "Is Car Damaged Exited"),
        JOIN_BUTTON_ACTION(localyticsEventName = "Join"),
        /**
         * Named only for Firebase, with the same Firebase name as FLEX_VEHICLE_DETAILS_REVIEWED.
         */
        LISTING_DETAIL(firebaseEventName = "listing_detail"),
        LOCATION_DETAILS_HONK(localyticsEventName = "Vehicle Location Details Screen Honk"),
        LOCATION_DETAILS_REVIEWED(localyticsEventName = "Locations Details Viewed", optimizelyEventName = "location_details_reviewed"),
        LOCATION_PERMISSION_REQUESTED(localyticsEventName = "Location Permission Requested"),
        LOCATION_RATIONALE_SHOWN(localyticsEventName = "Location Rationale Shown"),
        LOCK_ACTION(localyticsEventName = "Lock"),
        LOCK2_ACTION(localyticsEventName = "Lock2"),
        LOGIN_DIFFERENT_USER(localyticsEventName = "Different Member Logged In"),
        MAP_SERVICE_DROPDOWN_SELECTED(localyticsEventName = "Map Service Dropdown Selected"),
        MISSING_PHOTOS_SHEET_DISMISSED(localyticsEventName = "Missing Photos Sheet Dismissed"),
        MISSING_APP_BLE_TOKEN(localyticsEventName = "Missing App Ble Token"),
        NO_BLE_DATA(localyticsEventName = "Trip Does Not Have BLE data"),
        NO_PHOTOS_TAKEN_SHEET_VIEWED(localyticsEventName = "No Photos Taken Sheet Viewed"),
        NPS_DETRACTOR_FORM_SHOWN(localyticsEventName = "NPS Detractor Form Shown"),
        PAUSE_MEMBERSHIP_ACTION(localyticsEventName = "Pause Membership Banner Shown"),
        PAUSE_MEMBERSHIP_NOTIFIED(localyticsEventName = "Pause Membership Notified"),
        PERMISSIONS_TROUBLESHOOT_TAPPED(localyticsEventName = "Troubleshoot Link Tapped"),
        POSTAL_CODE_ACTION(fullstoryEventName = "Postal code"),
        /**
         * The unnamed argument binds to localyticsEventName. The same holds for the two constants
         * that follow.
         */
        PRE_BOOKING_CREATED("Pre Booking Created"),
        PRE_BOOKING_DELETED("Pre Booking Deleted"),
        PRE_BOOKING_PROMOTED("Pre Booking Promoted"),
        PROFILE_UPDATE_EMAIL_START(localyticsEventName = "Update Email Started"),
        PROFILE_UPDATE_EMAIL_RESEND_CONFIRMATION(localyticsEventName = "Update Email Resend Confirmation Code"),
        PROFILE_UPDATE_EMAIL_RESEND_VERIFICATION(localyticsEventName = "Update Email Resend Verification Code"),
        PROFILE_UPDATE_EMAIL_VERIFY(localyticsEventName = "Update Email Verified"),
        PROFILE_UPDATE_EMAIL_CONFIRM(localyticsEventName = "Update Email Confirmed"),
        PROFILE_UPDATE_LICENSE(localyticsEventName = "Update License Attempt"),
        PROFILE_UPDATE_NAME(localyticsEventName = "Update Username Attempt"),
        PROFILE_UPDATE_PASSWORD(localyticsEventName = "Password Change Attempt"),
        PROFILE_UPDATE_PHONE_START(localyticsEventName = "Update Phone Started"),
        PROFILE_UPDATE_PHONE_RESEND_CONFIRMATION(localyticsEventName = "Update Phone Resend Confirmation Code"),
        PROFILE_UPDATE_PHONE_RESEND_VERIFICATION(localyticsEventName = "Update Phone Resend Verification Code"),
        PROFILE_UPDATE_PHONE_VERIFY(localyticsEventName = "Update Phone Verified"),
        PROFILE_UPDATE_PHONE_CONFIRM(localyticsEventName = "Update Phone Confirmed"),
        PROMO_CODE_ENTERED(localyticsEventName = "Promo Code Entered"),
        PROMO_REMOVED(localyticsEventName = "Promo Removed"),
        PTDP_DISPLAYED(localyticsEventName = "PTDP Displayed"),
        PTDP_PURCHASED(localyticsEventName = "PTDP Purchased"),
        PUSH_LANDING_PAGE_OPT_IN(localyticsEventName = "Push Landing Page Opt In"),
        PUSH_LANDING_PAGE_OPT_OUT(localyticsEventName = "Push Landing Page Opt Out"),
        PUSH_LANDING_PAGE_VIEWED(localyticsEventName = "Push Landing Page Viewed"),
        REDEEM_PROMO_VIEWED(localyticsEventName = "Redeem Promo Viewed"),
        REPORT_DAMAGE_SUBMISSION(localyticsEventName = "Submitted Damaged Car Report"),
        REMOVE_PAYMENT_METHOD(localyticsEventName = "Remove Payment Method"),
        REPORT_DIRTY_SUBMISSION(localyticsEventName = "Submitted Dirty Car Report"),
        RESEND_DEVICE_AUTHENTICATION_CODE(localyticsEventName = "Resend Device Authentication Code"),
        /**
         * Named for both Firebase and Localytics, with a different name in each.
         */
        RESERVATION_CANCEL(firebaseEventName = "trip_cancelled", localyticsEventName = "Reservation Cancellation"),
        /**
         * Named for three destinations at once, with a different name in each of Localytics,
         * Optimizely and Firebase.
         */
        RESERVATION_CREATED(localyticsEventName = "Reserved", optimizelyEventName = "made_reservation", firebaseEventName = "purchase"),
        RESERVATION_EDIT(localyticsEventName = "Reservation Edited"),
        RESERVATION_FAILURE(localyticsEventName = "Reserve Failure"),
        RESET_PASSWORD_TAPPED(localyticsEventName = "Reset Password Tapped"),
        REVIEW(firebaseEventName = "review"),
        REVIEW_AND_PAY_VIEWED(localyticsEventName = "Review And Pay Viewed", optimizelyEventName = "review_pay_2"),
        REVIEW_RESERVATION_VIEWED(localyticsEventName = "Review Reservation Viewed", optimizelyEventName = "review_reservation_1"),
        REWARDS_INTRO_VIEWED(localyticsEventName = "Rewards Intro Displayed"),
        REWARDS_HOME_VIEWED(localyticsEventName = "Rewards Home Viewed"),
        REWARDS_HISTORY_VIEWED(localyticsEventName = "Rewards History Viewed"),
        REWARDS_HISTORY_DETAIL_VIEWED(localyticsEventName = "Rewards History Detail Viewed"),
        REWARD_REDEEMED(localyticsEventName = "Reward Redeemed"),
        ROUND_TRIP_END_FAILURE_ALERT(localyticsEventName = "Unable to End Round Trip Alert"),
        ROUND_TRIP_END_SUCCESSFUL(localyticsEventName = "Round Trip End Successful"),
        RT_CONFIRM_RESERVE_ACTION(localyticsEventName = "android_tap_confirm-rt_button"),
        SEARCH(firebaseEventName = "search"),
        SEARCHED_DRANOZA_ACTION(localyticsEventName = "Searched", optimizelyEventName = "searched"),
        SEARCH_SCREEN_LOCATION(localyticsEventName = "Try to search with denied permissions"),
        SELECTED_INSURANCE(localyticsEventName = "Selected Insurance"),
        SELECTED_OPTION_IN_EXTENSION_UNAVAILABLE_SCREEN(localyticsEventName = "Selected Option In Extension Unavailable Screen"),
        SELECTED_OPTION_IN_FAST_EXTEND_SCREEN(localyticsEventName = "Selected Option In Fast Extend Screen"),
        SELECT_ALI(localyticsEventName = "select_ali"),
        SELECT_ALI_LEARN_MORE(localyticsEventName = "select_ali_learn_more"),
        SELECT_PTDP(localyticsEventName = "select_ptdp"),
        SELECT_PTDP_LEARN_MORE(localyticsEventName = "select_ptdp_learn_more"),
        SELECT_PTDP_LEARN_MORE_LINK(localyticsEventName = "ptdp_learn_more"),
        SEND_TO_MAPS(localyticsEventName = "Send to Maps"),
        SIGN_IN_FAILED(localyticsEventName = "Sign In Failed"),
        SIGN_OUT_ACTION(localyticsEventName = "Member Logged Out"),
        SKIP_END_INSPECTION_SHEET_VIEWED(localyticsEventName = "Skip End Inspection Sheet Viewed"),
        START_INSPECTION_SHEET_DISMISSED(localyticsEventName = "Start Inspection Sheet Dismissed"),
        START_INSPECTION_TAPPED(localyticsEventName = "Start Inspection Tapped"),
        SUBMIT_DEVICE_AUTHENTICATION_CODE(localyticsEventName = "Submitted Device Authentication Code"),
        SUBMIT_FUEL_CARD_REPORT(localyticsEventName = "Submitted Fuel Card Report"),
        SUBMIT_LOW_FUEL_REPORT(localyticsEventName = "Submitted Low Fuel Report"),
        SUBMIT_NPS_RATING(localyticsEventName = "Submitted NPS Rating"),
        SUBMITTED_INSPECTION(localyticsEventName = "Submitted Inspection"),
        /**
         * Named for Firebase and Localytics, with a different name in each.
         */
        SUCCESSFUL_LOGIN(firebaseEventName = "log_in", localyticsEventName = "Member Logged In"),
        SUCCESSFUL_REDEEM_PROMO(localyticsEventName = "Successfully Redeemed Promo"),
        SUPPORT_WITH_CHAT(localyticsEventName = "Support With Chat"),
        SUPPORTED_VERSION_CHECK(localyticsEventName = "Supported Version Checked"),
        /**
         * This constant and the two below share the Localytics name "Swiped Availability". The
         * event name does not distinguish them in that destination.
         */
        SWIPED_AVAILABILITY(localyticsEventName = "Swiped Availability"),
        SWIPED_AVAILABILITY_EDIT(localyticsEventName = "Swiped Availability"),
        SWIPED_AVAILABILITY_REVIEW_AND_RESERVE(localyticsEventName = "Swiped Availability"),
        SWITCH_ACCOUNT_ACTION(localyticsEventName = "Switch Account"),
        SYNC_PACKET_ERROR(localyticsEventName = "Sync Packet Error"),
        SYNC_PACKET_MISMATCH(localyticsEventName = "Sync Packet Mismatch"),
        SYNC_PACKET_IMEI_MISMATCH(localyticsEventName = "Sync Packet IMEI Mismatch"),
        TAPPED_BACK_FROM_REVIEW_AND_PAY(localyticsEventName = "Tapped Back From Review And Pay"),
        /**
         * Shares the Optimizely name "back_to_results" with the next constant, while their
         * Localytics names differ.
         */
        TAPPED_BACK_FROM_REVIEW_AND_RESERVE(localyticsEventName = "Tapped Back From Review Reserve", optimizelyEventName = "back_to_results"),
        TAPPED_BACK_FROM_REVIEW_RESERVATION(localyticsEventName = "Tapped Back From Review Reservation", optimizelyEventName = "back_to_results"),
        TAPPED_CHECK_IN_HELP(localyticsEventName = "Tapped Check-In Help"),
        TAPPED_CONFIRMED_BOOKING_BUTTON(localyticsEventName = "Tapped Confirmed Booking Button"),
        TAPPED_DIRTY_CAR_OPTION(localyticsEventName = "Tapped Dirty Car Report Option"),
        TAPPED_END_TRIP_BUTTON(localyticsEventName = "Tapped End Trip Button"),
        TAPPED_FOR_MAP(localyticsEventName = "Tapped For Map"),
        TAPPED_HELP_WITH_ELECTRIC_CARS(localyticsEventName = "Tapped Help With Electric Cars"),
        TAPPED_INSPECT_CAR(localyticsEventName = "Tapped Inspect Car"),
        TAPPED_LOCK_AND_END_TRIP_BUTTON(localyticsEventName = "Tapped Lock And End Trip Button"),
        TAPPED_MAP_PINS(localyticsEventName = "Map Pin Tapped Vehicle Card Focused"),
        TAPPED_MAP_SEARCH_BAR(localyticsEventName = "Tapped Map Search Bar"),
        TAPPED_PARKING_RULES_LINK(localyticsEventName = "Tap Parking Rules", optimizelyEventName = "tap_parking_rules"),
        TAPPED_PHOTO(localyticsEventName = "Tapped Photo"),
        TAPPED_PRIVACY_AND_LEGAL(localyticsEventName = "Tapped Privacy and Legal"),
        TAPPED_RATING(localyticsEventName = "Tapped Rating"),
        TAPPED_RATING_EXTERIOR(localyticsEventName = "Tapped Exterior Rating"),
        TAPPED_REFUEL_AND_EARN(localyticsEventName = "Tapped Refuel and Earn"),
        TAPPED_TEST_SEARCH_MODAL(localyticsEventName = "Tapped Test Search Modal"),
        TAPPED_UP_IN_SEARCH_INPUTS(localyticsEventName = "Tapped Up in Search Inputs"),
        TIMELINESS_RATING_BANNER_VIEWED(localyticsEventName = "Timeliness Rating Banner Viewed"),
        TIMELINESS_RATING_INFO_BUTTON_CLICKED(localyticsEventName = "Timeliness Rating Info Button Clicked"),
        TIMELINESS_RATING_SCREEN_VIEWED(localyticsEventName = "Timeliness Rating Screen Viewed"),
        /**
         * Named only for FullStory.
         */
        TOAST_SHOWN(fullstoryEventName = "Toast Shown"),
        TOGGLED_SEARCH_VIEW(localyticsEventName = "Toggled Results View", optimizelyEventName = "toggled_results_view"),
        TOTAL_PRICE_MODIFIER_INFO(localyticsEventName = "Total Price Modifier Line Item Viewed"),
        TOTAL_PRICE_MODIFIER_BOTTOM_SHEET(localyticsEventName = "Total Price Modifier Details Sheet Viewed"),
        TRIP_DETAILS_VIEWED(localyticsEventName = "Trip Details Viewed"),
        TRIP_END_SUCCESSFUL(localyticsEventName = "Trip End Successful"),
        TROUBLESHOOTING_SHOWN(localyticsEventName = "Troubleshooting Shown"),
        TURN_ON_BLUETOOTH_CLOSED(localyticsEventName = "Turn on Bluetooth Closed"),
        TURN_ON_BLUETOOTH_SHOWN(localyticsEventName = "Turn on Bluetooth Shown"),
        UNLOCK_ACTION(localyticsEventName = "Unlock"),
        /**
         * Same Localytics name as FIRST_UNLOCK2_ACTION.
         */
        UNLOCK2_ACTION(localyticsEventName = "Unlock2"),
        /**
         * Named only for Firebase.
         */
        FIRST_UNLOCK_SUCCESS(firebaseEventName = "trip_unlock"),
        UNUSABLE_DRIVER(localyticsEventName = "Unusable driver response"),
        UPDATE_DIALOG_BUTTON_CLICKED(localyticsEventName = "Update Dialog Button Clicked"),
        UPDATE_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED(localyticsEventName = "Update Payment Method Dialog Button Clicked"),
        UPDATE_PAYMENT_METHOD_ROW_CLICKED(localyticsEventName = "Update Payment Method Row Clicked"),
        UPDATED_PUSH_NOTIFICATION_SETTINGS(localyticsEventName = "Updated Push Notification Settings"),
        UPDATE_VERSION_CHECK(localyticsEventName = "Version Update Checked"),
        UPDATE_VERSION_DIALOG_SHOWN(localyticsEventName = "Update Version Dialog Shown"),
        USER_LOGGED_OUT(localyticsEventName = "User Logged Out"),
        USER_UPDATED_END_DATE(localyticsEventName = "User updated End Date "),
        USER_UPDATED_END_DATE_TIME(localyticsEventName = "User Updated End Date Time"),
        USER_UPDATED_END_TIME(localyticsEventName = "User updated End Time"),
        USER_UPDATED_START_DATE(localyticsEventName = "User updated Start Date "),
        USER_UPDATED_START_DATE_TIME(localyticsEventName = "User Updated Start Date Time"),
        USER_UPDATED_START_TIME(localyticsEventName = "User updated Start Time"),
        /**
         * Named only for Optimizely. Its name "review_pay_2" is the same as the Optimizely name of
         * REVIEW_AND_PAY_VIEWED.
         */
        VEHICLE_DETAILS_REVIEWED_2(optimizelyEventName = "review_pay_2"),
        VIEWED_ACCOUNT(localyticsEventName = "Account Viewed"),
        VIEWED_ACCOUNT_SCREEN(localyticsEventName = "Account Screen Viewed"),
        VIEWED_AUTHENTICATION_SCREEN(localyticsEventName = "Viewed Device Authentication Screen"),
        VIEWED_AVOID_PARKING_FINES_DIALOG(localyticsEventName = "Viewed Avoid Parking Fines Dialog"),
        VIEWED_DRIVE_SCREEN(localyticsEventName = "Drive Screen Viewed"),
        VIEWED_FLEX_COST_ESTIMATE_SCREEN(localyticsEventName = "Viewed Flex Trip Cost Estimate Screen"),
        VIEWED_GRANT_PUSH_NOTIFICATION(localyticsEventName = "Viewed Grant Push Notifications"),
        VIEWED_LOCATION_SCREEN(localyticsEventName = "Viewed Location Screen"),
        VIEWED_PUSH_NOTIFICATION_SETTINGS(localyticsEventName = "Viewed Push Notifications"),
        VIEWED_RATE_YOUR_TRIP_SCREEN(localyticsEventName = "Viewed Rate Your Trip Screen"),
        VIEWED_RATING_PROMPT(localyticsEventName = "Viewed Rating Prompt"),
        VIEWED_REPORT_FUEL_CARD_SCREEN(localyticsEventName = "Viewed Fuel Card Screen"),
        VIEWED_REPORT_LOW_FUEL_SCREEN(localyticsEventName = "Viewed Low Fuel Screen"),
        VIEWED_VEHICLE_FILTER_SCREEN(localyticsEventName = "Viewed Vehicle Filter screen"),
        VIEW_CONTRACT_ACTION(localyticsEventName = "Member Contract Viewed"),
        VIEW_EXTERNAL_CANCELLATION_POLICY(localyticsEventName = "View External Cancellation Policy"),
        VIEW_PRIVACY_POLICY_ACTION(localyticsEventName = "Privacy Notice Viewed"),
        VIEW_WALLET_SCREEN(localyticsEventName = "View Wallet Screen"),
        VIEW_FULL_AVAILABILITY_CLICKED(localyticsEventName = "View Full Availability Clicked"),
        CANCEL_HOLD_ACTION(localyticsEventName = "Cancel Hold"),
        COMMUNITY_GUIDELINES_ACCEPTED(localyticsEventName = "Community Guidelines Accepted"),
        COMMUNITY_GUIDELINES_VIEWED(localyticsEventName = "Community Guidelines Viewed"),
        CONFIRM_END_ACTION(localyticsEventName = "Confirm End"),
        DELINQUENT_WAIT_MESSAGE(localyticsEventName = "Delinquent Wait Message"),
        DRIVE_ACTION(localyticsEventName = "Drive"),
        DROP_OFF_ACTION(localyticsEventName = "Drop Off"),
        END_TRIP_SCREEN_VIEWED(localyticsEventName = "End Trip Screen Viewed"),
        EV_CHARGING_TAPPED(localyticsEventName = "Ev Charging Tapped"),
        FLEX_CONFIRM_RESERVE_ACTION(localyticsEventName = "Flex Confirm Reserve"),
        FLEX_PTDP_PURCHASED(localyticsEventName = "Flex Ptdp Purchased"),
        LICENSE_ENTERED_FROM_ACCOUNT(localyticsEventName = "License Entered From Account"),
        LOCATION_TIMEDOUT(localyticsEventName = "Location Timedout"),
        PAYMENT_EXPIRED_WAIT_MESSAGE(localyticsEventName = "Payment Expired Wait Message"),
        PICK_UP_ACTION(localyticsEventName = "Pick Up"),
        PREDICTED_LATE_ALERT_DISPLAYED(localyticsEventName = "Predicted Late Alert Displayed"),
        PRE_DRIVE_CHECKLIST_SELECTED(localyticsEventName = "Pre Drive Checklist Selected"),
        RATE_ACTION(localyticsEventName = "Rate"),
        SEARCH_FILTER_METRICS(localyticsEventName = "Search Filter Metrics"),
        SELECT_DAMAGE_PROTECTION(localyticsEventName = "Select Damage Protection"),
        SELECT_DAMAGE_PROTECTION_LEARN_MORE(localyticsEventName = "Select Damage Protection Learn More"),
        SERVICE_FILTER_DRANOZA_ACTION(localyticsEventName = "Service Filter Dranoza"),
        SERVICE_FILTER_FLEX_ACTION(localyticsEventName = "Service Filter Flex"),
        SOFT_UPDATE_DIALOG_BUTTON_CLICKED(localyticsEventName = "Soft Update Dialog Button Clicked"),
        SOFT_UPDATE_VERSION_CHECK(localyticsEventName = "Soft Update Version Check"),
        SUBMIT_TRIP_RATING(localyticsEventName = "Submit Trip Rating"),
        TAPPED_DAMAGE_PROTECTION_HELP(localyticsEventName = "Tapped Damage Protection Help"),
        UPDATE_CREDIT_CARD_ACTION(localyticsEventName = "Update Credit Card"),
        URGENCY_MESSAGE_DISPLAYED(localyticsEventName = "Urgency Message Displayed"),
        /**
         * Same Localytics name as FLEX_VEHICLE_DETAILS_REVIEWED, but with no Optimizely or
         * Firebase names.
         */
        VEHICLE_DETAILS_REVIEWED(localyticsEventName = "Vehicle Details Reviewed"),
        VIEWED_DAMAGE_PROTECTION_SCREEN(localyticsEventName = "Viewed Damage Protection Screen"),
        VIEWED_IMPACTED_TRIP_CANCEL_SCREEN(localyticsEventName = "Viewed Impacted Trip Cancel Screen"),
        VIEWED_LATE_ABUTTING_BANNER(localyticsEventName = "Viewed Late Abutting Banner"),
        VIEWED_UPDATE_CREDIT_CARD_SCREEN(localyticsEventName = "Viewed Update Credit Card Screen"),
        WAIVER_PURCHASED(localyticsEventName = "Waiver Purchased"),
        WAIVER_PURCHASED_PTDP(localyticsEventName = "Waiver Purchased Ptdp"),
        /**
         * Vehicle actions over Bluetooth or the cellular link, and bad driver statuses from the API,
         * go to New Relic only (see eventMap).
         */
        BLE_END_EVENT(newRelicEventName = "BLE End"),
        BLE_HONK_EVENT(newRelicEventName = "BLE Honk"),
        BLE_LOCK_EVENT(newRelicEventName = "BLE Lock"),
        BLE_START_EVENT(newRelicEventName = "BLE Start"),
        BLE_UNLOCK_EVENT(newRelicEventName = "BLE Unlock"),
        CELLULAR_END_EVENT(newRelicEventName = "Cellular End"),
        CELLULAR_HONK_EVENT(newRelicEventName = "Cellular Honk"),
        CELLULAR_LOCK_EVENT(newRelicEventName = "Cellular Lock"),
        CELLULAR_START_EVENT(newRelicEventName = "Cellular Start"),
        CELLULAR_UNLOCK_EVENT(newRelicEventName = "Cellular Unlock"),
        BAD_DRIVER_STATUS(newRelicEventName = "Bad Driver Status"),
        /**
         * The unnamed argument sets localyticsEventName, as it does for each WORKER_ constant
         * below.
         */
        WORKER_CREATED("Worker Created"),
        WORKER_FAILED("Worker Failed"),
        WORKER_RETRY("Worker Retry"),
        WORKER_SUCCEEDED("Worker Succeeded");
    }

    /**
     * Keys of attributes whose value is filled in where the event is built.
     */
    enum class CustomAttributeKey(val description: String) {
        /**
         * The description string is the text shown for the key.
         */
        ACTION("Action")
    }

    /**
     * A name constant kept apart from the companion object and reached as Tracker.AttributeName.
     */
    object AttributeName {
        const val EV_CHARGING_SCREEN_SHOWN = "EV Charging Screen Shown"
    }

    /**
     * The screen or flow an action was taken in, for the screens that still name it when they
     * track. It is sent with the event as the "Context" attribute.
     */
    enum class TrackingContext(val trackingName: String) {
        /**
         * trackingName is the value sent under CONTEXT_ATTRIBUTE. For example, SEARCH sends
         * "Context" -> "Search".
         */
        DRIVE("Drive"),
        EDIT_TRIP("Edit Trip"),
        FLEX_REVIEW_RESERVE("Flex Review Reserve"),
        FLEX_TRIP_DETAILS("Flex Trip Details"),
        REPORT_ACCIDENT("Report Accident"),
        REVIEW_AND_RESERVE("Review And Reserve"),
        SEARCH("Search"),
        TRIP_DETAILS("Trip Details")
    }

    /**
     * Wraps the varargs in a list and defers to the list-and-context overload, so the varargs
     * form, the list form and the map form all produce the same Context entry.
     */
    fun track(context: TrackingContext, action: TrackableAction, vararg customAttributes: EventAttribute) {
        track(context, action, listOf(*customAttributes))
    }

    /**
     * Appends the Context attribute after the caller's attributes. For example, with context
     * SEARCH and attributes [("x", 1)], the list becomes [("x", 1), ("Context", "Search")] and
     * goes to the list overload. That overload turns it into a map, where a later entry with the
     * same key overwrites an earlier one, so the context always wins.
     */
    fun track(context: TrackingContext, action: TrackableAction, customAttributes: List<EventAttribute>) {
        track(action, customAttributes + EventAttribute(CONTEXT_ATTRIBUTE, context.trackingName))
    }

    /**
     * Map plus a pair gives a new map in which the pair replaces any existing "Context" key. The
     * caller's map is not changed.
     */
    fun track(context: TrackingContext, action: TrackableAction, customAttributes: Map<String, Any?>) {
        track(action, customAttributes + (CONTEXT_ATTRIBUTE to context.trackingName))
    }

    /**
     * TrackedScreen.DEFAULT is filtered out here, so no screen view is recorded for it. Every
     * other screen goes only to the Localytics tracker.
     */
    fun trackScreenView(trackedScreen: TrackedScreen) {
        if (trackedScreen != TrackedScreen.DEFAULT) {
            localyticsTracker.trackScreenView(trackedScreen)
        }
    }

    /**
     * Same as the TrackedScreen form but takes a free-text tag, with no DEFAULT filtering.
     */
    fun trackScreenView(tag: String) {
        localyticsTracker.trackScreenView(tag)
    }

    /**
     * Every other track overload ends up here. The Localytics and Optimizely trackers receive the
     * map as given, null values included. The other three destinations receive a copy with the
     * null entries dropped. The calls run in sequence with no exception handling, so an exception
     * thrown by one destination skips the destinations after it.
     */
    fun track(action: TrackableAction, customAttributes: Map<String, Any?>) {
        localyticsTracker.track(action, customAttributes)
        optimizelyTracker.track(action, customAttributes)
        // FullStory, Firebase and the activity log take only attributes that have a value.
        val valuedAttributes: Map<String, Any> = buildMap {
            // For example, {"a" to 1, "b" to null} becomes {"a" to 1}. If every value is null, the
            // three destinations below get an empty map but are still called.
            customAttributes.forEach { (key, value) -> if (value != null) put(key, value) }
        }
        fullStoryHelper.track(action, valuedAttributes)
        firebaseHelper.track(action, valuedAttributes)
        // get() on the Lazy creates the activity log helper on the first tracked action and
        // returns the same instance afterwards.
        activityLogHelper.get().track(action, valuedAttributes)
    }

    /**
     * Converts the varargs to a list. With the named arguments, this resolves to the List overload
     * below, which then builds the map.
     */
    fun track(action: TrackableAction, vararg customAttributes: EventAttribute) {
        track(
            action = action,
            customAttributes = listOf(*customAttributes)
        )
    }

    @JvmOverloads
    fun track(
        action: TrackableAction,
        customAttributes: List<EventAttribute> = ArrayList()
    ) {
        // Turns the list into a map before fanning out. Because EventAttribute values come out as
        // non-null Any, a list-based call never carries null values into the map overload.
        track(
            action = action,
            customAttributes = customAttributes.convertAttributeListToMap()
        )
    }

    /**
     * The receiver is nullable. A null or empty list gives an empty map. Attributes are copied in
     * list order by their component1 as key and component2 as value, so a repeated key keeps its
     * last value. The result is a HashMap, so insertion order is not kept.
     */
    private fun List<EventAttribute>?.convertAttributeListToMap(): Map<String, Any> {
        val resultMap: MutableMap<String, Any> = HashMap()

        if (!this.isNullOrEmpty()) {
            for (attribute in this) {
                resultMap[attribute.component1()] = attribute.component2()
            }
        }

        return resultMap
    }

    /**
     * Passes the screen and the start flag to the FullStory helper for composable screens. The
     * start flag says whether tracking begins or ends for that screen.
     */
    fun trackFullstoryComposeView(screen: TrackedScreen, start: Boolean) {
        fullStoryHelper.composeViewTracking(screen, start)
    }

    /**
     * Pairs with trackFullstoryScreenResumed. This one stops FullStory page tracking, and the
     * resumed call starts it again for the given screen.
     */
    fun trackFullstoryScreenPaused() {
        fullStoryHelper.stopPageTracking()
    }

    fun trackFullstoryScreenResumed(trackedScreen: TrackedScreen) {
        fullStoryHelper.startPageTracking(trackedScreen)
    }

}
