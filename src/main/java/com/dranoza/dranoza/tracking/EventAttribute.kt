/*
 * Defines a serializable name/value pair for describing tracked events, and its companion holds a
 * catalogue of ready-made pairs plus string constants for names and values. The prebuilt pairs are
 * created once and shared. Callers pass them as they are, derive new ones with copy, or build
 * others from the string constants with values of their own. Equality comes from the data class,
 * so two pairs with the same name and value are interchangeable when compared or hashed, whichever
 * constant produced them.
 */
package com.dranoza.dranoza.tracking

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy all use name and value, and comparison is
 * exact: ("Success", "True") does not equal ("Success", true), and (HOLD_TIME_DURATION, 15) does
 * not equal (HOLD_TIME_DURATION, 15L). Because value is Any, Java serialization throws
 * NotSerializableException when the value object is not itself serializable; String and Int, the
 * types used here, are serializable. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and changing the properties breaks reading instances serialized earlier.
 */
data class EventAttribute(val name: String, val value: Any): Serializable {
    companion object Attribute {
        /**
         * Equal by value to CALL_DRANOZA_ACCOUNT and FAQ_ACCOUNT, since all three are ("Source",
         * "Account"). Checks with == or a Set cannot tell which of them was used.
         */
        val ACCOUNT_SOURCE = EventAttribute("Source", "Account")
        /**
         * BEFORE, DURING, AFTER and NOT_KNOWN_WHEN share the name "When", the same text as the
         * WHEN constant, so they are alternative values of one key and differ only by value in
         * equality and hashing.
         */
        val AFTER = EventAttribute("When", "After")

        /**
         * This reads AXLE_RESULT, which is declared far below. That works because a const is
         * inlined at compile time, whereas a plain val declared later would not yet be initialized
         * when this line runs.
         */
        val AXLE_RESULT_REDIRECT_FAILURE = EventAttribute(AXLE_RESULT, "Redirection Not Complete")

        /**
         * The redirect failure and both exchange outcomes are alternative values of the same
         * AXLE_RESULT key.
         */
        val AXLE_RESULT_EXCHANGE_SUCCESS = EventAttribute(AXLE_RESULT, "Exchange Token Success")
        val AXLE_RESULT_EXCHANGE_FAILURE = EventAttribute(AXLE_RESULT, "Exchange Token Failure")

        val BEFORE = EventAttribute("When", "Before")
        /**
         * Values come from the KABLE and RXBLE constants, so editing those strings changes these
         * pairs too; all three keys read here must stay const for the forward reference to
         * resolve.
         */
        val BLE_IMPLEMENTATION_KABLE = EventAttribute(BLE_IMPLEMENTATION, KABLE)
        val BLE_IMPLEMENTATION_RXBLE = EventAttribute(BLE_IMPLEMENTATION, RXBLE)
        /**
         * The value is "Edit", not the "Edit Trip" of EDIT_TRIP_SOURCE, so the two never compare
         * equal despite their similar names.
         */
        val BOOKING_CONFLICT_EDIT_TRIP = EventAttribute("Source", "Edit")

        /**
         * Like most pairs below, this uses the literal "Source" rather than the SOURCE constant;
         * the strings are identical, so pairs built either way compare equal.
         */
        val CALL_DRANOZA_ACCIDENT = EventAttribute("Source", "Accident report")
        val CALL_DRANOZA_ACCOUNT = EventAttribute("Source", "Account")
        val CALL_DRANOZA_CANT_CONNECT = EventAttribute("Source", "Can't Connect to car")
        val CALL_DRANOZA_CHECK_IN = EventAttribute("Source", "Check In")
        val CALL_DRANOZA_CAR_INSPECTION = EventAttribute("Source", "Car Inspection")
        val CALL_DRANOZA_INCORRECT_LOCATION_ERROR =
            EventAttribute("Source", "Incorrect Location Error")
        val CALL_DRANOZA_USE_ZIPCARD_ERROR = EventAttribute("Source", "Use Zipcard To End Error")
        val CALL_DRANOZA_FLOATING_ERROR = EventAttribute("Source", "Generic Floating End Error")
        /**
         * CHECK_IN_DEEPLINK and DIRTY_CAR_REPORT_FROM_DEEPLINK carry the same value "Deeplink"
         * under different names ("Trigger" vs "Entry method"), so they are not equal.
         */
        val CHECK_IN_DEEPLINK = EventAttribute("Trigger", "Deeplink")
        val CHECK_IN_APP_UNLOCK = EventAttribute("Trigger", "App Unlock")

        val DEEP_LINK_SOURCE = EventAttribute("Source", "Deep Link")

        /**
         * The name "Entry method" has a lower-case m; names are compared exactly, so "Entry
         * Method" would be a different key.
         */
        val DIRTY_CAR_REPORT_FROM_CHECKLIST =
            EventAttribute("Entry method", "Pre-Drive checklist")
        val DIRTY_CAR_REPORT_TAPPED = EventAttribute("Entry method", "Tapped Dirty Car Report")
        val DIRTY_CAR_REPORT_FROM_DEEPLINK =
            EventAttribute("Entry method", "Deeplink")
        val DIRTY_CAR_REPORT_FROM_HELP_DRIVE = EventAttribute("Entry method", "Help (Drive)")
        val DIRTY_CAR_REPORT_FROM_HELP_MY_TRIPS = EventAttribute("Entry method", "Help (My Trips)")

        /**
         * Shares the name "Status" with STATUS_SUCCESS and the STATUS constant, so these are
         * alternative values of one key.
         */
        val DRIVER_STATUS_EXPIRED_LICENSE = EventAttribute("Status", "Expired License")
        val DRIVE_SOURCE = EventAttribute("Source", "Drive")

        val DURING = EventAttribute("When", "During")
        val EDIT_TRIP_SOURCE = EventAttribute("Source", "Edit Trip")

        val END_TRIP_SOURCE = EventAttribute("Source", "End Trip Screen")

        val FAQ_ACCOUNT = EventAttribute("Source", "Account")
        val FLEX_DIALOG_SOURCE = EventAttribute("Source", "Flex Dialog")
        /**
         * These three pairs read the private LINK_TEXT constant, so outside this companion the
         * "Link Text" key is reachable only through them or the literal string.
         */
        val FLEX_DYNAMIC_ESTIMATE_LINK_TEXT = EventAttribute(LINK_TEXT, "Dynamic (Estimator)")
        val FLEX_DYNAMIC_POSITION_LINK_TEXT = EventAttribute(LINK_TEXT, "Dynamic (Current Position)")
        val FLEX_GENERIC_LINK_TEXT = EventAttribute(LINK_TEXT, "Generic")
        val FLEX_PARKING_WARNING_SOURCE = EventAttribute("Source", "Avoid Parking Fines Dialog")
        val HELP_AND_REPORT_SOURCE = EventAttribute("Source", "Help and Report")
        /**
         * Unlike every other pair here, the value is an Int, not a String, so code reading value
         * must not cast it to String; (HOLD_TIME_DURATION, "15") would be a different pair.
         */
        val FLEX_SINGLE_HOLD_TIME = EventAttribute(HOLD_TIME_DURATION, 15)
        /**
         * GO_TO_SETTINGS, PERMISSION_DENIED, PERMISSION_GRANTED and STAY_OFF_THE_GRID all use the
         * USER_ACTION key, so they are alternative values of one name.
         */
        val GO_TO_SETTINGS = EventAttribute(USER_ACTION, "Go to Settings")

        val IDENTITY_EMAIL = EventAttribute("Identity used", "Email")
        val IDENTITY_USERNAME = EventAttribute("Identity used", "Username")
        /**
         * "Yes" and "No" are strings, not Booleans, just as the PRIRIMEX_FORM_* pairs below use
         * "True" and "False".
         */
        val IMAGE_ATTACHED_NO = EventAttribute("Image attached", "No")
        val IMAGE_ATTACHED_YES = EventAttribute("Image attached", "Yes")

        val INITIAL_CELLULAR_UNLOCK = EventAttribute("Source", "Initial Cellular Unlock")
        val MY_TRIPS_SOURCE = EventAttribute("Source", "My Trips")
        val MY_TRIP_DETAILS_SOURCE = EventAttribute("Source", "My Trip Details")
        /**
         * NO_ERROR and UNKNOWN_ERROR spell the key out as "Error Key", identical to ERROR_KEY, and
         * use lower-case values, so a pair built as (ERROR_KEY, "No error") would not match
         * NO_ERROR.
         */
        val NO_ERROR = EventAttribute("Error Key", "no error")
        val NOT_KNOWN_WHEN = EventAttribute("When", "Unknown")
        val PAYMENT_METHOD_SOURCE = EventAttribute("Source", "Payment Method")
        val PERMISSION_DENIED = EventAttribute(USER_ACTION, "Denied")
        val PERMISSION_GRANTED = EventAttribute(USER_ACTION, "Approved")
        val PRIRIMEX_FORM_NOT_SHOWN = EventAttribute("Pririmex Form Shown", "False")
        val PRIRIMEX_FORM_SHOWN = EventAttribute("Pririmex Form Shown", "True")

        val REASON_SIGN_OUT = EventAttribute("Reason", "Sign Out")
        val RESERVE_SOURCE = EventAttribute("Source", "Reserve")
        /**
         * Four outcomes share the key "Result". The UPDATE_CREDIT_CARD_* pairs further down use it
         * too, and UPDATE_CREDIT_CARD_SUCCESS equals RESULT_SUCCESS.
         */
        val RESULT_CANCELED = EventAttribute("Result", "Canceled")
        val RESULT_FAILURE = EventAttribute("Result", "Failure")
        val RESULT_FINISHED = EventAttribute("Result", "Finished")
        val RESULT_SUCCESS = EventAttribute("Result", "Success")
        val REVIEW_AND_RESERVE_SOURCE = EventAttribute("Source", "Review & Reserve")
        val REVIEW_RESERVATION_SOURCE = EventAttribute("Source", "Review Reservation")
        val UPDATE_RESERVATION_SOURCE = EventAttribute("Source", "Update Reservation")
        val REVIEW_UPDATE_SOURCE = EventAttribute("Source", "Review Update Reservation")

        /**
         * Equal to TAPPED_UP_FROM_SEARCH_INPUTS, which has the same name and value, so the two
         * cannot be told apart once created.
         */
        val SEARCH_INPUTS_SOURCE = EventAttribute("Source", "Search Inputs")
        /**
         * Update, Activate and Dismiss are alternative values of the single key "Selected Option".
         */
        val SELECTED_OPTION_UPDATE = EventAttribute("Selected Option", "Update")
        val SELECTED_OPTION_ACTIVATE = EventAttribute("Selected Option", "Activate")
        val SELECTED_OPTION_DISMISS = EventAttribute("Selected Option", "Dismiss")

        val SIGN_IN_INTERNAL_ERROR = EventAttribute("Source", "Sign In Internal Error")
        val SIGN_IN_UNEXPECTED_ERROR = EventAttribute("Source", "Sign In Unexpected Error")
        /**
         * Built from the SOURCE constant; its name matches the literal "Source" used elsewhere, so
         * it groups with all the other Source pairs.
         */
        val SOURCE_AGREEMENT_AND_POLICY_DIALOG = EventAttribute(SOURCE, "MAPP")
        val SOURCE_LOGIN = EventAttribute("Source", "Login")

        val SOURCE_PERMISSIONS_PROMPT = EventAttribute(SOURCE, "Permissions Prompt")
        val SOURCE_SEARCH_SCREEN = EventAttribute("Source", "Search Screen")
        val SOURCE_SELECT_LOCATION_SCREEN = EventAttribute("Source", "Select Location Screen")
        val SOURCE_TROUBLE_CONNECTING = EventAttribute("Source", "Trouble Connecting")
        val SOURCE_UNLOCK_HELP = EventAttribute(SOURCE, "Unlock Help")
        val STATUS_SUCCESS = EventAttribute("Status", "Success")
        val STAY_OFF_THE_GRID = EventAttribute(USER_ACTION, "Stay off the grid")
        /**
         * The values are the strings "True" and "False", so EventAttribute(SUCCESS, true) does not
         * equal SUCCESS_TRUE, even though SUCCESS and "Success" are the same key.
         */
        val SUCCESS_TRUE = EventAttribute("Success", "True")
        val SUCCESS_FALSE = EventAttribute("Success", "False")
        /**
         * Has the same value "Account" as ACCOUNT_SOURCE but sits under "Trigger Screen", so it is
         * not equal to it.
         */
        val SUPPORT_WITH_CHAT_ACCOUNT = EventAttribute("Trigger Screen", "Account")
        val SUPPORT_WITH_CHAT_HELP = EventAttribute("Trigger Screen", "Help")
        val SUPPORT_WITH_CHAT_REPORT = EventAttribute("Trigger Screen", "Report")

        /**
         * Which part of the map search bar was tapped; same "Tap Zone" key the service filter
         * dropdown sends.
         */
        val TAPPED_MAP_SEARCH_BAR_LOCATION = EventAttribute("Tap Zone", "Location")
        /**
         * The value "Vehicle Filter" matches TAPPED_UP_FROM_VEHICLE_FILTER's value and the
         * VEHICLE_FILTER constant, but the name "Tap Zone" keeps this pair distinct.
         */
        val TAPPED_MAP_SEARCH_BAR_VEHICLE_FILTER = EventAttribute("Tap Zone", "Vehicle Filter")
        val TAPPED_MAP_SEARCH_BAR_TIME = EventAttribute("Tap Zone", "Time")

        /**
         * TAPPED_UPDATE_* and TAPPED_SOFT_UPDATE_* carry the same values under different names,
         * "Tapped Update" and "Tapped Soft Update"; the name is all that separates the two sets.
         */
        val TAPPED_UPDATE_CANCEL = EventAttribute("Tapped Update", "Tapped Cancel")
        val TAPPED_UPDATE_PLAY_STORE = EventAttribute("Tapped Update", "Tapped Goto Play Store")
        val TAPPED_UP_FROM_ADDRESS_SUGGESTIONS = EventAttribute("Source", "Address Suggestions")
        val TAPPED_UP_FROM_CHOOSE_LOCATION = EventAttribute("Source", "Choose Location")
        val TAPPED_UP_FROM_VEHICLE_FILTER = EventAttribute("Source", "Vehicle Filter")

        /**
         * Four alternative values of "Ticket type"; the key keeps its lower-case t, and names are
         * compared exactly.
         */
        val TICKET_TYPE_DAMAGE = EventAttribute("Ticket type", "Damage report")
        val TICKET_TYPE_DIRTY = EventAttribute("Ticket type", "Dirty car")
        val TICKET_TYPE_FUEL_CARD = EventAttribute("Ticket type", "Fuel Card")
        val TICKET_TYPE_LOW_FUEL = EventAttribute("Ticket type", "Low Fuel")
        val TRIP_DETAIL_SOURCE = EventAttribute("Source", "Trip Details")
        val UNKNOWN_ERROR = EventAttribute("Error Key", "unknown error")
        val USER_DISABLED = EventAttribute("Source", "Sign In User Disabled")

        val CALL_DRANOZA_DAMAGE_PROTECTION = EventAttribute("Source", "Damage Protection")
        /**
         * The source value is filled in by the caller with copy(value = ...).
         */
        val DRIVING_CREDIT_SOURCE = EventAttribute("Source", "Driving Credit")
        /**
         * Clean and Dirty are the two values of "Car Condition".
         */
        val PRE_DRIVE_CHECKLIST_CLEAN = EventAttribute("Car Condition", "Clean")
        val PRE_DRIVE_CHECKLIST_DIRTY = EventAttribute("Car Condition", "Dirty")
        val TAPPED_SOFT_UPDATE_CANCEL = EventAttribute("Tapped Soft Update", "Tapped Cancel")
        val TAPPED_SOFT_UPDATE_PAY_STORE = EventAttribute("Tapped Soft Update", "Tapped Goto Play Store")
        val TAPPED_UP_FROM_SEARCH_INPUTS = EventAttribute("Source", "Search Inputs")
        val UPDATE_CREDIT_CARD_AUTHORIZATION_FAIL = EventAttribute("Result", "Authorization Failed")
        val UPDATE_CREDIT_CARD_SUCCESS = EventAttribute("Result", "Success")
        val UPDATE_CREDIT_CARD_UPDATE_FAIL = EventAttribute("Result", "Update Failed")
        val WALLET_SOURCE = EventAttribute("Source", "Wallet")
        val PAYMENT_SELECTION = EventAttribute("Source", "Payment selection")


        //Custom Attributes
        private const val LINK_TEXT = "Link Text"
        const val ONLINE = "Online"
        const val MINUTES_IN_ADVANCE = "Mins In Advance"
        const val DAYS_IN_ADVANCE = "Days in Advance"
        const val TOTAL_PRICE_MODIFIER_ID = "Total Price Modifier ID"
        const val PTDP = "PTDP"
        const val ESTIMATED_COST = "Estimated Cost"
        const val ESTIMATE_ID = "Estimate ID"
        const val DETAIL = "Detail"
        const val INSURANCE_TYPE = "Insurance Type"
        const val COUPON_APPLIED = "Coupon Applied"
        const val PROMO_CODE = "Promo Code"
        const val ERROR = "Error"
        const val DURATION = "Duration"
        const val LOCATION = "Location"
        const val AUTOSENT = "Autosent"
        const val ERROR_KEY = "Error Key"
        const val TAKE_PHOTOS = "Take Photos"
        const val PHOTO_TAKEN = "Photo taken"
        const val FOR = "For"
        const val PHOTO_SUBMITTED = "Photos Submitted"
        const val KEEP_GOING = "Keep Going"
        const val ARTICLE_TITLE = "Article Title"
        const val ARTICLE_ID = "Article Id"
        const val LEFT_OFF = "Left off"
        const val TIME_SPENT = "Time Spent"
        const val SAVE_AND_EXIT = "Save and Exit"
        const val REASON = "Reason"
        const val INCOMPLETE = "Incomplete"
        const val MESSAGE = "Message"
        const val MS_CALLED = "MS Called"
        const val WHEN = "When"
        /**
         * The string behind a constant can differ widely from its name, as SEARCH_NEARBY is
         * "Nearby Now By Closing Sheet", so trace event keys by their text, not by constant name.
         */
        const val SEARCH_RECENT = "Recent"
        const val SEARCH_FAVORITE = "Favorite"
        const val SEARCH_NEARBY = "Nearby Now By Closing Sheet"
        const val USING_FALLBACK = "Using Fallback"
        const val FROM_BOTTOM_SHEET = "From Bottom Sheet"
        const val RESUME_REQUESTED = "Resume Requested"
        const val STILL_WAITING = "Still Waiting"
        const val MANUALLY_REMOVED = "Manually Removed"
        /**
         * KABLE and RXBLE feed BLE_IMPLEMENTATION_KABLE and BLE_IMPLEMENTATION_RXBLE, which are
         * initialized before this point, so both must stay const.
         */
        const val KABLE = "Kable"
        const val RXBLE = "RxBle"
        const val LOCATION_IN_COMMS = "Location In Comms"
        const val BLUETOOTH_PERMISSION = "Bluetooth Permission"
        const val BLUETOOTH_SERVICES = "Bluetooth Services"
        const val LOCATION_SERVICES = "Location Services"
        const val LOCATION_PERMISSION = "Location Permission"
        const val BLUETOOTH_BANNER_SHOWN = "Bluetooth Banner Shown"
        const val BLUETOOTH_OFF = "Bluetooth Off"
        const val BANNER = "Banner"
        const val PRE_TRIP = "Pre-trip"
        const val POST_TRIP = "Post-trip"
        const val LOCATION_RESULT = "Location Result"
        const val BLE_RESULT = "BLE Result"
        /**
         * Read by the AXLE_RESULT_* pairs near the top, so it must stay const for that forward
         * reference.
         */
        const val AXLE_RESULT = "Axle Result"
        const val ALREADY = "Already"
        const val NEW_VEHICLE_ID = "New Vehicle ID"
        const val PREVIOUS_VEHICLE_ID = "Previous Vehicle ID"
        const val NONE = "None"
        /**
         * Same text as the value of RESULT_FAILURE.
         */
        const val FAILURE = "Failure"
        const val NETWORK_FAILURE = "Network Failure"
        const val TOTAL_VEHICLES_RETURNED = "Total Vehicles Returned"
        const val TOTAL_LOCATIONS_RETURNED = "Total Locations Returned"
        /**
         * Same text as the literal "Source" used by most pairs.
         * SOURCE_AGREEMENT_AND_POLICY_DIALOG, SOURCE_PERMISSIONS_PROMPT and SOURCE_UNLOCK_HELP
         * read it before this line, so it must stay const.
         */
        const val SOURCE = "Source"
        const val RATING_TITLE = "Rating Title"
        const val RATING_CHOSEN = "Rating Chosen"
        const val RATING_SUBMITTED = "Rating Submitted"
        const val RATING_VALUE_SUBMITTED = "Rating Value Submitted"
        const val TRIPUPDATES = "Trip Updates"
        const val MARKETING = "Marketing"
        const val SELECTED = "Selected"
        const val DESTINATION = "Destination"
        const val LIABILITY = "Liability"
        const val COUNTRY_CODE = "Country Code"
        const val USER_ID = "User Id"
        /**
         * These keys are snake_case, unlike most here; the strings are the key text itself, so
         * changing them to match the others' style would change the keys.
         */
        const val CUSTOMER_ID = "customer_id"
        const val DEVICE_ID = "device_id"
        /**
         * Key of the four user-action pairs above; they read it before this line, so it must stay
         * const.
         */
        const val USER_ACTION = "User Action"
        const val DECLINED = "Declined"
        const val MODEL = "Model"
        const val VERSION = "Version"
        const val MAKE = "Make"
        const val TRANSMISSION_TYPE = "Transmission Type"
        const val TRIP_STATUS = "Trip Status"
        /**
         * Same text as the "Status" name used literally by STATUS_SUCCESS and
         * DRIVER_STATUS_EXPIRED_LICENSE.
         */
        const val STATUS = "Status"
        const val CODE = "Code"
        const val RESPONSE_CODE = "Response Code"
        const val MINUTES_SINCE_FIRST_UNLOCK = "Minutes Since First Unlock"
        const val LOCK = "Lock"
        const val UNLOCK = "Unlock"
        const val INTERIOR_RATING_NAME="Interior Rating Name"
        const val INTERIOR_RATING_VALUE="Interior Rating Value"
        const val EXTERIOR_RATING_NAME="Exterior Rating Name"
        const val EXTERIOR_RATING_VALUE="Exterior Rating Value"
        /**
         * SUCCESS and REASON_SUCCESS below both hold "Success", so the two are interchangeable as
         * strings; the same text is also the value of RESULT_SUCCESS and the name of SUCCESS_TRUE.
         */
        const val SUCCESS = "Success"
        const val FIRST_UNLOCK = "First Unlock"
        const val INITIATE_CANCEL_FLOW = "Initiate The Cancel Flow"
        const val TIME_VIEWED = "Time Viewed"
        const val SECTION_ID = "Section Id"
        const val SECTION_TITLE = "Section Title"
        const val PREVIOUS_RIDE_IN_PROGRESS = "Previous ride in progress"
        const val PARENT_SECTION_TITLE = "Parent Section Title"
        const val PARENT_SECTION_ID = "Parent Section Id"
        const val FUEL_CHARGE_LEVEL = "Fuel/Charge Level"
        const val MVA_SCANNED = "MVA Scanned"
        const val EXTERIOR_PHOTO_CIRCLE_USED = "Exterior Photo Circles Used"
        const val PHOTO_CIRCLE_USED = "Photo Circles Used"
        const val INTERIOR_PHOTOS_SUBMITTED_COUNT = "Interior Photos Submitted Count"
        const val EXTERIOR_PHOTOS_SUBMITTED_COUNT = "Exterior Photos Submitted Count"
        const val DRIVER_ID = "Driver ID"
        const val NO_ACTIVE_RESERVATION = "No Active Reservation"
        const val EVENT_TYPE = "Event Type"
        const val ELIGIBILITY_STATUS = "Eligibility Status"
        const val START_TIME = "Start Time"
        const val END_TIME = "End Time"
        const val SCREEN = "Screen"
        const val DATE_TIME = "Date Time"
        const val CHECK_IN_SKIPPED = "Check In Skipped"
        const val DOORS_CLOSE_VERIFIED = "Doors Closed verified"
        const val CHARGE_LEVEL = "Charge Level"
        const val DAMAGE = "Damage"
        const val EXCEPTION_MESSAGE = "Exception Message"
        const val SELF_MOVE = "Self Move"
        const val TRIP_TYPE = "Trip Type"
        const val FIRST_TIME_FOR_TRIP = "First Time For Trip"
        const val RESERVATION_ID = "Reservation ID"
        const val SKIP = "Skip"
        const val ALI = "ALI"
        const val AVAILABLE_EXTEND_OPTIONS = "Available Extend Options"
        const val TIME_REMAINING = "Time Remaining"
        const val NOT_TRIED = "Not Tried"
        const val TIME_TO_END = "Time To End"
        const val ESTIMATED_TRIP_COST = "Estimated Trip Cost"
        /**
         * The key is camelCase, unlike its neighbours; the exact spelling is the key, so keep it
         * as written.
         */
        const val HOTSPOTID = "hotspotId"
        const val VEHICLE_ID = "Vehicle ID"
        const val CELLULAR_RESULT = "Cellular Result"
        const val CELLULAR_REASON = "Cellular Reason"
        const val VEHICLE_OFFLINE = "Vehicle Offline"
        const val SELECTED_EXTENSION_TIMEFRAME = "Selected Extension Timeframe"
        const val RESERVATION_START_DATE = "Reservation Start Date"
        const val RESERVATION_END_DATE = "Reservation End Date"
        const val TRIP_START_DATE = "Trip Start Date"
        const val TRIP_END_DATE = "Trip End Date"
        const val CURRENCY_ISO = "Currency ISO"
        const val CURRENCY = "Currency"
        const val REVENUE = "Revenue"
        const val ROUNDED_REVENUE = "Rounded Revenue"
        const val ERROR_CODE = "Error Code"
        const val EXTENDED_ERROR_CODE = "Extended Error Code"
        /**
         * Same text as REASON, so a pair built with either constant has the same name and compares
         * equal.
         */
        const val EXTEND_ERROR_REASON = "Reason"
        const val ENABLED = "Enabled"
        const val FORCED = "Forced"
        const val EXTEND_AVAILABLE = "Extend Available"
        const val RESERVATION_LENGTH = "Reservation Length"
        const val SEARCH_START_DATE = "Search Start Date"
        const val SEARCH_START_TIME = "Search Start Time"
        const val SEARCH_END_DATE = "Search End Date"
        const val SEARCH_END_TIME = "Search End Time"
        const val BROWSE_BY_DAY = "Browse By Day"
        const val SEARCH_INPUT = "Search Input"
        const val SEARCH_ID = "Search ID"
        const val PAUSE_STATUS = "Pause Status"
        const val ALERT_TYPE = "Alert Type"
        const val ACCOUNT_SUSPENDED = "Account Suspended"
        const val ACCOUNT_STATUS = "Account Status"
        /**
         * A lower-case snake_case string, unlike the spaced, capitalised ACCOUNT_STATUS key above
         * it.
         */
        const val ACCOUNT_STATUS_NORMAL = "account_status_normal"
        const val ACCOUNT_ID = "Account Id"
        const val SUBMIT = "Submit"
        const val VEHICLE_MAKE = "Vehicle Make"
        const val VEHICLE_MODEL = "Vehicle Model"
        const val VEHICLE_NICKNAME = "Vehicle Nickname"
        const val ESTIMATE_START_DATE = "Estimate Start Date"
        const val ESTIMATE_START_TIME = "Estimate Start Time"
        const val ESTIMATE_END_DATE = "Estimate End Date"
        const val ESTIMATE_END_TIME = "Estimate End Time"
        const val TRIP_START_TIME = "Trip Start Time"
        const val TRIP_END_TIME = "Trip End Time"
        const val END = "End"
        const val BIG_RESPONSE_TIME = "Big Response time"
        const val BIG_RESPONSE_URL = "Big Response URL"
        const val START_INSPECTION_ACTION = "Start Inspection"
        const val BIG_RESPONSE_SIZE = "Big Response size"
        const val START_DAY = "Start Day"
        const val END_DAY = "End Day"
        const val BLE_REASON = "BLE Reason"
        const val BLE_RSSI = "BLE RSSI"
        const val NUMBER_OPTIONS = "Number Of Options"
        const val PAYMENT_METHODS = "Payment Methods"
        const val END_TRIP_TAPPED = "End Trip Tapped"
        const val CLOSED = "Closed"
        const val TOTAL_PRICE_MODIFIER_PUBLIC_NAME = "Total Price Modifier Public Name"
        const val TOTAL_PRICE_MODIFIER_PUBLIC_DETAILS = "Total Price Modifier Public Details"
        const val TOTAL_PRICE_MODIFIER_PUBLIC_TIME = "Total Price Modifier Public Time"
        const val TOTAL_PRICE_MODIFIER_TYPE = "Total Price Modifier Type"
        /**
         * Unlike the other TOTAL_PRICE_MODIFIER_* constants, this one and the next five hold short
         * strings without the "Total Price Modifier" prefix; only the constant name carries it.
         */
        const val TOTAL_PRICE_MODIFIER_DESCRIPTION = "Description"
        const val TOTAL_PRICE_MODIFIER_UNDISCOUNTED_LINE_AMOUNT = "Undiscounted Line Amount"
        const val TOTAL_PRICE_MODIFIER_UNDISCOUNTED_RATE = "Undiscounted Rate Per Unit"
        const val TOTAL_PRICE_MODIFIER_LINE_AMOUNT = "Line Amount"
        const val TOTAL_PRICE_MODIFIER_RATE_PER_UNIT = "Rate Per Unit"
        const val TOTAL_PRICE_MODIFIER_SERVICE_NAME = "Service Name"
        const val TOTAL_PRICE_MODIFIER_BOOKING_BEGIN = "Total Price Modifier Booking Begin"
        const val TOTAL_PRICE_MODIFIER_BOOKING_END = "Total Price Modifier Booking End"
        const val TOTAL_PRICE_MODIFIER_BLACKOUT_DATES = "Total Price Modifier Blackout Dates"
        const val PAYMENT_WALLET_TYPE = "Payment Wallet Type"
        const val CURRENT_VERSION = "Current Version"
        const val CURRENT_VERSION_CODE = "Current Version Code"
        const val MINIMUM_VERSION = "Minimum Version"
        const val SOFT_MINIMUM_VERSION = "Soft Minimum Version"
        const val HARD_MINIMUM_VERSION = "Hard Minimum Version"
        /**
         * Same text as the value of TAPPED_UP_FROM_VEHICLE_FILTER and
         * TAPPED_MAP_SEARCH_BAR_VEHICLE_FILTER.
         */
        const val VEHICLE_FILTER = "Vehicle Filter"
        const val SERVICE_TYPE_FILTER = "Service Type Filter"
        const val VEHICLE_POSITION_FROM_SEARCH = "Vehicle Position From Search"
        const val RANGE_KM = "Range Km"
        const val TRIP_HAS_BLE_DATA = "Trip has ble data"
        const val CAR_HAS_BLE = "Car Has BLE"
        const val BLE_SUCCESS = "BLE Success"
        /**
         * Read by BLE_IMPLEMENTATION_KABLE and BLE_IMPLEMENTATION_RXBLE near the top, so it must
         * stay const.
         */
        const val BLE_IMPLEMENTATION = "BLE Implementation"
        const val BLE_PROTOCOL_VERSION = "BLE Protocol Version"
        const val OVERALL_RESULT = "Overall Result"
        const val CELLULAR_SUCCESS = "Cellular Success"
        const val TURNED_ON = "Turned on"
        const val TURNED_OFF = "Turned off"
        const val NO_BLE_CAR = "No BLE Car"
        const val MARKET_ID = "Market Id"
        const val COMMUNITY_ID = "Community Id"
        /**
         * The key text is camelCase and differs from the constant name; search by the string when
         * tracing it.
         */
        const val CONTAINS_APPCHECK_TOKEN = "containsFirebaseAppCheckToken"
        const val BLE_CONTEXT = "Ble Context"
        const val IS_SUPPORTED = "IsSupported"
        const val IS_AT_HOME_LOCATION = "Is At Home Location"
        /**
         * Key of FLEX_SINGLE_HOLD_TIME, whose value is an Int; it must stay const for that pair's
         * forward reference.
         */
        const val HOLD_TIME_DURATION = "Hold Time Duration"
        const val SEARCH_SELECTION = "Search Selection"
        /**
         * previous_user_id and current_user_id are snake_case, while USER_ID is "User Id", so the
         * three are distinct keys.
         */
        const val PREVIOUS_USER_ID = "previous_user_id"
        const val CURRENT_USER_ID = "current_user_id"
        const val PAYMENT_CLEAR_PENDING = "Payment Clear Pending"
        const val MARKETINGEMAIL = "Marketing Email"
        const val ACCOUNTS_COUNT = "Accounts Count"
        const val ACCOUNT_SMS = "Account SMS"
        const val ACTION = "Action"
        const val SEARCH_LANDING_SCREEN = "Search Landing Screen"
        const val DISTANCE_ESTIMATE = "Distance Estimate"
        const val INSURANCE_REVENUE = "insurance_revenue"
        const val IS_OWNER_OR_ADMIN = "Owner/Admin"
        const val RESERVATION_END_TIME = "Reservation End Time"
        const val RESERVATION_START_TIME = "Reservation Start Time"
        const val IS_ADMIN = "Admin"
        const val IS_OWNER = "Owner"
        const val EXTEND_SUCCESS = "Extend Success"
        /**
         * The _str suffix and camelCase are part of the key text, so TOAST_MESSAGE and POSTAL_CODE
         * produce "toastMessage_str" and "postalCode_str" exactly.
         */
        const val TOAST_MESSAGE = "toastMessage_str"
        const val POSTAL_CODE = "postalCode_str"
        /**
         * Same text as SUCCESS.
         */
        const val REASON_SUCCESS = "Success"
        const val IS_IMPACT_BY_LATENESS = "Is Impact By Lateness"
        const val VALID = "Valid"
        const val PURCHASED = "Purchased"
        const val UNAVAILABLE = "Unavailable"
        /**
         * Same text as the value of NOT_KNOWN_WHEN.
         */
        const val UNKNOWN = "Unknown"
        const val TRIP_COST = "Trip cost"
        /**
         * NUMBER_OF_PHOTOS_SUBMITTED, the two *_PHOTOS_SUBMITTED keys below and the
         * *_PHOTOS_SUBMITTED_COUNT keys above are all different strings, so they name separate
         * keys.
         */
        const val NUMBER_OF_PHOTOS_SUBMITTED = "Number of Photos Submitted"
        const val EXTERIOR_PHOTOS_DELETED = "Exterior Photos Deleted"
        const val INTERIOR_PHOTOS_DELETED = "Interior Photos Deleted"
        const val EXTERIOR_PHOTOS_SUBMITTED = "Exterior Photos Submitted"
        const val INTERIOR_PHOTOS_SUBMITTED = "Interior Photos Submitted"
        /**
         * New constants can be added anywhere in this companion, but any that an earlier pair
         * reads must be const.
         */
        const val WORKER_NAME = "Worker Name"

    }
}
