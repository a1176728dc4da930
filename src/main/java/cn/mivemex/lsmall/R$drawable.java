package cn.mivemex.lsmall;

/**
 * Resource ids for every drawable in cn.mivemex.lsmall. Each value packs three fields as
 * 0xPPTTEEEE. PP is the package byte, 0x7f, which Android gives to an app's own resources. TT is
 * the resource type, 0x02 for every entry in this class. EEEE is the entry index within that type.
 * Pass these ids to calls such as getDrawable or setImageResource. They are lookup keys, not image
 * data.
 */
public final class R$drawable {
    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it. That is also why these ids can serve as switch case labels. A class compiled
     * against an older copy of this file keeps its old numbers until it is recompiled.
     */
    public static final int account_buy=0x7f020000;
    public static final int account_help_back_step=0x7f020001;
    public static final int arrow_down=0x7f020002;
    public static final int arrow_up=0x7f020003;
    public static final int auth_follow_cb_chd=0x7f020004;
    public static final int auth_follow_cb_unc=0x7f020005;
    public static final int auth_title_back=0x7f020006;
    public static final int blue_point=0x7f020007;
    public static final int btn_back_nor=0x7f020008;
    public static final int classic_platform_corners_bg=0x7f020009;
    public static final int edittext_back=0x7f02000a;
    /**
     * Worked example: 0x7f02000b splits into package 0x7f and type 0x02, and (id & 0xffff) =
     * 0x000b = 11. home_searh is therefore the twelfth drawable name in sorted order.
     */
    public static final int home_searh=0x7f02000b;
    public static final int ic_launcher=0x7f02000c;
    public static final int img_cancel=0x7f02000d;
    public static final int light_blue_point=0x7f02000e;
    public static final int logo_bluetooth=0x7f02000f;
    public static final int logo_douban=0x7f020010;
    public static final int logo_dropbox=0x7f020011;
    public static final int logo_email=0x7f020012;
    public static final int logo_evernote=0x7f020013;
    /**
     * Each name from logo_bluetooth through logo_youdao has a matching skyblue_logo_ entry with
     * the same suffix, from 0x7f020107 onward. The two sets are separate resources with separate
     * ids. A change to one set does not touch the other.
     */
    public static final int logo_facebook=0x7f020014;
    public static final int logo_facebookmessenger=0x7f020015;
    public static final int logo_flickr=0x7f020016;
    public static final int logo_foursquare=0x7f020017;
    public static final int logo_googleplus=0x7f020018;
    public static final int logo_instagram=0x7f020019;
    public static final int logo_instapaper=0x7f02001a;
    public static final int logo_kaixin=0x7f02001b;
    public static final int logo_kakaostory=0x7f02001c;
    public static final int logo_kakaotalk=0x7f02001d;
    public static final int logo_line=0x7f02001e;
    public static final int logo_linkedin=0x7f02001f;
    public static final int logo_mingdao=0x7f020020;
    public static final int logo_pinterest=0x7f020021;
    public static final int logo_pocket=0x7f020022;
    public static final int logo_qq=0x7f020023;
    public static final int logo_qzone=0x7f020024;
    public static final int logo_renren=0x7f020025;
    public static final int logo_shortmessage=0x7f020026;
    public static final int logo_sinaweibo=0x7f020027;
    public static final int logo_sohusuishenkan=0x7f020028;
    public static final int logo_tencentweibo=0x7f020029;
    public static final int logo_tumblr=0x7f02002a;
    public static final int logo_twitter=0x7f02002b;
    public static final int logo_vkontakte=0x7f02002c;
    public static final int logo_wechat=0x7f02002d;
    public static final int logo_wechatfavorite=0x7f02002e;
    public static final int logo_wechatmoments=0x7f02002f;
    public static final int logo_whatsapp=0x7f020030;
    public static final int logo_yixin=0x7f020031;
    public static final int logo_yixinmoments=0x7f020032;
    public static final int logo_youdao=0x7f020033;
    public static final int lv_account_apilay=0x7f020034;
    public static final int lv_account_delete=0x7f020035;
    public static final int lv_account_delete_red=0x7f020036;
    public static final int lv_account_edit_bg=0x7f020037;
    public static final int lv_account_edit_comments=0x7f020038;
    public static final int lv_account_help_pay=0x7f020039;
    public static final int lv_account_item_bg=0x7f02003a;
    public static final int lv_account_message=0x7f02003b;
    public static final int lv_account_order_item_bg=0x7f02003c;
    public static final int lv_account_union=0x7f02003d;
    public static final int lv_actionbar_back=0x7f02003e;
    public static final int lv_actionbar_home_title=0x7f02003f;
    public static final int lv_bluespot=0x7f020040;
    public static final int lv_btn_category_selector=0x7f020041;
    public static final int lv_button_bg_left_selector=0x7f020042;
    public static final int lv_button_bg_right_selector=0x7f020043;
    public static final int lv_button_style_frame=0x7f020044;
    public static final int lv_button_style_gray=0x7f020045;
    public static final int lv_button_style_green=0x7f020046;
    public static final int lv_button_style_green_coerns=0x7f020047;
    public static final int lv_button_style_left_frame=0x7f020048;
    public static final int lv_button_style_left_green=0x7f020049;
    public static final int lv_button_style_right_frame=0x7f02004a;
    public static final int lv_button_style_right_green=0x7f02004b;
    public static final int lv_calendar_bg_tag=0x7f02004c;
    public static final int lv_calendar_date_focused=0x7f02004d;
    public static final int lv_calendar_day_bg=0x7f02004e;
    public static final int lv_cancel_btn_bg=0x7f02004f;
    public static final int lv_car_select=0x7f020050;
    public static final int lv_cartadd=0x7f020051;
    public static final int lv_case_head_image=0x7f020052;
    public static final int lv_case_image1=0x7f020053;
    public static final int lv_case_image2=0x7f020054;
    public static final int lv_case_image3=0x7f020055;
    public static final int lv_case_image_deletesign=0x7f020056;
    public static final int lv_case_image_loveheart=0x7f020057;
    public static final int lv_case_image_rectangle=0x7f020058;
    public static final int lv_category_bg=0x7f020059;
    public static final int lv_category_down=0x7f02005a;
    public static final int lv_category_line=0x7f02005b;
    public static final int lv_category_list_down=0x7f02005c;
    public static final int lv_category_list_up=0x7f02005d;
    public static final int lv_category_normal=0x7f02005e;
    public static final int lv_category_recommend=0x7f02005f;
    public static final int lv_category_recommend_right_arrow=0x7f020060;
    public static final int lv_category_search=0x7f020061;
    public static final int lv_category_search_bg=0x7f020062;
    public static final int lv_commodity_buttom=0x7f020063;
    public static final int lv_commodity_buy_bg=0x7f020064;
    public static final int lv_commodity_call=0x7f020065;
    public static final int lv_commodity_cart=0x7f020066;
    public static final int lv_commodity_collect=0x7f020067;
    public static final int lv_commodity_comments_item=0x7f020068;
    public static final int lv_commodity_detail_text_select=0x7f020069;
    public static final int lv_commodity_detail_txt_bg=0x7f02006a;
    public static final int lv_commodity_detial_text_bg=0x7f02006b;
    public static final int lv_commodity_image_defutl=0x7f02006c;
    public static final int lv_commodity_introduce=0x7f02006d;
    public static final int lv_commodity_line=0x7f02006e;
    public static final int lv_commodity_share=0x7f02006f;
    public static final int lv_commodtiy_goods_text=0x7f020070;
    public static final int lv_company_about_logo=0x7f020071;
    public static final int lv_dailog_bg=0x7f020072;
    public static final int lv_dailog_check_left_btn=0x7f020073;
    public static final int lv_dailog_check_right_btn=0x7f020074;
    public static final int lv_dailog_left_btn=0x7f020075;
    public static final int lv_dailog_left_btn_select=0x7f020076;
    public static final int lv_dailog_right_btn=0x7f020077;
    public static final int lv_dailog_right_btn_select=0x7f020078;
    public static final int lv_detail_goodcar=0x7f020079;
    public static final int lv_detail_goods=0x7f02007a;
    public static final int lv_detail_package=0x7f02007b;
    public static final int lv_email_time=0x7f02007c;
    public static final int lv_enter_icon=0x7f02007d;
    public static final int lv_enter_iconon=0x7f02007e;
    public static final int lv_goods_series_tab_frame=0x7f02007f;
    public static final int lv_greyspot=0x7f020080;
    public static final int lv_guide1=0x7f020081;
    public static final int lv_guide2=0x7f020082;
    public static final int lv_guide3=0x7f020083;
    public static final int lv_hand_icon=0x7f020084;
    public static final int lv_home_icon_collect=0x7f020085;
    public static final int lv_home_icon_recommend=0x7f020086;
    public static final int lv_home_icon_sign=0x7f020087;
    public static final int lv_home_icon_sports=0x7f020088;
    public static final int lv_home_image_horn=0x7f020089;
    public static final int lv_home_text=0x7f02008a;
    public static final int lv_home_title=0x7f02008b;
    public static final int lv_home_vp_indicate_bg=0x7f02008c;
    public static final int lv_home_vp_indicate_circle_select=0x7f02008d;
    public static final int lv_home_vp_indicate_circle_unselect=0x7f02008e;
    public static final int lv_home_vp_indicate_selector=0x7f02008f;
    public static final int lv_icon_checkleft=0x7f020090;
    public static final int lv_icon_checkright=0x7f020091;
    public static final int lv_icon_deletesign=0x7f020092;
    public static final int lv_icon_right=0x7f020093;
    public static final int lv_icon_right_gray=0x7f020094;
    public static final int lv_image_bg=0x7f020095;
    public static final int lv_image_bg_coners=0x7f020096;
    public static final int lv_image_prompt=0x7f020097;
    public static final int lv_image_rectangle=0x7f020098;
    public static final int lv_image_spacing=0x7f020099;
    public static final int lv_image_turningpage=0x7f02009a;
    public static final int lv_left_arrow=0x7f02009b;
    public static final int lv_line=0x7f02009c;
    public static final int lv_line_green=0x7f02009d;
    public static final int lv_loadbg=0x7f02009e;
    public static final int lv_login_icon_alipaylogin=0x7f02009f;
    public static final int lv_login_icon_email=0x7f0200a0;
    public static final int lv_login_icon_qqlogin=0x7f0200a1;
    public static final int lv_login_icon_sinalogin=0x7f0200a2;
    public static final int lv_login_image_password=0x7f0200a3;
    public static final int lv_login_image_phonenumber=0x7f0200a4;
    public static final int lv_login_image_userpicture=0x7f0200a5;
    public static final int lv_maintab_toolbar_bg=0x7f0200a6;
    public static final int lv_molistpic=0x7f0200a7;
    public static final int lv_msg_detail_img=0x7f0200a8;
    public static final int lv_nav_bg=0x7f0200a9;
    public static final int lv_nav_icon_call=0x7f0200aa;
    public static final int lv_nav_icon_cart=0x7f0200ab;
    public static final int lv_nav_icon_cart_normal=0x7f0200ac;
    public static final int lv_nav_icon_cart_selected=0x7f0200ad;
    public static final int lv_nav_icon_case=0x7f0200ae;
    public static final int lv_nav_icon_case_normal=0x7f0200af;
    public static final int lv_nav_icon_case_selected=0x7f0200b0;
    public static final int lv_nav_icon_home=0x7f0200b1;
    public static final int lv_nav_icon_home_normal=0x7f0200b2;
    public static final int lv_nav_icon_home_selected=0x7f0200b3;
    public static final int lv_nav_icon_me=0x7f0200b4;
    public static final int lv_nav_icon_me_normal=0x7f0200b5;
    public static final int lv_nav_icon_me_selected=0x7f0200b6;
    public static final int lv_pay_type_select=0x7f0200b7;
    public static final int lv_photo_changebn=0x7f0200b8;
    public static final int lv_pic_down=0x7f0200b9;
    public static final int lv_pic_up=0x7f0200ba;
    public static final int lv_progressbar_bg=0x7f0200bb;
    public static final int lv_progressbar_xml=0x7f0200bc;
    public static final int lv_radio_bt_selector=0x7f0200bd;
    public static final int lv_reback_icon1=0x7f0200be;
    public static final int lv_reback_iconon2=0x7f0200bf;
    public static final int lv_recipes_image=0x7f0200c0;
    public static final int lv_recommend_image1=0x7f0200c1;
    public static final int lv_recommend_image2=0x7f0200c2;
    public static final int lv_rectange_button=0x7f0200c3;
    public static final int lv_rectangle_all_frame=0x7f0200c4;
    public static final int lv_rectangle_buttonleft_frame=0x7f0200c5;
    public static final int lv_rectangle_buttonright_frame=0x7f0200c6;
    public static final int lv_rectangle_frame=0x7f0200c7;
    public static final int lv_rectangle_topleft_frame=0x7f0200c8;
    public static final int lv_rectangle_topright_frame=0x7f0200c9;
    public static final int lv_rectangle_up_frame=0x7f0200ca;
    public static final int lv_regist_code=0x7f0200cb;
    public static final int lv_right_arrow=0x7f0200cc;
    public static final int lv_shopping_icon_add=0x7f0200cd;
    public static final int lv_shopping_icon_delete=0x7f0200ce;
    public static final int lv_shopping_icon_reduce=0x7f0200cf;
    public static final int lv_shopping_icon_right=0x7f0200d0;
    public static final int lv_shopping_image=0x7f0200d1;
    public static final int lv_shopping_image_alipay=0x7f0200d2;
    public static final int lv_shopping_image_car=0x7f0200d3;
    public static final int lv_shopping_image_checked=0x7f0200d4;
    public static final int lv_shopping_image_nomal=0x7f0200d5;
    public static final int lv_shopping_image_paymentcar=0x7f0200d6;
    public static final int lv_shopping_image_unionpay=0x7f0200d7;
    public static final int lv_shopping_payment_selector=0x7f0200d8;
    public static final int lv_slidingmenu_right_shadow=0x7f0200d9;
    /**
     * An underscore (0x5F) sorts before any lowercase letter. So lv_spors_more comes first, then
     * the lv_sport_ names, then the lv_sports_ names. Look up a name by this ordering, not by how
     * the words read.
     */
    public static final int lv_spors_more=0x7f0200da;
    public static final int lv_sport_analysis=0x7f0200db;
    public static final int lv_sport_hostry=0x7f0200dc;
    public static final int lv_sport_pep=0x7f0200dd;
    public static final int lv_sport_target=0x7f0200de;
    public static final int lv_sport_write=0x7f0200df;
    public static final int lv_sports_icon_share=0x7f0200e0;
    public static final int lv_sports_icon_start=0x7f0200e1;
    public static final int lv_sports_icon_stop=0x7f0200e2;
    public static final int lv_sports_image=0x7f0200e3;
    public static final int lv_sports_image_distance=0x7f0200e4;
    public static final int lv_sports_image_fire=0x7f0200e5;
    public static final int lv_sports_image_sportstep=0x7f0200e6;
    public static final int lv_sports_keep=0x7f0200e7;
    public static final int lv_sports_menu_item_bg_selector=0x7f0200e8;
    public static final int lv_sports_normal_radio=0x7f0200e9;
    public static final int lv_sports_number_one=0x7f0200ea;
    public static final int lv_sports_number_three=0x7f0200eb;
    public static final int lv_sports_number_two=0x7f0200ec;
    public static final int lv_sports_pause=0x7f0200ed;
    public static final int lv_sports_press_radio=0x7f0200ee;
    public static final int lv_sports_progress=0x7f0200ef;
    public static final int lv_sports_progress_bg=0x7f0200f0;
    public static final int lv_sports_start=0x7f0200f1;
    public static final int lv_tab_selector=0x7f0200f2;
    public static final int lv_text_back_bg=0x7f0200f3;
    public static final int lv_text_no_frame=0x7f0200f4;
    public static final int lv_toggle_btn=0x7f0200f5;
    public static final int lv_toggle_btn_checked=0x7f0200f6;
    public static final int lv_toggle_btn_unchecked=0x7f0200f7;
    public static final int lv_toggle_select_image=0x7f0200f8;
    public static final int lv_top_bg=0x7f0200f9;
    public static final int lv_top_icon=0x7f0200fa;
    public static final int lv_welcome=0x7f0200fb;
    public static final int ok_btn_bg=0x7f0200fc;
    public static final int pin=0x7f0200fd;
    public static final int skyblue_actionbar_back_btn=0x7f0200fe;
    public static final int skyblue_actionbar_ok_btn=0x7f0200ff;
    public static final int skyblue_editpage_bg=0x7f020100;
    public static final int skyblue_editpage_close=0x7f020101;
    public static final int skyblue_editpage_divider=0x7f020102;
    public static final int skyblue_editpage_image_bg=0x7f020103;
    public static final int skyblue_editpage_image_remove=0x7f020104;
    public static final int skyblue_logo_baidutieba=0x7f020105;
    /**
     * Each _checked variant sorts directly after its base name. The underscore also puts it ahead
     * of longer names such as skyblue_logo_facebookmessenger. As a result the checked id here
     * equals the base id plus one, as with 0x7f020105 and 0x7f020106. That holds only for the
     * current set of names, so look each id up by its field rather than computing base + 1.
     */
    public static final int skyblue_logo_baidutieba_checked=0x7f020106;
    public static final int skyblue_logo_bluetooth=0x7f020107;
    public static final int skyblue_logo_bluetooth_checked=0x7f020108;
    public static final int skyblue_logo_douban=0x7f020109;
    public static final int skyblue_logo_douban_checked=0x7f02010a;
    public static final int skyblue_logo_dropbox=0x7f02010b;
    public static final int skyblue_logo_dropbox_checked=0x7f02010c;
    public static final int skyblue_logo_email=0x7f02010d;
    public static final int skyblue_logo_email_checked=0x7f02010e;
    public static final int skyblue_logo_evernote=0x7f02010f;
    public static final int skyblue_logo_evernote_checked=0x7f020110;
    public static final int skyblue_logo_facebook=0x7f020111;
    public static final int skyblue_logo_facebook_checked=0x7f020112;
    public static final int skyblue_logo_facebookmessenger=0x7f020113;
    public static final int skyblue_logo_facebookmessenger_checked=0x7f020114;
    public static final int skyblue_logo_flickr=0x7f020115;
    public static final int skyblue_logo_flickr_checked=0x7f020116;
    public static final int skyblue_logo_foursquare=0x7f020117;
    public static final int skyblue_logo_foursquare_checked=0x7f020118;
    public static final int skyblue_logo_googleplus=0x7f020119;
    public static final int skyblue_logo_googleplus_checked=0x7f02011a;
    public static final int skyblue_logo_instagram=0x7f02011b;
    public static final int skyblue_logo_instagram_checked=0x7f02011c;
    public static final int skyblue_logo_instapaper=0x7f02011d;
    public static final int skyblue_logo_instapaper_checked=0x7f02011e;
    public static final int skyblue_logo_kaixin=0x7f02011f;
    public static final int skyblue_logo_kaixin_checked=0x7f020120;
    public static final int skyblue_logo_kakaostory=0x7f020121;
    public static final int skyblue_logo_kakaostory_checked=0x7f020122;
    public static final int skyblue_logo_kakaotalk=0x7f020123;
    public static final int skyblue_logo_kakaotalk_checked=0x7f020124;
    public static final int skyblue_logo_line=0x7f020125;
    public static final int skyblue_logo_line_checked=0x7f020126;
    public static final int skyblue_logo_linkedin=0x7f020127;
    public static final int skyblue_logo_linkedin_checked=0x7f020128;
    public static final int skyblue_logo_mingdao=0x7f020129;
    public static final int skyblue_logo_mingdao_checked=0x7f02012a;
    public static final int skyblue_logo_neteasemicroblog=0x7f02012b;
    public static final int skyblue_logo_neteasemicroblog_checked=0x7f02012c;
    public static final int skyblue_logo_pinterest=0x7f02012d;
    public static final int skyblue_logo_pinterest_checked=0x7f02012e;
    public static final int skyblue_logo_pocket=0x7f02012f;
    public static final int skyblue_logo_pocket_checked=0x7f020130;
    public static final int skyblue_logo_qq=0x7f020131;
    public static final int skyblue_logo_qq_checked=0x7f020132;
    public static final int skyblue_logo_qzone=0x7f020133;
    public static final int skyblue_logo_qzone_checked=0x7f020134;
    public static final int skyblue_logo_renren=0x7f020135;
    public static final int skyblue_logo_renren_checked=0x7f020136;
    public static final int skyblue_logo_shortmessage=0x7f020137;
    public static final int skyblue_logo_shortmessage_checked=0x7f020138;
    public static final int skyblue_logo_sinaweibo=0x7f020139;
    public static final int skyblue_logo_sinaweibo_checked=0x7f02013a;
    public static final int skyblue_logo_sohumicroblog=0x7f02013b;
    public static final int skyblue_logo_sohumicroblog_checked=0x7f02013c;
    public static final int skyblue_logo_sohusuishenkan=0x7f02013d;
    public static final int skyblue_logo_sohusuishenkan_checked=0x7f02013e;
    public static final int skyblue_logo_tencentweibo=0x7f02013f;
    public static final int skyblue_logo_tencentweibo_checked=0x7f020140;
    public static final int skyblue_logo_tumblr=0x7f020141;
    public static final int skyblue_logo_tumblr_checked=0x7f020142;
    public static final int skyblue_logo_twitter=0x7f020143;
    public static final int skyblue_logo_twitter_checked=0x7f020144;
    public static final int skyblue_logo_vkontakte=0x7f020145;
    public static final int skyblue_logo_vkontakte_checked=0x7f020146;
    public static final int skyblue_logo_wechat=0x7f020147;
    public static final int skyblue_logo_wechat_checked=0x7f020148;
    public static final int skyblue_logo_wechatfavorite=0x7f020149;
    public static final int skyblue_logo_wechatfavorite_checked=0x7f02014a;
    public static final int skyblue_logo_wechatmoments=0x7f02014b;
    public static final int skyblue_logo_wechatmoments_checked=0x7f02014c;
    public static final int skyblue_logo_whatsapp=0x7f02014d;
    public static final int skyblue_logo_whatsapp_checked=0x7f02014e;
    public static final int skyblue_logo_yixin=0x7f02014f;
    public static final int skyblue_logo_yixin_checked=0x7f020150;
    public static final int skyblue_logo_yixinmoments=0x7f020151;
    public static final int skyblue_logo_yixinmoments_checked=0x7f020152;
    public static final int skyblue_logo_youdao=0x7f020153;
    public static final int skyblue_logo_youdao_checked=0x7f020154;
    /**
     * skyblue_platform_checked and skyblue_platform_checked_disabled follow the same adjacency
     * rule. Any name added between them in sort order would separate their ids.
     */
    public static final int skyblue_platform_checked=0x7f020155;
    public static final int skyblue_platform_checked_disabled=0x7f020156;
    public static final int skyblue_platform_list_item=0x7f020157;
    public static final int skyblue_platform_list_item_selected=0x7f020158;
    public static final int skyblue_platform_list_selector=0x7f020159;
    public static final int ssdk_auth_title_back=0x7f02015a;
    public static final int ssdk_back_arr=0x7f02015b;
    public static final int ssdk_oks_ptr_ptr=0x7f02015c;
    public static final int ssdk_oks_shake_to_share_back=0x7f02015d;
    public static final int ssdk_oks_yaoyiyao=0x7f02015e;
    public static final int ssdk_title_div=0x7f02015f;
    public static final int title_back=0x7f020160;
    public static final int title_shadow=0x7f020161;
    public static final int wheel_bg=0x7f020162;
    /**
     * wheel_val is 0x7f020163, entry 355 and the last one. The class therefore holds 356 ids, from
     * 0x7f020000 through 0x7f020163. A new drawable whose name sorts after wheel_val would take
     * 0x7f020164 and leave every existing id unchanged. A new name that sorts anywhere earlier
     * renumbers everything after it.
     */
    public static final int wheel_val=0x7f020163;
}
