package com.fentato.sdk;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int tyr_splash_land = 2130771968;
		public static final int tyr_splash_port = 2130771969;
		public static final int tysdkn_back = 2130771970;
		public static final int tysdkn_bg_loging = 2130771971;
		public static final int tysdkn_bg_welcome = 2130771972;
		public static final int tysdkn_bg_yuanjiao_white = 2130771973;
		public static final int tysdkn_big_rate = 2130771974;
		public static final int tysdkn_btn_stroke = 2130771975;
		public static final int tysdkn_btn_stroke2 = 2130771976;
		public static final int tysdkn_center_frag_bg = 2130771977;
		public static final int tysdkn_center_frag_bg2 = 2130771978;
		public static final int tysdkn_center_frag_bg3 = 2130771979;
		public static final int tysdkn_center_usercenter_fg = 2130771980;
		public static final int tysdkn_click = 2130771981;
		public static final int tysdkn_close = 2130771982;
		public static final int tysdkn_close_black = 2130771983;
		public static final int tysdkn_close_white = 2130771984;
		public static final int tysdkn_code = 2130771985;
		public static final int tysdkn_delete = 2130771986;
		public static final int tysdkn_edit_two_bg = 2130771987;
		public static final int tysdkn_fail = 2130771988;
		public static final int tysdkn_floating_view_icon_norma = 2130771989;
		public static final int tysdkn_floating_view_icon_norma_red = 2130771990;
		public static final int tysdkn_hx = 2130771991;
		public static final int tysdkn_login_icon = 2130771992;
		public static final int tysdkn_login_in = 2130771993;
		public static final int tysdkn_login_ju = 2130771994;
		public static final int tysdkn_login_password = 2130771995;
		public static final int tysdkn_login_select = 2130771996;
		public static final int tysdkn_logo = 2130771997;
		public static final int tysdkn_logo_l = 2130771998;
		public static final int tysdkn_name_e = 2130771999;
		public static final int tysdkn_pay_item = 2130772000;
		public static final int tysdkn_pay_item_s = 2130772001;
		public static final int tysdkn_phone = 2130772002;
		public static final int tysdkn_pull_left_ = 2130772003;
		public static final int tysdkn_pull_left_dark = 2130772004;
		public static final int tysdkn_pull_left_red = 2130772005;
		public static final int tysdkn_pull_left_red_dark = 2130772006;
		public static final int tysdkn_pull_right_ = 2130772007;
		public static final int tysdkn_pull_right_dark = 2130772008;
		public static final int tysdkn_pull_right_red = 2130772009;
		public static final int tysdkn_pull_right_red_dark = 2130772010;
		public static final int tysdkn_red_p = 2130772011;
		public static final int tysdkn_selete = 2130772012;
		public static final int tysdkn_setpass = 2130772013;
		public static final int tysdkn_succ = 2130772014;
		public static final int tysdkn_telregister_us = 2130772015;
		public static final int tysdkn_typay_bg = 2130772016;
		public static final int tysdkn_typay_bg_out_b = 2130772017;
		public static final int tysdkn_typay_bg_out_o = 2130772018;
		public static final int tysdkn_typay_bg_pg = 2130772019;
		public static final int tysdkn_up_but = 2130772020;
		public static final int tysdkn_up_notice = 2130772021;
		public static final int tysdkn_up_notice_pg = 2130772022;
		public static final int tysdkn_user_select_bg = 2130772023;
		public static final int tysdkn_userout_buty = 2130772024;
		public static final int tysdkn_welcome_true = 2130772025;
		public static final int tysdkn_wenhao = 2130772026;
		public static final int tysdkn_wx = 2130772027;
		public static final int tysdkn_xs_login_right = 2130772028;
		public static final int tysdkn_xs_login_up = 2130772029;
		public static final int tysdkn_yanjing = 2130772030;
		public static final int tysdkn_yb = 2130772031;
		public static final int tysdkn_yue = 2130772032;
		public static final int tysdkn_yyy = 2130772033;
		public static final int tysdkn_zfb = 2130772034;
	}

	public static final class id {
		private id() {
		}

		public static final int fl = 2130837504;
		public static final int game_logout = 2130837505;
		public static final int imageView = 2130837506;
		public static final int init = 2130837507;
		public static final int login = 2130837508;
		public static final int money = 2130837509;
		public static final int pay = 2130837510;
		public static final int submit = 2130837511;
		public static final int textView = 2130837512;
		public static final int tyr_bind_tel_bind = 2130837513;
		public static final int tyr_bind_tel_code = 2130837514;
		public static final int tyr_bind_tel_phone = 2130837515;
		public static final int tyr_bind_tel_pwd = 2130837516;
		public static final int tyr_bind_tel_root = 2130837517;
		public static final int tyr_bind_tel_sendcode = 2130837518;
		public static final int tyr_bind_user_account = 2130837519;
		public static final int tyr_bind_user_bind = 2130837520;
		public static final int tyr_bind_user_pwd = 2130837521;
		public static final int tyr_bind_user_root = 2130837522;
		public static final int tyr_login_account = 2130837523;
		public static final int tyr_login_login = 2130837524;
		public static final int tyr_login_pwd = 2130837525;
		public static final int tyr_login_root = 2130837526;
		public static final int tysdk_back_ll = 2130837527;
		public static final int tysdk_center_user_views_title = 2130837528;
		public static final int tysdk_logout_banner = 2130837529;
		public static final int tysdk_userinfo_progressweb = 2130837530;
		public static final int tysdkn_dialog_account_listview = 2130837531;
		public static final int tysdkn_dialog_close_code = 2130837532;
		public static final int tysdkn_dialog_code = 2130837533;
		public static final int tysdkn_dialog_copy = 2130837534;
		public static final int tysdkn_dialog_forget_b1 = 2130837535;
		public static final int tysdkn_dialog_forget_b2 = 2130837536;
		public static final int tysdkn_dialog_forget_back = 2130837537;
		public static final int tysdkn_dialog_forget_input1 = 2130837538;
		public static final int tysdkn_dialog_forget_input2 = 2130837539;
		public static final int tysdkn_dialog_forget_input3 = 2130837540;
		public static final int tysdkn_dialog_forget_input4 = 2130837541;
		public static final int tysdkn_dialog_forget_root = 2130837542;
		public static final int tysdkn_dialog_input_et = 2130837543;
		public static final int tysdkn_dialog_inputtext_nvi = 2130837544;
		public static final int tysdkn_dialog_inputtext_pos = 2130837545;
		public static final int tysdkn_dialog_logining_account = 2130837546;
		public static final int tysdkn_dialog_logining_anim = 2130837547;
		public static final int tysdkn_dialog_logining_root = 2130837548;
		public static final int tysdkn_dialog_message_close = 2130837549;
		public static final int tysdkn_dialog_message_content = 2130837550;
		public static final int tysdkn_dialog_message_konw = 2130837551;
		public static final int tysdkn_dialog_message_title = 2130837552;
		public static final int tysdkn_dialog_pay_close = 2130837553;
		public static final int tysdkn_dialog_pay_goto = 2130837554;
		public static final int tysdkn_dialog_pay_money = 2130837555;
		public static final int tysdkn_dialog_pay_nopass = 2130837556;
		public static final int tysdkn_dialog_pay_pass = 2130837557;
		public static final int tysdkn_dialog_regist_account = 2130837558;
		public static final int tysdkn_dialog_regist_reginfo = 2130837559;
		public static final int tysdkn_dialog_regist_sms_root = 2130837560;
		public static final int tysdkn_dialog_register_progress_gif = 2130837561;
		public static final int tysdkn_dialog_tv1 = 2130837562;
		public static final int tysdkn_dialog_tv2 = 2130837563;
		public static final int tysdkn_dialog_wb = 2130837564;
		public static final int tysdkn_dialog_wb_title = 2130837565;
		public static final int tysdkn_game_pay_back = 2130837566;
		public static final int tysdkn_game_pay_bottom = 2130837567;
		public static final int tysdkn_game_pay_gamename = 2130837568;
		public static final int tysdkn_game_pay_jf = 2130837569;
		public static final int tysdkn_game_pay_jf_dialog = 2130837570;
		public static final int tysdkn_game_pay_land_topay = 2130837571;
		public static final int tysdkn_game_pay_land_wx = 2130837572;
		public static final int tysdkn_game_pay_land_wx_s = 2130837573;
		public static final int tysdkn_game_pay_land_wxg = 2130837574;
		public static final int tysdkn_game_pay_land_wxg_s = 2130837575;
		public static final int tysdkn_game_pay_land_yb = 2130837576;
		public static final int tysdkn_game_pay_land_yb_s = 2130837577;
		public static final int tysdkn_game_pay_land_zfb = 2130837578;
		public static final int tysdkn_game_pay_land_zfb_s = 2130837579;
		public static final int tysdkn_game_pay_no_land_topay = 2130837580;
		public static final int tysdkn_game_pay_no_land_wx = 2130837581;
		public static final int tysdkn_game_pay_no_land_wx_s = 2130837582;
		public static final int tysdkn_game_pay_no_land_wxg = 2130837583;
		public static final int tysdkn_game_pay_no_land_wxg_s = 2130837584;
		public static final int tysdkn_game_pay_no_land_yb = 2130837585;
		public static final int tysdkn_game_pay_no_land_yb_s = 2130837586;
		public static final int tysdkn_game_pay_no_land_zfb = 2130837587;
		public static final int tysdkn_game_pay_no_land_zfb_s = 2130837588;
		public static final int tysdkn_game_pay_pay = 2130837589;
		public static final int tysdkn_game_pay_price = 2130837590;
		public static final int tysdkn_game_pay_right = 2130837591;
		public static final int tysdkn_game_pay_vip = 2130837592;
		public static final int tysdkn_game_pay_vip_dialog = 2130837593;
		public static final int tysdkn_game_pay_yb_count_land = 2130837594;
		public static final int tysdkn_game_pay_yb_count_land_root = 2130837595;
		public static final int tysdkn_game_pay_yb_count_noland = 2130837596;
		public static final int tysdkn_game_pay_yb_count_noland_root = 2130837597;
		public static final int tysdkn_game_pay_zk = 2130837598;
		public static final int tysdkn_imgs_tv = 2130837599;
		public static final int tysdkn_imgs_vp = 2130837600;
		public static final int tysdkn_input_account_root = 2130837601;
		public static final int tysdkn_iv_float = 2130837602;
		public static final int tysdkn_login_commit = 2130837603;
		public static final int tysdkn_login_dialog_account_list_item_account = 2130837604;
		public static final int tysdkn_login_dialog_account_list_item_delete = 2130837605;
		public static final int tysdkn_login_pass = 2130837606;
		public static final int tysdkn_login_pass_show = 2130837607;
		public static final int tysdkn_login_root = 2130837608;
		public static final int tysdkn_login_username = 2130837609;
		public static final int tysdkn_login_username_s = 2130837610;
		public static final int tysdkn_login_wj = 2130837611;
		public static final int tysdkn_login_zc = 2130837612;
		public static final int tysdkn_logined_name = 2130837613;
		public static final int tysdkn_logined_root = 2130837614;
		public static final int tysdkn_logining_root = 2130837615;
		public static final int tysdkn_logout_close = 2130837616;
		public static final int tysdkn_logout_commni = 2130837617;
		public static final int tysdkn_logout_gife = 2130837618;
		public static final int tysdkn_logout_iv = 2130837619;
		public static final int tysdkn_logout_logout = 2130837620;
		public static final int tysdkn_logout_tv = 2130837621;
		public static final int tysdkn_main_f_chongzhiyubi = 2130837622;
		public static final int tysdkn_main_f_chongzhiyubi_land = 2130837623;
		public static final int tysdkn_main_f_close = 2130837624;
		public static final int tysdkn_main_f_d_root = 2130837625;
		public static final int tysdkn_main_f_gif = 2130837626;
		public static final int tysdkn_main_f_gl = 2130837627;
		public static final int tysdkn_main_f_item_iv = 2130837628;
		public static final int tysdkn_main_f_item_red = 2130837629;
		public static final int tysdkn_main_f_item_tv = 2130837630;
		public static final int tysdkn_main_f_name_e_root = 2130837631;
		public static final int tysdkn_main_f_name_tv = 2130837632;
		public static final int tysdkn_main_f_right_layout = 2130837633;
		public static final int tysdkn_main_f_top_layout = 2130837634;
		public static final int tysdkn_main_f_yubi_tv = 2130837635;
		public static final int tysdkn_main_f_yubi_tv_land = 2130837636;
		public static final int tysdkn_main_f_yue_tv = 2130837637;
		public static final int tysdkn_main_f_yue_tv_land = 2130837638;
		public static final int tysdkn_only_dialog_close = 2130837639;
		public static final int tysdkn_only_dialog_icon = 2130837640;
		public static final int tysdkn_only_dialog_tv1 = 2130837641;
		public static final int tysdkn_only_dialog_tv2 = 2130837642;
		public static final int tysdkn_only_dialog_tv3 = 2130837643;
		public static final int tysdkn_pay_game_zk = 2130837644;
		public static final int tysdkn_pay_left_wdye = 2130837645;
		public static final int tysdkn_pay_left_wdye_tv = 2130837646;
		public static final int tysdkn_pay_right_wdye = 2130837647;
		public static final int tysdkn_pay_right_wdye_tv = 2130837648;
		public static final int tysdkn_pay_tyb_back = 2130837649;
		public static final int tysdkn_pay_tyb_bottom_layout = 2130837650;
		public static final int tysdkn_pay_tyb_bottom_pay = 2130837651;
		public static final int tysdkn_pay_tyb_bottom_yue = 2130837652;
		public static final int tysdkn_pay_tyb_bottom_yue_s = 2130837653;
		public static final int tysdkn_pay_tyb_bottom_zfb = 2130837654;
		public static final int tysdkn_pay_tyb_bottom_zfb_s = 2130837655;
		public static final int tysdkn_pay_tyb_item_1 = 2130837656;
		public static final int tysdkn_pay_tyb_item_1_s = 2130837657;
		public static final int tysdkn_pay_tyb_item_2 = 2130837658;
		public static final int tysdkn_pay_tyb_item_2_s = 2130837659;
		public static final int tysdkn_pay_tyb_item_3 = 2130837660;
		public static final int tysdkn_pay_tyb_item_3_s = 2130837661;
		public static final int tysdkn_pay_tyb_item_4 = 2130837662;
		public static final int tysdkn_pay_tyb_item_4_s = 2130837663;
		public static final int tysdkn_pay_tyb_item_5 = 2130837664;
		public static final int tysdkn_pay_tyb_item_5_s = 2130837665;
		public static final int tysdkn_pay_tyb_item_6 = 2130837666;
		public static final int tysdkn_pay_tyb_item_6_et = 2130837667;
		public static final int tysdkn_pay_tyb_right_layout = 2130837668;
		public static final int tysdkn_pay_tyb_right_pay = 2130837669;
		public static final int tysdkn_pay_tyb_right_yue = 2130837670;
		public static final int tysdkn_pay_tyb_right_yue_s = 2130837671;
		public static final int tysdkn_pay_tyb_right_zfb = 2130837672;
		public static final int tysdkn_pay_tyb_right_zfb_s = 2130837673;
		public static final int tysdkn_pay_tyb_tv = 2130837674;
		public static final int tysdkn_pay_tyb_zk = 2130837675;
		public static final int tysdkn_reg_dilog_commit = 2130837676;
		public static final int tysdkn_reg_dilog_input1 = 2130837677;
		public static final int tysdkn_reg_dilog_input2 = 2130837678;
		public static final int tysdkn_reg_dilog_input3 = 2130837679;
		public static final int tysdkn_reg_dilog_retrun = 2130837680;
		public static final int tysdkn_reg_dilog_root = 2130837681;
		public static final int tysdkn_reg_dilog_send_sms = 2130837682;
		public static final int tysdkn_regist_title = 2130837683;
		public static final int tysdkn_top_head_img = 2130837684;
		public static final int tysdkn_ty_top_head = 2130837685;
		public static final int tysdkn_updata_dialog = 2130837686;
		public static final int tysdkn_webview_click = 2130837687;
		public static final int tysdkn_webview_func = 2130837688;
		public static final int tysdkn_webview_func_text = 2130837689;
		public static final int tysdkn_webview_icon = 2130837690;
		public static final int tysdkn_yyy_icon = 2130837691;
		public static final int viewPager = 2130837692;
	}

	public static final class layout {
		private layout() {
		}

		public static final int activity_rr = 2130903040;
		public static final int tyr_bind_tel = 2130903041;
		public static final int tyr_bind_user = 2130903042;
		public static final int tyr_login = 2130903043;
		public static final int tyr_porxy_act = 2130903044;
		public static final int tysdkn_dialog_forget = 2130903045;
		public static final int tysdkn_dialog_inputtext = 2130903046;
		public static final int tysdkn_dialog_progress = 2130903047;
		public static final int tysdkn_dialog_typay_pass = 2130903048;
		public static final int tysdkn_dialog_wb = 2130903049;
		public static final int tysdkn_float_view = 2130903050;
		public static final int tysdkn_game_pay_bottom_layout = 2130903051;
		public static final int tysdkn_game_pay_content = 2130903052;
		public static final int tysdkn_game_pay_f = 2130903053;
		public static final int tysdkn_game_pay_right_layout = 2130903054;
		public static final int tysdkn_imge_f = 2130903055;
		public static final int tysdkn_line = 2130903056;
		public static final int tysdkn_login_dialog = 2130903057;
		public static final int tysdkn_login_dialog_account_list = 2130903058;
		public static final int tysdkn_login_dialog_account_list_item = 2130903059;
		public static final int tysdkn_logining_dialog = 2130903060;
		public static final int tysdkn_logout_dialog = 2130903061;
		public static final int tysdkn_main_f = 2130903062;
		public static final int tysdkn_main_f_adapter_item = 2130903063;
		public static final int tysdkn_main_right_layout = 2130903064;
		public static final int tysdkn_main_top_layout = 2130903065;
		public static final int tysdkn_pay_items = 2130903066;
		public static final int tysdkn_pay_ty_f = 2130903067;
		public static final int tysdkn_pay_tyb_bottom = 2130903068;
		public static final int tysdkn_pay_tyb_right = 2130903069;
		public static final int tysdkn_phone_registe_dialog = 2130903070;
		public static final int tysdkn_show_dialog_dialog = 2130903071;
		public static final int tysdkn_show_dialog_dialog_code = 2130903072;
		public static final int tysdkn_show_dialog_messge = 2130903073;
		public static final int tysdkn_show_dialog_updata = 2130903074;
		public static final int tysdkn_ssv = 2130903075;
		public static final int tysdkn_top_head = 2130903076;
		public static final int tysdkn_ty_act = 2130903077;
		public static final int tysdkn_webview_f = 2130903078;
	}

	public static final class raw {
		private raw() {
		}

		public static final int tysdkn_download_app = 2131034112;
		public static final int tysdkn_processbar = 2131034113;
	}

	public static final class style {
		private style() {
		}

		public static final int tysdkn_dialog1 = 2131099648;
		public static final int tysdkn_dialog2 = 2131099649;
	}
}
