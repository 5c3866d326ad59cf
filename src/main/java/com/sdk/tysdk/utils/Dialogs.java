/*
 * Builds and shows the SDK's dialogs: login, login in progress, phone registration, forgotten
 * password, web page, logout, payment password, and message and input prompts. Login-flow dialogs
 * are kept in the static sDialogs list. showlogin, showlogining and showPhoneRegiste call
 * cleanDialog first, so the previous flow screen closes before the next one opens. showlogin hands
 * its root view to LoginHandler with a LoginCallBack, which moves on to showlogining; results come
 * back through LoginListenerWrapper and NeedAuthListener, and both of those can return to
 * showlogin. Prompts that collect text return it by setting it as the tag of a new View passed to
 * the caller's onClick.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.handle.ForgetHandler;
import com.sdk.tysdk.handle.LoginHandler;
import com.sdk.tysdk.handle.LoginingHandler;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.handle.RegisterHandler;
import com.sdk.tysdk.handle.WebHandler;
import com.sdk.tysdk.interfaces.OnLoginAuthListener;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnNeedAuth;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.ui.CommonDialog;
import com.sdk.tysdk.ui.ProgressWebView;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.view.SlideShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的dialog
 */

public class Dialogs {

    private static final String TAG = "Dialogs";
    /**
     * Holds the dialogs opened by showPhoneRegiste, showWebview, showlogin and showlogining. A
     * dialog dismissed by other means stays in this list until the next cleanDialog call.
     */
    private static ArrayList<Dialog> sDialogs = new ArrayList<>();
    /** 密码是否明文显示 */
    static boolean showpwd;
    /**
     * Private, so it is written only through setFlag; QuickLoginClickListener sets it to true
     * before reopening the login dialog.
     */
    private static boolean sFlag;

    static void setFlag(boolean flag) {
        sFlag = flag;
    }

    /** 打开快速登录: 再打开登录界面时最后保存的账号自动登录 */
    static void quickLogin(Activity context) {
        // Nothing is shown here. showWebview, QuickLoginClickListener and the back-to-login action
        // in showlogining store false again.
        PreferencesUtils.saveisShowQuikLogin(context, true);
    }

