/*
 * Resolves Android resource ids at runtime by name through a stored Context, so code can refer to
 * layouts and view ids without a generated R class. init must run with a non-null Context before
 * RR.layout or RR.id is first touched, because each nested class reads mContext once when it is
 * initialized and keeps those ids from then on.
 */
package com.fentato.sdk.u;

import android.content.Context;
import android.text.TextUtils;

public final class RR {

	private static Context mContext;

	/**
	 * Returns 0 when the context is null or either string is empty; otherwise getIdentifier looks
	 * the name up in the context's own package, and it also yields 0 when no such resource exists.
	 */
	public static final int getId(String resourceName, String resType,
			Context context) {
		return context == null
				|| TextUtils.isEmpty(resType)
				|| TextUtils.isEmpty(resourceName) ? 0 : context
						.getResources().getIdentifier(resourceName,
								resType, context.getPackageName());
	}

	/**
	 * A null argument is ignored, so an earlier Context stays in place; a later call does not
	 * refresh ids that the nested classes have already loaded.
	 */
	public static void init(Context mContext) {
		if (mContext != null) {
			RR.mContext = mContext;
		}
	}

	public static final class layout {
		public static int tyr_porxy_act = RR.getId("tyr_porxy_act",
				"layout", mContext);
		public static int tyr_bind_tel = RR.getId("tyr_bind_tel",
				"layout", mContext);
		public static int tyr_bind_user = RR.getId("tyr_bind_user",
				"layout", mContext);
		public static int tyr_login = RR.getId("tyr_login", "layout",
				mContext);
	}

	public static final class id {
		public static int tyr_bind_tel_root = RR.getId(
				"tyr_bind_tel_root", "id", mContext);
		public static int tyr_bind_tel_phone = RR.getId(
				"tyr_bind_tel_phone", "id", mContext);
		public static int tyr_bind_tel_code = RR.getId(
				"tyr_bind_tel_code", "id", mContext);
		public static int tyr_bind_tel_pwd = RR.getId(
				"tyr_bind_tel_pwd", "id", mContext);
		public static int tyr_bind_tel_bind = RR.getId(
				"tyr_bind_tel_bind", "id", mContext);
		public static int tyr_bind_tel_sendcode = RR.getId(
				"tyr_bind_tel_sendcode", "id", mContext);
		public static int tyr_bind_user_account = RR.getId(
				"tyr_bind_user_account", "id", mContext);
		public static int tyr_bind_user_pwd = RR.getId(
				"tyr_bind_user_pwd", "id", mContext);
		public static int tyr_bind_user_bind = RR.getId(
				"tyr_bind_user_bind", "id", mContext);
		public static int tyr_bind_user_root = RR.getId(
				"tyr_bind_user_root", "id", mContext);
		public static int tyr_login_account = RR.getId(
				"tyr_login_account", "id", mContext);
		public static int tyr_login_pwd = RR.getId("tyr_login_pwd",
				"id", mContext);
		public static int tyr_login_login = RR.getId(
				"tyr_login_login", "id", mContext);
		public static int tyr_login_root = RR.getId("tyr_login_root",
				"id", mContext);
	}

}
