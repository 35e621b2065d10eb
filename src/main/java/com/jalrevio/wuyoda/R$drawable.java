/*
 * Maps drawable resource names to the int ids Android uses for them, with one public static final
 * field per name and no methods. The values form one dense run: each shares the high half 0x7f08,
 * and the low half starts at 0x0007 on the first field and rises by exactly one per field in
 * declaration order, ending at 0x0365 on the 863rd. Names appear in ascending character order, so
 * a name's place in the list and its id move together. No field changes after loading, so nothing
 * depends on the order in which callers read values.
 */
package com.jalrevio.wuyoda;

/**
 * Being final, with only the private constructor further down, the class can be neither extended
 * nor instantiated from outside, and its fields are read statically. The dollar sign is an
 * ordinary identifier character in Java, so this is a top-level class whose source name is
 * R$drawable, and callers must spell the dollar out rather than write R.drawable.
 */
public final class R$drawable {
  /**
   * First id in the run. Any field's value equals 0x7f080007 plus its zero-based position in the
   * list, so this one, at position 0, is 0x7f080007. In decimal that is 2,131,230,727: 0x7f08 is
   * 32,520, times 65,536 gives 2,131,230,720, plus 7.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * One above the field before it: 0x7f080008, or 2,131,230,728. The top byte 0x7f is below 0x80,
   * so bit 31 is clear in every value here; each id is a positive int, and signed comparison
   * orders them exactly as their hex forms do.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  /**
   * Each field is a constant variable in the Java sense (static, final, primitive type, literal
   * initializer), so javac copies the number itself into any class that reads it. A class compiled
   * against a different value for this name keeps its own copy of that number until it is compiled
   * again.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * Comes directly after abc_btn_check_material because a name that is a prefix of another sorts
   * first; the longer name takes the next id up, 0x7f08000b against 0x7f08000a.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The suffixes 000 and 015 are compared character by character and '0' sorts below '1', so _000
   * takes 0x7f08000c and _015 takes 0x7f08000d; since the two names differ only there, their ids
   * are adjacent.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Position 13 in the list, so 0x7f080007 plus 13 gives 0x7f080014; its neighbour ending 00012 is
   * position 14 and 0x7f080015. Subtracting 0x7f080007 from any id recovers the position, which is
   * how the worked values in these comments are checked.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  /**
   * Masking with 0xFFFF keeps only the rising low half: 0x7f08001c & 0xFFFF is 0x1c, or 28.
   * Shifting right by 16 with >>> leaves 0x7f08, or 32,520, which is the same for every field
   * here.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  /**
   * Because the values are constant expressions, they can stand as case labels in a switch over an
   * int. No two fields here hold the same number, so any set of them can share one switch without
   * a duplicate-label compile error.
   */
  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  /**
   * Reading a constant variable such as this one does not trigger initialization of the declaring
   * class, so touching a field of R$drawable never runs its static initialization; every
   * initializer here is a literal, so there would be none to run in any case.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  /**
   * A cast to short keeps only the low 16 bits: (short) 0x7f080043 is 0x43, or 67, and the shared
   * 0x7f08 half is dropped, so a short or char cannot carry these ids at full value.
   */
  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * Last of the 79 fields whose names begin abc_, which together fill 0x7f080007 through
   * 0x7f080055; 0x55 minus 0x07 is 78, plus one for the inclusive end gives 79.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * Follows the abc_ block because the names first differ at the second character and 'b' sorts
   * below 'd'; it takes 0x7f080056, the next id after that block.
   */
  public static final int address_select_area_right = 0x7f080056;

  public static final int arrow = 0x7f080057;

  public static final int avd_hide_password = 0x7f080058;

  public static final int avd_show_password = 0x7f080059;

  /**
   * Opens the 118 fields that begin bg_, which run from 0x7f08005a to 0x7f0800cf. It sits at
   * position 83, and 7 plus 83 is 90, which is 0x5a.
   */
  public static final int bg_account_management_delete = 0x7f08005a;

  public static final int bg_add_shipping_address = 0x7f08005b;

  public static final int bg_add_shopping_cart = 0x7f08005c;

  public static final int bg_address_card_edit = 0x7f08005d;

  public static final int bg_address_edit = 0x7f08005e;

  public static final int bg_address_poi_search = 0x7f08005f;

  public static final int bg_all_order_buy_again_btn = 0x7f080060;

  public static final int bg_all_order_confirm_received_btn = 0x7f080061;

  public static final int bg_all_order_delete_btn = 0x7f080062;

  public static final int bg_all_order_evaluate_btn = 0x7f080063;

  public static final int bg_app_welcome = 0x7f080064;

  public static final int bg_area_code = 0x7f080065;

  public static final int bg_back_btn = 0x7f080066;

  public static final int bg_bank_card_item = 0x7f080067;

  public static final int bg_basics_cancel = 0x7f080068;

  public static final int bg_basics_dialog = 0x7f080069;

  public static final int bg_black_dot = 0x7f08006a;

  /**
   * The five names sharing bg_bottom_ take the consecutive ids 0x7f08006b through 0x7f08006f,
   * ordered by the character that follows the prefix: l, r, s, t, w.
   */
  public static final int bg_bottom_line = 0x7f08006b;

  public static final int bg_bottom_radius_10 = 0x7f08006c;

  public static final int bg_bottom_sheets_dialog = 0x7f08006d;

  public static final int bg_bottom_top_line = 0x7f08006e;

  public static final int bg_bottom_wide_line = 0x7f08006f;

  public static final int bg_cart_to_login = 0x7f080070;

  public static final int bg_city_bottom_line = 0x7f080071;

  public static final int bg_classify_primary_text = 0x7f080072;

  public static final int bg_confirm_order_item = 0x7f080073;

  public static final int bg_contact_customer_service_btn = 0x7f080074;

  public static final int bg_coupon_frame = 0x7f080075;

  public static final int bg_coupon_item = 0x7f080076;

  public static final int bg_coupon_line = 0x7f080077;

  public static final int bg_destination_flex_box_divider = 0x7f080078;

  public static final int bg_dialog_select_region_tab_default = 0x7f080079;

  public static final int bg_dialog_select_region_tab_selection = 0x7f08007a;

  public static final int bg_dialog_select_region_tab_selector = 0x7f08007b;

  public static final int bg_dotted_line = 0x7f08007c;

  public static final int bg_edit_address = 0x7f08007d;

  public static final int bg_evaluate_label = 0x7f08007e;

  public static final int bg_exchange_coupon_edit = 0x7f08007f;

  public static final int bg_features_info = 0x7f080080;

  public static final int bg_folk_cuisine_label = 0x7f080081;

  public static final int bg_footprint_delete = 0x7f080082;

  public static final int bg_footprint_toolbar = 0x7f080083;

  public static final int bg_home_arc = 0x7f080084;

  public static final int bg_home_card_view = 0x7f080085;

  public static final int bg_home_frame_bottom = 0x7f080086;

  public static final int bg_home_item_tab = 0x7f080087;

  public static final int bg_home_more_btn = 0x7f080088;

  public static final int bg_home_radio_left = 0x7f080089;

  public static final int bg_home_radio_right = 0x7f08008a;

  public static final int bg_home_search_btn = 0x7f08008b;

  public static final int bg_home_subtitle = 0x7f08008c;

  /**
   * Every bg_home_ name (nine of them, 0x7f080084 through 0x7f08008c) sorts before bg_homepage_,
   * because after the shared bg_home the underscore (0x5F) is below 'p' (0x70); this field
   * therefore starts at 0x7f08008d.
   */
  public static final int bg_homepage_radio_left = 0x7f08008d;

  public static final int bg_homepage_radio_right = 0x7f08008e;

  public static final int bg_homepage_search = 0x7f08008f;

  public static final int bg_hot_city = 0x7f080090;

  public static final int bg_img_welcome_bg = 0x7f080091;

  public static final int bg_integral_frame = 0x7f080092;

  public static final int bg_invite_dotted_line = 0x7f080093;

  public static final int bg_invite_friend_code_frame = 0x7f080094;

  public static final int bg_invite_friend_frame = 0x7f080095;

  public static final int bg_invite_friend_list = 0x7f080096;

  public static final int bg_invite_friend_success = 0x7f080097;

