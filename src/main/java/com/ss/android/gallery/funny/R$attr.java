package com.ss.android.gallery.funny;

/**
 * Attribute resource IDs, type 0x01: 2130771968 is 0x7F010000. Entries here are not numbered in
 * name order, so an ID's position in this list says nothing about its entry number. Like the other
 * resource classes, the values are inlined into readers at compile time and must match the
 * packaged resource table.
 */
public final class R$attr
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
