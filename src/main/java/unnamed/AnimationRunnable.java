/*
 * Runs one step of a tutorial hint animation chosen by type. If the overlay is still shown, it
 * slides the pointer view toward the target rectangle, records that rectangle in the overlay's
 * hintBounds, fades the spotlight onto it, and schedules the next step on the overlay's
 * hideHandler. Each branch casts target to a different owner class to reach the TutorialOverlay,
 * so type and target must be paired by the caller. The follow-up task is stored in hideRunnable
 * and posted after the longer of the two animations plus the overlay's animationDelay.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Animation;

public final class AnimationRunnable implements Runnable {
   /**
    * 0 selects the OverlayStartTask branch, 1 the ToolbarUpdater branch, and every other value the
    * TransitionTask branch.
    */
   public final byte type;
   public final int x;
   public final int y;
   public final int height;
   public final int width;
   public final boolean skipSave;
   /**
    * Not used here; it is handed unchanged to whichever task runs next.
    */
   public final int step;
   public final Runnable target;

   /**
    * Parameters arrive as height before width, unlike the field order, so callers must pass them
    * in this order or the spotlight gets the wrong shape.
    */
   public AnimationRunnable(Runnable target, int x, int y, int height, int width, boolean skipSave, int step, byte type) {
      this.type = type;
      this.x = x;
      this.y = y;
      this.height = height;
      this.width = width;
      this.skipSave = skipSave;
      this.step = step;
      this.target = target;
   }

   @Override
   public final void run() {
      byte type = this.type;
      int step = this.step;
      boolean skipSave = this.skipSave;
      int width = this.width;
      Runnable owner = this.target;
      int x = this.x;
      int y = this.y;
      int height = this.height;
      switch (type) {
         case 0: {
            TutorialOverlay overlay = ((OverlayStartTask) owner).overlay;
            if (overlay.overlayShown) {
               // The pointer lands pointerOffset left of the rectangle's left edge and at its
               // vertical middle, so for y 300 and height 80 it ends at y 340.
               int targetX = x - overlay.pointerOffset;
               int halfHeight = height / 2;
               float startX = overlay.highlightView.getX();
               float startY = overlay.highlightView.getY();
               Animation moveAnimation = new HintMoveAnimation(overlay, startX, targetX, startY, halfHeight + y, 88.0F);
               moveAnimation.setDuration(1000L);
               moveAnimation.setInterpolator(new EaseInterpolator((byte) 1));
               overlay.highlightView.startAnimation(moveAnimation);
               int[] bounds = overlay.hintBounds;
               bounds[0] = x;
               bounds[1] = y;
               bounds[2] = width;
               bounds[3] = height;
               // The last two slots are markers written alongside the rectangle; this branch
               // writes 1 in slot 5 where the other branches write 2.
               bounds[4] = 2;
               bounds[5] = 1;
               OverlayView spotlight = overlay.overlayView;
               // Here the spotlight is a circle sized to the larger half-dimension: width 120 and
               // height 80 give max(60, 40) = 60.
               int radius = Math.max(width / 2, halfHeight);
               int fadeX = this.x;
               int fadeY = this.y;
               Animation fadeAnimation = new HintFadeAnimation(overlay, spotlight, fadeX, fadeY, radius, 0, 2);
               fadeAnimation.setDuration(700L);
               overlay.overlayHolder.startAnimation(fadeAnimation);
               // Scene 5 is persisted only when skipSave is false.
               if (!skipSave) {
                  AppPreferences.setTutorialScene(overlay.activity, 5, true);
               }

               DelayedStepTask hideTask = new DelayedStepTask(this, step, (byte) 2);
               overlay.hideRunnable = hideTask;
               // Math.max(1000, 700) is 1000 ms, so the next step starts once the move animation
               // has finished, plus animationDelay.
               overlay.hideHandler.postDelayed(hideTask, Math.max(1000L, 700L) + overlay.animationDelay);
            }

            return;
         }
         case 1: {
            TutorialOverlay overlay = (TutorialOverlay) ((ToolbarUpdater) owner).target;
            if (overlay.overlayShown) {
               int offset = overlay.pointerOffset;
               float startX = overlay.highlightView.getX();
               float startY = overlay.highlightView.getY();
               // The pointer ends 80 percent of pointerOffset left of x and at the rectangle's
               // bottom edge: an offset of 50 gives x - 50 + 10 = x - 40.
               Animation moveAnimation = new HintMoveAnimation(overlay, startX, x - offset + (int) (offset * 0.2F), startY, y + height, 88.0F);
               moveAnimation.setDuration(1000L);
               moveAnimation.setInterpolator(new EaseInterpolator((byte) 1));
               overlay.highlightView.startAnimation(moveAnimation);
               int[] bounds = overlay.hintBounds;
               bounds[0] = x;
               bounds[1] = y;
               bounds[2] = width;
               bounds[3] = height;
               bounds[4] = 2;
               bounds[5] = 2;
               OverlayView spotlight = overlay.overlayView;
               int fadeX = this.x;
               int fadeY = this.y;
               int fadeWidth = this.width;
               int fadeHeight = this.height;
               // Unlike the first branch, the spotlight receives the full width and height rather
               // than a single radius.
               Animation fadeAnimation = new HintFadeAnimation(overlay, spotlight, fadeX, fadeY, fadeWidth, fadeHeight, 0, 2);
               fadeAnimation.setDuration(700L);
               overlay.overlayHolder.startAnimation(fadeAnimation);
               if (!skipSave) {
                  AppPreferences.setTutorialScene(overlay.activity, 6, true);
               }

               DelayedStepTask hideTask = new DelayedStepTask(this, step, (byte) 3);
               overlay.hideRunnable = hideTask;
               overlay.hideHandler.postDelayed(hideTask, Math.max(1000L, 700L) + overlay.animationDelay);
            } else {
               // If the overlay was hidden before this step ran, the overlay is dismissed instead
               // of animating, whereas the first branch just returns.
               overlay.dismiss();
            }

            return;
         }
         default: {
            TutorialOverlay overlay = ((TransitionTask) owner).overlay;
            if (overlay.overlayShown) {
               int offset = overlay.pointerOffset;
               float startX = overlay.highlightView.getX();
               float startY = overlay.highlightView.getY();
               // This target works out the same as in the ToolbarUpdater branch: an offset of 50
               // gives x - (50 - 10) = x - 40.
               Animation moveAnimation = new HintMoveAnimation(overlay, startX, x - (offset - (int) (offset * 0.2F)), startY, y + height, 88.0F);
               moveAnimation.setDuration(1000L);
               moveAnimation.setInterpolator(new EaseInterpolator((byte) 1));
               overlay.highlightView.startAnimation(moveAnimation);
               int[] bounds = overlay.hintBounds;
               bounds[0] = x;
               bounds[1] = y;
               bounds[2] = width;
               bounds[3] = height;
               bounds[4] = 2;
               bounds[5] = 2;
               OverlayView spotlight = overlay.overlayView;
               int fadeX = this.x;
               int fadeY = this.y;
               int fadeWidth = this.width;
               int fadeHeight = this.height;
               Animation fadeAnimation = new HintFadeAnimation(overlay, spotlight, fadeX, fadeY, fadeWidth, fadeHeight, 0, 2);
               fadeAnimation.setDuration(700L);
               overlay.overlayHolder.startAnimation(fadeAnimation);
               // skipSave is handed on to the next task, and no tutorial scene is saved in this
               // branch.
               overlay.hideRunnable = new ActionRunnable5(this, skipSave, step, (byte) 2);
               // Only this branch creates the handler when it is missing, bound to the calling
               // thread's looper.
               if (overlay.hideHandler == null) {
                  overlay.hideHandler = new Handler();
               }

               overlay.hideHandler.postDelayed(overlay.hideRunnable, Math.max(1000L, 700L) + overlay.animationDelay);
            } else {
               overlay.dismiss();
            }

            return;
         }
      }
   }
}
