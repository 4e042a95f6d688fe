package com.calnenia.taobu;

/**
 * Holds one int id per string resource. Code passes these to calls such as Context.getString or
 * setText(int) instead of holding the text itself. Every field is public static final int with a
 * constant initializer, so Java copies the value into each class that reads it when that class is
 * built. Changing a number here without rebuilding those classes leaves them with the old id, and
 * a lookup then throws Resources.NotFoundException or returns a different string.
 */
public final class R$string {
  /**
   * Each id follows the Android resource id layout. The top byte is the package (0x7f), the next
   * byte is the resource type (0x0f for every string here), and the low 16 bits are the entry
   * index. For 0x7f0f0000 that gives package 0x7f, type 0x0f, entry 0. The ids must match the
   * resource table packaged with the app. Because the package byte is nonzero, no id here equals
   * 0, which Android treats as "no resource".
   */
  public static final int ACTIVITY_TITLE_FORGETPASSWORD=0x7f0f0000;

  public static final int ACTIVITY_TITLE_REGISTER=0x7f0f0001;

  public static final int BUTTON_TITLE_LOGIN=0x7f0f0002;

  public static final int BUTTON_TITLE_OK=0x7f0f0003;

  /**
   * Names keep their exact case and sort by character code. "Driver" therefore sorts by its
   * capital D ahead of IDCARD and takes entry 0x0004.
   */
  public static final int ERROR_MESSAGE_Driver_INVALID=0x7f0f0004;

  public static final int ERROR_MESSAGE_IDCARD_INVALID=0x7f0f0005;

  public static final int ERROR_MESSAGE_PASSWORD_INVALID=0x7f0f0006;

  public static final int ERROR_MESSAGE_PHONE_INVALID=0x7f0f0007;

  public static final int HINT_INPUT_ADDRESS=0x7f0f0008;

  public static final int HINT_INPUT_ADDRESS_TOAST=0x7f0f0009;

  public static final int HINT_INPUT_CONSIGNEE=0x7f0f000a;

  public static final int HINT_INPUT_CONSIGNEE_TOAST=0x7f0f000b;

  public static final int HINT_INPUT_DISTRICT=0x7f0f000c;

  public static final int HINT_INPUT_DISTRICT_TOAST=0x7f0f000d;

  public static final int HINT_INPUT_DRIVING_LICENSE=0x7f0f000e;

  public static final int HINT_INPUT_GROUP_NAME=0x7f0f000f;

  public static final int HINT_INPUT_IDCARD=0x7f0f0010;

  public static final int HINT_INPUT_NAME=0x7f0f0011;

  public static final int HINT_INPUT_OLD_PASSWORD=0x7f0f0012;

  public static final int HINT_INPUT_PASSWORD=0x7f0f0013;

  public static final int HINT_INPUT_PHONT=0x7f0f0014;

  public static final int HINT_INPUT_PHONT1=0x7f0f0015;

  public static final int HINT_INPUT_PHONT1_TOAST=0x7f0f0016;

  public static final int HINT_INPUT_REPETITION_NEW_PASSWORD=0x7f0f0017;

  public static final int HINT_INPUT_REPETITION_PASSWORD=0x7f0f0018;

  public static final int HINT_INPUT_REPETITION_REPEAT_NEW_PASSWORD=0x7f0f0019;

  public static final int HINT_INPUT_SET_PASSWORD=0x7f0f001a;

  public static final int HINT_INPUT_VERIFICATION_CODE=0x7f0f001b;

  public static final int INPUT_TRUE_TEXT=0x7f0f001c;

  public static final int LOADING_LOGIN_MESSAGE=0x7f0f001d;

  public static final int LOADING_QUERY_DATA=0x7f0f001e;

  public static final int LOGIN_UNLOGIN=0x7f0f001f;

  public static final int MAIN_TAB_FOUND=0x7f0f0020;

  public static final int MAIN_TAB_GETBEAN=0x7f0f0021;

  public static final int MAIN_TAB_INDEX=0x7f0f0022;

  public static final int MAIN_TAB_MY=0x7f0f0023;

  public static final int MAIN_TAB_SHOP=0x7f0f0024;

