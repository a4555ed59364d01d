package com.pelvelin.sdk.demo;

/**
 * 资源 ID 类
 */
public final class R {
    private R() {}

    public static final class array {
        
        public static int   apdu_card_type = 2130903040;
        
        public static int   apdu_card_type_value = 2130903041;
        
        public static int   apple_capability_type = 2130903042;
        
        public static int   apple_config_type = 2130903043;
        
        public static int   apple_protocol_type = 2130903044;
        
        public static int   apple_terminal_type = 2130903045;
        
        public static int   barcodes_type = 2130903046;
        
        public static int   barcodes_type_single = 2130903047;
        
        public static int   card_exist_type = 2130903048;
        
        public static int   card_exist_type_value = 2130903049;
        
        public static int   card_open_off_type = 2130903050;
        
        public static int   check_card_type = 2130903051;
        
        public static int   detect_card_type = 2130903052;
        
        public static int   detect_contactless_mode = 2130903053;
        
        public static int   detect_nums = 2130903054;
        
        public static int   drl_type = 2130903055;
        
        public static int   dukpt_3des_mac_operation_control_code = 2130903056;
        
        public static int   dukpt_3des_mac_operation_control_name = 2130903057;
        
        public static int   dukpt_aes_key_bit = 2130903058;
        
        public static int   dukpt_aes_key_usage = 2130903059;
        
        public static int   dukpt_aes_mac_key_usage_type_name = 2130903060;
        
        public static int   dukpt_aes_mac_key_usage_type_value = 2130903061;
        
        public static int   dukpt_key_type = 2130903062;
        
        public static int   dukpt_mac_algorithm_name = 2130903063;
        
        public static int   dukpt_mac_algorithm_value = 2130903064;
        
        public static int   dukpt_padding_mode = 2130903065;
        
        public static int   dukpt_tdes_mac_ksn_mode = 2130903066;
        
        public static int   encryption_algorithm = 2130903067;
        
        public static int   encryption_mechanism = 2130903068;
        
        public static int   erase_dukpt_type = 2130903069;
        
        public static int   erase_encryption_mechanism = 2130903070;
        
        public static int   indicator_brightness = 2130903071;
        
        public static int   indicator_status = 2130903072;
        
        public static int   indicator_type = 2130903073;
        
        public static int   kcv_digit = 2130903074;
        
        public static int   kcv_mode = 2130903075;
        
        public static int   ksn_mode = 2130903076;
        
        public static int   mifare_auth_type = 2130903077;
        
        public static int   mifare_detect_card_type = 2130903078;
        
        public static int   mifare_detect_mode = 2130903079;
        
        public static int   mifare_operate_type = 2130903080;
        
        public static int   mksk_mac_algorithm_name = 2130903081;
        
        public static int   mksk_mac_algorithm_value = 2130903082;
        
        public static int   operation_direction = 2130903083;
        
        public static int   operation_mode = 2130903084;
        
        public static int   pinpad_button_sequence_type = 2130903085;
        
        public static int   pinpad_use_pinbypass = 2130903086;
        
        public static int   print_global_font_size = 2130903087;
        
        public static int   print_gray_percent = 2130903088;
        
        public static int   print_linespace = 2130903089;
        
        public static int   rsa_key_type = 2130903090;
        
        public static int   rsa_mode_type = 2130903091;
        
        public static int   tdes_source_key_type_name = 2130903092;
        
        public static int   tdes_source_key_type_value = 2130903093;
        
        public static int   tdes_target_key_type_name = 2130903094;
        
        public static int   tdes_target_key_type_value = 2130903095;
        
        public static int   terminal_type = 2130903096;
        
        public static int   tik_aes_pin_block_format_type_name = 2130903097;
        
        public static int   tik_aes_pin_block_format_type_value = 2130903098;
        
        public static int   tik_tdes_pin_block_format_type_name = 2130903099;
        
        public static int   tik_tdes_pin_block_format_type_value = 2130903100;
        
        public static int   tlk_mode = 2130903101;
        
        public static int   tpk_aes_pin_block_format_type_name = 2130903102;
        
        public static int   tpk_aes_pin_block_format_type_value = 2130903103;
        
        public static int   tpk_tdes_pin_block_format_type_name = 2130903104;
        
        public static int   tpk_tdes_pin_block_format_type_value = 2130903105;
        
        public static int   tr31_encryption_algorithm_name = 2130903106;
        
        public static int   tr31_encryption_algorithm_value = 2130903107;
        
        public static int   tr31_source_key_type_name = 2130903108;
        
        public static int   tr31_source_key_type_value = 2130903109;
        
        public static int   tr31_target_key_type_name = 2130903110;
        
        public static int   tr31_target_key_type_value = 2130903111;
        
        public static int   version_type = 2130903112;
        
        private array() {}
    }

    public static final class attr {
        
        public static int   bandWidth = 2130968677;
        
        public static int   groupName = 2130969123;
        
        public static int   summaryText = 2130969654;
        
        public static int   text = 2130969692;
        
        public static int   textColor = 2130969736;
        
        public static int   textSize = 2130969754;
        
        public static int   titleText = 2130969800;
        
        private attr() {}
    }

    public static final class color {
        
        public static int   black = 2131099681;
        
        public static int   category = 2131099696;
        
        public static int   colorAccent = 2131099697;
        
        public static int   colorBlack = 2131099698;
        
        public static int   colorDivider = 2131099699;
        
        public static int   colorError = 2131099700;
        
        public static int   colorPartition = 2131099701;
        
        public static int   colorPrimary = 2131099702;
        
        public static int   colorSecondary = 2131099703;
        
        public static int   colorSuccess = 2131099704;
        
        public static int   colorWhite = 2131099705;
        
        public static int   grey = 2131099752;
        
        public static int   grey_e2 = 2131099753;
        
        public static int   scan_mask = 2131100422;
        
        public static int   scan_primary = 2131100423;
        
        public static int   scan_result_dialog_mask = 2131100424;
        
        public static int   white = 2131100437;
        
        public static int   yellow = 2131100438;
        
        public static int   yellow_f5ed = 2131100439;
        
        private color() {}
    }

    public static final class dimen {
        
        public static int   dimen_10dp = 2131165326;
        
        public static int   dimen_12dp = 2131165327;
        
        public static int   dimen_15dp = 2131165328;
        
        public static int   dimen_16dp = 2131165329;
        
        public static int   dimen_20dp = 2131165330;
        
        public static int   dimen_24dp = 2131165331;
        
        public static int   dimen_25dp = 2131165332;
        
        public static int   dimen_2dp = 2131165333;
        
        public static int   dimen_30dp = 2131165334;
        
        public static int   dimen_32dp = 2131165335;
        
        public static int   dimen_34dp = 2131165336;
        
        public static int   dimen_36dp = 2131165337;
        
        public static int   dimen_45dp = 2131165338;
        
        public static int   dimen_4dp = 2131165339;
        
        public static int   dimen_5dp = 2131165340;
        
        public static int   dimen_60dp = 2131165341;
        
        public static int   dimen_6dp = 2131165342;
        
        public static int   dimen_8dp = 2131165343;
        
        public static int   page_common_padding_b = 2131165997;
        
        public static int   page_common_padding_lr = 2131165998;
        
        public static int   page_common_padding_t = 2131165999;
        
        public static int   scan_control_layout_height = 2131166000;
        
        public static int   scan_control_layout_mt = 2131166001;
        
        public static int   scan_result_dialog_radius = 2131166002;
        
        public static int   scan_result_line_height = 2131166003;
        
        public static int   scan_result_max_height = 2131166004;
        
        public static int   scan_result_padding = 2131166005;
        
        public static int   scan_result_ts = 2131166006;
        
        private dimen() {}
    }

    public static final class drawable {
        
        public static int   bg_device_status_dot = 2131230843;
        
        public static int   bg_scan_mode_dialog = 2131230844;
        
        public static int   bg_scan_result_dialog = 2131230845;
        
        public static int   border_round_black_2dp = 2131230846;
        
        public static int   button_background = 2131230855;
        
        public static int   ic_bt = 2131230862;
        
        public static int   ic_cancel_line = 2131230869;
        
        public static int   ic_failed = 2131230872;
        
        public static int   ic_gold = 2131230873;
        
        public static int   ic_good_64 = 2131230874;
        
        public static int   ic_keyboard_arrow_down_black_18dp = 2131230875;
        
        public static int   ic_keyboard_arrow_right_black_18dp = 2131230876;
        
        public static int   ic_keyboard_arrow_up_black_18dp = 2131230877;
        
        public static int   ic_tordedex_en = 2131230879;
        
