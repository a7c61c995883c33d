package com.ss.android.gallery.funny;

/**
 * Each constant is an Android style resource ID, passed wherever the platform expects a style or
 * theme reference, such as setTheme or a view's defStyle argument. Every value packs three fields
 * into one int as 0xPPTTEEEE: package byte, type byte, entry index. Because these are static final
 * ints, Java copies the literal into every class that reads them at compile time. Editing a number
 * here without rebuilding all callers leaves them holding the old ID. The IDs must also match the
 * compiled resource table packaged with the app, or lookups resolve to the wrong style or fail
 * with a not-found error.
 */
public final class R$style
{
  /**
   * This value, 2131296418, sits out of sequence with its neighbours. It falls between text_info
   * (2131296417) and title (2131296419) even though it is declared first. Declaration order in
   * this class carries no meaning; only the number ties a name to its resource entry. Reordering
   * the lines is harmless, but renumbering is not.
   */
  public static final int CustomizedWindowTitleBg = 2131296418;
  /**
   * 2131296256 is 0x7F090000: package 0x7F, type 0x09, entry 0. Every constant in this class
   * shares the 0x7F09 prefix, so only the low 16 bits distinguish one style from another. Entry
   * indices here run from 0 up to 384, which is 2131296640 minus 2131296256. No two names may
   * share a value, or one style would silently shadow another.
   */
  public static final int qihoo_AppBaseTheme = 2131296256;
  public static final int qihoo_AppTheme = 2131296257;
  /**
   * The AppCompat widget, text-appearance and theme names from here onward are the support
   * library's own styles, merged into this package's table. Layouts and themes inherit from them
   * by name. The numeric value is what code in this package must use at runtime, not any value the
   * library assigns elsewhere.
   */
  public static final int Widget_AppCompat_ActionBar = 2131296258;
  public static final int Widget_AppCompat_Light_ActionBar = 2131296259;
  public static final int Widget_AppCompat_ActionBar_Solid = 2131296260;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131296261;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131296262;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296263;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296264;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296265;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296266;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131296267;
  public static final int Widget_AppCompat_ProgressBar = 2131296268;
  public static final int Widget_AppCompat_ActionButton = 2131296269;
  public static final int Widget_AppCompat_Light_ActionButton = 2131296270;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131296271;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131296272;
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131296273;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131296274;
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131296275;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131296276;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131296277;
  public static final int Widget_AppCompat_ActionBar_TabView = 2131296278;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131296279;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131296280;
  public static final int Widget_AppCompat_ActionBar_TabText = 2131296281;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131296282;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296283;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296284;
  public static final int Widget_AppCompat_ActionMode = 2131296285;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131296286;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296287;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296288;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131296289;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131296290;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131296291;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131296292;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131296293;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131296294;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131296295;
  public static final int Widget_AppCompat_ListView_DropDown = 2131296296;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131296297;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296298;
  public static final int Widget_AppCompat_PopupMenu = 2131296299;
  public static final int Widget_AppCompat_Light_PopupMenu = 2131296300;
  public static final int Widget_AppCompat_ListView_Menu = 2131296301;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296302;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296303;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296304;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296305;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131296306;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131296307;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131296308;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131296309;
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131296310;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131296311;
  public static final int Widget_AppCompat_ActivityChooserView = 2131296312;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131296313;
  public static final int Widget_AppCompat_Base_ActionBar = 2131296314;
  public static final int Widget_AppCompat_Light_Base_ActionBar = 2131296315;
  public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131296316;
  public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131296317;
  public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131296318;
  public static final int Widget_AppCompat_Base_ActionButton = 2131296319;
  public static final int Widget_AppCompat_Light_Base_ActionButton = 2131296320;
  public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131296321;
  public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131296322;
  public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131296323;
  public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131296324;
  public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131296325;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131296326;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131296327;
  public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131296328;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131296329;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131296330;
  public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131296331;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131296332;
  public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131296333;
  public static final int Widget_AppCompat_Base_ActionMode = 2131296334;
  public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131296335;
  /**
   * Declared here but numbered 2131296355, after the Base ActionBar entries. It slots between
   * TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item (2131296354) and
   * Widget_AppCompat_Base_ListView_Menu (2131296356). As with the other out-of-place entries, the
   * number, not the line position, is authoritative.
   */
  public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131296355;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131296336;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131296337;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131296338;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131296339;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131296340;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131296341;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131296342;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131296343;
  public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131296344;
  public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131296345;
  public static final int Widget_AppCompat_Base_ProgressBar = 2131296346;
  public static final int Widget_AppCompat_Base_Spinner = 2131296347;
  public static final int Widget_AppCompat_Light_Base_Spinner = 2131296348;
  public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131296349;
  public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131296350;
  public static final int Widget_AppCompat_Base_ListView_DropDown = 2131296351;
  public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131296352;
  public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131296353;
  public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131296354;
  public static final int Widget_AppCompat_Base_ListView_Menu = 2131296356;
  public static final int Widget_AppCompat_Base_PopupMenu = 2131296357;
  public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131296358;
  public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131296359;
  public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131296360;
  public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131296361;
  public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131296362;
  public static final int TextAppearance_AppCompat_Base_SearchResult = 2131296363;
  public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131296364;
  public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131296365;
  public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131296366;
  public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131296367;
  public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131296368;
  public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131296369;
  public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131296370;
  public static final int Widget_AppCompat_Base_ActivityChooserView = 2131296371;
  public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131296372;
  /**
   * Theme constants in this run (2131296373 to 2131296384) are meant for Activity-level theming,
   * e.g. setTheme before setContentView. Widget styles above them are meant for single views.
   * Handing a widget style where a full theme is expected leaves theme attributes unresolved.
   */
  public static final int Theme_AppCompat = 2131296373;
  public static final int Theme_AppCompat_Light = 2131296374;
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131296375;
  public static final int Theme_AppCompat_CompactMenu = 2131296376;
  public static final int Theme_AppCompat_CompactMenu_Dialog = 2131296377;
  public static final int Theme_Base = 2131296378;
  public static final int Theme_Base_Light = 2131296379;
  public static final int Theme_Base_AppCompat = 2131296380;
  public static final int Theme_Base_AppCompat_Light = 2131296381;
  public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131296382;
  public static final int Theme_AppCompat_Base_CompactMenu = 2131296383;
  public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131296384;
  /**
   * From here the names are the app's own styles, mixed with styles from bundled third-party
   * modules. They still share the single 0x7F09 ID space, so a name clash between modules would
   * have to be resolved before IDs are assigned. This class can hold only one constant per name.
   */
  public static final int NotificationText = 2131296385;
  public static final int NotificationTitle = 2131296386;
  public static final int UpdateButton = 2131296387;
  public static final int UpdateButtonAction = 2131296388;
  public static final int tab_widget_text = 2131296389;
  public static final int pull_to_refresh_text = 2131296390;
  public static final int pull_to_refresh_sub_text = 2131296391;
  public static final int tab_activity = 2131296392;
  public static final int tab_widget_style = 2131296393;
  public static final int tab_indicator_style = 2131296394;
  public static final int title_bar_shadow = 2131296395;
  public static final int title_bar_style = 2131296396;
  public static final int title_text_style = 2131296397;
  public static final int Animations = 2131296398;
  public static final int Animations_PopDownMenu = 2131296399;
  public static final int Animations_PopDownMenu_Left = 2131296400;
  public static final int Animations_PopDownMenu_Right = 2131296401;
  public static final int Animations_PopDownMenu_Center = 2131296402;
  public static final int Animations_PopUpMenu = 2131296403;
  public static final int Animations_PopUpMenu_Left = 2131296404;
  public static final int Animations_PopUpMenu_Right = 2131296405;
  public static final int Animations_PopUpMenu_Center = 2131296406;
  public static final int auto_skin_list = 2131296407;
  public static final int main_tab_bottom = 2131296408;
  public static final int frs_pb_bottom_bar = 2131296409;
  public static final int comm_controls = 2131296410;
  public static final int title_comm = 2131296411;
  public static final int title_info = 2131296412;
  public static final int title_info_shadow = 2131296413;
  public static final int title_back_info = 2131296414;
  public static final int title_3_info = 2131296415;
  public static final int title_margin = 2131296416;
  public static final int text_info = 2131296417;
  public static final int title = 2131296419;
  public static final int tieba_app = 2131296420;
  public static final int custom_animate = 2131296421;
  public static final int search_dialog = 2131296422;
  public static final int UpdateStyle = 2131296423;
  public static final int input_username_dialog = 2131296424;
  public static final int common_alert_dialog = 2131296425;
  public static final int big_image_dialog = 2131296426;
  public static final int big_image_dialog_anim = 2131296427;
  public static final int personal_big_button_panel = 2131296428;
  public static final int personal_big_button = 2131296429;
  public static final int personal_big_button_icon = 2131296430;
  public static final int personal_big_button_text = 2131296431;
  public static final int personal_big_button_text_number = 2131296432;
  public static final int text_shadow_style = 2131296433;
  public static final int text_shadow_style_1 = 2131296434;
  public static final int sub_pb_anim = 2131296435;
  public static final int sidebar_radiobtn = 2131296436;
  public static final int sidebar_title = 2131296437;
  public static final int sidebar_content = 2131296438;
  public static final int sidebar_radiobtn_1 = 2131296439;
  public static final int sidebar_title_1 = 2131296440;
  public static final int sidebar_content_1 = 2131296441;
  public static final int setting_bg_layout = 2131296442;
  public static final int setting_bg_text = 2131296443;
  public static final int setting_bg_text_invalid = 2131296444;
  public static final int setting_bg_arrow = 2131296445;
  public static final int common_image_btn_style = 2131296446;
  public static final int ss_account_fragment = 2131296447;
  public static final int ss_login_fragment = 2131296448;
  public static final int ss_tip_why_auth = 2131296449;
  public static final int ss_platform_icon = 2131296450;
  public static final int ss_platform_icon_check = 2131296451;
  public static final int ss_Animation_TopPanel = 2131296452;
  public static final int ss_menu_item = 2131296453;
  public static final int ss_spipe_view = 2131296454;
  public static final int ss_spipe_view_top_divider = 2131296455;
  public static final int ss_action_layout = 2131296456;
  public static final int ss_action_text = 2131296457;
  public static final int ss_digg_text = 2131296458;
  public static final int ss_bury_text = 2131296459;
  public static final int ss_alt_view_text = 2131296460;
  public static final int ss_alt_view_retry = 2131296461;
  public static final int ss_embedded_comment_divider = 2131296462;
  public static final int ss_comment_container = 2131296463;
  public static final int ss_more_view = 2131296464;
  public static final int ss_more_view_text = 2131296465;
  public static final int ss_comment_nickname = 2131296466;
  public static final int ss_comment_content = 2131296467;
  public static final int ss_comment_time = 2131296468;
  public static final int ss_comment_digg_count = 2131296469;
  public static final int comment_write_layout = 2131296470;
  public static final int comment_vertical_line = 2131296471;
  public static final int comment_write_input = 2131296472;
  public static final int ss_button_text = 2131296473;
  public static final int ss_detail_list = 2131296474;
  public static final int ss_comment_list = 2131296475;
  public static final int ss_account_item_head = 2131296476;
  public static final int ss_account_item_sole = 2131296477;
  public static final int ss_account_item_center = 2131296478;
  public static final int ss_account_item_end = 2131296479;
  public static final int ss_account_arrow = 2131296480;
  public static final int ss_text_tip = 2131296481;
  public static final int ss_new_comment_row = 2131296482;
  public static final int ss_comment_section = 2131296483;
  public static final int ss_comment_section_text = 2131296484;
  public static final int ss_comment_section_footer_text = 2131296485;
  public static final int ss_toolbar_shadow = 2131296486;
  public static final int ss_comment_activity = 2131296487;
  public static final int ss_write_comment_layout = 2131296488;
  public static final int ss_write_comment = 2131296489;
  public static final int ss_empty_comment_text = 2131296490;
  public static final int ss_digg_anim = 2131296491;
  public static final int ss_bury_anim = 2131296492;
  public static final int ss_popup_toast_layout = 2131296493;
  public static final int ss_popup_toast_text = 2131296494;
  public static final int ss_popup_toast_anim = 2131296495;
  public static final int ss_popup_view_anim = 2131296496;
  public static final int account_item_name = 2131296497;
  public static final int account_user_name = 2131296498;
  public static final int account_user_desc_layout = 2131296499;
  public static final int account_user_desc = 2131296500;
  public static final int account_desc_dialog_title = 2131296501;
  public static final int account_desc_dialog_number = 2131296502;
  public static final int account_account_layout = 2131296503;
  public static final int account_account_text = 2131296504;
  public static final int account_account_name = 2131296505;
  public static final int account_account_action = 2131296506;
  public static final int account_account_logout = 2131296507;
  public static final int account_layout_bg = 2131296508;
  public static final int comment_avatar = 2131296509;
  public static final int alert_image_style = 2131296510;
  public static final int ss_Theme_Panel = 2131296511;
  public static final int ss_comment_panel = 2131296512;
  public static final int ss_account_dialog = 2131296513;
  public static final int header_right_view = 2131296514;
  public static final int banner_item_desc = 2131296515;
  public static final int text_on_button = 2131296516;
  public static final int common_button = 2131296517;
  public static final int title_bar_button = 2131296518;
  public static final int login_title_text = 2131296519;
  public static final int ss_account_button = 2131296520;
  public static final int back_view = 2131296521;
  public static final int back_reverse_view = 2131296522;
  public static final int recommend_back_reverse_view = 2131296523;
  public static final int slide_hint_text = 2131296524;
  public static final int guide_page_dialog = 2131296525;
  public static final int slide_hint_dialog = 2131296526;
  public static final int comment_hint_text = 2131296527;
  public static final int why_indicator = 2131296528;
  public static final int full_image_progress_text = 2131296529;
  public static final int full_image_progressbar = 2131296530;
  public static final int full_image_retry_text = 2131296531;
  public static final int feedback_contact_tip = 2131296532;
  public static final int feedback_input_text = 2131296533;
  public static final int feedback_send = 2131296534;
  public static final int feedback_widget_style = 2131296535;
  public static final int feedback_tab_title = 2131296536;
  public static final int anim_increase_view = 2131296537;
  public static final int night_mode_overlay = 2131296538;
  public static final int tiled_share_dialog = 2131296539;
  public static final int popover_item_text = 2131296540;
  public static final int popuptoast_dialog = 2131296541;
  public static final int social_update_list_style = 2131296542;
  public static final int setting_item_sole = 2131296543;
  public static final int daily_sign = 2131296544;
  /**
   * Theme_Splash and Theme_Splash_Fullscreen are consecutive entries (2131296545, 2131296546).
   * Code choosing between them by name is unaffected by their order. Code doing arithmetic on the
   * IDs would break if entries were ever renumbered, so compare against the constants, never
   * offsets.
   */
  public static final int Theme_Splash = 2131296545;
  public static final int Theme_Splash_Fullscreen = 2131296546;
  public static final int Theme_Light = 2131296547;
  public static final int Theme_Light_DarkActionBar = 2131296548;
  public static final int Theme_Light_NoActionBar = 2131296549;
  public static final int Theme_AppCompat_DeviceDefault = 2131296550;
  public static final int Theme_Base_AppCompat_DeviceDefault = 2131296551;
  public static final int AppBaseTheme = 2131296552;
  public static final int AppTheme = 2131296553;
  public static final int MunionActionBar = 2131296554;
  public static final int MunionActionBarTransparent = 2131296555;
  public static final int MunionActionBarItem = 2131296556;
  public static final int MunionActionProgressBarItem = 2131296557;
  public static final int MunionActionBarButtonItem = 2131296558;
  public static final int MunionActionBarHomeItem = 2131296559;
  public static final int MunionActionBarHomeLogo = 2131296560;
  public static final int MunionActionBarProgressBar = 2131296561;
  public static final int umeng_xp_dialog_download = 2131296562;
  public static final int umeng_xp_dialog_download_window = 2131296563;
  public static final int umeng_xp_dialog_animations = 2131296564;
  public static final int umeng_xp_suppose_cell_image = 2131296565;
  public static final int umeng_xp_suppose_cell_text = 2131296566;
  public static final int umeng_xp_welcome_dialog_animation = 2131296567;
  public static final int umeng_xp_cloud_dialog_animation = 2131296568;
  /**
   * UmengActionbarDefault (2131296570) and UmengActionBarItem (2131296571) are declared before
   * umeng_xp_welcome_dialog_style (2131296569), so the numbers here are not ascending down the
   * file. Anything that assumes sorted IDs, such as a binary search over these fields via
   * reflection, must sort by value first.
   */
  public static final int UmengActionbarDefault = 2131296570;
  public static final int UmengActionBarItem = 2131296571;
  public static final int umeng_xp_welcome_dialog_style = 2131296569;
  public static final int StyledIndicators = 2131296572;
  public static final int CustomTabPageIndicator = 2131296573;
  public static final int CustomTabPageIndicator_Text = 2131296574;
  /**
   * Widget (2131296575) is a parent style name. Widget_TabPageIndicator and
   * Widget_IconPageIndicator follow the platform dot-inheritance naming, with the dots turned into
   * underscores for Java. The underscore form exists only in this class; XML refers to the dotted
   * name.
   */
  public static final int Widget = 2131296575;
  public static final int Widget_TabPageIndicator = 2131296576;
  public static final int TextAppearance_TabPageIndicator = 2131296577;
  public static final int Widget_IconPageIndicator = 2131296578;
  public static final int more_on_title_bar = 2131296579;
  public static final int download_on_title_bar = 2131296580;
  public static final int sync_on_title_bar = 2131296581;
  public static final int header_left_view = 2131296582;
  public static final int list_view_general_style = 2131296583;
  public static final int toolbar_action = 2131296584;
  public static final int tab_text_style = 2131296585;
  public static final int hot_title_text_style = 2131296586;
  public static final int notify_text_style = 2131296587;
  public static final int offline_mark_style = 2131296588;
  public static final int exhibition_activity = 2131296589;
  public static final int gallery_item_scrollview = 2131296590;
  public static final int gallery_item = 2131296591;
  public static final int gallery_content = 2131296592;
  public static final int gallery_content_desc = 2131296593;
  public static final int setting_fragment = 2131296594;
  public static final int setting_desc_text = 2131296595;
  public static final int setting_item_head = 2131296596;
  public static final int setting_item_center = 2131296597;
  public static final int setting_item_end = 2131296598;
  public static final int setting_item_text = 2131296599;
  public static final int setting_alt_text_style = 2131296600;
  public static final int setting_alt_text = 2131296601;
  public static final int setting_alt_account_text = 2131296602;
  public static final int setting_alt_update_text = 2131296603;
  public static final int setting_checkbox = 2131296604;
  public static final int setting_arrow = 2131296605;
  public static final int setting_account_style = 2131296606;
  public static final int setting_favor_style = 2131296607;
  public static final int setting_checkversion_style = 2131296608;
  public static final int setting_recommend_style = 2131296609;
  public static final int setting_friend_recommend_style = 2131296610;
  public static final int setting_night_mode_style = 2131296611;
  public static final int setting_copyright_style = 2131296612;
  public static final int setting_release_style = 2131296613;
  /**
   * The fragment and activity style names below (tabed_tag_activity, recent_fragment,
   * hot_fragment, favorite_fragment) are style IDs, not layout or class references. They belong
   * only where a style or theme is accepted. Passing one to an API expecting a layout ID will fail
   * the resource-type check at runtime.
   */
  public static final int tabed_tag_activity = 2131296614;
  public static final int recent_fragment = 2131296615;
  public static final int hot_fragment = 2131296616;
  public static final int favorite_fragment = 2131296617;
  public static final int favorite_number_text = 2131296618;
  public static final int empty_favorites_text = 2131296619;
  public static final int download_popup_menu_item = 2131296620;
  public static final int ss_action_view = 2131296621;
  public static final int ss_action_digg = 2131296622;
  public static final int ss_action_bury = 2131296623;
  public static final int ss_favor_count = 2131296624;
  public static final int ss_comment_count = 2131296625;
  public static final int top_download_style = 2131296626;
  public static final int top_refresh_style = 2131296627;
  public static final int popup_menu_separator = 2131296628;
  public static final int popup_menu_item_text = 2131296629;
  public static final int popup_menu_item = 2131296630;
  public static final int flow_cell_style = 2131296631;
  public static final int flow_image_layout = 2131296632;
  public static final int flow_cell_description = 2131296633;
  public static final int flow_cell_favor_text = 2131296634;
  public static final int flow_cell_favor = 2131296635;
  public static final int flow_cell_forword = 2131296636;
  public static final int night_mode_cover = 2131296637;
  public static final int list_tab_widget = 2131296638;
  public static final int tag_popup_menu_item = 2131296639;
  /**
   * Last entry, 2131296640 (0x7F090180, entry 384). Any new style resource takes an unused entry
   * index in the same 0x7F09 range. All entries from 0 to 384 appear above, so none is free below
   * that point.
   */
  public static final int tag_popup_menu_separator = 2131296640;
}
