// Stand-in for android-gif-drawable pl.droidsonroids.gif.AnimationListener (its AAR needs a native .so).
package pl.droidsonroids.gif;

public interface AnimationListener {
    /** Called after each loop of the animation; loopNumber counts from 0. */
    void onAnimationCompleted(int loopNumber);
}
