package com.ss.android.gallery.funny;

public final class R {
/**
 * Animation resource IDs. Each value packs package, type and entry as 0xPPTTEEEE. For example,
 * 2130968576 is 0x7F040000: package 0x7F, type 0x04 (shared by every field here) and entry 0. The
 * values must match the resource table packaged with the app. An ID that drifts from it makes a
 * lookup load another animation or throw Resources.NotFoundException.
 */
public static final class anim {
	  /**
	   * These are static final int constants, so javac copies each value into every class that
	   * reads it. Changing a value here without rebuilding those classes leaves them holding the
	   * old ID.
	   */
	  public static final int abc_fade_in = 2130968576;
	  public static final int abc_fade_out = 2130968577;
	  public static final int abc_slide_in_bottom = 2130968578;
	  public static final int abc_slide_in_top = 2130968579;
	  public static final int abc_slide_out_bottom = 2130968580;
	  public static final int abc_slide_out_top = 2130968581;
	  /**
	   * action_exit and ss_action_exit are separate entries (6 and 39). Passing one where the
	   * other is meant still resolves, but to a different animation.
	   */
	  public static final int action_exit = 2130968582;
	  public static final int grow_from_bottom = 2130968583;
	  public static final int grow_from_bottomleft_to_topright = 2130968584;
	  public static final int grow_from_bottomright_to_topleft = 2130968585;
	  public static final int grow_from_top = 2130968586;
	  public static final int grow_from_topleft_to_bottomright = 2130968587;
	  public static final int grow_from_topright_to_bottomleft = 2130968588;
	  public static final int munion_push_in_left = 2130968589;
	  public static final int munion_push_in_right = 2130968590;
	  public static final int munion_push_out_left = 2130968591;
	  public static final int munion_push_out_right = 2130968592;
	  public static final int qihoo_show_in = 2130968593;
	  public static final int qihoo_show_out = 2130968594;
	  public static final int rail = 2130968595;
	  public static final int shrink_from_bottom = 2130968596;
	  public static final int shrink_from_bottomleft_to_topright = 2130968597;
	  public static final int shrink_from_bottomright_to_topleft = 2130968598;
	  public static final int shrink_from_top = 2130968599;
	  public static final int shrink_from_topleft_to_bottomright = 2130968600;
	  public static final int shrink_from_topright_to_bottomleft = 2130968601;
	  public static final int slide_in_bottom = 2130968602;
	  public static final int slide_in_from_bottom = 2130968603;
	  public static final int slide_in_from_top = 2130968604;
	  public static final int slide_in_left = 2130968605;
	  public static final int slide_in_right = 2130968606;
	  public static final int slide_in_top = 2130968607;
	  public static final int slide_out_bottom = 2130968608;
	  public static final int slide_out_left = 2130968609;
	  public static final int slide_out_right = 2130968610;
	  public static final int slide_out_to_bottom = 2130968611;
	  public static final int slide_out_to_top = 2130968612;
	  public static final int slide_out_top = 2130968613;
	  public static final int splash_fade_in = 2130968614;
	  public static final int ss_action_exit = 2130968615;
	  public static final int ss_top_panel_enter = 2130968616;
	  public static final int ss_top_panel_exit = 2130968617;
	  public static final int tieba_adp_down_to_up = 2130968618;
	  public static final int tieba_adp_up_to_down = 2130968619;
	  public static final int tieba_arrow_down_to_up = 2130968620;
	  public static final int tieba_arrow_up_to_down = 2130968621;
	  public static final int tieba_big_image_anim = 2130968622;
	  public static final int tieba_custom_menu_close = 2130968623;
	  public static final int tieba_custom_menu_open = 2130968624;
	  public static final int tieba_frs_browser_enter = 2130968625;
	  public static final int tieba_no_effect = 2130968626;
	  public static final int tieba_pb_exit_anim = 2130968627;
	  public static final int tieba_refresh_rotate = 2130968628;
	  public static final int tieba_sub_pb_enter = 2130968629;
	  public static final int umeng_xp_cm_fade_in = 2130968630;
	  public static final int umeng_xp_cm_fade_out = 2130968631;
	  public static final int umeng_xp_cm_progressbar = 2130968632;
	  public static final int umeng_xp_cm_ptf_slide_in_from_bottom = 2130968633;
	  public static final int umeng_xp_cm_ptf_slide_in_from_top = 2130968634;
	  public static final int umeng_xp_cm_ptf_slide_out_to_bottom = 2130968635;
	  public static final int umeng_xp_cm_ptf_slide_out_to_top = 2130968636;
	  public static final int umeng_xp_cm_push_up_in = 2130968637;
	  public static final int umeng_xp_cm_push_up_out = 2130968638;
	  public static final int umeng_xp_cm_slide_in_from_bottom = 2130968639;
	  public static final int umeng_xp_cm_slide_in_from_left = 2130968640;
	  public static final int umeng_xp_cm_slide_in_from_right = 2130968641;
	  public static final int umeng_xp_cm_slide_in_from_top = 2130968642;
	  public static final int umeng_xp_cm_slide_out_from_bottom = 2130968643;
	  public static final int umeng_xp_cm_slide_out_from_left = 2130968644;
	  public static final int umeng_xp_cm_slide_out_from_right = 2130968645;
	  public static final int umeng_xp_cm_slide_out_from_top = 2130968646;
	  public static final int umeng_xp_cm_zoom_in = 2130968647;
	  /**
	   * This is the highest entry: 2130968648 - 2130968576 = 72. So this type holds entries 0
	   * through 72 with no gaps, numbered in the same order as the names.
	   */
	  public static final int umeng_xp_cm_zoom_out = 2130968648;
}
/**
 * Array IDs use type 0x0D: 2131558400 is 0x7F0D0000.
 */
public static final class array
{

