/*
 * Shows the backbanner entries of TYAppService's init config as pages of a ViewPager. It moves to
 * the next page every 3000 ms, and tapping a banner opens its httpurl with its title through
 * TYActivity. Each attach to a window reloads the list, hides the whole view if the list is empty,
 * installs a fresh adapter and starts the timer task; detach removes that task. Taps do nothing
 * until the host sets mActivity.
 */
package com.sdk.tysdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出界面的轮播图: 初始化配置里的backbanner, 每3秒换一张, 点击打开对应页面
 */
public class SlideShowView extends FrameLayout {

    /**
     * Banner taps open pages only while this is non-null; nothing in this class assigns it.
     */
    public Activity mActivity;
    private ViewPager mViewPager;
    private List<NewInitSdkBean.IndexconfigBean> mBanners = new ArrayList<>();

    private Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With one banner or none there is nowhere to move, but the task still reschedules
            // itself. The modulo wraps the index: with 3 banners, page 2 goes to (2 + 1) % 3 = 0.
            if (mBanners.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mBanners.size());
            }
            // The task reposts itself, so it keeps running until onDetachedFromWindow removes it.
            postDelayed(this, 3000);
        }
    };

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Ry.layout.tysdkn_ssv, this, true);
        mViewPager = (ViewPager) findViewById(Ry.id.viewPager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a second attach from adding the same banners again.
        mBanners.clear();
        if (TYAppService.sNewInitSdkBean != null && TYAppService.sNewInitSdkBean.backbanner != null) {
            mBanners.addAll(TYAppService.sNewInitSdkBean.backbanner);
        }
        setVisibility(mBanners.isEmpty() ? GONE : VISIBLE);
        // A new adapter is installed on every attach because the list may have changed since the
        // last one, and getCount reads mBanners directly.
        mViewPager.setAdapter(new BannerAdapter());
        postDelayed(mNext, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the self-reposting task would keep firing after the view has left the
        // window.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The entry is captured as final so the click listener keeps this page's banner.
            final NewInitSdkBean.IndexconfigBean banner = mBanners.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            HttpUtils.onNetAcition(imageView, banner.imgurl);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null) {
                        TYActivity.newInstance(mActivity, banner.httpurl, banner.title);
                    }
                }
            });
            // The page view is also the key returned here, which is why isViewFromObject compares
            // identity and destroyItem removes the same object.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
