package com.ss.android.gallery.base;

public final class R
{
/**
 * Each constant here is an animation resource id for this package; the values are fixed at build
 * time and must match the packaged resource table, so edit the resources rather than these
 * numbers.
 */
public static final class anim
{
    /**
     * The ids in this class run consecutively from 2130968576 upward in name order, so adding or
     * removing an animation resource shifts every later id by one.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int action_exit = 2130968582;
    public static final int grow_from_bottom = 2130968583;
    public static final int grow_from_bottomleft_to_topright = 2130968584;
    public static final int grow_from_bottomright_to_topleft = 2130968585;
    public static final int grow_from_top = 2130968586;
    public static final int grow_from_topleft_to_bottomright = 2130968587;
    public static final int grow_from_topright_to_bottomleft = 2130968588;
    /**
     * Ids are only stable within one build; code or saved state that stores these ints across
     * builds may point at a different animation after resources change.
     */
    public static final int munion_push_in_left = 2130968589;
    public static final int munion_push_in_right = 2130968590;
    public static final int munion_push_out_left = 2130968591;
    public static final int munion_push_out_right = 2130968592;
    /**
     * The prefixes in these names are kept as they stand, since callers look the animations up by
     * these exact field names.
     */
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
    /**
     * Grouped prefixes such as this one sit together only because ids are assigned in sorted name
     * order, not because of any shared behaviour.
     */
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
    /**
     * This block ends at 2130968648; the next resource type starts in a different id range, so
     * values never overlap between classes.
     */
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
    public static final int umeng_xp_cm_zoom_out = 2130968648;
}
/**
 * Array resource ids; unlike the other classes, these values are not in name order, because ids
 * follow resource declaration order.
 */
public static final class array
{
    public static final int account_avatar_type = 2131558402;
    public static final int download_choices;

    static
    {
        // Assigned in a static block rather than inline, yet the value is still a constant fixed
        // at class load.
        download_choices = 2131558400;
    }

    public static final int guide_pictures = 2131558403;
    public static final int why_pictures = 2131558401;
}
/**
 * Attribute ids used to read styled values from themes and layouts; each must equal the id the
 * packaged resources declare for that attribute name.
 */
public static final class attr
{
    /**
     * The ids are not in name order here; they follow declaration order in the resources, so
     * neighbouring names can have unrelated values.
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
    /**
     * Action bar attributes occupy the low end of this range, starting near 2130771968, and are
     * referenced by themes by these exact names.
     */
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
    /**
     * Underscore and camel-case names coexist; each field name must match its declared attribute
     * name exactly, so do not rename one to fit the other.
     */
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
    public static final int displayOptions = 2130772004;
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
     * The ptr-prefixed attributes form one contiguous id block; changing one declaration renumbers
     * the rest of the block.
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
    public static final int vSpacing = 2130772082;
    public static final int videoImage = 2130772134;
    public static final int viewAbove = 2130772110;
    public static final int viewBehind = 2130772111;
    public static final int vpiTabPageIndicatorStyle = 2130772185;
    /**
     * These three carry the lowest ids in the class, 2130771968 to 2130771970, because they were
     * declared first.
     */
    public static final int windowActionBar = 2130771968;
    public static final int windowActionBarOverlay = 2130771969;
    public static final int windowSplitActionBar = 2130771970;
}
/**
 * Boolean resource ids, read at run time to pick a configuration value; the number itself carries
 * no meaning beyond identifying the resource.
 */
public static final class bool
{
    /**
     * Ids run from 2131427328 in declaration order, so this list is sorted by name, not by id.
     */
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
 * Resource IDs for dimension values, one field per entry. Each value is a 32-bit Android resource
 * ID: the high byte is the package (0x7f for the app), the next byte the resource type and the low
 * 16 bits the entry index. Every ID here shares the prefix 0x7f07, so 2131165184 is 0x7f070000 and
 * 2131165380 is 0x7f0700c4. The 197 fields cover indexes 0 through 196 with no gaps and no
 * repeats. A lookup with an ID that has no entry fails at run time instead of at compile time, so
 * any new value must be a new index under the same prefix and must not reuse one already taken.
 */
public static final class dimen
{
  /**
   * These fields are compile-time constants, so javac copies the literal into every class that
   * reads them. Changing a value here has no effect on already compiled callers until they are
   * rebuilt against it. The fields are sorted by name, not by ID, and order carries no meaning to
   * the lookup.
   */
  public static final int abc_action_bar_default_height = 2131165188;
  public static final int abc_action_bar_icon_vertical_padding = 2131165189;
  public static final int abc_action_bar_stacked_max_height = 2131165195;
  public static final int abc_action_bar_stacked_tab_max_width = 2131165187;
  public static final int abc_action_bar_subtitle_bottom_margin = 2131165193;
  public static final int abc_action_bar_subtitle_text_size = 2131165191;
  public static final int abc_action_bar_subtitle_top_margin = 2131165192;
  public static final int abc_action_bar_title_text_size = 2131165190;
  public static final int abc_action_button_min_width = 2131165194;
  public static final int abc_config_prefDialogWidth = 2131165186;
  public static final int abc_dropdownitem_icon_width = 2131165201;
  public static final int abc_dropdownitem_text_padding_left = 2131165199;
  public static final int abc_dropdownitem_text_padding_right = 2131165200;
  public static final int abc_panel_menu_list_width = 2131165196;
  public static final int abc_search_view_preferred_width = 2131165198;
  public static final int abc_search_view_text_min_width = 2131165197;
  /**
   * Fields from here on are not in ID order. The index of an entry does not follow from the
   * alphabetical position of its name, so nothing may compute one ID from another by offset.
   */
  public static final int account_avatar_corner = 2131165243;
  public static final int account_avatar_size = 2131165242;
  public static final int ad_image_height = 2131165226;
  public static final int ad_image_width = 2131165225;
  public static final int adp_foot_need_refresh_delta = 2131165229;
  public static final int adp_head_need_refresh_delta = 2131165228;
  public static final int adp_head_view_height = 2131165230;
  public static final int alert_image_height = 2131165253;
  public static final int alert_image_width = 2131165252;
  public static final int alphabet_size = 2131165368;
  public static final int arc_progress_radius = 2131165203;
  public static final int bg_row_border_width = 2131165237;
  public static final int bg_row_corner_radius = 2131165231;
  public static final int bg_row_corner_radius_none = 2131165232;
  public static final int bg_row_padding_bottom = 2131165236;
  public static final int bg_row_padding_left = 2131165233;
  public static final int bg_row_padding_right = 2131165234;
  public static final int bg_row_padding_top = 2131165235;
  public static final int corner_radius = 2131165211;
  public static final int feedback_avatar_corner = 2131165249;
  public static final int feedback_avatar_radius = 2131165250;
  public static final int feedback_avatar_size = 2131165248;
  public static final int feedback_image_padding = 2131165251;
  public static final int feedback_sumbit_thumbnail_size = 2131165247;
  public static final int flow_item_border_width = 2131165380;
  /**
   * These three are blank finals filled in by the static block below. They are not compile-time
   * constants, so callers read them through the class at run time instead of inlining them. The
   * cost is that they cannot appear as case labels in a switch or in annotation values, which the
   * other fields can.
   */
  public static final int gif_item_height;
  public static final int gif_item_width;
  public static final int image_margin;
  /**
   * Alphabetical order resumes here after the three blank finals above.
   */
  public static final int header_footer_left_right_padding = 2131165222;
  public static final int header_footer_top_bottom_padding = 2131165223;
  public static final int hot_menu_width = 2131165379;
  /**
   * The misspelt name is the key other code uses. Renaming the field breaks every reference to it,
   * even though the ID stays the same.
   */
  public static final int iamge_icon_width_height = 2131165227;
  public static final int index_width = 2131165224;
  public static final int indicator_corner_radius = 2131165220;
  public static final int indicator_internal_padding = 2131165221;
  public static final int indicator_new_margin_right = 2131165208;
  public static final int indicator_new_margin_top = 2131165207;
  public static final int indicator_number_margin_right = 2131165210;
  public static final int indicator_number_margin_top = 2131165209;
  public static final int indicator_right_padding = 2131165219;
  /**
   * The munion_ entries take a contiguous run of IDs, 2131165269 through 2131165367, with no other
   * entries between them.
   */
  public static final int munion_actionbar_button_item_width = 2131165274;
  public static final int munion_actionbar_height = 2131165271;
  public static final int munion_actionbar_item_height = 2131165272;
  public static final int munion_actionbar_item_width = 2131165273;
  public static final int munion_actionbar_more_item_height = 2131165277;
  public static final int munion_actionbar_more_item_width = 2131165279;
  public static final int munion_actionbar_more_padding = 2131165276;
  public static final int munion_actionbar_more_textsize = 2131165278;
  public static final int munion_actionbar_progress_width = 2131165275;
  public static final int munion_activity_horizontal_margin = 2131165269;
  public static final int munion_activity_vertical_margin = 2131165270;
  public static final int munion_bottom_banner_height = 2131165280;
  public static final int munion_bottom_goods_bottom_bar_icon_height = 2131165285;
  public static final int munion_bottom_goods_bottom_bar_icon_padding = 2131165288;
  public static final int munion_bottom_goods_bottom_bar_icon_width = 2131165286;
  public static final int munion_bottom_goods_detail_banner_bottom_margin = 2131165283;
  public static final int munion_bottom_goods_detail_banner_height = 2131165281;
  public static final int munion_bottom_goods_detail_banner_left_margin = 2131165282;
  public static final int munion_bottom_goods_detail_banner_right_margin = 2131165284;
  public static final int munion_bottom_goods_webview_margin_bottom = 2131165287;
  public static final int munion_default_image_size = 2131165362;
  public static final int munion_error_btn_height = 2131165359;
  public static final int munion_error_btn_margin_top = 2131165358;
  public static final int munion_error_btn_text_size = 2131165356;
  public static final int munion_error_btn_width = 2131165360;
  public static final int munion_error_label_list_margin_top = 2131165361;
  public static final int munion_error_subtitle_margin_top = 2131165357;
  public static final int munion_error_subtitle_text_size = 2131165355;
  public static final int munion_error_title_text_size = 2131165354;
  public static final int munion_label_bottom_bar_delete_height = 2131165317;
  public static final int munion_label_bottom_bar_delete_margin_right = 2131165319;
  public static final int munion_label_bottom_bar_delete_start_height = 2131165334;
  public static final int munion_label_bottom_bar_delete_start_width = 2131165333;
  public static final int munion_label_bottom_bar_delete_width = 2131165318;
  public static final int munion_label_bottom_bar_icon_height = 2131165326;
  public static final int munion_label_bottom_bar_icon_width = 2131165327;
  public static final int munion_label_bottom_bar_select_height = 2131165337;
  public static final int munion_label_bottom_bar_select_margin_left = 2131165335;
  public static final int munion_label_bottom_bar_select_width = 2131165336;
  public static final int munion_label_bottom_bar_sync_height = 2131165320;
  public static final int munion_label_bottom_bar_sync_margin_right = 2131165324;
  public static final int munion_label_bottom_bar_sync_padding_left = 2131165322;
  public static final int munion_label_bottom_bar_sync_padding_right = 2131165323;
  public static final int munion_label_bottom_bar_sync_start_height = 2131165339;
  public static final int munion_label_bottom_bar_sync_start_margin_right = 2131165340;
  public static final int munion_label_bottom_bar_sync_start_width = 2131165338;
  public static final int munion_label_bottom_bar_sync_text_size = 2131165325;
  public static final int munion_label_bottom_bar_sync_width = 2131165321;
  public static final int munion_label_botton_select_all_margin_right = 2131165347;
  public static final int munion_label_error_margin_bottom = 2131165346;
  public static final int munion_label_error_margin_top = 2131165345;
  public static final int munion_label_list_divider_height = 2131165332;
  public static final int munion_label_list_footer_view_height = 2131165344;
  public static final int munion_label_list_height = 2131165330;
  public static final int munion_label_list_image_height = 2131165289;
  public static final int munion_label_list_image_margin_top = 2131165291;
  public static final int munion_label_list_image_width = 2131165290;
  public static final int munion_label_list_item_padding = 2131165292;
  public static final int munion_label_list_item_padding_bottom = 2131165294;
  public static final int munion_label_list_item_padding_left = 2131165293;
  public static final int munion_label_list_item_right_content_padding_top = 2131165295;
  public static final int munion_label_list_item_text_size_button = 2131165300;
  public static final int munion_label_list_item_text_size_past_due = 2131165301;
  public static final int munion_label_list_item_text_size_price = 2131165299;
  public static final int munion_label_list_item_text_size_title = 2131165298;
  public static final int munion_label_list_item_title_padding_right = 2131165297;
  public static final int munion_label_list_item_title_padding_top = 2131165296;
  public static final int munion_label_list_sync_list_no_login_error_sub_title_text_size = 2131165343;
  public static final int munion_label_list_sync_list_no_login_error_title_height = 2131165341;
  public static final int munion_label_list_sync_list_no_login_error_title_text_size = 2131165342;
  public static final int munion_label_list_undo_height = 2131165331;
  public static final int munion_label_radio_button_height = 2131165316;
  public static final int munion_label_radio_button_margin_bottom = 2131165312;
  public static final int munion_label_radio_button_margin_top = 2131165311;
  public static final int munion_label_radio_button_pading_bottom = 2131165310;
  public static final int munion_label_radio_button_pading_left = 2131165307;
  public static final int munion_label_radio_button_pading_right = 2131165308;
  public static final int munion_label_radio_button_pading_top = 2131165309;
  public static final int munion_label_radio_button_width = 2131165315;
  public static final int munion_label_slide_delete_margin_top = 2131165329;
  public static final int munion_label_slide_delete_text_size = 2131165328;
  public static final int munion_label_subtitle_height = 2131165313;
  public static final int munion_label_subtitle_text_size = 2131165314;
  public static final int munion_label_switch_button_margin_bottom = 2131165306;
  public static final int munion_label_switch_button_margin_left = 2131165303;
  public static final int munion_label_switch_button_margin_right = 2131165304;
  public static final int munion_label_switch_button_margin_top = 2131165305;
  public static final int munion_label_switch_button_text_size = 2131165302;
  /**
   * The has_ and without_ pairs hold separate values for the two layouts, so code must pick the
   * field that matches the variant it is drawing.
   */
  public static final int munion_mymunion_user_icon_margin_top_has_jifenbao = 2131165364;
  public static final int munion_mymunion_user_icon_margin_top_without_jifenbao = 2131165365;
  public static final int munion_mymunion_user_name_margin_botton_has_jifenbao = 2131165366;
  public static final int munion_mymunion_user_name_margin_botton_without_jifenbao = 2131165367;
  public static final int munion_pattern_button_margin_left = 2131165353;
  public static final int munion_pattern_button_margin_top = 2131165352;
  public static final int munion_pattern_button_text_size = 2131165351;
  public static final int munion_pattern_top_text_margin_top = 2131165349;
  public static final int munion_pattern_top_text_size = 2131165348;
  public static final int munion_pattern_view_magin_top = 2131165350;
  public static final int munion_search_edit_height = 2131165363;
  public static final int popover_drawable_padding = 2131165245;
  public static final int popover_item_width = 2131165244;
  public static final int popover_row_margin_top = 2131165246;
  /**
   * These two hold the lowest IDs in the class, indexes 0 and 1 under the 0x7f07 prefix.
   */
  public static final int qihoo_activity_horizontal_margin = 2131165184;
  public static final int qihoo_activity_vertical_margin = 2131165185;
  public static final int shadow_height = 2131165202;
  public static final int social_homepage_avatar_corner = 2131165241;
  public static final int social_homepage_avatar_size = 2131165240;
  public static final int social_list_avatar_corner = 2131165239;
  public static final int social_list_avatar_size = 2131165238;
  public static final int ss_action_offset_left = 2131165263;
  public static final int ss_action_text_size = 2131165264;
  public static final int ss_avatar_corner = 2131165256;
  public static final int ss_avatar_size = 2131165257;
  public static final int ss_dot_radius = 2131165261;
  public static final int ss_dot_spacing = 2131165262;
  public static final int ss_new_avatar_radius = 2131165259;
  public static final int ss_new_avatar_size = 2131165258;
  public static final int ss_platform_margin = 2131165254;
  public static final int ss_platform_margin_bottom = 2131165255;
  public static final int ss_profile_avatar_size = 2131165260;
  public static final int ss_shadow_height = 2131165265;
  public static final int ss_share_dialog_pos_y = 2131165268;
  /**
   * The misspelling is part of the field name that callers refer to and must stay as written.
   */
  public static final int ss_share_diglog_margin_x = 2131165267;
  public static final int ss_share_titlebar_height = 2131165266;
  public static final int tab_bar_height = 2131165218;
  public static final int tab_indicator_height = 2131165204;
  public static final int tab_padding_bottom = 2131165206;
  public static final int tab_padding_top = 2131165205;
  public static final int tab_space = 2131165213;
  public static final int tab_space_bottom_line = 2131165215;
  public static final int tab_space_plus1 = 2131165214;
  public static final int tab_space_top = 2131165212;
  public static final int tab_space_unselected_top = 2131165216;
  public static final int title_bar_height = 2131165217;
  /**
   * The um_cm_ and umeng_xp_ entries take indexes 185 through 191. They sit between the munion_
   * block and the three fields set in the static block.
   */
  public static final int um_cm_actionbar_button_item_width = 2131165372;
  public static final int um_cm_actionbar_height = 2131165369;
  public static final int um_cm_actionbar_item_height = 2131165370;
  public static final int um_cm_actionbar_item_width = 2131165371;
  public static final int umeng_xp_feed_pager_height = 2131165373;
  public static final int umeng_xp_feed_pager_tuan_height = 2131165375;
  public static final int umeng_xp_feed_simple_height = 2131165374;

