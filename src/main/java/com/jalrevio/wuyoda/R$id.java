/*
 * Holds one table of 1866 named int constants in a final holder that cannot be instantiated;
 * nothing here computes anything, and other code only reads the values by name. The values run
 * without gaps from 2131296256 for ALT to 2131298121 for zxingview, rising by exactly one per
 * declaration, so no two names share a number. Names are listed in character-code order, which
 * puts the 24 names that start with a capital first and makes numbered series sort as text.
 * Several names differ only by case or punctuation, such as CENTER and center, and each still has
 * its own value.
 */
package com.jalrevio.wuyoda;

/**
 * Final with only a private constructor, so the class is just a namespace for its static fields:
 * it cannot be subclassed and no instance is ever created. Every field is static final int with a
 * literal initializer, so each one is a compile-time constant. Java copies such values into the
 * code that reads them and allows them as switch case labels, so editing a number here has no
 * effect on code built against the old value until that code is rebuilt.
 */
public final class R$id {
  /**
   * Lowest value in the table. Each later constant equals this number plus its position in the
   * list, so BOTTOM is 2131296256 + 1 = 2131296257, and zxingview, the 1866th entry, is 2131296256
   * + 1865 = 2131298121. The values must stay distinct: a switch that used two names sharing one
   * number as case labels would not compile.
   */
  public static final int ALT = 2131296256;
  
  /**
   * Upper-case BOTTOM (2131296257) and lower-case bottom (2131296459) are separate Java
   * identifiers whose values are 202 apart. Typing the wrong case still compiles but refers to a
   * different id, so a mistake of this kind only shows up as wrong behaviour.
   */
  public static final int BOTTOM = 2131296257;
  
  /**
   * A name that extends another name sorts right after it. BOTTOM (2131296257) is therefore
   * followed by BOTTOM_END (2131296258) and then BOTTOM_START (2131296259), with END before START
   * because 'E' (69) is lower than 'S' (83).
   */
  public static final int BOTTOM_END = 2131296258;
  
  public static final int BOTTOM_START = 2131296259;
  
  /**
   * CENTER (2131296260) and the lower-case center (2131296529) are distinct ids. center_horizontal
   * (2131296530) and center_vertical (2131296531) follow the lower-case form, not this one.
   */
  public static final int CENTER = 2131296260;
  
  public static final int CTRL = 2131296261;
  
  /**
   * The sort compares raw character codes rather than letters regardless of case. FUNCTION
   * (2131296262) therefore comes before FixedBehind (2131296263), because 'U' (85) in the second
   * position is lower than 'i' (105).
   */
  public static final int FUNCTION = 2131296262;
  
  /**
   * FixedBehind and FixedFront, at 2131296263 and 2131296264, start with a capital, so they fall
   * inside the upper-case block, between FUNCTION and LEFT.
   */
  public static final int FixedBehind = 2131296263;
  
  public static final int FixedFront = 2131296264;
  
  /**
   * LEFT here (2131296265) and left (2131297151) are separate constants 886 apart. Code comparing
   * against one will not match the other.
   */
  public static final int LEFT = 2131296265;
  
  public static final int META = 2131296266;
  
  /**
   * MatchLayout (2131296267) sorts right after META (2131296266) because 'E' (69) is lower than
   * 'a' (97) in the second position.
   */
  public static final int MatchLayout = 2131296267;
  
  public static final int NO_DEBUG = 2131296268;
  
  /**
   * RIGHT (2131296269) and the lower-case right (2131297587) are distinct values. A switch can
   * list both as case labels without clashing.
   */
  public static final int RIGHT = 2131296269;
  
  public static final int SHIFT = 2131296270;
  
  public static final int SHOW_ALL = 2131296271;
  
  public static final int SHOW_PATH = 2131296272;
  
  public static final int SHOW_PROGRESS = 2131296273;
  
  public static final int SYM = 2131296274;
  
  /**
   * Scale (2131296275) and scale (2131297641) differ only in their first letter's case, and they
   * lie 1366 apart.
   */
  public static final int Scale = 2131296275;
  
  /**
   * TOP (2131296276) and top (2131297894) are different ids. TOP_END and TOP_START follow this
   * entry because they extend its name.
   */
  public static final int TOP = 2131296276;
  
  public static final int TOP_END = 2131296277;
  
  public static final int TOP_START = 2131296278;
  
  /**
   * Last of the 24 entries that begin with a capital letter, at offset 23 from ALT. Every name
   * with a lower-case initial follows it because lower-case codes (97 to 122) exceed all
   * upper-case codes (65 to 90).
   */
  public static final int Translate = 2131296279;
  
  /**
   * First entry with a lower-case initial, at 2131296256 + 24 = 2131296280. Lower-case names fill
   * the rest of the table up to zxingview.
   */
  public static final int aboutPrice = 2131296280;
  
  public static final int aboutWuyoda = 2131296281;
  
  public static final int accelerate = 2131296282;
  
  public static final int accessibility_action_clickable_span = 2131296283;
  
  /**
   * The 32 names accessibility_custom_action_0 to _31 take 2131296284 through 2131296315, but
   * their suffixes sort as text rather than as numbers. The order is 0, 1, 10 to 19, 2, 20 to 29,
   * 3, 30, 31, 4 to 9, so _2 is 2131296296 rather than 2131296286. An id therefore cannot be
   * computed from the suffix; each must be referenced by name.
   */
  public static final int accessibility_custom_action_0 = 2131296284;
  
  public static final int accessibility_custom_action_1 = 2131296285;
  
  /**
   * _10 sorts directly after _1 because the digit '0' (48) following the shared prefix beats the
   * end of the shorter name's neighbour _2. That gives _1 = 2131296285 and _10 = 2131296286.
   */
  public static final int accessibility_custom_action_10 = 2131296286;
  
  public static final int accessibility_custom_action_11 = 2131296287;
  
  public static final int accessibility_custom_action_12 = 2131296288;
  
  public static final int accessibility_custom_action_13 = 2131296289;
  
  public static final int accessibility_custom_action_14 = 2131296290;
  
  public static final int accessibility_custom_action_15 = 2131296291;
  
  public static final int accessibility_custom_action_16 = 2131296292;
  
  public static final int accessibility_custom_action_17 = 2131296293;
  
  public static final int accessibility_custom_action_18 = 2131296294;
  
  public static final int accessibility_custom_action_19 = 2131296295;
  
  /**
   * _2 only appears after the whole 10 to 19 run, at 2131296296, which is ten above _1 instead of
   * one.
   */
  public static final int accessibility_custom_action_2 = 2131296296;
  
  public static final int accessibility_custom_action_20 = 2131296297;
  
  public static final int accessibility_custom_action_21 = 2131296298;
  
  public static final int accessibility_custom_action_22 = 2131296299;
  
  public static final int accessibility_custom_action_23 = 2131296300;
  
  public static final int accessibility_custom_action_24 = 2131296301;
  
  public static final int accessibility_custom_action_25 = 2131296302;
  
  public static final int accessibility_custom_action_26 = 2131296303;
  
  public static final int accessibility_custom_action_27 = 2131296304;
  
  public static final int accessibility_custom_action_28 = 2131296305;
  
  public static final int accessibility_custom_action_29 = 2131296306;
  
  public static final int accessibility_custom_action_3 = 2131296307;
  
  public static final int accessibility_custom_action_30 = 2131296308;
  
  public static final int accessibility_custom_action_31 = 2131296309;
  
  public static final int accessibility_custom_action_4 = 2131296310;
  
  public static final int accessibility_custom_action_5 = 2131296311;
  
  public static final int accessibility_custom_action_6 = 2131296312;
  
  public static final int accessibility_custom_action_7 = 2131296313;
  
  public static final int accessibility_custom_action_8 = 2131296314;
  
  /**
   * _9 closes the series at 2131296315. Its value is the highest in the series even though 31 is
   * the larger suffix.
   */
  public static final int accessibility_custom_action_9 = 2131296315;
  
  /**
   * Follows the accessibility series because "acco" sorts after "acce" ('o' 111 is higher than 'e'
   * 101). It takes the next value after _9, 2131296316.
   */
  public static final int accountCancellation = 2131296316;
  
  public static final int accountDelete = 2131296317;
  
  public static final int accountEdit = 2131296318;
  
  public static final int accountIdentity = 2131296319;
  
  public static final int accountIdentityHint = 2131296320;
  
  public static final int accountInviteCode = 2131296321;
  
  public static final int accountManagement = 2131296322;
  
  public static final int accountName = 2131296323;
  
  /**
   * Digits sort before letters, so action0 (2131296324) comes before actionDown (2131296325).
   * actionDown itself precedes actionDownUp because it is a prefix of it.
   */
  public static final int action0 = 2131296324;
  
  public static final int actionDown = 2131296325;
  
  public static final int actionDownUp = 2131296326;
  
  public static final int actionUp = 2131296327;
  
  /**
   * The underscore (95) sorts after every capital but before every lower-case letter. action_bar
   * (2131296328) therefore follows actionUp (2131296327), and the whole action_ group precedes
   * actionbarLayoutId.
   */
  public static final int action_bar = 2131296328;
  
  public static final int action_bar_activity_content = 2131296329;
  
  public static final int action_bar_container = 2131296330;
  
  public static final int action_bar_root = 2131296331;
  
  public static final int action_bar_spinner = 2131296332;
  
  public static final int action_bar_subtitle = 2131296333;
  
  public static final int action_bar_title = 2131296334;
  
  public static final int action_container = 2131296335;
  
  public static final int action_context_bar = 2131296336;
  
  public static final int action_divider = 2131296337;
  
  public static final int action_image = 2131296338;
  
  public static final int action_menu_divider = 2131296339;
  
  public static final int action_menu_presenter = 2131296340;
  
  public static final int action_mode_bar = 2131296341;
  
  public static final int action_mode_bar_stub = 2131296342;
  
  public static final int action_mode_close_button = 2131296343;
  
  public static final int action_settings = 2131296344;
  
  public static final int action_text = 2131296345;
  
  /**
   * actionbarLayoutId (2131296346) sorts after action_text (2131296345) because 'b' (98) is higher
   * than '_' (95). The camel-case actionDown group and this entry end up on either side of the
   * underscore block.
   */
  public static final int actionbarLayoutId = 2131296346;
  
  public static final int actions = 2131296347;
  
  public static final int activity_chooser_view_content = 2131296348;
  
  public static final int add = 2131296349;
  
  /**
   * addBankCard, addCart, addImg and addNewAddress come before add_shipping_address and
   * add_video_img for the same underscore rule. Their values are 2131296350 to 2131296353,
   * followed by 2131296354 and 2131296355.
   */
  public static final int addBankCard = 2131296350;
  
  public static final int addCart = 2131296351;
  
  public static final int addImg = 2131296352;
  
  public static final int addNewAddress = 2131296353;
  
  public static final int add_shipping_address = 2131296354;
  
  public static final int add_video_img = 2131296355;
  
  public static final int address = 2131296356;
  
  public static final int addressCity = 2131296357;
  
  public static final int addressClick = 2131296358;
  
  public static final int addressConsigneeTitle = 2131296359;
  
  /**
   * addressDetailed (2131296360) and addressDetails (2131296361) differ by their last letters only
   * ('e' before 's'), so they sit next to each other yet are distinct ids.
   */
  public static final int addressDetailed = 2131296360;
  
  public static final int addressDetails = 2131296361;
  
  public static final int addressEdit = 2131296362;
  
  public static final int addressHint = 2131296363;
  
  public static final int addressHouseNumberTitle = 2131296364;
  
  public static final int addressIdNumberTitle = 2131296365;
  
  public static final int addressLine = 2131296366;
  
  public static final int addressList = 2131296367;
  
  public static final int addressName = 2131296368;
  
  public static final int addressPhone = 2131296369;
  
  public static final int addressPhoneTitle = 2131296370;
  
  public static final int addressScroll = 2131296371;
  
  public static final int addressSpinner = 2131296372;
  
  public static final int addressTabs = 2131296373;
  
  public static final int addressZipCodeTitle = 2131296374;
  
  /**
   * Underscore names in the address family (address_auth 2131296375, address_view 2131296376) come
   * after every camel-case addressX name, the last of which is addressZipCodeTitle at 2131296374.
   */
  public static final int address_auth = 2131296375;
  
  public static final int address_view = 2131296376;
  
  public static final int admin = 2131296377;
  
  public static final int adminGroup = 2131296378;
  
  public static final int agree_btn = 2131296379;
  
  public static final int agreementCheck = 2131296380;
  
  public static final int agreementText = 2131296381;
  
  public static final int albumSelection = 2131296382;
  
  public static final int alertTitle = 2131296383;
  
  public static final int aligned = 2131296384;
  
  public static final int alipayPayment = 2131296385;
  
  public static final int all = 2131296386;
  
  public static final int allCheck = 2131296387;
  
  public static final int allDetails = 2131296388;
  
  public static final int allOrder = 2131296389;
  
  public static final int allStates = 2131296390;
  
  public static final int always = 2131296391;
  
  public static final int amountText = 2131296392;
  
  public static final int animateToEnd = 2131296393;
  
  public static final int animateToStart = 2131296394;
  
  public static final int antiClockwise = 2131296395;
  
  public static final int anticipate = 2131296396;
  
  public static final int app_bar = 2131296397;
  
  public static final int apply_refund = 2131296398;
  
  public static final int areaCode = 2131296399;
  
  public static final int areaNumber = 2131296400;
  
  public static final int asConfigured = 2131296401;
  
  public static final int associationList = 2131296402;
  
  public static final int association_text = 2131296403;
  
  public static final int async = 2131296404;
  
