package com.ss.android.gallery.funny;

/**
 * Animation resource IDs. Each value packs package, type and entry as 0xPPTTEEEE. For example,
 * 2130968576 is 0x7F040000: package 0x7F, type 0x04 (shared by every field here) and entry 0. The
 * values must match the resource table packaged with the app. An ID that drifts from it makes a
 * lookup load another animation or throw Resources.NotFoundException.
 */
public final class R$anim {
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