  /**
   * Runs once, when the class is initialised, before any read of these three fields can finish.
   * Their values are 2131165376 through 2131165378, indexes 192 to 194, which sit just below
   * flow_item_border_width at index 196 and hot_menu_width at 195.
   */
  static
  {
    gif_item_height = 2131165378;
    gif_item_width = 2131165377;
    image_margin = 2131165376;
  }
}
/**
 * Generated table of view id constants, one per android:id name in the layouts and menus. Each
 * value must equal the id the resource table assigns to that name. Java inlines static final int
 * constants into every class that reads them, so changing a value here without rebuilding all
 * callers leaves the callers holding the old number. findViewById then returns null, or finds a
 * different view.
 */
public static final class id
{
    public static final int ad_entry = 2131362816;
  public static final int Button01 = 2131362677;
  public static final int Button02 = 2131362678;
  public static final int abstract_img_layout = 2131362520;
  public static final int abstract_selection = 2131362541;
  public static final int abstract_state_switch = 2131362542;
  public static final int abstract_text = 2131362521;
  public static final int account = 2131362195;
  public static final int account_desc_progress = 2131362271;
  public static final int account_desc_text = 2131362270;
  public static final int account_entry = 2131362196;
  public static final int account_head_image = 2131362260;
  public static final int account_head_progress = 2131362261;
  public static final int account_manager = 2131362543;
  public static final int account_manager_text = 2131362544;
  public static final int account_name_progress = 2131362264;
  public static final int account_name_text = 2131362263;
  public static final int account_user_desc = 2131362269;
  public static final int account_user_gender = 2131362265;
  public static final int account_user_head = 2131362259;
  public static final int account_user_name = 2131362262;
  public static final int action_bar = 2131361892;
  public static final int action_bar_activity_content = 2131361813;
  public static final int action_bar_container = 2131361891;
  public static final int action_bar_overlay_layout = 2131361895;
  public static final int action_bar_root = 2131361890;
  public static final int action_bar_subtitle = 2131361899;
  public static final int action_bar_title = 2131361898;
  public static final int action_comment = 2131362699;
  public static final int action_context_bar = 2131361893;
  public static final int action_download = 2131362700;
  public static final int action_favor = 2131362701;
  public static final int action_layout = 2131362697;
  public static final int action_menu_divider = 2131361814;
  public static final int action_menu_presenter = 2131361815;
  public static final int action_mode_bar = 2131361911;
  public static final int action_mode_bar_stub = 2131361910;
  public static final int action_mode_close_button = 2131361900;
  public static final int action_share = 2131362702;
  public static final int actionbar_actions = 2131362038;
  public static final int actionbar_home = 2131362030;
  public static final int actionbar_home_is_back = 2131362035;
  public static final int actionbar_home_left = 2131362034;
  public static final int actionbar_item = 2131362039;
  public static final int actionbar_plus = 2131362037;
  public static final int actionbar_title = 2131362032;
  public static final int actionbar_title_indicator = 2131362033;
  public static final int actionbar_title_right = 2131362715;
  public static final int actionbar_title_view = 2131362031;
  public static final int actionbar_view_plus = 2131362036;
  public static final int active = 2131362361;
  public static final int activity_chooser_view_content = 2131361901;
  public static final int ad_container = 2131362316;
  public static final int ad_layout = 2131361986;
  public static final int add_fan = 2131362561;
  public static final int add_fan_intro_text = 2131362560;
  public static final int add_text = 2131362360;
  public static final int alert_image = 2131361933;
  /**
   * always, never, ifRoom, withText and collapseActionView look like menu showAsAction flag names.
   * Their ids sit in the low entry range next to the other attribute-style names. They are
   * separate from the numeric flag values a menu item actually uses.
   */
  public static final int always = 2131361803;
  public static final int arrow = 2131362020;
  public static final int arrow_down = 2131362182;
  public static final int arrow_pop = 2131362346;
  public static final int arrow_up = 2131362180;
  public static final int at_list_nodata = 2131362437;
  public static final int at_nodata = 2131362441;
  public static final int at_search_del = 2131362435;
  public static final int at_search_edit = 2131362434;
  public static final int atme_lv = 2131362439;
  public static final int atme_tab = 2131362606;
  public static final int author_icon = 2131362525;
  public static final int avatar = 2131361979;
  public static final int avatar_layout = 2131362120;
  public static final int avatar_left = 2131361967;
  public static final int avatar_right = 2131361974;
  /**
   * back, backbtn and back_btn are three distinct ids with three different values. Looking up one
   * of them never finds a view tagged with another.
   */
  public static final int back = 2131361955;
  public static final int backbtn = 2131361944;
  public static final int back_btn = 2131362809;
  public static final int back_to_app = 2131362529;
  public static final int banner_layout = 2131362798;
  public static final int beautify_rotate = 2131362696;
  public static final int beginning = 2131361809;
  public static final int border_dummy = 2131362018;
  public static final int both = 2131361824;
  public static final int bottomBar = 2131362079;
  public static final int bottom_banner_button = 2131362044;
  public static final int bottom_banner_button_left = 2131362043;
  public static final int bottom_info = 2131362501;
  public static final int bottom_padding = 2131361975;
  public static final int bottom_vertical_line = 2131361880;
  public static final int browser_fragment = 2131361941;
  public static final int browser_toolbar = 2131361943;
  public static final int btn = 2131362797;
  public static final int btn_fullmode_retry = 2131362308;
  public static final int btn_load_more = 2131361987;
  public static final int btn_love = 2131362502;
  public static final int btn_love_content = 2131362503;
  public static final int btn_sign = 2131362508;
  public static final int btn_similar = 2131361956;
  public static final int button_account_del = 2131362373;
  public static final int button_pass_del = 2131362377;
  public static final int button_vcode_del = 2131362380;
  public static final int button_vcode_refresh = 2131362384;
  public static final int cache_size = 2131362212;
  public static final int camera = 2131362573;
  public static final int cancel_btn = 2131361935;
  public static final int cell_favor = 2131361982;
  public static final int change_vcode = 2131362406;
  public static final int change_vcode_progress = 2131362655;
  public static final int check_progress = 2131362595;
  public static final int check_username = 2131362594;
  public static final int checkbox = 2131361884;
  public static final int checkbox_night_mode = 2131362208;
  public static final int checkbox_notify = 2131362209;
  public static final int checkbox_save_position = 2131362206;
  public static final int checkbox_share_when_favor = 2131362202;
  public static final int checkbox_show_comment = 2131362204;
  public static final int choose_info = 2131362393;
  public static final int choose_name1 = 2131362395;
  public static final int choose_name2 = 2131362396;
  public static final int choose_name3 = 2131362397;
  public static final int clear = 2131362211;
  public static final int click_text = 2131362681;
  public static final int close_ad = 2131362317;
  public static final int collapseActionView = 2131361805;
  public static final int comment_bottom_hint = 2131362194;
  public static final int comment_item_bg = 2131361876;
  public static final int comment_time = 2131362325;
  public static final int common_mask_guide = 2131362054;
  public static final int common_mask_icon = 2131362111;
  public static final int common_mask_tips = 2131362053;
  public static final int confirm = 2131362601;
  public static final int confirm_btn = 2131361934;
  public static final int confirm_progress = 2131362602;
  public static final int confirm_text = 2131362463;
  public static final int contact = 2131362338;
  public static final int contact_tip = 2131362339;
  public static final int container = 2131362363;
  public static final int content = 2131362336;
  public static final int contentContainer = 2131362607;
  public static final int content_layout = 2131361932;
  public static final int content_ly = 2131362430;
  public static final int content_view = 2131362576;
  public static final int copylink = 2131362812;
  public static final int copyright = 2131362219;
  public static final int current_page_number = 2131362465;
  public static final int custom_timer_view = 2131362456;
  public static final int customview_layout = 2131361949;
  public static final int default_activity_button = 2131361903;
  public static final int del_code = 2131362413;
  public static final int del_phone = 2131362403;
  public static final int del_post_btn = 2131362473;
  public static final int del_user_name = 2131362391;
  public static final int delete = 2131362362;
  public static final int desc = 2131362010;
  public static final int description = 2131361980;
  public static final int detail_page = 2131362298;
  public static final int detail_page_listview = 2131362300;
  public static final int detail_page_scrollview = 2131362299;
  public static final int dialog = 2131361806;
  public static final int dialog_button_cancel = 2131362454;
  public static final int dialog_button_ok = 2131362455;
  public static final int digg_anim = 2131362322;
  public static final int digg_count = 2131362321;
  public static final int digg_layout = 2131361875;
  public static final int disableHome = 2131361800;
  public static final int disabled = 2131361821;
  public static final int divider = 2131362015;
  public static final int divider_0 = 2131362019;
  public static final int done = 2131362414;
  public static final int done_text = 2131362416;
  public static final int dot_container = 2131362186;
  public static final int dot_imageview = 2131362187;
  public static final int dot_placeholder = 2131362185;
  public static final int download = 2131361952;
  public static final int download_btn = 2131361937;
  public static final int download_number = 2131362210;
  public static final int dropdown = 2131361807;
  public static final int edit = 2131362359;
  public static final int edit_code = 2131362412;
  public static final int edit_phone = 2131362402;
  public static final int edit_psw = 2131362399;
  public static final int edit_query = 2131361918;
  public static final int edit_user_name = 2131362390;
  public static final int edit_vcode = 2131362379;
  public static final int editimage_title = 2131362695;
  public static final int empty_sofa_view = 2131361886;
  public static final int empty_view = 2131361959;
  public static final int empty_view_image = 2131362252;
  public static final int end = 2131361811;
  public static final int error_info = 2131362596;
  public static final int error_layout = 2131362052;
  public static final int expand_activities_button = 2131361902;
  public static final int expanded_menu = 2131361907;
  public static final int extern = 2131362674;
  public static final int fan_num = 2131362564;
  public static final int fan_num_icon = 2131362563;
  public static final int fan_num_layout = 2131362562;
  public static final int fan_timer_layout = 2131362558;
  public static final int fav_footer = 2131362103;
  public static final int fav_list_container = 2131362095;
  public static final int fav_listview = 2131362102;
  public static final int favor = 2131362017;
  public static final int favor_count = 2131362200;
  public static final int feedback = 2131362213;
  public static final int feedback_image = 2131361971;
  public static final int feedback_item_area = 2131361969;
  public static final int feedback_item_text = 2131361970;
  public static final int feedback_item_time = 2131361972;
  public static final int feedback_tab_layout = 2131361965;
  public static final int filters = 2131362445;
  public static final int filters_layout = 2131362444;
  public static final int fl_inner = 2131362150;
  public static final int flip = 2131361829;
  public static final int floor = 2131362626;
  public static final int flow_cell_favor_layout = 2131361981;
  public static final int flow_cell_forword_layout = 2131361983;
  public static final int flow_layout = 2131361877;
  public static final int foot_layout_progress = 2131362428;
  public static final int foot_layout_text = 2131362427;
  public static final int foot_ly = 2131362431;
  public static final int forbid_user_btn = 2131362474;
  public static final int forgen_icon = 2131362116;
  public static final int forum = 2131362609;
  public static final int forum_content = 2131362495;
  public static final int forum_info = 2131362496;
  public static final int forwardBtn = 2131361945;
  public static final int found_update = 2131362215;
  public static final int fragment_container = 2131361962;
  public static final int friend_recommendation = 2131362218;
  public static final int frs = 2131362475;
  public static final int frs_bt_back = 2131362477;
  public static final int frs_bt_noexist_refresh = 2131362488;
  public static final int frs_dia_divider = 2131362468;
  public static final int frs_dia_good_text = 2131362467;
  public static final int frs_discuss_icon = 2131362523;
  public static final int frs_fan_bottom_layout = 2131362557;
  public static final int frs_image = 2131362493;
  public static final int frs_image_bg = 2131362494;
  public static final int frs_image_layout = 2131362492;
  public static final int frs_list_content = 2131362483;
  public static final int frs_list_control = 2131362513;
  public static final int frs_list_control_progress = 2131362515;
  public static final int frs_list_control_tv = 2131362514;
  public static final int frs_list_item = 2131362516;
  public static final int frs_list_item_top = 2131362517;
  public static final int frs_lv_abstract = 2131362519;
  public static final int frs_lv_author = 2131362526;
  public static final int frs_lv_reply_num = 2131362524;
  public static final int frs_lv_reply_time = 2131362527;
  public static final int frs_lv_thread = 2131362484;
  public static final int frs_lv_title = 2131362518;
  public static final int frs_more_layout = 2131362480;
  public static final int frs_more_mes_text = 2131362482;
  public static final int frs_new_guide = 2131362528;
  public static final int frs_noexist = 2131362485;
  public static final int frs_noexist_layout = 2131362486;
  public static final int frs_noexist_text = 2131362487;
  public static final int frs_star_bottom_bg = 2131362567;
  public static final int frs_star_bottom_photo = 2131362566;
  public static final int frs_star_center_layout = 2131362555;
  public static final int frs_star_photo_layout = 2131362565;
  public static final int frs_star_shadow = 2131362554;
  public static final int frs_star_text_layout = 2131362556;
  public static final int frs_star_title = 2131362551;
  public static final int frs_star_top_layout = 2131362552;
  public static final int frs_star_top_pic = 2131362553;
  public static final int frs_tag_bg = 2131362510;
  public static final int frs_tag_layout = 2131362509;
  public static final int frs_tag_text = 2131362511;
  public static final int frs_title = 2131362476;
  public static final int frs_top_edit = 2131362479;
  public static final int frs_top_more = 2131362481;
  public static final int frs_top_title = 2131362478;
  public static final int full_image = 2131361988;
  public static final int full_image_root = 2131361989;
  public static final int fullmode_image = 2131362303;
  public static final int fullmode_layout = 2131362302;
  public static final int fullmode_progress = 2131362306;
  public static final int fullmode_progress_view = 2131362304;
  public static final int fullmode_retry = 2131362307;
  public static final int fullmode_view = 2131362301;
  public static final int fullscreen = 2131361836;
  public static final int gallery_placeholder = 2131362184;
  public static final int gender_famale_button = 2131362268;
  public static final int gender_group = 2131362266;
  public static final int gender_male_button = 2131362267;
  public static final int gifview = 2131362009;
  public static final int good_class_group = 2131362453;
  public static final int good_gridview = 2131362466;
  public static final int goods_detail_dialog_list = 2131362109;
  public static final int goods_detail_item_check_icon = 2131362108;
  public static final int goods_detail_item_icon = 2131362106;
  public static final int goods_detail_item_tag = 2131362107;
  public static final int goods_main_detail = 2131362105;
  public static final int grid = 2131361964;
  public static final int gridview = 2131361830;
  public static final int guid_page = 2131362568;
  public static final int guide_fragment = 2131362254;
  public static final int guide_image = 2131361936;
  public static final int guide_pager = 2131361996;
  public static final int guide_pb_more = 2131362661;
  public static final int guide_pb_post = 2131362662;
  public static final int guide_see_main = 2131362660;
  public static final int guide_to_post = 2131362530;
  public static final int guide_to_pull = 2131362531;
  public static final int head_layout_left_arrow = 2131362424;
  public static final int head_layout_left_progressbar = 2131362425;
  public static final int head_layout_refresh_time = 2131362423;
  public static final int head_layout_title = 2131362422;
  public static final int head_ly = 2131362429;
  public static final int head_text_container = 2131362421;
  public static final int header = 2131362584;
  public static final int hint_text = 2131361938;
  public static final int hold = 2131362580;
  public static final int home = 2131361812;
  public static final int homeAsUp = 2131361797;
  public static final int hot_month = 2131361999;
  public static final int hot_week = 2131361998;
  public static final int hour_num = 2131362457;
  public static final int hour_text = 2131362458;
  public static final int icon = 2131361905;
  public static final int ifRoom = 2131361802;
  public static final int image = 2131361878;
  public static final int imageView1 = 2131362000;
  public static final int image_btn = 2131362337;
  public static final int image_container = 2131362690;
  public static final int image_layout = 2131361879;
  public static final int image_loading_failed = 2131362006;
  public static final int image_next = 2131362450;
  public static final int image_pager = 2131361990;
  public static final int image_pb_author = 2131362588;
  public static final int image_pb_bottom = 2131362575;
  public static final int image_pb_comment = 2131362586;
  public static final int image_pb_image = 2131362585;
  public static final int image_pb_item_auther = 2131362590;
  public static final int image_pb_item_comment = 2131362591;
  public static final int image_pb_item_time = 2131362592;
  public static final int image_pb_layout = 2131362572;
  public static final int image_pb_listview = 2131362583;
  public static final int image_pb_progress = 2131362577;
  public static final int image_pb_reply_number = 2131362589;
  public static final int image_progress = 2131362383;
  public static final int image_vcode = 2131362405;
  public static final int image_vcode1 = 2131362381;
  public static final int image_vcode2 = 2131362382;
  public static final int imageview = 2131362001;
  public static final int imageview_container = 2131362008;
  public static final int img_banner = 2131362799;
  public static final int img_banner_cloase = 2131362800;
  public static final int indicator_icon = 2131362028;
  public static final int indicator_new = 2131362350;
  public static final int indicator_number = 2131362351;
  public static final int indicator_title = 2131361976;
  public static final int info = 2131362656;
  public static final int inform_title = 2131362546;
  public static final int inform_title_layout = 2131362545;
  public static final int input = 2131362318;
  public static final int input_layout = 2131362191;
  public static final int input_page_number = 2131362464;
  public static final int input_phone_bg = 2131362401;
  public static final int input_psw_bg = 2131362398;
  public static final int input_vcode_bg = 2131362404;
  public static final int install_btn = 2131362807;
  public static final int integration_content = 2131361951;
  public static final int integration_title = 2131361950;
  public static final int item_bottom_layout = 2131362522;
  public static final int item_desc = 2131362002;
  public static final int jifenbao_login = 2131362122;
  public static final int label = 2131362138;
  public static final int label_ball_data = 2131361852;
  public static final int label_ball_state = 2131361853;
  public static final int label_detail_bottom_banner_button_delete = 2131362088;
  public static final int label_detail_bottom_banner_button_delete_start = 2131362089;
  public static final int label_detail_bottom_banner_button_select_all = 2131362084;
  public static final int label_detail_bottom_banner_button_select_back = 2131362083;
  public static final int label_detail_bottom_banner_button_sync = 2131362087;
  public static final int label_detail_bottom_banner_button_sync_start = 2131362090;
  public static final int label_detail_bottom_bar = 2131362082;
  public static final int label_detail_item_image = 2131362097;
  public static final int label_detail_item_past_due = 2131362101;
  public static final int label_detail_item_price = 2131362100;
  public static final int label_detail_item_price_title = 2131362099;
  public static final int label_detail_item_title = 2131362098;
  public static final int label_detail_radio_group = 2131362092;
  public static final int label_detail_subtitle = 2131362091;
  public static final int label_list_checkbox = 2131362096;
  public static final int label_parabola_computer = 2131361851;
  public static final int label_smallball_checked = 2131361854;
  public static final int layout = 2131362442;
  public static final int layout_account = 2131362369;
  public static final int layout_login = 2131362385;
  public static final int layout_login_type = 2131362364;
  public static final int layout_password = 2131362374;
  public static final int layout_reply = 2131362579;
  public static final int layout_vcode = 2131362378;
  public static final int left = 2131361833;
  public static final int left_icon = 2131361913;
  public static final int left_margin = 2131361968;
  public static final int left_number = 2131362319;
  public static final int level = 2131362505;
  public static final int level_name = 2131362504;
  public static final int line1 = 2131362682;
  public static final int line2 = 2131362683;
  public static final int line_divider = 2131362647;
  public static final int link_ad = 2131361882;
  public static final int list = 2131362356;
  public static final int list0 = 2131361995;
  /**
   * listMode, tabMode, normal, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome
   * carry the lowest entry numbers in this class. Each is still a plain id, distinct from any bit
   * used in a display-options mask.
   */
  public static final int listMode = 2131361793;
  public static final int listView = 2131362783;
  public static final int list_container = 2131362188;
  public static final int list_item = 2131361904;
  public static final int list_placeholder = 2131362189;
  public static final int listview = 2131362143;
  public static final int load_webview_progress = 2131362654;
  public static final int loading_body = 2131362110;
  public static final int local_cache = 2131361953;
  public static final int location_container = 2131362693;
  public static final int location_text = 2131362694;
  public static final int login = 2131362123;
  public static final int login_bt_reg = 2131362388;
  public static final int login_edit_account = 2131362372;
  public static final int login_edit_password = 2131362376;
  public static final int logout = 2131362119;
  public static final int love_level_bg = 2131362506;
  public static final int love_level_top = 2131362507;
  public static final int manage_btn = 2131362638;
  public static final int manualOnly = 2131361825;
  public static final int margin = 2131361835;
  public static final int mark_image = 2131362633;
  public static final int mark_layout = 2131362632;
  public static final int mark_v = 2131362236;
  public static final int member_image = 2131362497;
  public static final int member_num_text = 2131362498;
  public static final int mention_layout_atme = 2131362438;
  public static final int mention_layout_replyme = 2131362669;
  public static final int mention_progress_atme = 2131362440;
  public static final int mention_progress_replyme = 2131362671;
  public static final int mention_tabs = 2131362603;
  public static final int menu_anchor = 2131362347;
  public static final int menu_bg_up = 2131362345;
  public static final int message_btn = 2131362550;
  public static final int message_info = 2131362549;
  public static final int message_layout = 2131362547;
  public static final int message_text = 2131362548;
  public static final int middle = 2131361810;
  public static final int min_num = 2131362459;
  public static final int min_text = 2131362460;
  public static final int mobile_login = 2131362366;
  public static final int more = 2131362342;
  public static final int morebtn = 2131361946;
  public static final int munion_actionbar = 2131361888;
  public static final int munion_cancle_search = 2131362133;
  public static final int munion_ew2_new = 2131362045;
  public static final int munion_fav_list = 2131362127;
  public static final int munion_guess_like = 2131362125;
  public static final int munion_his_record = 2131362126;
  public static final int munion_jifenbao = 2131362124;
  public static final int munion_label_select_all_image = 2131362085;
  public static final int munion_main_webview = 2131362078;
  public static final int munion_right_switch = 2131362132;
  public static final int munion_search_content = 2131362135;
  public static final int munion_search_edit = 2131362041;
  public static final int munion_search_edit_content = 2131362040;
  public static final int munion_select_button = 2131362086;
  public static final int munion_slide_delete = 2131362140;
  public static final int munion_slide_undo = 2131362142;
  public static final int munion_suggest_delete = 2131362042;
  public static final int munion_suggest_icon = 2131362136;
  public static final int munion_suggest_keyboard = 2131362128;
  public static final int munion_suggest_list = 2131362134;
  public static final int munion_suggest_text = 2131362137;
  public static final int munion_switch_wall_text = 2131362046;
  public static final int munion_title_content = 2131362129;
  public static final int munion_title_left_button = 2131362130;
  public static final int munion_title_right_button = 2131362131;
  public static final int munion_user_state_content = 2131362118;
  public static final int name = 2131362330;
  public static final int name1 = 2131362598;
  public static final int name2 = 2131362599;
  public static final int name3 = 2131362600;
  public static final int name_group = 2131362394;
  public static final int names_group = 2131362597;
  public static final int never = 2131361801;
  public static final int new_pb_list = 2131362618;
  public static final int new_sub_pb_list = 2131362641;
  public static final int new_vcode_activity_layout = 2131362650;
  public static final int new_vcode_webview = 2131362652;
  public static final int next = 2131362451;
  public static final int night_mode = 2131362207;
  public static final int night_mode_cover = 2131362027;
  public static final int night_mode_overlay = 2131361872;
  public static final int no_receive_code = 2131362417;
  public static final int none = 2131361808;
  public static final int normal = 2131361792;
  public static final int normal_login = 2131362365;
  public static final int notify = 2131361960;
  public static final int notify_app_notice = 2131361870;
  public static final int notify_download_done = 2131361869;
  public static final int notify_downloading = 2131361868;
  public static final int notify_view = 2131362251;
  public static final int number = 2131361963;
  public static final int offline_tag = 2131361984;
  public static final int open_timer = 2131362559;
  public static final int openwithbrowser = 2131362811;
  public static final int page_number = 2131361991;
  public static final int page_text = 2131362658;
  public static final int pager = 2131362080;
  public static final int pager_bottom_shower = 2131361997;
  public static final int parent = 2131362432;
  public static final int parting_line = 2131362803;
  public static final int pattern_bottom_buttons = 2131362114;
  public static final int pattern_left_button = 2131362115;
  public static final int pattern_right_button = 2131362117;
  public static final int pattern_top_text = 2131362112;
  public static final int pattern_view = 2131362113;
  public static final int pb_button_at = 2131362644;
  public static final int pb_button_at1 = 2131362676;
  public static final int pb_button_camera = 2131362673;
  public static final int pb_button_camera1 = 2131362675;
  public static final int pb_center = 2131362616;
  public static final int pb_header_title = 2131362619;
  public static final int pb_layout = 2131362610;
  public static final int pb_list_header_bar = 2131362620;
  public static final int pb_list_header_reply = 2131362622;
  public static final int pb_list_header_time = 2131362621;
  public static final int pb_more = 2131362629;
  public static final int pb_more_text = 2131362631;
  public static final int pb_more_view = 2131362630;
  public static final int pb_new_guide = 2131362659;
  public static final int pb_post_footer_layout = 2131362628;
  public static final int pb_post_header_layout = 2131362623;
  public static final int pb_reply = 2131362617;
  public static final int pb_reply_post = 2131362645;
  public static final int pb_title = 2131362611;
  public static final int pb_title_back = 2131362612;
  public static final int pb_title_forum = 2131362613;
  public static final int pb_title_host = 2131362614;
  public static final int pb_title_more = 2131362615;
  public static final int pburl_id = 2131361839;
  public static final int phone_info = 2131362593;
  public static final int photo = 2131362436;
  public static final int pic_bg_0 = 2131362004;
  public static final int platform_layout = 2131362282;
  public static final int pm_share_line = 2131361930;
  public static final int popicon = 2131361887;
  public static final int post = 2131362651;
  public static final int post_comment = 2131362704;
  public static final int post_content = 2131362688;
  public static final int post_image = 2131362499;
  public static final int post_num_text = 2131362500;
  public static final int post_title = 2131362687;
  public static final int progress = 2131361993;
  public static final int progress_anchor = 2131362305;
  public static final int progress_bar = 2131361958;
  public static final int progress_bar_container = 2131362003;
  public static final int progress_circular = 2131361916;
  public static final int progress_container = 2131362802;
  public static final int progress_done = 2131362415;
  public static final int progress_horizontal = 2131361917;
  public static final int progress_login = 2131362386;
  public static final int progress_reg = 2131362408;
  public static final int progress_resend = 2131362419;
  public static final int progress_text = 2131361992;
  public static final int progressbar = 2131362144;
  /**
   * The pull* direction names are ids like any other. Code that switches on them must compare
   * against these constants, not against their order in this file.
   */
  public static final int pullDownFromTop = 2131361826;
  public static final int pullFromEnd = 2131361823;
  public static final int pullFromStart = 2131361822;
  public static final int pullUpFromBottom = 2131361827;
  public static final int pull_arrow = 2131362667;
  public static final int pull_content = 2131362664;
  public static final int pull_header = 2131362663;
  public static final int pull_progress = 2131362668;
  public static final int pull_refresh_webview = 2131362081;
  public static final int pull_text = 2131362665;
  public static final int pull_time = 2131362666;
  public static final int pull_to_refresh_image = 2131362149;
  public static final int pull_to_refresh_progress = 2131362148;
  public static final int pull_to_refresh_sub_text = 2131362151;
  public static final int pull_to_refresh_text = 2131362147;
  public static final int pullable_scroll = 2131361957;
  public static final int qihoo_item_app_name = 2131362153;
  public static final int qihoo_item_content = 2131362154;
  public static final int qihoo_item_download = 2131362156;
  public static final int qihoo_item_download_count = 2131362155;
  public static final int qihoo_item_img = 2131362152;
  public static final int qihoo_item_size = 2131362158;
  public static final int qihoo_iv_devider = 2131362157;
  public static final int qihoo_iv_download_appIcon = 2131362160;
  public static final int qihoo_ll_download1 = 2131362159;
  public static final int qihoo_ll_download2 = 2131362162;
  public static final int qihoo_ll_download_notification = 2131362163;
  public static final int qihoo_loading = 2131362167;
  public static final int qihoo_loading_text = 2131362174;
  public static final int qihoo_net_config = 2131362171;
  public static final int qihoo_no_data = 2131362168;
  public static final int qihoo_no_net = 2131362170;
  public static final int qihoo_no_net_layout = 2131362169;
  public static final int qihoo_pb_download_progress_bar = 2131362166;
  public static final int qihoo_progress_layout = 2131362172;
  public static final int qihoo_progressbar = 2131362173;
  public static final int qihoo_top_bar_back = 2131362176;
  public static final int qihoo_top_bar_layout = 2131362175;
  public static final int qihoo_top_bar_title = 2131362177;
  public static final int qihoo_topbar = 2131362178;
  public static final int qihoo_tv_download_description = 2131362165;
  public static final int qihoo_tv_download_progress_text = 2131362161;
  public static final int qihoo_tv_download_title = 2131362164;
  public static final int qihoo_union_app_lv = 2131362179;
  public static final int radio = 2131361909;
  public static final int radio_btn_async = 2131362093;
  public static final int radio_btn_sync = 2131362094;
  public static final int radio_button_10day = 2131362472;
  public static final int radio_button_1day = 2131362470;
  public static final int radio_button_3day = 2131362471;
  public static final int radio_group = 2131362469;
  public static final int realtabcontent = 2131361820;
  public static final int recommend = 2131362340;
  public static final int recommend_bg = 2131362392;
  public static final int recommend_new = 2131362341;
  public static final int recommendation = 2131362216;
  public static final int recommendation_2 = 2131362197;
  public static final int recommendation_2_title = 2131362198;
  public static final int recommendation_title = 2131362217;
  public static final int refresh = 2131362604;
  public static final int refresh_bg = 2131362490;
  public static final int refresh_icon = 2131362491;
  public static final int refresh_layout = 2131362489;
  public static final int reg_info = 2131362410;
  public static final int reg_text = 2131362409;
  public static final int register = 2131362407;
  public static final int release_info = 2131362220;
  public static final int reply = 2131362578;
  public static final int reply_button = 2131362582;
  public static final int reply_content = 2131362581;
  public static final int reply_nodata = 2131362672;
  public static final int reply_type = 2131362608;
  public static final int replyme_lv = 2131362670;
  public static final int replyme_tab = 2131362605;
  public static final int report_content = 2131361885;
  public static final int report_layout = 2131361883;
  public static final int repost_label = 2131362281;
  public static final int resend = 2131362418;
  public static final int resend_text = 2131362420;
  public static final int result_arrow = 2131362016;
  public static final int result_footer = 2131362021;
  public static final int result_load_more_text = 2131362022;
  public static final int retry = 2131361994;
  public static final int retry_container = 2131362005;
  public static final int retry_textview = 2131362007;
  public static final int reverse_image = 2131362637;
  public static final int reverse_layout = 2131362636;
  public static final int richText = 2131362627;
  public static final int right = 2131361834;
  public static final int right_container = 2131361914;
  public static final int right_icon = 2131361915;
  public static final int right_margin = 2131361973;
  public static final int right_progress = 2131362698;
  public static final int right_text = 2131361977;
  public static final int root_view = 2131361954;
  public static final int rotate = 2131361828;
  public static final int rotate_left = 2131362446;
  public static final int rotate_left_right = 2131362448;
  public static final int rotate_right = 2131362447;
  public static final int rotate_up_down = 2131362449;
  public static final int save = 2131362571;
  public static final int save_position = 2131362205;
  public static final int schedule = 2131362657;
  public static final int screen = 2131362029;
  public static final int scroll = 2131361985;
  public static final int scroll_view = 2131362183;
  public static final int scrollview = 2131361832;
  public static final int search = 2131362433;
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
  public static final int sec_num = 2131362461;
  public static final int sec_text = 2131362462;
  public static final int section = 2131362782;
  public static final int section_text = 2131362294;
  public static final int seg = 2131362587;
  public static final int select_at = 2131362691;
  public static final int select_image = 2131362692;
  public static final int selected_view = 2131361837;
  public static final int setting_favor = 2131362199;
  public static final int setting_title = 2131362540;
  public static final int shadow = 2131361978;
  public static final int share_buttons = 2131362312;
  public static final int share_layout = 2131362634;
  public static final int share_when_favor = 2131362201;
  public static final int shortcut = 2131361908;
  public static final int show = 2131362400;
  public static final int showCustom = 2131361799;
  public static final int showHome = 2131361796;
  public static final int showTitle = 2131361798;
  public static final int show_all = 2131362534;
  public static final int show_all_text = 2131362535;
  public static final int show_comment = 2131362203;
  public static final int show_content = 2131362532;
  public static final int show_good = 2131362536;
  public static final int show_good_text = 2131362537;
  public static final int show_image = 2131362538;
  public static final int show_image_text = 2131362539;
  public static final int show_login_tip = 2131362246;
  public static final int show_title = 2131362533;
  public static final int skip_layout = 2131362635;
  public static final int slideBar = 2131362784;
  public static final int slidingmenumain = 2131362221;
  public static final int sms_code_input_bg = 2131362411;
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
  public static final int softkey = 2131362684;
  public static final int splash_view = 2131362253;
  public static final int split_action_bar = 2131361894;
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
  public static final int ssl_notify_download_fail = 2131361818;
  public static final int ssl_notify_download_ok = 2131361819;
  public static final int ssl_notify_downloading = 2131361816;
  public static final int ssl_notify_update_avail = 2131361817;
  public static final int standalone_action = 2131361889;
  public static final int start_btn = 2131361939;
  public static final int stop_btn = 2131362808;
  public static final int sub_pb_body_layout = 2131362639;
  public static final int sub_pb_bottom_text = 2131362642;
  public static final int sub_pb_buttom_layout = 2131362640;
  public static final int sub_pb_item = 2131362646;
  public static final int sub_pb_more = 2131362648;
  public static final int sub_pb_more_text = 2131362649;
  public static final int sub_pb_reply = 2131362643;
  public static final int sub_post_load_more = 2131361840;
  public static final int submit_area = 2131361927;
  public static final int swipe_overlay = 2131361871;
  public static final int switch_image = 2131362443;
  public static final int sync_favor = 2131361961;
  public static final int tabMode = 2131361794;
  public static final int tab_bar = 2131362352;
  /**
   * The tag_* ids are the kind meant as keys for View.setTag(int, Object). That call rejects keys
   * whose top byte is zero. These keys all carry the 0x7F package byte, so they pass. Stored
   * values live only as long as the view that holds them.
   */
  public static final int tag_clip_board = 2131361849;
  public static final int tag_del_post_id = 2131361864;
  public static final int tag_del_post_is_self = 2131361867;
  public static final int tag_del_post_type = 2131361865;
  public static final int tag_floor_num = 2131361859;
  public static final int tag_forbid_user_id = 2131361862;
  public static final int tag_forbid_user_name = 2131361863;
  public static final int tag_forum_name = 2131361857;
  public static final int tag_holder = 2131361850;
  public static final int tag_load_sub_data = 2131361860;
  public static final int tag_load_sub_view = 2131361861;
  public static final int tag_manage_user_identity = 2131361866;
  public static final int tag_nearby_forum_id = 2131361843;
  public static final int tag_nearby_forum_name = 2131361842;
  public static final int tag_nearby_guid_post = 2131361848;
  public static final int tag_nearby_person_id = 2131361846;
  public static final int tag_nearby_person_name = 2131361845;
  public static final int tag_nearby_thread_id = 2131361844;
  public static final int tag_nearby_url = 2131361847;
  public static final int tag_photo_userid = 2131361856;
  public static final int tag_photo_username = 2131361855;
  public static final int tag_post_id = 2131361858;
  /**
   * tag_skin_type and the tag_nearby_* keys are contiguous in value with the other tag_* ids. They
   * still behave as independent keys; being adjacent in number gives them no grouping.
   */
  public static final int tag_skin_type = 2131361841;
  public static final int test_left = 2131362735;
  public static final int test_right = 2131362737;
  public static final int test_step = 2131362736;
  public static final int text = 2131362146;
  public static final int text_error = 2131362367;
  public static final int text_info = 2131362368;
  public static final int text_login = 2131362387;
  public static final int text_title_account = 2131362370;
  public static final int text_title_password = 2131362375;
  public static final int text_title_vcode = 2131362371;
  public static final int thread_name = 2131362452;
  public static final int time = 2131362145;
  public static final int tip_close_btn = 2131362250;
  public static final int tip_login_btn = 2131362249;
  public static final int tip_text = 2131362248;
  public static final int tip_text_layout = 2131362247;
  public static final int tip_why = 2131362313;
  public static final int tip_why_text = 2131362314;
  public static final int titel_text = 2131362570;
  public static final int title = 2131361906;
  public static final int title_back = 2131362357;
  public static final int title_bar = 2131361940;
  public static final int title_bar_shadow = 2131362297;
  public static final int title_container = 2131361912;
  public static final int title_id = 2131361838;
  public static final int title_layout = 2131362343;
  public static final int title_page = 2131362574;
  public static final int title_text = 2131362358;
  public static final int tool_bar = 2131362296;
  public static final int toolbar_layout = 2131361942;
  public static final int tools = 2131362689;
  public static final int top_action_bar = 2131361896;
  public static final int top_download = 2131362344;
  public static final int top_layout = 2131362190;
  public static final int top_margin_layout = 2131361966;
  public static final int top_progress = 2131362349;
  public static final int top_refresh = 2131362348;
  public static final int top_view = 2131362320;
  public static final int tracks = 2131362181;
  public static final int tv_title = 2131361931;
  /**
   * The umeng_*, qihoo_* and munion_* ids come from layouts bundled with third-party libraries.
   * Their values are assigned in the same app-wide range, so a library layout and an app layout
   * cannot reuse one number.
   */
  public static final int umeng_actionbar = 2131362779;
  public static final int umeng_cityview = 2131362780;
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
  public static final int umeng_xp_ScrollView = 2131362724;
  public static final int umeng_xp_actionBar = 2131362717;
  public static final int umeng_xp_action_btn = 2131362795;
  public static final int umeng_xp_ad_action_btn = 2131362768;
  public static final int umeng_xp_addr = 2131362778;
  public static final int umeng_xp_adwords = 2131362772;
  public static final int umeng_xp_appIcon0 = 2131362720;
  public static final int umeng_xp_appicon0 = 2131362741;
  public static final int umeng_xp_appicon1 = 2131362743;
  public static final int umeng_xp_appicon2 = 2131362745;
  public static final int umeng_xp_appicon3 = 2131362747;
  public static final int umeng_xp_appname = 2131362721;
  public static final int umeng_xp_apptext0 = 2131362742;
  public static final int umeng_xp_apptext1 = 2131362744;
  public static final int umeng_xp_apptext2 = 2131362746;
  public static final int umeng_xp_apptext3 = 2131362748;
  public static final int umeng_xp_back = 2131362788;
  public static final int umeng_xp_banner = 2131362763;
  public static final int umeng_xp_banner_more_txt = 2131362770;
  public static final int umeng_xp_browser_back = 2131362754;
  public static final int umeng_xp_browser_cancel = 2131362753;
  public static final int umeng_xp_cancel = 2131362718;
  public static final int umeng_xp_cm_title_bar = 2131362750;
  public static final int umeng_xp_cm_title_bar_text = 2131362719;
  public static final int umeng_xp_content = 2131362786;
  public static final int umeng_xp_des = 2131362766;
  public static final int umeng_xp_des0 = 2131362729;
  public static final int umeng_xp_detail0 = 2131362731;
  public static final int umeng_xp_dev = 2131362722;
  public static final int umeng_xp_dlCon = 2131362728;
  public static final int umeng_xp_ew_content_frame = 2131362048;
  public static final int umeng_xp_ew_curtain = 2131362060;
  public static final int umeng_xp_ew_error = 2131362051;
  public static final int umeng_xp_ew_error_btn = 2131362055;
  public static final int umeng_xp_ew_footview = 2131362049;
  public static final int umeng_xp_ew_gridview = 2131362072;
  public static final int umeng_xp_ew_item_describle = 2131362076;
  public static final int umeng_xp_ew_item_imv = 2131362073;
  public static final int umeng_xp_ew_item_price = 2131362074;
  public static final int umeng_xp_ew_item_price_symbol = 2131362075;
  public static final int umeng_xp_ew_item_sells = 2131362077;
  public static final int umeng_xp_ew_layout_content = 2131362056;
  public static final int umeng_xp_ew_layout_logo = 2131362066;
  public static final int umeng_xp_ew_layout_search = 2131362069;
  public static final int umeng_xp_ew_pageIndicator = 2131362058;
  public static final int umeng_xp_ew_page_loading = 2131362050;
  public static final int umeng_xp_ew_pager = 2131362059;
  public static final int umeng_xp_ew_root = 2131362047;
  public static final int umeng_xp_ew_search_back = 2131362791;
  public static final int umeng_xp_ew_search_bar = 2131362062;
  public static final int umeng_xp_ew_search_delete = 2131362064;
  public static final int umeng_xp_ew_search_edit = 2131362071;
  public static final int umeng_xp_ew_search_result_content = 2131362065;
  public static final int umeng_xp_ew_search_result_layout = 2131362061;
  public static final int umeng_xp_ew_search_subtitle = 2131362793;
  public static final int umeng_xp_ew_search_text = 2131362063;
  public static final int umeng_xp_ew_search_text_cancle = 2131362790;
  public static final int umeng_xp_ew_sub_title_layout = 2131362792;
  public static final int umeng_xp_ew_title_back = 2131362068;
  public static final int umeng_xp_ew_title_layout = 2131362057;
  public static final int umeng_xp_ew_title_search = 2131362067;
  public static final int umeng_xp_ew_voice_search = 2131362070;
  public static final int umeng_xp_gallery = 2131362756;
  public static final int umeng_xp_gallery_page_pointer = 2131362757;
  public static final int umeng_xp_gallery_parent = 2131362725;
  public static final int umeng_xp_gallery_progress = 2131362727;
  public static final int umeng_xp_handler_grid_item_icon = 2131362759;
  public static final int umeng_xp_handler_grid_item_tv = 2131362761;
  public static final int umeng_xp_header_frame = 2131362785;
  public static final int umeng_xp_horizontalstip = 2131362726;
  public static final int umeng_xp_icon = 2131362764;
  public static final int umeng_xp_icon_area = 2131362758;
  public static final int umeng_xp_image = 2131362773;
  public static final int umeng_xp_list = 2131362762;
  public static final int umeng_xp_message = 2131362732;
  public static final int umeng_xp_more = 2131362730;
  public static final int umeng_xp_name = 2131362765;
  public static final int umeng_xp_new_tip = 2131362760;
  public static final int umeng_xp_ok = 2131362723;
  public static final int umeng_xp_open_type = 2131362767;
  public static final int umeng_xp_order = 2131362774;
  public static final int umeng_xp_orders = 2131362794;
  public static final int umeng_xp_panelHeight = 2131362716;
  public static final int umeng_xp_pb = 2131362769;
  public static final int umeng_xp_photo = 2131362733;
  public static final int umeng_xp_preloading = 2131362787;
  public static final int umeng_xp_price = 2131362776;
  public static final int umeng_xp_progressbar = 2131362755;
  public static final int umeng_xp_promoterPrice = 2131362775;
  public static final int umeng_xp_publisher = 2131362796;
  public static final int umeng_xp_rootId = 2131362749;
  public static final int umeng_xp_sell = 2131362777;
  public static final int umeng_xp_size = 2131362734;
  public static final int umeng_xp_suppose = 2131362739;
  public static final int umeng_xp_suppose_iconparent = 2131362740;
  public static final int umeng_xp_swipeview = 2131362738;
  public static final int umeng_xp_template_content = 2131362789;
  public static final int umeng_xp_text = 2131362781;
  public static final int umeng_xp_title = 2131362771;
  public static final int umeng_xp_webview = 2131362751;
  public static final int umeng_xp_webview_contorller_layout = 2131362752;
  public static final int undo_row_texttv = 2131362139;
  public static final int undo_row_undobutton = 2131362141;
  public static final int up = 2131361897;
  public static final int update = 2131362214;
  public static final int update_btn = 2131362806;
  public static final int update_title = 2131362801;
  public static final int useLogo = 2131361795;
  public static final int user_container = 2131362323;
  public static final int user_layout = 2131362624;
  public static final int user_name = 2131362121;
  public static final int user_name_bg = 2131362389;
  public static final int user_rank = 2131362625;
  public static final int username = 2131362255;
  public static final int vcode = 2131362679;
  public static final int vcode_image = 2131362680;
  public static final int view_pager = 2131362104;
  public static final int viewpager = 2131362569;
  public static final int wall_progress_ly = 2131362426;
  public static final int water_fall = 2131362512;
  public static final int webBack = 2131362685;
  public static final int webForward = 2131362686;
  public static final int webview = 2131361831;
  public static final int webview_fail_view = 2131362653;
  public static final int whatsnew = 2131362805;
  public static final int whatsnew_container = 2131362804;
  public static final int why_image = 2131362810;
  public static final int why_pager = 2131362315;
  /**
   * withText is the last field only by name order. The highest value in the table is copylink.
   */
  public static final int withText = 2131361804;
  public static final int write_btn = 2131362703;
}
/**
 * Resource IDs for integer values. They use the 0x7f0c type prefix, so 2131492864 is 0x7f0c0000,
 * the first integer entry.
 */
public static final class integer
{
  public static final int abc_max_action_buttons = 2131492864;
  public static final int config_slideAnimTime = 2131492865;
}
/**
 * Each constant names one layout resource by its integer ID, and callers pass these IDs to layout
 * inflation instead of file names. The fields are compile-time constants, so Java copies each
 * value into every class that reads it. A changed value only reaches callers that are recompiled.
 * Every value must equal the ID in the resource table packaged with the app. A mismatch makes
 * inflation load a different layout, or throw Resources.NotFoundException when no resource has
 * that ID. No two fields here share a value; if two did, both names would inflate the same layout.
 */
public static final class layout {
    public static final int ss_share_fragment = 2130903354;
    /**
     * In this opening run the IDs rise by one per name. For example, abc_action_bar_home is
     * 2130903043, three above abc_action_bar_decor at 2130903040. That pattern does not hold
     * across the whole class, so nothing should compute an ID from a neighbour's value.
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
    public static final int download_popup_menu = 2130903071;
    public static final int empty_activity = 2130903072;
    public static final int exhibition_title_bar = 2130903073;
    /**
     * Source order is not value order. favorite_fragment is 2130903078 yet precedes
     * favorite_activity at 2130903077. The sequence also jumps from exhibition_title_bar at
     * 2130903073 straight to 2130903077. Read each ID from its own field rather than counting
     * lines or adding an offset to the entry above.
     */
    public static final int favorite_fragment = 2130903078;
    public static final int favorite_activity = 2130903077;
    public static final int favorite_title_bar = 2130903079;
    public static final int feedback_activity = 2130903080;
    public static final int feedback_item = 2130903081;
    public static final int feedback_tab_indicator = 2130903082;
    public static final int feedback_title_bar = 2130903083;
    public static final int flow_activity = 2130903084;
    public static final int flow_cell = 2130903085;
    public static final int flow_fragment = 2130903086;
    /**
     * flow_header sits far from its alphabetical neighbours. Its value is 2130903350, against
     * flow_cell at 2130903085 and flow_pipe at 2130903087. It is also one above why_page_item at
     * 2130903349, the top of the main run. Lookups go through the field name, so the distance does
     * no harm. Any reordering of this file must keep the value unchanged.
     */
    public static final int flow_header = 2130903350;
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
     * Values skip here. list_footer is 2130903105 and munion_actionbar is 2130903108, so no field
     * in this class holds 2130903106 or 2130903107. Code that loops over a numeric range of layout
     * IDs would hit values with no constant here.
     */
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
    public static final int tab_favor_fragment = 2130903208;
    public static final int tab_favor_title_bar = 2130903209;
    /**
     * Another skip: tab_favor_title_bar is 2130903209 and tab_header is 2130903212, leaving
     * 2130903210 and 2130903211 without a field in this class.
     */
    public static final int tab_header = 2130903212;
    public static final int tab_hot_fragment = 2130903213;
    public static final int tab_hot_gif_list_fragment = 2130903214;
    public static final int tab_hot_gif_title_bar = 2130903215;
    public static final int tab_hot_title_bar = 2130903216;
    public static final int tab_indicator = 2130903217;
    /**
     * tab_indicator_left, tab_indicator_middle and tab_indicator_right take 2130903351 to
     * 2130903353. They follow flow_header's 2130903350, not tab_indicator's 2130903217. Code that
     * picks one of the three by adding 0, 1 or 2 to tab_indicator_left depends on their staying
     * consecutive. Reading the three fields directly avoids that dependency.
     */
    public static final int tab_indicator_left = 2130903351;
    public static final int tab_indicator_middle = 2130903352;
    public static final int tab_indicator_right = 2130903353;
    public static final int tab_recent_fragment = 2130903218;
    public static final int tab_recent_gif_list_fragment = 2130903219;
    public static final int tab_recent_gif_title_bar = 2130903220;
    public static final int tab_recent_title_bar = 2130903221;
    public static final int tabed_tag_activity = 2130903222;
    /**
     * The run skips again here. tabed_tag_activity is 2130903222 and tieba_account_activity is
     * 2130903225, so 2130903223 and 2130903224 have no field in this class.
     */
    public static final int tieba_account_activity = 2130903225;
    public static final int tieba_account_add_item = 2130903226;
    public static final int tieba_account_item = 2130903227;
    public static final int tieba_account_login_activity = 2130903228;
    public static final int tieba_account_protocol_activity = 2130903229;
    public static final int tieba_account_register2_activity = 2130903230;
    public static final int tieba_account_register_activation = 2130903231;
    public static final int tieba_adp_default_header_layout = 2130903232;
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
    public static final int union_app_activity = 2130903347;
    public static final int update_activity = 2130903348;
    /**
     * This is the highest value in the main consecutive run. Only flow_header and the three
     * tab_indicator_ side variants lie above it, at 2130903350 to 2130903353.
     */
    public static final int why_page_item = 2130903349;
}
/**
 * Menu resource ID. It must match the packaged menu entry, and callers inline it as a constant.
 */
public static final class menu {
  public static final int browser_more = 2131623936;
}
public static final class raw {
  /**
   * Raw resource ID, read by this ID. It must match the packaged entry, and callers inline it.
   */
  public static final int baidu_protocol = 2131034112;
}
/**
 * Holds the int identifiers of the string resources this package looks up, one public static final
 * field per string. Android code passes a value such as confirm to Resources.getString or
 * Context.getString to get the text. Each number has to match an entry in the resource table
 * packaged with the app. If a value is edited here and the table is not changed to match, the
 * lookup lands on a different entry. If no entry has that number, it throws
 * Resources.NotFoundException. Every field is a compile-time constant, so Java copies the number
 * into each class that reads it. For example, getString(R$string.confirm) is stored as
 * getString(2131230752) in the calling class. A changed value only reaches callers that are
 * compiled again. The same inlining lets these fields serve as case labels in a switch over an int
 * id. The class is final, so it cannot be subclassed; it holds no instance state.
 */
public static final class string {
    public static final int qihoo_btn_download = 2131234560;
    public static final int ss_forward = 2131233792;
    public static final int label_offline = 2131234051;
    public static final int label_hot_week = 2131234050;
    public static final int label_hot_today = 2131234049;
    public static final int label_refresh = 2131234048;
    /**
     * Fields are kept in plain character order of their names, not in order of value. Capitalised
     * names come first because uppercase letters sort before '_' and lowercase letters. That is
     * why FileWriteError and Waiting sit above _30_second and all the names starting with "a". A
     * new field belongs at the place its name sorts to, wherever its number falls.
     */
    public static final int FileWriteError = 2131230789;
    /**
     * Being next to each other by name says nothing about the values. Here Waiting is 2131230790
     * and FileWriteError is 2131230789, one apart. The next field, _30_second, jumps to
     * 2131230948.
     */
    public static final int Waiting = 2131230790;
    /**
     * The leading underscore is needed because a Java identifier cannot begin with a digit.
     * Dropping it to make the name read "30_second" would not compile. Callers refer to this field
     * exactly as _30_second.
     */
    public static final int _30_second = 2131230948;
    /**
     * Sorting by name puts this field above abc_action_mode_done, yet its value 2131230733 is
     * larger than that field's 2131230732. Neither the order of lines nor the gaps between values
     * can be used to work out a missing or neighbouring id.
     */
    public static final int abc_action_bar_home_description = 2131230733;
    public static final int abc_action_bar_up_description = 2131230734;
    public static final int abc_action_menu_overflow_description = 2131230735;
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
    public static final int about = 2131230818;
    public static final int about_info = 2131230956;
    public static final int about_tieba = 2131230944;
    public static final int abstract_state = 2131231039;
    public static final int account = 2131230816;
    public static final int account_account = 2131230830;
    public static final int account_account_bind = 2131231441;
    public static final int account_account_cancel_bind = 2131231446;
    public static final int account_account_click_bind = 2131231447;
    public static final int account_account_logout = 2131231448;
    public static final int account_btn_cancel = 2131231443;
    public static final int account_btn_ok = 2131231444;
    public static final int account_desc_dialog_title = 2131231442;
    public static final int account_hint_normal = 2131230835;
    public static final int account_item_desc = 2131231440;
    public static final int account_item_female = 2131231439;
    public static final int account_item_gender = 2131231437;
    public static final int account_item_head = 2131231435;
    public static final int account_item_male = 2131231438;
    public static final int account_item_name = 2131231436;
    public static final int account_left_number = 2131231445;
    public static final int account_login = 2131230838;
    public static final int account_login_loading = 2131230836;
    public static final int account_logining = 2131230842;
    public static final int account_manager = 2131230909;
    public static final int account_mobile = 2131230831;
    public static final int account_password = 2131230832;
    public static final int account_protocol = 2131230837;
    public static final int account_regedit = 2131230841;
    public static final int account_regedit_baidu = 2131230974;
    public static final int account_update_desc_success = 2131231451;
    public static final int account_upload_avatar_fail = 2131231449;
    public static final int account_upload_avatar_success = 2131231450;
    public static final int action_decrease = 2131231532;
    public static final int action_increase = 2131231531;
    public static final int action_kaixin_share = 2131231467;
    public static final int action_qzone_share = 2131231464;
    public static final int action_renren_share = 2131231466;
    public static final int action_share_sns = 2131231656;
    public static final int action_share_system = 2131231658;
    public static final int action_share_weixin = 2131231657;
    public static final int action_tecent_share = 2131231465;
    public static final int action_weibo_share = 2131231463;
    public static final int activation_code = 2131230979;
    public static final int add_account = 2131230945;
    public static final int add_fan = 2131231071;
    public static final int add_fan_error = 2131231073;
    public static final int add_fan_sucess = 2131231072;
    public static final int add_intro = 2131230961;
    public static final int add_mark = 2131230963;
    public static final int add_reply = 2131230856;
    public static final int add_tag_fail = 2131231154;
    public static final int add_thread = 2131230855;
    public static final int add_to_window = 2131231164;
    public static final int add_to_window_succ = 2131231165;
    public static final int admob_key = 2131231619;
    public static final int adp_pull_to_refresh = 2131231189;
    public static final int adp_pull_up_to_get_more = 2131231192;
    public static final int adp_refreshed = 2131231194;
    public static final int adp_refreshing = 2131231190;
    public static final int adp_release_to_get_more = 2131231193;
    public static final int adp_release_to_refresh = 2131231191;
    public static final int adsapp_button_cancel = 2131231526;
    public static final int adsapp_button_download = 2131231525;
    public static final int adsapp_button_web = 2131231524;
    public static final int adsapp_default_info = 2131231522;
    public static final int adsapp_tip_app = 2131231523;
    public static final int adsappitem_download_info = 2131231458;
    public static final int adsappitem_download_this_app = 2131231459;
    public static final int album = 2131230882;
    public static final int alerm_title = 2131230820;
    public static final int alert_no_button = 2131230823;
    public static final int alert_quit_confirm = 2131230821;
    public static final int alert_under_gprs = 2131231652;
    public static final int alert_yes_button = 2131230822;
    public static final int all = 2131230852;
    public static final int android_feedback = 2131230967;
    public static final int app_copyright = 2131231659;
    /**
     * Only the number is stored here. The text a user sees for app_name is whatever the resource
     * table holds for 2131230751 in the current locale and configuration.
     */
    public static final int app_name = 2131230751;
    public static final int app_notice_ticker = 2131231510;
    public static final int app_notice_title = 2131231509;
    public static final int app_notify_title = 2131231498;
    public static final int attention = 2131230911;
    public static final int attention_cancel = 2131230939;
    public static final int attention_fail = 2131231152;
    public static final int attention_success = 2131231151;
    public static final int aug_option_continue = 2131231653;
    public static final int aug_option_never = 2131231654;
    public static final int back = 2131230756;
    public static final int back_pressed_continuous_tip = 2131231530;
    public static final int ban_user = 2131231212;
    public static final int bar = 2131230904;
    public static final int bar_all_categories = 2131231179;
    public static final int bar_first_dir_name = 2131231178;
    public static final int bar_friend = 2131231033;
    public static final int bar_name = 2131231003;
    public static final int bar_name_invalid = 2131231010;
    public static final int bar_name_long = 2131231014;
    public static final int bar_name_rule = 2131231004;
    public static final int bar_name_valid = 2131231011;
    public static final int bar_not_create = 2131231009;
    public static final int beautify = 2131231086;
    public static final int browse_setting = 2131230824;
    public static final int browse_setting_spannable = 2131230826;
    public static final int browser_popup_menu_copy_link = 2131231557;
    public static final int browser_popup_menu_open_with_browser = 2131231556;
    public static final int cache_size_fmt = 2131231521;
    /**
     * Several fields share a similar role but are separate entries with separate values. Examples
     * are cancel (2131230753), dialog_cancel (2131231046), label_cancel (2131231481), ss_cancel
     * (2131231295), ssl_cancel (2131230757) and munion_pattern_cancel (2131231584). Changing the
     * text behind one of them leaves the others as they are. Swapping one field for another in a
     * caller can therefore change what is shown.
     */
    public static final int cancel = 2131230753;
    public static final int cancel_good = 2131231055;
    public static final int cancel_top = 2131231052;
    public static final int catalogue_name = 2131231177;
    public static final int change_head = 2131231116;
    public static final int change_vcode = 2131230987;
    public static final int change_vcode_type = 2131231007;
    public static final int chat_with_it = 2131231110;
    public static final int check_new = 2131230996;
    public static final int check_username = 2131230971;
    public static final int checking_update = 2131231539;
    public static final int choose_user_name = 2131231214;
    public static final int clean_search = 2131230810;
    public static final int clear_cash = 2131230942;
    public static final int clearing_cache = 2131231543;
    public static final int click_change_pic = 2131231008;
    public static final int clip_title = 2131231718;
    public static final int close = 2131230952;
    public static final int close_remind = 2131230951;
    public static final int closeapp = 2131230953;
    public static final int comment = 2131231068;
    public static final int comment_bottom_hint = 2131231452;
    public static final int comment_hint = 2131231516;
    public static final int comment_number = 2131231067;
    public static final int comment_repost_label = 2131231453;
    public static final int commit_good = 2131231053;
    public static final int commit_good_to = 2131231054;
    public static final int commit_top = 2131231051;
    /**
     * confirm (2131230752), dialog_ok (2131231045), label_ok (2131231479), label_confirm
     * (2131231513) and ss_confirm (2131231294) are all distinct values. A check such as id ==
     * confirm matches only the first of them.
     */
    public static final int confirm = 2131230752;
    public static final int confirm_giveup = 2131231125;
    public static final int content = 2131230906;
    public static final int copy = 2131230989;
    public static final int copyright = 2131230955;
    public static final int create_bar = 2131231002;
    public static final int create_bar_info1 = 2131231013;
    public static final int create_bar_info2 = 2131231012;
    public static final int current_page = 2131231042;
    public static final int data_loading_1 = 2131230969;
    public static final int data_too_big = 2131230870;
    public static final int day_one = 2131231063;
    public static final int day_ten = 2131231065;
    public static final int day_three = 2131231064;
    public static final int def_good_class = 2131231056;
    public static final int def_pos = 2131231092;
    public static final int default_comment_prefix = 2131231646;
    public static final int default_report_item_ad = 2131231269;
    public static final int default_report_item_copy = 2131231273;
    public static final int default_report_item_fake = 2131231271;
    public static final int default_report_item_old = 2131231272;
    public static final int default_report_item_other = 2131231274;
    public static final int default_report_item_sexy = 2131231270;
    public static final int degree = 2131230915;
    public static final int del_mark_success = 2131230964;
    public static final int del_post_confirm = 2131231058;
    public static final int del_post_tip = 2131231057;
    public static final int del_thread_confirm = 2131231059;
    public static final int delete = 2131230884;
    public static final int delete_all_user_chat = 2131231174;
    public static final int delete_like_info = 2131230916;
    public static final int delete_thread = 2131231209;
    public static final int delete_user_chat = 2131231173;
    public static final int delete_user_chat_done = 2131231175;
    public static final int deleting = 2131230947;
    public static final int dialog_cancel = 2131231046;
    public static final int dialog_ok = 2131231045;
    public static final int done = 2131230946;
    public static final int download_manager_notifiction_downloaded = 2131231499;
    public static final int download_selection = 2131231629;
    public static final int download_tieba_full = 2131231195;
    public static final int download_tieba_full_from_mark = 2131231200;
    public static final int download_tieba_full_from_mention = 2131231201;
    public static final int download_tieba_full_from_name = 2131231199;
    public static final int downloading = 2131231077;
    public static final int downloading_failed = 2131231647;
    public static final int downloading_failed_full = 2131231655;
    public static final int downloading_full = 2131231078;
    public static final int downloading_in_progress = 2131231648;
    public static final int edit = 2131230910;
    public static final int edit_head = 2131231113;
    public static final int editimage = 2131231049;
    public static final int empty_list_str_1 = 2131231500;
    public static final int empty_list_str_2 = 2131231501;
    public static final int enter_forum = 2131230814;
    public static final int error = 2131230812;
    public static final int error_no_sdcard = 2131230877;
    public static final int error_sd_error = 2131230883;
    public static final int error_sd_shared = 2131230878;
    public static final int error_sd_unmount = 2131230900;
    public static final int error_to_refresh = 2131231649;
    public static final int error_unkown = 2131230893;
    public static final int error_unkown_try_again = 2131230894;
    public static final int everyday_classical = 2131231155;
    public static final int exhibition_title = 2131231637;
    public static final int expire_platform_dlg_cancel = 2131231529;
    public static final int expire_platform_dlg_content = 2131231527;
    public static final int expire_platform_dlg_ok = 2131231528;
    public static final int failed_to_show_full_image = 2131231650;
    public static final int fan_count_down = 2131231156;
    public static final int fans = 2131230912;
    public static final int fav_hint_network_error = 2131231693;
    public static final int fav_hint_network_timeout = 2131231692;
    public static final int fav_hint_no_connection = 2131231691;
    public static final int fav_hint_sync_none = 2131231696;
    public static final int fav_hint_sync_number = 2131231695;
    public static final int fav_hint_syncing = 2131231689;
    public static final int fav_hint_unknown_error = 2131231694;
    public static final int favorite = 2131231620;
    public static final int feedback = 2131230817;
    public static final int feedback_contact_tip = 2131231494;
    public static final int feedback_tab_my = 2131231490;
    public static final int feedback_tab_other = 2131231491;
    public static final int finish_input_vcode = 2131231006;
    public static final int five_minute = 2131230950;
    public static final int flist_collapse_list = 2131231186;
    public static final int flist_expand_list = 2131231187;
    public static final int flist_loading = 2131231185;
    public static final int floor = 2131230801;
    public static final int fold_like_forum = 2131231181;
    public static final int font_size = 2131230928;
    public static final int font_size_big = 2131230935;
    public static final int font_size_mid = 2131230936;
    public static final int font_size_small = 2131230937;
    public static final int forbid_duration = 2131231061;
    public static final int forbid_id = 2131231066;
    public static final int forbid_operation = 2131231060;
    public static final int forum = 2131230861;
    public static final int forum_manage = 2131231205;
    public static final int found_update = 2131231520;
    public static final int frs_create_forum = 2131230998;
    public static final int frs_good = 2131230813;
    public static final int frs_i_refresh = 2131231001;
    public static final int frs_next = 2131230873;
    public static final int frs_no_image = 2131231030;
    public static final int frs_nodata = 2131230889;
    public static final int frs_noforum = 2131230887;
    public static final int frs_pre = 2131230874;
    public static final int frs_remind_noforum = 2131230999;
    public static final int frs_remind_refresh = 2131231000;
    public static final int goto_setting = 2131231087;
    public static final int goto_setting_tip = 2131231088;
    public static final int grade = 2131230800;
    public static final int grade_colon = 2131231021;
    public static final int guide_app_download = 2131231554;
    public static final int guide_app_name = 2131231555;
    public static final int guide_app_package = 2131231553;
    public static final int guide_download_btn_text = 2131231716;
    public static final int guide_start_btn_text = 2131231715;
    public static final int has_no_favorite = 2131231687;
    public static final int have_a_rest = 2131231698;
    public static final int hide = 2131230977;
    public static final int hint_confirm_clear = 2131231545;
    public static final int hint_confirm_download = 2131231682;
    public static final int hint_network_not_avail = 2131231683;
    public static final int hint_sdcard_not_avail = 2131231684;
    public static final int hint_set_download_number = 2131231674;
    public static final int his_attention = 2131231097;
    public static final int his_fans = 2131231098;
    public static final int his_lbs_text = 2131231141;
    public static final int his_post = 2131231099;
    public static final int his_post_not_available = 2131231100;
    public static final int hisbars = 2131230962;
    public static final int home = 2131230785;
    public static final int homepage = 2131230786;
    public static final int hot_list_updated = 2131231699;
    public static final int hot_local_cache = 2131231712;
    public static final int hour = 2131231207;
    public static final int image_cash_del_suc = 2131230957;
    public static final int image_error = 2131231040;
    public static final int image_pb_comment_fail = 2131231076;
    public static final int image_pb_imagethread = 2131231075;
    public static final int image_pb_next_thread = 2131231079;
    public static final int image_pb_noreply = 2131231074;
    public static final int image_quality = 2131230827;
    public static final int image_quality_high = 2131230932;
    public static final int image_quality_high_menu = 2131230929;
    public static final int image_quality_low = 2131230934;
    public static final int image_quality_low_menu = 2131230931;
    public static final int image_quality_mid = 2131230933;
    public static final int image_quality_mid_menu = 2131230930;
    public static final int image_recommend = 2131231090;
    public static final int info_confirm_to_exit = 2131231468;
    public static final int info_downloading = 2131231538;
    public static final int info_has_new_feedback = 2131231475;
    public static final int info_input_contact = 2131231471;
    public static final int info_input_content = 2131231472;
    public static final int info_input_here = 2131231473;
    public static final int info_item_list_empty = 2131231474;
    public static final int info_too_less = 2131231487;
    public static final int info_welcome = 2131231714;
    public static final int inform = 2131231161;
    public static final int input_active_code = 2131230984;
    public static final int input_hint = 2131231651;
    public static final int input_name = 2131230973;
    public static final int input_under_characters = 2131230897;
    public static final int input_username_info = 2131230970;
    public static final int input_vcode = 2131231005;
    public static final int integration_notice = 2131231560;
    public static final int is_downloading = 2131231188;
    public static final int is_loading = 2131231638;
    public static final int is_save_draft = 2131230898;
    public static final int its_attention_prefix = 2131231105;
    public static final int its_bar = 2131230914;
    public static final int its_fans_prefix = 2131231108;
    public static final int label_back = 2131231478;
    public static final int label_cancel = 2131231481;
    public static final int label_clear = 2131231477;
    public static final int label_click_download = 2131231482;
    public static final int label_click_open = 2131231483;
    public static final int label_commit = 2131231484;
    public static final int label_confirm = 2131231513;
    public static final int label_download = 2131231706;
    public static final int label_feedback = 2131231511;
    public static final int label_got = 2131231489;
    public static final int label_known = 2131231533;
    public static final int label_need_help = 2131231534;
    public static final int label_ok = 2131231479;
    public static final int label_recommend = 2131231705;
    public static final int label_retry = 2131231512;
    public static final int label_send = 2131231476;
    public static final int label_similar = 2131231704;
    public static final int label_smart_update = 2131231497;
    public static final int label_ss_account = 2131231514;
    public static final int label_sync = 2131231707;
    public static final int label_update = 2131231496;
    public static final int label_view = 2131231480;
    public static final int last_reply = 2131231172;
    public static final int last_update_time = 2131231208;
    public static final int lbs_post = 2131231137;
    public static final int lbs_post_content_hint = 2131231139;
    public static final int lbs_reply = 2131231138;
    public static final int level_up = 2131231167;
    public static final int like_bar = 2131231020;
    public static final int like_browser_bar = 2131231162;
    public static final int like_nodata = 2131230885;
    public static final int like_success = 2131231027;
    public static final int like_success_and_addto_list = 2131231028;
    public static final int list_load_more = 2131231639;
    public static final int load_fail = 2131231115;
    public static final int load_more = 2131230865;
    /**
     * loading (2131230868), is_loading (2131231638), on_loading (2131231640), ss_loading
     * (2131231296), qihoo_loading (2131230728) and ss_hint_loading (2131231298) are all different
     * ids. Code that compares a stored id against one of them will not match the others.
     */
    public static final int loading = 2131230868;
    public static final int loading_failed = 2131231641;
    public static final int loading_version_error = 2131231197;
    public static final int loading_version_info = 2131231196;
    public static final int login_block_tip = 2131231069;
    public static final int login_feedback = 2131231019;
    public static final int login_home_tab = 2131231018;
    public static final int login_manage_account = 2131231015;
    public static final int login_to_chat = 2131231109;
    public static final int login_to_post = 2131231017;
    public static final int login_to_use = 2131231016;
    public static final int main_tab_favor = 2131231632;
    public static final int main_tab_hot = 2131231631;
    public static final int main_tab_more = 2131231633;
    public static final int main_tab_recent = 2131231630;
    public static final int man = 2131230918;
    public static final int manage = 2131231050;
    public static final int manage_mode = 2131231044;
    public static final int mark = 2131230797;
    public static final int mark_nodata = 2131230886;
    public static final int market_360 = 2131231552;
    public static final int market_91 = 2131231537;
    public static final int market_hiapk = 2131231536;
    public static final int market_update_hint = 2131231535;
    public static final int market_wdj = 2131231551;
    public static final int mention_atme = 2131230845;
    public static final int mention_atme_nodata = 2131230849;
    public static final int mention_replyme = 2131230844;
    public static final int mention_replyme_nodata = 2131230848;
    public static final int mention_replyme_post = 2131230847;
    public static final int mention_replyme_thread = 2131230846;
    public static final int menu_entry_download = 2131231623;
    public static final int menu_entry_favorite = 2131231625;
    public static final int menu_entry_feedback = 2131231627;
    public static final int menu_entry_local_cache = 2131231710;
    public static final int menu_entry_recommend = 2131231624;
    public static final int menu_entry_setting = 2131231626;
    public static final int menu_entry_start_download = 2131231709;
    public static final int menu_entry_sync_favor = 2131231628;
    public static final int meta_umeng_channel = 2131231217;
    public static final int minute = 2131231210;
    public static final int mobile_login = 2131230840;
    public static final int month = 2131230859;
    public static final int more = 2131230787;
    public static final int msg_remind = 2131230921;
    public static final int munion_all_commodity = 2131231561;
    public static final int munion_error_retry = 2131231599;
    public static final int munion_label_detail_change_label = 2131231564;
    public static final int munion_label_detail_delete = 2131231567;
    public static final int munion_label_detail_delete_start = 2131231570;
    public static final int munion_label_detail_not_past_due = 2131231566;
    public static final int munion_label_detail_past_due = 2131231565;
    public static final int munion_label_detail_price_title = 2131231563;
    public static final int munion_label_detail_select_all = 2131231571;
    public static final int munion_label_detail_select_none = 2131231572;
    public static final int munion_label_detail_sync = 2131231568;
    public static final int munion_label_detail_sync_already = 2131231573;
    public static final int munion_label_detail_sync_not = 2131231574;
    public static final int munion_label_detail_sync_not_goods = 2131231575;
    public static final int munion_label_detail_sync_start = 2131231569;
    public static final int munion_label_detail_undo = 2131231576;
    public static final int munion_label_list_no_login_sub_title = 2131231596;
    public static final int munion_label_list_no_login_title = 2131231595;
    public static final int munion_label_list_no_not_sync_goods = 2131231597;
    public static final int munion_label_list_no_sync_goods = 2131231598;
    public static final int munion_my_folder = 2131231562;
    public static final int munion_mymuion_logout = 2131231591;
    public static final int munion_pattern_cancel = 2131231584;
    public static final int munion_pattern_confirm = 2131231585;
    public static final int munion_pattern_continue = 2131231583;
    public static final int munion_pattern_draw_pattern = 2131231577;
    public static final int munion_pattern_draw_pattern_confirm = 2131231581;
    public static final int munion_pattern_forgot_pattern = 2131231589;
    public static final int munion_pattern_least_dots = 2131231579;
    public static final int munion_pattern_new_pattern = 2131231587;
    public static final int munion_pattern_recored = 2131231580;
    public static final int munion_pattern_release_finger = 2131231578;
    public static final int munion_pattern_retry = 2131231582;
    public static final int munion_pattern_try_again = 2131231586;
    public static final int munion_pattern_wrong_password_no_changce = 2131231590;
    public static final int munion_pattern_wrong_pattern = 2131231588;
    public static final int munion_webview_error_common_refresh_button_text = 2131231594;
    public static final int munion_webview_error_common_subtitle = 2131231593;
    public static final int munion_webview_error_common_title = 2131231592;
    public static final int mush_more = 2131231215;
    public static final int my_attention = 2131231094;
    public static final int my_attention_prefix = 2131231104;
    public static final int my_bar = 2131230913;
    public static final int my_chat = 2131231111;
    public static final int my_fans = 2131231095;
    public static final int my_fans_prefix = 2131231107;
    public static final int my_info = 2131230938;
    public static final int my_lbs_text = 2131231140;
    public static final int my_like_forums = 2131231102;
    public static final int my_mark = 2131230798;
    public static final int my_mention = 2131231093;
    public static final int my_post = 2131231096;
    public static final int name_not_use = 2131230972;
    public static final int nearby = 2131231091;
    public static final int neednot_update = 2131230997;
    public static final int neterror = 2131230788;
    public static final int network_accept = 2131231037;
    /**
     * network_error (2131231541) is a separate entry from neterror (2131230788) and from
     * ss_error_network_error (2131231303). The three values do not stand in for one another.
     */
    public static final int network_error = 2131231541;
    public static final int network_not_wifi = 2131231036;
    public static final int network_title = 2131231034;
    public static final int network_unavailable = 2131231540;
    public static final int network_wifi = 2131231035;
    public static final int new_fans = 2131230954;
    public static final int new_hint = 2131231276;
    public static final int new_version = 2131231136;
    public static final int next_page = 2131230803;
    public static final int no_attention_other = 2131231124;
    public static final int no_data = 2131230872;
    public static final int no_fan_other = 2131231122;
    public static final int no_like_forum_other = 2131231120;
    public static final int no_more_mark = 2131230867;
    public static final int no_more_to_load = 2131230866;
    public static final int no_post_info = 2131230854;
    public static final int no_receive_code = 2131230980;
    public static final int no_recent_chat = 2131231176;
    public static final int no_support_page = 2131231114;
    public static final int no_update_version = 2131231542;
    public static final int normal_login = 2131230839;
    public static final int not_have_attention = 2131231123;
    public static final int not_have_fans = 2131231121;
    public static final int not_have_like_bars = 2131231119;
    public static final int not_save = 2131230899;
    public static final int notify = 2131230908;
    public static final int notify_chat = 2131231130;
    public static final int notify_click = 2131231131;
    public static final int notify_download_done = 2131231681;
    public static final int notify_download_sdcard_not_avail = 2131231678;
    public static final int notify_download_wait_network = 2131231677;
    public static final int notify_downloading = 2131231676;
    public static final int notify_fans = 2131231129;
    public static final int notify_msg = 2131231128;
    public static final int notify_start_download = 2131231675;
    public static final int notify_text = 2131231132;
    public static final int notify_ticker_download_canceled = 2131231680;
    public static final int notify_ticker_download_done = 2131231679;
    public static final int notify_window_cancel = 2131231559;
    public static final int notify_window_show = 2131231558;
    public static final int offline_mark = 2131231700;
    public static final int on_loading = 2131231640;
    public static final int operation = 2131230793;
    public static final int pack_up = 2131231163;
    public static final int pattern_favorite_number = 2131231688;
    public static final int pattern_update = 2131231697;
    public static final int pb_nodata = 2131230888;
    public static final int pb_reply_hint = 2131231157;
    public static final int person = 2131231106;
    public static final int person_info = 2131230903;
    public static final int person_info_text = 2131230799;
    public static final int photo_error_no_camera = 2131231456;
    public static final int photo_error_no_gallery = 2131231455;
    public static final int photo_error_no_photo = 2131231454;
    public static final int photo_error_no_sdcard = 2131231457;
    public static final int pic = 2131230990;
    public static final int pic_parser_error = 2131230871;
    public static final int post_new_thread = 2131230862;
    public static final int post_x_floor = 2131230890;
    public static final int pre_page = 2131230802;
    public static final int promoted_message_text = 2131231026;
    public static final int psw_tip = 2131230988;
    public static final int pull_to_refresh = 2131231206;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131230748;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230750;
    public static final int pull_to_refresh_from_bottom_release_label = 2131230749;
    /**
     * The pull_to_refresh_* fields and the pulldown_* and adp_* fields a few hundred lines away
     * are separate sets of entries with their own values. For example, pull_to_refresh_pull_label
     * is 2131230745, pulldown_refresh is 2131231168, and adp_pull_to_refresh is 2131231189.
     * Switching a view from one set to another changes which resource entries it reads.
     */
    public static final int pull_to_refresh_pull_label = 2131230745;
    public static final int pull_to_refresh_refreshing_label = 2131230747;
    public static final int pull_to_refresh_release_label = 2131230746;
    public static final int pulldown_lasttime = 2131231171;
    public static final int pulldown_loading = 2131231169;
    public static final int pulldown_loosen = 2131231170;
    public static final int pulldown_refresh = 2131231168;
    public static final int putin_account = 2131231038;
    public static final int qihoo_action_settings = 2131230721;
    public static final int qihoo_app_name = 2131230720;
    public static final int qihoo_download_10_thousand = 2131230731;
    public static final int qihoo_download_count = 2131230730;
    public static final int qihoo_loading = 2131230728;
    public static final int qihoo_loading_installed_all = 2131230726;
    public static final int qihoo_loading_net_config = 2131230729;
    public static final int qihoo_loading_no_data = 2131230724;
    public static final int qihoo_loading_no_net = 2131230727;
    public static final int qihoo_loading_not_in_union = 2131230725;
    public static final int qihoo_title = 2131230723;
    public static final int qihoo_title_back = 2131230722;
    public static final int quickaction_copy = 2131231550;
    public static final int quickaction_copy_pattern = 2131231720;
    public static final int quickaction_forward = 2131231546;
    public static final int quickaction_system = 2131231549;
    public static final int quickaction_weixin = 2131231547;
    public static final int quickaction_weixin_timeline = 2131231548;
    public static final int quit = 2131230819;
    public static final int recent_local_cache = 2131231711;
    public static final int recommend_app = 2131231103;
    public static final int recommend_title = 2131231022;
    public static final int recommendation = 2131231469;
    public static final int redirect_to = 2131231047;
    public static final int refresh = 2131230791;
    public static final int reg_info = 2131230978;
    public static final int release_build = 2131231218;
    public static final int remind = 2131230905;
    public static final int remind_frequency = 2131230941;
    public static final int remind_info = 2131230940;
    public static final int remind_later = 2131230960;
    public static final int remind_tone = 2131230994;
    public static final int remind_vibrate = 2131230995;
    public static final int remove_mark = 2131230965;
    public static final int reply = 2131230792;
    public static final int reply_prefix = 2131230857;
    public static final int reply_sub_floor = 2131230892;
    public static final int reply_suffix = 2131230858;
    public static final int reply_x_floor = 2131230891;
    public static final int report_activity_input_hint = 2131231265;
    public static final int report_activity_toast_none_input = 2131231267;
    public static final int report_activity_toast_selected_none = 2131231266;
    public static final int report_activity_toast_success = 2131231268;
    public static final int repost_activity_add_url = 2131231461;
    public static final int repost_activity_add_url_and_image = 2131231462;
    public static final int repost_activity_title = 2131231460;
    public static final int resend_code = 2131230981;
    public static final int resend_code_second = 2131230982;
    public static final int retry = 2131230860;
    public static final int retry_large_image = 2131231518;
    public static final int retry_rightnow = 2131231145;
    public static final int rotate = 2131231085;
    public static final int rotate_left = 2131231081;
    public static final int rotate_left_right = 2131231083;
    public static final int rotate_right = 2131231082;
    public static final int rotate_up_down = 2131231084;
    public static final int save = 2131230804;
    public static final int save_data_band = 2131230825;
    public static final int save_error = 2131230805;
    public static final int save_image_to_album = 2131231041;
    public static final int saving = 2131230958;
    public static final int search = 2131230809;
    public static final int search_bar = 2131230806;
    public static final int search_bar_post = 2131230808;
    public static final int search_friend = 2131230896;
    public static final int search_in_baidu = 2131231135;
    public static final int search_post = 2131231134;
    public static final int search_post_hint = 2131230807;
    public static final int second = 2131231213;
    public static final int select_friend = 2131230895;
    public static final int select_tags = 2131231149;
    public static final int self_intro = 2131230920;
    public static final int send = 2131230863;
    public static final int send_post = 2131230864;
    public static final int send_reply = 2131230876;
    public static final int send_success = 2131230880;
    public static final int sending = 2131230879;
    public static final int server_404 = 2131231126;
    public static final int setting_account = 2131231666;
    public static final int setting_clear = 2131231660;
    public static final int setting_download = 2131231661;
    public static final int setting_favor = 2131231667;
    public static final int setting_feedback = 2131231664;
    public static final int setting_friend_recommendation = 2131231671;
    public static final int setting_night_mode = 2131231663;
    public static final int setting_notify = 2131231662;
    public static final int setting_recommend = 2131231672;
    public static final int setting_save_position = 2131231670;
    public static final int setting_share_when_favor = 2131231668;
    public static final int setting_show_comment = 2131231669;
    public static final int setting_update = 2131231665;
    public static final int setting_version_fmt = 2131231519;
    public static final int setup = 2131230815;
    public static final int sex = 2131230917;
    public static final int share = 2131231142;
    public static final int share_desctription = 2131231025;
    public static final int share_format = 2131231143;
    public static final int share_label = 2131231024;
    public static final int share_location = 2131230943;
    public static final int share_to = 2131231144;
    public static final int show = 2131230976;
    public static final int show_all = 2131231158;
    public static final int show_good = 2131231159;
    public static final int show_image = 2131231160;
    public static final int show_photo = 2131231023;
    public static final int sign_notification_content = 2131230926;
    public static final int sign_point = 2131231032;
    public static final int sign_remind = 2131230922;
    public static final int sign_remind_outline = 2131230924;
    public static final int sign_remind_time = 2131230923;
    public static final int sign_remind_time_text = 2131230925;
    public static final int sign_success = 2131231029;
    public static final int sign_user = 2131231031;
    public static final int skip_page = 2131231043;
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
    /**
     * Names beginning "ss_" sort before names beginning "ssl_" because '_' comes before 'l' in
     * character order. That is why this whole block ends before ssl_cancel further down. A new
     * "ss_" name goes inside this block, not after the "ssl_" fields.
     */
    public static final int ss_account_setting = 2131231399;
    public static final int ss_account_title = 2131231292;
    public static final int ss_action_bury = 2131231370;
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
     * The "ssl_" fields use values between 2131230757 and 2131230775, well below the "ss_" block
     * above them, which starts at 2131231278. The gap comes from the numbering of the resource
     * table, not from the order written here.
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
    /**
     * start (2131230755) is a separate entry from the start_full_tieba_from_* fields below it. The
     * similar name does not make those values related; for example, start_full_tieba_from_name is
     * 2131231202.
     */
    public static final int start = 2131230755;
    public static final int start_full_tieba_from_mark = 2131231203;
    public static final int start_full_tieba_from_mention = 2131231204;
    public static final int start_full_tieba_from_name = 2131231202;
    public static final int sub_pb_load_more = 2131231166;
    public static final int success = 2131230811;
    public static final int sync_favor = 2131231690;
    public static final int sync_mark_fail = 2131231146;
    public static final int sync_mark_fail_con = 2131231147;
    public static final int syncing = 2131230869;
    public static final int system_no_service = 2131231112;
    public static final int tab_title_favor = 2131231636;
    public static final int tab_title_hot = 2131231635;
    public static final int tab_title_recent = 2131231634;
    public static final int tag = 2131231216;
    public static final int tag_is_null = 2131231150;
    public static final int tag_name = 2131231148;
    public static final int tag_suggect = 2131231182;
    public static final int tag_suggect_no_tag = 2131231183;
    public static final int take_photo = 2131230881;
    public static final int text_no_search_record = 2131230828;
    public static final int text_no_suggest = 2131230829;
    public static final int text_page = 2131231048;
    public static final int text_post = 2131231101;
    public static final int thread = 2131230853;
    public static final int three_point = 2131231080;
    public static final int tieba_client = 2131230968;
    public static final int tieba_name = 2131230784;
    public static final int tip = 2131230754;
    public static final int tip_click_image = 2131231717;
    public static final int tip_feedback = 2131231622;
    public static final int tip_for_starting_local_cache_at_startup = 2131231713;
    public static final int tip_update = 2131231621;
    public static final int title = 2131231089;
    public static final int title_favor = 2131231642;
    public static final int title_feedback = 2131231485;
    public static final int title_hot_all = 2131231701;
    public static final int title_hot_month = 2131231703;
    public static final int title_hot_week = 2131231702;
    public static final int title_local_cache = 2131231708;
    public static final int title_login = 2131230843;
    public static final int title_recommend = 2131231502;
    public static final int title_recommend_short = 2131231503;
    public static final int title_report = 2131231275;
    public static final int title_set_download_number = 2131231673;
    public static final int title_setting = 2131231470;
    public static final int title_share = 2131231643;
    public static final int title_sorry = 2131231486;
    public static final int title_vcode = 2131230833;
    public static final int toast_commit = 2131231493;
    public static final int toast_contact_empty = 2131231488;
    public static final int toast_copy = 2131231719;
    public static final int toast_detail_scroll_first = 2131231517;
    public static final int toast_download_app = 2131231508;
    public static final int toast_download_current_list_done = 2131231686;
    public static final int toast_download_empty_list = 2131231685;
    public static final int toast_download_failed = 2131231506;
    public static final int toast_download_not_cached = 2131231504;
    public static final int toast_download_sdcard_unavail = 2131231507;
    public static final int toast_download_successful = 2131231505;
    public static final int toast_favored = 2131231644;
    public static final int toast_finish_clear = 2131231544;
    public static final int toast_send_success = 2131231492;
    public static final int toast_unfavored = 2131231645;
    public static final int too_many_face = 2131230966;
    public static final int too_much_tags = 2131231153;
    public static final int tow_minute = 2131230949;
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
    public static final int umeng_xp_action_browse = 2131231602;
    public static final int umeng_xp_action_call = 2131231604;
    public static final int umeng_xp_action_download = 2131231603;
    public static final int umeng_xp_action_open = 2131231601;
    public static final int umeng_xp_back = 2131231608;
    public static final int umeng_xp_back_to_top = 2131231606;
    public static final int umeng_xp_dowloadOrNot = 2131231612;
    public static final int umeng_xp_dowload_dialog_cinfo = 2131231611;
    public static final int umeng_xp_dowload_dialog_dinfo = 2131231610;
    public static final int umeng_xp_failed_loading = 2131231613;
    public static final int umeng_xp_info_banner_deprecated = 2131231615;
    public static final int umeng_xp_more = 2131231607;
    public static final int umeng_xp_more_content = 2131231617;
    public static final int umeng_xp_network_break_alert = 2131231605;
    public static final int umeng_xp_no_browser_tips = 2131231616;
    public static final int umeng_xp_pickup = 2131231618;
    public static final int umeng_xp_size = 2131231600;
    public static final int umeng_xp_tip_download_pre = 2131231614;
    public static final int umeng_xp_title_info = 2131231609;
    public static final int unfold_like_forum = 2131231180;
    public static final int update_client = 2131230907;
    public static final int update_info = 2131231495;
    public static final int update_new_ver = 2131230959;
    public static final int upload = 2131231127;
    public static final int upload_head = 2131231117;
    public static final int upload_head_ok = 2131231118;
    public static final int upload_image_quality = 2131230927;
    public static final int use_full_version = 2131231198;
    public static final int user = 2131230975;
    public static final int user_name = 2131231211;
    public static final int user_name_rule = 2131230985;
    public static final int user_psw_rule = 2131230986;
    public static final int user_server_agreement = 2131230983;
    public static final int user_with_colon = 2131231062;
    public static final int vcode_change_image = 2131230901;
    public static final int vcode_refresh = 2131230834;
    public static final int video = 2131230902;
    public static final int view = 2131230794;
    public static final int view_host = 2131230795;
    public static final int view_image_quality_close_menu = 2131230993;
    public static final int view_image_quality_high_menu = 2131230991;
    public static final int view_image_quality_low_menu = 2131230992;
    public static final int view_pb = 2131230851;
    public static final int view_post = 2131230850;
    public static final int view_reverse = 2131230796;
    public static final int want_login = 2131231070;
    public static final int web_view_corrupted = 2131231184;
    public static final int woman = 2131230919;
    public static final int write_title_hint = 2131230875;
    /**
     * Removing or renaming any field here breaks the build of every class that names it. Callers
     * already compiled keep the inlined number until they are compiled again.
     */
    public static final int your_location = 2131231133;
}
public static final class drawable {
    public static final int guide_download_btn_bg = 2130840320;
    public static final int why_picture_3 = 2130837558;
    public static final int why_picture_2 = 2130837557;
    public static final int why_picture_1 = 2130837556;
    public static final int qihoo_topbar_btn = 2130837555;
    public static final int qihoo_loading_icon = 2130837554;
    public static final int ic_share_copy = 2130837553;
    public static final int ic_share_system = 2130837552;
    public static final int ic_share_weixin_timeline = 2130837551;
    public static final int ic_share_weixin = 2130837550;
    public static final int ic_share_forward = 2130837549;
    public static final int middle_commentlistbg_comment = 2130837548;
    public static final int middle_commentlistbg_comment_night = 2130837547;
    public static final int down_commentlistbg_comment = 2130837546;
    public static final int down_commentlistbg_comment_night = 2130837545;
    public static final int doubleline_comment = 2130837544;
    public static final int doubleline_comment_night = 2130837543;
    public static final int comment_item_bg = 2130837542;
    public static final int comment_item_bg_night = 2130837541;
    public static final int ss_comment_digg = 2130837540;
    public static final int ss_comment_digg_night = 2130837539;
    public static final int middle_topbar_comment = 2130837538;
    public static final int middle_topbar_comment_night = 2130837537;
    public static final int up_topbar_comment = 2130837536;
    public static final int up_topbar_comment_night = 2130837535;
    public static final int ic_toast_bury = 2130837534;
    public static final int account_icon_qzone = 2130837533;
    public static final int account_icon_kaixin = 2130837532;
    public static final int account_icon_renren = 2130837531;
    public static final int account_icon_tencent = 2130837530;
    public static final int account_icon_weibo = 2130837529;
    public static final int ic_toast_post_ok = 2130837528;
    public static final int ic_toast_post_fail = 2130837527;
    public static final int ss_avatar_rounded = 2130837526;
    public static final int tab_indicator_right = 2130837525;
    public static final int tab_indicator_middle = 2130837524;
    public static final int tab_indicator_left = 2130837523;
    public static final int default_image = 2130837522;
    public static final int ic_toast_unfav = 2130837521;
    public static final int ic_toast_fav = 2130837520;
    public static final int ic_action_favor_on = 2130837519;
    public static final int ic_action_favor = 2130837518;
    public static final int umeng_ad_handle_night = 2130837517;
    public static final int umeng_ad_handle = 2130837516;
    public static final int icon = 2130837505;
    public static final int status_icon = 2130837504;
}
public static final class color {
    public static final int ss_comment_section_night = 2131099973;
    public static final int ss_comment_section = 2131099972;
    public static final int ss_comment_content_night = 2131099971;
    public static final int anim_increase_text_night = 2131099970;
    public static final int ss_comment_digg_text_night = 2131099969;
    public static final int ss_comment_time_night = 2131099968;
    public static final int ss_comment_nickname_night = 2131099967;
    public static final int ss_comment_content = 2131099966;
    public static final int anim_increase_text = 2131099965;
    public static final int ss_comment_digg_text = 2131099964;
    public static final int ss_comment_time = 2131099963;
    public static final int ss_comment_nickname = 2131099962;
    public static final int dot_unselect_color = 2131099676;
    public static final int dot_select_color = 2131099677;
    public static final int download_number = 2131099961;
}
public static final class styleable {
    /** Attributes of DotIndicator: diameter, selected_color, unselected_color. */
    public static final int[] DotIndicator = { 2130772087, 2130772088, 2130772089 };
    public static final int DotIndicator_diameter = 0;
    public static final int DotIndicator_selected_color = 1;
    public static final int DotIndicator_unselected_color = 2;
}
public static final class style {
    public static final int popover_item_text = 2131296540;
    public static final int tiled_share_dialog = 2131296539;
    public static final int ss_comment_panel = 2131296512;
}
}
