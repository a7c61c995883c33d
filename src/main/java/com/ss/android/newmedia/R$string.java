package com.ss.android.newmedia;

/**
 * Each constant holds an Android resource ID for one string entry. Code passes it to calls such as
 * getString or setText. Each value must equal the ID of the same-named entry in the resource table
 * shipped with the app. Editing a number by hand, or adding a constant here without a matching
 * entry, makes lookups fail with Resources.NotFoundException or return a different string.
 */
public final class R$string
{
  /**
   * Android packs a resource ID as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
   * Here 2131230733 = 0x7F08000D, so the package is 0x7F (the app's own), the type is 0x08 and the
   * entry is 13. Every string in this class shares the 0x7F08 prefix, so all values fall between
   * 2131230720 and 2131296255.
   */
  public static final int abc_action_bar_home_description = 2131230733;
  public static final int abc_action_bar_up_description = 2131230734;
  public static final int abc_action_menu_overflow_description = 2131230735;
  /**
   * Constants are listed by name, not by value, so IDs are not in ascending order. This one,
   * 2131230732 (entry 12), comes before the entry above it. Code must not rely on neighbouring
   * names having neighbouring or increasing IDs.
   */
  public static final int abc_action_mode_done = 2131230732;
  public static final int abc_activity_chooser_view_see_all = 2131230742;
  public static final int abc_activitychooserview_choose_application = 2131230741;
  public static final int abc_searchview_description_clear = 2131230738;
  public static final int abc_searchview_description_query = 2131230737;
  public static final int abc_searchview_description_search = 2131230736;
  public static final int abc_searchview_description_submit = 2131230739;
  public static final int abc_searchview_description_voice = 2131230740;
  public static final int abc_shareactionprovider_share_with = 2131230744;
  public static final int abc_shareactionprovider_share_with_application = 2131230743;
  /**
   * These are compile-time constants, so javac copies the number into every class that reads them.
   * If an ID changes, each caller must be rebuilt, or it keeps using the old number and can show
   * the wrong text.
   */
  public static final int account_account_bind = 2131231441;
  public static final int account_account_cancel_bind = 2131231446;
  public static final int account_account_click_bind = 2131231447;
  public static final int account_account_logout = 2131231448;
  public static final int account_btn_cancel = 2131231443;
  public static final int account_btn_ok = 2131231444;
  public static final int account_desc_dialog_title = 2131231442;
  public static final int account_item_desc = 2131231440;
  public static final int account_item_female = 2131231439;
  public static final int account_item_gender = 2131231437;
  public static final int account_item_head = 2131231435;
  public static final int account_item_male = 2131231438;
  public static final int account_item_name = 2131231436;
  public static final int account_left_number = 2131231445;
  public static final int account_update_desc_success = 2131231451;
  public static final int account_upload_avatar_fail = 2131231449;
  public static final int account_upload_avatar_success = 2131231450;
  public static final int action_decrease = 2131231532;
  public static final int action_increase = 2131231531;
  public static final int action_kaixin_share = 2131231467;
  public static final int action_qzone_share = 2131231464;
  public static final int action_renren_share = 2131231466;
  public static final int action_tecent_share = 2131231465;
  public static final int action_weibo_share = 2131231463;
  public static final int adsapp_button_cancel = 2131231526;
  public static final int adsapp_button_download = 2131231525;
  public static final int adsapp_button_web = 2131231524;
  public static final int adsapp_default_info = 2131231522;
  public static final int adsapp_tip_app = 2131231523;
  public static final int adsappitem_download_info = 2131231458;
  public static final int adsappitem_download_this_app = 2131231459;
  /**
   * Numbers run in blocks, e.g. 2131230745 to 2131230775 here and 2131231217 onward further down.
   * Entries between the blocks have no constant in this class. An ID absent from this list is not
   * free to reuse, because the resource table may already assign it.
   */
  public static final int app_name = 2131230751;
  public static final int app_notice_ticker = 2131231510;
  public static final int app_notice_title = 2131231509;
  public static final int app_notify_title = 2131231498;
  public static final int back = 2131230756;
  public static final int back_pressed_continuous_tip = 2131231530;
  public static final int browser_popup_menu_copy_link = 2131231557;
  public static final int browser_popup_menu_open_with_browser = 2131231556;
  public static final int cache_size_fmt = 2131231521;
  public static final int cancel = 2131230753;
  public static final int checking_update = 2131231539;
  public static final int clearing_cache = 2131231543;
  public static final int comment_bottom_hint = 2131231452;
  public static final int comment_hint = 2131231516;
  public static final int comment_repost_label = 2131231453;
  public static final int confirm = 2131230752;
  public static final int default_report_item_ad = 2131231269;
  public static final int default_report_item_copy = 2131231273;
  public static final int default_report_item_fake = 2131231271;
  public static final int default_report_item_old = 2131231272;
  public static final int default_report_item_other = 2131231274;
  public static final int default_report_item_sexy = 2131231270;
  public static final int download_manager_notifiction_downloaded = 2131231499;
  public static final int empty_list_str_1 = 2131231500;
  public static final int empty_list_str_2 = 2131231501;
  public static final int expire_platform_dlg_cancel = 2131231529;
  public static final int expire_platform_dlg_content = 2131231527;
  public static final int expire_platform_dlg_ok = 2131231528;
  public static final int feedback_contact_tip = 2131231494;
  public static final int feedback_tab_my = 2131231490;
  public static final int feedback_tab_other = 2131231491;
  public static final int found_update = 2131231520;
  public static final int guide_app_download = 2131231554;
  public static final int guide_app_name = 2131231555;
  public static final int guide_app_package = 2131231553;
  public static final int hint_confirm_clear = 2131231545;
  public static final int info_confirm_to_exit = 2131231468;
  public static final int info_downloading = 2131231538;
  public static final int info_has_new_feedback = 2131231475;
  public static final int info_input_contact = 2131231471;
  public static final int info_input_content = 2131231472;
  public static final int info_input_here = 2131231473;
  public static final int info_item_list_empty = 2131231474;
  public static final int info_too_less = 2131231487;
  public static final int integration_notice = 2131231560;
  public static final int label_back = 2131231478;
  public static final int label_cancel = 2131231481;
  public static final int label_clear = 2131231477;
  public static final int label_click_download = 2131231482;
  public static final int label_click_open = 2131231483;
  public static final int label_commit = 2131231484;
  public static final int label_confirm = 2131231513;
  public static final int label_feedback = 2131231511;
  public static final int label_got = 2131231489;
  public static final int label_known = 2131231533;
  public static final int label_need_help = 2131231534;
  public static final int label_ok = 2131231479;
  public static final int label_retry = 2131231512;
  public static final int label_send = 2131231476;
  public static final int label_smart_update = 2131231497;
  public static final int label_ss_account = 2131231514;
  public static final int label_update = 2131231496;
  public static final int label_view = 2131231480;
  public static final int market_360 = 2131231552;
  public static final int market_91 = 2131231537;
  public static final int market_hiapk = 2131231536;
  public static final int market_update_hint = 2131231535;
  public static final int market_wdj = 2131231551;
  /**
   * The value is only a resource handle like every other constant here. The text it names is read
   * at runtime from the resource table, not from this class.
   */
  public static final int meta_umeng_channel = 2131231217;
  public static final int network_error = 2131231541;
  public static final int network_unavailable = 2131231540;
  public static final int new_hint = 2131231276;
  public static final int no_update_version = 2131231542;
  public static final int notify_window_cancel = 2131231559;
  public static final int notify_window_show = 2131231558;
  public static final int photo_error_no_camera = 2131231456;
  public static final int photo_error_no_gallery = 2131231455;
  public static final int photo_error_no_photo = 2131231454;
  public static final int photo_error_no_sdcard = 2131231457;
  /**
   * The from_bottom variants use IDs 2131230748 to 2131230750, directly after the top variants at
   * 2131230745 to 2131230747. The two sets are still separate entries and can hold different text.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 2131230748;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230750;
  public static final int pull_to_refresh_from_bottom_release_label = 2131230749;
  public static final int pull_to_refresh_pull_label = 2131230745;
  public static final int pull_to_refresh_refreshing_label = 2131230747;
  public static final int pull_to_refresh_release_label = 2131230746;
  public static final int quickaction_copy = 2131231550;
  public static final int quickaction_forward = 2131231546;
  public static final int quickaction_system = 2131231549;
  public static final int quickaction_weixin = 2131231547;
  public static final int quickaction_weixin_timeline = 2131231548;
  public static final int recommendation = 2131231469;
  /**
   * This is a plain string entry ID like the others. Reading it yields the string stored in the
   * resource table, not a boolean build flag, so callers have to parse that text themselves.
   */
  public static final int release_build = 2131231218;
  public static final int report_activity_input_hint = 2131231265;
  public static final int report_activity_toast_none_input = 2131231267;
  public static final int report_activity_toast_selected_none = 2131231266;
  public static final int report_activity_toast_success = 2131231268;
  public static final int repost_activity_add_url = 2131231461;
  public static final int repost_activity_add_url_and_image = 2131231462;
  public static final int repost_activity_title = 2131231460;
  public static final int retry_large_image = 2131231518;
  public static final int setting_version_fmt = 2131231519;
  public static final int slide_hint = 2131231515;
  public static final int social_add_invite = 2131231223;
  public static final int social_add_item_is_sns = 2131231246;
  public static final int social_add_item_not_sns = 2131231247;
  public static final int social_add_title = 2131231220;
  public static final int social_error_add_friend = 2131231230;
  public static final int social_error_invite_friend = 2131231231;
  public static final int social_error_login = 2131231229;
  public static final int social_error_try_refresh = 2131231232;
  public static final int social_friend_add = 2131231222;
  public static final int social_friend_follower = 2131231225;
  public static final int social_friend_following = 2131231224;
  public static final int social_friend_my_friend = 2131231255;
  public static final int social_friend_ta_friend = 2131231256;
  public static final int social_friend_title = 2131231219;
  public static final int social_homepage_button_activity = 2131231248;
  public static final int social_homepage_button_comment = 2131231251;
  public static final int social_homepage_button_favorite = 2131231249;
  public static final int social_homepage_button_message = 2131231250;
  public static final int social_homepage_fan = 2131231252;
  public static final int social_homepage_follow = 2131231253;
  public static final int social_homepage_recommand = 2131231254;
  public static final int social_homepage_toast_error_network = 2131231239;
  public static final int social_homepage_toast_error_server = 2131231240;
  public static final int social_invite_can_invite = 2131231226;
  public static final int social_invite_fail_invited = 2131231228;
  public static final int social_invite_has_invited = 2131231227;
  public static final int social_invite_title = 2131231221;
  public static final int social_profile_action_bothfollow = 2131231262;
  public static final int social_profile_action_edit = 2131231258;
  public static final int social_profile_action_follow = 2131231260;
  public static final int social_profile_action_relogin = 2131231259;
  public static final int social_profile_action_unfollow = 2131231261;
  public static final int social_toast_action_try_login = 2131231238;
  public static final int social_toast_fail = 2131231236;
  public static final int social_toast_fail_action = 2131231234;
  public static final int social_toast_fail_invite = 2131231235;
  public static final int social_toast_no_network = 2131231233;
  public static final int social_toast_try_login = 2131231237;
  public static final int social_update_names = 2131231257;
  public static final int ss_account_setting = 2131231399;
  public static final int ss_account_title = 2131231292;
  public static final int ss_action_bury = 2131231370;
  /**
   * Names ending in _fmt point to format strings meant for getString(id, args...). Passing too few
   * arguments, or arguments of the wrong type, makes the format call throw IllegalFormatException
   * at runtime. Adding arguments is not checked when the code builds.
   */
  public static final int ss_action_bury_done_fmt = 2131231353;
  public static final int ss_action_bury_exist = 2131231372;
  public static final int ss_action_bury_fmt = 2131231351;
  public static final int ss_action_decrease = 2131231381;
  public static final int ss_action_delete = 2131231373;
  public static final int ss_action_digg = 2131231369;
  public static final int ss_action_digg_done_fmt = 2131231352;
  public static final int ss_action_digg_exist = 2131231371;
  public static final int ss_action_digg_fmt = 2131231350;
  public static final int ss_action_increase = 2131231380;
  public static final int ss_action_repost = 2131231378;
  public static final int ss_authorize_title = 2131231291;
  public static final int ss_back = 2131231278;
  public static final int ss_ban_comment_hint = 2131231377;
  public static final int ss_bury_ok = 2131231360;
  public static final int ss_cancel = 2131231295;
  public static final int ss_click_to_login = 2131231400;
  public static final int ss_comment_bury_ok = 2131231375;
  public static final int ss_comment_count_fmt = 2131231355;
  public static final int ss_comment_digg_fmt = 2131231383;
  public static final int ss_comment_digg_ok = 2131231374;
  public static final int ss_comment_error_no_network = 2131231316;
  public static final int ss_comment_section_error_no_network = 2131231391;
  public static final int ss_comment_section_error_unknown = 2131231392;
  public static final int ss_comment_section_fmt = 2131231384;
  public static final int ss_comment_section_friend = 2131231386;
  public static final int ss_comment_section_hot = 2131231387;
  public static final int ss_comment_section_loading = 2131231393;
  public static final int ss_comment_section_more_friend = 2131231389;
  public static final int ss_comment_section_more_hot = 2131231390;
  public static final int ss_comment_section_recent = 2131231388;
  public static final int ss_comment_section_top_fmt = 2131231385;
  public static final int ss_comment_tag = 2131231290;
  public static final int ss_confirm = 2131231294;
  public static final int ss_confirm_unbind = 2131231396;
  public static final int ss_digg_count_fmt = 2131231368;
  public static final int ss_digg_ok = 2131231359;
  public static final int ss_dup_digg_or_bury = 2131231358;
  public static final int ss_empty_comment_hint = 2131231379;
  public static final int ss_empty_comments = 2131231310;
  public static final int ss_error_api_error = 2131231306;
  public static final int ss_error_connect_timeout = 2131231301;
  public static final int ss_error_empty_content = 2131231314;
  public static final int ss_error_network_error = 2131231303;
  public static final int ss_error_network_timeout = 2131231302;
  public static final int ss_error_no_connections = 2131231300;
  public static final int ss_error_no_content_or_platform = 2131231313;
  public static final int ss_error_no_platform = 2131231315;
  public static final int ss_error_not_login = 2131231312;
  public static final int ss_error_sdk_failed = 2131231311;
  public static final int ss_error_server_error = 2131231304;
  public static final int ss_error_service_unavailable = 2131231305;
  public static final int ss_error_unknown = 2131231307;
  public static final int ss_favor_count_fmt = 2131231354;
  public static final int ss_from = 2131231342;
  public static final int ss_have_a_rest = 2131231309;
  public static final int ss_hint = 2131231395;
  public static final int ss_hint_add_app_shortcut = 2131231434;
  public static final int ss_hint_bind = 2131231397;
  public static final int ss_hint_bury = 2131231357;
  public static final int ss_hint_digg = 2131231356;
  public static final int ss_hint_digg_self_comment = 2131231376;
  public static final int ss_hint_loading = 2131231298;
  public static final int ss_hint_login_when_favor = 2131231431;
  public static final int ss_hint_login_when_favor_cancel = 2131231433;
  public static final int ss_hint_login_when_favor_confirm = 2131231432;
  public static final int ss_hint_logout = 2131231398;
  public static final int ss_hint_not_login = 2131231299;
  public static final int ss_hint_share_when_favor = 2131231428;
  public static final int ss_label_share_when_favor_cancel = 2131231430;
  public static final int ss_label_share_when_favor_confirm = 2131231429;
  public static final int ss_label_sort_by_hot = 2131231366;
  public static final int ss_label_sort_by_time = 2131231367;
  public static final int ss_load_more = 2131231361;
  public static final int ss_load_more_comment = 2131231362;
  public static final int ss_loading = 2131231296;
  public static final int ss_login_confirm = 2131231421;
  public static final int ss_login_success = 2131231420;
  public static final int ss_login_tip = 2131231414;
  public static final int ss_login_title = 2131231413;
  public static final int ss_login_welcome = 2131231419;
  public static final int ss_login_why = 2131231415;
  /**
   * The suffixes _0, _1 and _2 are separate entries with IDs 2131231416, 2131231417 and
   * 2131231418. They happen to be consecutive, but a caller that builds an index from the first ID
   * is relying on that ordering holding.
   */
  public static final int ss_login_why_0 = 2131231416;
  public static final int ss_login_why_1 = 2131231417;
  public static final int ss_login_why_2 = 2131231418;
  public static final int ss_logout_confirm = 2131231411;
  public static final int ss_logout_confirm1 = 2131231412;
  public static final int ss_logout_fail_network_error = 2131231336;
  public static final int ss_logout_fail_network_timeout = 2131231335;
  public static final int ss_logout_fail_no_connection = 2131231334;
  public static final int ss_logout_fail_unknown = 2131231337;
  public static final int ss_logout_long_tip = 2131231410;
  public static final int ss_logout_tip = 2131231409;
  public static final int ss_modify_confirm = 2131231408;
  public static final int ss_modify_failed = 2131231403;
  public static final int ss_modify_retry = 2131231407;
  public static final int ss_modify_success = 2131231404;
  public static final int ss_modify_tip = 2131231402;
  public static final int ss_modify_username = 2131231401;
  public static final int ss_name = 2131231277;
  public static final int ss_pattern_update = 2131231308;
  public static final int ss_pname_facebook = 2131231348;
  public static final int ss_pname_kaixin = 2131231347;
  public static final int ss_pname_qzone = 2131231346;
  public static final int ss_pname_renren = 2131231345;
  public static final int ss_pname_tencent = 2131231344;
  public static final int ss_pname_twitter = 2131231349;
  public static final int ss_pname_weibo = 2131231343;
  public static final int ss_post_fail = 2131231333;
  public static final int ss_post_ok = 2131231332;
  public static final int ss_recommend_upon_auth_other = 2131231427;
  public static final int ss_recommend_upon_auth_weibo = 2131231426;
  public static final int ss_reply_fmt = 2131231382;
  public static final int ss_retry = 2131231297;
  public static final int ss_send = 2131231293;
  public static final int ss_send_fail_network_error = 2131231327;
  public static final int ss_send_fail_network_timeout = 2131231326;
  public static final int ss_send_fail_no_connection = 2131231325;
  public static final int ss_send_fail_session_expire = 2131231324;
  public static final int ss_send_fail_unknown = 2131231328;
  public static final int ss_send_success = 2131231329;
  public static final int ss_send_success_delimiter = 2131231331;
  public static final int ss_send_success_pattern = 2131231330;
  public static final int ss_share_hint = 2131231280;
  public static final int ss_share_more = 2131231289;
  public static final int ss_states_fail_bind_account = 2131231323;
  public static final int ss_states_fail_network_error = 2131231321;
  public static final int ss_states_fail_network_timeout = 2131231320;
  public static final int ss_states_fail_no_connection = 2131231319;
  public static final int ss_states_fail_session_expire = 2131231317;
  public static final int ss_states_fail_session_expire_try_wifi = 2131231318;
  public static final int ss_states_fail_unknown = 2131231322;
  public static final int ss_time_hour = 2131231424;
  public static final int ss_time_minute = 2131231423;
  public static final int ss_time_now = 2131231422;
  public static final int ss_tip_post_send = 2131231285;
  public static final int ss_tip_pre_send = 2131231283;
  public static final int ss_tip_select_platform = 2131231282;
  public static final int ss_tip_sending = 2131231284;
  public static final int ss_title_browser = 2131231425;
  public static final int ss_title_comment_dialog = 2131231287;
  public static final int ss_title_comment_dialog_repost = 2131231288;
  public static final int ss_title_comments = 2131231363;
  public static final int ss_title_comments_hot = 2131231364;
  public static final int ss_title_comments_recent = 2131231365;
  public static final int ss_title_share_dialog = 2131231286;
  public static final int ss_top_hint = 2131231279;
  public static final int ss_unbind_fail_network_error = 2131231340;
  public static final int ss_unbind_fail_network_timeout = 2131231339;
  public static final int ss_unbind_fail_no_connection = 2131231338;
  public static final int ss_unbind_fail_unknown = 2131231341;
  public static final int ss_unbind_tip = 2131231394;
  public static final int ss_username_exists = 2131231405;
  public static final int ss_username_invalid = 2131231406;
  public static final int ss_write_comment_hint = 2131231281;
  /**
   * ssl_ entries here sit at 2131230757 to 2131230775, apart from the other ss_ strings at
   * 2131231277 and above. The prefix decides where an entry appears by name, not which block it
   * belongs to.
   */
  public static final int ssl_cancel = 2131230757;
  public static final int ssl_download_fail = 2131230763;
  public static final int ssl_notify_avail_fmt = 2131230762;
  public static final int ssl_notify_avail_ticker = 2131230758;
  public static final int ssl_notify_download_fmt = 2131230760;
  public static final int ssl_notify_ready_fmt = 2131230761;
  public static final int ssl_notify_ready_ticker = 2131230759;
  public static final int ssl_update_avail_fmt = 2131230765;
  public static final int ssl_update_back = 2131230771;
  public static final int ssl_update_downloading_fmt = 2131230766;
  public static final int ssl_update_install = 2131230773;
  public static final int ssl_update_none = 2131230769;
  public static final int ssl_update_ready_fmt = 2131230767;
  public static final int ssl_update_redownload = 2131230774;
  public static final int ssl_update_stop = 2131230772;
  public static final int ssl_update_title = 2131230764;
  public static final int ssl_update_unknown_size = 2131230775;
  public static final int ssl_update_update = 2131230770;
  public static final int ssl_update_whatsnew = 2131230768;
  public static final int start = 2131230755;
  public static final int tip = 2131230754;
  public static final int title_feedback = 2131231485;
  public static final int title_recommend = 2131231502;
  public static final int title_recommend_short = 2131231503;
  public static final int title_report = 2131231275;
  public static final int title_setting = 2131231470;
  public static final int title_sorry = 2131231486;
  public static final int toast_commit = 2131231493;
  public static final int toast_contact_empty = 2131231488;
  public static final int toast_detail_scroll_first = 2131231517;
  public static final int toast_download_app = 2131231508;
  public static final int toast_download_failed = 2131231506;
  public static final int toast_download_not_cached = 2131231504;
  public static final int toast_download_sdcard_unavail = 2131231507;
  public static final int toast_download_successful = 2131231505;
  public static final int toast_finish_clear = 2131231544;
  public static final int toast_send_success = 2131231492;
  public static final int ugc_dialog_publish_server_error = 2131231264;
  public static final int ugc_dialog_publish_timeout = 2131231263;
  public static final int ugc_toast_publish_commiting = 2131231244;
  public static final int ugc_toast_publish_no_network = 2131231242;
  public static final int ugc_toast_publish_success = 2131231241;
  public static final int ugc_toast_session_expired = 2131231243;
  public static final int ugc_toast_setting_need_login = 2131231245;
  public static final int umeng_common_action_cancel = 2131230780;
  public static final int umeng_common_action_continue = 2131230779;
  public static final int umeng_common_action_info_exist = 2131230776;
  public static final int umeng_common_action_pause = 2131230778;
  public static final int umeng_common_download_failed = 2131230783;
  public static final int umeng_common_download_notification_prefix = 2131230781;
  public static final int umeng_common_info_interrupt = 2131230777;
  public static final int umeng_common_network_break_alert = 2131230782;
  /**
   * The class is final and all fields are static final, so it only holds ID values and is never
   * instantiated for state. Nothing at runtime can change these numbers.
   */
  public static final int update_info = 2131231495;
}
