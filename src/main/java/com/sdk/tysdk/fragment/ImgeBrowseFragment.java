/*
 * Shows a swipeable row of web pictures from a list of URLs, with a "current/total" label, opening
 * at a given position. newInstance puts the list and the start position in the arguments, and
 * onCreateView reads both back from there. Tapping any picture posts CloseTopEvent on TYEvent,
 * which asks the screen to close its top fragment.
 */
package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.event.CloseTopEvent;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;

/**
 * 网页里的图片浏览，左右滑动，点击关闭
 */
public class ImgeBrowseFragment extends Fragment {
    public static final String TAG = "ImgeBrowseFragment";

    public static ImgeBrowseFragment newInstance(ArrayList<String> imags, int position) {
        Bundle args = new Bundle();
        args.putStringArrayList("imags", imags);
        args.putInt("position", position);
        ImgeBrowseFragment fragment = new ImgeBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(Ry.layout.tysdkn_imge_f, container, false);
        final ArrayList<String> imags = getArguments().getStringArrayList("imags");
        final TextView tv = (TextView) res.findViewById(Ry.id.tysdkn_imgs_tv);
        ViewPager vp = (ViewPager) res.findViewById(Ry.id.tysdkn_imgs_vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imags.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView built on demand and handed, with its URL, to
                // HttpUtils.onNetAcition; destroyItem removes it once the pager drops the page.
                ImageView iv = new ImageView(container.getContext());
                HttpUtils.onNetAcition(iv, imags.get(position));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TYEvent.getDefault().post(new CloseTopEvent());
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from one for the label: the third of five pictures shows "3/5".
                tv.setText((position + 1) + "/" + imags.size());
            }
        });
        // Clamps the start position into the list: with five pictures, 7 becomes 4 and -1 becomes
        // 0.
        int position = Math.max(0, Math.min(getArguments().getInt("position"), imags.size() - 1));
        vp.setCurrentItem(position);
        // Set here because onPageSelected fires only when the page changes, so starting at item 0
        // would leave the label unset.
        tv.setText((position + 1) + "/" + imags.size());
        // A clickable root takes the touches in its empty areas, so they don't pass to the views
        // beneath the fragment.
        res.setClickable(true);
        return res;
    }
}
