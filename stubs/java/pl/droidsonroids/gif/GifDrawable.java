// Stand-in for android-gif-drawable pl.droidsonroids.gif.GifDrawable (its AAR needs a native .so).
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows the first frame of a GIF resource (decoded by BitmapFactory, blank if it cannot be) and
 * plays for a fixed time per loop from its creation: listeners hear of each finished loop, and it
 * stops after loopCount loops (0 means endless).
 */
public class GifDrawable extends Drawable {
    /**
     * Each loop takes this fixed time here; the library uses the GIF's own frame delays.
     */
    private static final long LOOP_DURATION_MS = 1500;

    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopTask = this::onLoopFinished;
    private int loopCount;
    private int loopNumber;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        Bitmap decoded = BitmapFactory.decodeResource(res, id);
        // An undecodable resource gives a blank 1x1 bitmap here, where the library throws an
        // IOException.
        frame = decoded != null ? decoded : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        handler.postDelayed(loopTask, LOOP_DURATION_MS);
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    private void onLoopFinished() {
        int finished = loopNumber++;
        for (AnimationListener listener : listeners) listener.onAnimationCompleted(finished);
        if (loopCount == 0 || loopNumber < loopCount) handler.postDelayed(loopTask, LOOP_DURATION_MS);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the first frame is drawn; the library draws each frame in turn.
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