        public static int   ic_launcher_background = 2131230880;
        
        public static int   ic_launcher_foreground = 2131230881;
        
        public static int   ic_receipt_line = 2131230889;
        
        public static int   ic_scan_back = 2131230890;
        
        public static int   ic_scan_light_off = 2131230891;
        
        public static int   ic_scan_light_on = 2131230892;
        
        public static int   ic_scanner_mode_settings = 2131230893;
        
        public static int   ic_success = 2131230895;
        
        public static int   ic_wifi = 2131230896;
        
        public static int   led_blue = 2131230906;
        
        public static int   led_green = 2131230907;
        
        public static int   led_off = 2131230908;
        
        public static int   led_red = 2131230909;
        
        public static int   led_yellow = 2131230910;
        
        public static int   nfc = 2131230970;
        
        public static int   shopping_mall = 2131230984;
        
        private drawable() {}
    }

    public static final class id {
        
        public static int   activity_general_btn1 = 2131296327;
        
        public static int   activity_general_btn10 = 2131296328;
        
        public static int   activity_general_btn11 = 2131296329;
        
        public static int   activity_general_btn12 = 2131296330;
        
        public static int   activity_general_btn13 = 2131296331;
        
        public static int   activity_general_btn14 = 2131296332;
        
        public static int   activity_general_btn15 = 2131296333;
        
        public static int   activity_general_btn16 = 2131296334;
        
        public static int   activity_general_btn17 = 2131296335;
        
        public static int   activity_general_btn18 = 2131296336;
        
        public static int   activity_general_btn19 = 2131296337;
        
        public static int   activity_general_btn2 = 2131296338;
        
        public static int   activity_general_btn20 = 2131296339;
        
        public static int   activity_general_btn3 = 2131296340;
        
        public static int   activity_general_btn4 = 2131296341;
        
        public static int   activity_general_btn5 = 2131296342;
        
        public static int   activity_general_btn6 = 2131296343;
        
        public static int   activity_general_btn7 = 2131296344;
        
        public static int   activity_general_btn8 = 2131296345;
        
        public static int   activity_general_btn9 = 2131296346;
        
        public static int   activity_general_get_version_emvkernel = 2131296347;
        
        public static int   activity_general_get_version_poi = 2131296348;
        
        public static int   activity_general_get_version_uart = 2131296349;
        
        public static int   base_main = 2131296369;
        
        public static int   bt_apud = 2131296381;
        
        public static int   bt_card_exist = 2131296382;
        
        public static int   bt_card_off = 2131296383;
        
        public static int   bt_card_open = 2131296384;
        
        public static int   bt_detect_contactless = 2131296385;
        
        public static int   bt_detect_felica = 2131296386;
        
        public static int   bt_detect_mifare = 2131296387;
        
        public static int   bt_hce_read = 2131296388;
        
        public static int   bt_hce_write = 2131296389;
        
        public static int   bt_hce_write512 = 2131296390;
        
        public static int   bt_mifare_auth = 2131296391;
        
        public static int   bt_mifare_operate = 2131296392;
        
        public static int   bt_mifare_read = 2131296393;
        
        public static int   bt_mifare_write = 2131296394;
        
        public static int   bt_once_detect = 2131296395;
        
        public static int   bt_start_check = 2131296396;
        
        public static int   bt_stop_check = 2131296397;
        
        public static int   bt_timing_stats = 2131296398;
        
        public static int   btnCallback = 2131296399;
        
        public static int   btnClearData = 2131296400;
        
        public static int   btnTimingStats = 2131296401;
        
        public static int   btn_0 = 2131296402;
        
        public static int   btn_1 = 2131296403;
        
        public static int   btn_2 = 2131296404;
        
        public static int   btn_3 = 2131296405;
        
        public static int   btn_4 = 2131296406;
        
        public static int   btn_5 = 2131296407;
        
        public static int   btn_6 = 2131296408;
        
        public static int   btn_7 = 2131296409;
        
        public static int   btn_8 = 2131296410;
        
        public static int   btn_9 = 2131296411;
        
        public static int   btn_addbitmap = 2131296412;
        
        public static int   btn_addtext_more = 2131296413;
        
        public static int   btn_addtext_single = 2131296414;
        
        public static int   btn_af_auto = 2131296415;
        
        public static int   btn_af_fixed = 2131296416;
        
        public static int   btn_allbarcode_disenable = 2131296417;
        
        public static int   btn_allbarcode_enable = 2131296418;
        
        public static int   btn_api_test = 2131296419;
        
        public static int   btn_back = 2131296420;
        
        public static int   btn_barcode_enable_info = 2131296421;
        
        public static int   btn_bluetooth_nfc_client = 2131296422;
        
        public static int   btn_bluetooth_nfc_server = 2131296423;
        
        public static int   btn_bluetooth_pair_code = 2131296424;
        
        public static int   btn_bmp_decode = 2131296425;
        
        public static int   btn_camera = 2131296426;
        
        public static int   btn_cancel = 2131296427;
        
        public static int   btn_clear = 2131296428;
        
        public static int   btn_clear_data = 2131296429;
        
        public static int   btn_clear_msg = 2131296430;
        
        public static int   btn_close = 2131296431;
        
        public static int   btn_close_vcom = 2131296432;
        
        public static int   btn_confirm = 2131296433;
        
        public static int   btn_connect_close = 2131296434;
        
        public static int   btn_customer_demo = 2131296435;
        
        public static int   btn_decode_data_no_padding = 2131296436;
        
        public static int   btn_default_demo = 2131296437;
        
        public static int   btn_delete = 2131296438;
        
        public static int   btn_demo = 2131296439;
        
        public static int   btn_disable_barcode = 2131296440;
        
        public static int   btn_ecr = 2131296441;
        
        public static int   btn_emv = 2131296442;
        
        public static int   btn_enable_barcode = 2131296443;
        
        public static int   btn_encode_data_no_padding = 2131296444;
        
        public static int   btn_enter = 2131296445;
        
        public static int   btn_esc = 2131296446;
        
        public static int   btn_example1 = 2131296447;
        
        public static int   btn_execution_time_test = 2131296448;
        
        public static int   btn_feedpaper = 2131296449;
        
        public static int   btn_flash = 2131296450;
        
        public static int   btn_force_close = 2131296451;
        
        public static int   btn_general = 2131296452;
        
        public static int   btn_get_global_fontsize = 2131296453;
        
        public static int   btn_get_low_battery_threshold = 2131296454;
        
        public static int   btn_get_pinpad_type = 2131296455;
        
        public static int   btn_getgray = 2131296456;
        
        public static int   btn_getlinespace = 2131296457;
        
        public static int   btn_inject_key_rsa = 2131296458;
        
        public static int   btn_is_blind_mode_enable = 2131296459;
        
        public static int   btn_loop_print = 2131296460;
        
        public static int   btn_nopaper_clear_cache = 2131296461;
        
        public static int   btn_nopaper_continue = 2131296462;
        
        public static int   btn_one_dimensional = 2131296463;
        
        public static int   btn_one_enable = 2131296464;
        
        public static int   btn_open = 2131296465;
        
        public static int   btn_open_port = 2131296466;
        
        public static int   btn_open_vcom = 2131296467;
        
        public static int   btn_pick_img = 2131296468;
        
        public static int   btn_pinpad = 2131296469;
        
        public static int   btn_print = 2131296470;
        
        public static int   btn_read_rsa_info = 2131296471;
        
        public static int   btn_scan = 2131296472;
        
        public static int   btn_scan_qr = 2131296473;
        
        public static int   btn_security = 2131296474;
        
        public static int   btn_send = 2131296475;
        
        public static int   btn_send_data = 2131296476;
        
        public static int   btn_set_global_fontsize = 2131296477;
        
        public static int   btn_set_gray = 2131296478;
        
        public static int   btn_set_linespace = 2131296479;
        
        public static int   btn_set_linespace_mu = 2131296480;
        
        public static int   btn_set_low_battery_threshold = 2131296481;
        
        public static int   btn_setfont = 2131296482;
        
        public static int   btn_setgray_percent = 2131296483;
        
        public static int   btn_settings = 2131296484;
        
        public static int   btn_show_custom_pinpad = 2131296485;
        
        public static int   btn_show_def_pinpad = 2131296486;
        
        public static int   btn_single_scan = 2131296487;
        
        public static int   btn_start_decode = 2131296488;
        
        public static int   btn_start_master = 2131296489;
        
        public static int   btn_start_scan = 2131296490;
        
        public static int   btn_start_slave = 2131296491;
        
