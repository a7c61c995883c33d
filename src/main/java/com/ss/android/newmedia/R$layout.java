package com.ss.android.newmedia;

/**
 * Maps layout names to resource IDs for R.layout lookups such as setContentView or
 * LayoutInflater.inflate. Each field is a static final int constant, so javac copies its value
 * into every class that reads it. After any value changes, every referencing class must be
 * recompiled, or it keeps the old ID.
 */
public final class R$layout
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
