package cn.mivemex.lsmall;

/**
 * View id constants, one per android:id name used by the app's layouts and menus. Each value has
 * to agree with the resource table packaged with the app; a value that drifts from it makes
 * findViewById return null, or return some other view that owns that number. Layout ids and these
 * fields are linked by exact name, spelling included, so renaming a field here without renaming
 * the layout id breaks that link.
 */
public final class R$id {
  /**
   * Every field is a static final int with a constant initializer, so the Java compiler copies the
   * number into each class that reads it. A changed value reaches only callers recompiled against
   * it. The same property lets these names stand as switch case labels.
   */
  public static final int about_bt = 2131165276;
  public static final int about_update = 2131165411;
  public static final int account_about_ll = 2131165446;
  public static final int account_address_address = 2131165414;
  public static final int account_address_area = 2131165413;
  public static final int account_address_content = 2131165318;
  public static final int account_address_email = 2131165415;
  public static final int account_address_manage_ll = 2131165437;
  public static final int account_address_phone = 2131165416;
  public static final int account_address_reciver = 2131165412;
  public static final int account_check_code = 2131165325;
  public static final int account_check_code_native = 2131165326;
  /**
   * account_code1 to account_code4 are consecutive, 2131165327 to 2131165330. account_code_comfire
   * (2131165331) and account_code_cancle (2131165332) come right after them, so a loop running
   * past code4 picks up those two buttons.
   */
  public static final int account_code1 = 2131165327;
  public static final int account_code2 = 2131165328;
  public static final int account_code3 = 2131165329;
  public static final int account_code4 = 2131165330;
  /**
   * account_code_cancle (2131165332) and cancel_btn (2131165368) are different ids. The same holds
   * for account_code_comfire (2131165331) and ok_btn (2131165369).
   */
  public static final int account_code_cancle = 2131165332;
  public static final int account_code_comfire = 2131165331;
  public static final int account_collect_age = 2131165346;
  public static final int account_collect_case_bt = 2131165418;
  public static final int account_collect_content = 2131165347;
  public static final int account_collect_goods_bt = 2131165417;
  public static final int account_collect_gride = 2131165334;
  public static final int account_collect_icon = 2131165344;
  public static final int account_collect_list = 2131165336;
  public static final int account_collect_ll = 2131165436;
  public static final int account_collect_name = 2131165345;
  public static final int account_comments_comfire = 2131165357;
  public static final int account_comments_cotent = 2131165356;
  public static final int account_comments_icon = 2131165351;
  public static final int account_comments_name = 2131165352;
  public static final int account_comments_number = 2131165355;
  public static final int account_comments_origl = 2131165354;
  public static final int account_comments_price = 2131165353;
  public static final int account_edit_cancel = 2131165462;
  public static final int account_edit_comments = 2131165405;
  public static final int account_exit_bt = 2131165447;
  public static final int account_goods_back = 2131165361;
  public static final int account_goods_check = 2131165360;
  public static final int account_help = 2131165440;
  public static final int account_help_after_call = 2131165453;
  public static final int account_help_buy = 2131165448;
  public static final int account_help_call = 2131165452;
  public static final int account_help_check = 2131165449;
  public static final int account_help_pay = 2131165362;
  public static final int account_help_return = 2131165450;
  public static final int account_help_security = 2131165451;
  /**
   * account_history_bt (2131165439) and history_bt (2131165274) are distinct ids. The same applies
   * to account_exit_bt (2131165447) and exit_bt (2131165277).
   */
  public static final int account_history_bt = 2131165439;
  public static final int account_message_content = 2131165365;
  public static final int account_message_image = 2131165364;
  public static final int account_message_list = 2131165363;
  public static final int account_moditfy_password = 2131165444;
  public static final int account_my_coupon_bt = 2131165438;
  public static final int account_my_order = 2131165435;
  public static final int account_myorder_detail = 2131165400;
  public static final int account_order_content = 2131165403;
  public static final int account_order_date = 2131165398;
  public static final int account_order_image = 2131165401;
  public static final int account_order_info = 2131165430;
  public static final int account_order_list = 2131165376;
  public static final int account_order_over = 2131165434;
  public static final int account_order_price = 2131165399;
  public static final int account_order_status = 2131165406;
  public static final int account_orderlist_cart = 2131165343;
  public static final int account_orderlist_date = 2131165341;
  public static final int account_orderlist_icon = 2131165337;
  public static final int account_orderlist_icon_delete = 2131165338;
  public static final int account_orderlist_name = 2131165339;
  public static final int account_orderlist_number = 2131165342;
  public static final int account_orderlist_numer_ll = 2131165408;
  public static final int account_orderlist_price = 2131165340;
  public static final int account_pass_comfire = 2131165374;
  public static final int account_pass_new = 2131165372;
  public static final int account_pass_new2 = 2131165373;
  public static final int account_pass_old = 2131165371;
  public static final int account_pay_all = 2131165454;
  public static final int account_pay_list = 2131165459;
  public static final int account_pay_over = 2131165458;
  public static final int account_pay_ready = 2131165455;
  public static final int account_pay_recive = 2131165457;
  public static final int account_pay_send = 2131165456;
  public static final int account_push_message = 2131165445;
  public static final int account_ready_pay = 2131165431;
  public static final int account_ready_recive = 2131165433;
  public static final int account_ready_send = 2131165432;
  public static final int account_recommend_number = 2131165460;
  public static final int account_recommends = 2131165461;
  public static final int account_relese = 2131165443;
  public static final int account_score = 2131165442;
  public static final int account_suggestion_ll = 2131165441;
  public static final int account_text_comments = 2131165404;
  public static final int account_user = 2131165427;
  public static final int account_user_edit_icon = 2131165409;
  public static final int account_user_icon = 2131165428;
  public static final int account_user_name = 2131165429;
  public static final int account_userfo_name = 2131165410;
  /**
   * The accout_coupon_* fields are spelled as shown and hold 2131165421 to 2131165426. They are a
   * different set from account_my_coupon_bt (2131165438) and my_coupon_bt (2131165273).
   */
  public static final int accout_coupon_bt = 2131165426;
  public static final int accout_coupon_date = 2131165424;
  public static final int accout_coupon_name = 2131165421;
  public static final int accout_coupon_numner = 2131165422;
  public static final int accout_coupon_pass = 2131165423;
  public static final int accout_coupon_state = 2131165425;
  public static final int action_back = 2131165538;
  /**
   * The action bar, search and menu ids in the 2131165185 to 2131165218 range share this class
   * with the app's own ids. A layout anywhere in the app that declares one of these names gets
   * this same number.
   */
  public static final int action_bar = 2131165187;
  public static final int action_bar_container = 2131165186;
  public static final int action_bar_overlay_layout = 2131165190;
  public static final int action_bar_root = 2131165185;
  public static final int action_bar_subtitle = 2131165194;
  public static final int action_bar_title = 2131165193;
  public static final int action_context_bar = 2131165188;
  public static final int action_mode_close_button = 2131165195;
  public static final int action_right = 2131165540;
  public static final int action_right_icon = 2131165541;
  /**
   * Highest value in the class: 2131165827 − 2131165184 = 643, so this is 0x7F070283.
   */
  public static final int action_settings = 2131165827;
  public static final int action_title = 2131165539;
  public static final int actionbarLayout = 2131165805;
  public static final int activity_chooser_view_content = 2131165196;
  public static final int address1_tv = 2131165248;
  public static final int address2_tv = 2131165249;
  public static final int address_city = 2131165321;
  public static final int address_code = 2131165323;
  public static final int address_lv = 2131165245;
  public static final int address_manage_bt = 2131165272;
  public static final int address_phone = 2131165320;
  public static final int address_revicer = 2131165319;
  public static final int address_street = 2131165322;
  public static final int age_tv = 2131165259;
  public static final int aplipay = 2131165303;
  public static final int atDescTextView = 2131165817;
  public static final int atLayout = 2131165812;
  public static final int atTextView = 2131165816;
  /**
   * back (2131165226), action_back (2131165538) and backImageView (2131165819) are three different
   * ids.
   */
  public static final int back = 2131165226;
  public static final int backImageView = 2131165819;
  public static final int binding_bt = 2131165268;
  public static final int bmapView = 2131165752;
  public static final int bt = 2131165312;
  /**
   * btn_right (2131165262), right_button (2131165228) and right_imgbutton (2131165229) are three
   * separate ids. Each matches only the view that declares that exact name.
   */
  public static final int btn_right = 2131165262;
  public static final int calendar_linearlayout = 2131165542;
  public static final int calendar_rela = 2131165546;
  public static final int cancel_btn = 2131165368;
  public static final int car_googs_numbers = 2131165571;
  public static final int cart_goShopping = 2131165594;
  public static final int cart_selet_address = 2131165589;
  public static final int cart_selet_all = 2131165583;
  public static final int cart_selet_area = 2131165588;
  public static final int cart_selet_comfire = 2131165592;
  public static final int cart_selet_editl = 2131165584;
  public static final int cart_selet_list = 2131165585;
  public static final int cart_selet_name = 2131165587;
  public static final int cart_selet_phone = 2131165590;
  public static final int cart_selet_totoal = 2131165586;
  public static final int cart_selet_type = 2131165591;
  public static final int case_lv = 2131165237;
  public static final int checkbox = 2131165204;
  public static final int checkedImageView = 2131165824;
  public static final int checkleft_ib = 2131165306;
  public static final int checkright_ib = 2131165307;
  public static final int clipview = 2131165367;
  public static final int closeImageView = 2131165809;
  public static final int collect_bt = 2131165271;
  public static final int collect_lv = 2131165280;
  public static final int commdity_detail_scroll = 2131165482;
  public static final int commmodity_post_price = 2131165528;
  public static final int commmodity_price = 2131165529;
  public static final int commodit_select_all = 2131165523;
  public static final int commodit_select_one = 2131165567;
  public static final int commodity_add = 2131165493;
  public static final int commodity_address = 2131165473;
  public static final int commodity_address_edit = 2131165525;
  public static final int commodity_address_goods_name = 2131165532;
  public static final int commodity_address_list = 2131165526;
  public static final int commodity_address_tips = 2131165527;
  public static final int commodity_amount = 2131165477;
  public static final int commodity_area = 2131165533;
  public static final int commodity_comfire_address_rl = 2131165470;
  public static final int commodity_comments_content = 2131165565;
  public static final int commodity_comments_list = 2131165505;
  public static final int commodity_comments_user = 2131165564;
  public static final int commodity_commpany = 2131165479;
  public static final int commodity_data = 2131165480;
  public static final int commodity_delete = 2131165574;
  public static final int commodity_detail = 2131165503;
  public static final int commodity_detail_image_t = 2131165483;
  public static final int commodity_editl_tittle = 2131165522;
  public static final int commodity_has_address = 2131165530;
  public static final int commodity_icon = 2131165568;
  public static final int commodity_item_ll = 2131165511;
  public static final int commodity_item_tittle = 2131165510;
  public static final int commodity_ll_comments_tittle = 2131165502;
  public static final int commodity_ll_detail_tittle = 2131165500;
  public static final int commodity_ll_rule_tittle = 2131165501;
  public static final int commodity_login = 2131165536;
  public static final int commodity_logino_tips = 2131165531;
  public static final int commodity_lv_buy = 2131165509;
  public static final int commodity_lv_call = 2131165507;
  public static final int commodity_lv_cart = 2131165508;
  public static final int commodity_lv_collect = 2131165495;
  public static final int commodity_lv_collect_text = 2131165496;
  public static final int commodity_lv_g = 2131165488;
  public static final int commodity_lv_group = 2131165489;
  public static final int commodity_lv_line = 2131165494;
  public static final int commodity_lv_n = 2131165490;
  public static final int commodity_lv_p = 2131165484;
  public static final int commodity_lv_pay_bt = 2131165481;
  public static final int commodity_lv_pay_type = 2131165475;
  public static final int commodity_lv_price = 2131165485;
  public static final int commodity_lv_share = 2131165497;
  public static final int commodity_lv_share_text = 2131165498;
  public static final int commodity_name = 2131165471;
  /**
   * commodity_number is 2131165573, not the 2131165492 held by commondity_number above.
   */
  public static final int commodity_number = 2131165573;
  public static final int commodity_number_l = 2131165572;
  public static final int commodity_officel = 2131165566;
  public static final int commodity_oparte = 2131165570;
  public static final int commodity_orderid = 2131165478;
  public static final int commodity_pay_type = 2131165534;
  public static final int commodity_paytaype = 2131165476;
  public static final int commodity_phone = 2131165472;
  public static final int commodity_price = 2131165569;
  public static final int commodity_reduce = 2131165491;
  public static final int commodity_rule = 2131165504;
  public static final int commodity_type_name = 2131165535;
  public static final int commodity_up = 2131165506;
  public static final int commondity_comments_icon = 2131165563;
  public static final int commondity_lv_order_bt = 2131165537;
  /**
   * commondity_number (2131165492) and commodity_number (2131165573) are separate ids for separate
   * views. Using the other one finds a different view, or returns null if the searched layout
   * lacks it.
   */
  public static final int commondity_number = 2131165492;
  public static final int commondity_original = 2131165486;
  public static final int commondity_original_price = 2131165487;
  public static final int complete_target = 2131165792;
  /**
   * This content id (2131165219) is not the platform's android.R.id.content. The two are different
   * constants, and passing this one where that one is meant finds a different view or none.
   */
  public static final int content = 2131165219;
  public static final int coupon_lv = 2131165283;
  public static final int daren_collect = 2131165349;
  public static final int daren_detial_age = 2131165602;
  public static final int daren_detial_content = 2131165607;
  public static final int daren_detial_find = 2131165605;
  public static final int daren_detial_goods = 2131165604;
  public static final int daren_detial_goods_icon = 2131165606;
  public static final int daren_detial_height = 2131165603;
  public static final int daren_detial_name = 2131165600;
  public static final int daren_detial_now = 2131165599;
  public static final int daren_detial_pre = 2131165598;
  public static final int daren_detial_pro = 2131165601;
  public static final int daren_item_age = 2131165611;
  public static final int daren_item_commnents = 2131165350;
  public static final int daren_item_content = 2131165614;
  public static final int daren_item_content_ll = 2131165613;
  public static final int daren_item_icon = 2131165608;
  public static final int daren_item_list = 2131165549;
  public static final int daren_item_lost_w = 2131165348;
  public static final int daren_item_name = 2131165610;
  public static final int daren_item_profession = 2131165612;
  public static final int daren_item_tittle = 2131165609;
  public static final int date_tv = 2131165255;
  public static final int day_text = 2131165543;
  public static final int default_activity_button = 2131165199;
  public static final int delete_ib = 2131165256;
  public static final int detail_goodsNum = 2131165292;
  public static final int detail_goods_money = 2131165293;
  public static final int detail_goods_transportation = 2131165294;
  public static final int detail_goods_transportation_tips = 2131165395;
  public static final int detail_goods_vouchers = 2131165295;
  public static final int detail_order_totaling = 2131165296;
  public static final int detail_package = 2131165291;
  public static final int detail_tv = 2131165261;
  public static final int divider = 2131165810;
  public static final int edit_query = 2131165207;
  public static final int education_tv = 2131165260;
  public static final int email_ib = 2131165269;
  public static final int email_lv = 2131165263;
  public static final int example_bt = 2131165279;
  public static final int exchange_bt = 2131165282;
  public static final int exit_bt = 2131165277;
  public static final int expand_activities_button = 2131165197;
  public static final int expanded_menu = 2131165203;
  /**
   * foot_load_more_view_arrow, progressBar, title and label run 2131165576 to 2131165579 in that
   * numeric order, not in the alphabetical order listed here.
   */
  public static final int foot_load_more_view_arrow = 2131165576;
  public static final int foot_load_more_view_label = 2131165579;
  public static final int foot_load_more_view_progressBar = 2131165577;
  public static final int foot_load_more_view_title = 2131165578;
  public static final int forgot_password = 2131165514;
  /**
   * Each tabmain indicator sits one below its viewPager: 2131165595/2131165596,
   * 2131165551/2131165552 and, for sports_into, 2131165740/2131165741. That pairing holds only for
   * the values as shown.
   */
  public static final int fragment_case_tabmain_indicator = 2131165595;
  public static final int fragment_case_tabmain_viewPager = 2131165596;
  public static final int fragment_category_tabmain_indicator = 2131165551;
  public static final int fragment_category_tabmain_viewPager = 2131165552;
  public static final int fragment_goodslist_hot = 2131165617;
  public static final int fragment_goodslist_new = 2131165616;
  public static final int fragment_goodslist_price = 2131165618;
  public static final int fragment_goodslist_tabmain_viewPager = 2131165619;
  public static final int fragment_sports_into_tabmain_indicator = 2131165740;
  public static final int fragment_sports_into_tabmain_viewPager = 2131165741;
  public static final int fullscreen = 2131165317;
  public static final int gold_bt = 2131165281;
  public static final int goodsName_tv = 2131165253;
  public static final int goods_bt = 2131165278;
  public static final int gridView = 2131165821;
  public static final int guide_indicator = 2131165465;
  /**
   * guide_viewPager (2131165521) and guide_indicator (2131165465) are not adjacent values. Neither
   * can be derived from the other.
   */
  public static final int guide_viewPager = 2131165521;
  public static final int hScrollView = 2131165814;
  public static final int head_contentLayout = 2131165575;
  /**
   * head_refresh_view_arrow, progressBar, title and label follow the same pattern at 2131165626 to
   * 2131165629.
   */
  public static final int head_refresh_view_arrow = 2131165626;
  public static final int head_refresh_view_label = 2131165629;
  public static final int head_refresh_view_progressBar = 2131165627;
  public static final int head_refresh_view_title = 2131165628;
  public static final int history_bt = 2131165274;
  public static final int history_lv = 2131165251;
  public static final int home_calendar = 2131165720;
  public static final int home_title = 2131165264;
  public static final int home_vp = 2131165239;
  public static final int home_vp2 = 2131165244;
  public static final int icon = 2131165201;
  /**
   * id_province, id_city, id_area and id_other are consecutive, 2131165801 to 2131165804, in that
   * numeric order. The listing order here is different: area, city, other, province.
   */
  public static final int id_area = 2131165803;
  public static final int id_city = 2131165802;
  public static final int id_other = 2131165804;
  public static final int id_province = 2131165801;
  public static final int image = 2131165198;
  public static final int imageButton1 = 2131165402;
  public static final int imageRemoveBtn = 2131165818;
  /**
   * imageView (2131165366), imageView1 (2131165474) and image (2131165198) are unrelated ids
   * despite the shared stem.
   */
  public static final int imageView = 2131165366;
  public static final int imageView1 = 2131165474;
  public static final int imagesLinearLayout = 2131165815;
  public static final int layout = 2131165671;
  /**
   * left and right are adjacent values, 2131165314 and 2131165315. margin (2131165316) and
   * fullscreen (2131165317) follow directly.
   */
  public static final int left = 2131165314;
  public static final int linearLayout1 = 2131165593;
  public static final int list_item = 2131165200;
  public static final int ll = 2131165252;
  public static final int loading_bar = 2131165685;
  /**
   * loading_text (2131165684) and loading_txt (2131165686) are two distinct ids. Each matches only
   * the layout that declares that exact name.
   */
  public static final int loading_text = 2131165684;
  public static final int loading_txt = 2131165686;
  public static final int login_account = 2131165512;
  public static final int login_bt = 2131165266;
  public static final int login_content = 2131165324;
  public static final int login_identifying = 2131165267;
  public static final int login_password = 2131165513;
  public static final int login_qq = 2131165515;
  public static final int login_weibo = 2131165516;
  public static final int logoImageView = 2131165822;
  public static final int lv_account_collect_case_list = 2131165420;
  public static final int lv_account_collect_goods_list = 2131165419;
  public static final int lv_account_order_list = 2131165407;
  public static final int lv_cart_has = 2131165582;
  public static final int lv_cart_no = 2131165581;
  public static final int lv_case_top = 2131165469;
  public static final int lv_category_expand_child_name = 2131165560;
  public static final int lv_category_expand_group_img = 2131165562;
  public static final int lv_category_expand_group_name = 2131165561;
  public static final int lv_category_expand_list = 2131165559;
  public static final int lv_category_img = 2131165313;
  public static final int lv_category_recommend = 2131165553;
  public static final int lv_category_recommend_img = 2131165554;
  public static final int lv_category_search_ly_area = 2131165550;
  public static final int lv_commodity_detail_rl = 2131165499;
  public static final int lv_commodity_googs_tittl = 2131165358;
  public static final int lv_commodity_googs_tittl_no = 2131165359;
  public static final int lv_daren_share = 2131165466;
  public static final int lv_daren_share_content = 2131165467;
  public static final int lv_daren_share_detail_content = 2131165597;
  /**
   * lv_dialog_exit_tittle, content, cancle and comfire run 2131165680 to 2131165683. Here cancle
   * comes before comfire in value, unlike the account_code pair.
   */
  public static final int lv_dialog_exit_cancle = 2131165682;
  public static final int lv_dialog_exit_comfire = 2131165683;
  public static final int lv_dialog_exit_content = 2131165681;
  public static final int lv_dialog_exit_tittle = 2131165680;
  /**
   * lv_dialog_select_tittle, bt, bt1 and bt2 run 2131165672 to 2131165675.
   */
  public static final int lv_dialog_select_bt = 2131165673;
  public static final int lv_dialog_select_bt1 = 2131165674;
  public static final int lv_dialog_select_bt2 = 2131165675;
  public static final int lv_dialog_select_tittle = 2131165672;
  /**
   * lv_dialog_tips_tittle, content, line and bt run 2131165676 to 2131165679.
   */
  public static final int lv_dialog_tips_bt = 2131165679;
  public static final int lv_dialog_tips_content = 2131165677;
  public static final int lv_dialog_tips_line = 2131165678;
  public static final int lv_dialog_tips_tittle = 2131165676;
  public static final int lv_fourth_tab_content = 2131165580;
  public static final int lv_goods_list_item = 2131165615;
  public static final int lv_goods_series_item_cart = 2131165625;
  public static final int lv_goods_series_item_comments = 2131165624;
  public static final int lv_goods_series_item_img = 2131165620;
  public static final int lv_goods_series_item_name = 2131165621;
  public static final int lv_goods_series_item_new_price = 2131165622;
  public static final int lv_goods_series_item_old_price = 2131165623;
  public static final int lv_goodslist_content = 2131165468;
  public static final int lv_hand_icon = 2131165702;
  public static final int lv_home_daren_fat_img = 2131165630;
  public static final int lv_home_daren_poor_img = 2131165631;
  public static final int lv_home_daren_share_title = 2131165632;
  public static final int lv_home_goods_category_more = 2131165654;
  public static final int lv_home_goods_category_name = 2131165653;
  /**
   * The first group runs content 2131165660, img 2131165661, name 2131165662, price 2131165663,
   * desc 2131165664. That order differs from the one group's content, img, desc, name, price, so
   * the same offset from _content lands on a different kind of field in each group.
   */
  public static final int lv_home_goods_first_content = 2131165660;
  public static final int lv_home_goods_first_desc = 2131165664;
  public static final int lv_home_goods_first_img = 2131165661;
  public static final int lv_home_goods_first_name = 2131165662;
  public static final int lv_home_goods_first_price = 2131165663;
  public static final int lv_home_goods_four_content = 2131165648;
  public static final int lv_home_goods_four_desc = 2131165650;
  public static final int lv_home_goods_four_img = 2131165649;
  public static final int lv_home_goods_four_name = 2131165651;
  public static final int lv_home_goods_four_price = 2131165652;
  /**
   * Numeric order within a group does not follow the order of the names here. For example,
   * one_content is 2131165633, one_img 2131165634, one_desc 2131165635 and one_name 2131165636.
   * Code that walks a block by adding offsets must follow these values, not the listing order.
   */
  public static final int lv_home_goods_one_content = 2131165633;
  public static final int lv_home_goods_one_desc = 2131165635;
  public static final int lv_home_goods_one_img = 2131165634;
  public static final int lv_home_goods_one_name = 2131165636;
  public static final int lv_home_goods_one_price = 2131165637;
  public static final int lv_home_goods_second_content = 2131165665;
  public static final int lv_home_goods_second_desc = 2131165669;
  public static final int lv_home_goods_second_img = 2131165666;
  public static final int lv_home_goods_second_name = 2131165667;
  public static final int lv_home_goods_second_price = 2131165668;
  /**
   * The lv_home_goods_third_* ids (2131165655 to 2131165659) and the lv_home_goods_three_* ids
   * (2131165643 to 2131165647) are separate blocks. The first/second/third set and the
   * one/two/three/four set never share a value.
   */
  public static final int lv_home_goods_third_content = 2131165655;
  public static final int lv_home_goods_third_desc = 2131165657;
  public static final int lv_home_goods_third_img = 2131165656;
  public static final int lv_home_goods_third_name = 2131165658;
  public static final int lv_home_goods_third_price = 2131165659;
  public static final int lv_home_goods_three_content = 2131165643;
  public static final int lv_home_goods_three_desc = 2131165645;
  public static final int lv_home_goods_three_img = 2131165644;
  public static final int lv_home_goods_three_name = 2131165646;
  public static final int lv_home_goods_three_price = 2131165647;
  public static final int lv_home_goods_two_content = 2131165638;
  public static final int lv_home_goods_two_desc = 2131165640;
  public static final int lv_home_goods_two_img = 2131165639;
  public static final int lv_home_goods_two_name = 2131165641;
  public static final int lv_home_goods_two_price = 2131165642;
  public static final int lv_home_menu_left_content = 2131165670;
  public static final int lv_home_msg_title = 2131165464;
  public static final int lv_home_page = 2131165463;
  public static final int lv_iv_msg_img = 2131165688;
  public static final int lv_left_arrow = 2131165701;
  public static final int lv_loading = 2131165375;
  public static final int lv_loading_case = 2131165333;
  public static final int lv_loading_goods = 2131165335;
  public static final int lv_msg_details_content = 2131165687;
  public static final int lv_recipes_img = 2131165691;
  public static final int lv_recipes_info = 2131165692;
  public static final int lv_recommend_content = 2131165695;
  public static final int lv_recommend_detail_img = 2131165705;
  public static final int lv_recommend_detail_info = 2131165706;
  public static final int lv_recommend_goods_four_name = 2131165558;
  public static final int lv_recommend_goods_one_name = 2131165555;
  public static final int lv_recommend_goods_three_name = 2131165557;
  public static final int lv_recommend_goods_two_name = 2131165556;
  public static final int lv_recommend_img = 2131165693;
  public static final int lv_recommend_more_title = 2131165707;
  public static final int lv_recommend_page_more = 2131165708;
  public static final int lv_recommend_page_sports_gridview = 2131165699;
  public static final int lv_recommend_page_sports_more = 2131165698;
  public static final int lv_recommend_page_thinner_gridview = 2131165697;
  public static final int lv_recommend_page_thinner_more = 2131165696;
  public static final int lv_recommend_scroll = 2131165704;
  public static final int lv_recommend_title = 2131165694;
  public static final int lv_right_arrow = 2131165703;
  public static final int lv_search_area = 2131165709;
  public static final int lv_search_cancel = 2131165712;
  public static final int lv_search_content = 2131165711;
  public static final int lv_search_exit = 2131165713;
  public static final int lv_search_icon = 2131165710;
  public static final int lv_sport_history_expand_list = 2131165731;
  public static final int lv_sports_img = 2131165738;
  public static final int lv_sports_info = 2131165739;
  /**
   * lv_sports_map_btn_left (2131165758) and lv_sports_map_btn_right (2131165759) are different
   * from the plain left (2131165314) and right (2131165315) ids.
   */
  public static final int lv_sports_map_btn_left = 2131165758;
  public static final int lv_sports_map_btn_right = 2131165759;
  public static final int lv_sports_map_distance = 2131165754;
  public static final int lv_sports_map_kcals = 2131165755;
  public static final int lv_sports_map_keeptime = 2131165753;
  public static final int lv_sports_map_steps = 2131165757;
  public static final int lv_sports_map_velocity_time = 2131165756;
  public static final int lv_sports_radio_group = 2131165772;
  public static final int lv_sports_user_age = 2131165769;
  public static final int lv_sports_user_height = 2131165770;
  public static final int lv_sports_user_icon = 2131165761;
  public static final int lv_sports_user_img = 2131165767;
  public static final int lv_sports_user_man = 2131165773;
  public static final int lv_sports_user_name = 2131165768;
  public static final int lv_sports_user_weight = 2131165771;
  public static final int lv_sports_user_woman = 2131165774;
  public static final int lv_step_count_content = 2131165775;
  public static final int lv_step_count_expend_kcal = 2131165778;
  public static final int lv_step_count_keep_hour = 2131165776;
  public static final int lv_step_count_keep_minutes = 2131165777;
  public static final int lv_step_count_line_chart = 2131165780;
  public static final int lv_step_count_map = 2131165784;
  public static final int lv_step_count_pause = 2131165782;
  public static final int lv_step_count_share = 2131165783;
  public static final int lv_step_count_start = 2131165781;
  public static final int lv_step_count_today_total = 2131165779;
  public static final int lv_third_tab_content = 2131165797;
  public static final int lv_title = 2131165202;
  public static final int lv_title_img = 2131165225;
  public static final int lv_tv_msg_content = 2131165690;
  public static final int lv_tv_msg_title = 2131165689;
  public static final int mainRelLayout = 2131165806;
  public static final int margin = 2131165316;
  /**
   * menu (2131165310), menu1 (2131165227) and menu_right (2131165265) are distinct ids.
   */
  public static final int menu = 2131165310;
  public static final int menu1 = 2131165227;
  public static final int menu_right = 2131165265;
  public static final int my_coupon_bt = 2131165273;
  public static final int nameTextView = 2131165823;
  public static final int name_tv = 2131165258;
  public static final int nav_ad = 2131165238;
  public static final int nav_call = 2131165224;
  /**
   * The nav_* ids form two runs. nav_home, nav_case, nav_cart, nav_me and nav_call are 2131165220
   * to 2131165224. nav_ad (2131165238) and nav_sign to nav_collect (2131165240 to 2131165243) are
   * separate, so no single offset covers all of them.
   */
  public static final int nav_cart = 2131165222;
  public static final int nav_case = 2131165221;
  public static final int nav_collect = 2131165243;
  public static final int nav_home = 2131165220;
  public static final int nav_me = 2131165223;
  public static final int nav_recommend = 2131165241;
  public static final int nav_sign = 2131165240;
  public static final int nav_sport = 2131165242;
  public static final int okImageView = 2131165820;
  public static final int ok_btn = 2131165369;
  public static final int order_bt = 2131165270;
  public static final int order_detail_address = 2131165381;
  public static final int order_detail_area = 2131165380;
  public static final int order_detail_goods_Unit = 2131165384;
  public static final int order_detail_goods_coupon = 2131165396;
  public static final int order_detail_goods_info = 2131165387;
  public static final int order_detail_goods_money = 2131165393;
  public static final int order_detail_goods_number = 2131165383;
  public static final int order_detail_goods_state = 2131165388;
  public static final int order_detail_goods_sum = 2131165392;
  public static final int order_detail_goods_sum_total = 2131165397;
  public static final int order_detail_goods_transportation = 2131165394;
  public static final int order_detail_money_sum = 2131165386;
  public static final int order_detail_name = 2131165379;
  public static final int order_detail_number = 2131165377;
  public static final int order_detail_pay_type = 2131165385;
  public static final int order_detail_phone = 2131165382;
  public static final int order_detail_sin = 2131165390;
  public static final int order_detail_time = 2131165378;
  public static final int order_detial_icon = 2131165391;
  public static final int order_goodsNum = 2131165290;
  public static final int order_goods_info = 2131165389;
  public static final int order_lv = 2131165289;
  /**
   * order_tab1 to order_tab5 hold five consecutive values, 2131165284 to 2131165288. order_tab1 +
   * i reaches tab i+1 only while the values stay as shown. Looking each one up by name keeps
   * working after the table changes.
   */
  public static final int order_tab1 = 2131165284;
  public static final int order_tab2 = 2131165285;
  public static final int order_tab3 = 2131165286;
  public static final int order_tab4 = 2131165287;
  public static final int order_tab5 = 2131165288;
  public static final int pay_bt = 2131165301;
  public static final int pay_way = 2131165300;
  public static final int paymentcar = 2131165302;
  public static final int phoneNum_tv = 2131165247;
  /**
   * The popup calendar ids are last_month 2131165717, month 2131165718 and next_month 2131165719.
   */
  public static final int popupwindow_calendar_last_month = 2131165717;
  public static final int popupwindow_calendar_month = 2131165718;
  public static final int popupwindow_calendar_next_month = 2131165719;
  public static final int postalcode_tv = 2131165250;
  public static final int price_tv = 2131165254;
  public static final int radio = 2131165206;
  public static final int recipes_ll = 2131165297;
  public static final int regist_account = 2131165517;
  public static final int regist_bt = 2131165299;
  public static final int regist_check_code = 2131165520;
  public static final int regist_code = 2131165519;
  public static final int regist_password = 2131165518;
  public static final int right = 2131165315;
  public static final int right_button = 2131165228;
  public static final int right_imgbutton = 2131165229;
  public static final int rotate_btn = 2131165370;
  public static final int schedule_text = 2131165547;
  public static final int schedule_time = 2131165548;
  /**
   * One value per name across the whole app means two views sharing a name in one inflated tree
   * also share an id. findViewById then returns only the first match it reaches.
   */
  public static final int search_badge = 2131165209;
  public static final int search_bar = 2131165208;
  public static final int search_button = 2131165210;
  public static final int search_close_btn = 2131165215;
  public static final int search_edit_frame = 2131165211;
  public static final int search_go_btn = 2131165217;
  public static final int search_mag_icon = 2131165212;
  public static final int search_plate = 2131165213;
  public static final int search_src_text = 2131165214;
  public static final int search_voice_btn = 2131165218;
  /**
   * Lowest value in the class: 2131165184 is 0x7F070000. Every value here lies between 0x7F070000
   * and 0x7F070283, so all are positive. None equals 0 or View.NO_ID (-1), so a field still
   * holding either sentinel never matches one of these ids.
   */
  public static final int selected_view = 2131165184;
  public static final int shopping_lv = 2131165230;
  public static final int shortcut = 2131165205;
  public static final int showText = 2131165545;
  public static final int sign_bt = 2131165305;
  public static final int sign_days = 2131165715;
  public static final int sign_gridview = 2131165716;
  public static final int sign_item_goods_instr = 2131165723;
  public static final int sign_item_goods_name = 2131165722;
  public static final int sign_item_image = 2131165721;
  public static final int sign_list = 2131165714;
  public static final int slidingmenumain = 2131165311;
  public static final int split_action_bar = 2131165189;
  public static final int sports_analysis = 2131165766;
  public static final int sports_analysis_avg = 2131165728;
  public static final int sports_analysis_bar_chart = 2131165730;
  public static final int sports_analysis_content = 2131165725;
  public static final int sports_analysis_guide_indicator = 2131165726;
  public static final int sports_analysis_title = 2131165727;
  public static final int sports_analysis_total = 2131165729;
  public static final int sports_history = 2131165764;
  public static final int sports_history_center_content = 2131165733;
  public static final int sports_history_header_time = 2131165724;
  public static final int sports_history_kcal = 2131165735;
  public static final int sports_history_keeptime = 2131165734;
  public static final int sports_history_lv = 2131165308;
  public static final int sports_history_steps = 2131165736;
  public static final int sports_history_time_detail = 2131165737;
  public static final int sports_history_type = 2131165732;
  public static final int sports_into = 2131165765;
  public static final int sports_into_date = 2131165749;
  public static final int sports_into_kcal = 2131165746;
  public static final int sports_into_keeptime = 2131165745;
  public static final int sports_into_mark = 2131165750;
  public static final int sports_into_save = 2131165751;
  public static final int sports_into_sports_content = 2131165742;
  public static final int sports_into_sports_type = 2131165743;
  public static final int sports_into_start_time = 2131165744;
  public static final int sports_into_weight = 2131165748;
  public static final int sports_into_weight_content = 2131165747;
  public static final int sports_ll = 2131165298;
  public static final int sports_pb = 2131165309;
  public static final int sports_step_count = 2131165762;
  public static final int sports_target = 2131165763;
  public static final int sports_target_default_user = 2131165787;
  public static final int sports_target_guide_indicator = 2131165786;
  public static final int sports_target_header = 2131165785;
  public static final int sports_target_user_age = 2131165788;
  public static final int sports_target_user_bmi = 2131165790;
  public static final int sports_target_user_max_kcal = 2131165793;
  public static final int sports_target_user_total_distance = 2131165796;
  public static final int sports_target_user_total_kcal = 2131165794;
  public static final int sports_target_user_total_step = 2131165795;
  public static final int sports_target_user_week_kcal = 2131165791;
  public static final int sports_target_user_weight = 2131165789;
  public static final int sports_user = 2131165760;
  public static final int submit_area = 2131165216;
  public static final int submit_bt = 2131165231;
  public static final int suggestion_bt = 2131165275;
  /**
   * tab1 to tab5 likewise run from 2131165232 to 2131165236, one apart. Arithmetic on them holds
   * only while that spacing holds.
   */
  public static final int tab1 = 2131165232;
  public static final int tab2 = 2131165233;
  public static final int tab3 = 2131165234;
  public static final int tab4 = 2131165235;
  public static final int tab5 = 2131165236;
  public static final int textCounterTextView = 2131165813;
  /**
   * textView1 (2131165524) and textEditText (2131165811) are listed next to each other but are far
   * apart in value.
   */
  public static final int textView1 = 2131165524;
  public static final int textEditText = 2131165811;
  public static final int title_tv = 2131165257;
  public static final int titleEditText = 2131165808;
  public static final int titleLayout = 2131165807;
  public static final int top_action_bar = 2131165191;
  public static final int tvtext = 2131165544;
  public static final int unionpay = 2131165304;
  public static final int up = 2131165192;
  /**
   * update_progress (2131165825) and update_progress_text (2131165826) are adjacent. about_update
   * (2131165411) is unrelated to both.
   */
  public static final int update_progress = 2131165825;
  public static final int update_progress_text = 2131165826;
  public static final int userName_tv = 2131165246;
  /**
   * viewpager (2131165700) is distinct from home_vp, home_vp2, guide_viewPager and the
   * fragment_*_tabmain_viewPager ids. Each pager is found only by its own id.
   */
  public static final int viewpager = 2131165700;
  public static final int web_detial = 2131165798;
  public static final int wheel_comfire = 2131165800;
  public static final int wheel_title = 2131165799;
}
