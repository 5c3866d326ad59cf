/*
 * A Dialog whose layout, theme and window options come from a Builder. create() hands the builder
 * to the private constructor, which inflates the layout and then applies the size, gravity, title
 * and cancel options to the window. getView finds child views inside that inflated layout.
 */
package com.sdk.tysdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sdk.tysdk.utils.Ry;

/**
 * 通用的dialog: 布局, 宽高和位置由Builder给出
 */
public class CommonDialog extends Dialog {

    private final View mView;

    private CommonDialog(Builder builder) {
        super(builder.context, builder.style);
        if (builder.noTitle) {
            // Must run before setContentView, because Android throws if a window feature is
            // requested after content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflated with no parent, so the root's layout_width and layout_height are dropped. The
        // window attributes below set the size instead.
        mView = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        setContentView(mView);
        setCancelable(builder.cancelable);
        // Defaults are WRAP_CONTENT in both directions and centred, unless the Builder changed
        // them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = builder.width;
        lp.height = builder.height;
        lp.gravity = builder.gravity;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns null when the id is not in the inflated layout.
     */
    public View getView(int id) {
        return mView.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private final int style;
        /**
         * setView must be called before create(). The layout starts at 0, which is not a resource,
         * so inflating it would throw.
         */
        private int layout;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean noTitle;
        /**
         * True by default, so the back key closes the dialog.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this(context, Ry.style.tysdkn_dialog1);
        }

        public Builder(Context context, int style) {
            this.context = context;
            this.style = style;
        }

        /**
         * Each setter returns this, so calls can be chained before create().
         */
        public Builder setView(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setNoTitle(boolean noTitle) {
            this.noTitle = noTitle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }
}