  public static final int NAVIGATION_DYNAMIC_DETAIL=0x7f0f0025;

  public static final int NAVIGATION_GOOD_ACTIVITY=0x7f0f0026;

  public static final int NAVIGATION_INPUT_INVITATION=0x7f0f0027;

  public static final int NAVIGATION_INVITATION_INSTRUCTIONS=0x7f0f0028;

  public static final int NAVIGATION_SHOP_DETAILS=0x7f0f0029;

  public static final int NAVIGATION_TITLE_ACCOUNTDETAILS=0x7f0f002a;

  public static final int NAVIGATION_TITLE_ACTION=0x7f0f002b;

  public static final int NAVIGATION_TITLE_ADD_DYNAMIC=0x7f0f002c;

  public static final int NAVIGATION_TITLE_BMI=0x7f0f002d;

  public static final int NAVIGATION_TITLE_CIRCLE=0x7f0f002e;

  public static final int NAVIGATION_TITLE_CREAT=0x7f0f002f;

  public static final int NAVIGATION_TITLE_CREAT_GROUP=0x7f0f0030;

  public static final int NAVIGATION_TITLE_DAILY_SHARE=0x7f0f0031;

  public static final int NAVIGATION_TITLE_FORGET_PASSWORD=0x7f0f0032;

  public static final int NAVIGATION_TITLE_FOUND=0x7f0f0033;

  public static final int NAVIGATION_TITLE_HUANWU=0x7f0f0034;

  public static final int NAVIGATION_TITLE_INCOMESHARE=0x7f0f0035;

  public static final int NAVIGATION_TITLE_INSTRUCTIONS=0x7f0f0036;

  public static final int NAVIGATION_TITLE_INVITATION=0x7f0f0037;

  public static final int NAVIGATION_TITLE_LEARNER=0x7f0f0038;

  public static final int NAVIGATION_TITLE_LEARNER_QUESTIONS=0x7f0f0039;

  public static final int NAVIGATION_TITLE_MESSAGE=0x7f0f003a;

  public static final int NAVIGATION_TITLE_MESSAGEDETAIL=0x7f0f003b;

  public static final int NAVIGATION_TITLE_MINE=0x7f0f003c;

  public static final int NAVIGATION_TITLE_MODIFYPASSWORDACTIVITY=0x7f0f003d;

  public static final int NAVIGATION_TITLE_NEWS=0x7f0f003e;

  public static final int NAVIGATION_TITLE_ORDER=0x7f0f003f;

  public static final int NAVIGATION_TITLE_QUESTIONSURVEY=0x7f0f0040;

  public static final int NAVIGATION_TITLE_REGISTER=0x7f0f0041;

  public static final int NAVIGATION_TITLE_SEARCH_TXT=0x7f0f0042;

  public static final int NAVIGATION_TITLE_SHARE_SHEPS=0x7f0f0043;

  public static final int NAVIGATION_TITLE_SING=0x7f0f0044;

  public static final int NAVIGATION_TITLE_WAKE=0x7f0f0045;

  public static final int NAVIGATION_TITLE_WALK=0x7f0f0046;

  public static final int NAVIGATION_TITLE_WITHDRAWALS=0x7f0f0047;

  /**
   * The double underscore sorts after WITHDRAWALS because '_' (0x5F) comes after 'W' (0x57) in
   * character order. That is why the __ names close the NAVIGATION_TITLE group at entries 0x48 to
   * 0x51 instead of opening it.
   */
  public static final int NAVIGATION_TITLE__1YUAN=0x7f0f0048;

  public static final int NAVIGATION_TITLE__99BY=0x7f0f0049;

  public static final int NAVIGATION_TITLE__BKZQ=0x7f0f004a;

  public static final int NAVIGATION_TITLE__GXMD=0x7f0f004b;

  public static final int NAVIGATION_TITLE__GYBD=0x7f0f004c;

  public static final int NAVIGATION_TITLE__TDHW=0x7f0f004d;

  public static final int NAVIGATION_TITLE__YHJ=0x7f0f004e;

  public static final int NAVIGATION_TITLE__YXHH=0x7f0f004f;

  public static final int NAVIGATION_TITLE__ZLXMD=0x7f0f0050;

