package com.baidu.tiebasdk;

/**
 * Dimension resource IDs, type byte 0x07. abc_action_bar_default_height, 2131165188 = 0x7F070004,
 * is entry 4. The lowest ID listed is 2131165186, so entries 0 and 1 are not declared here.
 */
public final class R$dimen {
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