  public static final int bg_login_btn = 0x7f080098;

  public static final int bg_login_frame_bottom = 0x7f080099;

  public static final int bg_login_select_identity = 0x7f08009a;

  public static final int bg_marketing_btn = 0x7f08009b;

  public static final int bg_max_fa8b18 = 0x7f08009c;

  public static final int bg_max_fd352d = 0x7f08009d;

  public static final int bg_message_bottom_edit = 0x7f08009e;

  public static final int bg_message_details_btn = 0x7f08009f;

  public static final int bg_mine_login_btn = 0x7f0800a0;

  public static final int bg_move_wish_list = 0x7f0800a1;

  public static final int bg_off_the_shelf = 0x7f0800a2;

  public static final int bg_order_details_bot = 0x7f0800a3;

  public static final int bg_payment_success_btn = 0x7f0800a4;

  public static final int bg_product_famous = 0x7f0800a5;

  public static final int bg_product_flex_box_divider = 0x7f0800a6;

  public static final int bg_product_label = 0x7f0800a7;

  public static final int bg_product_sale = 0x7f0800a8;

  public static final int bg_radio_b71807 = 0x7f0800a9;

  public static final int bg_radio_f71b03 = 0x7f0800aa;

  public static final int bg_radius_12_fff = 0x7f0800ab;

  /**
   * Comes after bg_radius_12_fff although 5 is smaller than 12: names compare character by
   * character and '1' sorts below '5', so the 12 entry takes 0x7f0800ab and this one 0x7f0800ac.
   */
  public static final int bg_radius_5_fef4d0 = 0x7f0800ac;

  public static final int bg_radius_max_f0f0f0 = 0x7f0800ad;

  public static final int bg_red_dot = 0x7f0800ae;

  public static final int bg_register_btn = 0x7f0800af;

  public static final int bg_right_line = 0x7f0800b0;

  public static final int bg_scenic_flex_box_divider = 0x7f0800b1;

  public static final int bg_scenic_label = 0x7f0800b2;

  public static final int bg_search_city_bar = 0x7f0800b3;

  public static final int bg_search_flex_box_divider = 0x7f0800b4;

  public static final int bg_search_history_flex_box_divider = 0x7f0800b5;

  public static final int bg_search_history_item = 0x7f0800b6;

  public static final int bg_search_product_label = 0x7f0800b7;

  public static final int bg_search_result_divider = 0x7f0800b8;

  public static final int bg_select_city_tablayout_line = 0x7f0800b9;

  public static final int bg_select_goods = 0x7f0800ba;

  public static final int bg_share_dialog = 0x7f0800bb;

  public static final int bg_shipping_address_dialog = 0x7f0800bc;

  public static final int bg_shopping_card_item = 0x7f0800bd;

  public static final int bg_shopping_cart_add = 0x7f0800be;

  public static final int bg_shopping_cart_delete = 0x7f0800bf;

  public static final int bg_shopping_cart_go_walk = 0x7f0800c0;

  public static final int bg_shopping_cart_number = 0x7f0800c1;

  public static final int bg_shopping_cart_reduce = 0x7f0800c2;

  public static final int bg_shopping_cart_to_wish_list = 0x7f0800c3;

  public static final int bg_splash_screen = 0x7f0800c4;

  public static final int bg_stroke_max_fd452d = 0x7f0800c5;

  public static final int bg_stroke_max_fff = 0x7f0800c6;

  public static final int bg_toast_view = 0x7f0800c7;

  public static final int bg_top_line = 0x7f0800c8;

  public static final int bg_top_radius_10_fa8b18 = 0x7f0800c9;

  public static final int bg_top_wide_line = 0x7f0800ca;

  public static final int bg_use_btn = 0x7f0800cb;

  public static final int bg_web_view_progressbar = 0x7f0800cc;

  public static final int bg_white_bottom_line = 0x7f0800cd;

  public static final int bg_white_top_line = 0x7f0800ce;

  /**
   * Last bg_ field, at 0x7f0800cf. 0xcf is 207 and 207 minus 7 is 200, so positions 83 through 200
   * make up the 118 bg_ entries counted inclusively.
   */
  public static final int bg_write_comments = 0x7f0800cf;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800d0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d3;

  public static final int btn_edit_profile_radio = 0x7f0800d4;

  public static final int btn_radio_off_mtrl = 0x7f0800d5;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d6;

  public static final int btn_radio_on_mtrl = 0x7f0800d7;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d8;

  public static final int btn_shop_cart_left_s = 0x7f0800d9;

  public static final int btn_shop_cart_left_w = 0x7f0800da;

  public static final int btn_shop_cart_right_s = 0x7f0800db;

  public static final int btn_shop_cart_right_w = 0x7f0800dc;

  /**
   * Follows btn_shop_cart_right_w (0x7f0800dc) rather than sitting among the btn_shop_cart_ names:
   * after btn_shop the underscore (0x5F) is below 'c' (0x63), so all btn_shop_ names come first
   * and this one takes 0x7f0800dd.
   */
  public static final int btn_shopcart_left = 0x7f0800dd;

  public static final int btn_shopcart_right = 0x7f0800de;

  /**
   * Sorts after every btn_ name because 'c' follows 'b'. As a decimal int it is 2,131,230,720 plus
   * 0xdf (223), or 2,131,230,943.
   */
  public static final int check_coupon = 0x7f0800df;

  public static final int classify_banner_img = 0x7f0800e0;

  public static final int classify_search_img = 0x7f0800e1;

  public static final int cv_bg_material = 0x7f0800e2;

  /**
   * The six design_ names take 0x7f0800e3 through 0x7f0800e8, between cv_bg_material and the
   * dialog_ names, since 'c' < 'd' and, within d, "de" < "di".
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800e3;

  public static final int design_fab_background = 0x7f0800e4;

  public static final int design_ic_visibility = 0x7f0800e5;

  public static final int design_ic_visibility_off = 0x7f0800e6;

  public static final int design_password_eye = 0x7f0800e7;

  public static final int design_snackbar_background = 0x7f0800e8;

  public static final int dialog_invite_bg = 0x7f0800e9;

  public static final int dialog_invite_close = 0x7f0800ea;

  public static final int dialog_remake_edit = 0x7f0800eb;

  public static final int drop_down_shadow = 0x7f0800ec;

  /**
   * Starts the 40 emoji_kf_ fields, 0x7f0800ed through 0x7f080114. The number in each name does
   * not give its id: suffixes are compared as text, so 1 is followed by 10 through 19 before 2
   * appears.
   */
  public static final int emoji_kf_1 = 0x7f0800ed;

  /**
   * Second id in the emoji block, not the tenth. A formula of base plus suffix minus one would
   * give 0x7f0800f6 here, which actually belongs to emoji_kf_18.
   */
  public static final int emoji_kf_10 = 0x7f0800ee;

  public static final int emoji_kf_11 = 0x7f0800ef;

  public static final int emoji_kf_12 = 0x7f0800f0;

  public static final int emoji_kf_13 = 0x7f0800f1;

  public static final int emoji_kf_14 = 0x7f0800f2;

  public static final int emoji_kf_15 = 0x7f0800f3;

  public static final int emoji_kf_16 = 0x7f0800f4;

  public static final int emoji_kf_17 = 0x7f0800f5;

  public static final int emoji_kf_18 = 0x7f0800f6;

  public static final int emoji_kf_19 = 0x7f0800f7;

  /**
   * Sits right after emoji_kf_19 (0x7f0800f7) at 0x7f0800f8; the same jump repeats for 3 after 29
   * and for 4 after 39.
   */
  public static final int emoji_kf_2 = 0x7f0800f8;

  public static final int emoji_kf_20 = 0x7f0800f9;

  public static final int emoji_kf_21 = 0x7f0800fa;

  public static final int emoji_kf_22 = 0x7f0800fb;

  public static final int emoji_kf_23 = 0x7f0800fc;

  public static final int emoji_kf_24 = 0x7f0800fd;

  public static final int emoji_kf_25 = 0x7f0800fe;

  public static final int emoji_kf_26 = 0x7f0800ff;

  public static final int emoji_kf_27 = 0x7f080100;

  public static final int emoji_kf_28 = 0x7f080101;

  public static final int emoji_kf_29 = 0x7f080102;

