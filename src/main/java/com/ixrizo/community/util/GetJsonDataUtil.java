/*
 * Reads the province.json asset fully into memory, decodes it as UTF-8 and parses it with fastjson
 * into a list of JsonBean. An IOException while opening or reading the asset is logged and
 * produces an empty list, as does a null parse result.
 */
package com.ixrizo.community.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixrizo.community.common.bean.JsonBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled province/city/district list (assets/province.json).
 */
public class GetJsonDataUtil {
    private static final String FILE = "province.json";

    public ArrayList<JsonBean> initAreaData(Context context) {
        ArrayList<JsonBean> result = new ArrayList<>();
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The asset is copied in 4 KB chunks until read returns -1, so the whole text is
            // decoded at once and no multibyte character is split across two chunks.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            List<JsonBean> list = JSON.parseArray(new String(out.toByteArray(), Charset.forName("UTF-8")), JsonBean.class);
            if (list != null) {
                result.addAll(list);
            }
        } catch (IOException e) {
            Log.e("GetJsonDataUtil", "cannot read " + FILE, e);
        }
        return result;
    }
}