  public static final int NAVIGATION_TITLE__ZTZQ=0x7f0f0051;

  public static final int STR_NOTEMPTY=0x7f0f0052;

  public static final int TAB_TEXT_ALL_ORDER=0x7f0f0053;

  public static final int TAB_TEXT_ARTICLESELECT=0x7f0f0054;

  public static final int TAB_TEXT_BARGAIN_ALL=0x7f0f0055;

  public static final int TAB_TEXT_BARGAIN_IN_REVIEW=0x7f0f0056;

  public static final int TAB_TEXT_BARGAIN_NOT_PASS=0x7f0f0057;

  public static final int TAB_TEXT_BARGAIN_WAIT_COMMIT=0x7f0f0058;

  public static final int TAB_TEXT_COMMISSION=0x7f0f0059;

  public static final int TAB_TEXT_COMPLETE=0x7f0f005a;

  public static final int TAB_TEXT_COMPLETED_ORDER=0x7f0f005b;

  public static final int TAB_TEXT_COMPREHENSIVE=0x7f0f005c;

  public static final int TAB_TEXT_DAREN=0x7f0f005d;

  public static final int TAB_TEXT_DISCUSSION=0x7f0f005e;

  public static final int TAB_TEXT_DISPUTE=0x7f0f005f;

  public static final int TAB_TEXT_FAILURE_OK=0x7f0f0060;

  public static final int TAB_TEXT_FAILURE_ORDER=0x7f0f0061;

  public static final int TAB_TEXT_FREE_ORDER=0x7f0f0062;

  public static final int TAB_TEXT_GAMEEVENT=0x7f0f0063;

  public static final int TAB_TEXT_GROUPGAME=0x7f0f0064;

  public static final int TAB_TEXT_GROUP_MANAGER=0x7f0f0065;

  public static final int TAB_TEXT_HOT=0x7f0f0066;

  public static final int TAB_TEXT_MONTH_LIST=0x7f0f0067;

  public static final int TAB_TEXT_MY=0x7f0f0068;

  public static final int TAB_TEXT_NEXT_ORDER=0x7f0f0069;

  public static final int TAB_TEXT_NOT_PASS=0x7f0f006a;

  public static final int TAB_TEXT_NOT_REVIEW=0x7f0f006b;

  public static final int TAB_TEXT_OK_ORDER=0x7f0f006c;

  public static final int TAB_TEXT_PAY_ORDER=0x7f0f006d;

  public static final int TAB_TEXT_PRICE=0x7f0f006e;

  public static final int TAB_TEXT_SALES=0x7f0f006f;

  public static final int TAB_TEXT_TODAY_LIST=0x7f0f0070;

  public static final int TAB_TEXT_YESTERDAY_LIST=0x7f0f0071;

  /**
   * Every uppercase name above sorts before any lowercase one, since 'A' to 'Z' (0x41 to 0x5A)
   * come before 'a' (0x61). The index runs on from TAB_TEXT_YESTERDAY_LIST at 0x71 to 0x72 here
   * with no gap.
   */
  public static final int abc_action_bar_home_description=0x7f0f0072;

  public static final int abc_action_bar_up_description=0x7f0f0073;

  public static final int abc_action_menu_overflow_description=0x7f0f0074;

  public static final int abc_action_mode_done=0x7f0f0075;

  public static final int abc_activity_chooser_view_see_all=0x7f0f0076;

  public static final int abc_activitychooserview_choose_application=0x7f0f0077;

  public static final int abc_capital_off=0x7f0f0078;

  public static final int abc_capital_on=0x7f0f0079;

  public static final int abc_menu_alt_shortcut_label=0x7f0f007a;

  public static final int abc_menu_ctrl_shortcut_label=0x7f0f007b;

  public static final int abc_menu_delete_shortcut_label=0x7f0f007c;

  public static final int abc_menu_enter_shortcut_label=0x7f0f007d;

  public static final int abc_menu_function_shortcut_label=0x7f0f007e;

  public static final int abc_menu_meta_shortcut_label=0x7f0f007f;

  public static final int abc_menu_shift_shortcut_label=0x7f0f0080;

  public static final int abc_menu_space_shortcut_label=0x7f0f0081;

