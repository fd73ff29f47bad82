/*
 * Starts phone calls from any Context: setCall opens the dialer with the number filled in for the
 * user to confirm, while toCall asks the system to place the call at once. Both add
 * FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can launch them, and any exception becomes
 * a short toast.
 */
package com.ixrizo.community.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalsarex.rootlibs.utils.CToast;

public class CallPhoneUtil {
    public static void setCall(Context context,String phoneNum){
        try {
            //创建实现跳转的intent对象，设置动作编号
            Intent intent = new Intent(Intent.ACTION_DIAL);
            //创建Uri对象，设置要拨打的电话号码
            Uri data = Uri.parse("tel:" + phoneNum);
            //给跳转页面设置要拨打的电话号码
            intent.setData(data);
            //给跳转页面起始标识，因为context不是Activity类型的
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //跳转
            context.startActivity(intent);
        }catch (Exception e){
            CToast.showShort(context, "糟糕，出了点小状况");
        }
    }

    public static void toCall(Context context,String phoneNum) {
        try {
            // ACTION_CALL needs the CALL_PHONE permission; without it startActivity throws, and
            // the catch below handles that.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            Log.e("---",e.toString());
            CToast.showShort(context, "糟糕，出了点小状况");
        }
    }
}
