package com.dranoza.dranoza;

public final class R {

    public static final class id {

        private id() {}

        public static int two_button_bar = 2131429956;

        public static int type_filter_button = 2131429958;

        public static int undiscounted_cost = 2131429961;

        public static int undiscounted_rt_rate = 2131429962;

        public static int unlock = 2131429965;

        public static int unlock_help_button = 2131429966;

        public static int unsupported_version_text = 2131429967;

        public static int update_button = 2131429969;

        public static int update_email = 2131429970;

        public static int update_email_first_step = 2131429971;

        public static int update_email_second_step = 2131429972;

        public static int update_email_third_step = 2131429973;

        public static int update_first_name_text_field = 2131429974;

        public static int update_last_name_text_field = 2131429975;

        public static int update_license = 2131429976;

        public static int update_license_button = 2131429977;

        public static int update_license_container_view = 2131429978;

        public static int update_license_country_autocomplete = 2131429979;

        public static int update_license_country_caption = 2131429980;

        public static int update_license_county_dropdown = 2131429981;

        public static int update_license_driver_license_caption = 2131429982;

        public static int update_license_driver_license_edittext = 2131429983;

        public static int update_license_driver_license_textfield = 2131429984;

        public static int update_license_first_name = 2131429985;

        public static int update_license_first_name_text_field = 2131429986;

        public static int update_license_last_name = 2131429987;

        public static int update_license_last_name_text_field = 2131429988;

        public static int update_license_state_autocomplete = 2131429989;

        public static int update_license_state_caption = 2131429990;

        public static int update_license_state_dropdown = 2131429991;

        public static int update_name = 2131429992;

        public static int update_name_button = 2131429993;

        public static int update_new_email = 2131429994;

        public static int update_new_password = 2131429995;

        public static int update_new_phone = 2131429996;

        public static int update_password = 2131429997;

        public static int update_phone = 2131429998;

        public static int update_phone_first_step = 2131429999;

        public static int update_phone_second_step = 2131430000;

        public static int update_phone_third_step = 2131430001;

        public static int update_reservation_fragment = 2131430002;

        public static int updatedChargeLevelLayout = 2131430003;

        public static int uppercase_validation = 2131430004;

        public static int use_fuel_card_item = 2131430007;

        public static int username = 2131430011;

        public static int username_error = 2131430012;

        public static int username_view = 2131430013;

        public static int validation_grid = 2131430014;

        public static int value_trip_cost_1 = 2131430017;

        public static int value_trip_cost_2 = 2131430018;

        public static int value_trip_cost_3 = 2131430019;

        public static int value_trip_cost_4 = 2131430020;

        public static int value_view = 2131430021;

        public static int variations = 2131430022;

        public static int vehicleActionButton = 2131430023;

        public static int vehicleActionButtonLabel = 2131430024;

        public static int vehicleActionButtonLoading = 2131430025;

        public static int vehicleDetails = 2131430026;

        public static int vehicleListContainer = 2131430027;

        public static int vehicleName = 2131430028;

        public static int vehicleTypesAndModels = 2131430029;

        public static int vehicle_card_view = 2131430030;

        public static int vehicle_details = 2131430031;

        public static int vehicle_details_app_bar_layout = 2131430032;

        public static int vehicle_details_fragment = 2131430033;

        public static int vehicle_details_header = 2131430034;

        public static int vehicle_details_scroll_view = 2131430035;

        public static int vehicle_details_separator = 2131430036;

        public static int vehicle_details_toolbar = 2131430037;

        public static int vehicle_details_view = 2131430038;

        public static int vehicle_direction_button = 2131430039;

        public static int vehicle_direction_imageview = 2131430040;

        public static int vehicle_drive_image = 2131430041;

        public static int vehicle_features_appbar = 2131430042;

        public static int vehicle_features_container = 2131430043;

        public static int vehicle_features_fragment = 2131430044;

        public static int vehicle_features_list = 2131430045;

        public static int vehicle_features_scroll_view = 2131430046;

        public static int vehicle_features_toolbar = 2131430047;

        public static int vehicle_features_view = 2131430048;

        public static int vehicle_features_view_all = 2131430049;

        public static int vehicle_filter_group = 2131430050;

        public static int vehicle_filter_item = 2131430051;

        public static int vehicle_image = 2131430052;

        public static int vehicle_image_shimmer = 2131430053;

        public static int vehicle_license_plate = 2131430054;

