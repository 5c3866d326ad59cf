/*
 * Shows the user center's home page: the user's name, balance and coin counts, a recharge button
 * in both the portrait and the landscape block, and a grid of entries taken from the SDK init
 * config. Clicks become bus events (ToTybEvent, FinishSDkEvent, MainItemEvent) instead of being
 * handled here. Editing the name goes through a dialog and NetHandler.nickNameAvatar. The fragment
 * stays on TYEvent from onCreate to onDestroy, so a MoneyRefreshEvent re-fetches the account and
 * redraws the grid's notice dots. Its data comes from statics in TYAppService: the user, the init
 * config and the notice flag.
 */
package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sdk.tysdk.TYEvent.Subscribe;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.TYEvent.ThreadMode;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.event.FinishSDkEvent;
import com.sdk.tysdk.event.MainItemEvent;
import com.sdk.tysdk.event.MoneyRefreshEvent;
import com.sdk.tysdk.event.ToTybEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心首页：昵称、余额、鱼币、充值，以及初始化配置里的页面入口
 */
public class MainFragment extends NewBaseF {
    public static final String TAG = "MainFragment";

    private View mTop, mRight;
    private TextView mName;
    private TextView mYue, mYueLand, mYubi, mYubiLand;
    /**
     * Grid entries, copied from the init config in onCreateView. The list stays empty when no
     * config is stored or it has no index entries, and the grid then shows nothing.
     */
    private List<NewInitSdkBean.IndexconfigBean> mItems = new ArrayList<>();
    private BaseAdapter mAdapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the fragment's whole life and is paired with unregister in onDestroy,
        // so onEvent receives MoneyRefreshEvent posts.
        TYEvent.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TYEvent.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(Ry.layout.tysdkn_main_f, container, false);
        mTop = res.findViewById(Ry.id.tysdkn_main_f_top_layout);
        mRight = res.findViewById(Ry.id.tysdkn_main_f_right_layout);
        mName = (TextView) res.findViewById(Ry.id.tysdkn_main_f_name_tv);
        mYue = (TextView) res.findViewById(Ry.id.tysdkn_main_f_yue_tv);
        mYueLand = (TextView) res.findViewById(Ry.id.tysdkn_main_f_yue_tv_land);
        mYubi = (TextView) res.findViewById(Ry.id.tysdkn_main_f_yubi_tv);
        mYubiLand = (TextView) res.findViewById(Ry.id.tysdkn_main_f_yubi_tv_land);
        // NewBaseF reports orientation only on configuration changes, so the first layout is
        // chosen here. The top block shows in portrait and the right block in landscape. mTop and
        // mRight must already be found before this call.
        onScreenOrientationChange(AppUtils.isLand(getActivity()));

        // One listener serves the recharge buttons of both blocks, so whichever block is visible
        // behaves the same.
        View.OnClickListener recharge = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYEvent.getDefault().post(new ToTybEvent());
            }
        };
        res.findViewById(Ry.id.tysdkn_main_f_chongzhiyubi).setOnClickListener(recharge);
        res.findViewById(Ry.id.tysdkn_main_f_chongzhiyubi_land).setOnClickListener(recharge);
        res.findViewById(Ry.id.tysdkn_main_f_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYEvent.getDefault().post(new FinishSDkEvent());
            }
        });
        res.findViewById(Ry.id.tysdkn_main_f_name_e_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editName();
            }
        });

        NewInitSdkBean config = TYAppService.sNewInitSdkBean;
        if (config != null && config.indexconfig != null) {
            mItems.addAll(config.indexconfig);
        }
        GridView gl = (GridView) res.findViewById(Ry.id.tysdkn_main_f_gl);
        mAdapter = new ItemAdapter();
        gl.setAdapter(mAdapter);
        // A clickable root takes touches on its empty areas, so they do not reach views underneath
        // the page.
        res.setClickable(true);
        showName();
        refreshMoney();
        return res;
    }

    @Override
    void onScreenOrientationChange(boolean land) {
        mTop.setVisibility(land ? View.GONE : View.VISIBLE);
        mRight.setVisibility(land ? View.VISIBLE : View.GONE);
    }

    /**
     * Falls back to the member id when the nickname is null or empty. With no logged-in user the
     * label is left unchanged.
     */
    private void showName() {
        TYUserInfo info = TYAppService.tyuserinfo;
        if (info != null) {
            mName.setText(TextUtils.isEmpty(info.getNickname()) ? info.getMem_id() : info.getNickname());
        }
    }

    /**
     * The dialog hands the typed name back as the clicked view's tag. An empty name is refused
     * locally. Otherwise the name goes out with an empty avatar, and only on success is the cached
     * user's nickname set and the label redrawn.
     */
    private void editName() {
        TYUserInfo info = TYAppService.tyuserinfo;
        Dialogs.setNameDialog(getActivity(), info == null ? "" : info.getNickname(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = (String) v.getTag();
                if (TextUtils.isEmpty(name)) {
                    show("昵称不能为空");
                    return;
                }
                NetHandler.nickNameAvatar("", name, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        if (TYAppService.tyuserinfo != null) {
                            TYAppService.tyuserinfo.setNickname(name);
                        }
                        showName();
                        show("修改成功");
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        // The failure arrives as an OnetError from NetHandler. When it is null,
                        // only the plain failure text is shown.
                        show("修改失败" + (t == null ? "" : ((OnetError) t).getMsg()));
                    }
                });
            }
        });
    }

    /**
     * NetHandler.getpayaccount stores the amounts in TYAppService before this callback runs. Both
     * the portrait and the landscape labels are set, so a later rotation shows current values; a
     * balance of 12.5, for example, reads 余额：12.5. The getActivity check skips the update when the
     * fragment is no longer attached, and failures leave the old text.
     */
    private void refreshMoney() {
        NetHandler.getpayaccount(new NewNetCallBack<NewZJInfo>() {
            @Override
            public void onSuccess(NewZJInfo data) {
                if (data != null && getActivity() != null) {
                    mYue.setText("余额：" + data.balance);
                    mYueLand.setText("余额：" + data.balance);
                    mYubi.setText("鱼币：" + data.tyb_num);
                    mYubiLand.setText("鱼币：" + data.tyb_num);
                }
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. notifyDataSetChanged re-runs getView, so
     * each red dot follows the current TYAppService.hasnewnotice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoneyRefreshEvent event) {
        refreshMoney();
        // 返回首页时公告红点可能已被页面关闭
        mAdapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows are rebound in full, including a fresh click listener, so a reused view
         * posts the MainItemEvent of its current item and not of the one it showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(Ry.layout.tysdkn_main_f_adapter_item,
                        parent, false);
            }
            final NewInitSdkBean.IndexconfigBean item = mItems.get(position);
            TextView tv = (TextView) convertView.findViewById(Ry.id.tysdkn_main_f_item_tv);
            tv.setText(item.title);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TYEvent.getDefault().post(new MainItemEvent(item.title, item.httpurl));
                }
            });
            // The dot shows only when the entry has notice == 1 and a new notice is flagged. With
            // notice 1 and the flag false, or with any other notice value, the dot is hidden.
            convertView.findViewById(Ry.id.tysdkn_main_f_item_red).setVisibility(
                    item.notice == 1 && TYAppService.hasnewnotice ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
