// Stand-in for BlurView eightbitlab.com.blurview.BlurView (not served by the registry).
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout; the frosted look comes from the background the app gives it. */
public class BlurView extends FrameLayout {

    /**
     * Unlike the library's BlurView, this one blurs nothing.
     */
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