        public static int vehicle_list_view = 2131430055;

        public static int vehicle_location = 2131430056;

        public static int vehicle_location_details_fragment = 2131430057;

        public static int vehicle_location_fragment = 2131430058;

        public static int vehicle_location_separator = 2131430059;

        public static int vehicle_make_and_model = 2131430060;

        public static int vehicle_make_model = 2131430061;

        public static int vehicle_name = 2131430062;

        public static int vehicle_name_and_plate = 2131430063;

        public static int vehicle_report_body = 2131430064;

        public static int vehicle_report_header = 2131430065;

        public static int vehicle_report_scroll_view = 2131430066;

        public static int vehicle_report_toolbar = 2131430067;

        public static int vehicle_report_view = 2131430068;

        public static int vehicle_separator = 2131430069;

        public static int vehicle_spacer = 2131430070;

        public static int vehicle_toolbar = 2131430071;

        public static int vehicle_types_and_models_view_pager = 2131430072;

        public static int vehicles_list = 2131430073;

        public static int verification_caption = 2131430074;

        public static int verification_caption_three = 2131430075;

        public static int verification_step_two_caption = 2131430076;

        public static int verification_step_two_container_view = 2131430077;

        public static int verification_text = 2131430078;

        public static int vertical_margin_guideline = 2131430081;

        public static int view = 2131430083;

        public static int view2 = 2131430084;

        public static int viewPager = 2131430087;

        public static int view_background = 2131430088;

        public static int view_bottom = 2131430089;

        public static int view_close = 2131430090;

        public static int view_details = 2131430091;

        public static int view_front = 2131430092;

        public static int view_map = 2131430093;

        public static int view_pager = 2131430095;

        public static int view_parking_rules_button = 2131430096;

        public static int view_rear_left = 2131430100;

        public static int view_rear_right = 2131430101;

        public static int view_switcher_update_email = 2131430102;

        public static int view_switcher_update_phone = 2131430103;

        public static int view_text = 2131430107;

        public static int view_top_left = 2131430108;

        public static int view_top_right = 2131430109;

        public static int view_trip_estimate_link = 2131430117;

        public static int wait_for_car_option_fragment = 2131430121;

        public static int wallet = 2131430122;

        public static int wallet_button = 2131430123;

        public static int wallet_fragment = 2131430124;

        public static int warning = 2131430125;

        public static int warning_background = 2131430126;

        public static int warning_card_number = 2131430127;

        public static int warning_comment_box = 2131430128;

        public static int warning_email = 2131430129;

        public static int warning_icon = 2131430130;

        public static int warning_password = 2131430131;

        public static int warning_zone_box = 2131430132;

        public static int web_view = 2131430134;

        public static int year = 2131430153;

        public static int your_trip_title = 2131430155;

        public static int zapmap_fragment = 2131430156;

        public static int zapmap_fragment_layout = 2131430157;

        public static int zapmap_location_details_dialog = 2131430158;

        public static int zip_snackbar_button = 2131430159;

        public static int zipzone_parking_rules = 2131430160;

    }

    public static final class integer {

        private integer() {}

        public static int datafile_download_interval = 2131492871;

        public static int disabled_button_opacity = 2131492874;

        public static int gone = 2131492875;

        public static int invisible = 2131492878;

        public static int upload_interval = 2131492958;

        public static int visible = 2131492959;

    }

    public static final class layout {

        private layout() {}

        public static int account_affiliate_selected_banner = 2131623978;

        public static int account_default_card_expired_banner = 2131623979;

        public static int account_name_item_view = 2131623980;

        public static int account_switch_layout = 2131623981;

        public static int activity_account_problem = 2131623983;

        public static int activity_api_fixtures = 2131623984;

        public static int activity_developer_settings = 2131623985;

        public static int activity_home = 2131623987;

        public static int activity_launcher = 2131623988;

        public static int activity_location_details = 2131623989;

        public static int activity_location_gallery = 2131623990;

        public static int activity_login = 2131623991;

        public static int activity_rules_of_road = 2131623992;

        public static int activity_unsupported_version = 2131623993;

        public static int add_hold_time_row = 2131623994;

        public static int authentication_dialog = 2131624007;

        public static int availability_view = 2131624015;

        public static int big_button = 2131624019;

        public static int ble_operation = 2131624020;

        public static int bottom_sheet_dialog = 2131624023;