  public static final int emoji_kf_3 = 0x7f080103;

  public static final int emoji_kf_30 = 0x7f080104;

  public static final int emoji_kf_31 = 0x7f080105;

  public static final int emoji_kf_32 = 0x7f080106;

  public static final int emoji_kf_33 = 0x7f080107;

  public static final int emoji_kf_34 = 0x7f080108;

  public static final int emoji_kf_35 = 0x7f080109;

  public static final int emoji_kf_36 = 0x7f08010a;

  public static final int emoji_kf_37 = 0x7f08010b;

  public static final int emoji_kf_38 = 0x7f08010c;

  public static final int emoji_kf_39 = 0x7f08010d;

  public static final int emoji_kf_4 = 0x7f08010e;

  /**
   * emoji_kf_4 is a prefix of emoji_kf_40, so 4 takes 0x7f08010e, 40 takes 0x7f08010f, and only
   * then does 5 follow at 0x7f080110.
   */
  public static final int emoji_kf_40 = 0x7f08010f;

  public static final int emoji_kf_5 = 0x7f080110;

  public static final int emoji_kf_6 = 0x7f080111;

  public static final int emoji_kf_7 = 0x7f080112;

  public static final int emoji_kf_8 = 0x7f080113;

  /**
   * Closes the emoji block at 0x7f080114 although 9 is among the smallest suffixes; 0x114 minus
   * 0xed is 39, matching 40 entries counted inclusively.
   */
  public static final int emoji_kf_9 = 0x7f080114;

  public static final int gift_look_more = 0x7f080115;

  public static final int homepage_btn_img_food = 0x7f080116;

  public static final int homepage_btn_img_notice = 0x7f080117;

  public static final int homepage_btn_img_service = 0x7f080118;

  public static final int homepage_btn_img_tehui = 0x7f080119;

  public static final int homepage_btn_img_tese = 0x7f08011a;

  public static final int homepage_classify_img = 0x7f08011b;

  public static final int homepage_search_img = 0x7f08011c;

  public static final int homepage_shop_cart_img = 0x7f08011d;

  public static final int homepage_top_img = 0x7f08011e;

  public static final int homepage_top_img_head = 0x7f08011f;

  /**
   * Opens the 183 ic_ fields, 0x7f080120 through 0x7f0801d6, the second-largest group by prefix
   * after ykfsdk_. The id 0x120 is 288, so this is position 281.
   */
  public static final int ic_about_right = 0x7f080120;

  public static final int ic_add_account = 0x7f080121;

  public static final int ic_add_bank_card = 0x7f080122;

  public static final int ic_address_checked = 0x7f080123;

  public static final int ic_address_down = 0x7f080124;

  public static final int ic_address_edit = 0x7f080125;

  public static final int ic_address_location = 0x7f080126;

  public static final int ic_address_select_location = 0x7f080127;

  public static final int ic_address_unchecked = 0x7f080128;

  public static final int ic_arrow_drop_down_black_24dp = 0x7f080129;

  public static final int ic_bank_card = 0x7f08012a;

  public static final int ic_bank_card_add_fail = 0x7f08012b;

  public static final int ic_bank_card_add_success = 0x7f08012c;

  public static final int ic_bank_card_edit_fail = 0x7f08012d;

  public static final int ic_bank_card_edit_success = 0x7f08012e;

  public static final int ic_checkbox = 0x7f08012f;

  public static final int ic_checked = 0x7f080130;

  public static final int ic_city_more = 0x7f080131;

  public static final int ic_confirm_location = 0x7f080132;

  public static final int ic_confirm_right = 0x7f080133;

  public static final int ic_current_location = 0x7f080134;

  public static final int ic_dialog_remake_close = 0x7f080135;

  public static final int ic_edit_pwd_gone = 0x7f080136;

  public static final int ic_edit_pwd_state = 0x7f080137;

  public static final int ic_edit_pwd_visible = 0x7f080138;

  public static final int ic_evaluate_star = 0x7f080139;

  public static final int ic_evaluate_star_select = 0x7f08013a;

  public static final int ic_evaluate_star_unselected = 0x7f08013b;

  public static final int ic_famous_testdata_1 = 0x7f08013c;

  public static final int ic_famous_testdata_2 = 0x7f08013d;

  public static final int ic_famous_testdata_3 = 0x7f08013e;

  public static final int ic_famous_testdata_4 = 0x7f08013f;

  public static final int ic_footprint_selection = 0x7f080140;

  public static final int ic_footprint_unselected = 0x7f080141;

  public static final int ic_guide_0 = 0x7f080142;

  public static final int ic_guide_1 = 0x7f080143;

  public static final int ic_guide_2 = 0x7f080144;

  public static final int ic_help_after_sale_service = 0x7f080145;

  public static final int ic_help_delivery_instructions = 0x7f080146;

  public static final int ic_help_img = 0x7f080147;

  public static final int ic_help_shopping_directory = 0x7f080148;

  public static final int ic_historical_footprint = 0x7f080149;

  public static final int ic_home_culture_testdata_1 = 0x7f08014a;

  public static final int ic_home_culture_testdata_2 = 0x7f08014b;

  public static final int ic_home_culture_testdata_3 = 0x7f08014c;

  public static final int ic_home_goods_testdata_1 = 0x7f08014d;

  public static final int ic_home_goods_testdata_2 = 0x7f08014e;

  public static final int ic_home_goods_testdata_3 = 0x7f08014f;

  public static final int ic_home_goods_testdata_4 = 0x7f080150;

  /**
   * Takes 0x7f080151, one above ic_home_goods_testdata_4 at 0x7f080150. Ids follow position in the
   * list, not digits in the name, so with no _5 name between them the ids stay adjacent.
   */
  public static final int ic_home_goods_testdata_6 = 0x7f080151;

  public static final int ic_home_star = 0x7f080152;

  /**
   * ic_home_star, ic_home_star_select and ic_home_star_unselected take 0x7f080152, 0x7f080153 and
   * 0x7f080154: the bare name first as a prefix, then 's' before 'u'.
   */
  public static final int ic_home_star_select = 0x7f080153;

  public static final int ic_home_star_unselected = 0x7f080154;

  public static final int ic_home_top_testdata = 0x7f080155;

  public static final int ic_home_travel_testdata_1 = 0x7f080156;

  public static final int ic_home_travel_testdata_2 = 0x7f080157;

  public static final int ic_home_travel_testdata_3 = 0x7f080158;

  public static final int ic_home_travel_testdata_4 = 0x7f080159;

  public static final int ic_img_address_checkbox = 0x7f08015a;

  public static final int ic_img_address_delete = 0x7f08015b;

  public static final int ic_img_footprint_bottom = 0x7f08015c;

  public static final int ic_img_footprint_checkbox = 0x7f08015d;

  public static final int ic_img_footprint_left = 0x7f08015e;

  public static final int ic_img_footprint_left_enabled = 0x7f08015f;

  public static final int ic_img_footprint_left_valid = 0x7f080160;

  public static final int ic_img_footprint_right = 0x7f080161;

  public static final int ic_img_footprint_right_enabled = 0x7f080162;

  public static final int ic_img_footprint_right_valid = 0x7f080163;

  public static final int ic_img_footprint_stretch = 0x7f080164;

  public static final int ic_img_footprint_top = 0x7f080165;

  public static final int ic_img_payment_success = 0x7f080166;

  public static final int ic_img_payment_type_right = 0x7f080167;

  /**
   * Five toolbar names each appear directly followed by their _white form, filling 0x7f080168
   * through 0x7f080171 in pairs; a plain name sorts first because it is a prefix of its _white
   * partner.
   */
  public static final int ic_img_toolbar_close = 0x7f080168;

  public static final int ic_img_toolbar_close_white = 0x7f080169;

  public static final int ic_img_toolbar_delete = 0x7f08016a;

  public static final int ic_img_toolbar_delete_white = 0x7f08016b;

  public static final int ic_img_toolbar_message = 0x7f08016c;

  public static final int ic_img_toolbar_message_white = 0x7f08016d;

  public static final int ic_img_toolbar_refresh = 0x7f08016e;

  public static final int ic_img_toolbar_refresh_white = 0x7f08016f;

  public static final int ic_img_toolbar_return = 0x7f080170;

