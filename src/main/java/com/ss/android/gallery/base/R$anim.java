package com.ss.android.gallery.base;

/**
 * Each constant here is an animation resource id for this package; the values are fixed at build
 * time and must match the packaged resource table, so edit the resources rather than these
 * numbers.
 */
public final class R$anim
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