  public static final int auto = 2131296405;
  
  public static final int autoComplete = 2131296406;
  
  public static final int autoCompleteToEnd = 2131296407;
  
  public static final int autoCompleteToStart = 2131296408;
  
  public static final int available_coupon = 2131296409;
  
  public static final int back = 2131296410;
  
  public static final int backHome = 2131296411;
  
  public static final int bankCard = 2131296412;
  
  public static final int bankCardParent = 2131296413;
  
  /**
   * bankName (2131296414) and bankname (2131296425) are separate constants 11 apart.
   * bankNameContent and bankNameTitle follow bankName directly, while bank_title and bank_content
   * lie in between, since '_' sorts before 'n'.
   */
  public static final int bankName = 2131296414;
  
  public static final int bankNameContent = 2131296415;
  
  public static final int bankNameTitle = 2131296416;
  
  public static final int bankNumber = 2131296417;
  
  public static final int bankNumberContent = 2131296418;
  
  public static final int bankNumberTitle = 2131296419;
  
  public static final int bankType = 2131296420;
  
  /**
   * The underscore forms bank_content (2131296421) and bank_title (2131296424) are different ids
   * from bankNameContent (2131296415) and bankNameTitle (2131296416).
   */
  public static final int bank_content = 2131296421;
  
  public static final int bank_number_content = 2131296422;
  
  public static final int bank_number_title = 2131296423;
  
  public static final int bank_title = 2131296424;
  
  public static final int bankname = 2131296425;
  
  public static final int banner = 2131296426;
  
  public static final int banner_content = 2131296427;
  
  public static final int banner_img = 2131296428;
  
  public static final int banner_parent = 2131296429;
  
  public static final int banner_view = 2131296430;
  
  public static final int bar_bottom = 2131296431;
  
  /**
   * barcodeImg1 to barcodeImg3 take 2131296432 to 2131296434. With single-digit suffixes the text
   * order matches the numeric order, so suffix n maps to 2131296431 + n.
   */
  public static final int barcodeImg1 = 2131296432;
  
  public static final int barcodeImg2 = 2131296433;
  
  public static final int barcodeImg3 = 2131296434;
  
  public static final int barrier = 2131296435;
  
  public static final int baseline = 2131296436;
  
  public static final int before = 2131296437;
  
  public static final int beginOnFirstDraw = 2131296438;
  
  public static final int beginning = 2131296439;
  
  public static final int bestChoice = 2131296440;
  
  public static final int bgShareQrCode = 2131296441;
  
  public static final int bg_coupon = 2131296442;
  
  public static final int bg_frame = 2131296443;
  
  public static final int bg_marketing = 2131296444;
  
  public static final int bg_view = 2131296445;
  
  public static final int bgaqrcode_camera_preview = 2131296446;
  
  public static final int big_qr_code = 2131296447;
  
  public static final int bill_parent = 2131296448;
  
  public static final int bill_view = 2131296449;
  
  public static final int bindingCardExclamationMarkLayout = 2131296450;
  
  public static final int bindingCardLayout = 2131296451;
  
  public static final int birthdayContent = 2131296452;
  
  public static final int birthday_title = 2131296453;
  
  public static final int blocking = 2131296454;
  
  public static final int bodyList = 2131296455;
  
  public static final int bot_frame = 2131296456;
  
  public static final int bot_view = 2131296457;
  
  public static final int both_month_week_view = 2131296458;
  
  /**
   * bottom (2131296459) is the lower-case partner of BOTTOM (2131296257). It is followed by
   * bottomBar, bottomStar and then the underscore forms, such as bottom_bar.
   */
  public static final int bottom = 2131296459;
  
  /**
   * bottomBar (2131296460) and bottom_bar (2131296462) are distinct ids, with bottomStar
   * (2131296461) sorting between them.
   */
  public static final int bottomBar = 2131296460;
  
  public static final int bottomStar = 2131296461;
  
  public static final int bottom_bar = 2131296462;
  
  public static final int bottom_line = 2131296463;
  
  public static final int bottom_nar_bar = 2131296464;
  
  /**
   * bottom_star_1 to bottom_star_5 run from 2131296465 to 2131296469, so star n is 2131296464 + n.
   * bottomStar (2131296461) is a separate single id.
   */
  public static final int bottom_star_1 = 2131296465;
  
  public static final int bottom_star_2 = 2131296466;
  
  public static final int bottom_star_3 = 2131296467;
  
  public static final int bottom_star_4 = 2131296468;
  
  public static final int bottom_star_5 = 2131296469;
  
  public static final int bottom_view = 2131296470;
  
  public static final int bounce = 2131296471;
  
  public static final int bounceBoth = 2131296472;
  
  public static final int bounceEnd = 2131296473;
  
  public static final int bounceStart = 2131296474;
  
  public static final int brandIntroduction = 2131296475;
  
  public static final int bt_form_submit = 2131296476;
  
  /**
   * btnCancel (2131296477) and btn_cancel (2131296483) are different values. cancelBtn
   * (2131296502) and cancel_button (2131296504) are further separate ids.
   */
  public static final int btnCancel = 2131296477;
  
  public static final int btnCheck = 2131296478;
  
  public static final int btnLayout = 2131296479;
  
  public static final int btnOk = 2131296480;
  
  public static final int btnSubmit = 2131296481;
  
  public static final int btn_add = 2131296482;
  
  public static final int btn_cancel = 2131296483;
  
  public static final int btn_commit = 2131296484;
  
  public static final int btn_countdown = 2131296485;
  
  public static final int btn_one = 2131296486;
  
  public static final int btn_parent_view = 2131296487;
  
  public static final int btn_two = 2131296488;
  
  public static final int businessHours = 2131296489;
  
  public static final int buttom_button = 2131296490;
  
  public static final int buttonPanel = 2131296491;
  
  public static final int buy_again = 2131296492;
  
  public static final int buy_num = 2131296493;
  
  /**
   * First name starting with 'c', at offset 238 from ALT. The 'b' names occupy 2131296410 (back)
   * to 2131296493 (buy_num).
   */
  public static final int cacheSize = 2131296494;
  
  public static final int cache_measures = 2131296495;
  
  public static final int calendarLayout = 2131296496;
  
  public static final int calendarView = 2131296497;
  
  public static final int callMeasure = 2131296498;
  
  public static final int call_return = 2131296499;
  
  public static final int call_return_linear = 2131296500;
  
  public static final int cancel = 2131296501;
  
  public static final int cancelBtn = 2131296502;
  
  public static final int cancel_action = 2131296503;
  
  public static final int cancel_button = 2131296504;
  
  public static final int cancel_linear = 2131296505;
  
  public static final int cancel_order = 2131296506;
  
  public static final int cancelled = 2131296507;
  
  public static final int card4no = 2131296508;
  
  public static final int card_cvv_edit = 2131296509;
  
  public static final int card_cvv_id = 2131296510;
  
  public static final int card_cvv_id_layout = 2131296511;
  
  public static final int card_cvv_img = 2131296512;
  
  public static final int card_list_layout = 2131296513;
  
  public static final int card_number_edit = 2131296514;
  
  public static final int card_number_id = 2131296515;
  
  public static final int card_number_id_layout = 2131296516;
  
  public static final int card_valid_date_edit = 2131296517;
  
  public static final int card_valid_date_id = 2131296518;
  
  public static final int card_valid_date_id_layout = 2131296519;
  
  /**
   * card_view (2131296520) and cardview (2131296521) are adjacent but distinct. '_' (95) sorts
   * before 'v' (118), so the underscore form comes first.
   */
  public static final int card_view = 2131296520;
  
  public static final int cardview = 2131296521;
  
  public static final int carryVelocity = 2131296522;
  
  public static final int cartImg = 2131296523;
  
  public static final int cartParent = 2131296524;
  
  public static final int cart_icon = 2131296525;
  
  public static final int cbLoopViewPager = 2131296526;
  
  public static final int cb_item_tag = 2131296527;
  
  public static final int cb_original = 2131296528;
  
  public static final int center = 2131296529;
  
  public static final int center_horizontal = 2131296530;
  
  public static final int center_vertical = 2131296531;
  
  public static final int chain = 2131296532;
  
  public static final int chain2 = 2131296533;
  
  public static final int chains = 2131296534;
  
  public static final int chart_content_lin = 2131296535;
  
  public static final int chart_from_container = 2131296536;
  
  public static final int chart_to_container = 2131296537;
  
  public static final int chat_content_iv = 2131296538;
  
  public static final int chat_content_iv_download = 2131296539;
  
  /**
   * chat_content_pb_progress (2131296540) and chat_content_pb_progress1 (2131296541) are separate
   * ids. The longer name follows because it extends the shorter one.
   */
  public static final int chat_content_pb_progress = 2131296540;
  
  public static final int chat_content_pb_progress1 = 2131296541;
  
  public static final int chat_content_tv = 2131296542;
  
  public static final int chat_content_tv_name = 2131296543;
  
  public static final int chat_content_tv_size = 2131296544;
  
  public static final int chat_content_tv_status = 2131296545;
  
  public static final int chat_edittext_layout = 2131296546;
  
  public static final int chat_emoji_normal = 2131296547;
  
  public static final int chat_from_layout_img = 2131296548;
  
  public static final int chat_input = 2131296549;
  
  public static final int chat_investigate_ll = 2131296550;
  
  public static final int chat_iv_robot_useful = 2131296551;
  
  public static final int chat_iv_robot_useless = 2131296552;
  
  public static final int chat_layout_img = 2131296553;
  
  public static final int chat_list = 2131296554;
  
  public static final int chat_ll_robot_useful = 2131296555;
  
  public static final int chat_ll_robot_useless = 2131296556;
  
  public static final int chat_more = 2131296557;
  
  public static final int chat_press_to_speak = 2131296558;
  
  public static final int chat_queue_ll = 2131296559;
  
  public static final int chat_queue_tv = 2131296560;
  
  public static final int chat_rl_robot = 2131296561;
  
  public static final int chat_rl_robot_result = 2131296562;
  
  public static final int chat_root_rl = 2131296563;
  
  public static final int chat_send = 2131296564;
  
  public static final int chat_set_mode_keyboard = 2131296565;
  
  public static final int chat_set_mode_voice = 2131296566;
  
  public static final int chat_title = 2131296567;
  
  public static final int chat_to_layout_img = 2131296568;
  
  public static final int chat_to_text_layout = 2131296569;
  
  public static final int chat_to_video_icon = 2131296570;
  
  public static final int chat_tv_back = 2131296571;
  
  public static final int chat_tv_convert = 2131296572;
  
  public static final int chat_tv_robot_result = 2131296573;
  
  public static final int chat_tv_robot_useful = 2131296574;
  
  public static final int chat_tv_robot_useless = 2131296575;
  
  public static final int chat_webview = 2131296576;
  
  /**
   * chatfrom_tv_name (2131296577) follows every chat_ entry because 'f' (102) is higher than '_'
   * (95). chatting_ entries come after it ('t' is higher than 'f').
   */
  public static final int chatfrom_tv_name = 2131296577;
  
  public static final int chatting_avatar_iv = 2131296578;
  
  public static final int chatting_content_itv = 2131296579;
  
  public static final int chatting_state_iv = 2131296580;
  
  public static final int chatting_text_root = 2131296581;
  
  public static final int chatting_time_tv = 2131296582;
  
  public static final int chatting_tv_to_investigate = 2131296583;
  
  public static final int chatting_unread_flag = 2131296584;
  
  public static final int chatting_voice_anim = 2131296585;
  
  public static final int chatting_voice_play_anim_tv = 2131296586;
  
  public static final int chatting_voice_second_tv = 2131296587;
  
  public static final int chatting_withdraw_tv = 2131296588;
  
  public static final int chatto_content_layout = 2131296589;
  
  public static final int check_disabled = 2131296590;
  
  public static final int check_robot_float = 2131296591;
  
  public static final int checkbox = 2131296592;
  
  public static final int checked = 2131296593;
  
  public static final int chineseMainlandBtn = 2131296594;
  
  /**
   * chip is 2131296595, and chip1 to chip3 follow at 2131296596 to 2131296598. chip_group
   * (2131296599) comes last since '_' is higher than the digits.
   */
  public static final int chip = 2131296595;
  
  public static final int chip1 = 2131296596;
  
  public static final int chip2 = 2131296597;
  
  public static final int chip3 = 2131296598;
  
  public static final int chip_group = 2131296599;
  
  public static final int chronometer = 2131296600;
  
  public static final int cityCard = 2131296601;
  
  public static final int cityImage = 2131296602;
  
  public static final int cityIntroduce = 2131296603;
  
  public static final int cityIntroduceList = 2131296604;
  
  public static final int city_recommend_subtitle = 2131296605;
  
  public static final int city_recommend_title = 2131296606;
  
  public static final int classifyCart = 2131296607;
  
  public static final int classifyImg = 2131296608;
  
  public static final int classifySearch = 2131296609;
  
  public static final int classifySpinner = 2131296610;
  
  public static final int classify_img = 2131296611;
  
  public static final int classify_name = 2131296612;
  
  public static final int clearCache = 2131296613;
  
  public static final int clearEdit = 2131296614;
  
  public static final int clear_text = 2131296615;
  
  public static final int clickLogin = 2131296616;
  
  public static final int clip_horizontal = 2131296617;
  
  public static final int clip_vertical = 2131296618;
  
  public static final int clockwise = 2131296619;
  
  public static final int close_img = 2131296620;
  
  public static final int closest = 2131296621;
  
  public static final int codeLogin = 2131296622;
  
  public static final int codeTitle = 2131296623;
  
  public static final int code_edit = 2131296624;
  