  public static final int ic_img_toolbar_return_white = 0x7f080171;

  public static final int ic_img_version_logo = 0x7f080172;

  public static final int ic_indicator = 0x7f080173;

  public static final int ic_indicator_focused = 0x7f080174;

  public static final int ic_integral_icon = 0x7f080175;

  public static final int ic_integral_rule = 0x7f080176;

  public static final int ic_latest_news = 0x7f080177;

  /**
   * Converting these ids to float rounds them: a float keeps 24 significant bits and these values
   * lie between 2^30 and 2^31, so it can only hold multiples of 128. 0x7f080178 (2,131,231,096)
   * and 0x7f080179 (2,131,231,097) both become 2,131,231,104; a double holds them exactly.
   */
  public static final int ic_launcher_background = 0x7f080178;

  public static final int ic_launcher_foreground = 0x7f080179;

  public static final int ic_login_wechat = 0x7f08017a;

  public static final int ic_logistics_circular = 0x7f08017b;

  public static final int ic_logistics_receiving_address_line = 0x7f08017c;

  public static final int ic_map_gaoxiong = 0x7f08017d;

  public static final int ic_map_taiwan = 0x7f08017e;

  public static final int ic_map_taizhong = 0x7f08017f;

  public static final int ic_message_add = 0x7f080180;

  public static final int ic_message_toolbar_more = 0x7f080181;

  public static final int ic_mine_all_order = 0x7f080182;

  public static final int ic_mine_camera = 0x7f080183;

  public static final int ic_mine_completed = 0x7f080184;

  public static final int ic_mine_get_help = 0x7f080185;

  public static final int ic_mine_historical_footprint = 0x7f080186;

  public static final int ic_mine_no_payment = 0x7f080187;

  public static final int ic_mine_security_center = 0x7f080188;

  public static final int ic_mine_setting = 0x7f080189;

  public static final int ic_mine_shipped = 0x7f08018a;

  public static final int ic_mine_valid_order = 0x7f08018b;

  public static final int ic_msg_null = 0x7f08018c;

  /**
   * Follows ic_msg_null because after ic_m the next characters are 's' (0x73) and 't' (0x74); its
   * id is 0x7f08018d.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08018d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08018e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08018f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080190;

  public static final int ic_my_location = 0x7f080191;

  public static final int ic_online_customer_service = 0x7f080192;

  public static final int ic_order_cancelled = 0x7f080193;

  public static final int ic_order_completed = 0x7f080194;

  public static final int ic_order_delete_goods = 0x7f080195;

  public static final int ic_order_details_location = 0x7f080196;

  public static final int ic_order_paid = 0x7f080197;

  public static final int ic_order_pending_payment = 0x7f080198;

  public static final int ic_order_returned = 0x7f080199;

  public static final int ic_order_to_be_received = 0x7f08019a;

  public static final int ic_photo_search = 0x7f08019b;

  public static final int ic_plz_cart_login = 0x7f08019c;

  public static final int ic_preferential_goods = 0x7f08019d;

  public static final int ic_product_details_close = 0x7f08019e;

  public static final int ic_product_details_collect = 0x7f08019f;

  public static final int ic_product_details_collect_checked = 0x7f0801a0;

  public static final int ic_product_details_collect_unchecked = 0x7f0801a1;

  public static final int ic_product_details_coupon = 0x7f0801a2;

  public static final int ic_product_details_label = 0x7f0801a3;

  public static final int ic_product_details_more = 0x7f0801a4;

  public static final int ic_product_details_share = 0x7f0801a5;

  public static final int ic_product_details_testdata = 0x7f0801a6;

  public static final int ic_product_details_testdata_portrait_1 = 0x7f0801a7;

  public static final int ic_product_details_testdata_portrait_2 = 0x7f0801a8;

  public static final int ic_product_details_testdata_portrait_3 = 0x7f0801a9;

  public static final int ic_product_picture_share = 0x7f0801aa;

  public static final int ic_return_top = 0x7f0801ab;

  public static final int ic_scan_code_search = 0x7f0801ac;

  public static final int ic_scenic_collect = 0x7f0801ad;

  public static final int ic_scenic_share = 0x7f0801ae;

  public static final int ic_search_city_name = 0x7f0801af;

  public static final int ic_search_clear = 0x7f0801b0;

  public static final int ic_security_email = 0x7f0801b1;

  public static final int ic_security_login_pwd = 0x7f0801b2;

  public static final int ic_security_phone_num = 0x7f0801b3;

  public static final int ic_service_grey = 0x7f0801b4;

  public static final int ic_service_red = 0x7f0801b5;

  public static final int ic_setting_right = 0x7f0801b6;

  public static final int ic_share_wechat = 0x7f0801b7;

  public static final int ic_share_wechat_moments = 0x7f0801b8;

  public static final int ic_shopping_cart_null = 0x7f0801b9;

  public static final int ic_shopping_disable = 0x7f0801ba;

  public static final int ic_spinner_icon = 0x7f0801bb;

  /**
   * The ic_tab_ names come in four groups of three (cart, home, mine, wish), each bare name first,
   * then _default, then _select, covering 0x7f0801bc through 0x7f0801c7 in twelve consecutive ids.
   */
  public static final int ic_tab_cart = 0x7f0801bc;

  public static final int ic_tab_cart_default = 0x7f0801bd;

  public static final int ic_tab_cart_select = 0x7f0801be;

  public static final int ic_tab_home = 0x7f0801bf;

  public static final int ic_tab_home_default = 0x7f0801c0;

  public static final int ic_tab_home_select = 0x7f0801c1;

  public static final int ic_tab_mine = 0x7f0801c2;

  public static final int ic_tab_mine_default = 0x7f0801c3;

  public static final int ic_tab_mine_select = 0x7f0801c4;

  public static final int ic_tab_wish = 0x7f0801c5;

  public static final int ic_tab_wish_default = 0x7f0801c6;

  public static final int ic_tab_wish_select = 0x7f0801c7;

  public static final int ic_testdata_famous_scenic_1_1 = 0x7f0801c8;

  public static final int ic_testdata_famous_scenic_1_2 = 0x7f0801c9;

  public static final int ic_testdata_famous_scenic_1_3 = 0x7f0801ca;

  public static final int ic_testdata_famous_scenic_1_4 = 0x7f0801cb;

  public static final int ic_testdata_famous_scenic_2_1 = 0x7f0801cc;

  public static final int ic_testdata_famous_scenic_2_2 = 0x7f0801cd;

  public static final int ic_testdata_famous_scenic_2_3 = 0x7f0801ce;

  public static final int ic_toast_delete = 0x7f0801cf;

  public static final int ic_toast_success = 0x7f0801d0;

  public static final int ic_tw_gift_box = 0x7f0801d1;

  public static final int ic_tw_product = 0x7f0801d2;

  public static final int ic_unchecked = 0x7f0801d3;

  public static final int ic_upload_id_card_front = 0x7f0801d4;

  public static final int ic_upload_reverse_id_card = 0x7f0801d5;

  /**
   * Last ic_ field at 0x7f0801d6, which is 470 in the low half, so position 463. The img_ names
   * follow because after the shared 'i', 'c' sorts below 'm'.
   */
  public static final int ic_welcome_icon = 0x7f0801d6;

  public static final int img_characteristic_banner = 0x7f0801d7;

  public static final int img_coupon_check = 0x7f0801d8;

  public static final int img_coupon_details = 0x7f0801d9;

  public static final int img_coupon_select = 0x7f0801da;

  public static final int img_coupon_unselect = 0x7f0801db;

  public static final int img_food_banner = 0x7f0801dc;

  public static final int img_homepage_banner = 0x7f0801dd;

  public static final int img_preferential_banner = 0x7f0801de;

  public static final int item_wish_list_frame = 0x7f0801df;

  /**
   * Opens the nine jpush_ fields, 0x7f0801e0 through 0x7f0801e8, which sort after
   * item_wish_list_frame because 'i' < 'j'.
   */
  public static final int jpush_btn_blue_bg = 0x7f0801e0;

  public static final int jpush_btn_grey_bg = 0x7f0801e1;

  public static final int jpush_cancel_btn_bg = 0x7f0801e2;

