/*
 * Shows a logging-in panel with a spinning icon and the account, then after 2500 ms runs the
 * network login through NetHandler.dologin on the main-looper handler. A tap on the root before
 * any success reply cancels the pending login and forwards the tap to mOnClickListener. On success
 * the user info goes to TYAppService and ACache, the pair is stored, the logged-in panel shows the
 * nickname, and LoginedRun is posted 1500 ms later. On failure, code 123123 calls onNeedAuth and
 * other errors reach loginlistener.loginError.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.db.impl.UserLoginInfodao;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnNeedAuth;
import com.sdk.tysdk.run.LoginedRun;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.anim.AnimUtil;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.PermissionUtil;
import com.sdk.tysdk.utils.Ry.id;

public class LoginingHandler {

    private Activity mActivity;
    private View mRoot;
    private View mLogined_root, mLogining_root;
    private String account,pwd;
    private TextView mLogined_name;
    /**
     * Bound to the main looper so the delayed login and LoginedRun run on the UI thread and the
     * login runnable can be cancelled with removeCallbacks.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private View.OnClickListener mOnClickListener;
    /**
     * Set on any success reply; from then on, taps on the root are ignored.
     */
    private boolean tag;
	private OnLoginListener loginlistener;
	private OnNeedAuth onNeedAuth;

    public LoginingHandler(View mRoot, Activity mActivity, String account,String pwd,
			View.OnClickListener mOnClickListener, OnLoginListener loginlistener,OnNeedAuth onNeedAuth) {
        this.mRoot = mRoot;
        this.mActivity = mActivity;
        this.account=account;
        this.pwd=pwd;
        this.mOnClickListener=mOnClickListener;
		this.loginlistener = loginlistener;
		this.onNeedAuth = onNeedAuth;
        init();
    }

    private void init() {
        mLogined_root = mRoot.findViewById(id.tysdkn_logined_root);
        mLogining_root = mRoot.findViewById(id.tysdkn_logining_root);
        mLogined_name= (TextView) mRoot.findViewById(id.tysdkn_logined_name);
        mLogining_root.setVisibility(View.VISIBLE);
        mLogined_root.setVisibility(View.GONE);
        TextView mTextView= (TextView) mRoot.findViewById(id.tysdkn_dialog_logining_account);
        mRoot.findViewById(id.tysdkn_dialog_logining_anim).startAnimation(AnimUtil.rotaAnimation());
        mTextView.setText(""+account);
        mRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing the runnable cancels only a login not yet started; once netLogin is
                // running, the request continues while the tap is still forwarded.
                if(tag)return;
                mHandler.removeCallbacks(loginRun);
                if(mOnClickListener!=null){
                    mOnClickListener.onClick(v);
                }
            }
        });
        // The 2500 ms delay is the window in which a tap can cancel the login.
        mHandler.postDelayed(loginRun, 2500);
    }
    
    
    /**
     * Held in a field so the same instance can be both posted and removed.
     */
    private Runnable loginRun = new Runnable() {
        @Override
        public void run() {
            netLogin(account,pwd);
        }
    };
    private void netLogin( final String account, final String pwd) {
		NetHandler.dologin(mActivity, account, pwd,new NewNetCallBack<TYUserInfo>() {
			@Override
			public void onSuccess(TYUserInfo userinfo) {
				// Set even when userinfo is null, so after a data error taps neither cancel nor
				// forward.
				tag=true;
				if (userinfo == null) {
					AppUtils.show(mActivity,"数据出错");
					if (loginlistener != null) {
						loginlistener.loginError(new ErrorMsg(-1, "数据出错"));
					}
				} else {
			    	ACache mCache= ACache.get(mActivity);
				    TYAppService.tyuserinfo=userinfo;
				    // Stored under "tyuserinfo" with a lifetime of 86400, one day in seconds.
				    mCache.put("tyuserinfo", TYAppService.tyuserinfo,86400);
				    final LoginSucParam loginSucParam=new LoginSucParam();
				    loginSucParam.mem_id = userinfo.getMem_id()+"";
				    // The token comes from TYAppService, not from the returned user info.
				    loginSucParam.user_token = TYAppService.token+"";
				    if (userinfo.pokergame!=null) {
				    	loginSucParam.mLoginOtherParam=userinfo.pokergame;
					}
				    if (PermissionUtil.canREAD_WRITE(mActivity)) {
					    // A name already present is deleted and saved again, keeping one entry per
					    // account with the newest password.
					    if (!UserLoginInfodao.getInstance(mActivity).findUserLoginInfoByName(account)) {
							UserLoginInfodao.getInstance(mActivity).saveUserLoginInfo(account, pwd);
						} else {
							UserLoginInfodao.getInstance(mActivity).deleteUserLoginByName(account);
							UserLoginInfodao.getInstance(mActivity).saveUserLoginInfo(account, pwd);
						}
				    }
				    String nickname=userinfo.getNickname();
				    mLogined_name.setText(nickname+"");
				    // LoginedRun fires 1500 ms later while the nickname is on screen; the panels
				    // swap right after posting.
				    mHandler.postDelayed(new LoginedRun(mActivity,loginSucParam,loginlistener),1500 );
                    mLogining_root.setVisibility(View.GONE);
                    mLogined_root.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFail(OnetError error) {
				// With a null error, errorMsg stays null: loginError receives null and no toast
				// shows.
				ErrorMsg errorMsg = null;
				if(error!=null) {
					int code=error.getCode();
					errorMsg=new ErrorMsg(code,error.getMsg());
					//需要实名认证
					if(code==123123){
						if(onNeedAuth!=null){
							onNeedAuth.needIDAuth();
						}
						// Returning here skips loginError, so the login listener is not told of
						// this failure.
						return;
					}
				}
				if (loginlistener != null){
					loginlistener.loginError(errorMsg);
					// The toast needs both a listener and TYSDKManager.isShowLogingErrorMsg set to
					// true.
					if(TYSDKManager.isShowLogingErrorMsg && errorMsg != null){
						AppUtils.show(mActivity, errorMsg.msg+"");
					}
				}
			}


		});
	}

}
