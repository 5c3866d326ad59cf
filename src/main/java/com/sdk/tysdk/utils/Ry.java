/*
 * Keeps resource ids as static int fields sorted into nested classes by resource type, each set by
 * RR.getId with the field's own name, the type string and the stored context. A nested class runs
 * those calls when it is first initialized, which the language ties to the first read of one of
 * its fields, not to the loading of Ry. The lookups see whatever context init stored by then, and
 * each value is computed once. So init must run with a usable context before SDK code such as
 * SlideShowView touches any field.
 */
package com.sdk.tysdk.utils;

import android.content.Context;

import com.fentato.sdk.u.RR;

/**
 * Resource ids looked up by name at run time (RR.getId) in the context given to init.
 */
public final class Ry {

	/**
	 * Context shared by every lookup in the nested classes; it stays null until init is given a
	 * non-null one. Being static, it keeps the given context reachable for as long as this class
	 * is loaded.
	 */
	private static Context mContext;

	/**
	 * The parameter has the field's name, so the assignment needs the Ry. qualifier to reach the
	 * field. A null argument is skipped and the earlier context kept. A later non-null call
	 * affects only nested classes not yet initialized; fields already computed keep their values.
	 */
	public static void init(Context mContext) {
		if (mContext != null) {
			Ry.mContext = mContext;
		}
	}

	/**
	 * Reading any field of this class, such as tysdkn_ssv from SlideShowView's constructor, runs
	 * all 24 layout lookups below once, in declaration order. The JVM locks class initialization,
	 * so two threads reading at the same moment both see the finished values.
	 */
	public static final class layout {
		/**
		 * None of these fields is final, so none is a compile-time constant. Readers fetch each
		 * value from this class at run time rather than having a number copied in, which is what
		 * lets the lookups wait for init. For the same reason these ids cannot be used as switch
		 * case labels.
		 */
		public static int tysdkn_login_dialog_account_list_item = RR.getId("tysdkn_login_dialog_account_list_item", "layout", mContext);
		/**
		 * SlideShowView inflates this layout into itself, then looks up id.viewPager in it and
		 * casts the result to ViewPager, so the layout must contain a ViewPager with that id.
		 */
		public static int tysdkn_ssv = RR.getId("tysdkn_ssv", "layout", mContext);
		/**
		 * Whatever RR.getId returns for a name is stored as is; this class does no check on any
		 * value, so callers get the result unchanged.
		 */
		public static int tysdkn_float_view = RR.getId("tysdkn_float_view", "layout", mContext);
		public static int tysdkn_imge_f = RR.getId("tysdkn_imge_f", "layout", mContext);
		public static int tysdkn_main_f = RR.getId("tysdkn_main_f", "layout", mContext);
		public static int tysdkn_main_f_adapter_item = RR.getId("tysdkn_main_f_adapter_item", "layout", mContext);
		public static int tysdkn_webview_f = RR.getId("tysdkn_webview_f", "layout", mContext);
		public static int tysdkn_dialog_forget = RR.getId("tysdkn_dialog_forget", "layout", mContext);
		public static int tysdkn_dialog_inputtext = RR.getId("tysdkn_dialog_inputtext", "layout", mContext);
		public static int tysdkn_dialog_progress = RR.getId("tysdkn_dialog_progress", "layout", mContext);
		public static int tysdkn_dialog_typay_pass = RR.getId("tysdkn_dialog_typay_pass", "layout", mContext);
		public static int tysdkn_dialog_wb = RR.getId("tysdkn_dialog_wb", "layout", mContext);
		public static int tysdkn_game_pay_f = RR.getId("tysdkn_game_pay_f", "layout", mContext);
		public static int tysdkn_login_dialog = RR.getId("tysdkn_login_dialog", "layout", mContext);
		public static int tysdkn_login_dialog_account_list = RR.getId("tysdkn_login_dialog_account_list", "layout", mContext);
		public static int tysdkn_logining_dialog = RR.getId("tysdkn_logining_dialog", "layout", mContext);
		public static int tysdkn_logout_dialog = RR.getId("tysdkn_logout_dialog", "layout", mContext);
		public static int tysdkn_pay_ty_f = RR.getId("tysdkn_pay_ty_f", "layout", mContext);
		public static int tysdkn_phone_registe_dialog = RR.getId("tysdkn_phone_registe_dialog", "layout", mContext);
		public static int tysdkn_show_dialog_dialog = RR.getId("tysdkn_show_dialog_dialog", "layout", mContext);
		public static int tysdkn_show_dialog_dialog_code = RR.getId("tysdkn_show_dialog_dialog_code", "layout", mContext);
		public static int tysdkn_show_dialog_messge = RR.getId("tysdkn_show_dialog_messge", "layout", mContext);
		public static int tysdkn_show_dialog_updata = RR.getId("tysdkn_show_dialog_updata", "layout", mContext);
		public static int tysdkn_ty_act = RR.getId("tysdkn_ty_act", "layout", mContext);
	}

