// Stand-in for android-gif-drawable pl.droidsonroids.gif.GifImageView (its AAR needs a native .so).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView for GifDrawables; a GIF given as src shows its first frame. */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * A GIF src stays still; the library's view animates it.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
