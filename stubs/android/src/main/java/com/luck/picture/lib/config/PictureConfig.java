// Stand-in for PictureSelector v2's PictureConfig constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Intent extra: an ArrayList<LocalMedia> result, read first by PictureSelector.obtainMultipleResult. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