  public static final int abc_menu_sym_shortcut_label=0x7f0f0082;

  public static final int abc_prepend_shortcut_label=0x7f0f0083;

  public static final int abc_search_hint=0x7f0f0084;

  public static final int abc_searchview_description_clear=0x7f0f0085;

  public static final int abc_searchview_description_query=0x7f0f0086;

  public static final int abc_searchview_description_search=0x7f0f0087;

  public static final int abc_searchview_description_submit=0x7f0f0088;

  public static final int abc_searchview_description_voice=0x7f0f0089;

  public static final int abc_shareactionprovider_share_with=0x7f0f008a;

  public static final int abc_shareactionprovider_share_with_application=0x7f0f008b;

  public static final int abc_toolbar_collapse_description=0x7f0f008c;

  public static final int all_image=0x7f0f008d;

  public static final int app_name=0x7f0f008e;

  public static final int app_tip=0x7f0f008f;

  public static final int appbar_scrolling_view_behavior=0x7f0f0090;

  public static final int bottom_sheet_behavior=0x7f0f0091;

  public static final int brvah_app_name=0x7f0f0092;

  public static final int brvah_load_end=0x7f0f0093;

  public static final int brvah_load_failed=0x7f0f0094;

  public static final int brvah_loading=0x7f0f0095;

  public static final int cancel=0x7f0f0096;

  public static final int character_counter_content_description=0x7f0f0097;

  public static final int character_counter_pattern=0x7f0f0098;

  public static final int click_to_skip=0x7f0f0099;

  public static final int confirm=0x7f0f009a;

  public static final int confirm_to_delete=0x7f0f009b;

  public static final int cv_app_name=0x7f0f009c;

  public static final int delete=0x7f0f009d;

  public static final int deleted_a_photo=0x7f0f009e;

  public static final int done=0x7f0f009f;

  public static final int done_with_count=0x7f0f00a0;

  public static final int fab_transformation_scrim_behavior=0x7f0f00a1;

  public static final int fab_transformation_sheet_behavior=0x7f0f00a2;

  public static final int fri=0x7f0f00a3;

  public static final int from_photo_album=0x7f0f00a4;

  public static final int hello_blank_fragment=0x7f0f00a5;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f0f00a6;

  public static final int icon=0x7f0f00a7;

  public static final int image=0x7f0f00a8;

  public static final int image_index=0x7f0f00a9;

  public static final int log_out=0x7f0f00aa;

  public static final int moku_answer_incorrect_content=0x7f0f00ab;

  public static final int moku_answer_incorrect_content_for_follow_up_task_group=0x7f0f00ac;

  public static final int moku_answer_incorrect_content_for_task_group=0x7f0f00ad;

  public static final int moku_answer_incorrect_title=0x7f0f00ae;

  public static final int moku_basic_info_tip=0x7f0f00af;

  public static final int moku_btn_confirm=0x7f0f00b0;

  public static final int moku_btn_continue=0x7f0f00b1;

  public static final int moku_btn_continue_task=0x7f0f00b2;

  public static final int moku_btn_no=0x7f0f00b3;

  public static final int moku_btn_ok=0x7f0f00b4;

  public static final int moku_cpa_answer_basic_info_tip=0x7f0f00b5;

  public static final int moku_cpa_normal_basic_info_tip=0x7f0f00b6;

  public static final int moku_do_not_use_emulators=0x7f0f00b7;

  public static final int moku_internet_error_no_comment=0x7f0f00b8;

  public static final int moku_internet_error_tip=0x7f0f00b9;

  public static final int moku_loading_tips=0x7f0f00ba;

  public static final int moku_my_participate_in=0x7f0f00bb;

  public static final int moku_sdk_name=0x7f0f00bc;

  public static final int moku_task_continue_content=0x7f0f00bd;

  public static final int moku_task_reward_arrived=0x7f0f00be;

  public static final int moku_uninstall=0x7f0f00bf;

  public static final int mon=0x7f0f00c0;

  public static final int msg_amount_limit=0x7f0f00c1;

  public static final int msg_no_camera=0x7f0f00c2;

  public static final int mtrl_chip_close_icon_content_description=0x7f0f00c3;

