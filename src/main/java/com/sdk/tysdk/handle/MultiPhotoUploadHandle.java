/*
 * Uploads images one after another, each request started from the previous one's callback. The
 * collected URLs are then reported once, with a flag that is false if any upload failed.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.sdk.tysdk.bean.IMG;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnLoad;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.LG;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张图片逐张上传，全部结束后回调地址列表；有失败时 msg 为 false
 */
public class MultiPhotoUploadHandle {

    private Activity mActivity;
    private OnLoad mOnLoad;
    private List<String> mUrls = new ArrayList<>();
    private boolean allSucc = true;
    private int mIndex;

    public MultiPhotoUploadHandle(Activity activity, OnLoad onLoad) {
        mActivity = activity;
        mOnLoad = onLoad;
    }

    public void upload_DZ(final List<String> paths) {
        // An empty list reports at once with no URLs and true. mIndex and mUrls are never reset,
        // so one instance serves one list.
        if (mIndex >= paths.size()) {
            if (mOnLoad != null) {
                mOnLoad.onLoaded(mUrls, allSucc);
            }
            return;
        }
        // 按顺序上传下一张
        String path = paths.get(mIndex++);
        NetHandler.upload(AppUtils.Bitmap2StrByBase64(BitmapFactory.decodeFile(path)), new NetCallBack() {
            @Override
            public <T> void onInitSuccess(T t) {
                mUrls.add(((IMG) t).fileurl);
                upload_DZ(paths);
            }

            @Override
            public <T> void onInitFail(T t) {
                LG.e("MultiPhotoUploadHandle", "upload fail " + t);
                // A failed image adds no URL. With three paths and the second failing, two URLs
                // come back, and their positions no longer match the paths.
                allSucc = false;
                upload_DZ(paths);
            }
        });
    }
}
