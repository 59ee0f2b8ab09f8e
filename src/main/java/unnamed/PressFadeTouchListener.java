/*
 * Dims a view to pressedAlpha when pressed and restores full opacity on cancel, on moving outside,
 * or on release; a release inside the view while still dimmed then calls the primary TouchListener
 * and the secondary ViewClickCallback. The view's alpha itself is the press state, compared
 * exactly with pressedAlpha.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Listener for views to fade them on click
 */
public final class PressFadeTouchListener implements View.OnTouchListener {

  public TaggedHolder listeners;
  /**
   * Measured size taken on each ACTION_DOWN, used as the hit box for MOVE and UP; points on an
   * edge count as outside.
   */
  public int viewWidth;
  public int viewHeight;

  public float pressedAlpha = 0.666f;
  public final boolean animate;

  public PressFadeTouchListener(final View listenedToView, boolean animate) {
    this.animate = animate;

    if(listenedToView != null)
      listenedToView.setOnTouchListener(this);
  }

  public PressFadeTouchListener(final View listenedToView) {
    animate = true;
    if(listenedToView != null)
      listenedToView.setOnTouchListener(this);
  }

// Different transparency factor
  public PressFadeTouchListener(final View listenedToView, int different)
  {
    this(listenedToView, true);
    pressedAlpha = 0.65f;
  }

  public final void setOnClickListener(ViewClickCallback listener) {
    if(listeners == null)
      listeners = new TaggedHolder((byte) 15, false);
    listeners.secondary = listener;
  }

  public final void setOnReleaseListener(TouchListener listener) {
    if(listeners == null)
      listeners = new TaggedHolder((byte) 15, false);
    listeners.primary = listener;
  }

  /**
   * The action runs when a press is released inside the view, as the release listener (a
   * TouchListener).
   */
  public final void setAction(Object action) {
    if(listeners == null)
      listeners = new TaggedHolder((byte) 15, false);
    listeners.primary = action;
  }

  /**
   * Acts only on a view still at pressedAlpha, so repeat calls do nothing.
   */
  public final void restoreAlpha(View view) {
    if(view == null)
      return;

    float floatingAlphaValue = view.getAlpha();

    if(floatingAlphaValue != pressedAlpha)
      return;

    view.setAlpha(1.0f);

    if(animate)
    {
      Animation animation =  new AlphaAnimation(pressedAlpha, 1.0f);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      animation.setDuration(400);
      animation.setFillAfter(true);
      view.startAnimation(animation);
    }
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_CANCEL:
        restoreAlpha(v);
        break;

      case MotionEvent.ACTION_DOWN:
        // Only a fully opaque view is dimmed; a view at another alpha never reaches pressedAlpha,
        // so its release fires no listeners.
        if (v != null && v.getAlpha() == 1.0f) {
          v.setAlpha(pressedAlpha);

          if(animate)
          {
            Animation animation =  new AlphaAnimation(1.0f, pressedAlpha);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(150);
            animation.setFillAfter(true);
            v.startAnimation(animation);
          }
        }

        this.viewWidth = v.getMeasuredWidth();
        this.viewHeight = v.getMeasuredHeight();
        break;

      case MotionEvent.ACTION_UP:
        // E.g. for a 100×40 view, a dimmed release at (50,20) fires the listeners, while one at
        // (100,20) only restores alpha.
        if (e.getX() > 0 && e.getX() < viewWidth && e.getY() > 0 && e.getY() < viewHeight && listeners != null && v.getAlpha() == pressedAlpha) {
          restoreAlpha(v);

          if(listeners != null && listeners.primary != null)
            ((TouchListener) listeners.primary).onRelease(v);

          if(listeners != null && listeners.secondary != null)
            ((ViewClickCallback) listeners.secondary).onViewClick(v);
        }
        else
          restoreAlpha(v);
        break;

      case MotionEvent.ACTION_MOVE:
        if(
                !(e.getX() > 0 && e.getX() < viewWidth && e.getY() > 0 && e.getY() < viewHeight)
                && v.getAlpha() == pressedAlpha
        )
        {
          // Returning false after restoring alpha means the later UP finds alpha 1.0 and fires
          // nothing.
          restoreAlpha(v);
          return false;
        }
        break;
    }
    // Returning true consumes the event, so the view keeps receiving the gesture.
    return true;
  }
}
