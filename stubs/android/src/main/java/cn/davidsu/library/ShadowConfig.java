// Stand-in for the cn.davidsu.library shadow helper's ShadowConfig: the look of a shadowed background.
package cn.davidsu.library;

public class ShadowConfig {
    int color;
    int shadowColor;
    int radius;
    int offsetX;
    int offsetY;

    public static class Builder {
        final ShadowConfig config = new ShadowConfig();

        public Builder setColor(int color) {
            config.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            config.shadowColor = shadowColor;
            return this;
        }

        /** Corner radius and shadow blur, in px. */
        public Builder setRadius(int radius) {
            config.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            config.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            config.offsetY = offsetY;
            return this;
        }
    }
}
