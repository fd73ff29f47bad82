/*
 * Small static helpers: copying text to the clipboard, saving and reloading a string map as JSON
 * in default shared preferences, choosing the file path of a selected media item, and slicing one
 * page out of a telephone list. Failures come back as false or empty results, not as exceptions.
 */
package com.ixrizo.community.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolUtils {
    public static boolean copy(Context context, String str) {
        try {
            // Any exception, such as a null ClipboardManager, is caught and turned into false.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", str);
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean putMapToPreference(Map<String, String> map) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        SharedPreferences.Editor edit = sp.edit();
        try {
            // Gson writes the map under the fixed key CommonUtil.AUTH_ALL; to read it back,
            // getMapFromPreference must be given that same key, and it parses with fastjson.
            String toJson = new Gson().toJson(map);
            edit.putString(CommonUtil.AUTH_ALL, toJson);
            edit.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Map<String, String> getMapFromPreference(String key) {
        String value = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext()).getString(key, "");
        // A missing key, an empty string and text that fastjson cannot parse all yield an empty
        // map.
        if (TextUtils.isEmpty(value)) {
            return new HashMap<>();
        } else {
            try {
                return (Map<String, String>) JSON.parse(value);
            } catch (Exception e) {
                return new HashMap<>();
            }
        }

    }

    /*
     * 获取压缩，或原图，或裁剪后地址
     */
    public static String getMediaPath(LocalMedia media) {
        String path = null;
        if (media != null) {
            // A cut-only item uses the cut path. Any compressed item uses the compressed path,
            // even if it was also cut. Otherwise the Android Q copy path is used when it is
            // non-empty, else the original path. A null media gives null.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
            }
        }
        return path;
    }



    public static List<TelephoneBean> getPageTels(int pageIndex, int pageSize, List<TelephoneBean> all) {
        List<TelephoneBean> tel = new ArrayList<>();
        if (!CollectionUtil.isEmpty(all)) {
            // pageIndex is zero-based: with 25 items and pageSize 10, page 2 gives items 20 to 24,
            // while page 3 gives an empty list because 25 < 30.
            if (all.size() < pageSize * pageIndex) {
                return tel;
            } else {
                int finishPage = 0;
                if (all.size() < (pageIndex + 1) * pageSize) {
                    finishPage = all.size();
                } else {
                    finishPage = (pageIndex + 1) * pageSize;
                }
                for (int i = pageSize * pageIndex; i < finishPage; i++) {
                    tel.add(all.get(i));
                }
                return tel;
            }
        }else
        return tel;

    }
}
