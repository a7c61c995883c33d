package com.baidu.tiebasdk;

/**
 * Animation resource IDs. Each ID packs package, type and entry as 0xPPTTEEEE. For example,
 * 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry 0. Every ID in this class must keep
 * type byte 0x04, and each must match an entry in the app's resource table. A number that matches
 * no entry makes the resource lookup fail at runtime.
 */
public final class R$anim {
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