  public static final int jpush_close = 0x7f0801e3;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0801e4;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0801e5;

  public static final int jpush_interstitial_bg = 0x7f0801e6;

  public static final int jpush_richpush_btn_selector = 0x7f0801e7;

  public static final int jpush_richpush_progressbar = 0x7f0801e8;

  public static final int login_btn = 0x7f0801e9;

  public static final int login_email = 0x7f0801ea;

  public static final int login_invite = 0x7f0801eb;

  public static final int login_phone_img = 0x7f0801ec;

  public static final int login_pwd_img = 0x7f0801ed;

  public static final int login_ver_code_img = 0x7f0801ee;

  /**
   * Comes before marketing_checkbox (0x7f0801f0) at 0x7f0801ef: the two names first differ at the
   * sixth character, 'r' (0x72) against 't' (0x74).
   */
  public static final int marker = 0x7f0801ef;

  public static final int marketing_checkbox = 0x7f0801f0;

  public static final int marketing_checked = 0x7f0801f1;

  public static final int marketing_uncheck = 0x7f0801f2;

  /**
   * Follows all three marketing_ names because the names differ at the third character, 'r'
   * against 't', so material_ takes 0x7f0801f3 onward.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0801f3;

  public static final int material_ic_clear_black_24dp = 0x7f0801f4;

  public static final int material_ic_edit_black_24dp = 0x7f0801f5;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801f6;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801f7;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801f8;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801f9;

  public static final int moor_shape_indicator_bg = 0x7f0801fa;

  /**
   * Opens the nine mtrl_ fields, 0x7f0801fb through 0x7f080203; moor_shape_indicator_bg sits just
   * before at 0x7f0801fa because 'o' < 't'.
   */
  public static final int mtrl_dialog_background = 0x7f0801fb;

  public static final int mtrl_dropdown_arrow = 0x7f0801fc;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801fd;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801fe;

  public static final int mtrl_ic_cancel = 0x7f0801ff;

  public static final int mtrl_ic_error = 0x7f080200;

  public static final int mtrl_popupmenu_background = 0x7f080201;

  public static final int mtrl_popupmenu_background_dark = 0x7f080202;

  public static final int mtrl_tabs_default_indicator = 0x7f080203;

  public static final int navigation_empty_icon = 0x7f080204;

  /**
   * Opens eleven notification_ fields, 0x7f080205 through 0x7f08020f.
   * notify_panel_notification_icon_bg comes after them at 0x7f080210 because after notif the next
   * characters are 'i' and 'y'.
   */
  public static final int notification_action_background = 0x7f080205;

  public static final int notification_bg = 0x7f080206;

  public static final int notification_bg_low = 0x7f080207;

  public static final int notification_bg_low_normal = 0x7f080208;

  public static final int notification_bg_low_pressed = 0x7f080209;

  public static final int notification_bg_normal = 0x7f08020a;

  public static final int notification_bg_normal_pressed = 0x7f08020b;

  public static final int notification_icon_background = 0x7f08020c;

  public static final int notification_template_icon_bg = 0x7f08020d;

  public static final int notification_template_icon_low_bg = 0x7f08020e;

  public static final int notification_tile_bg = 0x7f08020f;

  public static final int notify_panel_notification_icon_bg = 0x7f080210;

  public static final int order_details_cancel_btn = 0x7f080211;

  /**
   * Takes 0x7f080212 and sorts ahead of the whole pg_sdk_ block because its third character 'd' is
   * below 's'; a search by the prefix pg_sdk_ does not include it.
   */
  public static final int pg_dsk_unknown = 0x7f080212;

  /**
   * Opens the 43 pg_sdk_ fields, 0x7f080213 through 0x7f08023d; 0x23d minus 0x213 is 42, plus one
   * for the inclusive end.
   */
  public static final int pg_sdk_americanexpress = 0x7f080213;

  public static final int pg_sdk_apnaviconcxl3x = 0x7f080214;

  public static final int pg_sdk_apnaviconquestion3x = 0x7f080215;

  public static final int pg_sdk_arrow_black_down = 0x7f080216;

  public static final int pg_sdk_arrow_black_rigjht = 0x7f080217;

  public static final int pg_sdk_back_white = 0x7f080218;

  public static final int pg_sdk_background_line_gray = 0x7f080219;

  public static final int pg_sdk_btn_background_black_444444 = 0x7f08021a;

  public static final int pg_sdk_btn_background_black_555555 = 0x7f08021b;

  public static final int pg_sdk_btn_determine_background = 0x7f08021c;

  public static final int pg_sdk_cancelfull = 0x7f08021d;

  public static final int pg_sdk_certificateimg_description = 0x7f08021e;

  public static final int pg_sdk_checkbox_blue = 0x7f08021f;

  public static final int pg_sdk_checkbox_on_blue = 0x7f080220;

  public static final int pg_sdk_checkbox_on_off = 0x7f080221;

  public static final int pg_sdk_close_white = 0x7f080222;

  public static final int pg_sdk_credit_card = 0x7f080223;

  public static final int pg_sdk_credit_card_type_ae = 0x7f080224;

  public static final int pg_sdk_credit_card_type_jcb = 0x7f080225;

  public static final int pg_sdk_credit_card_type_mastercard = 0x7f080226;

  public static final int pg_sdk_credit_card_type_unionpay = 0x7f080227;

  public static final int pg_sdk_credit_card_type_visa = 0x7f080228;

  public static final int pg_sdk_cvs_logo_711 = 0x7f080229;

  public static final int pg_sdk_cvs_logo_familymart = 0x7f08022a;

  public static final int pg_sdk_cvs_logo_hilife = 0x7f08022b;

  public static final int pg_sdk_cvs_logo_okmart = 0x7f08022c;

  public static final int pg_sdk_editpen = 0x7f08022d;

  public static final int pg_sdk_exclamation_mark = 0x7f08022e;

  public static final int pg_sdk_imgcreditcardbd = 0x7f08022f;

  public static final int pg_sdk_jcb = 0x7f080230;

  public static final int pg_sdk_masterx = 0x7f080231;

  public static final int pg_sdk_payment_logo_googlepay = 0x7f080232;

  public static final int pg_sdk_payment_logo_opay = 0x7f080233;

  public static final int pg_sdk_payment_logo_samsungpay = 0x7f080234;

  public static final int pg_sdk_result_fail = 0x7f080235;

  public static final int pg_sdk_result_success = 0x7f080236;

  public static final int pg_sdk_scanning = 0x7f080237;

  public static final int pg_sdk_scanning_blue = 0x7f080238;

  public static final int pg_sdk_spinner_borderbottom = 0x7f080239;

  public static final int pg_sdk_status_fail = 0x7f08023a;

  public static final int pg_sdk_successfull = 0x7f08023b;

  public static final int pg_sdk_unionpay = 0x7f08023c;

  public static final int pg_sdk_visa = 0x7f08023d;

  /**
   * The six product_ names take 0x7f08023e through 0x7f080243, after pg_ ('g' < 'r') and before
   * ps_ ('r' < 's').
   */
  public static final int product_add_cart = 0x7f08023e;

  public static final int product_buy_now = 0x7f08023f;

  public static final int product_collect_normal = 0x7f080240;

  public static final int product_collect_select = 0x7f080241;

  public static final int product_collect_selector = 0x7f080242;

  public static final int product_expired_img = 0x7f080243;

  /**
   * Opens the 62 ps_ fields, 0x7f080244 through 0x7f080281; 0x244 is 580, so this is position 573.
   */
  public static final int ps_album_bg = 0x7f080244;

  public static final int ps_anim_progress = 0x7f080245;

  public static final int ps_audio_placeholder = 0x7f080246;

  public static final int ps_btn_left_bottom_selector = 0x7f080247;

  public static final int ps_btn_left_normal = 0x7f080248;

  public static final int ps_btn_left_select = 0x7f080249;

  public static final int ps_btn_right_bottom_selector = 0x7f08024a;

  public static final int ps_btn_right_normal = 0x7f08024b;

  public static final int ps_btn_right_select = 0x7f08024c;

  public static final int ps_btn_selector = 0x7f08024d;

  public static final int ps_cancel_default_bg = 0x7f08024e;

  public static final int ps_checkbox_selector = 0x7f08024f;