    public static final int account_avatar_type = 2131558402;
    public static final int download_choices = 2131558400;
    public static final int guide_pictures = 2131558403;
    public static final int why_pictures = 2131558401;
}
/**
 * Attribute resource IDs, type 0x01: 2130771968 is 0x7F010000. Entries here are not numbered in
 * name order, so an ID's position in this list says nothing about its entry number. Like the other
 * resource classes, the values are inlined into readers at compile time and must match the
 * packaged resource table.
 */
public static final class attr
{

    /**
     * This is entry 196 (2130772164 - 2130771968), although it sorts first by name. The account*
     * attributes occupy entries 185 through 197, not the start of the range.
     */
    public static final int accountAccountActionColor = 2130772164;
    public static final int accountAccountBindColor = 2130772160;
    public static final int accountAccountBindLine = 2130772162;
    public static final int accountAccountBindShadow = 2130772161;
    public static final int accountAccountLogoutColor = 2130772165;
    public static final int accountAccountNameColor = 2130772163;
    public static final int accountCellEnd = 2130772156;
    public static final int accountCellHead = 2130772155;
    public static final int accountCellMiddle = 2130772154;
    public static final int accountCellSole = 2130772153;
    public static final int accountItemNameColor = 2130772157;
    public static final int accountUserDescColor = 2130772159;
    public static final int accountUserNameColor = 2130772158;
    public static final int actionBarDivider = 2130771979;
    public static final int actionBarItemBackground = 2130771980;
    public static final int actionBarSize = 2130771978;
    public static final int actionBarSplitStyle = 2130771976;
    public static final int actionBarStyle = 2130771975;
    public static final int actionBarTabBarStyle = 2130771972;
    public static final int actionBarTabStyle = 2130771971;
    public static final int actionBarTabTextStyle = 2130771973;
    public static final int actionBarWidgetTheme = 2130771977;
    public static final int actionButtonStyle = 2130771986;
    public static final int actionDropDownStyle = 2130772035;
    public static final int actionLayout = 2130772042;
    public static final int actionMenuTextAppearance = 2130771981;
    public static final int actionMenuTextColor = 2130771982;
    public static final int actionModeBackground = 2130772024;
    public static final int actionModeCloseButtonStyle = 2130772023;
    public static final int actionModeCloseDrawable = 2130772026;
    public static final int actionModeCopyDrawable = 2130772028;
    public static final int actionModeCutDrawable = 2130772027;
    public static final int actionModeFindDrawable = 2130772032;
    public static final int actionModePasteDrawable = 2130772029;
    public static final int actionModePopupWindowStyle = 2130772034;
    public static final int actionModeSelectAllDrawable = 2130772030;
    public static final int actionModeShareDrawable = 2130772031;
    public static final int actionModeSplitBackground = 2130772025;
    public static final int actionModeStyle = 2130772022;
    public static final int actionModeWebSearchDrawable = 2130772033;
    public static final int actionOverflowButtonStyle = 2130771974;
    public static final int actionProviderClass = 2130772044;
    public static final int actionViewClass = 2130772043;
    public static final int activityChooserViewStyle = 2130772072;
    /**
     * The adp* attributes sit together at entries 167 through 172. Renumbering one without the
     * others would split a block that is otherwise contiguous.
     */
    public static final int adpFooterDurationTime = 2130772140;
    public static final int adpFooterNeedRefreshDelta = 2130772137;
    public static final int adpHeaderDurationTime = 2130772139;
    public static final int adpHeaderHeight = 2130772138;
    public static final int adpHeaderNeedRefreshDelta = 2130772136;
    public static final int adpMode = 2130772135;
    public static final int alignCenter = 2130772083;
    public static final int allowSingleTap = 2130772169;
    public static final int animateOnClick = 2130772170;
    public static final int aspect = 2130772177;
    public static final int autoHide = 2130772150;
    public static final int background = 2130772011;
    public static final int backgroundSplit = 2130772013;
    public static final int backgroundStacked = 2130772012;
    public static final int background_color = 2130772075;
    public static final int behindOffset = 2130772112;
    public static final int behindScrollScale = 2130772114;
    public static final int behindWidth = 2130772113;
    public static final int bottomOffset = 2130772167;
    public static final int buttonBarButtonStyle = 2130771988;
    public static final int buttonBarStyle = 2130771987;
    public static final int columnWidth = 2130772077;
    public static final int content = 2130772172;
    public static final int count = 2130772151;
    public static final int customNavigationLayout = 2130772014;
    public static final int defaultImage = 2130772131;
    public static final int default_show_cell_src = 2130772178;
    public static final int default_touch_cell_src = 2130772179;
    public static final int diameter = 2130772087;
    public static final int direction = 2130772141;
    public static final int disableChildrenWhenDisabled = 2130772048;
    public static final int divider = 2130772010;
    public static final int dividerHorizontal = 2130771991;
    public static final int dividerPadding = 2130772050;
    public static final int dividerVertical = 2130771990;
    public static final int drawable = 2130772148;
    public static final int dropDownListViewStyle = 2130771997;
    public static final int dropdownListPreferredItemHeight = 2130772036;
    public static final int empty_view = 2130772146;
    public static final int expandActivityOverflowButtonDrawable = 2130772071;
    public static final int faceHeight = 2130772133;
    public static final int faceWidth = 2130772132;
    public static final int fadeDegree = 2130772120;
    public static final int fadeEnabled = 2130772119;
    public static final int gfColumnWidth = 2130772084;
    public static final int gfMinHSpacing = 2130772086;
    public static final int gfVSpacing = 2130772085;
    public static final int hSpacing = 2130772081;
    public static final int handle = 2130772171;
    /**
     * height (entry 34) is unrelated to max_height, maxHeight and threshold_height. Each name is
     * its own attribute with its own ID.
     */
    public static final int height = 2130772002;
    public static final int homeAsUpIndicator = 2130771983;
    public static final int homeLayout = 2130772015;
    public static final int icon = 2130772008;
    public static final int iconifiedByDefault = 2130772054;
    public static final int indeterminateProgressStyle = 2130772017;
    public static final int indicator_code_lock_drag_direction_normal = 2130772183;
    public static final int indicator_code_lock_drag_direction_warn = 2130772184;
    public static final int indicator_code_lock_point_area_normal = 2130772181;
    public static final int indicator_code_lock_point_area_warn = 2130772182;
    public static final int indicator_lock_point_area_default = 2130772180;
    public static final int initialActivityCount = 2130772070;
    public static final int isLightTheme = 2130772053;
    public static final int itemPadding = 2130772019;
    public static final int jhSpacing = 2130772078;
    public static final int lineSpacing = 2130772128;
    public static final int linkColor = 2130772127;
    public static final int listChoiceBackgroundIndicator = 2130772040;
    public static final int listPopupWindowStyle = 2130771998;
    public static final int listPreferredItemHeight = 2130771992;
    public static final int listPreferredItemHeightLarge = 2130771994;
    public static final int listPreferredItemHeightSmall = 2130771993;
    public static final int listPreferredItemPaddingLeft = 2130771995;
    public static final int listPreferredItemPaddingRight = 2130771996;
    public static final int logo = 2130772009;
    public static final int maxHeight = 2130772080;
    public static final int maxImageHeight = 2130772130;
    public static final int maxImageWidth = 2130772129;
    public static final int maxWidth = 2130772079;
    /**
     * max_height (entry 174) and maxHeight (entry 112) are distinct attributes with different IDs.
     * A value set for one is never seen by code reading the other.
     */
    public static final int max_height = 2130772142;
    public static final int mode = 2130772109;
    public static final int navigationMode = 2130772003;
    public static final int orientation = 2130772166;
    public static final int paddingEnd = 2130772021;
    public static final int paddingStart = 2130772020;
    public static final int panelMenuListTheme = 2130772039;
    public static final int panelMenuListWidth = 2130772038;
    public static final int popupMenuStyle = 2130772037;
    public static final int popupPromptView = 2130772047;
    public static final int progressBarPadding = 2130772018;
    public static final int progressBarStyle = 2130772016;
    public static final int prompt = 2130772045;
    /**
     * The ptr* attributes occupy entries 122 through 140 in a single block. For example,
     * ptrRefreshableViewBackground is 2130772090 - 2130771968 = 122, and ptrDrawableBottom is 140.
     */
    public static final int ptrAdapterViewBackground = 2130772106;
    public static final int ptrAnimationStyle = 2130772102;
    public static final int ptrDrawable = 2130772096;
    public static final int ptrDrawableBottom = 2130772108;
    public static final int ptrDrawableEnd = 2130772098;
    public static final int ptrDrawableStart = 2130772097;
    public static final int ptrDrawableTop = 2130772107;
    public static final int ptrHeaderBackground = 2130772091;
    public static final int ptrHeaderSubTextColor = 2130772093;
    public static final int ptrHeaderTextAppearance = 2130772100;
    public static final int ptrHeaderTextColor = 2130772092;
    public static final int ptrListViewExtrasEnabled = 2130772104;
    public static final int ptrMode = 2130772094;
    public static final int ptrOverScroll = 2130772099;
    public static final int ptrRefreshableViewBackground = 2130772090;
    public static final int ptrRotateDrawableWhilePulling = 2130772105;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772103;
    public static final int ptrShowIndicator = 2130772095;
    public static final int ptrSubHeaderTextAppearance = 2130772101;
    public static final int queryHint = 2130772055;
    public static final int radius = 2130772074;
    public static final int refresher_content = 2130772145;
    public static final int refresher_head = 2130772144;
    public static final int searchDropdownBackground = 2130772056;
    public static final int searchResultListItemHeight = 2130772065;
    public static final int searchViewAutoCompleteTextView = 2130772069;
    public static final int searchViewCloseIcon = 2130772057;
    public static final int searchViewEditQuery = 2130772061;
    public static final int searchViewEditQueryBackground = 2130772062;
    public static final int searchViewGoIcon = 2130772058;
    public static final int searchViewSearchIcon = 2130772059;
    public static final int searchViewTextField = 2130772063;
    public static final int searchViewTextFieldRight = 2130772064;
    public static final int searchViewVoiceIcon = 2130772060;
    public static final int segmentMargin = 2130772123;
    public static final int selectableItemBackground = 2130771989;
    public static final int selected_color = 2130772088;
    public static final int selector = 2130772149;
    public static final int selectorDrawable = 2130772122;
    public static final int selectorEnabled = 2130772121;
    public static final int shadowDrawable = 2130772117;
    public static final int shadowWidth = 2130772118;
    public static final int showAsAction = 2130772041;
    public static final int showDividers = 2130772049;
    public static final int socialHomepageBg = 2130772152;
    public static final int spacing = 2130772147;
    public static final int spinnerDropDownItemStyle = 2130772052;
    public static final int spinnerMode = 2130772046;
    public static final int spinnerStyle = 2130772051;
    public static final int subtitle = 2130772005;
    public static final int subtitleTextStyle = 2130772007;
    public static final int sweeping_color = 2130772076;
    public static final int switchMinWidth = 2130772175;
    public static final int switchPadding = 2130772176;
    public static final int textAllCaps = 2130772073;
    public static final int textAppearanceLargePopupMenu = 2130771984;
    public static final int textAppearanceListItem = 2130771999;
    public static final int textAppearanceListItemSmall = 2130772000;
    public static final int textAppearanceSearchResultSubtitle = 2130772067;
    public static final int textAppearanceSearchResultTitle = 2130772066;
    public static final int textAppearanceSmallPopupMenu = 2130771985;
    public static final int textColor = 2130772126;
    public static final int textColorSearchUrl = 2130772068;
    public static final int textPadding = 2130772124;
    public static final int textSize = 2130772125;
    public static final int threshold_height = 2130772143;
    public static final int thumb = 2130772173;
    public static final int title = 2130772001;
    public static final int titleTextStyle = 2130772006;
    public static final int topOffset = 2130772168;
    public static final int touchModeAbove = 2130772115;
    public static final int touchModeBehind = 2130772116;
    public static final int track = 2130772174;
    public static final int unselected_color = 2130772089;
    /**
     * vSpacing (entry 114), gfVSpacing (entry 117) and spacing (entry 179) are separate
     * attributes. Styles must set the exact one a view reads.
     */
    public static final int vSpacing = 2130772082;
    public static final int videoImage = 2130772134;
    public static final int viewAbove = 2130772110;
    public static final int viewBehind = 2130772111;
    /**
     * This is the highest entry: 2130772185 - 2130771968 = 217. So attribute IDs here run from
     * 0x7F010000 to 0x7F0100D9.
     */
    public static final int vpiTabPageIndicatorStyle = 2130772185;
    /**
     * This is entry 0: its ID equals the type base 2130771968.
     */
    public static final int windowActionBar = 2130771968;
    public static final int windowActionBarOverlay = 2130771969;
    public static final int windowSplitActionBar = 2130771970;
}
/**
 * Boolean resource IDs, type 0x0B: 2131427328 is 0x7F0B0000. These ints are IDs, not the boolean
 * values; the values come from Resources.getBoolean. Entries 0 through 16 follow no name order.
 */
public static final class bool
{

