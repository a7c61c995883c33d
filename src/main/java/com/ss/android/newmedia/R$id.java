package com.ss.android.newmedia;

/**
 * Resource ids that layouts and code use to find views. They follow the usual Android 0xPPTTEEEE
 * packing: package byte, then type byte, then a 16-bit entry index. For example, 2131362271 is
 * 0x7F0A01DF: package 0x7F, type 0x0A, entry 0x01DF. Every value here shares the 0x7F0A prefix, so
 * they all belong to the same type table. Because each field is a static final int, javac copies
 * its value into every class that reads it. After ids are regenerated, any code that reads these
 * fields must be rebuilt with them. Otherwise it keeps the old numbers and findViewById returns
 * null or the wrong view.
 */
public final class R$id
{
  /**
   * Progress and text share the account_desc prefix but have separate ids. A layout can show
   * either one without the other.
   */
  public static final int account_desc_progress = 2131362271;
  public static final int account_desc_text = 2131362270;
  public static final int account_head_image = 2131362260;
  public static final int account_head_progress = 2131362261;
  public static final int account_name_progress = 2131362264;
  public static final int account_name_text = 2131362263;
  public static final int account_user_desc = 2131362269;
  public static final int account_user_gender = 2131362265;
  /**
   * The account_user_* entries from here on are the row containers. The matching *_image, *_text
   * and *_progress ids are the children inside each row.
   */
  public static final int account_user_head = 2131362259;
  public static final int account_user_name = 2131362262;
  public static final int action_layout = 2131362697;
  public static final int ad_container = 2131362316;
  public static final int action_bar = 2131361892;
  public static final int action_bar_activity_content = 2131361813;
  public static final int action_bar_container = 2131361891;
  public static final int action_bar_overlay_layout = 2131361895;
  public static final int action_bar_root = 2131361890;
  public static final int action_bar_subtitle = 2131361899;
  public static final int action_bar_title = 2131361898;
  public static final int action_context_bar = 2131361893;
  public static final int action_menu_divider = 2131361814;
  public static final int action_menu_presenter = 2131361815;
  public static final int action_mode_bar = 2131361911;
  public static final int action_mode_bar_stub = 2131361910;
  public static final int action_mode_close_button = 2131361900;
  public static final int activity_chooser_view_content = 2131361901;
  public static final int ad_layout = 2131361986;
  public static final int alert_image = 2131361933;
  /**
   * Names such as always, never, ifRoom, withText and collapseActionView share this id space with
   * view ids. An id is only a number, so the name says nothing about which view carries it.
   */
  public static final int always = 2131361803;
  public static final int arrow = 2131362020;
  public static final int arrow_down = 2131362182;
  public static final int arrow_up = 2131362180;
  public static final int avatar_left = 2131361967;
  public static final int avatar_right = 2131361974;
  public static final int back = 2131361955;
  public static final int back_btn = 2131362809;
  public static final int backbtn = 2131361944;
  /**
   * beginning, middle, end and none sit near each other as ids like any other. Code should compare
   * against the field, never against a literal number.
   */
  public static final int beginning = 2131361809;
  public static final int bottom_padding = 2131361975;
  public static final int bottom_vertical_line = 2131361880;
  public static final int both = 2131361824;
  public static final int browser_fragment = 2131361941;
  public static final int browser_toolbar = 2131361943;
  public static final int cancel_btn = 2131361935;
  public static final int checkbox = 2131361884;
  public static final int close_ad = 2131362317;
  /**
   * The Java name keeps the mixed case of the resource name. Renaming the resource renames this
   * field, and callers stop compiling.
   */
  public static final int collapseActionView = 2131361805;
  public static final int comment_bottom_hint = 2131362194;
  public static final int comment_item_bg = 2131361876;
  public static final int comment_time = 2131362325;
  public static final int confirm_btn = 2131361934;
  public static final int contact = 2131362338;
  public static final int contact_tip = 2131362339;
  public static final int content = 2131362336;
  public static final int content_layout = 2131361932;
  public static final int copylink = 2131362812;
  public static final int customview_layout = 2131361949;
  public static final int default_activity_button = 2131361903;
  public static final int desc = 2131362010;
  public static final int detail_page_listview = 2131362300;
  public static final int detail_page_scrollview = 2131362299;
  public static final int dialog = 2131361806;
  public static final int digg_anim = 2131362322;
  public static final int digg_count = 2131362321;
  public static final int digg_layout = 2131361875;
  /**
   * The disableHome, homeAsUp, showHome, showTitle, showCustom and useLogo values are ids in this
   * table. Any layout or code that refers to them by name resolves to these numbers.
   */
  public static final int disableHome = 2131361800;
  public static final int disabled = 2131361821;
  public static final int divider = 2131362015;
  public static final int divider_0 = 2131362019;
  public static final int dot_container = 2131362186;
  public static final int dot_imageview = 2131362187;
  public static final int dot_placeholder = 2131362185;
  public static final int download = 2131361952;
  public static final int download_btn = 2131361937;
  public static final int dropdown = 2131361807;
  public static final int edit_query = 2131361918;
  public static final int empty_sofa_view = 2131361886;
  public static final int empty_view = 2131361959;
  public static final int empty_view_image = 2131362252;
  public static final int end = 2131361811;
  public static final int expand_activities_button = 2131361902;
  public static final int expanded_menu = 2131361907;
  public static final int feedback_image = 2131361971;
  public static final int feedback_item_area = 2131361969;
  public static final int feedback_item_text = 2131361970;
  public static final int feedback_item_time = 2131361972;
  public static final int feedback_tab_layout = 2131361965;
  public static final int fl_inner = 2131362150;
  public static final int flip = 2131361829;
  public static final int flow_layout = 2131361877;
  public static final int forwardBtn = 2131361945;
  public static final int fragment_container = 2131361962;
  public static final int full_image = 2131361988;
  public static final int full_image_root = 2131361989;
  public static final int fullscreen = 2131361836;
  public static final int gallery_placeholder = 2131362184;
  public static final int gender_famale_button = 2131362268;
  public static final int gender_group = 2131362266;
  public static final int gender_male_button = 2131362267;
  public static final int gridview = 2131361830;
  public static final int guide_fragment = 2131362254;
  public static final int guide_image = 2131361936;
  public static final int guide_pager = 2131361996;
  public static final int hint_text = 2131361938;
  public static final int home = 2131361812;
  public static final int homeAsUp = 2131361797;
  public static final int icon = 2131361905;
  public static final int ifRoom = 2131361802;
  public static final int image = 2131361878;
  public static final int image_btn = 2131362337;
  public static final int image_layout = 2131361879;
  public static final int image_pager = 2131361990;
  public static final int imageview = 2131362001;
  public static final int indicator_icon = 2131362028;
  public static final int indicator_new = 2131362350;
  public static final int indicator_number = 2131362351;
  public static final int indicator_title = 2131361976;
  public static final int input = 2131362318;
  public static final int input_layout = 2131362191;
  public static final int install_btn = 2131362807;
  public static final int integration_content = 2131361951;
  public static final int integration_title = 2131361950;
  public static final int item_desc = 2131362002;
  public static final int left = 2131361833;
  public static final int left_icon = 2131361913;
  public static final int left_margin = 2131361968;
  public static final int left_number = 2131362319;
  public static final int link_ad = 2131361882;
  /**
   * listMode and tabMode keep their numbers only until the ids are regenerated. Nothing that
   * outlives the app build, such as saved state, should store them.
   */
  public static final int listMode = 2131361793;
  public static final int list_container = 2131362188;
  public static final int list_item = 2131361904;
  public static final int list_placeholder = 2131362189;
  public static final int listview = 2131362143;
  public static final int logout = 2131362119;
  public static final int manualOnly = 2131361825;
  public static final int margin = 2131361835;
  public static final int mark_v = 2131362236;
  public static final int middle = 2131361810;
  public static final int morebtn = 2131361946;
  public static final int name = 2131362330;
  public static final int never = 2131361801;
  public static final int night_mode_overlay = 2131361872;
  public static final int none = 2131361808;
  public static final int normal = 2131361792;
  public static final int notify_app_notice = 2131361870;
  public static final int notify_download_done = 2131361869;
  public static final int notify_downloading = 2131361868;
  public static final int notify_view = 2131362251;
  public static final int number = 2131361963;
  public static final int openwithbrowser = 2131362811;
  public static final int page_number = 2131361991;
  public static final int pager = 2131362080;
  public static final int pager_bottom_shower = 2131361997;
  public static final int parting_line = 2131362803;
  public static final int pm_share_line = 2131361930;
  public static final int platform_layout = 2131362282;
  public static final int popicon = 2131361887;
  public static final int post_comment = 2131362704;
  public static final int progress = 2131361993;
  public static final int progress_circular = 2131361916;
  public static final int progress_container = 2131362802;
  public static final int progress_horizontal = 2131361917;
  public static final int progress_text = 2131361992;
  public static final int progressbar = 2131362144;
  /**
   * The pull direction names are plain ids like the rest. Their relative order follows the entry
   * index, not any direction meaning.
   */
  public static final int pullDownFromTop = 2131361826;
  public static final int pullFromEnd = 2131361823;
  public static final int pullFromStart = 2131361822;
  public static final int pullUpFromBottom = 2131361827;
  public static final int pull_to_refresh_image = 2131362149;
  public static final int pull_to_refresh_progress = 2131362148;
  public static final int pull_to_refresh_sub_text = 2131362151;
  public static final int pull_to_refresh_text = 2131362147;
  public static final int radio = 2131361909;
  public static final int realtabcontent = 2131361820;
  public static final int report_content = 2131361885;
  public static final int report_layout = 2131361883;
  public static final int repost_label = 2131362281;
  public static final int retry = 2131361994;
  public static final int right = 2131361834;
  public static final int right_container = 2131361914;
  public static final int right_icon = 2131361915;
  public static final int right_margin = 2131361973;
  public static final int right_progress = 2131362698;
  public static final int right_text = 2131361977;
  public static final int root_view = 2131361954;
  public static final int rotate = 2131361828;
  public static final int scroll = 2131361985;
  public static final int scroll_view = 2131362183;
  public static final int scrollview = 2131361832;
  public static final int search_badge = 2131361920;
  public static final int search_bar = 2131361919;
  public static final int search_button = 2131361921;
  public static final int search_close_btn = 2131361926;
  public static final int search_edit_frame = 2131361922;
  public static final int search_go_btn = 2131361928;
  public static final int search_mag_icon = 2131361923;
  public static final int search_plate = 2131361924;
  public static final int search_src_text = 2131361925;
  public static final int search_voice_btn = 2131361929;
  public static final int section_text = 2131362294;
  public static final int selected_view = 2131361837;
  public static final int share_buttons = 2131362312;
  public static final int shortcut = 2131361908;
  public static final int showCustom = 2131361799;
  public static final int showHome = 2131361796;
  public static final int showTitle = 2131361798;
  public static final int show_login_tip = 2131362246;
  public static final int slidingmenumain = 2131362221;
  public static final int social_btn_login = 2131361874;
  public static final int social_btn_update_addfriend = 2131361873;
  public static final int social_homepage_action = 2131362233;
  public static final int social_homepage_action_layout = 2131362232;
  public static final int social_homepage_action_progress = 2131362234;
  public static final int social_homepage_avatar = 2131362224;
  public static final int social_homepage_button_activity = 2131362239;
  public static final int social_homepage_button_comment = 2131362240;
  public static final int social_homepage_button_favorite = 2131362241;
  public static final int social_homepage_end = 2131362242;
  public static final int social_homepage_fan_layout = 2131362229;
  public static final int social_homepage_fan_number = 2131362230;
  public static final int social_homepage_follow_layout = 2131362227;
  public static final int social_homepage_follow_number = 2131362228;
  public static final int social_homepage_head = 2131362223;
  public static final int social_homepage_layout = 2131362231;
  public static final int social_homepage_layout_activity = 2131362243;
  public static final int social_homepage_layout_comment = 2131362244;
  public static final int social_homepage_layout_favorite = 2131362245;
  public static final int social_homepage_middle = 2131362238;
  public static final int social_homepage_name = 2131362235;
  public static final int social_homepage_root = 2131362222;
  public static final int social_homepage_signature = 2131362237;
  public static final int social_homepage_subscribe_layout = 2131362225;
  public static final int social_homepage_subscribe_number = 2131362226;
  public static final int splash_view = 2131362253;
  public static final int split_action_bar = 2131361894;
  /**
   * The ss_ entries are just names with a shared prefix. Their ids are scattered across the range,
   * so no code may assume they are contiguous or iterate over them by arithmetic.
   */
  public static final int ss_accounts_container = 2131362257;
  public static final int ss_alt_view = 2131362287;
  public static final int ss_avatar = 2131362295;
  public static final int ss_bottom_bar = 2131362275;
  public static final int ss_bury = 2131362012;
  public static final int ss_checkbox = 2131362276;
  public static final int ss_comment_container = 2131362334;
  public static final int ss_comment_count = 2131362014;
  public static final int ss_content = 2131362326;
  public static final int ss_digg = 2131362011;
  public static final int ss_embedded_view = 2131362331;
  public static final int ss_error = 2131362333;
  public static final int ss_favor_count = 2131362013;
  public static final int ss_footer_bottom_divider = 2131362293;
  public static final int ss_footer_content = 2131362285;
  public static final int ss_footer_top_divider = 2131362286;
  public static final int ss_header_cover = 2131362283;
  public static final int ss_hint = 2131362274;
  public static final int ss_htmlprogessbar = 2131361948;
  public static final int ss_icon = 2131362272;
  public static final int ss_indicator = 2131362329;
  public static final int ss_limit_text = 2131362193;
  public static final int ss_list = 2131362280;
  public static final int ss_loading = 2131362288;
  public static final int ss_more = 2131362291;
  public static final int ss_more_view = 2131362335;
  public static final int ss_name = 2131362273;
  public static final int ss_nickname = 2131362256;
  public static final int ss_option_arrow = 2131362328;
  public static final int ss_option_text = 2131362327;
  public static final int ss_progress = 2131362332;
  public static final int ss_recommend_auth = 2131362277;
  public static final int ss_retry = 2131362290;
  public static final int ss_share_btn = 2131362284;
  public static final int ss_share_text = 2131362192;
  public static final int ss_sofa = 2131362292;
  public static final int ss_summary = 2131362310;
  public static final int ss_text = 2131362289;
  public static final int ss_top_divider = 2131362309;
  public static final int ss_top_divider2 = 2131362311;
  public static final int ss_unbind_tip = 2131362258;
  public static final int ss_user = 2131362324;
  public static final int ss_webview = 2131361947;
  public static final int ss_write_comment = 2131362279;
  public static final int ss_write_comment_layout = 2131362278;
  public static final int ss_write_icon = 2131361881;
  /**
   * Four ssl_notify_* ids sit next to each other, 2131361816 to 2131361819. Their adjacency is a
   * product of generation, and code should not rely on it staying that way.
   */
  public static final int ssl_notify_download_fail = 2131361818;
  public static final int ssl_notify_download_ok = 2131361819;
  public static final int ssl_notify_downloading = 2131361816;
  public static final int ssl_notify_update_avail = 2131361817;
  public static final int start_btn = 2131361939;
  public static final int stop_btn = 2131362808;
  public static final int submit_area = 2131361927;
  public static final int swipe_overlay = 2131361871;
  public static final int tabMode = 2131361794;
  public static final int text = 2131362146;
  public static final int time = 2131362145;
  public static final int title = 2131361906;
  public static final int title_bar = 2131361940;
  public static final int title_container = 2131361912;
  public static final int tip_close_btn = 2131362250;
  public static final int tip_login_btn = 2131362249;
  public static final int tip_text = 2131362248;
  public static final int tip_text_layout = 2131362247;
  public static final int tip_why = 2131362313;
  public static final int tip_why_text = 2131362314;
  public static final int toolbar_layout = 2131361942;
  public static final int top_action_bar = 2131361896;
  public static final int top_layout = 2131362190;
  public static final int top_margin_layout = 2131361966;
  public static final int top_view = 2131362320;
  public static final int tracks = 2131362181;
  public static final int tv_title = 2131361931;
  /**
   * The umeng_common_* fields are ids the Umeng library layouts refer to by name. Removing or
   * renaming one breaks lookups in that library's code, even though nothing else here uses it.
   */
  public static final int umeng_common_app = 2131362705;
  public static final int umeng_common_appIcon = 2131362706;
  public static final int umeng_common_description = 2131362713;
  public static final int umeng_common_notification = 2131362711;
  public static final int umeng_common_notification_controller = 2131362708;
  public static final int umeng_common_progress_bar = 2131362714;
  public static final int umeng_common_progress_text = 2131362707;
  public static final int umeng_common_rich_notification_cancel = 2131362710;
  public static final int umeng_common_rich_notification_continue = 2131362709;
  public static final int umeng_common_title = 2131362712;
  public static final int up = 2131361897;
  public static final int update_btn = 2131362806;
  public static final int update_title = 2131362801;
  public static final int useLogo = 2131361795;
  public static final int user_container = 2131362323;
  public static final int username = 2131362255;
  /**
   * webview and ss_webview are distinct ids, 2131361831 versus 2131361947. A lookup with the wrong
   * one returns null rather than the other view.
   */
  public static final int webview = 2131361831;
  public static final int whatsnew = 2131362805;
  public static final int whatsnew_container = 2131362804;
  public static final int why_image = 2131362810;
  public static final int why_pager = 2131362315;
  public static final int withText = 2131361804;
  public static final int write_btn = 2131362703;
}
