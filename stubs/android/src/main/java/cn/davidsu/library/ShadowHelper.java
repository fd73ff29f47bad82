// Stand-in for the cn.davidsu.library shadow helper's ShadowHelper: sets a rounded background with a
// soft shadow (Paint.setShadowLayer) on a view.
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ShadowHelper {
    private ShadowHelper() {
    }

    public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
        final ShadowConfig config = builder.config;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(config));
    }

    private static final class ShadowDrawable extends Drawable {
        private final ShadowConfig config;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ShadowDrawable(ShadowConfig config) {
            this.config = config;
            paint.setColor(config.color);
            paint.setShadowLayer(config.radius, config.offsetX, config.offsetY, config.shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            int inset = config.radius;
            rect.set(b.left + inset - config.offsetX, b.top + inset - config.offsetY,
                    b.right - inset - config.offsetX, b.bottom - inset - config.offsetY);
            canvas.drawRoundRect(rect, config.radius, config.radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
