package com.ss.android.newmedia;

public final class R
{
/**
 * Resource ids that layouts and code use to find views. They follow the usual Android 0xPPTTEEEE
 * packing: package byte, then type byte, then a 16-bit entry index. For example, 2131362271 is
 * 0x7F0A01DF: package 0x7F, type 0x0A, entry 0x01DF. Every value here shares the 0x7F0A prefix, so
 * they all belong to the same type table. Because each field is a static final int, javac copies
 * its value into every class that reads it. After ids are regenerated, any code that reads these
 * fields must be rebuilt with them. Otherwise it keeps the old numbers and findViewById returns
 * null or the wrong view.
 */
public static final class id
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
/**
 * Integer resource ids. They use the same packing as view ids, with type byte 0x0C: 2131492864 is
 * 0x7F0C0000, entry 0.
 */
public static final class integer
{
  /**
   * This is an id, not the count itself. Read the actual number through Resources.getInteger with
   * this id.
   */
  public static final int abc_max_action_buttons = 2131492864;
  public static final int config_slideAnimTime = 2131492865;
}
/**
 * Maps layout names to resource IDs for R.layout lookups such as setContentView or
 * LayoutInflater.inflate. Each field is a static final int constant, so javac copies its value
 * into every class that reads it. After any value changes, every referencing class must be
 * recompiled, or it keeps the old ID.
 */
public static final class layout
{
    /**
     * IDs follow the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry
     * index. Here 2130903040 is 0x7F030000, which is package 0x7F, type 0x03, entry 0. Every
     * layout ID in this class shares the 0x7F03 prefix and differs only in the entry index.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_screen = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int action_item = 2130903064;
    public static final int alert_image_dlg = 2130903065;
    public static final int bind_app_fragment = 2130903066;
    public static final int browser_activity = 2130903067;
    public static final int browser_fragment = 2130903068;
    public static final int comment_hint = 2130903069;
    public static final int daily_sign_dialog = 2130903070;
    /**
     * Entry indices are not contiguous. Here 2130903072 follows 2130903070, which is entry 0x20
     * after entry 0x1E. Each number must equal the ID in the compiled resource table, so closing a
     * gap by renumbering would make lookups resolve to the wrong layout.
     */
    public static final int empty_activity = 2130903072;
    public static final int feedback_activity = 2130903080;
    public static final int feedback_item = 2130903081;
    public static final int feedback_tab_indicator = 2130903082;
    public static final int feedback_title_bar = 2130903083;
    public static final int fragment_activity = 2130903088;
    public static final int full_image_dlg = 2130903090;
    public static final int full_image_page = 2130903091;
    public static final int guide_page = 2130903095;
    public static final int guide_page_item = 2130903096;
    public static final int item_as_banner = 2130903099;
    public static final int item_for_recommend_list = 2130903104;
    public static final int my_feedback_fragment = 2130903145;
    public static final int notification_text = 2130903147;
    public static final int popup_toast = 2130903148;
    public static final int pull_to_refresh_header = 2130903149;
    public static final int pull_to_refresh_header_horizontal = 2130903150;
    public static final int pull_to_refresh_header_vertical = 2130903151;
    public static final int quickaction = 2130903157;
    public static final int recommend_activity = 2130903158;
    public static final int recommend_fragment = 2130903159;
    public static final int recommend_header = 2130903160;
    public static final int recommend_tail = 2130903161;
    public static final int repost_activity = 2130903162;
    public static final int slide_hint = 2130903165;
    public static final int slidingmenumain = 2130903166;
    public static final int social_homepage_activity = 2130903167;
    public static final int social_homepage_title_bar = 2130903168;
    public static final int social_profile_fragment = 2130903169;
    public static final int splash_activity = 2130903170;
    public static final int ss_account_fragment = 2130903171;
    public static final int ss_account_fragment2 = 2130903172;
    public static final int ss_account_item = 2130903173;
    public static final int ss_account_item2 = 2130903174;
    public static final int ss_account_item_center = 2130903175;
    public static final int ss_account_item_end = 2130903176;
    public static final int ss_account_item_head = 2130903177;
    public static final int ss_account_item_sole = 2130903178;
    public static final int ss_ad_layout = 2130903179;
    public static final int ss_auth_activity = 2130903180;
    public static final int ss_authorize_activity = 2130903181;
    public static final int ss_comment_activity = 2130903182;
    public static final int ss_comment_dialog = 2130903183;
    public static final int ss_comment_dlg_title = 2130903184;
    public static final int ss_comment_footer = 2130903185;
    public static final int ss_comment_section = 2130903186;
    public static final int ss_comment_section_footer = 2130903187;
    public static final int ss_comment_triple_section = 2130903188;
    public static final int ss_detail_activity = 2130903189;
    public static final int ss_detail_page = 2130903190;
    public static final int ss_detail_summary = 2130903191;
    public static final int ss_digg_anim = 2130903192;
    public static final int ss_login_fragment = 2130903193;
    public static final int ss_merged_ad_layout = 2130903194;
    public static final int ss_modify_userdesc = 2130903195;
    public static final int ss_modify_username = 2130903196;
    public static final int ss_new_comment_footer = 2130903197;
    public static final int ss_new_comment_row = 2130903198;
    public static final int ss_option_item = 2130903199;
    public static final int ss_platform_item = 2130903200;
    public static final int ss_platform_item2 = 2130903201;
    public static final int ss_platform_item3 = 2130903202;
    public static final int ss_spipe_view = 2130903203;
    public static final int ssl_notification_progress = 2130903204;
    public static final int submit_feedback_activity = 2130903205;
    public static final int support_simple_spinner_dropdown_item = 2130903206;
    public static final int tab_activity = 2130903207;
    public static final int tab_indicator = 2130903217;
    public static final int tiled_share_dlg = 2130903295;
    public static final int title_bar = 2130903296;
    public static final int tool_bar_comment = 2130903298;
    public static final int umeng_common_download_notification = 2130903299;
    /**
     * The entry index must stay below 0x10000 for one type. update_activity is entry 308 (0x134),
     * computed as 2130903348 minus 2130903040, which is far inside that range.
     */
    public static final int update_activity = 2130903348;
    public static final int why_page_item = 2130903349;
}
public static final class menu
{
    /**
     * 2131623936 is 0x7F0E0000, which is menu type 0x0E, entry 0.
     */
    public static final int browser_more = 2131623936;
}
/**
 * Each constant holds an Android resource ID for one string entry. Code passes it to calls such as
 * getString or setText. Each value must equal the ID of the same-named entry in the resource table
 * shipped with the app. Editing a number by hand, or adding a constant here without a matching
 * entry, makes lookups fail with Resources.NotFoundException or return a different string.
 */
public static final class string
{
    public static final int downloading_failed = 2131231647;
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
}
