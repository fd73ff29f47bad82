// Stand-in for the Aliyun player-view module's VidStsUtil: no STS service exists here, so no credentials are given.
package com.aliyun.vodplayerview.utils;

import com.aliyun.player.source.VidSts;

public class VidStsUtil {

    public interface OnStsResultListener {
        void onSuccess(String vid, String akid, String akSecret, String token);

        void onFail();
    }

    /** Always null: there is no STS service to ask. */
    public static VidSts getVidSts(String vid) {
        return null;
    }
}