        public static int broswe_by_day_day_picker_picker = 2131624026;

        public static int browse_by_day_day = 2131624027;

        public static int browse_by_day_month = 2131624028;

        public static int browse_by_day_year = 2131624029;

        public static int cancel_hold_layout = 2131624032;

        public static int car_is_clean_view = 2131624033;

        public static int card_features = 2131624035;

        public static int collapsing_toolbar_vehicle_details = 2131624050;

        public static int collapsing_toolbar_vehicle_details_new = 2131624051;

        public static int color_palette_view = 2131624052;

        public static int compose_banner_view = 2131624053;

        public static int compose_view = 2131624054;

        public static int confirm_button_layout = 2131624055;

        public static int content_shimmer_review_and_pay = 2131624057;

        public static int credit_card = 2131624061;

        public static int daily_rate_vehicle_view = 2131624063;

        public static int damage_car_hub_view = 2131624064;

        public static int date_time_screen_list_item = 2131624069;

        public static int day_picker = 2131624070;

        public static int dialog_adyen_payment_method = 2131624087;

        public static int dialog_alert = 2131624088;

        public static int dialog_ali_protection_confirmation = 2131624089;

        public static int dialog_cancel_trip = 2131624090;

        public static int dialog_container = 2131624091;

        public static int dialog_extend_row = 2131624092;

        public static int dialog_extend_trip = 2131624093;

        public static int dialog_extend_trip_unavailable = 2131624094;

        public static int dialog_flex_damage_protection = 2131624095;

        public static int dialog_fuel_card_number_help = 2131624096;

        public static int dialog_fuel_included_bottom_sheet = 2131624097;

        public static int dialog_go_to_location_settings = 2131624098;

        public static int dialog_hold_expired = 2131624099;

        public static int dialog_location_details_bottom_sheet = 2131624100;

        public static int dialog_low_charge = 2131624101;

        public static int dialog_no_internet = 2131624102;

        public static int dialog_parking_fines = 2131624103;

        public static int dialog_same_hold_in_hour = 2131624104;

        public static int dialog_services = 2131624105;

        public static int dialog_switch_account = 2131624106;

        public static int dialog_terms = 2131624107;

        public static int dialog_timliness_info = 2131624108;

        public static int dialog_turn_on_notifications = 2131624109;

        public static int dirty_car_categories_view = 2131624110;

        public static int disclaimer_footer = 2131624111;

        public static int discount_disclaimer_view = 2131624112;

        public static int dob_authentication_dialog = 2131624114;

        public static int drive_action_button_view = 2131624115;

        public static int drive_car_info_cell = 2131624116;

        public static int drive_car_location_cell = 2131624117;

        public static int drive_ev_charging_layout = 2131624118;

        public static int drive_pick_up_view = 2131624119;

        public static int drive_problem = 2131624120;

        public static int drive_view = 2131624121;

        public static int dropdown_row = 2131624122;

        public static int edit_cancel_trip_layout = 2131624124;

        public static int estimate_cancel_layout = 2131624128;

        public static int estimate_line_item_with_discount = 2131624129;

        public static int features_view = 2131624132;

        public static int feedback_bottom_sheet_dialog_layout = 2131624133;

        public static int flex_add_hold_time_dialog = 2131624134;

        public static int flex_dialog = 2131624135;

        public static int flex_estimate_layout = 2131624136;

        public static int flex_filter_items = 2131624137;

        public static int flex_location_info = 2131624138;

        public static int flexible_search_message_banner = 2131624139;

        public static int fonts_views = 2131624140;

        public static int fragment_account = 2131624141;

        public static int fragment_account_content = 2131624142;

        public static int fragment_api_settings = 2131624143;

        public static int fragment_article = 2131624144;

        public static int fragment_ble_operations = 2131624146;

        public static int fragment_build_settings = 2131624147;

        public static int fragment_cancel_trip = 2131624148;

        public static int fragment_check_in = 2131624151;

        public static int fragment_check_in_hub = 2131624152;

        public static int fragment_check_list_end_trip = 2131624153;

        public static int fragment_damage_car_hub = 2131624154;

        public static int fragment_day_picker_widget = 2131624155;

        public static int fragment_delete_my_account = 2131624156;

        public static int fragment_dirty_car_hub = 2131624157;

        public static int fragment_drive = 2131624158;

        public static int fragment_driving_credit = 2131624159;

        public static int fragment_drop_off_map = 2131624160;

