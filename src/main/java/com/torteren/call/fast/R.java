package com.torteren.call.fast;

public final class R {
    public static final class anim {
        public static final int animation_text=0x7f040000;
        public static final int base_slide_remain=0x7f040001;
        public static final int base_slide_right_in=0x7f040002;
        public static final int base_slide_right_out=0x7f040003;
        public static final int button_shake=0x7f040004;
    }
    public static final class array {
        public static final int important_notification_pkg=0x7f070000;
    }
    public static final class attr {
        public static final int reflectionColor=0x7f010000;
    }
    public static final class color {
        public static final int item_grid_click_press=0x7f080000;
        public static final int notification_assistant_gray=0x7f080001;
        public static final int setting_background_color=0x7f080002;
        public static final int mobvista_interstitial_black=0x7f080003;
        public static final int mobvista_interstitial_white=0x7f080004;
        public static final int mobvista_bg_main=0x7f080005;
        public static final int mobvista_black_grid=0x7f080006;
        public static final int mobvista_green=0x7f080007;
        public static final int mobvista_black_light=0x7f080008;
        public static final int mobvista_black=0x7f080009;
        public static final int mobvista_selected=0x7f08000a;
        public static final int mobvista_white=0x7f08000b;
        public static final int mobvista_gray=0x7f08000c;
        public static final int mobvista_tab_text=0x7f08000d;
        public static final int mobvista_layer_text=0x7f08000e;
        public static final int mobvista_indicator_underline=0x7f08000f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
    }
    public static final class drawable {
        public static final int backgrounds=0x7f020000;
        public static final int ball=0x7f020001;
        public static final int btn_cancel=0x7f020002;
        public static final int btn_cancel_pressed=0x7f020003;
        public static final int btn_cancel_selector=0x7f020004;
        public static final int btn_close=0x7f020005;
        public static final int btn_ok_normal=0x7f020006;
        public static final int btn_ok_pressed=0x7f020007;
        public static final int btn_ok_selector=0x7f020008;
        public static final int cam=0x7f020009;
        public static final int click_selector=0x7f02000a;
        public static final int dialog_bottom_bg=0x7f02000b;
        public static final int gift=0x7f02000c;
        public static final int ic_arrow_left=0x7f02000d;
        public static final int ic_arrow_right=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int ic_thumb=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int item_grid_selector=0x7f020012;
        public static final int mob_selector=0x7f020013;
        public static final int mobvista_cm_backward=0x7f020014;
        public static final int mobvista_cm_backward_disabled=0x7f020015;
        public static final int mobvista_cm_backward_nor=0x7f020016;
        public static final int mobvista_cm_backward_selected=0x7f020017;
        public static final int mobvista_cm_end_animation=0x7f020018;
        public static final int mobvista_cm_exits=0x7f020019;
        public static final int mobvista_cm_exits_nor=0x7f02001a;
        public static final int mobvista_cm_exits_selected=0x7f02001b;
        public static final int mobvista_cm_forward=0x7f02001c;
        public static final int mobvista_cm_forward_disabled=0x7f02001d;
        public static final int mobvista_cm_forward_nor=0x7f02001e;
        public static final int mobvista_cm_forward_selected=0x7f02001f;
        public static final int mobvista_cm_head=0x7f020020;
        public static final int mobvista_cm_highlight=0x7f020021;
        public static final int mobvista_cm_progress=0x7f020022;
        public static final int mobvista_cm_refresh=0x7f020023;
        public static final int mobvista_cm_refresh_nor=0x7f020024;
        public static final int mobvista_cm_refresh_selected=0x7f020025;
        public static final int mobvista_cm_tail=0x7f020026;
        public static final int mobvista_interstitial_close=0x7f020027;
        public static final int mobvista_interstitial_over=0x7f020028;
        public static final int mobvista_wall_back_bg=0x7f020029;
        public static final int mobvista_wall_bg_pager_title=0x7f02002a;
        public static final int mobvista_wall_bg_pager_title_sel=0x7f02002b;
        public static final int mobvista_wall_bg_ratingbar=0x7f02002c;
        public static final int mobvista_wall_feed_bg=0x7f02002d;
        public static final int mobvista_wall_img_back=0x7f02002e;
        public static final int mobvista_wall_img_line_title=0x7f02002f;
        public static final int mobvista_wall_img_logo=0x7f020030;
        public static final int mobvista_wall_install_download=0x7f020031;
        public static final int mobvista_wall_new_tip=0x7f020032;
        public static final int mobvista_wall_shape_bg=0x7f020033;
        public static final int mobvista_wall_shape_btn=0x7f020034;
        public static final int mobvista_wall_shuffle_center_bg=0x7f020035;
        public static final int mobvista_wall_shuffle_close=0x7f020036;
        public static final int mobvista_wall_shuffle_flush_btn=0x7f020037;
        public static final int mobvista_wall_shuffle_refurbish=0x7f020038;
        public static final int mobvista_wall_shuffle_round_shape=0x7f020039;
        public static final int mobvista_wall_shuffle_shape_btn=0x7f02003a;
        public static final int mobvista_wall_star_nor=0x7f02003b;
        public static final int mobvista_wall_star_sel=0x7f02003c;
        public static final int mobvista_wall_white_shadow=0x7f02003d;
        public static final int native_ad_lable=0x7f02003e;
        public static final int new_tip=0x7f02003f;
        public static final int po_seekbar=0x7f020040;
        public static final int seekbar_thumb=0x7f020041;
        public static final int seekbar_thumb_normal=0x7f020042;
        public static final int seekbar_thumb_pressed=0x7f020043;
        public static final int shadow_left=0x7f020044;
        public static final int shape_ad=0x7f020045;
        public static final int toggle_off=0x7f020046;
        public static final int toggle_on=0x7f020047;
        public static final int toggle_select_all=0x7f020048;
        public static final int toggle_unselect_all=0x7f020049;
        public static final int video=0x7f02004a;
    }
    public static final class id {
        public static final int Click=0x7f0b0029;
        public static final int Clickskip=0x7f0b0028;
        public static final int Details_ExitDialog=0x7f0b002d;
        public static final int ad=0x7f0b0024;
        public static final int adimg=0x7f0b0004;
        public static final int adlogo=0x7f0b0005;
        public static final int ads=0x7f0b000a;
        public static final int back=0x7f0b0055;
        public static final int background=0x7f0b0053;
        public static final int banner=0x7f0b0019;
        public static final int ball=0x7f0b0009;
        public static final int batteryView=0x7f0b0008;
        public static final int button=0x7f0b0054;
        public static final int cam=0x7f0b000b;
        public static final int close=0x7f0b0052;
        public static final int description=0x7f0b0051;
        public static final int grid_index_app=0x7f0b0032;
        public static final int heart_gift=0x7f0b000c;
        public static final int heart_gift_tip=0x7f0b000d;
        public static final int icon=0x7f0b0033;
        public static final int index=0x7f0b0030;
        public static final int index_view=0x7f0b0023;
        public static final int iv1=0x7f0b001a;
        public static final int iv2=0x7f0b001c;
        public static final int iv3=0x7f0b001e;
        public static final int iv4=0x7f0b0020;
        public static final int ivv1=0x7f0b001b;
        public static final int ivv2=0x7f0b001d;
        public static final int ivv3=0x7f0b001f;
        public static final int ivv4=0x7f0b0021;
        public static final int iv_campaign_big=0x7f0b0047;
        public static final int iv_campaign_icon=0x7f0b004a;
        public static final int iv_close=0x7f0b0049;
        public static final int label=0x7f0b0034;
        public static final int layout=0x7f0b0050;
        public static final int layout_end_time=0x7f0b0016;
        public static final int layout_root=0x7f0b0000;
        public static final int layout_start_time=0x7f0b0014;
        public static final int layout_timing=0x7f0b0013;
        public static final int list_app=0x7f0b0022;
        public static final int ll_content=0x7f0b0045;
        public static final int ll_level=0x7f0b004c;
        public static final int lockbtn=0x7f0b0006;
        public static final int mobista_wall_ratingbar=0x7f0b0041;
        public static final int mobvista_btn_wall_retry=0x7f0b0043;
        public static final int mobvista_handle_imageview=0x7f0b003e;
        public static final int mobvista_handle_layout=0x7f0b003d;
        public static final int mobvista_handle_newtip_area=0x7f0b003f;
        public static final int mobvista_handle_newtip_iv=0x7f0b0040;
        public static final int mobvista_indicator=0x7f0b003a;
        public static final int mobvista_interstitial_iv_close=0x7f0b0038;
        public static final int mobvista_interstitial_pb=0x7f0b0036;
        public static final int mobvista_interstitial_rl_close=0x7f0b0037;
        public static final int mobvista_interstitial_wv=0x7f0b0035;
        public static final int mobvista_retry_desc=0x7f0b0042;
        public static final int mobvista_rlayout_title=0x7f0b0039;
        public static final int mobvista_underline_indicator=0x7f0b003b;
        public static final int mobvista_wall_pager=0x7f0b003c;
        public static final int native_ad_lable=0x7f0b002a;
        public static final int negativeButton=0x7f0b002f;
        public static final int positiveButton=0x7f0b002e;
        public static final int relativeLayout1=0x7f0b0026;
        public static final int relativeLayout3=0x7f0b0025;
        public static final int rl_MainRlayout=0x7f0b0044;
        public static final int rl_mark=0x7f0b0048;
        public static final int rl_notification=0x7f0b0010;
        public static final int rl_refurbish=0x7f0b004f;
        public static final int rl_top_big=0x7f0b0046;
        public static final int seekbar_blink_rate=0x7f0b0018;
        public static final int skip=0x7f0b0002;
        public static final int ss=0x7f0b002c;
        public static final int textView=0x7f0b0027;
        public static final int title=0x7f0b002b;
        public static final int toggle=0x7f0b0031;
        public static final int toggle_incoming_phone=0x7f0b000e;
        public static final int toggle_incoming_sms=0x7f0b000f;
        public static final int toggle_incoming_timing=0x7f0b0012;
        public static final int tv_app_name=0x7f0b004b;
        public static final int tv_date=0x7f0b0007;
        public static final int tv_dest=0x7f0b004d;
        public static final int tv_end_time=0x7f0b0017;
        public static final int tv_incoming_timing=0x7f0b0011;
        public static final int tv_install=0x7f0b004e;
        public static final int tv_instruction=0x7f0b0056;
        public static final int tv_message=0x7f0b0001;
        public static final int tv_start_time=0x7f0b0015;
        public static final int tv_time=0x7f0b0003;
    }
    public static final class layout {
        public static final int activity_guide=0x7f030000;
        public static final int activity_lock=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_notification=0x7f030003;
        public static final int activity_welcome=0x7f030004;
        public static final int base=0x7f030005;
        public static final int dialog_exit=0x7f030006;
        public static final int item_app=0x7f030007;
        public static final int item_grid=0x7f030008;
        public static final int mobvista_interstitial_activity=0x7f030009;
        public static final int mobvista_wall=0x7f03000a;
        public static final int mobvista_wall_click_loading=0x7f03000b;
        public static final int mobvista_wall_fragment_tablist=0x7f03000c;
        public static final int mobvista_wall_layout_handler_entry=0x7f03000d;
        public static final int mobvista_wall_loading=0x7f03000e;
        public static final int mobvista_wall_ratingbar_wall=0x7f03000f;
        public static final int mobvista_wall_retry=0x7f030010;
        public static final int mobvista_wall_shuffle_fm_main=0x7f030011;
        public static final int mul_template_ad_content=0x7f030012;
        public static final int title=0x7f030013;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int notification_accessibility_service_desc=0x7f060001;
    }
    public static final class style {
        public static final int mobvista_style_ratingbar=0x7f0a0000;
        public static final int AppBaseTheme=0x7f0a0001;
        public static final int AppTheme=0x7f0a0002;
        public static final int Dialog=0x7f0a0003;
        public static final int BrowserActivityTheme=0x7f0a0004;
        public static final int mythem=0x7f0a0005;
        public static final int Theme_leaderboard_dialog=0x7f0a0006;
        public static final int text_18_ffffff=0x7f0a0007;
        public static final int text_16_666666=0x7f0a0008;
        public static final int sdw_white=0x7f0a0009;
        public static final int sdw_79351b=0x7f0a000a;
        public static final int text_15_ffffff_sdw=0x7f0a000b;
        public static final int text_15_666666_sdw=0x7f0a000c;
    }
    public static final class styleable {
        public static final int[] ShimmerView = {
            0x7f010000
        };
        public static final int ShimmerView_reflectionColor = 0;
    };
    public static final class xml {
        public static final int light=0x7f050000;
    }
}