  public static final int ps_default_num_oval_normal = 0x7f080250;

  public static final int ps_default_num_oval_selected = 0x7f080251;

  public static final int ps_default_num_selector = 0x7f080252;

  public static final int ps_dialog_loading_bg = 0x7f080253;

  public static final int ps_dialog_shadow = 0x7f080254;

  public static final int ps_gif_tag = 0x7f080255;

  public static final int ps_ic_audio = 0x7f080256;

  public static final int ps_ic_audio_placeholder = 0x7f080257;

  public static final int ps_ic_audio_play = 0x7f080258;

  public static final int ps_ic_audio_play_cover = 0x7f080259;

  public static final int ps_ic_audio_stop = 0x7f08025a;

  public static final int ps_ic_back = 0x7f08025b;

  public static final int ps_ic_black_back = 0x7f08025c;

  public static final int ps_ic_camera = 0x7f08025d;

  public static final int ps_ic_default_arrow = 0x7f08025e;

  public static final int ps_ic_delete = 0x7f08025f;

  public static final int ps_ic_editor = 0x7f080260;

  public static final int ps_ic_fast_play = 0x7f080261;

  public static final int ps_ic_grey_arrow = 0x7f080262;

  public static final int ps_ic_no_data = 0x7f080263;

  public static final int ps_ic_normal = 0x7f080264;

  public static final int ps_ic_normal_back = 0x7f080265;

  public static final int ps_ic_placeholder = 0x7f080266;

  public static final int ps_ic_preview_selected = 0x7f080267;

  public static final int ps_ic_progress = 0x7f080268;

  public static final int ps_ic_seek_bar_thumb = 0x7f080269;

  public static final int ps_ic_selected = 0x7f08026a;

  public static final int ps_ic_shadow_bg = 0x7f08026b;

  public static final int ps_ic_slow_audio = 0x7f08026c;

  public static final int ps_ic_trans_1px = 0x7f08026d;

  public static final int ps_ic_video = 0x7f08026e;

  /**
   * ps_ic_video (0x7f08026e) is a prefix of ps_ic_video_play (0x7f08026f), and
   * ps_image_placeholder follows at 0x7f080270 because after ps_i the character 'c' sorts below
   * 'm', so every ps_ic_ name comes first.
   */
  public static final int ps_ic_video_play = 0x7f08026f;

  public static final int ps_image_placeholder = 0x7f080270;

  public static final int ps_item_select_bg = 0x7f080271;

  public static final int ps_layer_progress = 0x7f080272;

  public static final int ps_num_oval = 0x7f080273;

  public static final int ps_orange_oval = 0x7f080274;

  public static final int ps_original_checkbox = 0x7f080275;

  public static final int ps_original_wechat_normal = 0x7f080276;

  public static final int ps_original_wechat_selected = 0x7f080277;

  public static final int ps_preview_checkbox_selector = 0x7f080278;

  public static final int ps_preview_gallery_bg = 0x7f080279;

  public static final int ps_preview_gallery_frame = 0x7f08027a;

  public static final int ps_seek_bar_thumb_normal = 0x7f08027b;

  public static final int ps_seek_bar_thumb_pressed = 0x7f08027c;

  public static final int ps_select_complete_bg = 0x7f08027d;

  public static final int ps_select_complete_normal_bg = 0x7f08027e;

  public static final int ps_transparent_space = 0x7f08027f;

  public static final int ps_view_normal = 0x7f080280;

  public static final int ps_view_press = 0x7f080281;

  /**
   * Follows the ps_ block at 0x7f080282 because 'p' < 's'; scenic_ names then follow since "sca"
   * sorts below "sce".
   */
  public static final int scan_icon_scanline = 0x7f080282;

  public static final int scenic_point_normal = 0x7f080283;

  public static final int scenic_point_select = 0x7f080284;

  public static final int search_history_delete = 0x7f080285;

  public static final int search_history_frame_view = 0x7f080286;

  public static final int seekbar_bg = 0x7f080287;

  public static final int seekbar_btn = 0x7f080288;

  /**
   * selector takes 0x7f080289 and selector_pickerview_btn 0x7f08028a, the bare name first because
   * it is a prefix of the longer one.
   */
  public static final int selector = 0x7f080289;

  public static final int selector_pickerview_btn = 0x7f08028a;

  public static final int shape_point_normal = 0x7f08028b;

  public static final int shape_point_select = 0x7f08028c;

  public static final int shopping_cart_settlement = 0x7f08028d;

  public static final int spinner_drawable = 0x7f08028e;

  public static final int test_custom_background = 0x7f08028f;

  public static final int test_img_homepage_banner = 0x7f080290;

  public static final int tooltip_frame_dark = 0x7f080291;

  public static final int tooltip_frame_light = 0x7f080292;

  public static final int user_info_checked = 0x7f080293;

  public static final int user_info_checked_default = 0x7f080294;

  public static final int webview_progressbar_bg = 0x7f080295;

  /**
   * The four wish_list_ fields fill 0x7f080296 through 0x7f080299; the order checkbox, delete,
   * share, unchecked follows the letters c, d, s, u.
   */
  public static final int wish_list_checkbox = 0x7f080296;

  public static final int wish_list_delete_btn = 0x7f080297;

  public static final int wish_list_share_btn = 0x7f080298;

  public static final int wish_list_unchecked = 0x7f080299;

  /**
   * Opens the 204 ykfsdk_ fields, 0x7f08029a through 0x7f080365, nearly a quarter of the 863 in
   * the class. 0x29a is 666, so this is position 659.
   */
  public static final int ykfsdk_arrow_down = 0x7f08029a;

  public static final int ykfsdk_arrow_up = 0x7f08029b;

  public static final int ykfsdk_bg_bottom_sheet = 0x7f08029c;

  public static final int ykfsdk_bg_card_button_bule = 0x7f08029d;

  public static final int ykfsdk_bg_card_button_white = 0x7f08029e;

  public static final int ykfsdk_bg_chage_robot_bg = 0x7f08029f;

  public static final int ykfsdk_bg_chage_robot_dialog = 0x7f0802a0;

  public static final int ykfsdk_bg_chat_tag_label = 0x7f0802a1;

  public static final int ykfsdk_bg_circle_fe6b6b = 0x7f0802a2;

  public static final int ykfsdk_bg_common_bottom_sheet = 0x7f0802a3;

  public static final int ykfsdk_bg_common_button = 0x7f0802a4;

  public static final int ykfsdk_bg_edittext = 0x7f0802a5;

  public static final int ykfsdk_bg_flow_item = 0x7f0802a6;

  public static final int ykfsdk_bg_item_click = 0x7f0802a7;

  public static final int ykfsdk_bg_order_bg_radis = 0x7f0802a8;

  public static final int ykfsdk_bg_order_button = 0x7f0802a9;

  public static final int ykfsdk_bg_order_button_fill = 0x7f0802aa;

  public static final int ykfsdk_bg_quickitem = 0x7f0802ab;

  public static final int ykfsdk_bg_search = 0x7f0802ac;

  public static final int ykfsdk_bg_voice_to_text = 0x7f0802ad;

  public static final int ykfsdk_bg_white_coner = 0x7f0802ae;

  public static final int ykfsdk_bt_scale = 0x7f0802af;

  public static final int ykfsdk_chage_robot_icon = 0x7f0802b0;

  public static final int ykfsdk_chat_tips_bg = 0x7f0802b1;

  public static final int ykfsdk_chat_unreadcount = 0x7f0802b2;

  public static final int ykfsdk_chatrow_video_red = 0x7f0802b3;

  public static final int ykfsdk_common_line_draw_dash = 0x7f0802b4;

  public static final int ykfsdk_dialog_background = 0x7f0802b5;

  public static final int ykfsdk_flex_divider = 0x7f0802b6;

  public static final int ykfsdk_ic_get_app_grey600_36dp = 0x7f0802b7;

  public static final int ykfsdk_ic_icon_hide = 0x7f0802b8;

  public static final int ykfsdk_ic_in_star = 0x7f0802b9;

  public static final int ykfsdk_ic_in_star_true = 0x7f0802ba;

  public static final int ykfsdk_ic_ishelp = 0x7f0802bb;

  public static final int ykfsdk_ic_ishelp_true = 0x7f0802bc;

