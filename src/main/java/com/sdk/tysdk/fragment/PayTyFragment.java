/*
 * Shows a top-up page with five preset amounts, a custom-amount field and a choice between Alipay
 * and account balance, in a landscape layout and a portrait layout that mirror each other. Every
 * selection writes pay_price or pay_type and then calls setText, which puts the same discounted
 * label on both pay buttons, so the two layouts stay in step. toPay parses pay_price as an
 * integer, multiplies it by TYAppService.rate and keeps the result in pay_amount. It then either
 * starts an Alipay order, handing over aliHandler, or opens a password dialog whose callback calls
 * yueZF. The nested static classes are callbacks that keep a reference to the fragment and report
 * results through show, dialogs and TYEvent posts.
 */
package com.sdk.tysdk.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.api.ReceivePayResult;
import com.ipaynow.plugin.api.ResponseParams;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYGameRateData;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.ReturnMainEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.PayResult;
import com.sdk.tysdk.utils.Ry;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayTyFragment extends NewBaseF{
    public static final String TAG = PayTyFragment.class.getSimpleName();
    /**
     * Both layouts are inflated once and only their visibility is swapped, so every marker and
     * label below has a right and a left copy that must be updated together.
     */
    private View mLand_layout ;//横屏布局
    private View mNo_land_layout ;//竖屏布局
    private TextView mPay_right_tv ; //右侧支付button
    private TextView mPay_left_tv ; //左侧支付button

    private View mPay_zfb_right_s ; //右侧支付宝
    private View mPay_yue_right_s ; //右侧余额
    private View mPay_zfb_left_s ; //左侧支付宝
    private View mPay_yue_left_s ; //左侧余额

    private View mRight_wodeyue ; //右侧我的余额
    private TextView mYue_right ; //右侧我的余额tv

    private View mLeft_wodeyue ; //左侧我的余额
    private TextView mYue_left ; //左侧我的余额tv

    private LinearLayout mItem_6 ; //自定义item
    private EditText mInput_et ;

    /**
     * Selection markers for the five preset amounts; clearStatus hides all five and then shows at
     * most one.
     */
    private View mItem_1_s ;
    private View mItem_2_s ;
    private View mItem_3_s ;
    private View mItem_4_s ;
    private View mItem_5_s ;


    /**
     * Holds one of the two literal labels set in choosiePayType; toPay compares against the same
     * literals, so a new label here needs a matching branch there.
     */
    private String pay_type = "" ; // 支付类型
    /**
     * Written by toPay before the password dialog opens, because PayPassDialogCallBack.pay reads
     * it later, after the user has typed the password.
     */
    float pay_amount ; // 余额支付的金额
    // 其他支付渠道 / 优惠券: only the nested order and coupon callbacks use these; this page has neither
    AlertDialog payDialog ;
    TYGameRateData payChannel ;
    IpaynowPlugin ipaynowPlugin ;
    MyCouponListBean couponList ;
    int couponCount ;
    TextView mCouponCountView, mCouponHint ;
    View mCouponIcon, mCouponBtn ;

    /**
     * Shared by the five preset items; type is the clearStatus code, 1 to 5.
     */
    class AmountClick implements View.OnClickListener{
        int type ;
        public AmountClick(int i){
            this.type = i ;
        }
        @Override
        public void onClick(View view) {
            // Clearing the field runs the text watcher's empty branch, which selects item 1; the
            // clearStatus(type) call that follows then overrides that with the tapped item.
            mInput_et.setText("");
            clearStatus(type);
        }
    }
    /**
     * type 1 selects Alipay and 2 selects balance, for both the right and the bottom buttons.
     */
    class PayTypeClick implements View.OnClickListener{
        int type ;
        public PayTypeClick(int i){
            this.type = i ;
        }
        @Override
        public void onClick(View view) {
            choosiePayType(type);
        }
    }

    /**
     * Reads message what 1000 as an Alipay result string and maps its status, then posts a
     * ReturnMainEvent if the fragment is still attached.
     */
    @SuppressLint("HandlerLeak")
    private Handler aliHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    PayResult pa = new PayResult((String) msg.obj);
                    pa.getResult();
                    String resultStatus = pa.getResultStatus();
                    // Status "9000" counts as paid and "8000" as still being confirmed; any other
                    // status is reported as a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        show("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        show("支付结果确认中");
                        // 支付结果确认中
                    } else {
                        show("支付失败");
                    }
                    break;
                default:
                    // Any message other than 1000 is treated as a cancelled or interrupted
                    // payment.
                    show("支付取消或者支付过程供遇到的问题,中断了支付");
                    break;
            }
            // getActivity is null once the fragment is detached; the event is posted only while it
            // is attached.
            if (getActivity() != null) {
                TYEvent.getDefault().post(new ReturnMainEvent());
            }
        }
    };

    /**
     * The arguments Bundle is empty; the page reads its state from TYAppService and the network,
     * not from arguments.
     */
    public static PayTyFragment newInstance(){
        Bundle args = new Bundle();
        PayTyFragment fragment = new PayTyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void onScreenOrientationChange(boolean land) {
        if (!land){
            mLand_layout.setVisibility(View.GONE);
            mNo_land_layout.setVisibility(View.VISIBLE);
        }else {
            mLand_layout.setVisibility(View.VISIBLE);
            mNo_land_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so init can look up every view on the returned root before it
        // is attached.
        View inflate = inflater.inflate(Ry.layout.tysdkn_pay_ty_f, null, false);
        init(inflate);
        // A clickable root consumes taps on empty areas, so they do not reach views beneath the
        // fragment.
        inflate.setClickable(true);
        return inflate;
    }

    /**
     * Wires every view, then sets defaults. The order matters: views must be found before
     * choosiePayType and clearStatus touch their markers, and the text watcher is registered
     * before the default selection.
     */
    private void init(View inflate) {
        String applicationName = AppUtils.getApplicationName(getActivity());
        //标题
        TextView tysdkn_pay_tyb_tv = (TextView) inflate.findViewById(Ry.id.tysdkn_pay_tyb_tv);
        tysdkn_pay_tyb_tv.setText(""+applicationName);
        //返回按钮
        inflate.findViewById(Ry.id.tysdkn_pay_tyb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TYEvent.getDefault().post(new ReturnMainEvent());
            }
        });
        //折扣
        final TextView zk = (TextView) inflate.findViewById(Ry.id.tysdkn_pay_tyb_zk);
        // The label is filled only for a positive rate. For example, a rate of 0.88 is multiplied
        // by 10 and rounded half-up to two decimals, giving 8.8 and the label "  8.8折 ".
        if (TYAppService.rate > 0){
            double res = new BigDecimal(TYAppService.rate * 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //java 四舍五入到小数点两位
            zk.setText("  "+String.valueOf(res)+"折 ");
            // A fresh rate from the server overwrites the cached label when it arrives; a failure
            // leaves the cached value showing.
            NetHandler.getRate(new NewNetCallBack<TYGameRateData>() {
                @Override
                public void onSuccess(TYGameRateData data) {
                    double res = new BigDecimal(data.getRate() * 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //java 四舍五入到小数点两位
                    zk.setText("  "+String.valueOf(res)+"折 ");
                }

                @Override
                public void onFail(OnetError e) {

                }
            });
        }
        // A rate of exactly 1.0 means full price, so the discount label is hidden.
        if (TYAppService.rate == 1.0){
            zk.setVisibility(View.GONE);
        }


        AppUtils.getAppIcon(getActivity());

        mLand_layout = inflate.findViewById(Ry.id.tysdkn_pay_tyb_right_layout) ;
        mNo_land_layout = inflate.findViewById(Ry.id.tysdkn_pay_tyb_bottom_layout) ;

        //右  50 100 200 300 500 自定义item
        View item_1 = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_1);
        mItem_1_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_1_s);
        item_1.setOnClickListener(new AmountClick(1));
        View item_2 = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_2);
        mItem_2_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_2_s);
        item_2.setOnClickListener(new AmountClick(2));
        View item_3 = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_3);
        mItem_3_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_3_s);
        item_3.setOnClickListener(new AmountClick(3));
        View item_4 = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_4);
        mItem_4_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_4_s);
        item_4.setOnClickListener(new AmountClick(4));
        View item_5 = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_5);
        mItem_5_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_5_s);
        item_5.setOnClickListener(new AmountClick(5));

        //所有 支付宝余额button
        View pay_zfb_right = inflate.findViewById(Ry.id.tysdkn_pay_tyb_right_zfb);
        pay_zfb_right.setOnClickListener(new PayTypeClick(1));
        mPay_zfb_right_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_right_zfb_s);
        View pay_yue_right = inflate.findViewById(Ry.id.tysdkn_pay_tyb_right_yue);
        pay_yue_right.setOnClickListener(new PayTypeClick(2));
        mPay_yue_right_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_right_yue_s);
        mPay_right_tv = (TextView) inflate.findViewById(Ry.id.tysdkn_pay_tyb_right_pay);

        View pay_zfb_left = inflate.findViewById(Ry.id.tysdkn_pay_tyb_bottom_zfb);
        pay_zfb_left.setOnClickListener(new PayTypeClick(1));
        mPay_zfb_left_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_bottom_zfb_s);
        View pay_yue_left = inflate.findViewById(Ry.id.tysdkn_pay_tyb_bottom_yue);
        pay_yue_left.setOnClickListener(new PayTypeClick(2));
        mPay_yue_left_s = inflate.findViewById(Ry.id.tysdkn_pay_tyb_bottom_yue_s);
        mPay_left_tv = (TextView) inflate.findViewById(Ry.id.tysdkn_pay_tyb_bottom_pay);

        //我的余额
        mRight_wodeyue = inflate.findViewById(Ry.id.tysdkn_pay_right_wdye);
        mYue_right = (TextView) inflate.findViewById(Ry.id.tysdkn_pay_right_wdye_tv);
        mLeft_wodeyue = inflate.findViewById(Ry.id.tysdkn_pay_left_wdye);
        mYue_left = (TextView) inflate.findViewById(Ry.id.tysdkn_pay_left_wdye_tv);

        //自定义item
        mItem_6 = (LinearLayout) inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_6);
        mInput_et = (EditText) inflate.findViewById(Ry.id.tysdkn_pay_tyb_item_6_et);

        // Initial layout choice; later changes arrive through onScreenOrientationChange.
        if (AppUtils.isLand(getActivity())){//根据当前屏幕方向 显示不同布局
            mLand_layout.setVisibility(View.VISIBLE);
            mNo_land_layout.setVisibility(View.GONE);
        }else {
            mLand_layout.setVisibility(View.GONE);
            mNo_land_layout.setVisibility(View.VISIBLE);
        }

        //自定义具体数额
        mInput_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                if (!TextUtils.isEmpty(string)) {
                    mItem_6.setBackgroundDrawable(getActivity().getResources().getDrawable(Ry.drawable.tysdkn_pay_item_s));
                    pay_price = string ;
                    clearStatus(0);
                } else {
                    mItem_6.setBackgroundDrawable(getActivity().getResources().getDrawable(Ry.drawable.tysdkn_pay_item));
                    clearStatus(1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //支付button监听
        mPay_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPay();
            }
        });
        mPay_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPay();
            }
        });
        // Here yue runs once directly and once more inside choosiePayType(1), so two balance
        // requests are made at startup.
        yue();
        // pay_price is still empty at this point, so choosiePayType sets only the markers; the
        // button label first appears after clearStatus(1) sets pay_price to "50".
        choosiePayType(1);//默认支付宝
        clearStatus(1); //默认选中第一项
        //设置button背景
        AppUtils.setTextViewBackground(mPay_right_tv) ;
        AppUtils.setTextViewBackground(mPay_left_tv) ;
    }

    /**
     * Shows the cached TYAppService.usermoney at once and then replaces it with the balance from
     * getpayaccount. Nothing is shown or requested when no cached value exists. A failed request
     * shows its error message and leaves the cached value on screen.
     */
    private void yue() {
        BigDecimal usermoney = TYAppService.usermoney;
        if (usermoney != null){
            mYue_right.setText(usermoney.toString());
            mYue_left.setText(usermoney.toString());
            //网络请求 获取最新余额
            NetHandler.getpayaccount(new NewNetCallBack<NewZJInfo>() {
                @Override
                public void onSuccess(NewZJInfo data) {
                    String balance = data.balance;
                    if (balance != null){
                        mYue_right.setText(balance);
                        mYue_left.setText(balance);
                    }
                }

                @Override
                public void onFail(OnetError e) {
                    show(e.getMsg());
                }
            });
        }
    }


    /**
     * Toggles the Alipay and balance markers on both layouts, shows the balance row only for
     * balance payment, then refreshes the label and the balance. Types other than 1 and 2 change
     * only the label and balance.
     */
    void choosiePayType(int type){
        switch (type){ //1 支付宝 2 余额
            case 1:
                pay_type = "支付宝";

                mPay_zfb_right_s.setVisibility(View.VISIBLE);
                mPay_zfb_left_s.setVisibility(View.VISIBLE);

                mPay_yue_right_s.setVisibility(View.INVISIBLE);
                mPay_yue_left_s.setVisibility(View.INVISIBLE);

                mLeft_wodeyue.setVisibility(View.INVISIBLE);
                mRight_wodeyue.setVisibility(View.INVISIBLE);
                break;
            case 2:
                pay_type = "余额";

                mPay_zfb_right_s.setVisibility(View.INVISIBLE);
                mPay_zfb_left_s.setVisibility(View.INVISIBLE);

                mPay_yue_right_s.setVisibility(View.VISIBLE);
                mPay_yue_left_s.setVisibility(View.VISIBLE);

                mLeft_wodeyue.setVisibility(View.VISIBLE);
                mRight_wodeyue.setVisibility(View.VISIBLE);
                break;
        }
        setText();
        yue(); //切换支付方式 刷新余额
    }
    /**
     * Amount before discount, as a string. It is empty until a selection is made, and setText and
     * toPay do nothing while it is empty.
     */
    String pay_price = ""; //支付金额
    /**
     * 1 50
     * 2 100
     * 3 200
     * 4 300
     * 5 500
     * @param type
     */
    void clearStatus(int type){
        mItem_1_s.setVisibility(View.INVISIBLE);
        mItem_2_s.setVisibility(View.INVISIBLE);
        mItem_3_s.setVisibility(View.INVISIBLE);
        mItem_4_s.setVisibility(View.INVISIBLE);
        mItem_5_s.setVisibility(View.INVISIBLE);

        switch (type) {
            case 1:
                pay_price = "50";

                mItem_1_s.setVisibility(View.VISIBLE);
                break;
            case 2:
                pay_price = "100";

                mItem_2_s.setVisibility(View.VISIBLE);
                break;
            case 3:
                pay_price = "200";

                mItem_3_s.setVisibility(View.VISIBLE);
                break;
            case 4:
                pay_price = "300";

                mItem_4_s.setVisibility(View.VISIBLE);
                break;
            case 5:
                pay_price = "500";

                mItem_5_s.setVisibility(View.VISIBLE);
                break;
        }
        setText();
    }

    //重新设置界面 button文字
    void  setText(){
        // Skipped while pay_price is empty, so the buttons keep their previous text until an
        // amount is chosen.
        if (!TextUtils.isEmpty(pay_price)){ //填充属性
            String text = pay_type+"支付"+AppUtils.format(Float.parseFloat(pay_price)*TYAppService.rate)+"元";
            mPay_right_tv.setText(text);
            mPay_left_tv.setText(text);
        }
    }
    /**
     * Only whole amounts are paid. A custom "12.5" fails Integer.parseInt and "0" returns early,
     * so both taps do nothing.
     */
    void toPay(){
        if (!TextUtils.isEmpty(pay_price)){
            int amount;
            try {
                amount = Integer.parseInt(pay_price);
                if (amount == 0){
                    return;
                }
            }catch (NumberFormatException  e){
                return;
            }
            // pay_amount and the local money get the same discounted value; the Alipay branch uses
            // money directly, and the balance branch reads pay_amount later.
            float money = pay_amount = AppUtils.format(amount * TYAppService.rate);
                if (TextUtils.equals(pay_type, "支付宝")){
                    // aliHandler is handed over with the order. A failure to create the order
                    // shows a message and posts a ReturnMainEvent; success does nothing here.
                    NetHandler.aliPayTYB(getActivity(), money, aliHandler, new NetCallBack() {
                        @Override
                        public <T> void onInitSuccess(T data) {

                        }
                        @Override
                        public <T> void onInitFail(T data) {
                            show("支付失败");
                            TYEvent.getDefault().post(new ReturnMainEvent());
                        }
                    });
                }else if (TextUtils.equals(pay_type, "余额")){ //弹出余额支付方式
                    // The dialog shows money as text; the amount actually charged comes from
                    // pay_amount when PayPassDialogCallBack.pay runs.
                    Dialogs.showTYPayPassDialog(getActivity(), ""+money, new PayPassDialogCallBack(this));
                }

        }
    }

    /**
     * Charges the balance with the password entered in the dialog. Both outcomes show a message,
     * dismiss the progress dialog if one was passed, and post a ReturnMainEvent.
     */
    void yueZF(float money, String pass, final AlertDialog alertDialog) {
        NetHandler.pay(money, pass, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                show("支付成功");
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
                TYEvent.getDefault().post(new ReturnMainEvent());
            }

            @Override
            public void onFail(OnetError e) {
                show("支付失败 : "+e.getMsg());
                if (alertDialog != null){
                    alertDialog.dismiss();
                }
                TYEvent.getDefault().post(new ReturnMainEvent());
            }
        });
    }

    /**
     * Acts on success only when payway is "alipayh5", treating the result as a URI string to open
     * in the Alipay app.
     */
    static class AlipayH5OrderCallBack implements NetCallBack {

        final PayTyFragment fragment;
        final String payway;

        AlipayH5OrderCallBack(final PayTyFragment fragment, final String payway) {
            this.fragment = fragment;
            this.payway = payway;
        }

        @Override
        public <T> void onInitFail(final T t) {
            this.fragment.show("\u652f\u4ed8\u5931\u8d25");
        }

        @Override
        public <T> void onInitSuccess(final T t) {
            if (this.payway.equals("alipayh5")) {
                // The pay dialog is closed before leaving the app, and only if it is still
                // showing.
                if (this.fragment.payDialog != null && this.fragment.payDialog.isShowing()) {
                    this.fragment.payDialog.dismiss();
                }
                // Without the Alipay client the URI is not opened and a message is shown instead.
                if (AppUtils.checkAliPayInstalled(this.fragment.getActivity())) {
                    this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) t)));
                    return;
                }
                AppUtils.show(this.fragment.getActivity(), "\u60a8\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff01");
            }
        }
    }

    /**
     * Balance password callback. It shows a progress dialog and passes it to yueZF so the
     * request can dismiss it.
     */
    static class PayPassDialogCallBack implements PayPassCallBack {

        final PayTyFragment fragment;

        PayPassDialogCallBack(final PayTyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void forget() {
            TYEvent.getDefault().post(new ForgetPassEvent());
        }

        @Override
        public void pay(final String pass) {
            // The progress dialog is built on the fragment's activity and is shown before the
            // request starts.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle("\u652f\u4ed8\u4e2d...");
            final AlertDialog alertDialog = builder.show();
            this.fragment.yueZF(this.fragment.pay_amount, pass, alertDialog);
        }
    }

    /**
     * Dispatches a created order to one channel, checking them in a fixed order: ipaynow first,
     * then WFT, then WeChat. The first channel that payChannel allows wins.
     */
    static class ChannelOrderCallBack implements NetCallBack {

        final PayTyFragment fragment;

        ChannelOrderCallBack(final PayTyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public <T> void onInitFail(final T t) {
            if (this.fragment.payDialog != null) {
                this.fragment.payDialog.dismiss();
            }
            if (t != null) {
                this.fragment.show(((OnetError) t).getMsg());
                return;
            }
            this.fragment.show("\u652f\u4ed8\u5931\u8d25");
        }

        @Override
        public <T> void onInitSuccess(final T t) {
            if (t != null) {
                if (this.fragment.payChannel.canNOW()) {
                    final WFTData data = (WFTData) t;
                    if (data != null) {
                        // The plugin is initialised on the current activity and only pays when
                        // pay_info is non-empty. The result comes back through
                        // IpaynowResultReceiver, which reaches the fragment via this callback.
                        this.fragment.ipaynowPlugin = IpaynowPlugin.getInstance().init(this.fragment.getActivity());
                        this.fragment.ipaynowPlugin.unCkeckEnvironment();
                        final String pay_info = data.getPay_info();
                        if (!TextUtils.isEmpty(pay_info) && this.fragment.ipaynowPlugin != null) {
                            this.fragment.ipaynowPlugin.setCallResultReceiver(new IpaynowResultReceiver(this)).pay(pay_info);
                        }
                    }
                } else if (this.fragment.payChannel.canWFT()) {
                    this.fragment.payDialog.dismiss();
                    if (t != null) {
                        final WFTData wftData = (WFTData) t;
                        // Builds the H5 request from the order's amount, token and order number,
                        // using the WAP trade type.
                        final RequestMsg requestMsg = new RequestMsg();
                        requestMsg.setMoney(Double.valueOf(wftData.getPayamount()));
                        requestMsg.setTokenId(wftData.getToken_id());
                        requestMsg.setOutTradeNo(wftData.getOrder_no());
                        requestMsg.setTradeType(MainApplication.PAY_WX_WAP);
                        PayPlugin.unifiedH5Pay(this.fragment.getActivity(), requestMsg);
                        // The event carries the undiscounted price string parsed as a double, not
                        // wftData's payamount.
                        TYEvent.getDefault().post(new WFTPayEvent(Double.parseDouble(this.fragment.pay_price)));
                    }
                } else if (this.fragment.payChannel.canWX() && t != null) {
                    final WXGFBean wxgfBean = (WXGFBean) t;
                    this.fragment.payDialog.dismiss();
                    // The WeChat config is URI-encoded before it is put into the pay URL. The
                    // amount is turned into text by concatenation, so 6.0 becomes "6.0". Nothing
                    // is posted when sNewInitSdkBean is null.
                    final String officialweixinconfig = wxgfBean.officialweixinconfig;
                    final String order_no = wxgfBean.order_no;
                    final double payamount = wxgfBean.payamount;
                    final NewInitSdkBean sNewInitSdkBean = TYAppService.sNewInitSdkBean;
                    if (sNewInitSdkBean != null) {
                        final String encode = Uri.encode(officialweixinconfig);
                        TYEvent.getDefault().post(new NewWebEvent(sNewInitSdkBean.getPayUrl(order_no, "" + payamount, encode), "\u8ba2\u5355\u652f\u4ed8"));
                    }
                }
            }
        }
    }

    /**
     * ipaynow result of a top-up: the pay dialog closes and the outcome is shown.
     */
    static class IpaynowResultReceiver implements ReceivePayResult {
        final ChannelOrderCallBack callback;

        IpaynowResultReceiver(ChannelOrderCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onIpaynowTransResult(ResponseParams params) {
            PayTyFragment fragment = this.callback.fragment;
            if (fragment.payDialog != null) {
                fragment.payDialog.dismiss();
            }
            // Only respCode "00" counts as success; otherwise the failure text is followed
            // directly by respMsg, with no separator.
            fragment.show("00".equals(params.respCode) ? "支付成功" : "支付失败" + params.respMsg);
        }
    }

    /**
     * Balance payment result. Both outcomes dismiss the progress dialog. Unlike yueZF above, it
     * posts no ReturnMainEvent, so the page stays open.
     */
    static class BalancePayCallBack implements NewNetCallBack<String> {

        final PayTyFragment fragment;
        final AlertDialog alertDialog;

        BalancePayCallBack(final PayTyFragment fragment, final AlertDialog alertDialog) {
            this.fragment = fragment;
            this.alertDialog = alertDialog;
        }

        @Override
        public void onFail(final OnetError onetError) {
            this.fragment.show("\u652f\u4ed8\u5931\u8d25 : " + onetError.getMsg());
            if (this.alertDialog != null) {
                this.alertDialog.dismiss();
            }
        }

        @Override
        public void onSuccess(final String s) {
            this.fragment.show("\u652f\u4ed8\u6210\u529f");
            if (this.alertDialog != null) {
                this.alertDialog.dismiss();
            }
        }
    }

    /**
     * Maps the same Alipay statuses as aliHandler, but it only shows messages and posts no event
     * afterwards.
     */
    static class AlipayResultHandler extends Handler {

        final PayTyFragment fragment;

        AlipayResultHandler(final PayTyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000://支付宝
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Any status other than "9000" exits the switch through one of the two inner
                    // breaks, so only "9000" reaches the success message.
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            this.fragment.show("\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
                            break;
                        } else {
                            this.fragment.show("\u652f\u4ed8\u5931\u8d25");
                            break;
                        }
                    }
                    this.fragment.show("\u652f\u4ed8\u6210\u529f");
                    break;
                default:
                    this.fragment.show("\u652f\u4ed8\u53d6\u6d88\u6216\u8005\u652f\u4ed8\u8fc7\u7a0b\u4e2d\u9047\u5230\u4e86\u95ee\u9898,\u4e2d\u65ad\u4e86\u652f\u4ed8");
                    break;
            }
            if (this.fragment.getActivity() != null) {
            }
        }
    }

    /**
     * 查询优惠卷信息
     */
    static class CouponListCallBack implements NewNetCallBack<MyCouponListBean> {
        final PayTyFragment fragment;

        CouponListCallBack(final PayTyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFail(OnetError onetError) {
            // A failed request is only logged; the coupon views keep their previous state.
            Log.e("TAG",onetError.toString());
        }

        @Override
        public void onSuccess(MyCouponListBean coupon) {
            if (coupon != null && coupon.getData().size() > 0) {
                this.fragment.couponList = coupon;
                Log.e("TAG",this.fragment.couponList.toString());
                List<MyCouponListBean.DataBean> data = this.fragment.couponList.getData();
                // The count is reset before the loop, so a repeated response does not add to an
                // earlier count.
                this.fragment.couponCount = 0;
                final List<MyCouponListBean.DataBean> list = new ArrayList<>();
                for (MyCouponListBean.DataBean dataBean : data) {
                    // A coupon counts only if its type is 5 and its condition, parsed as a float,
                    // is at most pay_price. For example, condition "50" qualifies for a price of
                    // "100" but not for "30".
                    if ((Float.parseFloat(dataBean.getCondition()) <= Float.parseFloat(this.fragment.pay_price))
                            && dataBean.getType() == 5) {
                        list.add(dataBean);
                        this.fragment.couponCount++;
                    }
                }
                if (this.fragment.couponCount != 0 && 0.0 != 0.0) {
                    // The count is wrapped in a coloured font tag and rendered with Html.fromHtml.
                    this.fragment.mCouponCountView.setText(Html.fromHtml("\u6709" + "<font color='#F4340E'> " + this.fragment.couponCount + " </font>" + "\u5f20\u4f18\u60e0\u5238\u53ef\u7528"));
                    if (this.fragment.couponCount == 0) {
                        this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
                        this.fragment.mCouponBtn.setClickable(false);
                    }
                    else {
                        this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
                        this.fragment.mCouponBtn.setClickable(true);
                    }
                }
                else {
                    this.fragment.mCouponHint.setText("\u6ca1\u6709\u53ef\u7528\u4f18\u60e0\u5238");
                }
            }
            else {
                // A null or empty list shows a count of 0, sets the unused-coupon icon and makes
                // the coupon button unclickable.
                this.fragment.mCouponCountView.setText(Html.fromHtml("\u6709" + "<font color='#F4340E'> 0 </font>" + "\u5f20\u4f18\u60e0\u5238\u53ef\u7528"));
                this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
                this.fragment.mCouponBtn.setClickable(false);
            }
        }
    }
}
