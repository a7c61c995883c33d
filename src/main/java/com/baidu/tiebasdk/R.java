package com.baidu.tiebasdk;

public final class R {
/**
 * Animation resource IDs. Each ID packs package, type and entry as 0xPPTTEEEE. For example,
 * 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry 0. Every ID in this class must keep
 * type byte 0x04, and each must match an entry in the app's resource table. A number that matches
 * no entry makes the resource lookup fail at runtime.
 */
public static final class anim {
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    /**
     * Entry numbers are not contiguous here: 2130968582 is skipped between abc_slide_out_top and
     * grow_from_bottom. Do not renumber the IDs to close such gaps, because each ID has to equal
     * the index the resource table holds.
     */
    public static final int grow_from_bottom = 2130968583;
    public static final int grow_from_bottomleft_to_topright = 2130968584;
    public static final int grow_from_bottomright_to_topleft = 2130968585;
    public static final int grow_from_top = 2130968586;
    public static final int grow_from_topleft_to_bottomright = 2130968587;
    public static final int grow_from_topright_to_bottomleft = 2130968588;
    public static final int rail = 2130968595;
    public static final int shrink_from_bottom = 2130968596;
    public static final int shrink_from_bottomleft_to_topright = 2130968597;
    public static final int shrink_from_bottomright_to_topleft = 2130968598;
    public static final int shrink_from_top = 2130968599;
    public static final int shrink_from_topleft_to_bottomright = 2130968600;
    public static final int shrink_from_topright_to_bottomleft = 2130968601;
    public static final int slide_in_from_bottom = 2130968603;
    public static final int slide_in_from_top = 2130968604;
    public static final int slide_out_to_bottom = 2130968611;
    public static final int slide_out_to_top = 2130968612;
    /**
     * The tieba_ IDs follow the same packing as the rest of the class. tieba_adp_down_to_up is
     * 2130968618 = 0x7F04002A, which is entry 42.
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
}
/**
 * Attribute resource IDs, type byte 0x01. windowActionBar, 2130771968 = 0x7F010000, is entry 0.
 * Fields are listed alphabetically, not by ID, so the numeric order jumps around. actionBarSize
 * (2130771978) comes before actionBarSplitStyle (2130771976) in the listing but has the higher ID.
 */
public static final class attr {
    public static final int actionBarDivider = 2130771979;
    public static final int actionBarItemBackground = 2130771980;
    /**
     * IDs are unique within a type, and the declaration order carries no meaning. Look up an
     * attribute by its field, never by its position in this class.
     */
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
    public static final int autoHide = 2130772150;
    public static final int background = 2130772011;
    public static final int backgroundSplit = 2130772013;
    public static final int backgroundStacked = 2130772012;
    /**
     * Names that differ only in style are separate attributes with separate IDs. background_color
     * (2130772075) and background (2130772011) are one example; max_height and maxHeight are
     * another. Swapping one for the other reads a different value.
     */
    public static final int background_color = 2130772075;
    public static final int behindOffset = 2130772112;
    public static final int behindScrollScale = 2130772114;
    public static final int behindWidth = 2130772113;
    public static final int buttonBarButtonStyle = 2130771988;
    public static final int buttonBarStyle = 2130771987;
    public static final int columnWidth = 2130772077;
    public static final int count = 2130772151;
    public static final int customNavigationLayout = 2130772014;
    public static final int defaultImage = 2130772131;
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
    public static final int height = 2130772002;
    public static final int homeAsUpIndicator = 2130771983;
    public static final int homeLayout = 2130772015;
    public static final int icon = 2130772008;
    public static final int iconifiedByDefault = 2130772054;
    public static final int indeterminateProgressStyle = 2130772017;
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
     * max_height (2130772142 = 0x7F0100AE, entry 174) and maxHeight (2130772080 = 0x7F010070,
     * entry 112) are distinct entries.
     */
    public static final int max_height = 2130772142;
    public static final int mode = 2130772109;
    public static final int navigationMode = 2130772003;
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
     * The ptr attributes occupy 2130772090 to 2130772108, entries 122 to 140 of type 0x01, but
     * they are not declared in that order. ptrDrawableBottom (2130772108) is the last entry of the
     * range.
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
    public static final int spacing = 2130772147;
    public static final int spinnerDropDownItemStyle = 2130772052;
    public static final int spinnerMode = 2130772046;
    public static final int spinnerStyle = 2130772051;
    public static final int subtitle = 2130772005;
    public static final int subtitleTextStyle = 2130772007;
    public static final int sweeping_color = 2130772076;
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
    public static final int title = 2130772001;
    public static final int titleTextStyle = 2130772006;
    public static final int touchModeAbove = 2130772115;
    public static final int touchModeBehind = 2130772116;
    public static final int unselected_color = 2130772089;
    public static final int vSpacing = 2130772082;
    public static final int videoImage = 2130772134;
    public static final int viewAbove = 2130772110;
    public static final int viewBehind = 2130772111;
    /**
     * windowActionBar, windowActionBarOverlay and windowSplitActionBar hold entries 0, 1 and 2,
     * the lowest attribute IDs in this class.
     */
    public static final int windowActionBar = 2130771968;
    public static final int windowActionBarOverlay = 2130771969;
    public static final int windowSplitActionBar = 2130771970;
}
/**
 * Boolean resource IDs, type byte 0x0B. abc_action_bar_embed_tabs_pre_jb, 2131427328 = 0x7F0B0000,
 * is entry 0.
 */
public static final class bool {
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131427328;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131427329;
    public static final int abc_config_actionMenuItemAllCaps = 2131427333;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131427332;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427331;
    public static final int abc_split_action_bar_is_narrow = 2131427330;
}
/**
 * Color resource IDs, type byte 0x06. abc_search_url_text_normal, 2131099655 = 0x7F060007, is
 * entry 7. The IDs reach 2131099960, which is entry 312.
 */
public static final class color {
    /**
     * abc_search_url_text_holo (entry 280) sits far from the other abc_search_url_text colors
     * (entries 7 to 9). IDs give no grouping by name, so never derive one color's ID from
     * another's.
     */
    public static final int abc_search_url_text_holo = 2131099928;
    public static final int abc_search_url_text_normal = 2131099655;
    public static final int abc_search_url_text_pressed = 2131099657;
    public static final int abc_search_url_text_selected = 2131099656;
    public static final int action_item_bg = 2131099930;
    public static final int arc_progress_background = 2131099679;
    public static final int arc_progress_sweeping_color = 2131099680;
    public static final int black = 2131099668;
    public static final int darkgray = 2131099663;
    public static final int dimgray = 2131099666;
    public static final int dot_bg = 2131099675;
    public static final int dot_select_color = 2131099677;
    public static final int dot_unselect_color = 2131099676;
    public static final int gallery_alpha = 2131099659;
    public static final int gallery_background = 2131099658;
    public static final int gray = 2131099662;
    public static final int guide_view_bg = 2131099686;
    public static final int lighter_gray = 2131099661;
    public static final int lightgray = 2131099664;
    public static final int popup_window_pressed_bg = 2131099687;
    public static final int progressbar_app = 2131099678;
    public static final int pull_to_refresh_label_color = 2131099674;
    public static final int red = 2131099669;
    public static final int sandybrown = 2131099665;
    public static final int silver = 2131099667;
    /**
     * simple_333333, simple_cccccc and simple_eeeeee are names only. Code reads the actual color
     * from the resource table through these IDs, not from the names.
     */
    public static final int simple_333333 = 2131099670;
    public static final int simple_cccccc = 2131099673;
    public static final int simple_eeeeee = 2131099672;
    public static final int tabDark = 2131099684;
    public static final int tabMedium = 2131099683;
    public static final int tabTransparent = 2131099685;
    public static final int tab_indicator_text = 2131099951;
    public static final int tab_text_highlight = 2131099682;
    public static final int tab_text_normal = 2131099681;
    public static final int tieba_backgroundcolor = 2131099698;
    public static final int tieba_beautify_rotate_tab_unchecked_color = 2131099706;
    public static final int tieba_black = 2131099692;
    public static final int tieba_blue = 2131099689;
    public static final int tieba_blue_day_2 = 2131099711;
    /**
     * IDs from 2131099928 upward (entry 280 and above) are interleaved with the tieba_ names.
     * Alphabetical order here does not follow ID order.
     */
    public static final int tieba_common_image_btn_color = 2131099952;
    public static final int tieba_editimage_bar_bg = 2131099693;
    public static final int tieba_editimage_bg = 2131099694;
    public static final int tieba_flist_item_color_even_day = 2131099716;
    public static final int tieba_flist_selected_text_color_day = 2131099718;
    public static final int tieba_flist_text_color_day = 2131099717;
    public static final int tieba_frs_good_text_color = 2131099953;
    public static final int tieba_gray = 2131099699;
    public static final int tieba_gray_3 = 2131099714;
    public static final int tieba_gray_day_2 = 2131099712;
    public static final int tieba_gray_day_3 = 2131099713;
    public static final int tieba_list_pressed_color_day = 2131099715;
    public static final int tieba_login_bg_color = 2131099695;
    public static final int tieba_main_bottom_button_color = 2131099954;
    public static final int tieba_more_color = 2131099700;
    public static final int tieba_more_text_color = 2131099691;
    public static final int tieba_pb_more_color = 2131099710;
    public static final int tieba_pb_more_text_color = 2131099955;
    public static final int tieba_post_image_btn_color = 2131099956;
    public static final int tieba_read_thread_color = 2131099705;
    public static final int tieba_red = 2131099688;
    public static final int tieba_reg_font_color = 2131099702;
    public static final int tieba_search_text_content = 2131099708;
    public static final int tieba_search_text_forum = 2131099709;
    public static final int tieba_search_text_title = 2131099707;
    public static final int tieba_tab_hightlight_text_color = 2131099703;
    public static final int tieba_tab_text_color = 2131099704;
    public static final int tieba_text_black_white_color = 2131099957;
    public static final int tieba_text_blue_selector_color = 2131099958;
    public static final int tieba_text_blue_white_color = 2131099959;
    public static final int tieba_text_hint_color = 2131099701;
    public static final int tieba_text_white_selector_color = 2131099960;
    public static final int tieba_white = 2131099690;
    public static final int tieba_write_color = 2131099696;
    public static final int tieba_write_hint_color = 2131099697;
    public static final int transparent = 2131099671;
    public static final int white = 2131099660;
}
/**
 * Dimension resource IDs, type byte 0x07. abc_action_bar_default_height, 2131165188 = 0x7F070004,
 * is entry 4. The lowest ID listed is 2131165186, so entries 0 and 1 are not declared here.
 */
public static final class dimen {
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
    public static final int ad_image_height = 2131165226;
    public static final int ad_image_width = 2131165225;
    public static final int adp_foot_need_refresh_delta = 2131165229;
    public static final int adp_head_need_refresh_delta = 2131165228;
    public static final int adp_head_view_height = 2131165230;
    public static final int arc_progress_radius = 2131165203;
    public static final int corner_radius = 2131165211;
    public static final int header_footer_left_right_padding = 2131165222;
    public static final int header_footer_top_bottom_padding = 2131165223;
    /**
     * The misspelled field name iamge_icon_width_height is the resource's name. Code must refer to
     * it by this exact spelling.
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
    public static final int shadow_height = 2131165202;
    public static final int tab_bar_height = 2131165218;
    public static final int tab_indicator_height = 2131165204;
    public static final int tab_padding_bottom = 2131165206;
    public static final int tab_padding_top = 2131165205;
    public static final int tab_space = 2131165213;
    public static final int tab_space_bottom_line = 2131165215;
    public static final int tab_space_plus1 = 2131165214;
    public static final int tab_space_top = 2131165212;
    public static final int tab_space_unselected_top = 2131165216;
    /**
     * title_bar_height is 2131165217 = 0x7F070021, which is entry 33.
     */
    public static final int title_bar_height = 2131165217;
}
}