        public static int fragment_end_trip_info = 2131624161;

        public static int fragment_end_trip_progress = 2131624162;

        public static int fragment_ev_help_center = 2131624163;

        public static int fragment_feature_flags = 2131624164;

        public static int fragment_feedback = 2131624165;

        public static int fragment_first_drive = 2131624166;

        public static int fragment_first_drive_education = 2131624167;

        public static int fragment_flex_review_and_pay = 2131624168;

        public static int fragment_fuel_and_earn = 2131624169;

        public static int fragment_fuel_card_issue = 2131624170;

        public static int fragment_global_help_center = 2131624175;

        public static int fragment_help = 2131624178;

        public static int fragment_insurance_options_more_info = 2131624179;

        public static int fragment_location_details = 2131624180;

        public static int fragment_location_gallery = 2131624181;

        public static int fragment_location_map = 2131624182;

        public static int fragment_location_search = 2131624183;

        public static int fragment_login = 2131624184;

        public static int fragment_low_fuel_report = 2131624185;

        public static int fragment_my_trips = 2131624186;

        public static int fragment_notification_prompt = 2131624187;

        public static int fragment_notification_settings = 2131624188;

        public static int fragment_overdue_balance = 2131624189;

        public static int fragment_payment_method = 2131624190;

        public static int fragment_personal_info = 2131624192;

        public static int fragment_privacy_legal = 2131624193;

        public static int fragment_progress_bar = 2131624194;

        public static int fragment_redeem_promo = 2131624195;

        public static int fragment_report_clean_car = 2131624196;

        public static int fragment_report_damage_car = 2131624197;

        public static int fragment_report_dirty_car = 2131624198;

        public static int fragment_report_rating = 2131624199;

        public static int fragment_reporting_camera = 2131624200;

        public static int fragment_reporting_categories = 2131624201;

        public static int fragment_reporting_gallery = 2131624202;

        public static int fragment_reporting_hub = 2131624203;

        public static int fragment_reporting_rating = 2131624204;

        public static int fragment_review_and_pay = 2131624205;

        public static int fragment_review_and_update = 2131624206;

        public static int fragment_search = 2131624207;

        public static int fragment_search_filter = 2131624208;

        public static int fragment_search_location = 2131624209;

        public static int fragment_take_photos = 2131624211;

        public static int fragment_timeliness = 2131624212;

        public static int fragment_trip_completed = 2131624213;

        public static int fragment_trip_cost_estimate = 2131624214;

        public static int fragment_trip_detail = 2131624215;

        public static int fragment_trouble_shooting = 2131624216;

        public static int fragment_unused = 2131624218;

        public static int fragment_update_reservation = 2131624219;

        public static int fragment_vehicle_details = 2131624220;

        public static int fragment_vehicle_details_edit = 2131624221;

        public static int fragment_vehicle_features = 2131624222;

        public static int fragment_vehicle_location = 2131624223;

        public static int fragment_vehicle_types_and_models = 2131624224;

        public static int fragment_vehicle_types_models = 2131624225;

        public static int fragment_zapmap = 2131624226;

        public static int fuel_and_earn_item = 2131624227;

        public static int gallery_camera_button = 2131624232;

        public static int gallery_item = 2131624233;

        public static int gallery_item_blank = 2131624234;

        public static int google_attribution = 2131624236;

        public static int header_item = 2131624237;

        public static int header_review_and_pay = 2131624238;

        public static int icon_list_item = 2131624239;

        public static int inline_screen_list_item = 2131624242;

        public static int inspection_button = 2131624243;

        public static int insurance_options_view = 2131624245;

        public static int item_add_photos = 2131624248;

        public static int item_api_fixture_switch = 2131624249;

        public static int item_availability = 2131624250;

        public static int item_credit = 2131624251;

        public static int item_day_picker = 2131624252;

        public static int item_feature_flag = 2131624253;

        public static int item_helpcenter_article = 2131624254;

        public static int item_helpcenter_section = 2131624255;

        public static int item_helpcenter_sub_section = 2131624256;

        public static int item_optimizely_enum_flag = 2131624257;

        public static int item_optimizely_flag = 2131624258;

        public static int item_overdue_invoice_child = 2131624259;

        public static int item_overdue_invoice_group = 2131624260;

        public static int item_photo_gallery = 2131624261;

        public static int item_take_photos = 2131624262;

