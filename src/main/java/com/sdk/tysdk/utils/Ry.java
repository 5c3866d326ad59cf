package com.sdk.tysdk.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Resource ids looked up by name at run time in the context given to init, as RR does.
 */
public final class Ry {

	private static Context mContext;

	public static final int getId(String resourceName, String resType,
			Context context) {
		return context == null
				|| TextUtils.isEmpty(resType)
				|| TextUtils.isEmpty(resourceName) ? 0 : context
						.getResources().getIdentifier(resourceName,
								resType, context.getPackageName());
	}

	public static void init(Context mContext) {
		if (mContext != null) {
			Ry.mContext = mContext;
		}
	}

	public static final class layout {
		public static int tysdkn_login_dialog_account_list_item = Ry.getId("tysdkn_login_dialog_account_list_item", "layout", mContext);
		public static int tysdkn_ssv = Ry.getId("tysdkn_ssv", "layout", mContext);
		public static int tysdkn_float_view = Ry.getId("tysdkn_float_view", "layout", mContext);
		public static int tysdkn_imge_f = Ry.getId("tysdkn_imge_f", "layout", mContext);
		public static int tysdkn_main_f = Ry.getId("tysdkn_main_f", "layout", mContext);
		public static int tysdkn_main_f_adapter_item = Ry.getId("tysdkn_main_f_adapter_item", "layout", mContext);
		public static int tysdkn_webview_f = Ry.getId("tysdkn_webview_f", "layout", mContext);
		public static int tysdkn_dialog_forget = Ry.getId("tysdkn_dialog_forget", "layout", mContext);
		public static int tysdkn_dialog_inputtext = Ry.getId("tysdkn_dialog_inputtext", "layout", mContext);
		public static int tysdkn_dialog_progress = Ry.getId("tysdkn_dialog_progress", "layout", mContext);
		public static int tysdkn_dialog_typay_pass = Ry.getId("tysdkn_dialog_typay_pass", "layout", mContext);
		public static int tysdkn_dialog_wb = Ry.getId("tysdkn_dialog_wb", "layout", mContext);
		public static int tysdkn_game_pay_f = Ry.getId("tysdkn_game_pay_f", "layout", mContext);
		public static int tysdkn_login_dialog = Ry.getId("tysdkn_login_dialog", "layout", mContext);
		public static int tysdkn_login_dialog_account_list = Ry.getId("tysdkn_login_dialog_account_list", "layout", mContext);
		public static int tysdkn_logining_dialog = Ry.getId("tysdkn_logining_dialog", "layout", mContext);
		public static int tysdkn_logout_dialog = Ry.getId("tysdkn_logout_dialog", "layout", mContext);
		public static int tysdkn_pay_ty_f = Ry.getId("tysdkn_pay_ty_f", "layout", mContext);
		public static int tysdkn_phone_registe_dialog = Ry.getId("tysdkn_phone_registe_dialog", "layout", mContext);
		public static int tysdkn_show_dialog_dialog = Ry.getId("tysdkn_show_dialog_dialog", "layout", mContext);
		public static int tysdkn_show_dialog_dialog_code = Ry.getId("tysdkn_show_dialog_dialog_code", "layout", mContext);
		public static int tysdkn_show_dialog_messge = Ry.getId("tysdkn_show_dialog_messge", "layout", mContext);
		public static int tysdkn_show_dialog_updata = Ry.getId("tysdkn_show_dialog_updata", "layout", mContext);
		public static int tysdkn_ty_act = Ry.getId("tysdkn_ty_act", "layout", mContext);
	}