    /** 只凭密码注册账号, 成功后以tyyx+mem_id登录 */
    static void loginWithPassword(String pwd, Activity context, OnLoginListener loginlistener,
                                  CommonDialog commonDialog) {
        // An empty password gets a toast and sends no request; TextUtils.isEmpty also treats null
        // as empty.
        if (TextUtils.isEmpty(pwd)) {
            AppUtils.show(context, "请输入密码");
            return;
        }
        // A non-cancelable progress dialog covers the screen while the request runs;
        // RegisterResultCallback closes it on both success and failure.
        CommonDialog registerDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_dialog_progress)
                .setCancelable(false)
                .create();
        registerDialog.show();
        // The callback keeps pwd so that on success it can save it and log in as "tyyx" plus the
        // returned member id. commonDialog is handed over so it can be shown again if registration
        // fails.
        NetHandler.PwdRegiste(pwd, new RegisterResultCallback(registerDialog, context, pwd, loginlistener,
                commonDialog));
    }

    /**
     * Dismisses every tracked dialog, skipping null entries, then empties the list so the same
     * dialogs are not dismissed again on the next call.
     */
    private static void cleanDialog() {
        if (sDialogs != null) {
            for (Dialog dialog : sDialogs) {
                if (dialog != null)
                    dialog.dismiss();
            }
            sDialogs.clear();
        }
    }

    public static void forgetPwd(final Activity context) {
        // Main-looper handler that DelayedDismissClickListener uses to close this dialog 100 ms
        // after a click.
        final Handler handler = new Handler(Looper.getMainLooper());
        if (context == null) {
            Log.e(TAG, "showLogout: ac is null");
            return;
        }
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_dialog_forget)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setNoTitle(true)
                .create();
        // ForgetHandler runs the form inside the dialog's root view and gets the delayed-dismiss
        // listener as its way to close the dialog.
        new ForgetHandler(commonDialog.getView(Ry.id.tysdkn_dialog_forget_root), context,
                new DelayedDismissClickListener(handler, commonDialog));
        commonDialog.show();
    }

    /**
     * 设置昵称的输入框
     *
     * @param context
     * @param currentname
     * @param listener
     */
    public static void setNameDialog(final Activity context, String currentname, final
    View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText edit = new EditText(context);
        // Adding "" turns a null currentname into the visible text "null".
        edit.setText(currentname + "");
        builder.setTitle("设置昵称")
                .setView(edit)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the listener runs. The trimmed nickname
                        // reaches the caller as the tag of a new throwaway View, not as the
                        // clicked view, so the caller must read getTag().
                        dialog.dismiss();
                        String trim = edit.getText()
                                .toString()
                                .trim();
                        if (listener != null) {
                            View view = new View(context);
                            view.setTag(trim);
                            listener.onClick(view);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 显示账户列表对话框。
     * <p>
     * 该方法展示一个包含账户信息列表的对话框，对话框支持自定义布局和样式。
     * @param context 调用此方法的Activity上下文。
     * @param adapter 用于填充ListView的适配器，负责将数据展示在列表中。
     * @return 返回构建好的CommonDialog实例。
     */
    public static CommonDialog showAccountList(final Activity context, BaseAdapter adapter) {
        // 构建CommonDialog实例
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_login_dialog_account_list)
                .setWidth(DimensionUtil.dip2px(context, 350))
                .setHeight(DimensionUtil.dip2px(context, 300))
                .setGravity(Gravity.CENTER)
                .create();
        // 获取ListView组件并设置相关属性
        ListView listView = (ListView) commonDialog.getView(Ry.id.tysdkn_dialog_account_listview);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Puts 5 dp of horizontal padding on each side of the list; top and bottom padding are
        // zero.
        listView.setPadding(DimensionUtil.dip2px(context, 5),0,DimensionUtil.dip2px(context, 5),0);
        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // 显示对话框
        commonDialog.show();
        // The caller gets the dialog back already shown and can close it after a pick.
        return commonDialog;
    }

    /**
     * Both the camera and album callbacks receive null as their View, so they must not use their
     * argument. Cancel only dismisses.
     */
    public static void showChoosePhoto(final Activity ac, String title, final
    View.OnClickListener cameraListener, final View.OnClickListener albumListener) {

        android.app.AlertDialog.Builder builder = new android.app
                .AlertDialog.Builder(ac)
                .setTitle(title + "")
                .setMessage("选择获取头像方式")
                .setPositiveButton("相机", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (cameraListener != null) {
                            cameraListener.onClick(null);
                        }

                    }
                }).setNeutralButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (albumListener != null) {
                            albumListener.onClick(null);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Shows a result card whose icon depends on isSucc. The close view and the bottom button both
     * only dismiss. A null context shows nothing.
     */
    public static void showDialog(Activity context, boolean isSucc, String title, String
            first, String secend) {
        if (context != null) {
            final CommonDialog commonDialog = new CommonDialog.Builder(context)
                    .setView(Ry.layout.tysdkn_show_dialog_dialog)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.CENTER)
                    .create();
            commonDialog.getView(Ry.id.tysdkn_only_dialog_close).setOnClickListener(
                    new DismissDialogClickListener(commonDialog));
            TextView tv_title = (TextView) commonDialog.getView(Ry.id.tysdkn_only_dialog_tv1);
            tv_title.setText(title + "");
            TextView tv_content = (TextView) commonDialog.getView(Ry.id.tysdkn_only_dialog_tv2);
            tv_content.setText(first + "");
            TextView tv_button = (TextView) commonDialog.getView(Ry.id.tysdkn_only_dialog_tv3);
            tv_button.setText(secend + "");
            tv_button.setOnClickListener(new DismissDialogClickListener(commonDialog));
            ImageView iv = (ImageView) commonDialog.getView(Ry.id.tysdkn_only_dialog_icon);
            if (isSucc) {
                iv.setBackgroundDrawable(context.getResources().getDrawable(Ry.drawable
                        .tysdkn_succ));
            } else {
                iv.setBackgroundDrawable(context.getResources().getDrawable(Ry.drawable
                        .tysdkn_fail));
            }
            commonDialog.show();
        }
    }

    /**
     * Shows a code with a copy button. Copying passes the raw code to AppUtils.showCopy and leaves
     * the dialog open; only the close view dismisses it.
     */
    public static void showDialog_code(final Activity context, String title, String contenr, final
    String tv_copy, final String code) {
        if (context != null) {
            final CommonDialog commonDialog = new CommonDialog.Builder(context, Ry.style
                    .tysdkn_dialog2)
                    .setView(Ry.layout.tysdkn_show_dialog_dialog_code)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.CENTER)
                    .create();
            commonDialog.getView(Ry.id.tysdkn_dialog_close_code).setOnClickListener(
                    new DismissDialogClickListener(commonDialog));
            TextView tv_title = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_tv1);
            tv_title.setText(title + "");
            TextView tv_content = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_tv2);
            tv_content.setText(contenr + "");
            TextView tv_code = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_code);
            // A null code is displayed as "null", but the copy button still passes the original
            // null value.
            tv_code.setText(code + "");
            TextView tv_button = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_copy);
            tv_button.setText(tv_copy + "");
            tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showCopy(context, code);
                }
            });
            commonDialog.show();
        }
    }

    /**
     * 输入框的展示通用
     *
     * @param context
     * @param defaultt
     * @param hint
     * @param inuptype
     * @param btname
     * @param listener
     */
    public static void showInputLyaout(final Context context, String defaultt, String hint, int
            inuptype, String btname, final View.OnClickListener listener) {
        // Full width and 300 dp high, placed at the top of the window.
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_dialog_inputtext)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(DimensionUtil.dip2px(context, 300))
                .setGravity(Gravity.TOP)
                .create();
        final EditText edit = (EditText) commonDialog.getView(Ry.id.tysdkn_dialog_input_et);
        // inuptype selects the keyboard: 1 gives digits only, 2 gives text with each word
        // capitalised, 3 gives plain text. Any other value keeps the input type set in the layout.
        switch (inuptype) {
            case 1:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            case 3:
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
        edit.setText(defaultt + "");
        edit.setHint(hint + "");
        edit.setFocusable(true);//获取焦点,
        // Moves the cursor after the prefilled text; for a default of "abc" it goes to position 3.
        // With a null or empty default nothing is selected, although a null default is shown as
        // the text "null".
        if (!TextUtils.isEmpty(defaultt) && defaultt.length() > 0) {
            edit.setSelection(defaultt.length());//光标移动输入框内容的末尾
        }
        edit.setFocusableInTouchMode(true);

        View cancel = commonDialog.getView(Ry.id.tysdkn_dialog_inputtext_nvi);
        TextView ok = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_inputtext_pos);
        ok.setText(btname + "");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; the trimmed text reaches the
                // listener as the tag of a new View.
                commonDialog.dismiss();
                String val = edit.getText()
                        .toString()
                        .trim();
                if (listener != null) {
                    View view = new View(context);
                    view.setTag(val);
                    listener.onClick(view);
                }
            }
        });

        commonDialog.show();
        // Focus and the soft keyboard are requested 200 ms after show() on the main looper, so the
        // request happens after the dialog has been shown.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) edit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, 0);

            }
        }, 200);

    }

    /**
     * 退出dialog
     *
     * @param context
     * @param listener
     */
    public static void showLogout(final Activity context, final View.OnClickListener listener) {
        // A null activity is only logged and no dialog is built.
        if (context == null) {
            Log.e(TAG, "showLogout: ac is null");
            return;
        }
        int screenWidth = DimensionUtil.dip2px(context, 300);
        int screenHeight = DimensionUtil.dip2px(context, 230);
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_logout_dialog)
                .setWidth(screenWidth)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .create();
        // The banner gets the activity through its public field before the dialog is shown.
        SlideShowView bannerView = ((SlideShowView) commonDialog.getView(Ry.id.tysdk_logout_banner));
        bannerView.mActivity = context;
        commonDialog.getView(Ry.id.tysdkn_logout_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
        commonDialog.getView(Ry.id.tysdkn_logout_gife)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        // The gift entry opens the URL and title of the first backconfig entry in
                        // TYActivity. If there is no init data or the list is empty, the click
                        // only dismisses.
                        if (TYAppService.sNewInitSdkBean != null) {
                            List<NewInitSdkBean.IndexconfigBean> backconfig =
                                    TYAppService.sNewInitSdkBean.backconfig;
                            if (backconfig != null && backconfig.size() >= 1) {
                                NewInitSdkBean.IndexconfigBean indexconfigBean = backconfig.get
                                        (0);
                                TYActivity.newInstance(context, indexconfigBean.httpurl,
                                        indexconfigBean.title);
                            }
                        }
                    }
                });
        commonDialog.getView(Ry.id.tysdkn_logout_commni)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        if (TYAppService.sNewInitSdkBean != null) {
                            List<NewInitSdkBean.IndexconfigBean> backconfig =
                                    TYAppService.sNewInitSdkBean.backconfig;
                            // The community entry uses the second backconfig entry, so it needs at
                            // least two entries; with fewer it only dismisses.
                            if (backconfig != null && backconfig.size() >= 2) {
                                NewInitSdkBean.IndexconfigBean indexconfigBean = backconfig.get
                                        (1);
                                TYActivity.newInstance(context, indexconfigBean.httpurl,
                                        indexconfigBean.title);
                            }
                        }
                    }
                });
        commonDialog.getView(Ry.id.tysdkn_logout_logout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout dismisses first and then calls the listener with a null view.
                        commonDialog.dismiss();
                        if (listener != null) {
                            listener.onClick(null);
                        }
                    }
                });
        commonDialog.getView(Ry.id.tysdkn_logout_iv).setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View view) {
                // The logo acts only when AppUtils.isOutPutLog() is true. It then opens the SDK
                // main view only if user info is present; otherwise it just closes the dialog.
                if (AppUtils.isOutPutLog()) {
                    commonDialog.dismiss();
                    if (TYAppService.tyuserinfo != null) {
                        TYFactory.getTYApi().showSDKMainView(context);
                    }
                }


            }
        });
        commonDialog.show();
    }

    /**
     * 文本显示的信息框
     *
     * @param context
     * @param title
     * @param content
     * @param btname
     */
    public static void showMessageDialog(Activity context, String title, String content, String
            btname) {
        // The button and the close view both only dismiss; a null context shows nothing.
        if (context != null) {
            final CommonDialog commonDialog = new CommonDialog.Builder(context,
                    Ry.style.tysdkn_dialog2)
                    .setView(Ry.layout.tysdkn_show_dialog_messge)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.CENTER)
                    .create();

            TextView title_ = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_message_title);
            title_.setText(title + "");
            TextView content_ = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_message_content);
            content_.setText(content + "");
            TextView konw = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_message_konw);
            konw.setText(btname + "");
            konw.setOnClickListener(new DismissDialogClickListener(commonDialog));
            commonDialog.getView(Ry.id.tysdkn_dialog_message_close).setOnClickListener(
                    new DismissDialogClickListener(commonDialog));
            commonDialog.show();
        }
    }

    //手机号注册界面
    static void showPhoneRegiste(final Activity context, final OnLoginListener
            loginlistener) {
        // cleanDialog runs before the null check, so a null context still closes the tracked
        // dialogs and then shows nothing.
        cleanDialog();
        if (context == null) {
            Log.e(TAG, "showLogout: ac is null");
            return;
        }
        // Full height and non-cancelable; back does not close it, and leaving goes through
        // RegisterCallBack.onBack or onRegisteSucc, both of which reopen login.
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_phone_registe_dialog)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setNoTitle(true)
                .setCancelable(false)
                .create();
        // RegisterHandler runs the form in the root view; RegisterCallBack swaps this dialog for
        // the login dialog on back or on success.
        new RegisterHandler(context, commonDialog.findViewById(Ry.id
                .tysdkn_reg_dilog_root), new RegisterCallBack(context, commonDialog, loginlistener));
        commonDialog.show();
        // Tracked so that the next flow screen's cleanDialog closes it.
        sDialogs.add(commonDialog);
    }

    /**
     * Null or empty button labels fall back to 确认 and 取消. The listener learns which button was
     * pressed only from the tag of a new View, which carries the label that was shown.
     */
    public static void showStatus(final Context context, String title, final String positivestr,
                                  final String negstr, final View.OnClickListener listener) {

        android.app.AlertDialog.Builder builder = new android.app
                .AlertDialog.Builder(context)
                .setTitle(title + "")
                .setPositiveButton(TextUtils.isEmpty(positivestr) ? "确认" : positivestr, new
                        DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            View ok = new View(context);
                            ok.setTag(TextUtils.isEmpty(positivestr) ? "确认" : positivestr);
                            listener.onClick(ok);
                        }
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(negstr) ? "取消" : negstr, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            View cancel = new View(context);
                            cancel.setTag(TextUtils.isEmpty(negstr) ? "取消" : negstr);
                            listener.onClick(cancel);
                        }
                    }
                });
        builder.show();
    }

    public static void showTYPayPassDialog(final Context context, String money, final
    PayPassCallBack
                                                   callBack) {
        // A null context is only logged; nothing is shown.
        if (context == null) {
            Log.e(TAG, "showTYPayPassDialog: ac is null");
            return;
        }
        final CommonDialog commonDialog = new CommonDialog.Builder(context, Ry.style.tysdkn_dialog2)
                .setView(Ry.layout.tysdkn_dialog_typay_pass)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .create();
        final EditText pass = ((EditText) commonDialog.getView(Ry.id.tysdkn_dialog_pay_pass));
        commonDialog.getView(Ry.id.tysdkn_dialog_pay_goto).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {

                String pas = pass.getText()
                        .toString()
                        .trim();
                // An empty trimmed password only shows a toast and keeps the dialog open.
                // Otherwise pay receives the trimmed text and the dialog then closes.
                if (TextUtils.isEmpty(pas)) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (callBack != null) {
                        callBack.pay(pas);
                    }
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.getView(Ry.id.tysdkn_dialog_pay_nopass).setOnClickListener(new View
                .OnClickListener() {
            // Calls forget when a callback exists, then dismisses.
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.forget();
                }
                commonDialog.dismiss();
            }
        });
        TextView moneytv = ((TextView) commonDialog.getView(Ry.id.tysdkn_dialog_pay_money));
        // money is shown exactly as given after the ￥ sign, with no formatting; a null value shows
        // "￥null".
        moneytv.setText("￥" + money);
        commonDialog.getView(Ry.id.tysdkn_dialog_pay_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
        commonDialog.show();
    }

    public static void showUpdata(Activity context, View.OnClickListener listener) {

        if (context != null) {
            // Non-cancelable, so back does not close it. The update view dismisses it and then
            // forwards the view that was actually clicked to the listener.
            final CommonDialog commonDialog = new CommonDialog.Builder(context)
                    .setView(Ry.layout.tysdkn_show_dialog_updata)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .create();
            commonDialog.getView(Ry.id.tysdkn_updata_dialog)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            if (listener != null) {
                                listener.onClick(v);
                            }
                        }
                    });
            commonDialog.show();
        }
    }

    public static void showWebview(Activity activity, String title, String url, String
            parentnmae) {
        if (activity == null) {
            Log.e(TAG, "showWebview: ac is null");
            return;
        }
        // Quick login is switched off before the page is shown.
        PreferencesUtils.saveisShowQuikLogin(activity, false);
        final CommonDialog commonDialog = new CommonDialog.Builder(activity)
                .setView(Ry.layout.tysdkn_dialog_wb)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .create();
        TextView textView = (TextView) commonDialog.getView(Ry.id.tysdkn_dialog_wb_title);
        textView.setText(title + "");
        // WebHandler gets the progress web view, the url, the title view and parentnmae, and
        // closes the dialog through WebCloseCallBack.
        new WebHandler(activity, (ProgressWebView) commonDialog.getView(Ry.id.tysdkn_dialog_wb),
                url, textView, parentnmae, new WebCloseCallBack(commonDialog));
        commonDialog.show();
        // Tracked, so opening a login-flow screen afterwards closes this page.
        sDialogs.add(commonDialog);
    }

    public static void showlogin(final Activity context, final OnLoginListener loginlistener) {
        // Public entry point with no prefilled credentials.
        showlogin(context, loginlistener, "", "");
    }

    //登录注册界面
    static void showlogin(final Activity context, final OnLoginListener
            loginlistener, String account, String password) {
        LG.e("showlogin", account);
        // Closes any tracked flow dialog first; this also happens when context is null.
        cleanDialog();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (context == null) {
            Log.e(TAG, "showLogout: ac is null");
            return;
        }
        // 350 dp wide and non-cancelable, so back does not close it.
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_login_dialog)
                .setWidth(DimensionUtil.dip2px(context, 350))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        // account and password prefill the form. After a phone registration, RegisterCallBack
        // passes the new credentials here; after a cancel they are empty.
        new LoginHandler(commonDialog.getView(Ry.id.tysdkn_login_root), context, account, password,
                new LoginCallBack(handler, commonDialog, context, loginlistener));
        commonDialog.show();
        sDialogs.add(commonDialog);
    }

    //登录等待界面
    static void showlogining(final Activity context, final String mAccount, final String
            mPassword, final OnLoginListener loginlistener) {
        // Like showlogin, this closes the tracked dialogs before the null check.
        cleanDialog();
        if (context == null) {
            Log.e(TAG, "showLogout: ac is null");
            return;
        }
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setView(Ry.layout.tysdkn_logining_dialog)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .create();
        // LoginingHandler receives the credentials and three hooks: a click that returns to the
        // login dialog, a LoginListenerWrapper that forwards results and closes this dialog, and a
        // NeedAuthListener for real-name checks.
        LoginingHandler loginingHandler = new LoginingHandler(commonDialog.getView(Ry.id
                .tysdkn_dialog_logining_root), context, mAccount, mPassword, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                //前去登录
                PreferencesUtils.saveisShowQuikLogin(context, false);
                // runOnUiThread runs the swap at once when already on the main thread and
                // otherwise posts it there. The quick-login flag is cleared before the swap.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonDialog.dismiss();
                        showlogin(context, loginlistener);
                    }
                });
            }
        }, new LoginListenerWrapper(loginlistener, context, commonDialog),
                new NeedAuthListener(context, commonDialog, loginlistener));
        commonDialog.show();
        // Once this dialog is dismissed, DismissListener removes every pending message and
        // callback on the handler's queue, so delayed work from LoginingHandler does not run after
        // the screen is gone.
        final Handler authHandler = loginingHandler.mHandler;
        commonDialog.setOnDismissListener(new DismissListener(authHandler));
        // Tracked so that the next cleanDialog closes it.
        sDialogs.add(commonDialog);
    }
}