        public static int item_vehicle_card_view = 2131624263;

        public static int layout_ev_help_banner = 2131624265;

        public static int layout_tooltip = 2131624266;

        public static int legacy_vehicle_action_button = 2131624267;

        public static int list_item_location_header = 2131624270;

        public static int list_item_vehicle_card_view = 2131624271;

        public static int loading_indicator = 2131624273;

        public static int location_details_photo = 2131624274;

        public static int location_details_thumbnail = 2131624275;

        public static int location_details_thumbnail_overlay = 2131624276;

        public static int location_gallery_photo = 2131624277;

        public static int location_item = 2131624278;

        public static int location_search_shimmer_placeholder = 2131624279;

        public static int map_info_window = 2131624288;

        public static int memo_view = 2131624321;

        public static int modify_trip_choice = 2131624322;

        public static int modify_trip_layout = 2131624323;

        public static int new_drive_action_button_view = 2131624356;

        public static int new_drive_view = 2131624357;

        public static int no_completed_trips_footer = 2131624358;

        public static int no_connection_view = 2131624359;

        public static int no_results_view = 2131624361;

        public static int no_upcoming_trips_header = 2131624362;

        public static int notification_settings = 2131624365;

        public static int nps_rating_item = 2131624370;

        public static int number_picker_day_month = 2131624371;

        public static int number_picker_year = 2131624372;

        public static int payment_line_item = 2131624379;

        public static int pick_up_drop_off_layout = 2131624386;

        public static int pick_up_drop_off_layout_item = 2131624387;

        public static int pickup_action_button_view = 2131624388;

        public static int pickup_dropoff_date_and_time_picker = 2131624389;

        public static int progress_spinner = 2131624414;

        public static int rating_row = 2131624415;

        public static int refund_policy = 2131624418;

        public static int search_location_header = 2131624420;

        public static int search_map_overlay = 2131624421;

        public static int selected_image = 2131624425;

        public static int service_selector = 2131624427;

        public static int show_unavailable_cars_switch = 2131624428;

        public static int snackbar_error = 2131624432;

        public static int snackbar_zip = 2131624433;

        public static int switch_account_list_item = 2131624437;

        public static int time_and_date_line = 2131624440;

        public static int time_and_date_picker = 2131624441;

        public static int toolbar = 2131624442;

        public static int toolbar_drive = 2131624443;

        public static int toolbar_filter = 2131624444;

        public static int toolbar_search = 2131624445;

        public static int total_price_modifier_bottom_sheet = 2131624446;

        public static int trip_button_bar = 2131624447;

        public static int trip_cost_estimator_map = 2131624448;

        public static int trip_detail_payment_cards = 2131624449;

        public static int trip_feature_lineitem = 2131624451;

        public static int trip_item_completed = 2131624452;

        public static int trip_item_current = 2131624453;

        public static int trip_item_upcoming = 2131624454;

        public static int trip_location_info = 2131624455;

        public static int trip_section_header = 2131624456;

        public static int two_button_bar_layout = 2131624458;

        public static int uber_addendum_policy = 2131624460;

        public static int update_email_first_step = 2131624461;

        public static int update_email_fragment = 2131624462;

        public static int update_license_fragment = 2131624463;

        public static int update_name_fragment = 2131624464;

        public static int update_password_fragment = 2131624465;

        public static int update_password_validation_grid = 2131624466;

        public static int update_phone_first_step = 2131624467;

        public static int update_phone_fragment = 2131624468;

        public static int vehicle_action_button = 2131624473;

        public static int vehicle_card_content = 2131624474;

        public static int vehicle_details_header = 2131624475;

        public static int vehicle_feature_item = 2131624476;

        public static int vehicle_feature_simple_item = 2131624477;

        public static int vehicle_list_view = 2131624478;

        public static int vehicle_types_and_models = 2131624479;

        public static int verification_step_three = 2131624480;

        public static int verification_step_two = 2131624481;

        public static int view_account_pause_status_banner = 2131624482;

        public static int view_account_status_banner = 2131624483;

        public static int view_balance_overdue_banner = 2131624484;

        public static int view_camera_overlay_banner = 2131624485;

        public static int view_daily_rate = 2131624486;

        public static int view_error_snackbar = 2131624487;

        public static int view_fuel_included_banner = 2131624488;

        public static int view_promotion_discount_banner = 2131624492;

        public static int view_zip_snackbar = 2131624494;

    }

}
