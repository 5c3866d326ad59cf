/*
 * Shows an in-game purchase screen for the order passed in as a TYPayParam, lets the player pick
 * one of four payment methods, and starts the payment for the chosen one. onCreateView reads the
 * order. initView wires two copies of the method list, one for landscape and one for portrait, and
 * asks NetHandler.getRate which methods are enabled; the answer reveals those rows and pre-selects
 * one through firstChoose. A selection stores its number in payType, and setData recomputes the
 * amount and button text from mParam.money and TYAppService.rate. The pay button then dispatches
 * on payType through toPay, and each outcome is reported to AppUtils.onPayReqSuc or onPayReqFail
 * with the order amount.
 */
package com.sdk.tysdk.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.api.ReceivePayResult;
import com.ipaynow.plugin.api.ResponseParams;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYGameRateData;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.LG;
import com.sdk.tysdk.utils.PayResult;
import com.sdk.tysdk.utils.Ry;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.math.BigDecimal;

public class GamePayFragment extends NewBaseF {
    public static final String TAG = "GamePayFragment";
    /**
     * Order read once in onCreateView; its money is the amount passed to every success and failure
     * report and the base of every price shown.
     */
    TYPayParam mParam;
    private TextView mLand_topay;
    private View mLand_view;
    private TextView mNeedPay, mPrice;
    private TextView mCurrentZK;
    private TextView mGameName;
    /**
     * Selection markers in the landscape panel, one per method; choosice shows one of them and
     * clearStatue hides them all.
     */
    private View mLand_zfb_s, mLand_wx_s, mLand_yb_s, mLand_wxg_s;
    private TextView mNo_land_topay;
    private View mNo_land_view;
    /**
     * Portrait counterparts of the landscape markers; both sets are always switched together so
     * rotating keeps the same selection visible.
     */
    private View mNo_land_zfb_s, mNo_land_wx_s, mNo_land_yb_s, mNo_land_wxg_s;
    /**
     * 1 is Alipay, 2 the H5 WeChat channel, 3 the coin balance, 4 the official WeChat web page. It
     * stays 0 until the first selection, and toPay does nothing for 0.
     */
    private int payType;
    /**
     * Amount text last computed by setData; setPayText appends it to both pay buttons.
     */
    private String price;
    private TextView mYb_count1, mYb_count2;
    private View mYb_count_root1, mYb_count_root2;
    /**
     * The one progress dialog kept by showDialog, so a new one replaces the old and onDestroyView
     * can close whichever is open.
     */
    private AlertDialog payDialog;
    // 优惠券: only CouponHandler and CouponListCallBack use these; this screen has no coupon views
    int couponCount;
    TextView mCouponText;
    View mCouponIcon, mCouponBtn;
    MyCouponListBean mCouponList;


    /**
     * The fragment expects to be built here: onCreateView reads the order back from the same
     * "param" key and has no other source for mParam.
     */
    public static GamePayFragment newInstance(TYPayParam tyPayParam) {
        Bundle args = new Bundle();
        args.putSerializable("param", tyPayParam);
        GamePayFragment gamePayFragment = new GamePayFragment();
        gamePayFragment.setArguments(args);
        return gamePayFragment;
    }