  public static final int collapseActionView = 2131296625;
  
  public static final int column = 2131296626;
  
  public static final int column_reverse = 2131296627;
  
  public static final int common_problem = 2131296628;
  
  public static final int companyIntroduction = 2131296629;
  
  public static final int completeGroup = 2131296630;
  
  public static final int completeOrder = 2131296631;
  
  public static final int confirmBtn = 2131296632;
  
  public static final int confirmPwd = 2131296633;
  
  public static final int confirmPwdState = 2131296634;
  
  public static final int confirm_button = 2131296635;
  
  public static final int confirm_pwd_title = 2131296636;
  
  public static final int confirm_received = 2131296637;
  
  public static final int consigneeContent = 2131296638;
  
  public static final int constraint = 2131296639;
  
  public static final int constraint_layout = 2131296640;
  
  public static final int contactService = 2131296641;
  
  public static final int contactUs = 2131296642;
  
  public static final int container = 2131296643;
  
  public static final int content = 2131296644;
  
  public static final int contentPanel = 2131296645;
  
  public static final int content_container = 2131296646;
  
  public static final int content_view = 2131296647;
  
  public static final int continuousVelocity = 2131296648;
  
  public static final int coordinator = 2131296649;
  
  public static final int cos = 2131296650;
  
  public static final int countdown_container = 2131296651;
  
  /**
   * couponContent, couponList, couponNumber and couponTitle come before every coupon_ name.
   * couponList (2131296653) and coupon_list (2131296661) are therefore 8 apart and distinct.
   */
  public static final int couponContent = 2131296652;
  
  public static final int couponList = 2131296653;
  
  public static final int couponNumber = 2131296654;
  
  public static final int couponTitle = 2131296655;
  
  public static final int coupon_check = 2131296656;
  
  public static final int coupon_details = 2131296657;
  
  public static final int coupon_hint = 2131296658;
  
  public static final int coupon_instruction = 2131296659;
  
  public static final int coupon_line_ver = 2131296660;
  
  public static final int coupon_list = 2131296661;
  
  public static final int coupon_name = 2131296662;
  
  public static final int coupon_state = 2131296663;
  
  public static final int coupon_time = 2131296664;
  
  public static final int creditCardBtn = 2131296665;
  
  public static final int cuisine_address = 2131296666;
  
  public static final int cuisine_introduce = 2131296667;
  
  public static final int cuisine_label = 2131296668;
  
  public static final int cuisine_name = 2131296669;
  
  public static final int cuisine_subtitle = 2131296670;
  
  public static final int cultureGoodsImg1 = 2131296671;
  
  public static final int cultureGoodsImg2 = 2131296672;
  
  public static final int cultureGoodsImg3 = 2131296673;
  
  public static final int cultureGoodsSubtitle = 2131296674;
  
  public static final int cultureGoodsTitle = 2131296675;
  
  public static final int currency = 2131296676;
  
  public static final int currentCheck = 2131296677;
  
  public static final int currentLocation = 2131296678;
  
  /**
   * currentPrice (2131296679) and current_price (2131296683) are separate constants.
   */
  public static final int currentPrice = 2131296679;
  
  public static final int currentState = 2131296680;
  
  public static final int current_email = 2131296681;
  
  public static final int current_phone_number = 2131296682;
  
  public static final int current_price = 2131296683;
  
  public static final int custom = 2131296684;
  
  public static final int customPanel = 2131296685;
  
  public static final int customerService = 2131296686;
  
  public static final int cut = 2131296687;
  
  public static final int dataBinding = 2131296688;
  
  public static final int date_picker_actions = 2131296689;
  
  public static final int day = 2131296690;
  
  public static final int decelerate = 2131296691;
  
  public static final int decelerateAndComplete = 2131296692;
  
  public static final int decor_content_parent = 2131296693;
  
  public static final int defaultBankCard = 2131296694;
  
  /**
   * defaultCheckBox (2131296695) and defaultCheckbox (2131296696) differ only in the case of one
   * letter. Upper-case 'B' (66) sorts before 'b' (98), and the two values are never
   * interchangeable.
   */
  public static final int defaultCheckBox = 2131296695;
  
  public static final int defaultCheckbox = 2131296696;
  
  public static final int defaultGroup = 2131296697;
  
  public static final int default_activity_button = 2131296698;
  
  public static final int default_mode = 2131296699;
  
  public static final int delete = 2131296700;
  
  public static final int deleteAddress = 2131296701;
  
  public static final int deleteFront = 2131296702;
  
  public static final int deleteLog = 2131296703;
  
  public static final int deleteReverse = 2131296704;
  
  public static final int delete_order = 2131296705;
  
  public static final int delivery_speed_evaluation = 2131296706;
  
  public static final int deltaRelative = 2131296707;
  
  public static final int dependency_ordering = 2131296708;
  
  public static final int description = 2131296709;
  
  public static final int design_bottom_sheet = 2131296710;
  
  public static final int design_menu_item_action_area = 2131296711;
  
  public static final int design_menu_item_action_area_stub = 2131296712;
  
  public static final int design_menu_item_text = 2131296713;
  
  public static final int design_navigation_view = 2131296714;
  
  public static final int destinationArea = 2131296715;
  
  public static final int destinationCity = 2131296716;
  
  public static final int destinationList = 2131296717;
  
  public static final int detailsCard = 2131296718;
  
  public static final int detailsImg = 2131296719;
  
  public static final int detailsName = 2131296720;
  
  public static final int detailsPrice = 2131296721;
  
  public static final int detailsStarView = 2131296722;
  
  public static final int determine = 2131296723;
  
  public static final int determineButton = 2131296724;
  
  public static final int determine_text = 2131296725;
  
  public static final int dialogAgree = 2131296726;
  
  public static final int dialogCancel = 2131296727;
  
  public static final int dialogConfirm = 2131296728;
  
  public static final int dialogContent = 2131296729;
  
  public static final int dialogDisagree = 2131296730;
  
  public static final int dialogImg = 2131296731;
  
  /**
   * dialogParent (2131296732) and dialog_parent (2131296750) are distinct. In the same way
   * dialogTitle (2131296734) differs from dialog_title (2131296757).
   */
  public static final int dialogParent = 2131296732;
  
  public static final int dialogSubtitle = 2131296733;
  
  public static final int dialogTitle = 2131296734;
  
  public static final int dialog_bg = 2131296735;
  
  public static final int dialog_button = 2131296736;
  
  public static final int dialog_close = 2131296737;
  
  public static final int dialog_code = 2131296738;
  
  public static final int dialog_confirm = 2131296739;
  
  /**
   * dialog_content_1 to dialog_content_4 take 2131296740 to 2131296743, so content n is 2131296739
   * + n.
   */
  public static final int dialog_content_1 = 2131296740;
  
  public static final int dialog_content_2 = 2131296741;
  
  public static final int dialog_content_3 = 2131296742;
  
  public static final int dialog_content_4 = 2131296743;
  
  public static final int dialog_copy = 2131296744;
  
  public static final int dialog_edit = 2131296745;
  
  public static final int dialog_hint = 2131296746;
  
  public static final int dialog_line = 2131296747;
  
  public static final int dialog_linear = 2131296748;
  
  public static final int dialog_number = 2131296749;
  
  public static final int dialog_parent = 2131296750;
  
  public static final int dialog_radio = 2131296751;
  
  public static final int dialog_recorder_iv_rd = 2131296752;
  
  public static final int dialog_recorder_iv_voice = 2131296753;
  
  public static final int dialog_recorder_tv = 2131296754;
  
  public static final int dialog_recorder_tv_time = 2131296755;
  
  public static final int dialog_subtitle = 2131296756;
  
  public static final int dialog_title = 2131296757;
  
  public static final int dialog_webview = 2131296758;
  
  public static final int dimensions = 2131296759;
  
  public static final int direct = 2131296760;
  
  public static final int direct_seeding = 2131296761;
  
  public static final int direct_seeding_linear = 2131296762;
  
  public static final int disableHome = 2131296763;
  
  public static final int disableIntraAutoTransition = 2131296764;
  
  public static final int disablePostScroll = 2131296765;
  
  public static final int disableScroll = 2131296766;
  
  public static final int disabled = 2131296767;
  
  public static final int disagree_btn = 2131296768;
  
  public static final int distributionModeContent = 2131296769;
  
  public static final int distributionModeTitle = 2131296770;
  
  public static final int dotView = 2131296771;
  
  public static final int dotted_line = 2131296772;
  
  public static final int dragAnticlockwise = 2131296773;
  
  public static final int dragBar = 2131296774;
  
  public static final int dragClockwise = 2131296775;
  
  public static final int dragDown = 2131296776;
  
  public static final int dragEnd = 2131296777;
  
  public static final int dragLeft = 2131296778;
  
  public static final int dragRight = 2131296779;
  
  public static final int dragStart = 2131296780;
  
  public static final int dragUp = 2131296781;
  
  public static final int drop_single = 2131296782;
  
  public static final int dropdown_menu = 2131296783;
  
  public static final int easeIn = 2131296784;
  
  public static final int easeInOut = 2131296785;
  
  public static final int easeOut = 2131296786;
  
  public static final int east = 2131296787;
  
  public static final int ecPayment = 2131296788;
  
  public static final int editBarrier = 2131296789;
  
  public static final int editHint = 2131296790;
  
  public static final int editLoginPwd = 2131296791;
  
  public static final int editMessage = 2131296792;
  
  public static final int editPortrait = 2131296793;
  
  public static final int editUserData = 2131296794;
  
  public static final int edit_query = 2131296795;
  
  public static final int edt_cvv2 = 2131296796;
  
  public static final int edt_date = 2131296797;
  
  public static final int edt_number = 2131296798;
  
  public static final int effective_date_content = 2131296799;
  
  public static final int effective_date_title = 2131296800;
  
  public static final int email = 2131296801;
  
  public static final int emailAccountInviteCode = 2131296802;
  
  public static final int emailAccountInviteCodeIcon = 2131296803;
  
  public static final int emailCodeEdit = 2131296804;
  
  public static final int emailEdit = 2131296805;
  
  public static final int emailGroup = 2131296806;
  
  public static final int emailInviteGroup = 2131296807;
  
  public static final int emailLogin = 2131296808;
  
  public static final int email_title = 2131296809;
  
  public static final int end = 2131296810;
  
  public static final int end_number_content = 2131296811;
  
  public static final int end_number_title = 2131296812;
  
  public static final int end_padder = 2131296813;
  
  public static final int enhance_tab_view = 2131296814;
  
  public static final int enterAlways = 2131296815;
  
  public static final int enterAlwaysCollapsed = 2131296816;
  
  public static final int erp_field_data_et_value = 2131296817;
  
  public static final int erp_field_file_upload_pb = 2131296818;
  
  public static final int erp_field_file_upload_tv_filename = 2131296819;
  
  public static final int erp_field_file_upload_tv_filesize = 2131296820;
  
  public static final int erp_field_file_upload_tv_precent = 2131296821;
  
  public static final int et_mulit = 2131296822;
  
  public static final int et_search = 2131296823;
  
  public static final int et_single = 2131296824;
  
  /**
   * evaImage1 to evaImage3 take 2131296825 to 2131296827. evaImageMore (2131296828) follows them
   * because digits sort before letters.
   */
  public static final int evaImage1 = 2131296825;
  
  public static final int evaImage2 = 2131296826;
  
  public static final int evaImage3 = 2131296827;
  
  public static final int evaImageMore = 2131296828;
  
  public static final int evaLine = 2131296829;
  
  public static final int evaQuantity = 2131296830;
  
  public static final int evaTags = 2131296831;
  
  public static final int evaluate = 2131296832;
  
  public static final int evaluateImgs = 2131296833;
  
  public static final int exchange_button = 2131296834;
  
  public static final int exchange_edit = 2131296835;
  
  public static final int exchange_goods = 2131296836;
  
  public static final int exclamation_mark_img = 2131296837;
  
  public static final int exitUntilCollapsed = 2131296838;
  
  public static final int expand = 2131296839;
  
  public static final int expand_activities_button = 2131296840;
  
  public static final int expanded_menu = 2131296841;
  
  public static final int expired = 2131296842;
  
  public static final int expressContent = 2131296843;
  
  public static final int expressCopy = 2131296844;
  
  public static final int expressName = 2131296845;
  
  public static final int expressNo = 2131296846;
  
  public static final int expressProcess = 2131296847;
  
  public static final int expressStateImg = 2131296848;
  
  public static final int expressStateText = 2131296849;
  
  public static final int expressTime = 2131296850;
  
  public static final int fade = 2131296851;
  
  public static final int famous_scenic_introduce = 2131296852;
  
  public static final int famous_scenic_name = 2131296853;
  
  public static final int fast = 2131296854;
  
  public static final int fastest = 2131296855;
  
  public static final int featuresInfo = 2131296856;
  
  public static final int featuresTitle = 2131296857;
  
  public static final int file_icon = 2131296858;
  
  public static final int fill = 2131296859;
  
  public static final int fill_horizontal = 2131296860;
  
  public static final int fill_vertical = 2131296861;
  
  public static final int filled = 2131296862;
  
  public static final int first_day_of_month = 2131296863;
  
  public static final int first_image = 2131296864;
  
  public static final int fitToContents = 2131296865;
  
  public static final int fixed = 2131296866;
  
  public static final int fl_delete = 2131296867;
  
  public static final int fl_download = 2131296868;
  
  public static final int fl_edit = 2131296869;
  
  public static final int flex_end = 2131296870;
  
  public static final int flex_label = 2131296871;
  
  public static final int flex_start = 2131296872;
  
  public static final int flexible_installment_example_text = 2131296873;
  
