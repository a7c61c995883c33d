package com.baidu.tiebasdk;

/**
 * Color resource IDs, type byte 0x06. abc_search_url_text_normal, 2131099655 = 0x7F060007, is
 * entry 7. The IDs reach 2131099960, which is entry 312.
 */
public final class R$color {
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
