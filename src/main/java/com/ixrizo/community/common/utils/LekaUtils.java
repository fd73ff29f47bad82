/*
 * Holds app-wide helpers: cached version, device and logged-in user, APK downloads queued through
 * the system DownloadManager, string arrays turned into sift options, TabLayout indicator margins
 * set by reflection, number and relative-day formatting, and OkHttp request bodies built from text
 * or fastjson output. init calls loadEnvironment, which fills the static version and device
 * strings once and reloads the instance's CURR_USER from UserManager on every call.
 */
package com.ixrizo.community.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.GlobalUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LekaUtils {
    private static LekaUtils utils;

    private LekaUtils() {
    }

    public static LekaUtils getInstance() {
        return LekaUtils.utils == null ? new LekaUtils() : utils;
    }

    public static String getErrMsg(Object params, String errMsg) {
        return StringUtil.getNotNullStr(errMsg);
    }

    /**
     * Both start empty and are filled by loadEnvironment; being static, they are shared by every
     * LekaUtils instance.
     */
    public static String VERSION_NAME = "";
    public static String DEVICE_NAME = "";


    public  void init(Context context) {
        loadEnvironment(context);
    }

    public void loadEnvironment(Context context) {
        if (context == null) {
            return;
        }
        // Filled only while empty, so later calls keep the first values; the device name is brand
        // and model joined with no separator.
        if (StringUtil.isEmpty(VERSION_NAME)) {
            VERSION_NAME = GlobalUtils.getVersionName(context);
        }
        if (StringUtil.isEmpty(DEVICE_NAME)) {
            DEVICE_NAME = GlobalUtils.getPhoneBrand(context) + GlobalUtils.getPhoneModel(context);
        }
        UserManager userM = UserManager.sharedInstance();
        // Unlike the two strings above, the user is reloaded on every call, and a null user sets
        // CURR_USER to null.
        loadUserData(userM.getCurrentLoginUser(context));
    }

    /**
     * Returns -1 when context, url or fileName is missing; otherwise it returns the id from
     * DownloadManager.enqueue, which identifies the download for later queries or removal.
     */
    public static long startDownApk(Context context, String url, String fileName, String desc) {
        if (context == null || StringUtil.isEmpty(url) || StringUtil.isEmpty(fileName)) {
            return -1;
        }
        DownloadManager dManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File downFolder = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (downFolder == null || !downFolder.exists()) {
            downFolder.mkdirs();
        }

        // 判断是否有下载文件，有则删除
        File downFile = new File(downFolder.getAbsolutePath() + "/"
                + fileName);

        // Deleting a leftover file of the same name before queuing leaves the destination set
        // below free when the download starts.
        if (downFile.exists()) {
            downFile.delete();
        }

        // 设置下载路径和文件名
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, fileName);
        if (!StringUtil.isEmpty(desc)) {
            request.setDescription(desc);
        }

        // 设置为可见和可管理
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        return dManager.enqueue(request);
    }

    /**
     * Null or empty input gives null, not an empty list. Each option keeps the array and its
     * index, so getSift reads arrs at call time, and changing an element later changes that label.
     */
    public static List<BaseSiftTxt> convertArrOptions(String[] arrs) {
        if (arrs != null && arrs.length > 0) {
            List<BaseSiftTxt> options = new ArrayList<>();
            for (int i = 0; i < arrs.length; i++) {
                // A copy is needed because the anonymous class can only capture an effectively
                // final local, and i changes on every pass.
                final int finalI = i;
                options.add(new BaseSiftTxt() {
                    @Override
                    public String getSift() {
                        return arrs[finalI];
                    }
                });
            }
            return options;
        } else {
            return null;
        }

    }

    /**
     * Reads the private mTabStrip field by reflection; if TabLayout has no such field, the
     * exception is printed and the tabs stay as they were.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        try {
            Field mTabStrip = tabs.getClass().getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) mTabStrip.get(tabs);
            // Converts dip to pixels with the system display metrics: at density 3, 10 dip gives
            // 30.0, and the cast truncates any fraction.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                //设置下划线的距离
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * At construction a missing user gives an empty LoginBean, but loadUserData(null) later sets
     * null, so readers must check for null after init.
     */
    public LoginBean CURR_USER = UserManager.sharedInstance().getCurrentLoginUser(MApplication.getContext()) == null ? new LoginBean() : UserManager.sharedInstance().getCurrentLoginUser(MApplication.getContext());


    public void loadUserData(LoginBean user) {
        if (user != null) {
            CURR_USER = user;
        } else {
            CURR_USER = null;
        }
    }

    /**
     * Always prints two decimals and at least one integer digit: 3.14159 gives "3.14" and 0.5
     * gives "0.50", rounding with DecimalFormat's default HALF_EVEN.
     */
    public static String getFormatDouble(double num) {
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(num);
    }

    /**
     * Only offsets 0, -1 and -2 from getDiffDays produce text; any other date gives an empty
     * string.
     */
    public static String getWeatherDateStr(Context context, Date date) {
        int dayP = getDiffDays(date);
        String result = "";
        switch (dayP) {
            case 0:
                result = "今天";
                break;
            case -1:
                result = "明天";

                break;
            case -2:
                String dateStr = DateUtil.date2Str(date);
                // The end index is the length of the yyyy-MM-dd form, 10 characters, so this keeps
                // characters 5 to 9 of the default string.
                dateStr = dateStr.substring(5, DateUtil.date2Str(date, "yyyy-MM-dd").length());
                result = dateStr;

                break;
        }
        return result;
    }

    /**
     * Labels dates from two days ahead (-2) to two days back (2); dates outside that range give an
     * empty string.
     */
    public static String getSpecialDateStrs(Context context, Date date) {
        int dayP = getDiffDayss(date);
        String result = "";
        switch (dayP) {
            case 0:
                result = "今天";
                break;
            case -1:
                result = "明天";

                break;
            case -2:
                result = "后天";

                break;
            case 1:
                result = "昨天";

                break;
            case 2:
                result = "前天";
                break;
        }
        return result;
    }

    /**
     * 当前日期与目标日期相差的天数
     */
    public static int getDiffDays(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long cDay = calendar.getTimeInMillis();

        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long yDay = calendar.getTimeInMillis();
        // Rounding, rather than truncating, absorbs days of 23 or 25 hours at daylight-saving
        // changes: 23 hours gives 0.958, which becomes 1.
        return (int) Math.round((cDay - yDay) / 86400000d);
    }

    /**
     * A null date gives -1, not the 0 that getDiffDays returns for null, so getSpecialDateStrs
     * labels it as tomorrow.
     */
    public static int getDiffDayss(Date date) {
        if (date == null) {
            return -1;
        }
        return getDiffDays(date);
    }

    public static RequestBody convertToRequestBody(String param) {
        // A null or empty param is sent as an empty text/plain body.
        if (TextUtils.isEmpty(param)) {
            param = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    public static RequestBody convertToRequestMapToJsonBody(Map<String, String> param) {
        // fastjson writes the map as a JSON object, sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(param));
    }

    /**
     * A value whose static type is Map uses the overload above; both overloads build the same kind
     * of body.
     */
    public static RequestBody convertToRequestMapToJsonBody(Object param) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(param));
    }
}
