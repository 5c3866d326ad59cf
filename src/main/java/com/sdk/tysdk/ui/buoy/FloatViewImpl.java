/*
 * One process-wide instance places a floating icon on the decor view of the game activity it
 * remembers, at the left edge and centred vertically, and sends clicks to one listener. showFloat
 * always removes the current icon first, so at most one icon is attached. A new icon is only added
 * once TYAppService.token is set and the host is not finishing.
 */
package com.sdk.tysdk.ui.buoy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.tysdk.interfaces.OnFloatViewClickListener;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

/**
 * 游戏界面上的浮标；有新公告时显示红点图标
 */
public class FloatViewImpl {

    private static FloatViewImpl sInstance;
    /**
     * The last activity passed to showFloat that was not a TYActivity. It persists between calls,
     * so a call with a TYActivity reattaches the icon here.
     */
    private Activity mHost;
    private View mFloat;
    private OnFloatViewClickListener mListener;

    private FloatViewImpl() {
    }

    public static synchronized FloatViewImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FloatViewImpl();
        }
        return sInstance;
    }

    public void setOnFloatViewClickListener(OnFloatViewClickListener listener) {
        mListener = listener;
    }

    /**
     * 用户中心关闭时传入的是TYActivity，浮标回到游戏界面
     */
    public void showFloat(Activity activity) {
        if (!(activity instanceof TYActivity)) {
            mHost = activity;
        }
        // Runs before the checks, so a call that fails them still leaves no icon.
        removeFloat();
        // TextUtils.isEmpty covers a null token as well as an empty one.
        if (mHost == null || mHost.isFinishing() || TextUtils.isEmpty(TYAppService.token)) {
            return;
        }
        Log.e("FloatViewImpl", "showFloat on " + mHost.getClass().getSimpleName());
        Ry.init(mHost);
        mFloat = LayoutInflater.from(mHost).inflate(Ry.layout.tysdkn_float_view, null);
        ImageView icon = (ImageView) mFloat.findViewById(Ry.id.tysdkn_iv_float);
        // hasnewnotice is read only here, so a change appears on the next showFloat.
        icon.setImageResource(TYAppService.hasnewnotice ? Ry.drawable.tysdkn_floating_view_icon_norma_red
                : Ry.drawable.tysdkn_floating_view_icon_norma);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after showing still applies. With
                // none set, a click does nothing.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        ((ViewGroup) mHost.getWindow().getDecorView()).addView(mFloat, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));
    }

    public void removeFloat() {
        // A view that is already detached is skipped, and mFloat is cleared either way.
        if (mFloat != null && mFloat.getParent() != null) {
            ((ViewGroup) mFloat.getParent()).removeView(mFloat);
        }
        mFloat = null;
    }
}