	public static final class id {
		public static int tysdkn_dialog_forget_b1 = Ry.getId("tysdkn_dialog_forget_b1", "id", mContext);
		public static int tysdkn_dialog_forget_b2 = Ry.getId("tysdkn_dialog_forget_b2", "id", mContext);
		public static int tysdkn_dialog_forget_back = Ry.getId("tysdkn_dialog_forget_back", "id", mContext);
		public static int tysdkn_dialog_forget_input1 = Ry.getId("tysdkn_dialog_forget_input1", "id", mContext);
		public static int tysdkn_dialog_forget_input2 = Ry.getId("tysdkn_dialog_forget_input2", "id", mContext);
		public static int tysdkn_dialog_forget_input3 = Ry.getId("tysdkn_dialog_forget_input3", "id", mContext);
		public static int tysdkn_dialog_logining_account = Ry.getId("tysdkn_dialog_logining_account", "id", mContext);
		public static int tysdkn_dialog_logining_anim = Ry.getId("tysdkn_dialog_logining_anim", "id", mContext);
		public static int tysdkn_dialog_logining_root = Ry.getId("tysdkn_dialog_logining_root", "id", mContext);
		public static int tysdkn_input_account_root = Ry.getId("tysdkn_input_account_root", "id", mContext);
		public static int tysdkn_login_commit = Ry.getId("tysdkn_login_commit", "id", mContext);
		public static int tysdkn_login_dialog_account_list_item_account = Ry.getId("tysdkn_login_dialog_account_list_item_account", "id", mContext);
		public static int tysdkn_login_dialog_account_list_item_delete = Ry.getId("tysdkn_login_dialog_account_list_item_delete", "id", mContext);
		public static int tysdkn_login_pass = Ry.getId("tysdkn_login_pass", "id", mContext);
		public static int tysdkn_login_pass_show = Ry.getId("tysdkn_login_pass_show", "id", mContext);
		public static int tysdkn_login_username = Ry.getId("tysdkn_login_username", "id", mContext);
		public static int tysdkn_login_username_s = Ry.getId("tysdkn_login_username_s", "id", mContext);
		public static int tysdkn_login_wj = Ry.getId("tysdkn_login_wj", "id", mContext);
		public static int tysdkn_login_zc = Ry.getId("tysdkn_login_zc", "id", mContext);
		public static int tysdkn_logined_name = Ry.getId("tysdkn_logined_name", "id", mContext);
		public static int tysdkn_logined_root = Ry.getId("tysdkn_logined_root", "id", mContext);
		public static int tysdkn_logining_root = Ry.getId("tysdkn_logining_root", "id", mContext);
		public static int tysdkn_reg_dilog_root = Ry.getId("tysdkn_reg_dilog_root", "id", mContext);
		public static int viewPager = Ry.getId("viewPager", "id", mContext);
		public static int tysdk_back_ll = Ry.getId("tysdk_back_ll", "id", mContext);
		public static int tysdk_center_user_views_title = Ry.getId("tysdk_center_user_views_title", "id", mContext);
		public static int tysdk_userinfo_progressweb = Ry.getId("tysdk_userinfo_progressweb", "id", mContext);
		public static int tysdkn_imgs_tv = Ry.getId("tysdkn_imgs_tv", "id", mContext);
		public static int tysdkn_imgs_vp = Ry.getId("tysdkn_imgs_vp", "id", mContext);
		public static int tysdkn_iv_float = Ry.getId("tysdkn_iv_float", "id", mContext);
		public static int tysdkn_main_f_chongzhiyubi = Ry.getId("tysdkn_main_f_chongzhiyubi", "id", mContext);
		public static int tysdkn_main_f_chongzhiyubi_land = Ry.getId("tysdkn_main_f_chongzhiyubi_land", "id", mContext);
		public static int tysdkn_main_f_close = Ry.getId("tysdkn_main_f_close", "id", mContext);
		public static int tysdkn_main_f_gl = Ry.getId("tysdkn_main_f_gl", "id", mContext);
		public static int tysdkn_main_f_item_red = Ry.getId("tysdkn_main_f_item_red", "id", mContext);
		public static int tysdkn_main_f_item_tv = Ry.getId("tysdkn_main_f_item_tv", "id", mContext);
		public static int tysdkn_main_f_name_e_root = Ry.getId("tysdkn_main_f_name_e_root", "id", mContext);
		public static int tysdkn_main_f_name_tv = Ry.getId("tysdkn_main_f_name_tv", "id", mContext);
		public static int tysdkn_main_f_right_layout = Ry.getId("tysdkn_main_f_right_layout", "id", mContext);
		public static int tysdkn_main_f_top_layout = Ry.getId("tysdkn_main_f_top_layout", "id", mContext);
		public static int tysdkn_main_f_yubi_tv = Ry.getId("tysdkn_main_f_yubi_tv", "id", mContext);
		public static int tysdkn_main_f_yubi_tv_land = Ry.getId("tysdkn_main_f_yubi_tv_land", "id", mContext);
		public static int tysdkn_main_f_yue_tv = Ry.getId("tysdkn_main_f_yue_tv", "id", mContext);
		public static int tysdkn_main_f_yue_tv_land = Ry.getId("tysdkn_main_f_yue_tv_land", "id", mContext);
		public static int tysdkn_webview_func = Ry.getId("tysdkn_webview_func", "id", mContext);
		public static int tysdkn_webview_func_text = Ry.getId("tysdkn_webview_func_text", "id", mContext);
		public static int fl = Ry.getId("fl", "id", mContext);
		public static int tysdk_logout_banner = Ry.getId("tysdk_logout_banner", "id", mContext);
		public static int tysdkn_dialog_account_listview = Ry.getId("tysdkn_dialog_account_listview", "id", mContext);
		public static int tysdkn_dialog_close_code = Ry.getId("tysdkn_dialog_close_code", "id", mContext);
		public static int tysdkn_dialog_code = Ry.getId("tysdkn_dialog_code", "id", mContext);
		public static int tysdkn_dialog_copy = Ry.getId("tysdkn_dialog_copy", "id", mContext);
		public static int tysdkn_dialog_forget_root = Ry.getId("tysdkn_dialog_forget_root", "id", mContext);
		public static int tysdkn_dialog_input_et = Ry.getId("tysdkn_dialog_input_et", "id", mContext);
		public static int tysdkn_dialog_inputtext_nvi = Ry.getId("tysdkn_dialog_inputtext_nvi", "id", mContext);
		public static int tysdkn_dialog_inputtext_pos = Ry.getId("tysdkn_dialog_inputtext_pos", "id", mContext);
		public static int tysdkn_dialog_message_close = Ry.getId("tysdkn_dialog_message_close", "id", mContext);
		public static int tysdkn_dialog_message_content = Ry.getId("tysdkn_dialog_message_content", "id", mContext);
		public static int tysdkn_dialog_message_konw = Ry.getId("tysdkn_dialog_message_konw", "id", mContext);
		public static int tysdkn_dialog_message_title = Ry.getId("tysdkn_dialog_message_title", "id", mContext);
		public static int tysdkn_dialog_pay_close = Ry.getId("tysdkn_dialog_pay_close", "id", mContext);
		public static int tysdkn_dialog_pay_goto = Ry.getId("tysdkn_dialog_pay_goto", "id", mContext);
		public static int tysdkn_dialog_pay_money = Ry.getId("tysdkn_dialog_pay_money", "id", mContext);
		public static int tysdkn_dialog_pay_nopass = Ry.getId("tysdkn_dialog_pay_nopass", "id", mContext);
		public static int tysdkn_dialog_pay_pass = Ry.getId("tysdkn_dialog_pay_pass", "id", mContext);
		public static int tysdkn_dialog_regist_account = Ry.getId("tysdkn_dialog_regist_account", "id", mContext);
		public static int tysdkn_dialog_regist_reginfo = Ry.getId("tysdkn_dialog_regist_reginfo", "id", mContext);
		public static int tysdkn_dialog_regist_sms_root = Ry.getId("tysdkn_dialog_regist_sms_root", "id", mContext);
		public static int tysdkn_dialog_register_progress_gif = Ry.getId("tysdkn_dialog_register_progress_gif", "id", mContext);
		public static int tysdkn_dialog_tv1 = Ry.getId("tysdkn_dialog_tv1", "id", mContext);
		public static int tysdkn_dialog_tv2 = Ry.getId("tysdkn_dialog_tv2", "id", mContext);
		public static int tysdkn_dialog_wb = Ry.getId("tysdkn_dialog_wb", "id", mContext);
		public static int tysdkn_dialog_wb_title = Ry.getId("tysdkn_dialog_wb_title", "id", mContext);
		public static int tysdkn_game_pay_back = Ry.getId("tysdkn_game_pay_back", "id", mContext);
		public static int tysdkn_game_pay_bottom = Ry.getId("tysdkn_game_pay_bottom", "id", mContext);
		public static int tysdkn_game_pay_gamename = Ry.getId("tysdkn_game_pay_gamename", "id", mContext);
		public static int tysdkn_game_pay_jf = Ry.getId("tysdkn_game_pay_jf", "id", mContext);
		public static int tysdkn_game_pay_jf_dialog = Ry.getId("tysdkn_game_pay_jf_dialog", "id", mContext);
		public static int tysdkn_game_pay_land_topay = Ry.getId("tysdkn_game_pay_land_topay", "id", mContext);
		public static int tysdkn_game_pay_land_wx = Ry.getId("tysdkn_game_pay_land_wx", "id", mContext);
		public static int tysdkn_game_pay_land_wx_s = Ry.getId("tysdkn_game_pay_land_wx_s", "id", mContext);
		public static int tysdkn_game_pay_land_wxg = Ry.getId("tysdkn_game_pay_land_wxg", "id", mContext);
		public static int tysdkn_game_pay_land_wxg_s = Ry.getId("tysdkn_game_pay_land_wxg_s", "id", mContext);
		public static int tysdkn_game_pay_land_yb = Ry.getId("tysdkn_game_pay_land_yb", "id", mContext);
		public static int tysdkn_game_pay_land_yb_s = Ry.getId("tysdkn_game_pay_land_yb_s", "id", mContext);
		public static int tysdkn_game_pay_land_zfb = Ry.getId("tysdkn_game_pay_land_zfb", "id", mContext);
		public static int tysdkn_game_pay_land_zfb_s = Ry.getId("tysdkn_game_pay_land_zfb_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_topay = Ry.getId("tysdkn_game_pay_no_land_topay", "id", mContext);
		public static int tysdkn_game_pay_no_land_wx = Ry.getId("tysdkn_game_pay_no_land_wx", "id", mContext);
		public static int tysdkn_game_pay_no_land_wx_s = Ry.getId("tysdkn_game_pay_no_land_wx_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_wxg = Ry.getId("tysdkn_game_pay_no_land_wxg", "id", mContext);
		public static int tysdkn_game_pay_no_land_wxg_s = Ry.getId("tysdkn_game_pay_no_land_wxg_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_yb = Ry.getId("tysdkn_game_pay_no_land_yb", "id", mContext);
		public static int tysdkn_game_pay_no_land_yb_s = Ry.getId("tysdkn_game_pay_no_land_yb_s", "id", mContext);
		public static int tysdkn_game_pay_no_land_zfb = Ry.getId("tysdkn_game_pay_no_land_zfb", "id", mContext);
		public static int tysdkn_game_pay_no_land_zfb_s = Ry.getId("tysdkn_game_pay_no_land_zfb_s", "id", mContext);
		public static int tysdkn_game_pay_pay = Ry.getId("tysdkn_game_pay_pay", "id", mContext);
		public static int tysdkn_game_pay_price = Ry.getId("tysdkn_game_pay_price", "id", mContext);
		public static int tysdkn_game_pay_right = Ry.getId("tysdkn_game_pay_right", "id", mContext);
		public static int tysdkn_game_pay_vip = Ry.getId("tysdkn_game_pay_vip", "id", mContext);
		public static int tysdkn_game_pay_vip_dialog = Ry.getId("tysdkn_game_pay_vip_dialog", "id", mContext);
		public static int tysdkn_game_pay_yb_count_land = Ry.getId("tysdkn_game_pay_yb_count_land", "id", mContext);
		public static int tysdkn_game_pay_yb_count_land_root = Ry.getId("tysdkn_game_pay_yb_count_land_root", "id", mContext);
		public static int tysdkn_game_pay_yb_count_noland = Ry.getId("tysdkn_game_pay_yb_count_noland", "id", mContext);
		public static int tysdkn_game_pay_yb_count_noland_root = Ry.getId("tysdkn_game_pay_yb_count_noland_root", "id", mContext);
		public static int tysdkn_game_pay_zk = Ry.getId("tysdkn_game_pay_zk", "id", mContext);
		public static int tysdkn_login_root = Ry.getId("tysdkn_login_root", "id", mContext);
		public static int tysdkn_logout_close = Ry.getId("tysdkn_logout_close", "id", mContext);
		public static int tysdkn_logout_commni = Ry.getId("tysdkn_logout_commni", "id", mContext);
		public static int tysdkn_logout_gife = Ry.getId("tysdkn_logout_gife", "id", mContext);
		public static int tysdkn_logout_iv = Ry.getId("tysdkn_logout_iv", "id", mContext);
		public static int tysdkn_logout_logout = Ry.getId("tysdkn_logout_logout", "id", mContext);
		public static int tysdkn_only_dialog_close = Ry.getId("tysdkn_only_dialog_close", "id", mContext);
		public static int tysdkn_only_dialog_icon = Ry.getId("tysdkn_only_dialog_icon", "id", mContext);
		public static int tysdkn_only_dialog_tv1 = Ry.getId("tysdkn_only_dialog_tv1", "id", mContext);
		public static int tysdkn_only_dialog_tv2 = Ry.getId("tysdkn_only_dialog_tv2", "id", mContext);
		public static int tysdkn_only_dialog_tv3 = Ry.getId("tysdkn_only_dialog_tv3", "id", mContext);
		public static int tysdkn_pay_game_zk = Ry.getId("tysdkn_pay_game_zk", "id", mContext);
		public static int tysdkn_pay_left_wdye = Ry.getId("tysdkn_pay_left_wdye", "id", mContext);
		public static int tysdkn_pay_left_wdye_tv = Ry.getId("tysdkn_pay_left_wdye_tv", "id", mContext);
		public static int tysdkn_pay_right_wdye = Ry.getId("tysdkn_pay_right_wdye", "id", mContext);
		public static int tysdkn_pay_right_wdye_tv = Ry.getId("tysdkn_pay_right_wdye_tv", "id", mContext);
		public static int tysdkn_pay_tyb_back = Ry.getId("tysdkn_pay_tyb_back", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_layout = Ry.getId("tysdkn_pay_tyb_bottom_layout", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_pay = Ry.getId("tysdkn_pay_tyb_bottom_pay", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_yue = Ry.getId("tysdkn_pay_tyb_bottom_yue", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_yue_s = Ry.getId("tysdkn_pay_tyb_bottom_yue_s", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_zfb = Ry.getId("tysdkn_pay_tyb_bottom_zfb", "id", mContext);
		public static int tysdkn_pay_tyb_bottom_zfb_s = Ry.getId("tysdkn_pay_tyb_bottom_zfb_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_1 = Ry.getId("tysdkn_pay_tyb_item_1", "id", mContext);
		public static int tysdkn_pay_tyb_item_1_s = Ry.getId("tysdkn_pay_tyb_item_1_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_2 = Ry.getId("tysdkn_pay_tyb_item_2", "id", mContext);
		public static int tysdkn_pay_tyb_item_2_s = Ry.getId("tysdkn_pay_tyb_item_2_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_3 = Ry.getId("tysdkn_pay_tyb_item_3", "id", mContext);
		public static int tysdkn_pay_tyb_item_3_s = Ry.getId("tysdkn_pay_tyb_item_3_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_4 = Ry.getId("tysdkn_pay_tyb_item_4", "id", mContext);
		public static int tysdkn_pay_tyb_item_4_s = Ry.getId("tysdkn_pay_tyb_item_4_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_5 = Ry.getId("tysdkn_pay_tyb_item_5", "id", mContext);
		public static int tysdkn_pay_tyb_item_5_s = Ry.getId("tysdkn_pay_tyb_item_5_s", "id", mContext);
		public static int tysdkn_pay_tyb_item_6 = Ry.getId("tysdkn_pay_tyb_item_6", "id", mContext);
		public static int tysdkn_pay_tyb_item_6_et = Ry.getId("tysdkn_pay_tyb_item_6_et", "id", mContext);
		public static int tysdkn_pay_tyb_right_layout = Ry.getId("tysdkn_pay_tyb_right_layout", "id", mContext);
		public static int tysdkn_pay_tyb_right_pay = Ry.getId("tysdkn_pay_tyb_right_pay", "id", mContext);
		public static int tysdkn_pay_tyb_right_yue = Ry.getId("tysdkn_pay_tyb_right_yue", "id", mContext);
		public static int tysdkn_pay_tyb_right_yue_s = Ry.getId("tysdkn_pay_tyb_right_yue_s", "id", mContext);
		public static int tysdkn_pay_tyb_right_zfb = Ry.getId("tysdkn_pay_tyb_right_zfb", "id", mContext);
		public static int tysdkn_pay_tyb_right_zfb_s = Ry.getId("tysdkn_pay_tyb_right_zfb_s", "id", mContext);
		public static int tysdkn_pay_tyb_tv = Ry.getId("tysdkn_pay_tyb_tv", "id", mContext);
		public static int tysdkn_pay_tyb_zk = Ry.getId("tysdkn_pay_tyb_zk", "id", mContext);
		public static int tysdkn_reg_dilog_commit = Ry.getId("tysdkn_reg_dilog_commit", "id", mContext);
		public static int tysdkn_reg_dilog_input1 = Ry.getId("tysdkn_reg_dilog_input1", "id", mContext);
		public static int tysdkn_reg_dilog_input2 = Ry.getId("tysdkn_reg_dilog_input2", "id", mContext);
		public static int tysdkn_reg_dilog_input3 = Ry.getId("tysdkn_reg_dilog_input3", "id", mContext);
		public static int tysdkn_reg_dilog_retrun = Ry.getId("tysdkn_reg_dilog_retrun", "id", mContext);
		public static int tysdkn_reg_dilog_send_sms = Ry.getId("tysdkn_reg_dilog_send_sms", "id", mContext);
		public static int tysdkn_regist_title = Ry.getId("tysdkn_regist_title", "id", mContext);
		public static int tysdkn_top_head_img = Ry.getId("tysdkn_top_head_img", "id", mContext);
		public static int tysdkn_ty_top_head = Ry.getId("tysdkn_ty_top_head", "id", mContext);
		public static int tysdkn_updata_dialog = Ry.getId("tysdkn_updata_dialog", "id", mContext);
	}

	public static final class drawable {
		public static int tysdkn_fail = Ry.getId("tysdkn_fail", "drawable", mContext);
		public static int tysdkn_succ = Ry.getId("tysdkn_succ", "drawable", mContext);
		public static int tysdkn_floating_view_icon_norma = Ry.getId("tysdkn_floating_view_icon_norma", "drawable", mContext);
		public static int tysdkn_floating_view_icon_norma_red = Ry.getId("tysdkn_floating_view_icon_norma_red", "drawable", mContext);
		public static int tysdkn_center_usercenter_fg = Ry.getId("tysdkn_center_usercenter_fg", "drawable", mContext);
		public static int tysdkn_pay_item = Ry.getId("tysdkn_pay_item", "drawable", mContext);
		public static int tysdkn_pay_item_s = Ry.getId("tysdkn_pay_item_s", "drawable", mContext);
		public static int tysdkn_recharge_icon_discount = Ry.getId("tysdkn_recharge_icon_discount", "drawable", mContext);
		public static int tysdkn_recharge_icon_discount_unuse = Ry.getId("tysdkn_recharge_icon_discount_unuse", "drawable", mContext);
	}

	public static final class style {
		public static int tysdkn_dialog1 = Ry.getId("tysdkn_dialog1", "style", mContext);
		public static int tysdkn_dialog2 = Ry.getId("tysdkn_dialog2", "style", mContext);
	}

	public static final class raw {
		public static int tysdkn_processbar = Ry.getId("tysdkn_processbar", "raw", mContext);
	}
}