  public static final int flexible_installment_layout = 2131296874;
  
  public static final int flexible_installment_service_introduction_text = 2131296875;
  
  public static final int flexible_installment_support_bank_layout = 2131296876;
  
  public static final int flip = 2131296877;
  
  public static final int float_button = 2131296878;
  
  public static final int floating = 2131296879;
  
  public static final int fm_center_progress_container = 2131296880;
  
  public static final int folder_list = 2131296881;
  
  public static final int foodClose = 2131296882;
  
  public static final int foodShare = 2131296883;
  
  public static final int forever = 2131296884;
  
  public static final int forgetPwd = 2131296885;
  
  public static final int fragment_container = 2131296886;
  
  public static final int fragment_container_view_tag = 2131296887;
  
  public static final int frame = 2131296888;
  
  public static final int frameContent = 2131296889;
  
  /**
   * frameLayout (2131296890) and frame_layout (2131296891) are adjacent distinct ids. frame_view
   * (2131296892) follows them.
   */
  public static final int frameLayout = 2131296890;
  
  public static final int frame_layout = 2131296891;
  
  public static final int frame_view = 2131296892;
  
  public static final int freightContent = 2131296893;
  
  public static final int freightTitle = 2131296894;
  
  public static final int friendBgCoupon = 2131296895;
  
  public static final int friendFrame = 2131296896;
  
  public static final int friendGet = 2131296897;
  
  public static final int friendMoneyNumber = 2131296898;
  
  public static final int friendMoneyThreshold = 2131296899;
  
  public static final int friendMoneyUnit = 2131296900;
  
  public static final int frost = 2131296901;
  
  public static final int gatBtn = 2131296902;
  
  public static final int gatRadio = 2131296903;
  
  public static final int getCode = 2131296904;
  
  public static final int getEmailCode = 2131296905;
  
  public static final int getHelp = 2131296906;
  
  /**
   * getVerCode (2131296907) and get_ver_code (2131296908) name two separate values even though
   * they differ only in spelling style.
   */
  public static final int getVerCode = 2131296907;
  
  public static final int get_ver_code = 2131296908;
  
  public static final int ghost_view = 2131296909;
  
  public static final int ghost_view_holder = 2131296910;
  
  public static final int gif_view = 2131296911;
  
  public static final int gift_list = 2131296912;
  
  public static final int gift_parent = 2131296913;
  
  public static final int glide_custom_view_target_tag = 2131296914;
  
  public static final int goWalk = 2131296915;
  
  public static final int gone = 2131296916;
  
  /**
   * goodsList (2131296917) and goods_list (2131296923) are distinct. goodsTitle (2131296920) and
   * goods_title (2131296925) are another such pair.
   */
  public static final int goodsList = 2131296917;
  
  public static final int goodsMore = 2131296918;
  
  public static final int goodsSubtitle = 2131296919;
  
  public static final int goodsTitle = 2131296920;
  
  public static final int goodsTotalContent = 2131296921;
  
  public static final int goodsTotalTitle = 2131296922;
  
  public static final int goods_list = 2131296923;
  
  public static final int goods_subtitle = 2131296924;
  
  public static final int goods_title = 2131296925;
  
  public static final int graph = 2131296926;
  
  public static final int graph_wrap = 2131296927;
  
  public static final int group_divider = 2131296928;
  
  public static final int group_title = 2131296929;
  
  public static final int grouping = 2131296930;
  
  public static final int groups = 2131296931;
  
  public static final int guestEvaluationGood = 2131296932;
  
  public static final int guestEvaluationLine = 2131296933;
  
  public static final int guestEvaluationTitle = 2131296934;
  
  public static final int guestRecommend = 2131296935;
  
  public static final int guideline = 2131296936;
  
  public static final int hideable = 2131296937;
  
  public static final int historicalFootprint = 2131296938;
  
  public static final int historical_event_content = 2131296939;
  
  public static final int historical_event_time = 2131296940;
  
  public static final int historyDelete = 2131296941;
  
  public static final int hmt = 2131296942;
  
  public static final int home = 2131296943;
  
  public static final int homeAsUp = 2131296944;
  
  public static final int homeBanner = 2131296945;
  
  public static final int homeBgToolbar = 2131296946;
  
  public static final int homeBtnToolbar = 2131296947;
  
  public static final int homeSubtitle = 2131296948;
  
  public static final int homeTitle = 2131296949;
  
  public static final int home_banner_img = 2131296950;
  
  public static final int home_card_view = 2131296951;
  
  /**
   * homepage_btn_1 to homepage_btn_5 take 2131296952 to 2131296956, so button n is 2131296951 + n.
   */
  public static final int homepage_btn_1 = 2131296952;
  
  public static final int homepage_btn_2 = 2131296953;
  
  public static final int homepage_btn_3 = 2131296954;
  
  public static final int homepage_btn_4 = 2131296955;
  
  public static final int homepage_btn_5 = 2131296956;
  
  public static final int homepage_img = 2131296957;
  
  public static final int homepage_top_img_head = 2131296958;
  
  public static final int honorRequest = 2131296959;
  
  public static final int horizontal_only = 2131296960;
  
  public static final int hotCity = 2131296961;
  
  public static final int hotCityBox = 2131296962;
  
  public static final int hotSearchFlexbox = 2131296963;
  
  public static final int hot_search_text = 2131296964;
  
  public static final int hot_search_title = 2131296965;
  
  public static final int hour = 2131296966;
  
  public static final int houseNumberContent = 2131296967;
  
  public static final int icon = 2131296968;
  
  public static final int icon_group = 2131296969;
  
  public static final int idCardFront = 2131296970;
  
  public static final int idCardReverse = 2131296971;
  
  public static final int idNumberContent = 2131296972;
  
  public static final int idNumberEt = 2131296973;
  
  public static final int idNumberTitle = 2131296974;
  
  public static final int id_btn_submit = 2131296975;
  
  public static final int id_dialog_loading_msg = 2131296976;
  
  public static final int id_dialog_question_title = 2131296977;
  
  public static final int id_et_content = 2131296978;
  
  public static final int id_number_content = 2131296979;
  
  public static final int id_number_title = 2131296980;
  
  public static final int ifRoom = 2131296981;
  
  public static final int ignore = 2131296982;
  
  public static final int ignoreRequest = 2131296983;
  
  public static final int image = 2131296984;
  
  /**
   * imageView (2131296985) and imgView (2131296994) are two separate ids nine apart.
   */
  public static final int imageView = 2131296985;
  
  public static final int image_card = 2131296986;
  
  public static final int image_close = 2131296987;
  
  public static final int image_only = 2131296988;
  
  public static final int image_small = 2131296989;
  
  public static final int image_status = 2131296990;
  
  public static final int img = 2131296991;
  
  public static final int imgCycle = 2131296992;
  
  public static final int imgRichpushBtnBack = 2131296993;
  
  public static final int imgView = 2131296994;
  
  public static final int img_bottom_close = 2131296995;
  
  public static final int img_download = 2131296996;
  
  public static final int img_robot = 2131296997;
  
  public static final int img_scanning = 2131296998;
  
  public static final int img_top_close = 2131296999;
  
  public static final int immediateStop = 2131297000;
  
  public static final int immediate_payment = 2131297001;
  
  public static final int immersion_navigation_bar_view = 2131297002;
  
  public static final int immersion_status_bar_view = 2131297003;
  
  public static final int inbox_subtitle = 2131297004;
  
  public static final int include_time = 2131297005;
  
  public static final int include_view = 2131297006;
  
  public static final int included = 2131297007;
  
  public static final int info = 2131297008;
  
  public static final int inputFriendInvitationCode = 2131297009;
  
  public static final int inputRemarksTitle = 2131297010;
  
  public static final int inside = 2131297011;
  
  public static final int installment_description_layout = 2131297012;
  
  public static final int installment_layout = 2131297013;
  
  public static final int integral = 2131297014;
  
  public static final int integralBalance = 2131297015;
  
  public static final int integralList = 2131297016;
  
  public static final int integralRule = 2131297017;
  
  public static final int integral_frame = 2131297018;
  
  public static final int integral_icon = 2131297019;
  
  public static final int integral_num = 2131297020;
  
  public static final int integral_time = 2131297021;
  
  public static final int integral_title = 2131297022;
  
  public static final int internationalBtn = 2131297023;
  
  public static final int introduceBanner = 2131297024;
  
  public static final int introduceLine = 2131297025;
  
  public static final int inventoryHint = 2131297026;
  
  public static final int investigate_btn_ll = 2131297027;
  
  public static final int investigate_cancel_btn = 2131297028;
  
  public static final int investigate_et = 2131297029;
  
  public static final int investigate_item_tv_name = 2131297030;
  
  public static final int investigate_list = 2131297031;
  
  public static final int investigate_list_tv_name = 2131297032;
  
  public static final int investigate_rg = 2131297033;
  
  public static final int investigate_save_btn = 2131297034;
  
  public static final int investigate_second_tg = 2131297035;
  
  public static final int investigate_tag_ll = 2131297036;
  
  public static final int investigate_title = 2131297037;
  
  public static final int invisible = 2131297038;
  
  public static final int invitationCode = 2131297039;
  
  public static final int inviteLeavemsgTip = 2131297040;
  
  public static final int inviteList = 2131297041;
  
  public static final int inviteMoney = 2131297042;
  
  public static final int inviteRule = 2131297043;
  
  public static final int inviteSuccess = 2131297044;
  
  public static final int invite_code = 2131297045;
  
  public static final int invite_copy = 2131297046;
  
  public static final int invite_friend = 2131297047;
  
  public static final int invite_name = 2131297048;
  
  public static final int invite_portrait = 2131297049;
  
  public static final int invite_status = 2131297050;
  
  public static final int invite_time = 2131297051;
  
  public static final int invoiceContent = 2131297052;
  
  public static final int invoiceManagement = 2131297053;
  
  public static final int invoiceTitle = 2131297054;
  
  public static final int invoiceType = 2131297055;
  
  public static final int invoice_parent = 2131297056;
  
  public static final int isDefault = 2131297057;
  
  public static final int isvalid = 2131297058;
  
  public static final int italic = 2131297059;
  
  public static final int itemGoodsImage = 2131297060;
  
  public static final int itemIcon = 2131297061;
  
  public static final int itemList = 2131297062;
  
  /**
   * itemParent (2131297063) and item_parent (2131297078) are distinct. itemTitle (2131297065) and
   * item_title (2131297081) are another pair, 16 apart.
   */
  public static final int itemParent = 2131297063;
  
  public static final int itemSubtitle = 2131297064;
  
  public static final int itemTitle = 2131297065;
  
  public static final int itemTravelImg = 2131297066;
  
  public static final int itemTravelName = 2131297067;
  
  public static final int item_address_img = 2131297068;
  
  public static final int item_address_tv = 2131297069;
  
  public static final int item_card = 2131297070;
  
  public static final int item_card_view = 2131297071;
  
  public static final int item_details = 2131297072;
  
  public static final int item_evaluate_image = 2131297073;
  
  public static final int item_goods_image = 2131297074;
  
  public static final int item_goods_img = 2131297075;
  
  public static final int item_goods_name = 2131297076;
  
  public static final int item_icon = 2131297077;
  
  public static final int item_parent = 2131297078;
  
  public static final int item_settlement = 2131297079;
  
  public static final int item_subtitle = 2131297080;
  
  public static final int item_title = 2131297081;
  
  public static final int item_total = 2131297082;
  
  public static final int item_touch_helper_previous_elevation = 2131297083;
  
  public static final int item_view_address_lin = 2131297084;
  
  public static final int item_view_address_name = 2131297085;
  
  public static final int item_view_address_select = 2131297086;
  
  public static final int item_warehouse_check = 2131297087;
  
  public static final int ivEditor = 2131297088;
  
  public static final int ivImage = 2131297089;
  
  public static final int ivPicture = 2131297090;
  
  public static final int ivPlay = 2131297091;
  
  public static final int iv_accept_call = 2131297092;
  
  public static final int iv_bottom_close = 2131297093;
  
  public static final int iv_child_img = 2131297094;
  
  public static final int iv_choose_flow = 2131297095;
  
  public static final int iv_closevideo = 2131297096;
  
  public static final int iv_cpmmon_problem_child = 2131297097;
  
  public static final int iv_delete_emoji = 2131297098;
  
  public static final int iv_delete_file = 2131297099;
  
  public static final int iv_end_call = 2131297100;
  
  public static final int iv_fast_btn = 2131297101;
  
  public static final int iv_handle = 2131297102;
  
  public static final int iv_ishelp = 2131297103;
  
  public static final int iv_kf_closeup = 2131297104;
  
  public static final int iv_logistics_tx_img = 2131297105;
  
  public static final int iv_menu_arrow = 2131297106;
  
  public static final int iv_menu_select = 2131297107;
  
  public static final int iv_order_img = 2131297108;
  
  public static final int iv_play = 2131297109;
  
  public static final int iv_play_back = 2131297110;
  
  public static final int iv_play_fast = 2131297111;
  
  public static final int iv_play_video = 2131297112;
  
  public static final int iv_second_hlep = 2131297113;
  
  public static final int iv_second_unhelp = 2131297114;
  
  public static final int iv_shop_group_img = 2131297115;
  
  public static final int iv_tab_question_logo = 2131297116;
  
  public static final int iv_textrx_video = 2131297117;
  
  public static final int iv_tip = 2131297118;
  
  public static final int iv_unhelp = 2131297119;
  
  public static final int iv_xbot_fileitem_type = 2131297120;
  
  public static final int jumpToEnd = 2131297121;
  
  public static final int jumpToStart = 2131297122;
  