        public static int   btn_startprint = 2131296492;
        
        public static int   btn_status = 2131296493;
        
        public static int   btn_switch_blind_mode = 2131296494;
        
        public static int   btn_touch = 2131296495;
        
        public static int   btn_transaction = 2131296496;
        
        public static int   btn_two_dimensional = 2131296497;
        
        public static int   btn_two_enable = 2131296498;
        
        public static int   btn_wifi_nfc_client = 2131296499;
        
        public static int   btn_wifi_nfc_server = 2131296500;
        
        public static int   btn_wifi_pair_code = 2131296501;
        
        public static int   btn_wrapline = 2131296502;
        
        public static int   cam_back = 2131296506;
        
        public static int   cam_front = 2131296507;
        
        public static int   cardReader = 2131296509;
        
        public static int   card_bluetooth = 2131296510;
        
        public static int   card_data = 2131296511;
        
        public static int   card_paired_devices = 2131296512;
        
        public static int   card_pairing = 2131296513;
        
        public static int   card_port = 2131296514;
        
        public static int   card_vcom = 2131296515;
        
        public static int   card_wifi = 2131296516;
        
        public static int   checkboxContainer = 2131296527;
        
        public static int   choose_cam_layout = 2131296529;
        
        public static int   cl_virtual_pinpad_key = 2131296532;
        
        public static int   close_af_mode = 2131296537;
        
        public static int   container = 2131296545;
        
        public static int   content_container = 2131296548;
        
        public static int   content_parent = 2131296549;
        
        public static int   continuous_scan = 2131296552;
        
        public static int   decode_img = 2131296564;
        
        public static int   device_address = 2131296575;
        
        public static int   edit_input = 2131296604;
        
        public static int   edit_send_data = 2131296606;
        
        public static int   escanner = 2131296614;
        
        public static int   et_fix_distance = 2131296616;
        
        public static int   et_gray = 2131296617;
        
        public static int   et_lineSpace = 2131296618;
        
        public static int   et_low_battery_threshold = 2131296619;
        
        public static int   fix_distance = 2131296633;
        
        public static int   group_name = 2131296649;
        
        public static int   hide_all_nav_button = 2131296653;
        
        public static int   hide_nfc_logo = 2131296655;
        
        public static int   ivLed1 = 2131296676;
        
        public static int   ivLed2 = 2131296677;
        
        public static int   ivLed3 = 2131296678;
        
        public static int   ivLed4 = 2131296679;
        
        public static int   ivNfcFlag = 2131296680;
        
        public static int   ivStatus = 2131296681;
        
        public static int   iv_signature = 2131296682;
        
        public static int   iv_view = 2131296683;
        
        public static int   layout_add_barcode = 2131296688;
        
        public static int   layout_add_text = 2131296689;
        
        public static int   layout_af_control = 2131296690;
        
        public static int   layout_barcode = 2131296691;
        
        public static int   layout_btn = 2131296692;
        
        public static int   layout_content = 2131296693;
        
        public static int   layout_fix_distance = 2131296694;
        
        public static int   layout_scan_interval = 2131296695;
        
        public static int   layout_scan_result = 2131296696;
        
        public static int   layout_scantypes = 2131296697;
        
        public static int   layout_set_gray = 2131296698;
        
        public static int   layout_set_line_space = 2131296699;
        
        public static int   layout_set_low_battery_threshold = 2131296700;
        
        public static int   led_blue = 2131296701;
        
        public static int   led_green = 2131296702;
        
        public static int   led_red = 2131296703;
        
        public static int   led_switch = 2131296704;
        
        public static int   led_yellow = 2131296705;
        
        public static int   list_match_device = 2131296714;
        
        public static int   list_port = 2131296715;
        
        public static int   llLed = 2131296716;
        
        public static int   ll_button = 2131296717;
        
        public static int   ll_info_container = 2131296718;
        
        public static int   lock_install_button = 2131296719;
        
        public static int   low_battery_take_effect_note = 2131296720;
        
        public static int   main = 2131296722;
        
        public static int   minMax = 2131296750;
        
        public static int   notification_shade_hide = 2131296801;
        
        public static int   notification_shade_show = 2131296802;
        
        public static int   play_notification = 2131296836;
        
        public static int   print_low_battery_alert = 2131296840;
        
        public static int   print_no_paper_alert = 2131296841;
        
        public static int   recyclerView = 2131296847;
        
        public static int   root_layout = 2131296854;
        
        public static int   scLayout = 2131296862;
        
        public static int   scan_interval = 2131296864;
        
        public static int   scroll_text_rsa_info = 2131296870;
        
        public static int   set_device_indicator = 2131296885;
        
        public static int   show_all_nav_button = 2131296892;
        
        public static int   show_nfc_logo = 2131296893;
        
        public static int   summary_text = 2131296928;
        
        public static int   text_matched_device = 2131296954;
        
        public static int   text_port_name = 2131296955;
        
        public static int   text_receive_data = 2131296956;
        
        public static int   text_refresh_port = 2131296957;
        
        public static int   text_rsa_info = 2131296958;
        
        public static int   textureView = 2131296965;
        
        public static int   title_text = 2131296970;
        
        public static int   tvAmount = 2131296986;
        
        public static int   tvAvgCardReadSuccessTime = 2131296987;
        
        public static int   tvAvgConfirmCardTypeTime = 2131296988;
        
        public static int   tvCardName = 2131296989;
        
        public static int   tvCardNumber = 2131296990;
        
        public static int   tvCardReadSuccessDuration = 2131296991;
        
        public static int   tvCardType = 2131296992;
        
        public static int   tvCheckCardDuration = 2131296993;
        
        public static int   tvCheckResult = 2131296994;
        
        public static int   tvCheckTime = 2131296995;
        
        public static int   tvConfirmCardTypeDuration = 2131296996;
        
        public static int   tvDate = 2131296997;
        
        public static int   tvEmpty = 2131296998;
        
        public static int   tvFailedDesc = 2131296999;
        
        public static int   tvMessage1 = 2131297000;
        
        public static int   tvMessage2 = 2131297001;
        
        public static int   tvPaidFrom = 2131297002;
        
        public static int   tvPrintReceipt = 2131297003;
        
        public static int   tvRecordListTitle = 2131297004;
        
        public static int   tvSignature = 2131297005;
        
        public static int   tvStatus = 2131297006;
        
        public static int   tvSummaryTitle = 2131297007;
        
        public static int   tvTitle = 2131297008;
        
        public static int   tvTransResult = 2131297009;
        
        public static int   tvTransTime = 2131297010;
        
        public static int   tv_barcode_enable = 2131297011;
        
        public static int   tv_bluetooth_description = 2131297012;
        
        public static int   tv_bluetooth_icon = 2131297013;
        
        public static int   tv_bluetooth_title = 2131297014;
        
        public static int   tv_content = 2131297015;
        
        public static int   tv_description = 2131297016;
        
        public static int   tv_info = 2131297017;
        
        public static int   tv_port_label = 2131297018;
        
        public static int   tv_result = 2131297019;
        
        public static int   tv_scan_result = 2131297020;
        
        public static int   tv_subtitle = 2131297021;
        
        public static int   tv_title = 2131297022;
        
        public static int   tv_total = 2131297023;
        
        public static int   tv_version = 2131297024;
        
        public static int   tv_wifi_description = 2131297025;
        
        public static int   tv_wifi_icon = 2131297026;
        
        public static int   tv_wifi_title = 2131297027;
        
        public static int   tv_zoom_level = 2131297028;
        
        public static int   unlock_install_button = 2131297032;
        
        public static int   use_light = 2131297035;
        
        public static int   viewDivider = 2131297038;
        
        public static int   viewPartition = 2131297039;
        
        public static int   viewSeparator1 = 2131297040;
        
        public static int   viewSeparator2 = 2131297041;
        
        public static int   viewSeparator3 = 2131297042;
        
        public static int   viewSignature = 2131297043;
        
        public static int   view_status_dot = 2131297045;
        
        public static int   water_mark = 2131297053;
        
        public static int   xc_scanner_version = 2131297064;
        
        public static int   zoom_1x0 = 2131297065;
        
        public static int   zoom_1x2 = 2131297066;
        
        public static int   zoom_1x5 = 2131297067;
        
        public static int   zoom_2x0 = 2131297068;
        
        public static int   zoom_4x0 = 2131297069;
        
        public static int   zoom_radioGroup = 2131297070;
        
        private id() {}
    }

    public static final class layout {
        
        public static int   activity_base = 2131492892;
        
        public static int   activity_card_reader = 2131492893;
        
        public static int   activity_ecr = 2131492894;
        
