package com.ss.android.gallery.base;

/**
 * Boolean resource ids, read at run time to pick a configuration value; the number itself carries
 * no meaning beyond identifying the resource.
 */
public final class R$bool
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