  public static final int ykfsdk_ic_kf_tabquestion = 0x7f0802bd;

  public static final int ykfsdk_ic_rating_star_border = 0x7f0802be;

  public static final int ykfsdk_ic_rating_star_solid = 0x7f0802bf;

  public static final int ykfsdk_ic_unhelp = 0x7f0802c0;

  public static final int ykfsdk_ic_unhelp_true = 0x7f0802c1;

  /**
   * Follows ykfsdk_ic_unhelp_true (0x7f0802c1) at 0x7f0802c2: after ykfsdk_ic the underscore
   * (0x5F) sorts below 'o' (0x6F), so all ykfsdk_ic_ names come first.
   */
  public static final int ykfsdk_ico_make = 0x7f0802c2;

  public static final int ykfsdk_icon_address_arrow_selected = 0x7f0802c3;

  public static final int ykfsdk_icon_back = 0x7f0802c4;

  public static final int ykfsdk_icon_chat_camera = 0x7f0802c5;

  public static final int ykfsdk_icon_chat_pic = 0x7f0802c6;

  public static final int ykfsdk_icon_chat_video = 0x7f0802c7;

  public static final int ykfsdk_icon_checkmore = 0x7f0802c8;

  public static final int ykfsdk_icon_common_problem_group_close = 0x7f0802c9;

  public static final int ykfsdk_icon_common_problem_group_open = 0x7f0802ca;

  public static final int ykfsdk_icon_common_problem_search_close = 0x7f0802cb;

  /**
   * Sorts after ykfsdk_icon_common_problem_search_close (0x7f0802cb) at 0x7f0802cc because the
   * names first differ at the second letter after icon_c, where 'o' is below 'p'.
   */
  public static final int ykfsdk_icon_cpmmon_problem_child = 0x7f0802cc;

  public static final int ykfsdk_icon_delete_emoji = 0x7f0802cd;

  public static final int ykfsdk_icon_download_new = 0x7f0802ce;

  public static final int ykfsdk_icon_main_button = 0x7f0802cf;

  public static final int ykfsdk_icon_shop_close = 0x7f0802d0;

  public static final int ykfsdk_icon_video_big = 0x7f0802d1;

  public static final int ykfsdk_icon_video_small = 0x7f0802d2;

  public static final int ykfsdk_image_download_fail_icon = 0x7f0802d3;

  public static final int ykfsdk_investigate_unselect = 0x7f0802d4;

  /**
   * Opens the 104 ykfsdk_kf_ fields, 0x7f0802d5 through 0x7f08033c, which come after
   * ykfsdk_investigate_unselect because 'i' < 'k'.
   */
  public static final int ykfsdk_kf_accept_call = 0x7f0802d5;

  public static final int ykfsdk_kf_ask_like_icon_liked = 0x7f0802d6;

  public static final int ykfsdk_kf_bg_coner_cancel = 0x7f0802d7;

  public static final int ykfsdk_kf_bg_coner_inves_help = 0x7f0802d8;

  public static final int ykfsdk_kf_bg_coner_inves_unhelp = 0x7f0802d9;

  public static final int ykfsdk_kf_bg_my_label_selected = 0x7f0802da;

  public static final int ykfsdk_kf_bg_my_label_unselected = 0x7f0802db;

  public static final int ykfsdk_kf_bg_quit_queue = 0x7f0802dc;

  public static final int ykfsdk_kf_bg_white_corners = 0x7f0802dd;

  public static final int ykfsdk_kf_bg_xbot_tiem = 0x7f0802de;

  public static final int ykfsdk_kf_bg_xbot_tiempress = 0x7f0802df;

  public static final int ykfsdk_kf_btn_recorder_normal = 0x7f0802e0;

  public static final int ykfsdk_kf_btn_recorder_press = 0x7f0802e1;

  public static final int ykfsdk_kf_calling_linear = 0x7f0802e2;

  public static final int ykfsdk_kf_camera_switch = 0x7f0802e3;

  public static final int ykfsdk_kf_cancel = 0x7f0802e4;

  public static final int ykfsdk_kf_chat_camera = 0x7f0802e5;

  public static final int ykfsdk_kf_chat_camera_f = 0x7f0802e6;

  public static final int ykfsdk_kf_chat_camera_t = 0x7f0802e7;

  public static final int ykfsdk_kf_chat_failure_msgs = 0x7f0802e8;

  public static final int ykfsdk_kf_chat_file_download = 0x7f0802e9;

  public static final int ykfsdk_kf_chat_file_icon = 0x7f0802ea;

  public static final int ykfsdk_kf_chat_file_icon_from = 0x7f0802eb;

  public static final int ykfsdk_kf_chat_input_bg = 0x7f0802ec;

  public static final int ykfsdk_kf_chat_press_speak_btn = 0x7f0802ed;

  public static final int ykfsdk_kf_chat_send_btn_selector = 0x7f0802ee;

  public static final int ykfsdk_kf_chat_unreadcount = 0x7f0802ef;

  public static final int ykfsdk_kf_chatfrom_voice_playing = 0x7f0802f0;

  /**
   * The bare chatfrom_voice_playing name and its _f1 to _f3 forms take four consecutive ids,
   * 0x7f0802f0 through 0x7f0802f3; chatrow_video and chatting_ come next because 'f' < 'r' < 't'
   * and "chatti" < "chatto", leaving the chatto_ set at 0x7f0802f6 through 0x7f0802f9.
   */
  public static final int ykfsdk_kf_chatfrom_voice_playing_f1 = 0x7f0802f1;

  public static final int ykfsdk_kf_chatfrom_voice_playing_f2 = 0x7f0802f2;

  public static final int ykfsdk_kf_chatfrom_voice_playing_f3 = 0x7f0802f3;

  public static final int ykfsdk_kf_chatrow_video = 0x7f0802f4;

  public static final int ykfsdk_kf_chatting_setmode_keyboard_btn_normal = 0x7f0802f5;

  public static final int ykfsdk_kf_chatto_voice_playing = 0x7f0802f6;

  public static final int ykfsdk_kf_chatto_voice_playing_f1 = 0x7f0802f7;

  public static final int ykfsdk_kf_chatto_voice_playing_f2 = 0x7f0802f8;

  public static final int ykfsdk_kf_chatto_voice_playing_f3 = 0x7f0802f9;

  public static final int ykfsdk_kf_checkbox_bg = 0x7f0802fa;

  public static final int ykfsdk_kf_coner_bg = 0x7f0802fb;

  public static final int ykfsdk_kf_d1 = 0x7f0802fc;

  public static final int ykfsdk_kf_d2 = 0x7f0802fd;

  public static final int ykfsdk_kf_dialog_loading_bg = 0x7f0802fe;

  public static final int ykfsdk_kf_end_call = 0x7f0802ff;

  public static final int ykfsdk_kf_face_del_ico_dafeult = 0x7f080300;

  public static final int ykfsdk_kf_face_del_ico_pressed = 0x7f080301;

  public static final int ykfsdk_kf_face_del_icon = 0x7f080302;

  public static final int ykfsdk_kf_head_default_local = 0x7f080303;

  public static final int ykfsdk_kf_head_default_right = 0x7f080304;

  public static final int ykfsdk_kf_head_default_robot = 0x7f080305;

  public static final int ykfsdk_kf_ic_arrow_left = 0x7f080306;

  public static final int ykfsdk_kf_ic_check_normal = 0x7f080307;

  public static final int ykfsdk_kf_ic_check_pressed = 0x7f080308;

  public static final int ykfsdk_kf_ic_cycle = 0x7f080309;

  public static final int ykfsdk_kf_ic_launcher = 0x7f08030a;

  public static final int ykfsdk_kf_ic_remove = 0x7f08030b;

  public static final int ykfsdk_kf_ic_upfile = 0x7f08030c;

  public static final int ykfsdk_kf_ic_voiceok = 0x7f08030d;

  /**
   * Comes after ykfsdk_kf_ic_voiceok (0x7f08030d) at 0x7f08030e for the same reason as the
   * ykfsdk_ico_ case: the underscore in ic_ sorts below the 'o' in icon.
   */
  public static final int ykfsdk_kf_icon_autotext = 0x7f08030e;

  public static final int ykfsdk_kf_icon_chat_emoji_checked = 0x7f08030f;