        public static int   activity_ecr_qr = 2131492895;
        
        public static int   activity_ecr_scan = 2131492896;
        
        public static int   activity_ecr_touch = 2131492897;
        
        public static int   activity_emv = 2131492898;
        
        public static int   activity_general = 2131492899;
        
        public static int   activity_main = 2131492900;
        
        public static int   activity_pinpad = 2131492901;
        
        public static int   activity_printer = 2131492902;
        
        public static int   activity_printer_api_test = 2131492903;
        
        public static int   activity_printer_demo = 2131492904;
        
        public static int   activity_rsa = 2131492905;
        
        public static int   activity_scan_bmp_decode = 2131492906;
        
        public static int   activity_scan_customer_demo = 2131492907;
        
        public static int   activity_scan_customer_setting = 2131492908;
        
        public static int   activity_scan_default_demo = 2131492909;
        
        public static int   activity_scan_main = 2131492910;
        
        public static int   activity_security = 2131492911;
        
        public static int   activity_timing_card_reader = 2131492912;
        
        public static int   activity_timing_config = 2131492913;
        
        public static int   activity_timing_detail = 2131492914;
        
        public static int   activity_timing_test = 2131492915;
        
        public static int   activity_timing_trans = 2131492916;
        
        public static int   activity_timing_trans_result = 2131492917;
        
        public static int   activity_trans = 2131492918;
        
        public static int   activity_trans_detail = 2131492919;
        
        public static int   dialog_bitmap = 2131492936;
        
        public static int   dialog_multi_choice = 2131492937;
        
        public static int   dialog_scan_mode_setting = 2131492938;
        
        public static int   dialog_signature = 2131492939;
        
        public static int   item_device = 2131492942;
        
        public static int   item_port_open = 2131492943;
        
        public static int   item_timing_card_detail = 2131492944;
        
        public static int   item_timing_detail = 2131492945;
        
        public static int   layout_input = 2131492950;
        
        public static int   pinpad_keyboard = 2131493008;
        
        public static int   preference_category = 2131493009;
        
        public static int   preference_two_line = 2131493010;
        
        private layout() {}
    }

    public static final class mipmap {
        
        public static int   ic_launcher = 2131623936;
        
        public static int   ic_launcher_round = 2131623937;
        
        public static int   ic_setting = 2131623938;
        
        private mipmap() {}
    }

    public static final class raw {
        
        public static int   beep_100ms = 2131755008;
        
        public static int   decode_success = 2131755009;
        
        public static int   present_card = 2131755010;
        
        public static int   trans_success = 2131755011;
        
        private raw() {}
    }

    public static final class string {
        
        public static int   activity_config_title = 2131820571;
        
        public static int   activity_timing_card_detail_title = 2131820572;
        
        public static int   activity_timing_detail_title = 2131820573;
        
        public static int   activity_timing_title = 2131820574;
        
        public static int   app_name = 2131820577;
        
        public static int   app_version = 2131820578;
        
        public static int   bluetooth_pair_description = 2131820580;
        
        public static int   bluetooth_pair_title = 2131820581;
        
        public static int   btn_apdu_command = 2131820588;
        
        public static int   btn_card_exist_status = 2131820589;
        
        public static int   btn_card_power_off = 2131820590;
        
        public static int   btn_card_power_on = 2131820591;
        
        public static int   btn_clear_timing_data = 2131820592;
        
        public static int   btn_detect_mifare = 2131820593;
        
        public static int   btn_execution_time_test_summary = 2131820594;
        
        public static int   btn_execution_time_test_title = 2131820595;
        
        public static int   btn_get_global_font_size = 2131820596;
        
        public static int   btn_hce_read = 2131820597;
        
        public static int   btn_hce_write = 2131820598;
        
        public static int   btn_hce_write512 = 2131820599;
        
        public static int   btn_hide_all_nav_buttons = 2131820600;
        
        public static int   btn_hide_picc_log = 2131820601;
        
        public static int   btn_load_default_emv_key = 2131820602;
        
        public static int   btn_load_default_emv_param = 2131820603;
        
        public static int   btn_lock_app_install_summary = 2131820604;
        
        public static int   btn_lock_app_install_title = 2131820605;
        
        public static int   btn_mifare_auth = 2131820606;
        
        public static int   btn_mifare_operate = 2131820607;
        
        public static int   btn_mifare_read = 2131820608;
        
        public static int   btn_mifare_write = 2131820609;
        
        public static int   btn_once_detect_card = 2131820610;
        
        public static int   btn_once_detect_contactless = 2131820611;
        
        public static int   btn_once_detect_felica = 2131820612;
        
        public static int   btn_set_device_indicator_summary = 2131820613;
        
        public static int   btn_set_device_indicator_title = 2131820614;
        
        public static int   btn_set_global_font_size = 2131820615;
        
        public static int   btn_set_gray_percent = 2131820616;
        
        public static int   btn_set_line_space_mu = 2131820617;
        
        public static int   btn_show_all_nav_buttons = 2131820618;
        
        public static int   btn_show_picc_log = 2131820619;
        
        public static int   btn_start_check_card = 2131820620;
        
        public static int   btn_start_transaction = 2131820621;
        
        public static int   btn_stop_check_card = 2131820622;
        
        public static int   btn_text_cardreader_time_clear_summary = 2131820623;
        
        public static int   btn_text_cardreader_time_clear_title = 2131820624;
        
        public static int   btn_text_cardreader_time_test_summary = 2131820625;
        
        public static int   btn_text_cardreader_time_test_title = 2131820626;
        
        public static int   btn_text_cardreader_time_view_record_summary = 2131820627;
        
        public static int   btn_text_cardreader_time_view_record_title = 2131820628;
        
        public static int   btn_text_close_beep = 2131820629;
        
        public static int   btn_text_close_vcom = 2131820630;
        
        public static int   btn_text_code_switches_disable = 2131820631;
        
        public static int   btn_text_code_switches_enable = 2131820632;
        
        public static int   btn_text_config_encryption_mechanism_summary = 2131820633;
        
        public static int   btn_text_config_encryption_mechanism_title = 2131820634;
        
        public static int   btn_text_control_one_or_multiple_code_switches = 2131820635;
        
        public static int   btn_text_custom_pinpad = 2131820636;
        
        public static int   btn_text_default_pinpad = 2131820637;
        
        public static int   btn_text_device_reboot = 2131820638;
        
        public static int   btn_text_device_shut_down = 2131820639;
        
        public static int   btn_text_disable_all_barcode = 2131820640;
        
        public static int   btn_text_disable_screen_rotation = 2131820641;
        
        public static int   btn_text_dismiss = 2131820642;
        
        public static int   btn_text_dismiss_status_bar = 2131820643;
        
        public static int   btn_text_dukpt_aes_encrypt_summary = 2131820644;
        
        public static int   btn_text_dukpt_aes_encrypt_summary_with_padding_summary = 2131820645;
        
        public static int   btn_text_dukpt_aes_encrypt_title = 2131820646;
        
        public static int   btn_text_dukpt_aes_get_kcv_summary = 2131820647;
        
        public static int   btn_text_dukpt_aes_get_kcv_title = 2131820648;
        
        public static int   btn_text_dukpt_aes_get_ksn_summary = 2131820649;
        
        public static int   btn_text_dukpt_aes_get_ksn_title = 2131820650;
        
        public static int   btn_text_dukpt_aes_get_mac_ext_summary = 2131820651;
        
        public static int   btn_text_dukpt_aes_get_mac_ext_title = 2131820652;
        
        public static int   btn_text_dukpt_aes_get_mac_summary = 2131820653;
        
        public static int   btn_text_dukpt_aes_get_mac_title = 2131820654;
        
        public static int   btn_text_dukpt_aes_increase_ksn_summary = 2131820655;
        
        public static int   btn_text_dukpt_aes_increase_ksn_title = 2131820656;
        
        public static int   btn_text_dukpt_aes_write_key_summary = 2131820657;
        
        public static int   btn_text_dukpt_aes_write_key_title = 2131820658;
        
        public static int   btn_text_dukpt_des_encrypt_summary = 2131820659;
        
        public static int   btn_text_dukpt_des_encrypt_title = 2131820660;
        
        public static int   btn_text_dukpt_des_encrypt_with_padding_summary = 2131820661;
        
        public static int   btn_text_dukpt_des_get_kcv_summary = 2131820662;
        
        public static int   btn_text_dukpt_des_get_kcv_title = 2131820663;
        
        public static int   btn_text_dukpt_des_get_ksn_summary = 2131820664;
        
