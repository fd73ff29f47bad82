// Stand-in for PictureSelector v2's PictureSelectionConfig: only the shared image engine.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionConfig {
    public static ImageEngine imageEngine = GlideEngine.createGlideEngine();

    private PictureSelectionConfig() {
    }
}