  public static final int keyin_card_cvv2_layout = 2131297123;
  
  public static final int keyin_card_info_layout = 2131297124;
  
  public static final int kf_chat_card_content = 2131297125;
  
  public static final int kf_chat_card_icon = 2131297126;
  
  public static final int kf_chat_card_name = 2131297127;
  
  public static final int kf_chat_card_re = 2131297128;
  
  public static final int kf_chat_card_send = 2131297129;
  
  public static final int kf_chat_card_title = 2131297130;
  
  public static final int kf_chat_rich_content = 2131297131;
  
  public static final int kf_chat_rich_iv = 2131297132;
  
  public static final int kf_chat_rich_lin = 2131297133;
  
  public static final int kf_chat_rich_name = 2131297134;
  
  public static final int kf_chat_rich_title = 2131297135;
  
  public static final int kf_chat_rich_tv_lin = 2131297136;
  
  /**
   * lLayout_content (2131297137) is the first 'l' name because its capital 'L' (76) sorts before
   * the 'a' (97) of labelText.
   */
  public static final int lLayout_content = 2131297137;
  
  public static final int labelText = 2131297138;
  
  public static final int labeled = 2131297139;
  
  public static final int largeLabel = 2131297140;
  
  public static final int last_select_day = 2131297141;
  
  public static final int last_select_day_ignore_current = 2131297142;
  
  public static final int latestNews = 2131297143;
  
  public static final int layout = 2131297144;
  
  public static final int layout_left = 2131297145;
  
  public static final int layout_message = 2131297146;
  
  public static final int layout_message_webview = 2131297147;
  
  public static final int layout_right = 2131297148;
  
  public static final int layout_title = 2131297149;
  
  public static final int layout_top = 2131297150;
  
  public static final int left = 2131297151;
  
  public static final int left_button = 2131297152;
  
  public static final int legacy = 2131297153;
  
  /**
   * lin1 and lin2 take 2131297154 and 2131297155. They precede line because '1' (49) is lower than
   * 'e' (101).
   */
  public static final int lin1 = 2131297154;
  
  public static final int lin2 = 2131297155;
  
  /**
   * line (2131297156) is followed immediately by line1 (2131297157) and line3 (2131297158). line3
   * directly follows line1, so its value is only one above line1's and does not match its suffix.
   */
  public static final int line = 2131297156;
  
  public static final int line1 = 2131297157;
  
  public static final int line3 = 2131297158;
  
  public static final int lineImg = 2131297159;
  
  public static final int lineView = 2131297160;
  
  public static final int linear = 2131297161;
  
  public static final int listMode = 2131297162;
  
  public static final int listTitle = 2131297163;
  
  public static final int list_item = 2131297164;
  
  public static final int listview = 2131297165;
  
  public static final int ll_bottom_intercept = 2131297166;
  
  public static final int ll_end = 2131297167;
  
  public static final int ll_fast = 2131297168;
  
  public static final int ll_file = 2131297169;
  
  public static final int ll_flow = 2131297170;
  
  public static final int ll_flow_multi = 2131297171;
  
  public static final int ll_head = 2131297172;
  
  public static final int ll_hintView = 2131297173;
  
  public static final int ll_invew_help = 2131297174;
  
  public static final int ll_invew_second = 2131297175;
  
  public static final int ll_invite = 2131297176;
  
  public static final int ll_ishelp = 2131297177;
  
  public static final int ll_kf_upbg = 2131297178;
  
  public static final int ll_order_content = 2131297179;
  
  public static final int ll_order_main = 2131297180;
  
  public static final int ll_other_title = 2131297181;
  
  public static final int ll_photo = 2131297182;
  
  public static final int ll_play_menu = 2131297183;
  
  public static final int ll_question = 2131297184;
  
  public static final int ll_quickbtn = 2131297185;
  
  public static final int ll_rating = 2131297186;
  
  public static final int ll_received_new_order_info = 2131297187;
  
  public static final int ll_second_help = 2131297188;
  
  public static final int ll_second_unhelp = 2131297189;
  
  public static final int ll_takepic = 2131297190;
  
  public static final int ll_text_ok = 2131297191;
  
  public static final int ll_unhelp = 2131297192;
  
  public static final int ll_video = 2131297193;
  
  public static final int ll_video_path = 2131297194;
  
  public static final int ll_voiceTotext = 2131297195;
  
  public static final int ll_week = 2131297196;
  
  public static final int ll_xbot_file = 2131297197;
  
  public static final int ll_xbot_form = 2131297198;
  
  public static final int loPageTurningPoint = 2131297199;
  
  public static final int loading = 2131297200;
  
  public static final int localBtn = 2131297201;
  
  public static final int locationImg = 2131297202;
  
  public static final int locationList = 2131297203;
  
  public static final int login = 2131297204;
  
  public static final int loginBtn = 2131297205;
  
  public static final int loginBtnGroup = 2131297206;
  
  public static final int loginHint = 2131297207;
  
  public static final int loginParent = 2131297208;
  
  public static final int loginStatus = 2131297209;
  
  public static final int loginSubtitle = 2131297210;
  
  public static final int loginTitle = 2131297211;
  
  public static final int logisticsState = 2131297212;
  
  public static final int logistics_service_evaluation = 2131297213;
  
  public static final int logistics_tracking = 2131297214;
  
  public static final int logout = 2131297215;
  
  public static final int logoutAccount = 2131297216;
  
  public static final int lv_menu = 2131297217;
  
  public static final int magical = 2131297218;
  
  public static final int mailBtn = 2131297219;
  
  public static final int mainland = 2131297220;
  
  public static final int manBtn = 2131297221;
  
  public static final int margeview = 2131297222;
  
  public static final int marketing_btn = 2131297223;
  
  public static final int masked = 2131297224;
  
  public static final int match_constraint = 2131297225;
  
  public static final int match_parent = 2131297226;
  
  public static final int media_actions = 2131297227;
  
  public static final int merchant_card_type = 2131297228;
  
  public static final int message = 2131297229;
  
  public static final int message_content = 2131297230;
  
  public static final int message_evaluate = 2131297231;
  
  public static final int message_order_time = 2131297232;
  
  public static final int message_time = 2131297233;
  
  public static final int middle = 2131297234;
  
  public static final int min = 2131297235;
  
  public static final int mineCoupon = 2131297236;
  
  public static final int mineName = 2131297237;
  
  public static final int minePortrait = 2131297238;
  
  public static final int mineSubTitle = 2131297239;
  
  public static final int mine_card_view = 2131297240;
  
  public static final int mini = 2131297241;
  
  public static final int mode_all = 2131297242;
  
  public static final int mode_fix = 2131297243;
  
  public static final int mode_only_current = 2131297244;
  
  public static final int modifyEmailBtn = 2131297245;
  
  public static final int modifyPhoneBtn = 2131297246;
  
  public static final int modify_address = 2131297247;
  
  public static final int mon = 2131297248;
  
  public static final int month = 2131297249;
  
  public static final int monthSpinner = 2131297250;
  
  public static final int month_grid = 2131297251;
  
  public static final int month_navigation_bar = 2131297252;
  
  public static final int month_navigation_fragment_toggle = 2131297253;
  
  public static final int month_navigation_next = 2131297254;
  
  public static final int month_navigation_previous = 2131297255;
  
  public static final int month_title = 2131297256;
  
  public static final int moreGoods = 2131297257;
  
  public static final int moreLine = 2131297258;
  
  public static final int morePreferentialGoods = 2131297259;
  
  public static final int motion_base = 2131297260;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297261;
  
  public static final int mtrl_calendar_days_of_week = 2131297262;
  
  public static final int mtrl_calendar_frame = 2131297263;
  
  public static final int mtrl_calendar_main_pane = 2131297264;
  
  public static final int mtrl_calendar_months = 2131297265;
  
  public static final int mtrl_calendar_selection_frame = 2131297266;
  
  public static final int mtrl_calendar_text_input_frame = 2131297267;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297268;
  
  public static final int mtrl_card_checked_layer_id = 2131297269;
  
  public static final int mtrl_child_content_container = 2131297270;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297271;
  
  public static final int mtrl_motion_snapshot_view = 2131297272;
  
  public static final int mtrl_picker_fullscreen = 2131297273;
  
  public static final int mtrl_picker_header = 2131297274;
  
  public static final int mtrl_picker_header_selection_text = 2131297275;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297276;
  
  public static final int mtrl_picker_header_toggle = 2131297277;
  
  public static final int mtrl_picker_text_input_date = 2131297278;
  
  public static final int mtrl_picker_text_input_range_end = 2131297279;
  
  public static final int mtrl_picker_text_input_range_start = 2131297280;
  
  public static final int mtrl_picker_title_text = 2131297281;
  
  public static final int mtv_tagview = 2131297282;
  
  public static final int mulit_checkbox = 2131297283;
  
  public static final int multi_mode = 2131297284;
  
  public static final int multiply = 2131297285;
  
  public static final int music_seek_bar = 2131297286;
  
  public static final int myInvitationCode = 2131297287;
  
  public static final int myOrderTitle = 2131297288;
  
  public static final int name = 2131297289;
  
  public static final int name_content = 2131297290;
  
  public static final int name_title = 2131297291;
  
  public static final int navigation_header_container = 2131297292;
  
  public static final int negativeButton = 2131297293;
  
  public static final int never = 2131297294;
  
  public static final int neverCompleteToEnd = 2131297295;
  
  public static final int neverCompleteToStart = 2131297296;
  
  public static final int never_no_hint = 2131297297;
  
  public static final int newPwd = 2131297298;
  
  public static final int newPwdState = 2131297299;
  
  public static final int new_pwd_title = 2131297300;
  
  public static final int next = 2131297301;
  
  public static final int next_button = 2131297302;
  
  public static final int nickname = 2131297303;
  
  public static final int nicknameContent = 2131297304;
  
  public static final int nickname_title = 2131297305;
  
  public static final int noMore = 2131297306;
  
  public static final int noPayOrder = 2131297307;
  
  public static final int noScroll = 2131297308;
  
  public static final int noScrollVp = 2131297309;
  
  public static final int noState = 2131297310;
  
  public static final int no_have_card = 2131297311;
  
  public static final int no_user_tips_rv = 2131297312;
  
  public static final int nohint = 2131297313;
  
  public static final int nonDelivery = 2131297314;
  
  public static final int nonPay = 2131297315;
  
  public static final int nonReceived = 2131297316;
  
  public static final int none = 2131297317;
  
  public static final int normal = 2131297318;
  
  public static final int north = 2131297319;
  
  public static final int notLoginBg = 2131297320;
  
  public static final int notLoginGroup = 2131297321;
  
  public static final int notLoginImage = 2131297322;
  
  public static final int notLoginText = 2131297323;
  
  public static final int notNumber = 2131297324;
  
  public static final int notUsed = 2131297325;
  
  public static final int not_available_coupon = 2131297326;
  
  public static final int not_claimed = 2131297327;
  
  public static final int not_support_foreign_card_layout = 2131297328;
  
  public static final int not_support_installment_layout = 2131297329;
  
  public static final int notes_layout = 2131297330;
  
  public static final int notice = 2131297331;
  
  public static final int notification_background = 2131297332;
  
  public static final int notification_main_column = 2131297333;
  
  public static final int notification_main_column_container = 2131297334;
  
  public static final int nowrap = 2131297335;
  
  public static final int nullBackground = 2131297336;
  
  public static final int nullGroup = 2131297337;
  
  public static final int nullSubtitle = 2131297338;
  
  public static final int nullTitle = 2131297339;
  
  public static final int off = 2131297340;
  
  public static final int offline_ll_custom = 2131297341;
  
  public static final int offline_ll_custom_field = 2131297342;
  
  public static final int on = 2131297343;
  
  public static final int onAttachStateChangeListener = 2131297344;
  
  public static final int onDateChanged = 2131297345;
  
  public static final int onInterceptTouchReturnSwipe = 2131297346;
  
  public static final int onlineService = 2131297347;
  
  public static final int onlineTime = 2131297348;
  
  public static final int only_month_view = 2131297349;
  
  public static final int only_week_view = 2131297350;
  
  /**
   * options1 to options3 take 2131297351 to 2131297353. optionspicker (2131297354) follows because
   * letters sort after digits.
   */
  public static final int options1 = 2131297351;
  
  public static final int options2 = 2131297352;
  
  public static final int options3 = 2131297353;
  
  public static final int optionspicker = 2131297354;
  
  public static final int orderHint = 2131297355;
  
  public static final int orderList = 2131297356;
  
  public static final int orderNoContent = 2131297357;
  
  public static final int orderNoCopy = 2131297358;
  
  public static final int orderNoTitle = 2131297359;
  
  public static final int orderProductTotal = 2131297360;
  
  public static final int orderProductTotalTitle = 2131297361;
  
  public static final int orderService = 2131297362;
  
  public static final int orderState = 2131297363;
  
  public static final int orderTime = 2131297364;
  
  public static final int orderTimeContent = 2131297365;
  
  public static final int orderTimeTitle = 2131297366;
  
  public static final int orderTotal = 2131297367;
  
  public static final int orderTotalContent = 2131297368;
  
  public static final int orderTotalTitle = 2131297369;
  
  public static final int order_details = 2131297370;
  
  public static final int order_no_content = 2131297371;
  
  public static final int order_no_title = 2131297372;
  
  public static final int ordersn = 2131297373;
  
  public static final int ordinary_call = 2131297374;
  
  public static final int ordinary_call_linear = 2131297375;
  
  public static final int originSpinner = 2131297376;
  
  /**
   * originalPrice (2131297377) and original_price (2131297379) are distinct, with original_address
   * (2131297378) sorting between them.
   */
  public static final int originalPrice = 2131297377;
  
