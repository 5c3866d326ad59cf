/*
 * Returns a new RotateAnimation on each call. It turns a view from 0 to 360 degrees about its own
 * centre at constant speed, one turn per second, and repeats until the animation is cleared.
 */
package com.sdk.tysdk.ui.anim;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimUtil {

    /** 绕中心不停旋转, 一圈1秒 */
    public static Animation rotaAnimation() {
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }
}
