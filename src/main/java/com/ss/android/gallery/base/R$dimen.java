package com.ss.android.gallery.base;

/**
 * Resource IDs for dimension values, one field per entry. Each value is a 32-bit Android resource
 * ID: the high byte is the package (0x7f for the app), the next byte the resource type and the low
 * 16 bits the entry index. Every ID here shares the prefix 0x7f07, so 2131165184 is 0x7f070000 and
 * 2131165380 is 0x7f0700c4. The 197 fields cover indexes 0 through 196 with no gaps and no
 * repeats. A lookup with an ID that has no entry fails at run time instead of at compile time, so
 * any new value must be a new index under the same prefix and must not reuse one already taken.
 */
public final class R$dimen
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
