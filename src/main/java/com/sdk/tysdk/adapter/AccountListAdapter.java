/*
 * Backs a list of saved accounts. Each row shows one UserInfo's username, and taps on the name or
 * on the delete control go to the Onclick given to setOnclick. The list passed in is kept as the
 * same object, so the caller changes it and then calls notifyDataSetChanged to refresh the rows.
 */
package com.sdk.tysdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.tysdk.db.UserInfo;
import com.sdk.tysdk.utils.Ry;

import java.util.List;

/**
 * 已保存账号的列表: 点账号选中, 点删除删掉
 */
public class AccountListAdapter extends BaseAdapter {

    private List<UserInfo> mUserInfos;
    private Activity mActivity;
    private Onclick mOnclick;

    public AccountListAdapter(List<UserInfo> userInfos, Activity activity) {
        mUserInfos = userInfos;
        mActivity = activity;
    }

    /**
     * Receives row taps with that row's UserInfo: onClick when the account is chosen, onDelete
     * when its delete control is tapped.
     */
    public interface Onclick {
        void onClick(UserInfo userInfo);

        void onDelete(UserInfo userInfo);
    }

    public void setOnclick(Onclick onclick) {
        mOnclick = onclick;
    }

    @Override
    public int getCount() {
        return mUserInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mUserInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused on scroll, so a row is inflated only when none is given. Both listeners
        // are set again on every bind so that each one captures the UserInfo now at this position.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(Ry.layout.tysdkn_login_dialog_account_list_item, parent, false);
        }
        final UserInfo userInfo = mUserInfos.get(position);
        TextView account = (TextView) convertView.findViewById(Ry.id.tysdkn_login_dialog_account_list_item_account);
        account.setText(userInfo.username);
        account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the rows were drawn still gets the
                // taps.
                if (mOnclick != null) {
                    mOnclick.onClick(userInfo);
                }
            }
        });
        convertView.findViewById(Ry.id.tysdkn_login_dialog_account_list_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onDelete(userInfo);
                }
            }
        });
        return convertView;
    }
}