  public static final int original_address = 2131297378;
  
  public static final int original_price = 2131297379;
  
  public static final int otherProduct = 2131297380;
  
  public static final int otherProductList = 2131297381;
  
  public static final int otherScenic = 2131297382;
  
  public static final int otherScenicList = 2131297383;
  
  public static final int otherView = 2131297384;
  
  public static final int other_edit = 2131297385;
  
  public static final int other_login = 2131297386;
  
  public static final int other_name = 2131297387;
  
  public static final int outline = 2131297388;
  
  public static final int outmost_container = 2131297389;
  
  public static final int overdueBg = 2131297390;
  
  public static final int overdueGroup = 2131297391;
  
  public static final int overdueTv = 2131297392;
  
  public static final int overshoot = 2131297393;
  
  public static final int package_line = 2131297394;
  
  public static final int packed = 2131297395;
  
  public static final int packingStar = 2131297396;
  
  public static final int packing_evaluation = 2131297397;
  
  public static final int panel_addition = 2131297398;
  
  public static final int panel_container = 2131297399;
  
  public static final int panel_emotion = 2131297400;
  
  public static final int panel_switch_layout = 2131297401;
  
  public static final int parallax = 2131297402;
  
  public static final int parent = 2131297403;
  
  public static final int parentPanel = 2131297404;
  
  public static final int parentRelative = 2131297405;
  
  public static final int parentView = 2131297406;
  
  public static final int parent_matrix = 2131297407;
  
  /**
   * password_textView0 to password_textView5 take 2131297408 to 2131297413, so suffix n maps to
   * 2131297408 + n. password_toggle (2131297414) follows because 'o' is higher than 'e'.
   */
  public static final int password_textView0 = 2131297408;
  
  public static final int password_textView1 = 2131297409;
  
  public static final int password_textView2 = 2131297410;
  
  public static final int password_textView3 = 2131297411;
  
  public static final int password_textView4 = 2131297412;
  
  public static final int password_textView5 = 2131297413;
  
  public static final int password_toggle = 2131297414;
  
  public static final int path = 2131297415;
  
  public static final int pathRelative = 2131297416;
  
  public static final int paymentBtn = 2131297417;
  
  public static final int paymentGroup = 2131297418;
  
  public static final int paymentMethod = 2131297419;
  
  public static final int paymentModeContent = 2131297420;
  
  public static final int paymentModeTitle = 2131297421;
  
  public static final int paymentTypeContent = 2131297422;
  
  public static final int payment_method_title = 2131297423;
  
  public static final int payment_title = 2131297424;
  
  public static final int payment_type = 2131297425;
  
  public static final int payment_type_group = 2131297426;
  
  public static final int pb_loading = 2131297427;
  
  public static final int pb_voice_text = 2131297428;
  
  public static final int peekHeight = 2131297429;
  
  public static final int percent = 2131297430;
  
  public static final int periodic_fixed_amount_purchases_layout = 2131297431;
  
  public static final int personalRecommendation = 2131297432;
  
  public static final int phoneAccountInviteCode = 2131297433;
  
  public static final int phoneAccountInviteCodeIcon = 2131297434;
  
  public static final int phoneCode = 2131297435;
  
  public static final int phoneContent = 2131297436;
  
  public static final int phoneEdit = 2131297437;
  
  public static final int phoneGroup = 2131297438;
  
  public static final int phoneInviteGroup = 2131297439;
  
  public static final int phoneLogin = 2131297440;
  
  public static final int phoneNumber = 2131297441;
  
  public static final int phoneNumberContent = 2131297442;
  
  public static final int phoneTitle = 2131297443;
  
  public static final int phone_content = 2131297444;
  
  public static final int phone_number_title = 2131297445;
  
  public static final int phone_title = 2131297446;
  
  public static final int photoSearch = 2131297447;
  
  public static final int photo_view = 2131297448;
  
  public static final int photograph = 2131297449;
  
  public static final int pin = 2131297450;
  
  public static final int placeholder = 2131297451;
  
  public static final int poiList = 2131297452;
  
  public static final int point = 2131297453;
  
  public static final int popLayoutId = 2131297454;
  
  public static final int popular_banner = 2131297455;
  
  public static final int portrait = 2131297456;
  
  public static final int portraitImg = 2131297457;
  
  public static final int position = 2131297458;
  
  public static final int positiveButton = 2131297459;
  
  public static final int postLayout = 2131297460;
  
  public static final int preferentialGoods = 2131297461;
  
  public static final int preferentialGoodsList = 2131297462;
  
  public static final int preview_image = 2131297463;
  
  public static final int price = 2131297464;
  
  public static final int priceAbout = 2131297465;
  
  public static final int priceSpinner = 2131297466;
  
  /**
   * priceUnit (2131297467) and price_unit (2131297471) are separate constants four apart.
   */
  public static final int priceUnit = 2131297467;
  
  public static final int price_barrier = 2131297468;
  
  public static final int price_parent = 2131297469;
  
  public static final int price_tax = 2131297470;
  
  public static final int price_unit = 2131297471;
  
  public static final int primaryList = 2131297472;
  
  public static final int primary_text = 2131297473;
  
  public static final int privacyPolicy = 2131297474;
  
  public static final int productAdd = 2131297475;
  
  public static final int productAddCart = 2131297476;
  
  public static final int productBanner = 2131297477;
  
  public static final int productBox = 2131297478;
  
  public static final int productBuyNow = 2131297479;
  
  public static final int productCart = 2131297480;
  
  public static final int productClose = 2131297481;
  
  public static final int productCollect = 2131297482;
  
  public static final int productEvaluate = 2131297483;
  
  public static final int productExpired = 2131297484;
  
  public static final int productFamous = 2131297485;
  
  public static final int productFreight = 2131297486;
  
  public static final int productHint = 2131297487;
  
  public static final int productImage = 2131297488;
  
  public static final int productImg = 2131297489;
  
  public static final int productIntroduce = 2131297490;
  
  public static final int productIntroduceTitle = 2131297491;
  
  public static final int productIntroduction = 2131297492;
  
  public static final int productList = 2131297493;
  
  public static final int productName = 2131297494;
  
  public static final int productNumber = 2131297495;
  
  public static final int productOriginalPrice = 2131297496;
  
  public static final int productPrice = 2131297497;
  
  public static final int productReduce = 2131297498;
  
  public static final int productRmbPrice = 2131297499;
  
  public static final int productSale = 2131297500;
  
  public static final int productSaleInfo = 2131297501;
  
  public static final int productSaleSubTitle = 2131297502;
  
  /**
   * productScore (2131297503) and product_score (2131297517) are distinct values 14 apart.
   */
  public static final int productScore = 2131297503;
  
  public static final int productService = 2131297504;
  
  public static final int productShare = 2131297505;
  
  public static final int productShopName = 2131297506;
  
  public static final int productSpec = 2131297507;
  
  public static final int productStar = 2131297508;
  
  public static final int productStatus = 2131297509;
  
  public static final int productSubtitleLeft = 2131297510;
  
  public static final int productSubtitleRight = 2131297511;
  
  public static final int productTags = 2131297512;
  
  public static final int productTax = 2131297513;
  
  public static final int productTotal = 2131297514;
  
  public static final int productUnit = 2131297515;
  
  public static final int product_parent = 2131297516;
  
  public static final int product_score = 2131297517;
  
  public static final int product_tag = 2131297518;
  
  public static final int progress = 2131297519;
  
  public static final int progressBar = 2131297520;
  
  public static final int progressBarLayout = 2131297521;
  
  public static final int progress_circular = 2131297522;
  
  public static final int progress_horizontal = 2131297523;
  
  public static final int progress_view = 2131297524;
  
  public static final int ps_complete_select = 2131297525;
  
  public static final int ps_iv_arrow = 2131297526;
  
  public static final int ps_iv_delete = 2131297527;
  
  public static final int ps_iv_left_back = 2131297528;
  
  public static final int ps_rl_album_bg = 2131297529;
  
  public static final int ps_rl_album_click = 2131297530;
  
  public static final int ps_tv_cancel = 2131297531;
  
  public static final int ps_tv_complete = 2131297532;
  
  public static final int ps_tv_editor = 2131297533;
  
  public static final int ps_tv_photo = 2131297534;
  
  public static final int ps_tv_preview = 2131297535;
  
  public static final int ps_tv_select_num = 2131297536;
  
  public static final int ps_tv_selected = 2131297537;
  
  public static final int ps_tv_selected_word = 2131297538;
  
  public static final int ps_tv_title = 2131297539;
  
  public static final int ps_tv_video = 2131297540;
  
  public static final int pushPrograssBar = 2131297541;
  
  public static final int pwdAgainEdit = 2131297542;
  
  public static final int pwdAgainEditStatus = 2131297543;
  
  public static final int pwdEdit = 2131297544;
  
  public static final int pwdEditStatus = 2131297545;
  
  public static final int pwdLogin = 2131297546;
  
  public static final int qrCodeImg = 2131297547;
  
  public static final int qr_code = 2131297548;
  
  public static final int quickPayment = 2131297549;
  
  public static final int quota = 2131297550;
  
  public static final int radio = 2131297551;
  
  public static final int radio_group = 2131297552;
  
  public static final int range_mode = 2131297553;
  
  public static final int ratio = 2131297554;
  
  public static final int ratting_bar = 2131297555;
  
  public static final int readAll = 2131297556;
  
  public static final int readMore = 2131297557;
  
  public static final int realNameContent = 2131297558;
  
  public static final int realNameTitle = 2131297559;
  
  public static final int receivedCenter = 2131297560;
  
  public static final int receivedGroup = 2131297561;
  
  public static final int receivingAddressContent = 2131297562;
  
  public static final int receivingAddressTitle = 2131297563;
  
  public static final int reclcle_question = 2131297564;
  
  public static final int recommendSwitch = 2131297565;
  
  public static final int recommended_itinerary_content = 2131297566;
  
  public static final int recommended_itinerary_name = 2131297567;
  
  public static final int rectangles = 2131297568;
  
  /**
   * recycler, recyclerView and recycler_view are three separate ids, 2131297569 to 2131297571, in
   * that order because the bare prefix comes first and 'V' (86) is lower than '_' (95).
   */
  public static final int recycler = 2131297569;
  
  public static final int recyclerView = 2131297570;
  
  public static final int recycler_view = 2131297571;
  
  public static final int redDot = 2131297572;
  
  public static final int refreshFooter = 2131297573;
  
  public static final int refreshHeader = 2131297574;
  
  public static final int refreshLayout = 2131297575;
  
  public static final int refund_only = 2131297576;
  
  public static final int regionContent = 2131297577;
  
  public static final int region_title = 2131297578;
  
  public static final int registerBtn = 2131297579;
  
  public static final int remain_tv = 2131297580;
  
  public static final int remarksContent = 2131297581;
  
  public static final int remarksTitle = 2131297582;
  
  public static final int remind_layout = 2131297583;
  
  public static final int restaurantLocation = 2131297584;
  
  public static final int returns_and_refunds = 2131297585;
  
  public static final int reverseSawtooth = 2131297586;
  
  public static final int right = 2131297587;
  
  public static final int right_buton = 2131297588;
  
  public static final int right_icon = 2131297589;
  
  public static final int right_image = 2131297590;
  
  public static final int right_side = 2131297591;
  
  public static final int rlCenter = 2131297592;
  
  public static final int rlRichpushTitleBar = 2131297593;
  
  public static final int rlTimeline = 2131297594;
  
  public static final int rl_OneQuestion = 2131297595;
  
  public static final int rl_bottom = 2131297596;
  
  public static final int rl_checkbg = 2131297597;
  
  public static final int rl_child_main = 2131297598;
  
  public static final int rl_detailRefresh = 2131297599;
  
  public static final int rl_express_text = 2131297600;
  
  public static final int rl_item = 2131297601;
  
  public static final int rl_logistics = 2131297602;
  
  public static final int rl_menu_head = 2131297603;
  
  public static final int rl_menu_shadow = 2131297604;
  
  public static final int rl_msg_state = 2131297605;
  
  public static final int rl_pb = 2131297606;
  
  public static final int rl_progress_top = 2131297607;
  
  public static final int rl_push_contact = 2131297608;
  
  public static final int rl_refresh = 2131297609;
  
  public static final int rl_shop_main = 2131297610;
  
  public static final int rl_title_bar = 2131297611;
  
  public static final int rl_video_progress = 2131297612;
  
  public static final int rl_xbot_fileitem = 2131297613;
  
  public static final int rl_xbot_form_addfile = 2131297614;
  
  public static final int rootView = 2131297615;
  
  public static final int rootViewBg = 2131297616;
  
  public static final int root_layout = 2131297617;
  
  public static final int round_group = 2131297618;
  
  public static final int rounded = 2131297619;
  
  public static final int row = 2131297620;
  
  public static final int row_index_key = 2131297621;
  
  public static final int row_reverse = 2131297622;
  
  public static final int rule_of_bonus_layout = 2131297623;
  
  public static final int rv_logistics_rx = 2131297624;
  
  public static final int rv_question = 2131297625;
  
  public static final int rv_question_child = 2131297626;
  
  public static final int rv_robotlist = 2131297627;
  
  public static final int rv_switch = 2131297628;
  
  public static final int rv_tagName = 2131297629;
  
  public static final int rv_tag_label = 2131297630;
  
  public static final int rv_topbar = 2131297631;
  
  public static final int rv_xbotform = 2131297632;
  
  public static final int saleLine = 2131297633;
  
  public static final int sat = 2131297634;
  
  public static final int save = 2131297635;
  