    public static final int abc_action_bar_embed_tabs_pre_jb = 2131427328;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131427329;
    public static final int abc_config_actionMenuItemAllCaps = 2131427333;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131427332;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427331;
    public static final int abc_split_action_bar_is_narrow = 2131427330;
    public static final int account2_allow_night_mode = 2131427339;
    public static final int account2_avatar_make_circular = 2131427338;
    public static final int account2_show_layout_avatar = 2131427335;
    public static final int account2_show_layout_desc = 2131427337;
    public static final int account2_show_layout_name = 2131427336;
    public static final int comment_adapter2_register_content_click_event = 2131427342;
    public static final int comment_adapter2_show_last_hot_cell_divider = 2131427344;
    public static final int daily_sign_dialog_style = 2131427343;
    public static final int enable_recommend_upon_auth = 2131427334;
    public static final int feedback_avatar_make_circular = 2131427340;
    public static final int feedback_use_really_night_mode = 2131427341;
}
/**
 * Each constant is a layout resource ID that a caller passes to the Android view inflater or to
 * setContentView. Every ID packs three fields into one int as 0xPPTTEEEE: the top byte is the
 * package, the next byte is the resource type, and the low 16 bits are the entry index within that
 * type. Here every ID has the package byte 0x7F and the type byte 0x03, so all of them fall in the
 * range 0x7F030000 to 0x7F03FFFF. These values must stay in step with the resource table packaged
 * with the app. If a number is edited by hand, lookups either fail with a not-found error or
 * silently inflate a different layout.
 */
public static final class layout
{
    /**
     * Worked example: 2130903040 is 0x7F030000, which is package 0x7F, type 0x03 and entry 0. This
     * is the first slot in the layout type.
     */
    public static final int abc_action_bar_decor = 2130903040;
    /**
     * Entries are numbered one apart, so each name's ID is the base 2130903040 plus its index.
     * Here 2130903041 minus 2130903040 gives index 1.
     */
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
    /**
     * Names from this point on share the same type byte as the block above. The numbering carries
     * on without a gap, so the index keeps counting, for example 2130903064 minus 2130903040 is
     * index 24.
     */
    public static final int action_item = 2130903064;
    public static final int alert_image_dlg = 2130903065;
    public static final int bind_app_fragment = 2130903066;
    public static final int browser_activity = 2130903067;
    public static final int browser_fragment = 2130903068;
    public static final int comment_hint = 2130903069;
    public static final int daily_sign_dialog = 2130903070;
    public static final int download_popup_menu = 2130903071;
    public static final int empty_activity = 2130903072;
    public static final int exhibition_title_bar = 2130903073;
    public static final int favor_fragment = 2130903074;
    public static final int favor_tab_activity = 2130903075;
    public static final int favor_tab_activity_title_bar = 2130903076;
    public static final int favorite_activity = 2130903077;
    public static final int favorite_fragment = 2130903078;
    public static final int favorite_title_bar = 2130903079;
    public static final int feedback_activity = 2130903080;
    public static final int feedback_item = 2130903081;
    public static final int feedback_tab_indicator = 2130903082;
    public static final int feedback_title_bar = 2130903083;
    public static final int flow_activity = 2130903084;
    public static final int flow_cell = 2130903085;
    public static final int flow_fragment = 2130903086;
    public static final int flow_pipe = 2130903087;
    public static final int fragment_activity = 2130903088;
    public static final int full_image = 2130903089;
    public static final int full_image_dlg = 2130903090;
    public static final int full_image_page = 2130903091;
    public static final int gif_favor_fragment = 2130903092;
    public static final int gif_list_activity = 2130903093;
    public static final int gif_list_fragment = 2130903094;
    public static final int guide_page = 2130903095;
    public static final int guide_page_item = 2130903096;
    public static final int hot_popup_menu = 2130903097;
    public static final int image_zoom_activity = 2130903098;
    public static final int item_as_banner = 2130903099;
    public static final int item_for_exhibition_gallery2 = 2130903100;
    public static final int item_for_flow_list = 2130903101;
    public static final int item_for_gif_list = 2130903102;
    public static final int item_for_grid = 2130903103;
    public static final int item_for_recommend_list = 2130903104;
    public static final int list_footer = 2130903105;
    /**
     * Code that compares an ID against one of these constants, for example in a switch, relies on
     * the exact value. Two names must never share a number, because a lookup by ID could then
     * return the wrong file.
     */
    public static final int main_activity = 2130903106;
    public static final int main_tab_indicator = 2130903107;
    public static final int munion_actionbar = 2130903108;
    public static final int munion_actionbar_image_item = 2130903109;
    public static final int munion_actionbar_title_edittext = 2130903110;
    public static final int munion_actionbar_view_item = 2130903111;
    public static final int munion_banner_bottom = 2130903112;
    public static final int munion_ew2_itaobao = 2130903113;
    public static final int munion_ew2_switch_wall = 2130903114;
    public static final int munion_ew_fragment = 2130903115;
    public static final int munion_ew_main = 2130903116;
    public static final int munion_ew_main_title = 2130903117;
    public static final int munion_ew_template_grid = 2130903118;
    public static final int munion_ew_template_item_gaigai = 2130903119;
    public static final int munion_ew_template_item_waterfall = 2130903120;
    public static final int munion_ew_template_list = 2130903121;
    public static final int munion_ewall2_common_webview = 2130903122;
    public static final int munion_ewall2_main = 2130903123;
    public static final int munion_ewall2_middle_view = 2130903124;
    public static final int munion_ewall_container = 2130903125;
    public static final int munion_failed_mask = 2130903126;
    public static final int munion_fav_list_bottom_bar = 2130903127;
    public static final int munion_fav_list_group = 2130903128;
    public static final int munion_fav_list_item = 2130903129;
    public static final int munion_fav_list_view = 2130903130;
    public static final int munion_gestured_viewpager = 2130903131;
    public static final int munion_goods_detail = 2130903132;
    public static final int munion_goods_detail_dialog_item = 2130903133;
    public static final int munion_goods_detail_tag_dialog = 2130903134;
    public static final int munion_loading_mask = 2130903135;
    public static final int munion_lock_pattern = 2130903136;
    public static final int munion_my_munion = 2130903137;
    public static final int munion_search_page = 2130903138;
    public static final int munion_search_suggest_fragment = 2130903139;
    public static final int munion_search_suggest_list_footer_view = 2130903140;
    public static final int munion_search_suggest_list_item = 2130903141;
    public static final int munion_tabwidget_indicator = 2130903142;
    public static final int munion_test_main = 2130903143;
    public static final int munion_undo_row = 2130903144;
    public static final int my_feedback_fragment = 2130903145;
    public static final int new_tab_indicator = 2130903146;
    public static final int notification_text = 2130903147;
    public static final int popup_toast = 2130903148;
    /**
     * Related variants such as the horizontal and vertical headers below are separate entries with
     * separate IDs. Choosing one at run time means picking a different constant, not passing a
     * flag.
     */
    public static final int pull_to_refresh_header = 2130903149;
    public static final int pull_to_refresh_header_horizontal = 2130903150;
    public static final int pull_to_refresh_header_vertical = 2130903151;
    public static final int qihoo_app_item = 2130903152;
    public static final int qihoo_download_notification = 2130903153;
    public static final int qihoo_loading = 2130903154;
    public static final int qihoo_top_bar = 2130903155;
    public static final int qihoo_union_list = 2130903156;
    public static final int quickaction = 2130903157;
    public static final int recommend_activity = 2130903158;
    public static final int recommend_fragment = 2130903159;
    public static final int recommend_header = 2130903160;
    public static final int recommend_tail = 2130903161;
    public static final int repost_activity = 2130903162;
    public static final int setting_fragment = 2130903163;
    public static final int setting_title_bar = 2130903164;
    public static final int slide_hint = 2130903165;
    public static final int slidingmenumain = 2130903166;
    public static final int social_homepage_activity = 2130903167;
    public static final int social_homepage_title_bar = 2130903168;
    public static final int social_profile_fragment = 2130903169;
    public static final int splash_activity = 2130903170;
    /**
     * Names ending in 2, such as the next constant, are distinct resources with their own index.
     * They are not versions of the unsuffixed entry that share its ID.
     */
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
    /**
     * Because the fields are public static final int, Java copies these values into any class that
     * reads them when that class is compiled. If the numbers change, every such class must be
     * recompiled, or it keeps using the old IDs.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903206;
    public static final int tab_activity = 2130903207;
    public static final int tab_favor_fragment = 2130903208;
    public static final int tab_favor_title_bar = 2130903209;
    public static final int tab_flow_fragment = 2130903210;
    public static final int tab_gif_fragment = 2130903211;
    public static final int tab_header = 2130903212;
    public static final int tab_hot_fragment = 2130903213;
    public static final int tab_hot_gif_list_fragment = 2130903214;
    public static final int tab_hot_gif_title_bar = 2130903215;
    public static final int tab_hot_title_bar = 2130903216;
    public static final int tab_indicator = 2130903217;
    public static final int tab_recent_fragment = 2130903218;
    public static final int tab_recent_gif_list_fragment = 2130903219;
    public static final int tab_recent_gif_title_bar = 2130903220;
    public static final int tab_recent_title_bar = 2130903221;
    public static final int tabed_tag_activity = 2130903222;
    public static final int tag_popup_menu = 2130903223;
    public static final int tag_title_bar = 2130903224;
    public static final int tieba_account_activity = 2130903225;
    public static final int tieba_account_add_item = 2130903226;
    public static final int tieba_account_item = 2130903227;
    public static final int tieba_account_login_activity = 2130903228;
    public static final int tieba_account_protocol_activity = 2130903229;
    public static final int tieba_account_register2_activity = 2130903230;
    public static final int tieba_account_register_activation = 2130903231;
    public static final int tieba_adp_default_header_layout = 2130903232;
    /**
     * The name is used exactly as written. Renaming the constant without renaming the matching
     * resource breaks the link between them.
     */
    public static final int tieba_adp_detault_footer_layout = 2130903233;
    public static final int tieba_adp_pull_refresh_scroll_view = 2130903234;
    public static final int tieba_at_list_activity = 2130903235;
    public static final int tieba_at_list_item = 2130903236;
    public static final int tieba_at_me_activity = 2130903237;
    public static final int tieba_bd_switch_view = 2130903238;
    public static final int tieba_beautify = 2130903239;
    public static final int tieba_big_image_next = 2130903240;
    public static final int tieba_commit_good = 2130903241;
    public static final int tieba_custom_timer_view = 2130903242;
    public static final int tieba_del_post = 2130903243;
    public static final int tieba_dialog_direct_pager = 2130903244;
    public static final int tieba_dialog_good = 2130903245;
    public static final int tieba_dialog_good_item = 2130903246;
    public static final int tieba_forbid_user = 2130903247;
    public static final int tieba_forum_manage_dialog = 2130903248;
    public static final int tieba_frs_activity = 2130903249;
    public static final int tieba_frs_header = 2130903250;
    public static final int tieba_frs_image_activity = 2130903251;
    public static final int tieba_frs_item = 2130903252;
    public static final int tieba_frs_new_guide = 2130903253;
    public static final int tieba_frs_sidebar = 2130903254;
    public static final int tieba_frs_sidebar_splitter = 2130903255;
    public static final int tieba_frs_star_title = 2130903256;
    public static final int tieba_good_class_radio_button = 2130903257;
    public static final int tieba_guid_page = 2130903258;
    public static final int tieba_image_activity = 2130903259;
    public static final int tieba_image_frs_pullview = 2130903260;
    public static final int tieba_image_pb_activity = 2130903261;
    public static final int tieba_image_pb_list = 2130903262;
    public static final int tieba_image_pb_list_header = 2130903263;
    public static final int tieba_image_pb_list_item = 2130903264;
    public static final int tieba_image_pb_next = 2130903265;
    public static final int tieba_main_input_username = 2130903266;
    public static final int tieba_mention_activity = 2130903267;
    public static final int tieba_mention_atme_item = 2130903268;
    public static final int tieba_mention_replyme_item = 2130903269;
    public static final int tieba_new_pb_activity = 2130903270;
    public static final int tieba_new_pb_header_item = 2130903271;
    public static final int tieba_new_pb_list_item = 2130903272;
    public static final int tieba_new_pb_list_more = 2130903273;
    public static final int tieba_new_pb_more = 2130903274;
    public static final int tieba_new_sub_pb_head = 2130903275;
    public static final int tieba_new_sub_pb_layout = 2130903276;
    public static final int tieba_new_sub_pb_list_item = 2130903277;
    public static final int tieba_new_sub_pb_list_more = 2130903278;
    public static final int tieba_new_vcode_activity = 2130903279;
    public static final int tieba_notify_item = 2130903280;
    public static final int tieba_page_item = 2130903281;
    public static final int tieba_pb_new_guide = 2130903282;
    public static final int tieba_pb_title_dialog = 2130903283;
    public static final int tieba_pull_view = 2130903284;
    public static final int tieba_reply_me_activity = 2130903285;
    public static final int tieba_reply_post = 2130903286;
    public static final int tieba_title = 2130903287;
    public static final int tieba_vcode_activity = 2130903288;
    public static final int tieba_water_fall_item = 2130903289;
    public static final int tieba_water_fall_view = 2130903290;
    public static final int tieba_water_page = 2130903291;
    public static final int tieba_web_activity = 2130903292;
    public static final int tieba_write_activity = 2130903293;
    public static final int tieba_write_image_activity = 2130903294;
    public static final int tiled_share_dlg = 2130903295;
    public static final int title_bar = 2130903296;
    public static final int tool_bar2 = 2130903297;
    public static final int tool_bar_comment = 2130903298;
    public static final int umeng_common_download_notification = 2130903299;
    public static final int umeng_xp_cm_action_back = 2130903300;
    public static final int umeng_xp_cm_actionbar = 2130903301;
    public static final int umeng_xp_cm_actionbar_image_item = 2130903302;
    public static final int umeng_xp_cm_actionbar_title = 2130903303;
    public static final int umeng_xp_cm_actionbar_view_item = 2130903304;
    public static final int umeng_xp_cm_download_detail = 2130903305;
    public static final int umeng_xp_cm_download_dialog = 2130903306;
    public static final int umeng_xp_cm_ptf_header_horizontal = 2130903307;
    public static final int umeng_xp_cm_ptf_header_vertical = 2130903308;
    public static final int umeng_xp_cm_screenshot = 2130903309;
    public static final int umeng_xp_cm_suppose = 2130903310;
    public static final int umeng_xp_cm_webview = 2130903311;
    public static final int umeng_xp_dc_template_grid = 2130903312;
    public static final int umeng_xp_dc_template_grid_item = 2130903313;
    public static final int umeng_xp_dc_template_list = 2130903314;
    public static final int umeng_xp_dc_template_list_item = 2130903315;
    public static final int umeng_xp_dc_template_list_more = 2130903316;
    public static final int umeng_xp_feed_horizontalstrip = 2130903317;
    public static final int umeng_xp_feed_style_pager = 2130903318;
    public static final int umeng_xp_feed_style_pager_tuan = 2130903319;
    public static final int umeng_xp_feed_style_simple = 2130903320;
    public static final int umeng_xp_hl_body_default = 2130903321;
    public static final int umeng_xp_hl_body_tb = 2130903322;
    public static final int umeng_xp_hl_city = 2130903323;
    public static final int umeng_xp_hl_city_composer_header = 2130903324;
    public static final int umeng_xp_hl_city_indicator = 2130903325;
    public static final int umeng_xp_hl_city_item = 2130903326;
    public static final int umeng_xp_hl_city_overlay = 2130903327;
    public static final int umeng_xp_hl_city_selected = 2130903328;
    public static final int umeng_xp_hl_ew_fragment = 2130903329;
    public static final int umeng_xp_hl_ew_main = 2130903330;
    public static final int umeng_xp_hl_ew_main_title = 2130903331;
    public static final int umeng_xp_hl_ew_search = 2130903332;
    public static final int umeng_xp_hl_frame = 2130903333;
    public static final int umeng_xp_hl_search = 2130903334;
    public static final int umeng_xp_hl_template_grid = 2130903335;
    public static final int umeng_xp_hl_template_grid_app = 2130903336;
    public static final int umeng_xp_hl_template_grid_waterflow = 2130903337;
    public static final int umeng_xp_hl_template_item_banner_app = 2130903338;
    public static final int umeng_xp_hl_template_item_gaigai = 2130903339;
    public static final int umeng_xp_hl_template_item_grid_app = 2130903340;
    public static final int umeng_xp_hl_template_item_tuan = 2130903341;
    public static final int umeng_xp_hl_template_item_tuan_app = 2130903342;
    public static final int umeng_xp_hl_template_item_waterfall = 2130903343;
    public static final int umeng_xp_hl_template_list = 2130903344;
    public static final int umeng_xp_hl_title_default = 2130903345;
    public static final int umeng_xp_hl_title_tb = 2130903346;
    /**
     * The sequence runs in name order up to this point. The final index here is 2130903347 minus
     * 2130903040, which is 307.
     */
    public static final int union_app_activity = 2130903347;
    public static final int update_activity = 2130903348;
    public static final int why_page_item = 2130903349;
    /**
     * From here on the IDs continue after the last entry rather than following alphabetical order.
     * The value 2130903350 is 0x7F030136, which is index 310, placed after the three indices used
     * just above. An ID's position reflects the order in which entries were added to the table,
     * not the order of their names, so code must never compute IDs from alphabetical order.
     */
    public static final int flow_header = 2130903350;
    public static final int tab_indicator_left = 2130903351;
    public static final int tab_indicator_middle = 2130903352;
    /**
     * 2130903353 is 0x7F030139, which is index 313. This gives 314 layout entries in total,
     * indices 0 through 313, well within the 16-bit limit of 65536 entries for each type.
     */
    public static final int tab_indicator_right = 2130903353;
}
/**
 * Menu resource IDs share the package byte 0x7F but carry their own type byte. They belong to a
 * different ID range from layouts, so a menu ID must never be passed where a layout ID is
 * expected.
 */
public static final class menu
{
    /**
     * 2131623936 is 0x7F0E0000, which is type 0x0E and entry 0. Inflate it with a menu inflater,
     * not a layout inflater.
     */
    public static final int browser_more = 2131623936;
}
/**
 * Raw resource IDs refer to files that are read back byte for byte, usually through
 * openRawResource, rather than parsed as XML.
 */
public static final class raw
{
    /**
     * 2131034112 is 0x7F050000, which is type 0x05 and entry 0. It is the only raw entry.
     */
    public static final int baidu_protocol = 2131034112;
}
/**
 * Each constant is an Android style resource ID, passed wherever the platform expects a style or
 * theme reference, such as setTheme or a view's defStyle argument. Every value packs three fields
 * into one int as 0xPPTTEEEE: package byte, type byte, entry index. Because these are static final
 * ints, Java copies the literal into every class that reads them at compile time. Editing a number
 * here without rebuilding all callers leaves them holding the old ID. The IDs must also match the
 * compiled resource table packaged with the app, or lookups resolve to the wrong style or fail
 * with a not-found error.
 */
public static final class style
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
public static final class id {
    public static final int ad_entry = 2131362816;
    public static final int sync_favor = 2131361961;
    public static final int indicator_title = 2131361976;
    public static final int night_mode_cover = 2131362027;
    public static final int top_refresh = 2131362348;
    public static final int top_progress = 2131362349;
    public static final int top_number = 2131362815;
    public static final int top_download = 2131362344;
    public static final int title_layout = 2131362343;
    public static final int title = 2131361906;
    public static final int tag_recent = 2131362814;
    public static final int menu_anchor = 2131362347;
    public static final int hot_week = 2131361998;
    public static final int hot_today = 2131362813;
    public static final int arrow_pop = 2131362346;
    public static final int title_bar = 2131361940;
}
public static final class drawable {
    public static final int title_recent_meng = 2130837515;
    public static final int title_recent_heavy = 2130837514;
    public static final int title_recent_gif = 2130837513;
    public static final int title_recent_comic = 2130837512;
    public static final int title_hot_week = 2130837511;
    public static final int title_hot_today = 2130837510;
    public static final int menu_recent_meng = 2130837509;
    public static final int menu_recent_heavy = 2130837508;
    public static final int menu_recent_gif = 2130837507;
    public static final int menu_recent_comic = 2130837506;
}
public static final class string {
    public static final int main_tab_more = 2131231633;
    public static final int main_tab_favor = 2131231632;
    public static final int main_tab_hot = 2131231631;
    public static final int main_tab_recent = 2131231630;
}
}