    @SuppressLint("HandlerLeak")
    private Handler aliHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    // getResult is called before getResultStatus; the status string decides the
                    // report.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppUtils.onPayReqSuc(getActivity(), "支付成功", mParam.money);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        AppUtils.onPayReqFail(getActivity(), "支付结果确认中", mParam.money);
                    } else {
                        AppUtils.onPayReqFail(getActivity(), "支付失败", mParam.money);
                    }
                    break;
                }
                default:
                    AppUtils.onPayReqFail(getActivity(), "支付取消或者支付过程供遇到的问题,中断了支付", mParam.money);
                    break;
            }
        }
    };
    /**
     * Starts an Alipay order with the order fields; the outcome of a started payment arrives
     * through aliHandler, and the callback below only handles the order request failing.
     */
    private void goAlipay(){
         FragmentActivity act = getActivity();
         if(act == null)
             Log.e(TAG,"goalipay act is null");
        showDialog();

        NetHandler.Alipay(act,mParam.roleid, mParam.money,
                mParam.productname, mParam.productdesc, mParam.remark, mParam.serverid,mParam.attach, aliHandler, new NetCallBack(){

                    @Override
                    public <T> void onInitFail(T t) {
                        if(t!=null){
                            // A failure object is either an ErrorMsg or an OnetError, and the
                            // message is taken from whichever it is; a null object reports a null
                            // message.
                            String msg = t instanceof ErrorMsg ? ((ErrorMsg) t).msg : ((OnetError) t).getMsg();
                            AppUtils.onPayReqFail(getActivity(), msg, mParam.money);
                        }else{
                            AppUtils.onPayReqFail(getActivity(), null, mParam.money);
                        }
                    }

                    @Override
                    public <T> void onInitSuccess(T t) {

                    }
                });
    }
    /**
     * Asks the server for an official WeChat order, then opens a web page for it instead of
     * calling a WeChat SDK.
     */
    private void goWXPay(){
        if(getActivity()==null)
            return;
        // The dialog is kept in a local so both callback branches can dismiss the one they were
        // started with.
        AlertDialog alertDialog = showDialog();
        NetHandler.WXPay(mParam.roleid,mParam.money,mParam.productname,mParam.productdesc,
                mParam.remark,mParam.serverid,mParam.attach,new NewNetCallBack<WXGFBean>(){
                    @Override
                    public void onFail(OnetError error) {
                        show(error.getMsg());
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(WXGFBean data) {
                        alertDialog.dismiss();

                        String def_wxpay = data.officialweixinconfig;
                        String order_no = data.order_no;
                        double payamount = data.payamount;
                        NewInitSdkBean sNewInitSdkBean = TYAppService.sNewInitSdkBean;
                        if(sNewInitSdkBean!=null) {
                            // The WeChat config is URL-encoded because getPayUrl places it into
                            // the page address together with the order number and server amount.
                            // If TYAppService has no init data, nothing is opened after the dialog
                            // closes.
                            String s = Uri.encode(def_wxpay);
                            String payUrl = sNewInitSdkBean.getPayUrl(order_no, payamount + "", s);
                            TYEvent.getDefault().post(new NewWebEvent(payUrl,"订单支付"));
                        }
                    }
                });
    }
    /**
     * Pays through the switfpass H5 plugin: the server creates the order and returns a token, and
     * the plugin takes over the WeChat WAP payment.
     */
    private void gowftPay(){
        if(getActivity()==null)
            return;
        showDialog();
        NetHandler.WFTpay(getActivity(),mParam.roleid, mParam.money,
                mParam.productname, mParam.productdesc, mParam.remark, mParam.serverid, mParam.attach,new NetCallBack() {
                    @Override
                    public <T> void onInitFail(T t) {
                        if (t != null) {
                            String msg = t instanceof ErrorMsg ? ((ErrorMsg) t).msg : ((OnetError) t).getMsg();
                            AppUtils.onPayReqFail(getActivity(), msg, mParam.money);
                        } else {
                            AppUtils.onPayReqFail(getActivity(), null, mParam.money);
                        }
                    }

                    @Override
                    public <T> void onInitSuccess(T t) {
                        if (t != null) {
                            WFTData wftData = (WFTData) t;
                            RequestMsg msg = new RequestMsg();
                            // The plugin gets the server's payamount, order number and token,
                            // while the WFTPayEvent posted afterwards carries the order's own
                            // money.
                            msg.setMoney(Double.valueOf(wftData.getPayamount()));
                            msg.setTokenId(wftData.getToken_id());
                            msg.setOutTradeNo(wftData.getOrder_no());
                            msg.setTradeType(MainApplication.PAY_WX_WAP);
                            PayPlugin.unifiedH5Pay(getActivity(), msg);
                            TYEvent.getDefault().post(new WFTPayEvent(mParam.money.doubleValue()));
                        }
                    }
                });
    }
    /**
     * Looks up every view of both panels, wires the method rows and pay buttons, and fills the
     * fixed labels. It must run before any selection, because choosice and setData use the views
     * found here.
     */
    private void initView(View res) {
        View jfDialog = res.findViewById(Ry.id.tysdkn_game_pay_jf_dialog);
        jfDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分说明
                if (TYAppService.sNewInitSdkBean != null) {
                    String jf = TYAppService.sNewInitSdkBean.jifenjieshao;
                    if (!TextUtils.isEmpty(jf)) {
                        Dialogs.showMessageDialog(getActivity(), "积分说明", jf, "我知道了");
                    }
                }
            }
        });
        View vip = res.findViewById(Ry.id.tysdkn_game_pay_vip_dialog);
        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYAppService.sNewInitSdkBean != null) {
                    String vip1 = TYAppService.sNewInitSdkBean.vipjieshao;
                    if (!TextUtils.isEmpty(vip1)) {
                        Dialogs.showMessageDialog(getActivity(), "VIP说明", vip1, "我知道了");
                    }
                }
            }
        });

        mYb_count_root1 = res.findViewById(Ry.id.tysdkn_game_pay_yb_count_land_root);
        mYb_count_root2 = res.findViewById(Ry.id.tysdkn_game_pay_yb_count_noland_root);
        mYb_count1 = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_yb_count_land);
        mYb_count2 = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_yb_count_noland);
        // Starts from the cached coin balance; onCreateView later overwrites both labels if
        // getpayaccount returns a non-empty count.
        BigDecimal decimal = TYAppService.usertyb;
        if (decimal != null) {
            mYb_count1.setText(decimal.toString());
            mYb_count2.setText(decimal.toString());
        }
        View zk = res.findViewById(Ry.id.tysdkn_pay_game_zk);
        // A rate of exactly 1 means the price is not discounted, so the discount row is hidden.
        if(TYAppService.rate==1){
            zk.setVisibility(View.GONE);
        }
        View back = res.findViewById(Ry.id.tysdkn_game_pay_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back is reported as a failed payment with the message "cancel payment",
                // which is how the caller learns the screen was left.
                AppUtils.onPayReqFail(getActivity(), "取消支付", mParam.money);
            }
        });

        Double money = mParam.money;
        TextView jf_t = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_jf);
        // Points are one per 10 of the amount, rounded half up: 25 gives round(2.5) = 3 and 24
        // gives 2.
        jf_t.setText(Math.round(money / 10.0) + "");

        TextView vip_t = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_vip);
        // The VIP figure is the amount rounded to a whole number, so 25.4 shows 25.
        vip_t.setText(Math.round(money.doubleValue()) + "");

        mLand_view = res.findViewById(Ry.id.tysdkn_game_pay_right);
        mNo_land_view = res.findViewById(Ry.id.tysdkn_game_pay_bottom);
        mGameName = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_gamename);
        mPrice = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_price);
        mCurrentZK = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_zk);
        mNeedPay = (TextView)res.findViewById(Ry.id.tysdkn_game_pay_pay);


        View land_zfb = res.findViewById(Ry.id.tysdkn_game_pay_land_zfb);
        mLand_zfb_s = res.findViewById(Ry.id.tysdkn_game_pay_land_zfb_s);
        View land_wx = res.findViewById(Ry.id.tysdkn_game_pay_land_wx);
        mLand_wx_s = res.findViewById(Ry.id.tysdkn_game_pay_land_wx_s);
        View land_wx_g = res.findViewById(Ry.id.tysdkn_game_pay_land_wxg);
        mLand_wxg_s = res.findViewById(Ry.id.tysdkn_game_pay_land_wxg_s);
        View land_yx = res.findViewById(Ry.id.tysdkn_game_pay_land_yb);
        mLand_yb_s = res.findViewById(Ry.id.tysdkn_game_pay_land_yb_s);
        mLand_topay = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_land_topay);

        View no_land_zfb = res.findViewById(Ry.id.tysdkn_game_pay_no_land_zfb);
        mNo_land_zfb_s = res.findViewById(Ry.id.tysdkn_game_pay_no_land_zfb_s);
        View no_land_wx = res.findViewById(Ry.id.tysdkn_game_pay_no_land_wx);
        mNo_land_wx_s = res.findViewById(Ry.id.tysdkn_game_pay_no_land_wx_s);
        View no_land_wx_g = res.findViewById(Ry.id.tysdkn_game_pay_no_land_wxg);
        mNo_land_wxg_s = res.findViewById(Ry.id.tysdkn_game_pay_no_land_wxg_s);
        View no_land_yx = res.findViewById(Ry.id.tysdkn_game_pay_no_land_yb);
        mNo_land_yb_s = res.findViewById(Ry.id.tysdkn_game_pay_no_land_yb_s);
        mNo_land_topay = (TextView) res.findViewById(Ry.id.tysdkn_game_pay_no_land_topay);

        // Each method has one listener object shared by both panels, so tapping either panel's row
        // selects the same payType.
        PayTypeClick zfbc = new PayTypeClick(1);
        PayTypeClick wxc = new PayTypeClick(2);
        PayTypeClick ybc = new PayTypeClick(3);
        PayTypeClick wxgc = new PayTypeClick(4);
        land_zfb.setOnClickListener(zfbc);
        land_wx.setOnClickListener(wxc);
        land_yx.setOnClickListener(ybc);
        land_wx_g.setOnClickListener(wxgc);

        no_land_zfb.setOnClickListener(zfbc);
        no_land_wx.setOnClickListener(wxc);
        no_land_yx.setOnClickListener(ybc);
        no_land_wx_g.setOnClickListener(wxgc);

        mLand_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay();
            }
        });
        mNo_land_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay();
            }
        });
        AppUtils.setTextViewBackground(mLand_topay);
        AppUtils.setTextViewBackground(mNo_land_topay);

        // Method rows start out not shown, judging by this handler only ever making them visible;
        // only methods the server enables are shown. A failed request leaves the list unrevealed
        // and shows the error text.
        NetHandler.getRate(new NewNetCallBack<TYGameRateData>() {
            @Override
            public void onFail(OnetError error) {
                if (error != null) {
                    String msg = error.getMsg();
                    show(msg);
                } else {
                    show("onFail null");
                }
            }

            @Override
            public void onSuccess(TYGameRateData data) {
                boolean zfb = data.canZFB();
                boolean wx = data.canWX();
                boolean canWFT = data.canWFT();
                boolean yb = data.canYB();
                // Pre-selection priority is Alipay (1), then official WeChat (4), then the H5 channel
                // (2), then coin (3). Only the first enabled method is selected.
                if (zfb) {
                    // firstChoose may run several times within this callback only if an earlier
                    // method is off, so exactly one pre-selection happens when any method is
                    // enabled.
                    firstChoose(1);
                    land_zfb.setVisibility(View.VISIBLE);
                    no_land_zfb.setVisibility(View.VISIBLE);
                }
                if (wx) {
                    if (!zfb)
                        firstChoose(4);
                    no_land_wx_g.setVisibility(View.VISIBLE);
                    land_wx_g.setVisibility(View.VISIBLE);
                }
                if (canWFT) {
                    if (!zfb && !wx)
                        firstChoose(2);
                    no_land_wx.setVisibility(View.VISIBLE);
                    land_wx.setVisibility(View.VISIBLE);
                }

                if (yb) {
                    if (!zfb && !canWFT && !wx) {
                        firstChoose(3);
                    }
                    land_yx.setVisibility(View.VISIBLE);
                    no_land_yx.setVisibility(View.VISIBLE);
                }

                // With no method enabled there is nothing to pay with, so the host activity is
                // closed without a pay report from this screen.
                if (!zfb && !wx && !canWFT && !yb && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Marks the chosen method in both panels, stores it in payType and recomputes the price. An
     * unknown type clears the markers but leaves payType unchanged.
     */
    void choosice(int type) {
        clearStatue();
        switch (type) {
            case 1:
                payType = 1;
                mLand_zfb_s.setVisibility(View.VISIBLE);
                mNo_land_zfb_s.setVisibility(View.VISIBLE);
                break;
            case 2:
                payType = 2;
                mLand_wx_s.setVisibility(View.VISIBLE);
                mNo_land_wx_s.setVisibility(View.VISIBLE);
                break;
            case 3:
                payType = 3;
                mLand_yb_s.setVisibility(View.VISIBLE);
                mNo_land_yb_s.setVisibility(View.VISIBLE);
                break;
            case 4:
                payType = 4;
                mNo_land_wxg_s.setVisibility(View.VISIBLE);
                mLand_wxg_s.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
        // The balance row appears only for coin payment; INVISIBLE instead of GONE keeps its space
        // in the layout, so the panel does not shift when switching methods.
        if (payType == 3) {
            mYb_count_root1.setVisibility(View.VISIBLE);
            mYb_count_root2.setVisibility(View.VISIBLE);
        } else {
            mYb_count_root1.setVisibility(View.INVISIBLE);
            mYb_count_root2.setVisibility(View.INVISIBLE);
        }
        setData();
    }

    /**
     * Hides every selection marker in both panels so exactly one can be shown afterwards.
     */
    void clearStatue(){
        mLand_zfb_s.setVisibility(View.GONE);
        mLand_wx_s.setVisibility(View.GONE);
        mLand_yb_s.setVisibility(View.GONE);
        mNo_land_zfb_s.setVisibility(View.GONE);
        mNo_land_wx_s.setVisibility(View.GONE);
        mNo_land_yb_s.setVisibility(View.GONE);
        mNo_land_wxg_s.setVisibility(View.GONE);
        mLand_wxg_s.setVisibility(View.GONE);
    }
    /**
     * Selects the method at once, then selects it again after a second rate request succeeds. The
     * repeat reruns setData, which reads TYAppService.rate each time, so the displayed price
     * follows whatever rate is current then.
     */
    void firstChoose(final int type){
        clearStatue();
        // The click handler ignores its view argument, so it can be invoked with null to select a
        // method from code.
        new PayTypeClick(type).onClick(null);
        NetHandler.getRate(new NewNetCallBack<TYGameRateData>() {
            @Override
            public void onFail(OnetError error) {

            }

            @Override
            public void onSuccess(TYGameRateData data) {
                clearStatue();
                new PayTypeClick(type).onClick(null);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments is only filled when the fragment comes from newInstance.
        mParam = (TYPayParam) arguments.getSerializable("param");
        if (mParam != null)
            LG.e("tysdk_pay_param",mParam.toString());
        final View res = inflater.inflate(Ry.layout.tysdkn_game_pay_f, null, false);
        initView(res);
            // Only one of the two panels is visible, chosen by the current orientation;
            // onScreenOrientationChange repeats this switch when the device rotates.
            if(AppUtils.isLand(getActivity())){
                mLand_view.setVisibility(View.VISIBLE);
                mNo_land_view.setVisibility(View.GONE);
            }else{
                mNo_land_view.setVisibility(View.VISIBLE);
                mLand_view.setVisibility(View.GONE);
            }

        // A clickable root consumes touches, so taps on empty areas do not fall through to
        // whatever lies beneath this screen.
        res.setClickable(true);
        // Refreshes the coin balance shown in both panels; a failure keeps the cached value set in
        // initView.
        NetHandler.getpayaccount(new NewNetCallBack<NewZJInfo>() {
            @Override
            public void onFail(OnetError error) {
            }

            @Override
            public void onSuccess(NewZJInfo data) {
                String b = data.tyb_num;
                if (!TextUtils.isEmpty(b)) {
                    mYb_count1.setText(b);
                    mYb_count2.setText(b);
                }
            }
        });
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a progress dialog still open when the view goes away.
        if(payDialog!=null)
            payDialog.dismiss();
    }

    @Override
    void onScreenOrientationChange(boolean land) {
        if(land){
            mLand_view.setVisibility(View.VISIBLE);
            mNo_land_view.setVisibility(View.GONE);
        }else{
            mNo_land_view.setVisibility(View.VISIBLE);
            mLand_view.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one method number to a listener; used for the row taps and, with a null view, by
     * firstChoose.
     */
    private class PayTypeClick implements View.OnClickListener {
        int type;

        PayTypeClick(int type) {
            this.type = type;
        }

        public void onClick(View v) {
            choosice(type);
        }
    }

    /**
     * Fills the game name, list price, discount and amount due, then the pay button labels. Coin
     * payment is charged the full amount; other methods are charged money × rate. With money 100
     * and rate 0.8 the list price reads 100.00, the discount 8.0, and the due amount 80.00 for
     * Alipay or 100.00 for coins.
     */
    void setData() {
        BigDecimal bigDecimal = new BigDecimal(mParam.money.doubleValue());
        bigDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
        mPrice.setText(bigDecimal.toString());
        String applicationName = AppUtils.getApplicationName(getActivity());
        mGameName.setText(applicationName + "");
        // The discount is shown as rate × 10 rounded to two places and printed as a double, so
        // 0.85 shows 8.5.
        if(TYAppService.rate > 0){
            BigDecimal zk = new BigDecimal(TYAppService.rate * 10);
            zk = zk.setScale(2,BigDecimal.ROUND_HALF_UP);
            mCurrentZK.setText(zk.doubleValue() + "");
        }


        // The order money is turned into a float through its decimal string, and the due amount is
        // then built from the float's string, so "100.0" becomes 100.00 after scaling.
        float needpay = Float.valueOf(String.valueOf(mParam.money));
        if(payType == 3){
            BigDecimal b1 = new BigDecimal(String.valueOf(needpay));
            b1 = b1.setScale(2,BigDecimal.ROUND_HALF_UP);
            mNeedPay.setText(b1.toString() + "");
            price = b1.toString();
        }else{
            float rate = TYAppService.rate;
            // With a rate of 0 or below and a non-coin method, the due amount and price keep their
            // previous values.
            if(rate>0){
                BigDecimal b1 = new BigDecimal(String.valueOf(needpay * rate));
                b1 = b1.setScale(2,BigDecimal.ROUND_HALF_UP);
                mNeedPay.setText(b1.toString() + "");
                price = b1.toString();
            }
        }
        // The label is the method name plus "pay" and the price, e.g. Alipay with 80.00 shows
        // "支付宝支付80.00".
        switch (payType){
            case 1:
                setPayText("支付宝");
                break;
            case 2:
                setPayText("微信");
                break;
            case 3:
                setPayText("宇币");
                break;
            case 4:
                setPayText("微信官方");
                break;
        }
    }

    private void setPayText(String text){
        mLand_topay.setText(text+"支付" + price);
        mNo_land_topay.setText(text+"支付" + price);
    }

    /**
     * Dispatches on the stored payType; each branch shows the progress dialog and issues its own
     * server request.
     */
    private void toPay() {
        switch (payType){
            case 1:
                goAlipay();
                break;
            case 2:
                gowftPay();
                break;
            case 3:
                payYXB();
                break;
            case 4:
                goWXPay();
                break;
        }
    }
    /**
     * Pays from the coin balance; TYBPayCallBack reports the outcome and refreshes the account
     * either way.
     */
    private void payYXB(){
        if(getActivity() == null)
            return;
        showDialog();
        NetHandler.TYBPay(mParam.roleid, mParam.money,
                mParam.productname, mParam.productdesc, mParam.remark, mParam.serverid, mParam.attach, "", new TYBPayCallBack(this));
    }

    /**
     * Replaces any open progress dialog with a new one titled "Paying...", so repeated taps never
     * stack dialogs; the returned dialog is the one held in payDialog.
     */
    public AlertDialog showDialog() {
        if (payDialog != null)
            payDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("支付中...");
        payDialog = builder.show();
        return payDialog;
    }

    /**
     * Runs the pay call with payInfo, after registering a result receiver on the ipaynow plugin.
     */
    static class IpaynowPayRun implements Runnable {
        final GamePayFragment fragment;
        final String payInfo;

        IpaynowPayRun(GamePayFragment fragment, String payInfo) {
            this.fragment = fragment;
            this.payInfo = payInfo;
        }

        public void run() {
            // The receiver keeps this runnable so that, when the result arrives, it can reach the
            // fragment and its order amount.
            IpaynowPlugin.getInstance().setCallResultReceiver(new IpaynowResultReceiver(this)).pay(this.payInfo);
        }
    }

    /**
     * ipaynow result of the game's order: "00" is paid, anything else failed or was cancelled.
     */
    static class IpaynowResultReceiver implements ReceivePayResult {
        final IpaynowPayRun run;

        IpaynowResultReceiver(IpaynowPayRun run) {
            this.run = run;
        }

        @Override
        public void onIpaynowTransResult(ResponseParams params) {
            GamePayFragment fragment = this.run.fragment;
            if ("00".equals(params.respCode)) {
                AppUtils.onPayReqSuc(fragment.getActivity(), "支付成功", fragment.mParam.money);
            } else {
                AppUtils.onPayReqFail(fragment.getActivity(), "支付失败" + params.respMsg, fragment.mParam.money);
            }
        }
    }

    /**
     * Coin payment result: both branches refresh the account first, then report with the order
     * amount. A failure's object is read as an ErrorMsg and its text is appended to "payment
     * failed".
     */
    static class TYBPayCallBack implements NetCallBack {
        final GamePayFragment fragment;

        TYBPayCallBack(GamePayFragment fragment) {
            this.fragment = fragment;
        }

        public <T> void onInitFail(T o) {
            NetHandler.getpayaccount(null);
            ErrorMsg msg = (ErrorMsg)o;
            AppUtils.onPayReqFail(this.fragment.getActivity(), "支付失败" + msg.msg, this.fragment.mParam.money);
        }

        public <T> void onInitSuccess(T o) {
            NetHandler.getpayaccount(null);
            AppUtils.onPayReqSuc(this.fragment.getActivity(), "支付成功", this.fragment.mParam.money);
        }
    }

    /**
     * Updates the coupon views from a message code: 1 shows the available count from couponCount
     * and enables the button, 2 greys the icon and disables the button, and 419 shows a count of
     * zero and disables the button.
     */
    static class CouponHandler extends Handler {
        final GamePayFragment fragment;

        CouponHandler(GamePayFragment fragment) {
            this.fragment = fragment;
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    Log.e("TAG", this.fragment.couponCount + "______1");
                    this.fragment.mCouponText.setText(Html.fromHtml("有<font color='#F4340E'> " + this.fragment.couponCount + " </font>张优惠券可用"));
                    this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
                    this.fragment.mCouponBtn.setClickable(true);
                    return;
                case 2:
                    Log.e("TAG", this.fragment.couponCount + "______2");
                    this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
                    this.fragment.mCouponBtn.setClickable(false);
                    return;
                case 419:
                    Log.e("TAG", this.fragment.couponCount + "______419");
                    this.fragment.mCouponText.setText(Html.fromHtml("有<font color='#F4340E'> 0 </font>张优惠券可用"));
                    this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
                    this.fragment.mCouponBtn.setClickable(false);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Stores the fetched coupon list on the fragment; a failure is only logged and leaves
     * mCouponList as it was.
     */
    static class CouponListCallBack implements NewNetCallBack<MyCouponListBean> {
        final GamePayFragment fragment;

        CouponListCallBack(GamePayFragment fragment) {
            this.fragment = fragment;
        }

        public void onFail(OnetError e) {
            Log.e("TAG", e.toString());
        }

        public void onSuccess(MyCouponListBean bean) {
            Log.e("TAG", bean.toString());
            this.fragment.mCouponList = bean;
        }
    }
}