        public static int   btn_text_dukpt_des_get_ksn_title = 2131820665;
        
        public static int   btn_text_dukpt_des_get_mac_summary = 2131820666;
        
        public static int   btn_text_dukpt_des_get_mac_title = 2131820667;
        
        public static int   btn_text_dukpt_des_increase_ksn_summary = 2131820668;
        
        public static int   btn_text_dukpt_des_increase_ksn_title = 2131820669;
        
        public static int   btn_text_dukpt_des_write_key_summary = 2131820670;
        
        public static int   btn_text_dukpt_des_write_key_title = 2131820671;
        
        public static int   btn_text_emv_delete_aid_summary = 2131820672;
        
        public static int   btn_text_emv_delete_aid_title = 2131820673;
        
        public static int   btn_text_emv_delete_apple_merchant_summary = 2131820674;
        
        public static int   btn_text_emv_delete_apple_merchant_title = 2131820675;
        
        public static int   btn_text_emv_delete_capk_summary = 2131820676;
        
        public static int   btn_text_emv_delete_capk_title = 2131820677;
        
        public static int   btn_text_emv_delete_drl_summary = 2131820678;
        
        public static int   btn_text_emv_delete_drl_title = 2131820679;
        
        public static int   btn_text_emv_delete_exception_file_summary = 2131820680;
        
        public static int   btn_text_emv_delete_exception_file_title = 2131820681;
        
        public static int   btn_text_emv_delete_revocation_ipk_summary = 2131820682;
        
        public static int   btn_text_emv_delete_revocation_ipk_title = 2131820683;
        
        public static int   btn_text_emv_delete_rupay_service_summary = 2131820684;
        
        public static int   btn_text_emv_delete_rupay_service_title = 2131820685;
        
        public static int   btn_text_emv_get_aid_summary = 2131820686;
        
        public static int   btn_text_emv_get_aid_title = 2131820687;
        
        public static int   btn_text_emv_get_apple_merchant_summary = 2131820688;
        
        public static int   btn_text_emv_get_apple_merchant_title = 2131820689;
        
        public static int   btn_text_emv_get_apple_terminal_summary = 2131820690;
        
        public static int   btn_text_emv_get_apple_terminal_title = 2131820691;
        
        public static int   btn_text_emv_get_capk_summary = 2131820692;
        
        public static int   btn_text_emv_get_capk_title = 2131820693;
        
        public static int   btn_text_emv_get_drl_summary = 2131820694;
        
        public static int   btn_text_emv_get_drl_title = 2131820695;
        
        public static int   btn_text_emv_get_exception_file_summary = 2131820696;
        
        public static int   btn_text_emv_get_exception_file_title = 2131820697;
        
        public static int   btn_text_emv_get_kernel_summary = 2131820698;
        
        public static int   btn_text_emv_get_kernel_title = 2131820699;
        
        public static int   btn_text_emv_get_revocation_ipk_summary = 2131820700;
        
        public static int   btn_text_emv_get_revocation_ipk_title = 2131820701;
        
        public static int   btn_text_emv_get_rupay_service_summary = 2131820702;
        
        public static int   btn_text_emv_get_rupay_service_title = 2131820703;
        
        public static int   btn_text_emv_get_terminal_summary = 2131820704;
        
        public static int   btn_text_emv_get_terminal_title = 2131820705;
        
        public static int   btn_text_emv_get_version_summary = 2131820706;
        
        public static int   btn_text_emv_get_version_title = 2131820707;
        
        public static int   btn_text_emv_load_default_param_summary = 2131820708;
        
        public static int   btn_text_emv_load_default_param_title = 2131820709;
        
        public static int   btn_text_emv_set_aid_summary = 2131820710;
        
        public static int   btn_text_emv_set_aid_title = 2131820711;
        
        public static int   btn_text_emv_set_apple_merchant_summary = 2131820712;
        
        public static int   btn_text_emv_set_apple_merchant_title = 2131820713;
        
        public static int   btn_text_emv_set_apple_terminal_summary = 2131820714;
        
        public static int   btn_text_emv_set_apple_terminal_title = 2131820715;
        
        public static int   btn_text_emv_set_capk_summary = 2131820716;
        
        public static int   btn_text_emv_set_capk_title = 2131820717;
        
        public static int   btn_text_emv_set_drl_summary = 2131820718;
        
        public static int   btn_text_emv_set_drl_title = 2131820719;
        
        public static int   btn_text_emv_set_exception_file_summary = 2131820720;
        
        public static int   btn_text_emv_set_exception_file_title = 2131820721;
        
        public static int   btn_text_emv_set_kernel_summary = 2131820722;
        
        public static int   btn_text_emv_set_kernel_title = 2131820723;
        
        public static int   btn_text_emv_set_revocation_ipk_summary = 2131820724;
        
        public static int   btn_text_emv_set_revocation_ipk_title = 2131820725;
        
        public static int   btn_text_emv_set_rupay_service_summary = 2131820726;
        
        public static int   btn_text_emv_set_rupay_service_title = 2131820727;
        
        public static int   btn_text_emv_set_single_aid_summary = 2131820728;
        
        public static int   btn_text_emv_set_single_aid_title = 2131820729;
        
        public static int   btn_text_emv_set_terminal_summary = 2131820730;
        
        public static int   btn_text_emv_set_terminal_title = 2131820731;
        
        public static int   btn_text_emv_time_clear_summary = 2131820732;
        
        public static int   btn_text_emv_time_clear_title = 2131820733;
        
        public static int   btn_text_emv_time_test_summary = 2131820734;
        
        public static int   btn_text_emv_time_test_title = 2131820735;
        
        public static int   btn_text_emv_time_view_record_summary = 2131820736;
        
        public static int   btn_text_emv_time_view_record_title = 2131820737;
        
        public static int   btn_text_enable_all_barcode = 2131820738;
        
        public static int   btn_text_enable_screen_rotation = 2131820739;
        
        public static int   btn_text_erase_key_by_type_summary = 2131820740;
        
        public static int   btn_text_erase_key_by_type_title = 2131820741;
        
        public static int   btn_text_erase_key_summary = 2131820742;
        
        public static int   btn_text_erase_key_title = 2131820743;
        
        public static int   btn_text_generate_rsa_key_summary = 2131820744;
        
        public static int   btn_text_generate_rsa_key_title = 2131820745;
        
        public static int   btn_text_get_barcode_enable_info = 2131820746;
        
        public static int   btn_text_get_datetime = 2131820747;
        
        public static int   btn_text_get_pinpad_type_summary = 2131820748;
        
        public static int   btn_text_get_pinpad_type_text = 2131820749;
        
        public static int   btn_text_get_system_property = 2131820750;
        
        public static int   btn_text_get_time_zone = 2131820751;
        
        public static int   btn_text_hide_back_icon = 2131820752;
        
        public static int   btn_text_hide_home_icon = 2131820753;
        
        public static int   btn_text_hide_recent_icon = 2131820754;
        
        public static int   btn_text_inject_key_128 = 2131820755;
        
        public static int   btn_text_inject_key_192 = 2131820756;
        
        public static int   btn_text_inject_key_256 = 2131820757;
        
        public static int   btn_text_inject_key_dukpt_des = 2131820758;
        
        public static int   btn_text_inject_key_mksk = 2131820759;
        
        public static int   btn_text_inject_key_rsa = 2131820760;
        
        public static int   btn_text_key_mode_3des = 2131820761;
        
        public static int   btn_text_key_mode_dukpt = 2131820762;
        
        public static int   btn_text_key_mode_random = 2131820763;
        
        public static int   btn_text_key_mode_rsa = 2131820764;
        
        public static int   btn_text_load_emv_param_summary = 2131820765;
        
        public static int   btn_text_load_emv_param_title = 2131820766;
        
        public static int   btn_text_mk_sk_encrypt_summary = 2131820767;
        
        public static int   btn_text_mk_sk_encrypt_title = 2131820768;
        
        public static int   btn_text_mk_sk_get_kcv_summary = 2131820769;
        
        public static int   btn_text_mk_sk_get_kcv_title = 2131820770;
        
        public static int   btn_text_mk_sk_get_mac_summary = 2131820771;
        
        public static int   btn_text_mk_sk_get_mac_title = 2131820772;
        
        public static int   btn_text_mk_sk_get_random_summary = 2131820773;
        
        public static int   btn_text_mk_sk_get_random_title = 2131820774;
        
        public static int   btn_text_mk_sk_write_key_summary = 2131820775;
        
        public static int   btn_text_mk_sk_write_key_title = 2131820776;
        
        public static int   btn_text_notification_shade = 2131820777;
        