  public static final int saveBtn = 2131297636;
  
  public static final int save_file_path = 2131297637;
  
  public static final int save_non_transition_alpha = 2131297638;
  
  public static final int save_overlay_view = 2131297639;
  
  public static final int sawtooth = 2131297640;
  
  public static final int scale = 2131297641;
  
  public static final int scanCodeSearch = 2131297642;
  
  public static final int scanimg = 2131297643;
  
  public static final int scenicBanner = 2131297644;
  
  public static final int scenicCart = 2131297645;
  
  public static final int scenicCollect = 2131297646;
  
  public static final int scenicIntroduce = 2131297647;
  
  public static final int scenicIntroduceTitle = 2131297648;
  
  public static final int scenicName = 2131297649;
  
  public static final int scenicPrice = 2131297650;
  
  public static final int scenicPriceTitle = 2131297651;
  
  public static final int scenicShare = 2131297652;
  
  public static final int scenicTags = 2131297653;
  
  public static final int scenic_img = 2131297654;
  
  public static final int scenic_name = 2131297655;
  
  public static final int scenic_spot_collect = 2131297656;
  
  public static final int scenic_spot_introduce = 2131297657;
  
  public static final int scenic_spot_name = 2131297658;
  
  public static final int scenic_spot_price = 2131297659;
  
  public static final int scenic_spot_share = 2131297660;
  
  public static final int scenic_subtitle = 2131297661;
  
  public static final int scenic_title = 2131297662;
  
  public static final int screen = 2131297663;
  
  public static final int scroll = 2131297664;
  
  public static final int scrollIndicatorDown = 2131297665;
  
  public static final int scrollIndicatorUp = 2131297666;
  
  public static final int scrollTop = 2131297667;
  
  /**
   * scrollView (2131297668), scrollView1 (2131297669), scrollable (2131297670) and scrollview
   * (2131297671) sort by code. scrollable lands between the two case variants because 'V' (86) <
   * 'a' (97) < 'v' (118).
   */
  public static final int scrollView = 2131297668;
  
  public static final int scrollView1 = 2131297669;
  
  public static final int scrollable = 2131297670;
  
  public static final int scrollview = 2131297671;
  
  /**
   * searchBar (2131297672) and search_bar (2131297678) are distinct. search_button (2131297679) is
   * yet another id next to them.
   */
  public static final int searchBar = 2131297672;
  
  public static final int searchBtn = 2131297673;
  
  public static final int searchEdit = 2131297674;
  
  public static final int searchHistoryFlexbox = 2131297675;
  
  public static final int searchProduct = 2131297676;
  
  public static final int search_badge = 2131297677;
  
  public static final int search_bar = 2131297678;
  
  public static final int search_button = 2131297679;
  
  public static final int search_close_btn = 2131297680;
  
  public static final int search_edit_frame = 2131297681;
  
  public static final int search_go_btn = 2131297682;
  
  public static final int search_history_title = 2131297683;
  
  public static final int search_mag_icon = 2131297684;
  
  public static final int search_plate = 2131297685;
  
  public static final int search_src_text = 2131297686;
  
  public static final int search_voice_btn = 2131297687;
  
  public static final int second = 2131297688;
  
  public static final int secondaryList = 2131297689;
  
  public static final int secondary_text = 2131297690;
  
  public static final int securityCenter = 2131297691;
  
  public static final int seeMore = 2131297692;
  
  public static final int selectGroup = 2131297693;
  
  public static final int selectHint = 2131297694;
  
  public static final int selectIdentityIcon = 2131297695;
  
  public static final int selectLayout = 2131297696;
  
  public static final int selectRadioGroup = 2131297697;
  
  public static final int select_click_area = 2131297698;
  
  public static final int select_dialog_listview = 2131297699;
  
  public static final int select_new_address = 2131297700;
  
  public static final int select_payment_type = 2131297701;
  
  public static final int select_type = 2131297702;
  
  public static final int selected = 2131297703;
  
  public static final int sellOut = 2131297704;
  
  public static final int sendAgain = 2131297705;
  
  public static final int sendCode = 2131297706;
  
  public static final int serviceBottomLine = 2131297707;
  
  public static final int serviceStar = 2131297708;
  
  public static final int serviceTopLine = 2131297709;
  
  public static final int service_attitude_evaluation = 2131297710;
  
  public static final int setting = 2131297711;
  
  public static final int setting_new_i_title = 2131297712;
  
  public static final int settlement = 2131297713;
  
  public static final int settlementPrent = 2131297714;
  
  public static final int sexContent = 2131297715;
  
  public static final int sex_title = 2131297716;
  
  public static final int shareApp = 2131297717;
  
  public static final int shareDeleteGroup = 2131297718;
  
  public static final int shareParentLayout = 2131297719;
  
  public static final int sharedValueSet = 2131297720;
  
  public static final int sharedValueUnset = 2131297721;
  
  public static final int shipType = 2131297722;
  
  public static final int shipTypeTitle = 2131297723;
  
  public static final int shippedOrder = 2131297724;
  
  public static final int shopCart = 2131297725;
  
  public static final int shortcut = 2131297726;
  
  public static final int showCustom = 2131297727;
  
  public static final int showHome = 2131297728;
  
  public static final int showTitle = 2131297729;
  
  public static final int shrink = 2131297730;
  
  public static final int sin = 2131297731;
  
  public static final int singleButton = 2131297732;
  
  public static final int singleButtonLayout = 2131297733;
  
  public static final int single_mode = 2131297734;
  
  public static final int skipCollapsed = 2131297735;
  
  public static final int skipped = 2131297736;
  
  public static final int sl_fast_btn = 2131297737;
  
  public static final int slide = 2131297738;
  
  public static final int slow = 2131297739;
  
  public static final int slowest = 2131297740;
  
  public static final int smallLabel = 2131297741;
  
  public static final int snackbar_action = 2131297742;
  
  public static final int snackbar_text = 2131297743;
  
  public static final int snap = 2131297744;
  
  public static final int snapMargins = 2131297745;
  
  public static final int south = 2131297746;
  
  public static final int space_around = 2131297747;
  
  public static final int space_between = 2131297748;
  
  public static final int space_evenly = 2131297749;
  
  public static final int spacer = 2131297750;
  
  public static final int special_effects_controller_view_tag = 2131297751;
  
  public static final int speedStar = 2131297752;
  
  public static final int spinner_activity_spinner = 2131297753;
  
  public static final int spline = 2131297754;
  
  public static final int split_action_bar = 2131297755;
  
  public static final int spread = 2131297756;
  
  public static final int spread_inside = 2131297757;
  
  public static final int spring = 2131297758;
  
  public static final int square = 2131297759;
  
  public static final int src_atop = 2131297760;
  
  public static final int src_in = 2131297761;
  
  public static final int src_over = 2131297762;
  
  public static final int srl_classics_arrow = 2131297763;
  
  public static final int srl_classics_center = 2131297764;
  
  public static final int srl_classics_progress = 2131297765;
  
  public static final int srl_classics_title = 2131297766;
  
  public static final int srl_classics_update = 2131297767;
  
  public static final int srl_refresh = 2131297768;
  
  public static final int srl_tag = 2131297769;
  
  public static final int standard = 2131297770;
  
  public static final int starView = 2131297771;
  
  public static final int start = 2131297772;
  
  public static final int startHorizontal = 2131297773;
  
  public static final int startVertical = 2131297774;
  
  public static final int start_act = 2131297775;
  
  public static final int stateImg = 2131297776;
  
  public static final int staticLayout = 2131297777;
  
  public static final int staticPostLayout = 2131297778;
  
  public static final int statusBar = 2131297779;
  
  public static final int status_bar_latest_event_content = 2131297780;
  
  public static final int status_title = 2131297781;
  
  public static final int stockBg = 2131297782;
  
  public static final int stockHint = 2131297783;
  
  public static final int stockList = 2131297784;
  
  public static final int stop = 2131297785;
  
  public static final int store_info = 2131297786;
  
  public static final int stretch = 2131297787;
  
  public static final int submenuarrow = 2131297788;
  
  public static final int submitBtn = 2131297789;
  
  public static final int submitEdit = 2131297790;
  
  public static final int submitIdNumber = 2131297791;
  
  public static final int submitOrder = 2131297792;
  
  public static final int submitPayBtn = 2131297793;
  
  public static final int submitPhotoSubtitle = 2131297794;
  
  public static final int submitPhotoTitle = 2131297795;
  
  public static final int submitSelect = 2131297796;
  
  public static final int submit_area = 2131297797;
  
  public static final int submit_tv = 2131297798;
  
  public static final int subtitle_text = 2131297799;
  
  public static final int sun = 2131297800;
  
  public static final int supportScrollUp = 2131297801;
  
  public static final int support_container = 2131297802;
  
  public static final int surface_view = 2131297803;
  
  public static final int swipeCaptchaView = 2131297804;
  
  public static final int switchAccount = 2131297805;
  
  /**
   * tabLayout (2131297806) and tab_layout (2131297811) are separate values.
   */
  public static final int tabLayout = 2131297806;
  
  public static final int tabMode = 2131297807;
  
  public static final int tabText = 2131297808;
  
  public static final int tab_item_indicator = 2131297809;
  
  public static final int tab_item_text = 2131297810;
  
  public static final int tab_layout = 2131297811;
  
  public static final int tab_tv = 2131297812;
  
  public static final int tagLine = 2131297813;
  
  public static final int tag_accessibility_actions = 2131297814;
  
  public static final int tag_accessibility_clickable_spans = 2131297815;
  
  public static final int tag_accessibility_heading = 2131297816;
  
  public static final int tag_accessibility_pane_title = 2131297817;
  
  public static final int tag_layout_helper_bg = 2131297818;
  
  public static final int tag_on_apply_window_listener = 2131297819;
  
  public static final int tag_on_receive_content_listener = 2131297820;
  
  public static final int tag_on_receive_content_mime_types = 2131297821;
  
  public static final int tag_screen_reader_focusable = 2131297822;
  
  public static final int tag_state_description = 2131297823;
  
  public static final int tag_transition_group = 2131297824;
  
  public static final int tag_unhandled_key_event_manager = 2131297825;
  
  public static final int tag_unhandled_key_listeners = 2131297826;
  
  public static final int tag_window_insets_animation_callback = 2131297827;
  
  public static final int taxContent = 2131297828;
  
  public static final int taxTitle = 2131297829;
  
  public static final int taxes = 2131297830;
  
  public static final int tb_question = 2131297831;
  
  public static final int test_checkbox_android_button_tint = 2131297832;
  
  public static final int test_checkbox_app_button_tint = 2131297833;
  
  public static final int test_radiobutton_android_button_tint = 2131297834;
  
  public static final int test_radiobutton_app_button_tint = 2131297835;
  
  /**
   * text (2131297836) is followed by text1 (2131297837) and text2 (2131297838). textEnd comes
   * after them because letters sort after digits.
   */
  public static final int text = 2131297836;
  
  public static final int text1 = 2131297837;
  
  public static final int text2 = 2131297838;
  
  public static final int textEnd = 2131297839;
  
  public static final int textSpacerNoButtons = 2131297840;
  
  public static final int textSpacerNoTitle = 2131297841;
  
  public static final int textStart = 2131297842;
  
  public static final int textWatcher = 2131297843;
  
  public static final int text_content = 2131297844;
  
  public static final int text_input_end_icon = 2131297845;
  
  public static final int text_input_start_icon = 2131297846;
  
  public static final int text_title = 2131297847;
  
  public static final int text_view_spinner = 2131297848;
  
  public static final int textinput_counter = 2131297849;
  
  public static final int textinput_error = 2131297850;
  
  public static final int textinput_helper_text = 2131297851;
  
  public static final int textinput_placeholder = 2131297852;
  
  public static final int textinput_prefix_text = 2131297853;
  
  public static final int textinput_suffix_text = 2131297854;
  
  public static final int texture_view = 2131297855;
  
  public static final int time = 2131297856;
  
  public static final int timepicker = 2131297857;
  
  public static final int title = 2131297858;
  
  public static final int titleDividerNoCustom = 2131297859;
  
  public static final int title_bar = 2131297860;
  
  public static final int title_bar_line = 2131297861;
  
  public static final int title_template = 2131297862;
  
  public static final int title_text = 2131297863;
  
  public static final int title_tv = 2131297864;
  
  public static final int titlebar_back = 2131297865;
  
  public static final int titlebar_done = 2131297866;
  
  public static final int titlebar_menu = 2131297867;
  
  public static final int titlebar_name = 2131297868;
  
  public static final int toShopCart = 2131297869;
  
  public static final int toWishList = 2131297870;
  
  public static final int toggle = 2131297871;
  
  public static final int toolbar = 2131297872;
  
  public static final int toolbarCart = 2131297873;
  
  /**
   * toolbarLayout (2131297874) and toolbar_layout (2131297885) are different ids. toolbarTitle
   * (2131297881) and toolbar_title (2131297892) are another such pair.
   */
  public static final int toolbarLayout = 2131297874;
  
  public static final int toolbarLeftImage = 2131297875;
  
  public static final int toolbarLeftLayout = 2131297876;
  
  public static final int toolbarRightImage = 2131297877;
  
  public static final int toolbarRightLayout = 2131297878;
  
  public static final int toolbarSearch = 2131297879;
  
  public static final int toolbarText = 2131297880;
  
  public static final int toolbarTitle = 2131297881;
  
  public static final int toolbar_close = 2131297882;
  
  public static final int toolbar_delete = 2131297883;
  
  public static final int toolbar_img = 2131297884;
  
  public static final int toolbar_layout = 2131297885;
  