  public static final int ykfsdk_kf_icon_chat_emoji_normal = 0x7f080310;

  public static final int ykfsdk_kf_icon_chat_file = 0x7f080311;

  public static final int ykfsdk_kf_icon_chat_investigate = 0x7f080312;

  public static final int ykfsdk_kf_icon_chat_photo = 0x7f080313;

  public static final int ykfsdk_kf_icon_chat_pic = 0x7f080314;

  public static final int ykfsdk_kf_icon_chat_question = 0x7f080315;

  public static final int ykfsdk_kf_icon_chat_vedio = 0x7f080316;

  public static final int ykfsdk_kf_icon_chat_voice = 0x7f080317;

  public static final int ykfsdk_kf_icon_chattype_add = 0x7f080318;

  public static final int ykfsdk_kf_icon_chattype_x = 0x7f080319;

  public static final int ykfsdk_kf_icon_close = 0x7f08031a;

  public static final int ykfsdk_kf_icon_closeo = 0x7f08031b;

  public static final int ykfsdk_kf_icon_question_down = 0x7f08031c;

  public static final int ykfsdk_kf_icon_question_up = 0x7f08031d;

  public static final int ykfsdk_kf_icon_send = 0x7f08031e;

  public static final int ykfsdk_kf_image_download_fail_icon = 0x7f08031f;

  public static final int ykfsdk_kf_investigate_cancel_btn = 0x7f080320;

  public static final int ykfsdk_kf_investigate_edittext = 0x7f080321;

  public static final int ykfsdk_kf_investigate_ok_btn = 0x7f080322;

  public static final int ykfsdk_kf_investigate_select = 0x7f080323;

  public static final int ykfsdk_kf_item_viewpager = 0x7f080324;

  public static final int ykfsdk_kf_main_background = 0x7f080325;

  public static final int ykfsdk_kf_offlinedialog_et_bg = 0x7f080326;

  public static final int ykfsdk_kf_pic_thumb_bg = 0x7f080327;

  public static final int ykfsdk_kf_progress_horizontal = 0x7f080328;

  public static final int ykfsdk_kf_radiobutton_selector = 0x7f080329;

  public static final int ykfsdk_kf_robot_useful_grey = 0x7f08032a;

  public static final int ykfsdk_kf_robot_useless_blue = 0x7f08032b;

  public static final int ykfsdk_kf_robot_useless_grey = 0x7f08032c;

  public static final int ykfsdk_kf_selector_firstmine_text_color = 0x7f08032d;

  public static final int ykfsdk_kf_selector_select_my_labels = 0x7f08032e;

  public static final int ykfsdk_kf_v1 = 0x7f08032f;

  public static final int ykfsdk_kf_v2 = 0x7f080330;

  public static final int ykfsdk_kf_v3 = 0x7f080331;

  public static final int ykfsdk_kf_v4 = 0x7f080332;

  public static final int ykfsdk_kf_v5 = 0x7f080333;

  public static final int ykfsdk_kf_v6 = 0x7f080334;

  public static final int ykfsdk_kf_v7 = 0x7f080335;

  /**
   * ykfsdk_kf_v1 through v7 fill 0x7f08032f to 0x7f080335, and this name follows at 0x7f080336.
   * Digits (0x30 to 0x39) sort below the underscore (0x5F), which sorts below lowercase letters,
   * so v7 comes before v_anim1.
   */
  public static final int ykfsdk_kf_v_anim1 = 0x7f080336;

  /**
   * Each of the three v_anim names is followed directly by its _left form, giving pairs at
   * 0x7f080336 through 0x7f08033b.
   */
  public static final int ykfsdk_kf_v_anim1_left = 0x7f080337;

  public static final int ykfsdk_kf_v_anim2 = 0x7f080338;

  public static final int ykfsdk_kf_v_anim2_left = 0x7f080339;

  public static final int ykfsdk_kf_v_anim3 = 0x7f08033a;

  public static final int ykfsdk_kf_v_anim3_left = 0x7f08033b;

  public static final int ykfsdk_kf_voice_to_short = 0x7f08033c;

  public static final int ykfsdk_pic_thumb_bg = 0x7f08033d;

  public static final int ykfsdk_progressbar_back = 0x7f08033e;

  public static final int ykfsdk_progressbar_color = 0x7f08033f;

  public static final int ykfsdk_progressbar_full = 0x7f080340;

  public static final int ykfsdk_progressbar_refresh = 0x7f080341;

  public static final int ykfsdk_ratingbar_bg = 0x7f080342;

  public static final int ykfsdk_recorder = 0x7f080343;

  /**
   * Follows ykfsdk_recorder (0x7f080343) at 0x7f080344 because "re" < "ro". The similarly ending
   * ykfsdk_kf_robot_useful_grey sits inside the kf_ block at 0x7f08032a; the different prefix puts
   * them 26 ids apart (0x344 minus 0x32a).
   */
  public static final int ykfsdk_robot_useful_blue = 0x7f080344;

  public static final int ykfsdk_selector_button = 0x7f080345;

  public static final int ykfsdk_selector_emoji_focus = 0x7f080346;

  public static final int ykfsdk_selector_more_focus = 0x7f080347;

  public static final int ykfsdk_setting = 0x7f080348;

  public static final int ykfsdk_timelline_dot_bottom = 0x7f080349;

  public static final int ykfsdk_timelline_dot_first = 0x7f08034a;

  public static final int ykfsdk_timelline_dot_normal = 0x7f08034b;

  public static final int ykfsdk_title_bar_back = 0x7f08034c;

  public static final int ykfsdk_useless_textview_select = 0x7f08034d;

  public static final int ykfsdk_useless_textview_unselect = 0x7f08034e;

  public static final int ykfsdk_video_thumb_bg = 0x7f08034f;

  public static final int ykfsdk_white_shape_radius = 0x7f080350;

  public static final int ykfsdk_white_shape_radius2 = 0x7f080351;

  /**
   * Opens the 20 ykfsdk_ykf_ fields, 0x7f080352 through 0x7f080365, which close the class because
   * 'y' is the highest first letter after ykfsdk_.
   */
  public static final int ykfsdk_ykf_bg_flow_btn = 0x7f080352;

  public static final int ykfsdk_ykf_bg_flowcount = 0x7f080353;

  public static final int ykfsdk_ykf_bg_offline_tittle = 0x7f080354;

  public static final int ykfsdk_ykf_ic_choose_flow = 0x7f080355;

  public static final int ykfsdk_ykf_ic_hold_speak = 0x7f080356;

  public static final int ykfsdk_ykf_ic_playvideo = 0x7f080357;

  public static final int ykfsdk_ykf_icon_file_default = 0x7f080358;

  public static final int ykfsdk_ykf_icon_file_jpg = 0x7f080359;

  public static final int ykfsdk_ykf_icon_file_music = 0x7f08035a;

  public static final int ykfsdk_ykf_icon_file_pdf = 0x7f08035b;

  public static final int ykfsdk_ykf_icon_file_ppt = 0x7f08035c;

  public static final int ykfsdk_ykf_icon_file_video = 0x7f08035d;

  public static final int ykfsdk_ykf_icon_file_word = 0x7f08035e;

  public static final int ykfsdk_ykf_icon_file_xls = 0x7f08035f;

  public static final int ykfsdk_ykf_main_btn_bg = 0x7f080360;

  public static final int ykfsdk_ykf_push_btn_bg = 0x7f080361;

  public static final int ykfsdk_ykf_radio_select_bg = 0x7f080362;

  public static final int ykfsdk_ykf_radio_selected_bg = 0x7f080363;

  public static final int ykfsdk_ykf_receive_msg_bg = 0x7f080364;

  /**
   * Last field, at position 862: 7 plus 862 is 869, which is 0x365, and the decimal value is
   * 2,131,230,720 plus 869, or 2,131,231,589. From 0x7f080007 to here the run covers 863 values,
   * one per field, with no gap and no repeat.
   */
  public static final int ykfsdk_ykf_send_msg_bg = 0x7f080365;

  /**
   * Only code inside the class could call this empty constructor, and none does, so no instance is
   * ever made; the class has no instance fields, so an instance would hold no state anyway.
   */
  private R$drawable() {
  }
}