        public static int   btn_text_only_enable_one_dimensional_code = 2131820778;
        
        public static int   btn_text_only_enable_qr_code = 2131820779;
        
        public static int   btn_text_open_beep = 2131820780;
        
        public static int   btn_text_open_vcom = 2131820781;
        
        public static int   btn_text_pinpad_is_blind_mode_enable_summary = 2131820782;
        
        public static int   btn_text_pinpad_is_blind_mode_enable_title = 2131820783;
        
        public static int   btn_text_pinpad_switch_blind_mode_result = 2131820784;
        
        public static int   btn_text_pinpad_switch_blind_mode_summary = 2131820785;
        
        public static int   btn_text_pinpad_switch_blind_mode_title = 2131820786;
        
        public static int   btn_text_printer_bitmap = 2131820787;
        
        public static int   btn_text_printer_demo_test = 2131820788;
        
        public static int   btn_text_printer_feed_paper = 2131820789;
        
        public static int   btn_text_printer_font = 2131820790;
        
        public static int   btn_text_printer_forced_shutdown = 2131820791;
        
        public static int   btn_text_printer_get_gray = 2131820792;
        
        public static int   btn_text_printer_get_linespace = 2131820793;
        
        public static int   btn_text_printer_interfacle_test = 2131820794;
        
        public static int   btn_text_printer_left_middle_right_text = 2131820795;
        
        public static int   btn_text_printer_line_space = 2131820796;
        
        public static int   btn_text_printer_loop_print = 2131820797;
        
        public static int   btn_text_printer_one_dimensional_code = 2131820798;
        
        public static int   btn_text_printer_open = 2131820799;
        
        public static int   btn_text_printer_qr_code = 2131820800;
        
        public static int   btn_text_printer_set_gray = 2131820801;
        
        public static int   btn_text_printer_shut_down = 2131820802;
        
        public static int   btn_text_printer_single_line_text = 2131820803;
        
        public static int   btn_text_printer_start_print = 2131820804;
        
        public static int   btn_text_printer_status = 2131820805;
        
        public static int   btn_text_printer_wrap_line = 2131820806;
        
        public static int   btn_text_read_rsa_key_summary = 2131820807;
        
        public static int   btn_text_read_rsa_key_title = 2131820808;
        
        public static int   btn_text_read_rsa_key_with_bundle = 2131820809;
        
        public static int   btn_text_rsa_decrypt_summary = 2131820810;
        
        public static int   btn_text_rsa_decrypt_title = 2131820811;
        
        public static int   btn_text_rsa_encrypt_and_decrypt_summary = 2131820812;
        
        public static int   btn_text_rsa_encrypt_and_decrypt_title = 2131820813;
        
        public static int   btn_text_rsa_encrypt_summary = 2131820814;
        
        public static int   btn_text_rsa_encrypt_title = 2131820815;
        
        public static int   btn_text_set_datetime = 2131820816;
        
        public static int   btn_text_set_system_property = 2131820817;
        
        public static int   btn_text_set_time_zone = 2131820818;
        
        public static int   btn_text_show = 2131820819;
        
        public static int   btn_text_show_back_icon = 2131820820;
        
        public static int   btn_text_show_home_icon = 2131820821;
        
        public static int   btn_text_show_recent_icon = 2131820822;
        
        public static int   btn_text_show_status_bar = 2131820823;
        
        public static int   btn_text_tr31_get_kcv_summary = 2131820824;
        
        public static int   btn_text_tr31_get_kcv_title = 2131820825;
        
        public static int   btn_text_tr31_write_key_summary = 2131820826;
        
        public static int   btn_text_tr31_write_key_title = 2131820827;
        
        public static int   btn_text_transaction_summary = 2131820828;
        
        public static int   btn_text_transaction_title = 2131820829;
        
        public static int   btn_text_view_test_config_summary = 2131820830;
        
        public static int   btn_text_view_test_config_title = 2131820831;
        
        public static int   btn_text_write_rsa_key_summary = 2131820832;
        
        public static int   btn_text_write_rsa_key_title = 2131820833;
        
        public static int   btn_timing_stats = 2131820834;
        
        public static int   btn_txt_start_decoding = 2131820835;
        
        public static int   btn_unlock_app_install_summary = 2131820836;
        
        public static int   btn_unlock_app_install_title = 2131820837;
        
        public static int   cancel_payments = 2131820845;
        
        public static int   card_exist_error_cl_off = 2131820846;
        
        public static int   card_exist_error_ct_off = 2131820847;
        
        public static int   card_exist_error_not_support = 2131820848;
        
        public static int   card_power_off_fail = 2131820849;
        
        public static int   card_power_off_success = 2131820850;
        
        public static int   card_power_on_fail = 2131820851;
        
        public static int   card_power_on_success = 2131820852;
        
        public static int   check_card_error = 2131820856;
        
        public static int   check_card_error_timeout = 2131820857;
        
        public static int   check_card_exist_status = 2131820858;
        
        public static int   check_card_exist_status_no = 2131820859;
        
        public static int   check_card_exist_status_yes = 2131820860;
        
        public static int   check_card_test = 2131820861;
        
        public static int   check_card_test_sub = 2131820862;
        
        public static int   clear_msg = 2131820863;
        
        public static int   confirm = 2131820865;
        
        public static int   dialog_button_cancel = 2131820866;
        
        public static int   dialog_button_confirm = 2131820867;
        
        public static int   ecr_label_receive = 2131820868;
        
        public static int   ecr_label_send = 2131820869;
        
        public static int   ecr_section_data = 2131820870;
        
        public static int   ecr_section_data_desc = 2131820871;
        
        public static int   ecr_section_pairing = 2131820872;
        
        public static int   ecr_section_pairing_desc = 2131820873;
        
        public static int   ecr_section_port = 2131820874;
        
        public static int   ecr_section_port_desc = 2131820875;
        
        public static int   ecr_section_vcom = 2131820876;
        
        public static int   ecr_section_vcom_desc = 2131820877;
        
        public static int   ecr_test = 2131820878;
        
        public static int   ecr_test_sub = 2131820879;
        
        public static int   ecr_test_subtitle = 2131820880;
        
        public static int   ecr_test_title = 2131820881;
        
        public static int   emv_test = 2131820882;
        
        public static int   emv_test_sub = 2131820883;
        
        public static int   err_config_printing = 2131820884;
        
        public static int   error_common_message = 2131820886;
        
        public static int   error_common_title = 2131820887;
        
        public static int   execute_apdu_fail = 2131820889;
        
        public static int   execute_apdu_success = 2131820890;
        
        public static int   financial_service_disconnected = 2131820894;
        
        public static int   find_contact_card = 2131820895;
        
        public static int   find_contactless_card = 2131820896;
        
        public static int   find_felica_card = 2131820897;
        
        public static int   find_magstripe_card = 2131820898;
        
        public static int   find_mifare_card = 2131820899;
        
        public static int   find_mifare_classic_card = 2131820900;
        
        public static int   find_mifare_desfire_card = 2131820901;
        
        public static int   find_mifare_plus_card = 2131820902;
        
        public static int   find_mifare_ultralight_card = 2131820903;
        
        public static int   general_function_test = 2131820904;
        
        public static int   general_function_test_sub = 2131820905;
        
        public static int   general_print_low_battery_switch = 2131820906;
        
        public static int   general_print_no_paper_switch = 2131820907;
        
        public static int   get_low_battery_threshold = 2131820908;
        
        public static int   group_emv_param = 2131820909;
        
        public static int   group_security_key = 2131820910;
        
        public static int   group_timing_cardreader = 2131820911;
        
        public static int   group_timing_emv = 2131820912;
        
        public static int   group_transaction_config = 2131820913;
        
        public static int   hce_read = 2131820914;
        
        public static int   hce_read_fail = 2131820915;
        
        public static int   hce_read_success = 2131820916;
        
        public static int   hce_write_fail = 2131820917;
        
        public static int   hce_write_success = 2131820918;
        
        public static int   hint_pause_install_time = 2131820920;
        
        public static int   invalid_pause_install_time = 2131820922;
        
        public static int   label_avg_card_read_success_duration = 2131820925;
        
        public static int   label_avg_check_card_duration = 2131820926;
        
        public static int   label_avg_confirm_card_type_duration = 2131820927;
        
        public static int   label_card_read_success_duration = 2131820928;
        
        public static int   label_card_type = 2131820929;
        
        public static int   label_check_card_duration = 2131820930;
        
        public static int   label_check_result = 2131820931;
        
        public static int   label_check_time = 2131820932;
        