	/**
	 * Same scheme with the type string "id": the first read of any of these 159 fields computes
	 * all of them. If any lookup throws, initialization of this class fails with
	 * ExceptionInInitializerError. Every later read of any field here then throws
	 * NoClassDefFoundError, not only the read of the field with the bad name.
	 */
	public static final class id {
		/**
		 * Each string literal in this file matches the name of the field it fills. Only the
		 * literal reaches the lookup, so renaming a field keeps its value, while editing a literal
		 * changes which resource the field names.
		 */
		public static int tysdkn_dialog_forget_b1 = RR.getId("tysdkn_dialog_forget_b1", "id", mContext);
		public static int tysdkn_dialog_forget_b2 = RR.getId("tysdkn_dialog_forget_b2", "id", mContext);
		public static int tysdkn_dialog_forget_back = RR.getId("tysdkn_dialog_forget_back", "id", mContext);
		public static int tysdkn_dialog_forget_input1 = RR.getId("tysdkn_dialog_forget_input1", "id", mContext);
		public static int tysdkn_dialog_forget_input2 = RR.getId("tysdkn_dialog_forget_input2", "id", mContext);
		public static int tysdkn_dialog_forget_input3 = RR.getId("tysdkn_dialog_forget_input3", "id", mContext);
		public static int tysdkn_dialog_logining_account = RR.getId("tysdkn_dialog_logining_account", "id", mContext);
		public static int tysdkn_dialog_logining_anim = RR.getId("tysdkn_dialog_logining_anim", "id", mContext);
		public static int tysdkn_dialog_logining_root = RR.getId("tysdkn_dialog_logining_root", "id", mContext);
		public static int tysdkn_input_account_root = RR.getId("tysdkn_input_account_root", "id", mContext);
		public static int tysdkn_login_commit = RR.getId("tysdkn_login_commit", "id", mContext);
		public static int tysdkn_login_dialog_account_list_item_account = RR.getId("tysdkn_login_dialog_account_list_item_account", "id", mContext);
		public static int tysdkn_login_dialog_account_list_item_delete = RR.getId("tysdkn_login_dialog_account_list_item_delete", "id", mContext);
		public static int tysdkn_login_pass = RR.getId("tysdkn_login_pass", "id", mContext);
		public static int tysdkn_login_pass_show = RR.getId("tysdkn_login_pass_show", "id", mContext);
		public static int tysdkn_login_username = RR.getId("tysdkn_login_username", "id", mContext);
		public static int tysdkn_login_username_s = RR.getId("tysdkn_login_username_s", "id", mContext);
		public static int tysdkn_login_wj = RR.getId("tysdkn_login_wj", "id", mContext);
		public static int tysdkn_login_zc = RR.getId("tysdkn_login_zc", "id", mContext);
		public static int tysdkn_logined_name = RR.getId("tysdkn_logined_name", "id", mContext);
		public static int tysdkn_logined_root = RR.getId("tysdkn_logined_root", "id", mContext);
		public static int tysdkn_logining_root = RR.getId("tysdkn_logining_root", "id", mContext);
		public static int tysdkn_reg_dilog_root = RR.getId("tysdkn_reg_dilog_root", "id", mContext);
		/**
		 * SlideShowView finds its pager with findViewById on this id right after inflating
		 * layout.tysdkn_ssv.
		 */
		public static int viewPager = RR.getId("viewPager", "id", mContext);
		public static int tysdk_back_ll = RR.getId("tysdk_back_ll", "id", mContext);
		public static int tysdk_center_user_views_title = RR.getId("tysdk_center_user_views_title", "id", mContext);
		public static int tysdk_userinfo_progressweb = RR.getId("tysdk_userinfo_progressweb", "id", mContext);
		public static int tysdkn_imgs_tv = RR.getId("tysdkn_imgs_tv", "id", mContext);
		public static int tysdkn_imgs_vp = RR.getId("tysdkn_imgs_vp", "id", mContext);
		public static int tysdkn_iv_float = RR.getId("tysdkn_iv_float", "id", mContext);
		public static int tysdkn_main_f_chongzhiyubi = RR.getId("tysdkn_main_f_chongzhiyubi", "id", mContext);
		public static int tysdkn_main_f_chongzhiyubi_land = RR.getId("tysdkn_main_f_chongzhiyubi_land", "id", mContext);
		public static int tysdkn_main_f_close = RR.getId("tysdkn_main_f_close", "id", mContext);
		public static int tysdkn_main_f_gl = RR.getId("tysdkn_main_f_gl", "id", mContext);
		public static int tysdkn_main_f_item_red = RR.getId("tysdkn_main_f_item_red", "id", mContext);
		public static int tysdkn_main_f_item_tv = RR.getId("tysdkn_main_f_item_tv", "id", mContext);
		public static int tysdkn_main_f_name_e_root = RR.getId("tysdkn_main_f_name_e_root", "id", mContext);
		public static int tysdkn_main_f_name_tv = RR.getId("tysdkn_main_f_name_tv", "id", mContext);
		public static int tysdkn_main_f_right_layout = RR.getId("tysdkn_main_f_right_layout", "id", mContext);
		public static int tysdkn_main_f_top_layout = RR.getId("tysdkn_main_f_top_layout", "id", mContext);
		public static int tysdkn_main_f_yubi_tv = RR.getId("tysdkn_main_f_yubi_tv", "id", mContext);
		public static int tysdkn_main_f_yubi_tv_land = RR.getId("tysdkn_main_f_yubi_tv_land", "id", mContext);
		public static int tysdkn_main_f_yue_tv = RR.getId("tysdkn_main_f_yue_tv", "id", mContext);
		public static int tysdkn_main_f_yue_tv_land = RR.getId("tysdkn_main_f_yue_tv_land", "id", mContext);
		public static int tysdkn_webview_func = RR.getId("tysdkn_webview_func", "id", mContext);
		public static int tysdkn_webview_func_text = RR.getId("tysdkn_webview_func_text", "id", mContext);
		public static int fl = RR.getId("fl", "id", mContext);
		public static int tysdk_logout_banner = RR.getId("tysdk_logout_banner", "id", mContext);
		public static int tysdkn_dialog_account_listview = RR.getId("tysdkn_dialog_account_listview", "id", mContext);
		public static int tysdkn_dialog_close_code = RR.getId("tysdkn_dialog_close_code", "id", mContext);
		public static int tysdkn_dialog_code = RR.getId("tysdkn_dialog_code", "id", mContext);
		public static int tysdkn_dialog_copy = RR.getId("tysdkn_dialog_copy", "id", mContext);
		public static int tysdkn_dialog_forget_root = RR.getId("tysdkn_dialog_forget_root", "id", mContext);
		public static int tysdkn_dialog_input_et = RR.getId("tysdkn_dialog_input_et", "id", mContext);
		public static int tysdkn_dialog_inputtext_nvi = RR.getId("tysdkn_dialog_inputtext_nvi", "id", mContext);
		public static int tysdkn_dialog_inputtext_pos = RR.getId("tysdkn_dialog_inputtext_pos", "id", mContext);
		public static int tysdkn_dialog_message_close = RR.getId("tysdkn_dialog_message_close", "id", mContext);
		public static int tysdkn_dialog_message_content = RR.getId("tysdkn_dialog_message_content", "id", mContext);
		public static int tysdkn_dialog_message_konw = RR.getId("tysdkn_dialog_message_konw", "id", mContext);
		public static int tysdkn_dialog_message_title = RR.getId("tysdkn_dialog_message_title", "id", mContext);
		public static int tysdkn_dialog_pay_close = RR.getId("tysdkn_dialog_pay_close", "id", mContext);
		public static int tysdkn_dialog_pay_goto = RR.getId("tysdkn_dialog_pay_goto", "id", mContext);
		public static int tysdkn_dialog_pay_money = RR.getId("tysdkn_dialog_pay_money", "id", mContext);
		public static int tysdkn_dialog_pay_nopass = RR.getId("tysdkn_dialog_pay_nopass", "id", mContext);
		public static int tysdkn_dialog_pay_pass = RR.getId("tysdkn_dialog_pay_pass", "id", mContext);
		public static int tysdkn_dialog_regist_account = RR.getId("tysdkn_dialog_regist_account", "id", mContext);
		public static int tysdkn_dialog_regist_reginfo = RR.getId("tysdkn_dialog_regist_reginfo", "id", mContext);
		public static int tysdkn_dialog_regist_sms_root = RR.getId("tysdkn_dialog_regist_sms_root", "id", mContext);
		public static int tysdkn_dialog_register_progress_gif = RR.getId("tysdkn_dialog_register_progress_gif", "id", mContext);
		public static int tysdkn_dialog_tv1 = RR.getId("tysdkn_dialog_tv1", "id", mContext);
		public static int tysdkn_dialog_tv2 = RR.getId("tysdkn_dialog_tv2", "id", mContext);
		public static int tysdkn_dialog_wb = RR.getId("tysdkn_dialog_wb", "id", mContext);
		public static int tysdkn_dialog_wb_title = RR.getId("tysdkn_dialog_wb_title", "id", mContext);
		public static int tysdkn_game_pay_back = RR.getId("tysdkn_game_pay_back", "id", mContext);
		public static int tysdkn_game_pay_bottom = RR.getId("tysdkn_game_pay_bottom", "id", mContext);
		public static int tysdkn_game_pay_gamename = RR.getId("tysdkn_game_pay_gamename", "id", mContext);
		public static int tysdkn_game_pay_jf = RR.getId("tysdkn_game_pay_jf", "id", mContext);
		public static int tysdkn_game_pay_jf_dialog = RR.getId("tysdkn_game_pay_jf_dialog", "id", mContext);
		public static int tysdkn_game_pay_land_topay = RR.getId("tysdkn_game_pay_land_topay", "id", mContext);
		public static int tysdkn_game_pay_land_wx = RR.getId("tysdkn_game_pay_land_wx", "id", mContext);
		public static int tysdkn_game_pay_land_wx_s = RR.getId("tysdkn_game_pay_land_wx_s", "id", mContext);
		public static int tysdkn_game_pay_land_wxg = RR.getId("tysdkn_game_pay_land_wxg", "id", mContext);
		public static int tysdkn_game_pay_land_wxg_s = RR.getId("tysdkn_game_pay_land_wxg_s", "id", mContext);
		public static int tysdkn_game_pay_land_yb = RR.getId("tysdkn_game_pay_land_yb", "id", mContext);
		public static int tysdkn_game_pay_land_yb_s = RR.getId("tysdkn_game_pay_land_yb_s", "id", mContext);
		public static int tysdkn_game_pay_land_zfb = RR.getId("tysdkn_game_pay_land_zfb", "id", mContext);
		public static int tysdkn_game_pay_land_zfb_s = RR.getId("tysdkn_game_pay_land_zfb_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_topay = RR.getId("tysdkn_game_pay_no_land_topay", "id", mContext);
		public static int tysdkn_game_pay_no_land_wx = RR.getId("tysdkn_game_pay_no_land_wx", "id", mContext);
		public static int tysdkn_game_pay_no_land_wx_s = RR.getId("tysdkn_game_pay_no_land_wx_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_wxg = RR.getId("tysdkn_game_pay_no_land_wxg", "id", mContext);
		public static int tysdkn_game_pay_no_land_wxg_s = RR.getId("tysdkn_game_pay_no_land_wxg_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_yb = RR.getId("tysdkn_game_pay_no_land_yb", "id", mContext);
		public static int tysdkn_game_pay_no_land_yb_s = RR.getId("tysdkn_game_pay_no_land_yb_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_zfb = RR.getId("tysdkn_game_pay_no_land_zfb", "id", mContext);
		public static int tysdkn_game_pay_no_land_zfb_s = RR.getId("tysdkn_game_pay_no_land_zfb_s", "id", mContext);
		public static int tysdkn_game_pay_pay = RR.getId("tysdkn_game_pay_pay", "id", mContext);
		public static int tysdkn_game_pay_price = RR.getId("tysdkn_game_pay_price", "id", mContext);
		public static int tysdkn_game_pay_right = RR.getId("tysdkn_game_pay_right", "id", mContext);
		public static int tysdkn_game_pay_vip = RR.getId("tysdkn_game_pay_vip", "id", mContext);
		public static int tysdkn_game_pay_vip_dialog = RR.getId("tysdkn_game_pay_vip_dialog", "id", mContext);
		public static int tysdkn_game_pay_yb_count_land = RR.getId("tysdkn_game_pay_yb_count_land", "id", mContext);
		public static int tysdkn_game_pay_yb_count_land_root = RR.getId("tysdkn_game_pay_yb_count_land_root", "id", mContext);
		public static int tysdkn_game_pay_yb_count_noland = RR.getId("tysdkn_game_pay_yb_count_noland", "id", mContext);
		public static int tysdkn_game_pay_yb_count_noland_root = RR.getId("tysdkn_game_pay_yb_count_noland_root", "id", mContext);
		public static int tysdkn_game_pay_zk = RR.getId("tysdkn_game_pay_zk", "id", mContext);
		public static int tysdkn_login_root = RR.getId("tysdkn_login_root", "id", mContext);
		public static int tysdkn_logout_close = RR.getId("tysdkn_logout_close", "id", mContext);
		public static int tysdkn_logout_commni = RR.getId("tysdkn_logout_commni", "id", mContext);
		public static int tysdkn_logout_gife = RR.getId("tysdkn_logout_gife", "id", mContext);
		public static int tysdkn_logout_iv = RR.getId("tysdkn_logout_iv", "id", mContext);
		public static int tysdkn_logout_logout = RR.getId("tysdkn_logout_logout", "id", mContext);
		public static int tysdkn_only_dialog_close = RR.getId("tysdkn_only_dialog_close", "id", mContext);
		public static int tysdkn_only_dialog_icon = RR.getId("tysdkn_only_dialog_icon", "id", mContext);
		public static int tysdkn_only_dialog_tv1 = RR.getId("tysdkn_only_dialog_tv1", "id", mContext);
		public static int tysdkn_only_dialog_tv2 = RR.getId("tysdkn_only_dialog_tv2", "id", mContext);
		public static int tysdkn_only_dialog_tv3 = RR.getId("tysdkn_only_dialog_tv3", "id", mContext);
		public static int tysdkn_pay_game_zk = RR.getId("tysdkn_pay_game_zk", "id", mContext);
		public static int tysdkn_pay_left_wdye = RR.getId("tysdkn_pay_left_wdye", "id", mContext);
		public static int tysdkn_pay_left_wdye_tv = RR.getId("tysdkn_pay_left_wdye_tv", "id", mContext);
		public static int tysdkn_pay_right_wdye = RR.getId("tysdkn_pay_right_wdye", "id", mContext);
		public static int tysdkn_pay_right_wdye_tv = RR.getId("tysdkn_pay_right_wdye_tv", "id", mContext);
		public static int tysdkn_pay_tyb_back = RR.getId("tysdkn_pay_tyb_back", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_layout = RR.getId("tysdkn_pay_tyb_bottom_layout", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_pay = RR.getId("tysdkn_pay_tyb_bottom_pay", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_yue = RR.getId("tysdkn_pay_tyb_bottom_yue", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_yue_s = RR.getId("tysdkn_pay_tyb_bottom_yue_s", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_zfb = RR.getId("tysdkn_pay_tyb_bottom_zfb", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_zfb_s = RR.getId("tysdkn_pay_tyb_bottom_zfb_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_1 = RR.getId("tysdkn_pay_tyb_item_1", "id", mContext);
		public static int tysdkn_pay_tyb_item_1_s = RR.getId("tysdkn_pay_tyb_item_1_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_2 = RR.getId("tysdkn_pay_tyb_item_2", "id", mContext);
		public static int tysdkn_pay_tyb_item_2_s = RR.getId("tysdkn_pay_tyb_item_2_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_3 = RR.getId("tysdkn_pay_tyb_item_3", "id", mContext);
		public static int tysdkn_pay_tyb_item_3_s = RR.getId("tysdkn_pay_tyb_item_3_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_4 = RR.getId("tysdkn_pay_tyb_item_4", "id", mContext);
		public static int tysdkn_pay_tyb_item_4_s = RR.getId("tysdkn_pay_tyb_item_4_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_5 = RR.getId("tysdkn_pay_tyb_item_5", "id", mContext);
		public static int tysdkn_pay_tyb_item_5_s = RR.getId("tysdkn_pay_tyb_item_5_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_6 = RR.getId("tysdkn_pay_tyb_item_6", "id", mContext);
		public static int tysdkn_pay_tyb_item_6_et = RR.getId("tysdkn_pay_tyb_item_6_et", "id", mContext);
		public static int tysdkn_pay_tyb_right_layout = RR.getId("tysdkn_pay_tyb_right_layout", "id", mContext);
		public static int tysdkn_pay_tyb_right_pay = RR.getId("tysdkn_pay_tyb_right_pay", "id", mContext);
		public static int tysdkn_pay_tyb_right_yue = RR.getId("tysdkn_pay_tyb_right_yue", "id", mContext);
		public static int tysdkn_pay_tyb_right_yue_s = RR.getId("tysdkn_pay_tyb_right_yue_s", "id", mContext);
		public static int tysdkn_pay_tyb_right_zfb = RR.getId("tysdkn_pay_tyb_right_zfb", "id", mContext);
		public static int tysdkn_pay_tyb_right_zfb_s = RR.getId("tysdkn_pay_tyb_right_zfb_s", "id", mContext);
		public static int tysdkn_pay_tyb_tv = RR.getId("tysdkn_pay_tyb_tv", "id", mContext);
		public static int tysdkn_pay_tyb_zk = RR.getId("tysdkn_pay_tyb_zk", "id", mContext);
		public static int tysdkn_reg_dilog_commit = RR.getId("tysdkn_reg_dilog_commit", "id", mContext);
		public static int tysdkn_reg_dilog_input1 = RR.getId("tysdkn_reg_dilog_input1", "id", mContext);
		public static int tysdkn_reg_dilog_input2 = RR.getId("tysdkn_reg_dilog_input2", "id", mContext);
		public static int tysdkn_reg_dilog_input3 = RR.getId("tysdkn_reg_dilog_input3", "id", mContext);
		public static int tysdkn_reg_dilog_retrun = RR.getId("tysdkn_reg_dilog_retrun", "id", mContext);
		public static int tysdkn_reg_dilog_send_sms = RR.getId("tysdkn_reg_dilog_send_sms", "id", mContext);
		public static int tysdkn_regist_title = RR.getId("tysdkn_regist_title", "id", mContext);
		public static int tysdkn_top_head_img = RR.getId("tysdkn_top_head_img", "id", mContext);
		public static int tysdkn_ty_top_head = RR.getId("tysdkn_ty_top_head", "id", mContext);
		public static int tysdkn_updata_dialog = RR.getId("tysdkn_updata_dialog", "id", mContext);
	}

	/**
	 * Nine lookups with type "drawable", run together on the first read of any of them and kept
	 * for as long as the class is loaded.
	 */
	public static final class drawable {
		public static int tysdkn_fail = RR.getId("tysdkn_fail", "drawable", mContext);
		public static int tysdkn_succ = RR.getId("tysdkn_succ", "drawable", mContext);
		public static int tysdkn_floating_view_icon_norma = RR.getId("tysdkn_floating_view_icon_norma", "drawable", mContext);
		public static int tysdkn_floating_view_icon_norma_red = RR.getId("tysdkn_floating_view_icon_norma_red", "drawable", mContext);
		public static int tysdkn_center_usercenter_fg = RR.getId("tysdkn_center_usercenter_fg", "drawable", mContext);
		public static int tysdkn_pay_item = RR.getId("tysdkn_pay_item", "drawable", mContext);
		public static int tysdkn_pay_item_s = RR.getId("tysdkn_pay_item_s", "drawable", mContext);
		public static int tysdkn_recharge_icon_discount = RR.getId("tysdkn_recharge_icon_discount", "drawable", mContext);
		public static int tysdkn_recharge_icon_discount_unuse = RR.getId("tysdkn_recharge_icon_discount_unuse", "drawable", mContext);
	}

	/**
	 * Two lookups with type "style". Like every group here, they read mContext at that first read,
	 * so style ids read before init were computed with mContext still null.
	 */
	public static final class style {
		public static int tysdkn_dialog1 = RR.getId("tysdkn_dialog1", "style", mContext);
		public static int tysdkn_dialog2 = RR.getId("tysdkn_dialog2", "style", mContext);
	}

	/**
	 * A single lookup with type "raw", Android's resource type for files kept as plain bytes. It
	 * follows the same rule: computed once, at first read, with the context init stored.
	 */
	public static final class raw {
		public static int tysdkn_processbar = RR.getId("tysdkn_processbar", "raw", mContext);
	}
}