  public static final int net_error_msg=0x7f0f00c4;

  public static final int net_unavailable=0x7f0f00c5;

  public static final int news_reward=0x7f0f00c6;

  public static final int news_share_content1=0x7f0f00c7;

  public static final int news_share_content2=0x7f0f00c8;

  public static final int news_share_content3=0x7f0f00c9;

  public static final int news_share_content4=0x7f0f00ca;

  public static final int newscontent_warning=0x7f0f00cb;

  public static final int no_comment=0x7f0f00cc;

  public static final int no_result=0x7f0f00cd;

  public static final int password_toggle_content_description=0x7f0f00ce;

  public static final int path_password_eye=0x7f0f00cf;

  public static final int path_password_eye_mask_strike_through=0x7f0f00d0;

  public static final int path_password_eye_mask_visible=0x7f0f00d1;

  public static final int path_password_strike_through=0x7f0f00d2;

  public static final int pay_result_callback_msg=0x7f0f00d3;

  public static final int preview=0x7f0f00d4;

  public static final int progressActivityEmptyContentPlaceholder=0x7f0f00d5;

  public static final int progressActivityEmptyTitlePlaceholder=0x7f0f00d6;

  public static final int progressActivityErrorButton=0x7f0f00d7;

  public static final int progressActivityErrorContentPlaceholder=0x7f0f00d8;

  public static final int progressActivityErrorTitlePlaceholder=0x7f0f00d9;

  public static final int rationale_ask=0x7f0f00da;

  public static final int rationale_ask_again=0x7f0f00db;

  public static final int refresh_ing_comment=0x7f0f00dc;

  public static final int refresh_ing_text=0x7f0f00dd;

  public static final int refresh_ing_text1=0x7f0f00de;

  public static final int refresh_pull_down_comment=0x7f0f00df;

  public static final int refresh_pull_down_text=0x7f0f00e0;

  public static final int refresh_pull_down_text1=0x7f0f00e1;

  public static final int refresh_release_comment=0x7f0f00e2;

  public static final int refresh_release_text=0x7f0f00e3;

  public static final int refresh_release_text1=0x7f0f00e4;

  public static final int sat=0x7f0f00e5;

  public static final int save=0x7f0f00e6;

  public static final int search_menu_title=0x7f0f00e7;

  public static final int set=0x7f0f00e8;

  public static final int shafa_content=0x7f0f00e9;

  public static final int share_common_title=0x7f0f00ea;

  public static final int share_daily_description=0x7f0f00eb;

  public static final int share_description=0x7f0f00ec;

  public static final int share_friendcircle_title=0x7f0f00ed;

  public static final int share_income_description=0x7f0f00ee;

  public static final int share_income_title=0x7f0f00ef;

  public static final int share_qq_description=0x7f0f00f0;

  public static final int share_qq_title=0x7f0f00f1;

  public static final int share_wb_defaultText=0x7f0f00f2;

  public static final int share_wb_description=0x7f0f00f3;

  public static final int share_wb_title=0x7f0f00f4;

  public static final int share_wxfriend_description=0x7f0f00f5;

  public static final int share_wxfriend_title=0x7f0f00f6;

  public static final int status_bar_notification_info_overflow=0x7f0f00f7;

  public static final int sun=0x7f0f00f8;

  public static final int take_photo=0x7f0f00f9;

  public static final int text_empty=0x7f0f00fa;

  public static final int text_retry=0x7f0f00fb;

  public static final int thu=0x7f0f00fc;

  public static final int title_activity_earnings=0x7f0f00fd;

  public static final int title_activity_news_details=0x7f0f00fe;

  public static final int title_settings_dialog=0x7f0f00ff;

  public static final int tue=0x7f0f0100;

  public static final int undo=0x7f0f0101;

  public static final int wed=0x7f0f0102;

  public static final int wx_login_agreement=0x7f0f0103;

  public static final int wx_login_message=0x7f0f0104;

  /**
   * Last entry. Index 0x0105 is 261, so the class holds 262 ids numbered 0 to 261 with none
   * skipped. Each value must stay unique, since two names sharing one id would resolve to the same
   * text.
   */
  public static final int yes=0x7f0f0105;
}