        public static int   label_confirm_card_type_duration = 2131820933;
        
        public static int   label_timing_check_card_time = 2131820934;
        
        public static int   label_trans_result = 2131820935;
        
        public static int   label_trans_time = 2131820936;
        
        public static int   low_battery_take_effect_note = 2131820937;
        
        public static int   mifare_auth_key = 2131820976;
        
        public static int   mifare_block_index = 2131820977;
        
        public static int   mifare_dst_block_no = 2131820978;
        
        public static int   mifare_operate_data = 2131820979;
        
        public static int   mifare_sector_no = 2131820980;
        
        public static int   mifare_src_block_no = 2131820981;
        
        public static int   mifare_write_data = 2131820982;
        
        public static int   new_payment = 2131821045;
        
        public static int   nfc_bluetooth_description = 2131821046;
        
        public static int   nfc_bluetooth_title = 2131821047;
        
        public static int   nfc_client = 2131821048;
        
        public static int   nfc_pair_description = 2131821049;
        
        public static int   nfc_pair_title = 2131821050;
        
        public static int   nfc_server = 2131821051;
        
        public static int   nfc_wifi_description = 2131821052;
        
        public static int   nfc_wifi_title = 2131821053;
        
        public static int   once_detect_card_error = 2131821054;
        
        public static int   pair_device_description = 2131821055;
        
        public static int   pair_device_title = 2131821056;
        
        public static int   pinpad_mode_blind = 2131821063;
        
        public static int   pinpad_mode_normal = 2131821064;
        
        public static int   pinpad_test = 2131821065;
        
        public static int   pinpad_test_sub = 2131821066;
        
        public static int   pinpad_type_physical = 2131821067;
        
        public static int   pinpad_type_virtual = 2131821068;
        
        public static int   please_select = 2131821069;
        
        public static int   please_select_auth_type = 2131821070;
        
        public static int   please_select_detect_mode = 2131821071;
        
        public static int   please_select_operate_type = 2131821072;
        
        public static int   present_the_card = 2131821073;
        
        public static int   print_receipt = 2131821074;
        
        public static int   printer_test = 2131821075;
        
        public static int   printer_test_sub = 2131821076;
        
        public static int   result_failed = 2131821077;
        
        public static int   result_success = 2131821078;
        
        public static int   scan_af_camera_not_ready = 2131821079;
        
        public static int   scan_af_distance_hint = 2131821080;
        
        public static int   scan_af_distance_invalid = 2131821081;
        
        public static int   scan_af_fixed_not_supported = 2131821082;
        
        public static int   scan_af_mode_auto = 2131821083;
        
        public static int   scan_af_mode_fixed_distance = 2131821084;
        
        public static int   scan_af_mode_title = 2131821085;
        
        public static int   scan_af_not_supported = 2131821086;
        
        public static int   scan_bmp_decode = 2131821087;
        
        public static int   scan_mode_setting_title = 2131821088;
        
        public static int   scan_no_light = 2131821089;
        
        public static int   scan_pair_code = 2131821090;
        
        public static int   scan_pick_bmp = 2131821091;
        
        public static int   scan_test_avg = 2131821092;
        
        public static int   scan_test_decode_time = 2131821093;
        
        public static int   scan_test_total_time = 2131821094;
        
        public static int   scan_text_total_size = 2131821095;
        
        public static int   scan_zoom_title = 2131821096;
        
        public static int   scanner_test = 2131821097;
        
        public static int   scanner_test_sub = 2131821098;
        
        public static int   sdk_not_initialized = 2131821099;
        
        public static int   security_algorithm_test = 2131821104;
        
        public static int   security_algorithm_test_sub = 2131821105;
        
        public static int   select_card_type = 2131821106;
        
        public static int   select_card_type_none_error = 2131821107;
        
        public static int   select_contactless_mode = 2131821108;
        
        public static int   select_detect_nums = 2131821109;
        
        public static int   select_global_font_size = 2131821110;
        
        public static int   select_gray_percent = 2131821111;
        
        public static int   select_linespace_mu = 2131821112;
        
        public static int   select_mifare_type_single_error = 2131821113;
        
        public static int   set_low_battery_threshold = 2131821114;
        
        public static int   show_bluetooth_pair_code = 2131821115;
        
        public static int   show_nopaper_dialog_one_time = 2131821116;
        
        public static int   show_nopaper_dialog_until_normal = 2131821117;
        
        public static int   show_wifi_pair_code = 2131821118;
        
        public static int   signature = 2131821121;
        
        public static int   start_apdu = 2131821122;
        
        public static int   start_card_on = 2131821123;
        
        public static int   start_card_power_off = 2131821124;
        
        public static int   start_check_card = 2131821125;
        
        public static int   start_once_detect_card = 2131821126;
        
        public static int   stop_check_card = 2131821128;
        
        public static int   stop_check_card_fail = 2131821129;
        
        public static int   stop_check_card_success = 2131821130;
        
        public static int   string_current_pinpad_mode = 2131821131;
        
        public static int   string_current_pinpad_type = 2131821132;
        
        public static int   success_common_title = 2131821133;
        
        public static int   text_bitmap_style_big = 2131821134;
        
        public static int   text_bitmap_style_little = 2131821135;
        
        public static int   text_camera_back = 2131821136;
        
        public static int   text_camera_front = 2131821137;
        
        public static int   text_clear_received_data = 2131821138;
        
        public static int   text_content_clear = 2131821139;
        
        public static int   text_content_erase_key = 2131821140;
        
        public static int   text_data_calc_mac = 2131821141;
        
        public static int   text_data_calc_mac_cbc = 2131821142;
        
        public static int   text_data_calc_mac_x9_19 = 2131821143;
        
        public static int   text_data_calc_mac_x9_9 = 2131821144;
        
        public static int   text_data_calc_mac_xor_ecb = 2131821145;
        
        public static int   text_decode_data = 2131821146;
        
        public static int   text_decode_data_cbc = 2131821147;
        
        public static int   text_decode_data_ecb = 2131821148;
        
        public static int   text_decode_data_no_padding = 2131821149;
        
        public static int   text_decoded_data = 2131821150;
        
        public static int   text_device_connected = 2131821151;
        
        public static int   text_dialog_cancel = 2131821152;
        
        public static int   text_dialog_confirm = 2131821153;
        
        public static int   text_dialog_title_result = 2131821154;
        
        public static int   text_dukpt_aes_key_usage_type = 2131821155;
        
        public static int   text_emv_category_aid = 2131821156;
        
        public static int   text_emv_category_apple = 2131821157;
        
        public static int   text_emv_category_capk = 2131821158;
        
        public static int   text_emv_category_common = 2131821159;
        
        public static int   text_emv_category_default = 2131821160;
        
        public static int   text_emv_category_drl = 2131821161;
        
        public static int   text_emv_category_exception_file = 2131821162;
        
        public static int   text_emv_category_revocation_ipk = 2131821163;
        
        public static int   text_emv_category_rupay_service = 2131821164;
        
        public static int   text_emv_category_terminal = 2131821165;
        
        public static int   text_emv_kernel_version = 2131821166;
        
        public static int   text_encode_data = 2131821167;
        
        public static int   text_encode_data_cbc = 2131821168;
        
        public static int   text_encode_data_ecb = 2131821169;
        
        public static int   text_encode_data_no_padding = 2131821170;
        
        public static int   text_encoded_data = 2131821171;
        
        public static int   text_function_not_support = 2131821172;
        
        public static int   text_led_blue = 2131821173;
        
        public static int   text_led_green = 2131821174;
        
        public static int   text_led_red = 2131821175;
        
        public static int   text_led_view_visible = 2131821176;
        
        public static int   text_led_yellow = 2131821177;
        
        public static int   text_muti_choice_dialog_groups_error = 2131821178;
        
        public static int   text_nfc_client = 2131821179;
        
        public static int   text_nfc_server = 2131821180;
        
        public static int   text_ok = 2131821181;
        
        public static int   text_open = 2131821182;
        
        public static int   text_origin_data = 2131821183;
        
        public static int   text_pair_device_clear = 2131821184;
        
        public static int   text_paired_devices = 2131821185;
        
        public static int   text_permission_denied_tips = 2131821186;
        
        public static int   text_poi_service_version = 2131821187;
        
        public static int   text_port_open_failed = 2131821188;
        
        public static int   text_port_open_success = 2131821189;
        
        public static int   text_pos_uart_version = 2131821190;
        
        public static int   text_printer_change_lines_before_and_after = 2131821191;
        
        public static int   text_printer_err_not_support = 2131821192;
        
        public static int   text_printer_error_low_power = 2131821193;
        
