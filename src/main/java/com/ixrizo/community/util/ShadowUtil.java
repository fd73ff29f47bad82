/*
 * Gives a view a rounded background in one colour with a shadow in another, through ShadowHelper.
 */
package com.ixrizo.community.util;

import android.content.Context;
import android.view.View;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.jalsarex.rootlibs.utils.DisplayUtil;

public   class ShadowUtil {
    public static void   setShadowBg(Context mContext, int bg_color, int shadow_color, View view){
        // The radius is 6 dp converted to pixels for the context's density; zero offsets centre
        // the shadow.
        ShadowConfig.Builder config = new ShadowConfig.Builder()
                .setColor(bg_color)
                .setShadowColor(shadow_color)
                .setRadius(DisplayUtil.dp2px(mContext, 6))
                .setOffsetX(0)
                .setOffsetY(0);
        ShadowHelper.setShadowBgForView(view, config);


    }
}
