// Stand-in for AndroidPicker (cn.qqtheme, not served by any registry): the wheel view type and its
// divider settings, kept as plain values.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Look of the lines around the selected item. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 100;
        private float ratio = 0.1f;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