  public static final int toolbar_menu = 2131297886;
  
  public static final int toolbar_menu_tv = 2131297887;
  
  public static final int toolbar_message = 2131297888;
  
  public static final int toolbar_question = 2131297889;
  
  public static final int toolbar_refresh = 2131297890;
  
  public static final int toolbar_return = 2131297891;
  
  public static final int toolbar_title = 2131297892;
  
  public static final int toolbar_tv = 2131297893;
  
  /**
   * top (2131297894) is the lower-case partner of TOP (2131296276). It is followed by topPanel,
   * topView and then the top_ names.
   */
  public static final int top = 2131297894;
  
  public static final int topPanel = 2131297895;
  
  public static final int topView = 2131297896;
  
  public static final int top_button = 2131297897;
  
  public static final int top_frame = 2131297898;
  
  public static final int top_group = 2131297899;
  
  public static final int top_line = 2131297900;
  
  public static final int top_status_bar = 2131297901;
  
  public static final int top_view = 2131297902;
  
  public static final int total = 2131297903;
  
  public static final int totalAmountLayout = 2131297904;
  
  public static final int totalTitle = 2131297905;
  
  public static final int total_view = 2131297906;
  
  public static final int touch_outside = 2131297907;
  
  public static final int transitionToEnd = 2131297908;
  
  public static final int transitionToStart = 2131297909;
  
  public static final int transition_current_scene = 2131297910;
  
  public static final int transition_layout_save = 2131297911;
  
  public static final int transition_position = 2131297912;
  
  public static final int transition_scene_layoutid_cache = 2131297913;
  
  public static final int transition_transform = 2131297914;
  
  public static final int transportHint = 2131297915;
  
  public static final int travelList = 2131297916;
  
  public static final int travelSubtitle = 2131297917;
  
  public static final int travelTitle = 2131297918;
  
  public static final int triangle = 2131297919;
  
  public static final int tv = 2131297920;
  
  public static final int tvAcceptStation = 2131297921;
  
  public static final int tvAcceptTime = 2131297922;
  
  public static final int tvCamera = 2131297923;
  
  public static final int tvCheck = 2131297924;
  
  public static final int tvRichpushTitle = 2131297925;
  
  /**
   * tvTitle (2131297926) and tv_title (2131298006) are 80 apart. The whole tv_ block sits between
   * them because camel-case tvX names sort before tv_.
   */
  public static final int tvTitle = 2131297926;
  
  public static final int tv_audio_name = 2131297927;
  
  public static final int tv_backnum = 2131297928;
  
  public static final int tv_big_tip = 2131297929;
  
  public static final int tv_call_cancle = 2131297930;
  
  public static final int tv_callnum = 2131297931;
  
  public static final int tv_cancel = 2131297932;
  
  /**
   * tv_child_ ends with an underscore and sorts right before tv_child_num because it is a prefix
   * of it. Its value is 2131297933 and tv_child_num's is 2131297934.
   */
  public static final int tv_child_ = 2131297933;
  
  public static final int tv_child_num = 2131297934;
  
  public static final int tv_child_price = 2131297935;
  
  public static final int tv_child_second = 2131297936;
  
  public static final int tv_child_state = 2131297937;
  
  public static final int tv_child_title = 2131297938;
  
  public static final int tv_city = 2131297939;
  
  public static final int tv_close_session = 2131297940;
  
  public static final int tv_commonQuetion = 2131297941;
  
  public static final int tv_common_left = 2131297942;
  
  public static final int tv_common_right = 2131297943;
  
  public static final int tv_common_title = 2131297944;
  
  public static final int tv_content = 2131297945;
  
  public static final int tv_copynum = 2131297946;
  
  public static final int tv_current_data_time = 2131297947;
  
  public static final int tv_current_time = 2131297948;
  
  public static final int tv_data_empty = 2131297949;
  
  public static final int tv_date = 2131297950;
  
  public static final int tv_detailQuestion = 2131297951;
  
  public static final int tv_duration = 2131297952;
  
  public static final int tv_express_name = 2131297953;
  
  public static final int tv_express_num = 2131297954;
  
  public static final int tv_fast_text = 2131297955;
  
  public static final int tv_flowItem = 2131297956;
  
  public static final int tv_folder_name = 2131297957;
  
  public static final int tv_formName = 2131297958;
  
  public static final int tv_formNotes = 2131297959;
  
  public static final int tv_formPrompt = 2131297960;
  
  public static final int tv_hintView = 2131297961;
  
  public static final int tv_indicator = 2131297962;
  
  public static final int tv_investigate_content = 2131297963;
  
  public static final int tv_ishelp = 2131297964;
  
  public static final int tv_keep_text = 2131297965;
  
  public static final int tv_kfdialog_tittle = 2131297966;
  
  public static final int tv_loading = 2131297967;
  
  public static final int tv_logistics_progress_name = 2131297968;
  
  public static final int tv_logistics_progress_num = 2131297969;
  
  public static final int tv_logistics_progress_title = 2131297970;
  
  public static final int tv_logistics_tx_ = 2131297971;
  
  public static final int tv_logistics_tx_num = 2131297972;
  
  public static final int tv_logistics_tx_price = 2131297973;
  
  public static final int tv_logistics_tx_second = 2131297974;
  
  public static final int tv_logistics_tx_state = 2131297975;
  
  public static final int tv_logistics_tx_title = 2131297976;
  
  public static final int tv_media_tag = 2131297977;
  
  public static final int tv_menu_item = 2131297978;
  
  public static final int tv_menu_title = 2131297979;
  
  public static final int tv_multi_count = 2131297980;
  
  public static final int tv_multi_save = 2131297981;
  
  public static final int tv_noData = 2131297982;
  
  public static final int tv_no_data = 2131297983;
  
  public static final int tv_num_pop_num = 2131297984;
  
  public static final int tv_order_ = 2131297985;
  
  public static final int tv_order_title = 2131297986;
  
  public static final int tv_push_copy = 2131297987;
  
  public static final int tv_push_scan = 2131297988;
  
  public static final int tv_question = 2131297989;
  
  public static final int tv_read_un = 2131297990;
  
  public static final int tv_required = 2131297991;
  
  public static final int tv_robotname = 2131297992;
  
  public static final int tv_second_help = 2131297993;
  
  public static final int tv_second_unhelp = 2131297994;
  
  public static final int tv_seemore = 2131297995;
  
  public static final int tv_select_tag = 2131297996;
  
  public static final int tv_send_order = 2131297997;
  
  public static final int tv_shop_group_name = 2131297998;
  
  public static final int tv_shop_group_state = 2131297999;
  
  public static final int tv_star_title = 2131298000;
  
  public static final int tv_sure = 2131298001;
  
  public static final int tv_time = 2131298002;
  
  public static final int tv_timer_text = 2131298003;
  
  public static final int tv_tip = 2131298004;
  
  public static final int tv_tips = 2131298005;
  
  public static final int tv_title = 2131298006;
  
  public static final int tv_total_duration = 2131298007;
  
  public static final int tv_unhelp = 2131298008;
  
  public static final int tv_video_call = 2131298009;
  
  public static final int tv_voice_call = 2131298010;
  
  public static final int tv_vototx = 2131298011;
  
  public static final int tv_xbot_fileitem_name = 2131298012;
  
  public static final int twBtn = 2131298013;
  
  public static final int twGiftBox = 2131298014;
  
  public static final int twProduct = 2131298015;
  
  public static final int twoButtonLayout = 2131298016;
  
  public static final int txt_cancel = 2131298017;
  
  public static final int txt_left = 2131298018;
  
  public static final int txt_right = 2131298019;
  
  public static final int txt_title = 2131298020;
  
  public static final int unchecked = 2131298021;
  
  public static final int unclaimedNumber = 2131298022;
  
  public static final int uniform = 2131298023;
  
  public static final int unionPayBtn = 2131298024;
  
  public static final int unit = 2131298025;
  
  public static final int unlabeled = 2131298026;
  
  public static final int up = 2131298027;
  
  public static final int uploading_pb = 2131298028;
  
  public static final int useLogo = 2131298029;
  
  public static final int used = 2131298030;
  
  public static final int useless_et = 2131298031;
  
  public static final int useless_et_cl = 2131298032;
  
  public static final int useless_ll = 2131298033;
  
  public static final int verCode = 2131298034;
  
  public static final int verCodeContent = 2131298035;
  
  public static final int verCodeEdit = 2131298036;
  
  public static final int ver_code_content = 2131298037;
  
  public static final int ver_code_title = 2131298038;
  
  public static final int verificationCodeImage = 2131298039;
  
  public static final int verification_code_title = 2131298040;
  
  public static final int versionCode = 2131298041;
  
  public static final int versionCodeTitle = 2131298042;
  
  public static final int versionNameTx = 2131298043;
  
  public static final int version_img = 2131298044;
  
  public static final int vertical_only = 2131298045;
  
  public static final int vi = 2131298046;
  
  public static final int video_big = 2131298047;
  
  public static final int video_line = 2131298048;
  
  public static final int viewBorder = 2131298049;
  
  public static final int viewOrder = 2131298050;
  
  /**
   * viewPager (2131298051) and view_pager (2131298064) are distinct ids.
   */
  public static final int viewPager = 2131298051;
  
  public static final int viewReasons = 2131298052;
  
  public static final int view_bottom_dropdown_addressselect = 2131298053;
  
  public static final int view_bottom_dropdown_cancel = 2131298054;
  
  public static final int view_bottom_dropdown_listview = 2131298055;
  
  public static final int view_bottom_dropdown_save = 2131298056;
  
  public static final int view_bottomline = 2131298057;
  
  public static final int view_dot = 2131298058;
  
  public static final int view_floating_layer = 2131298059;
  
  public static final int view_line = 2131298060;
  
  public static final int view_logistics = 2131298061;
  
  public static final int view_middle = 2131298062;
  
  public static final int view_offset_helper = 2131298063;
  
  public static final int view_pager = 2131298064;
  
  public static final int view_top = 2131298065;
  
  public static final int view_topline = 2131298066;
  
  public static final int view_transition = 2131298067;
  
  public static final int view_tree_lifecycle_owner = 2131298068;
  
  public static final int view_tree_saved_state_registry_owner = 2131298069;
  
  public static final int view_tree_view_model_store_owner = 2131298070;
  
  public static final int visible = 2131298071;
  
  public static final int visible_removing_fragment_view_tag = 2131298072;
  
  public static final int vpGroup = 2131298073;
  
  public static final int vp_month = 2131298074;
  
  public static final int vp_tabquestion = 2131298075;
  
  public static final int vp_week = 2131298076;
  
  public static final int warehouseCheck = 2131298077;
  
  public static final int warehouseParent = 2131298078;
  
  public static final int weChat = 2131298079;
  
  public static final int weChatLogin = 2131298080;
  
  public static final int weChatMoments = 2131298081;
  
  public static final int weChatPay = 2131298082;
  
  public static final int webProgress = 2131298083;
  
  /**
   * webView (2131298084), webView1 (2131298085) and webview_info_progressBar (2131298086) are
   * consecutive. The capital 'V' variants come before the lower-case 'v' one.
   */
  public static final int webView = 2131298084;
  
  public static final int webView1 = 2131298085;
  
  public static final int webview_info_progressBar = 2131298086;
  
  public static final int wechatPayment = 2131298087;
  
  public static final int west = 2131298088;
  
  public static final int wishAdmin = 2131298089;
  
  public static final int wishSearch = 2131298090;
  
  public static final int withText = 2131298091;
  
  public static final int withinBounds = 2131298092;
  
  public static final int womanBtn = 2131298093;
  
  public static final int wrap = 2131298094;
  
  public static final int wrap_content = 2131298095;
  
  public static final int wrap_content_constrained = 2131298096;
  
  public static final int wrap_reverse = 2131298097;
  
  public static final int wvPopwin = 2131298098;
  
  public static final int wv_note = 2131298099;
  
  /**
   * x_left (2131298100) and x_right (2131298101) come before xbanner_pointId because '_' (95) is
   * lower than 'b' (98).
   */
  public static final int x_left = 2131298100;
  
  public static final int x_right = 2131298101;
  
  public static final int xbanner_pointId = 2131298102;
  
  public static final int year = 2131298103;
  
  public static final int yearSpinner = 2131298104;
  
  public static final int year_title = 2131298105;
  
  /**
   * ykf_chat_file_icon and ykf_videoview (2131298106 and 2131298107) precede ykfsdk_ names because
   * '_' sorts before 's'.
   */
  public static final int ykf_chat_file_icon = 2131298106;
  
  public static final int ykf_videoview = 2131298107;
  
  public static final int ykfsdk_fake_status_bar_view = 2131298108;
  
  public static final int ykfsdk_offline_id_tag = 2131298109;
  
  public static final int ykfsdk_offline_required_tag = 2131298110;
  
  public static final int yourBgCoupon = 2131298111;
  
  public static final int yourFrame = 2131298112;
  
  public static final int yourGet = 2131298113;
  
  public static final int yourMoneyNumber = 2131298114;
  
  public static final int yourMoneyThreshold = 2131298115;
  
  public static final int yourMoneyUnit = 2131298116;
  
  public static final int your_code_title = 2131298117;
  
  public static final int zero_corner_chip = 2131298118;
  
  public static final int zgdlRadio = 2131298119;
  
  public static final int zipCodeContent = 2131298120;
  
  /**
   * Last entry and highest value, at offset 1865 from ALT, which gives the table's 1866 constants.
   */
  public static final int zxingview = 2131298121;
  
  /**
   * Private and empty, so no instance can be created from outside. Every member is static, so
   * callers never need one.
   */
  private R$id() {}
}
