/*
 * Lists image file paths as a grid of 80dp-high, full-width, centre-cropped ImageViews. The list
 * is held by reference, so changes to it appear after notifyDataSetChanged.
 */
package com.sdk.tysdk.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sdk.tysdk.utils.DimensionUtil;

import java.util.List;

/**
 * 已选照片的九宫格
 */
public class SeletePhotAdapter extends BaseAdapter {

    private List<String> mPaths;
    private Activity mActivity;

    public SeletePhotAdapter(List<String> paths, Activity activity) {
        mPaths = paths;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This adapter only ever creates ImageViews, so a recycled view can be cast safely.
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            iv = new ImageView(mActivity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionUtil.dip2px(mActivity, 80)));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, e.g. a 4000x3000 photo becomes 1000x750.
        // An unreadable path decodes to null and leaves the cell blank.
        options.inSampleSize = 4;
        iv.setImageBitmap(BitmapFactory.decodeFile(mPaths.get(position), options));
        return iv;
    }
}