        public static int   text_printer_error_no_content = 2131821194;
        
        public static int   text_printer_error_no_paper = 2131821195;
        
        public static int   text_printer_error_no_printer = 2131821196;
        
        public static int   text_printer_error_other = 2131821197;
        
        public static int   text_printer_error_over_heat = 2131821198;
        
        public static int   text_printer_error_param_invalid = 2131821199;
        
        public static int   text_printer_error_print_fail = 2131821200;
        
        public static int   text_printer_error_printer_not_initialized = 2131821201;
        
        public static int   text_printer_error_printer_not_open = 2131821202;
        
        public static int   text_printer_multi_style_text = 2131821203;
        
        public static int   text_printer_single_style_text = 2131821204;
        
        public static int   text_printer_status_idle = 2131821205;
        
        public static int   text_printer_status_lack_of_paper = 2131821206;
        
        public static int   text_printer_status_over_heat = 2131821207;
        
        public static int   text_printer_status_printing = 2131821208;
        
        public static int   text_printer_status_unknow = 2131821209;
        
        public static int   text_printer_status_usable = 2131821210;
        
        public static int   text_read_rsa_info = 2131821211;
        
        public static int   text_receive_data = 2131821212;
        
        public static int   text_refresh_port = 2131821213;
        
        public static int   text_rsa_info_exponent = 2131821214;
        
        public static int   text_rsa_info_key = 2131821215;
        
        public static int   text_rsa_info_modulus = 2131821216;
        
        public static int   text_rsa_pub = 2131821217;
        
        public static int   text_scan_pair = 2131821218;
        
        public static int   text_scanner = 2131821219;
        
        public static int   text_scanner_error_other = 2131821220;
        
        public static int   text_scanner_register_callback = 2131821221;
        
        public static int   text_scanner_scan_result = 2131821222;
        
        public static int   text_scanner_sdk_disconnect = 2131821223;
        
        public static int   text_scanner_sdk_init_fail = 2131821224;
        
        public static int   text_scanner_sdk_init_success = 2131821225;
        
        public static int   text_security_category_dukpt_aes = 2131821226;
        
        public static int   text_security_category_dukpt_des = 2131821227;
        
        public static int   text_security_category_erase = 2131821228;
        
        public static int   text_security_category_mk_sk = 2131821229;
        
        public static int   text_security_category_rsa = 2131821230;
        
        public static int   text_security_category_tr31 = 2131821231;
        
        public static int   text_select_apple_config_type = 2131821232;
        
        public static int   text_select_apple_terminal_type = 2131821233;
        
        public static int   text_select_brightness = 2131821234;
        
        public static int   text_select_camera_type = 2131821235;
        
        public static int   text_select_capability_type = 2131821236;
        
        public static int   text_select_device_indicator_status = 2131821237;
        
        public static int   text_select_device_indicator_type = 2131821238;
        
        public static int   text_select_dialog_title = 2131821239;
        
        public static int   text_select_drl_type = 2131821240;
        
        public static int   text_select_dukpt_aes_key_bits = 2131821241;
        
        public static int   text_select_dukpt_aes_key_usage = 2131821242;
        
        public static int   text_select_encrypt_algorithm = 2131821243;
        
        public static int   text_select_encryption_mechanism = 2131821244;
        
        public static int   text_select_kcv_digit = 2131821245;
        
        public static int   text_select_kcv_mode = 2131821246;
        
        public static int   text_select_key_type = 2131821247;
        
        public static int   text_select_ksn_mode = 2131821248;
        
        public static int   text_select_mac_algorithm = 2131821249;
        
        public static int   text_select_operation_mode = 2131821250;
        
        public static int   text_select_padding_mode = 2131821251;
        
        public static int   text_select_pinblock_format_type = 2131821252;
        
        public static int   text_select_pinpad_button_sequence_type = 2131821253;
        
        public static int   text_select_pinpad_pinbypass_type = 2131821254;
        
        public static int   text_select_protocol_type = 2131821255;
        
        public static int   text_select_rsa_key_type = 2131821256;
        
        public static int   text_select_rsa_mode = 2131821257;
        
        public static int   text_select_source_key_type = 2131821258;
        
        public static int   text_select_terminal_type = 2131821259;
        
        public static int   text_select_tlk_mode = 2131821260;
        
        public static int   text_select_used_dukpt_key_type = 2131821261;
        
        public static int   text_select_version_type = 2131821262;
        
        public static int   text_selected_encryption_algorithm = 2131821263;
        
        public static int   text_selected_encryption_mechainism = 2131821264;
        
        public static int   text_selected_pin_format_mode = 2131821265;
        
        public static int   text_selected_pin_key_index = 2131821266;
        
        public static int   text_selected_pin_key_orderly_mode = 2131821267;
        
        public static int   text_selected_pinbypass_mode = 2131821268;
        
        public static int   text_send = 2131821269;
        
        public static int   text_send_data = 2131821270;
        
        public static int   text_send_fail = 2131821271;
        
        public static int   text_send_succ = 2131821272;
        
        public static int   text_switch_light = 2131821273;
        
        public static int   text_text_input_aid = 2131821274;
        
        public static int   text_touch_pair = 2131821275;
        
        public static int   timing_card_record_empty = 2131821276;
        
        public static int   timing_card_record_list_title = 2131821277;
        
        public static int   timing_record_list_title = 2131821278;
        
        public static int   timing_summary_title = 2131821279;
        
        public static int   timing_trans_record_empty = 2131821280;
        
        public static int   title_pause_install_time = 2131821281;
        
        public static int   toast_timing_data_cleared = 2131821282;
        
        public static int   txt_close_af_mode = 2131821283;
        
        public static int   txt_continuous_scan = 2131821284;
        
        public static int   txt_custom_preview_page = 2131821285;
        
        public static int   txt_fix_distance = 2131821286;
        
        public static int   txt_printer_opi_demo = 2131821287;
        
        public static int   txt_scan_default_preview = 2131821288;
        
        public static int   txt_scan_interval = 2131821289;
        
        public static int   txt_scan_success_notification = 2131821290;
        
        public static int   txt_single_scan = 2131821291;
        
        public static int   txt_xc_scanner_ver = 2131821292;
        
        public static int   unsupport_get_pinpad_type = 2131821293;
        
        public static int   warter_mark = 2131821294;
        
        public static int   wifi_pair_description = 2131821295;
        
        public static int   wifi_pair_title = 2131821296;
        
        public static int   xcscanner_version_name = 2131821297;
        
        private string() {}
    }

    public static final class style {
        
        public static int   AlertDialogTheme = 2131886084;
        
        public static int   Alert_Button_Neutral = 2131886080;
        
        public static int   Alert_Button_Positive = 2131886081;
        
        public static int   AppTheme_AppBarOverlay = 2131886094;
        
        public static int   AppTheme_PopupOverlay = 2131886095;
        
        public static int   Base_Theme_FinancialService = 2131886174;
        
        public static int   BottomSheetDialog = 2131886373;
        
        public static int   CommonSpinnerStyle = 2131886377;
        
        public static int   CustomerButtonStyle = 2131886378;
        
        public static int   OptionItemLinearHStyle = 2131886401;
        
        public static int   OptionItemTxtStyle = 2131886402;
        
        public static int   ShapeAppearance_App_Pill = 2131886434;
        
        public static int   SwitchPrimaryTheme = 2131886497;
        
        public static int   Theme_AlertDialog_Base = 2131886618;
        
        public static int   Theme_FinancialService = 2131886647;
        
        public static int   dialogButtonStyle = 2131887223;
        
        public static int   dialogStyle = 2131887224;
        
        private style() {}
    }

    public static final class styleable {
        
        public static int   GroupPreference_groupName = 0;
        
        public static int   GroupPreference_textColor = 1;
        
        public static int   GroupPreference_textSize = 2;
        
        public static int   TordedexWatermark_bandWidth = 0;
        
        public static int   TordedexWatermark_text = 1;
        
        public static int   TordedexWatermark_textSize = 2;
        
        public static int   TwoLineSettingPreference_summaryText = 0;
        
        public static int   TwoLineSettingPreference_titleText = 1;
        public static int[]   GroupPreference = {2130969123, 2130969736, 2130969754};
        public static int[]   TordedexWatermark = {2130968677, 2130969692, 2130969754};
        public static int[]   TwoLineSettingPreference = {2130969654, 2130969800};
        
        private styleable() {}
    }

    public static final class xml {
        
        public static int   backup_rules = 2132017152;
        
        public static int   data_extraction_rules = 2132017153;
        
        private xml() {}
    }
}
