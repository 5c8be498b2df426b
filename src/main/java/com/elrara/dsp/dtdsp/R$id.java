package com.elrara.dsp.dtdsp;

/**
 * View ids used with findViewById; each must exist in the layout searched, or the lookup returns
 * null.
 */
public final class R$id {
    public static final int dt_ad_base_vsb_content = 0x7f0b009f;
    public static final int dt_h5_index_head = 0x7f0b0039;
    public static final int dt_h5_progress_bar = 0x7f0b003e;
    public static final int dt_h5_title_btn_back = 0x7f0b003a;
    public static final int dt_h5_title_btn_refresh = 0x7f0b003b;
    public static final int dt_h5_title_txt = 0x7f0b003c;
    public static final int dt_h5_webview = 0x7f0b003d;
    public static final int dt_icon_desc_img_picture = 0x7f0b00a0;
    public static final int dt_icon_desc_title_txt = 0x7f0b00a1;
    public static final int dt_icon_desc_txt = 0x7f0b00a2;
    public static final int dt_message_view_action_btn = 0x7f0b00b0;
    public static final int dt_message_view_desc = 0x7f0b00b1;
    public static final int dt_message_view_img_picture = 0x7f0b00af;
}
