/*
 * Runs one of five actions on a shared FileWriter animator, chosen by the byte mode. Mode 0
 * advances to the next frame, composes it into a pooled bitmap and reposts itself after the frame
 * delay. Mode 1 stops the animator once no render targets remain, modes 2 and 3 call handleStart
 * and handleStop, and any other mode resets the loop and frame counters. frameBuffer carries the
 * composed image from one tick to the next, and mode 0 also copies it into each running render
 * target's bitmap. After a reset frameIndex is -1, so the first advance shows frame 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashSet;

public final class AnimatorTask implements Runnable {
    public final byte mode;
    public final FileWriter animator;

    public AnimatorTask(FileWriter animator, byte mode) {
        this.mode = mode;
        this.animator = animator;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // A pending stop request ends this tick without reposting, so the frame loop stops
                // here.
                if (animator.stopRequested.get()) break;
                FileWriter animator = this.animator;
                // With the animator not running or no frames loaded, it is stopped and nothing is
                // reposted.
                if (!animator.isRunning() || animator.frames.size() == 0) {
                    this.animator.stop();
                    break;
                }
                // the last frame of the last allowed loop has been shown
                if ((animator.loopLimit != null ? animator.loopLimit.intValue() : animator.defaultLoopCount) > 0 && animator.loopIndex >= (animator.loopLimit != null ? animator.loopLimit.intValue() : animator.defaultLoopCount) - 1 && (animator.loopIndex != (animator.loopLimit != null ? animator.loopLimit.intValue() : animator.defaultLoopCount) - 1 || animator.frameIndex >= animator.frames.size() - 1)) {
                    // The limit is loopLimit when set, else defaultLoopCount, and a limit of 0 or
                    // less loops forever; with limit 2 and 3 frames this ends once loopIndex is 1
                    // and frameIndex is 2, or once loopIndex reaches 2.
                    animator.finished = true;
                    this.animator.stop();
                    break;
                }
                // The start time lets the time spent rendering be taken off the frame delay below.
                long start = System.currentTimeMillis();
                FileWriter animator2 = this.animator;
                // Stepping past the last frame wraps to 0 and counts one finished loop; from the
                // reset value -1 the step lands on 0.
                if (++animator2.frameIndex >= animator2.frames.size()) {
                    animator2.frameIndex = 0;
                    animator2.loopIndex++;
                }
                // An out-of-range index gives no frame, which leaves delay at 0 so the next tick
                // is posted at once.
                Frame frame = animator2.frameIndex >= 0 && animator2.frameIndex < animator2.frames.size() ? (Frame) animator2.frames.get(animator2.frameIndex) : null;
                long delay = 0;
                if (frame != null) {
                    if (animator2.canvasBounds != null) {
                        try {
                            // The canvas bitmap is the bounds divided by sampleSize, e.g. 400x300
                            // bounds with sampleSize 2 gives 200x150.
                            Bitmap bmp = animator2.obtainBitmap(animator2.canvasBounds.width() / animator2.sampleSize, animator2.canvasBounds.height() / animator2.sampleSize);
                            // Each pooled bitmap keeps its own Canvas in canvasCache, so a reused
                            // bitmap does not get a new Canvas.
                            Canvas canvas = (Canvas) animator2.canvasCache.get(bmp);
                            if (canvas == null) {
                                canvas = new Canvas(bmp);
                                animator2.canvasCache.put(bmp, canvas);
                            }
                            if (frame instanceof ExtendedFrame) {
                                // The previous composite is loaded back from frameBuffer; the
                                // rewind is needed because the last copy left the position at the
                                // end.
                                animator2.frameBuffer.rewind();
                                bmp.copyPixelsFromBuffer(animator2.frameBuffer);
                                // Frame 0 starts each loop on a fully cleared canvas.
                                if (animator2.frameIndex == 0) {
                                    canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                                } else {
                                    canvas.save();
                                    // For later frames the previous frame's dispose op acts only
                                    // inside that frame's area: 1 clears it, 2 restores the
                                    // snapshot saved before that frame was drawn, and any other op
                                    // keeps it.
                                    canvas.clipRect((Rect) animator2.disposeState.area);
                                    switch (animator2.disposeState.op) {
                                        case 1:
                                            canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                                            break;
                                        case 2:
                                            ((ByteBuffer) animator2.disposeState.snapshot).rewind();
                                            bmp.copyPixelsFromBuffer((ByteBuffer) animator2.disposeState.snapshot);
                                            break;
                                        default:
                                            break;
                                    }
                                    canvas.restore();
                                }
                                // A snapshot is saved before this frame draws only when its
                                // dispose op is 2, and it is not retaken when the previous op was
                                // also 2, whose snapshot was just restored.
                                if (((ExtendedFrame) frame).disposeOp == 2 && animator2.disposeState.op != 2) {
                                    ((ByteBuffer) animator2.disposeState.snapshot).rewind();
                                    bmp.copyPixelsToBuffer((ByteBuffer) animator2.disposeState.snapshot);
                                }
                                // Stored so the next tick knows how to dispose of this frame.
                                animator2.disposeState.op = ((ExtendedFrame) frame).disposeOp;
                                canvas.save();
                                // With blendOp 0 the frame's own rectangle is cleared first, so
                                // the frame replaces those pixels instead of blending over them.
                                if (((ExtendedFrame) frame).blendOp == 0) {
                                    canvas.clipRect(frame.offsetX / animator2.sampleSize, frame.offsetY / animator2.sampleSize, (frame.offsetX + frame.width) / animator2.sampleSize, (frame.offsetY + frame.height) / animator2.sampleSize);
                                    canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                                }
                                ((Rect) animator2.disposeState.area).set(frame.offsetX / animator2.sampleSize, frame.offsetY / animator2.sampleSize, (frame.offsetX + frame.width) / animator2.sampleSize, (frame.offsetY + frame.height) / animator2.sampleSize);
                                canvas.restore();
                            }
                            // The temporary bitmap has the frame's unscaled size; both it and the
                            // bitmap returned by draw go back to the pool.
                            Bitmap tmp = animator2.obtainBitmap(frame.width, frame.height);
                            animator2.recycleBitmap(frame.draw(canvas, animator2.paint, animator2.sampleSize, tmp, animator2.drawContext()));
                            animator2.recycleBitmap(tmp);
                            // The finished composite is written to frameBuffer for the next tick
                            // and for the render targets.
                            animator2.frameBuffer.rewind();
                            bmp.copyPixelsToBuffer(animator2.frameBuffer);
                            animator2.recycleBitmap(bmp);
                        } catch (Exception exception) {
                            // A failure while composing is only printed; the frame's delay still
                            // applies.
                            exception.printStackTrace();
                        }
                    }
                    delay = frame.delay;
                }
                // The wait is the delay minus render time, never below 0: delay 100 and elapsed 30
                // give a post after 70 ms.
                long elapsed = (System.currentTimeMillis() - start);
                // Pending posts of renderTask are cleared before this task is posted again.
                animator.handler.removeCallbacks(animator.renderTask);
                animator.handler.postDelayed(this, Math.max(0, delay - elapsed));
                // Targets whose writer is not running are skipped, and each running target gets a
                // bitmap sized to its own bounds over its sampleSize when it has none or it was
                // recycled.
                for (RenderTarget t : (HashSet<RenderTarget>) animator.renderTargets) {
                    if (animator.frameBuffer != null && t.writer.isRunning()) {
                        if (t.bitmap == null || t.bitmap.isRecycled()) {
                            t.bitmap = Bitmap.createBitmap(t.writer.getBounds().width() / t.writer.sampleSize, t.writer.getBounds().height() / t.writer.sampleSize, Bitmap.Config.ARGB_8888);
                        }
                        animator.frameBuffer.rewind();
                        // A buffer holding fewer bytes than the target bitmap is logged and not
                        // copied, and no invalidate is posted.
                        if (animator.frameBuffer.remaining() < t.bitmap.getByteCount()) {
                            Log.e("o", "onRender:Buffer not large enough for pixels");
                        } else {
                            t.bitmap.copyPixelsFromBuffer(animator.frameBuffer);
                            // The view redraw is posted to the view's own thread.
                            t.view.post(t.invalidateTask);
                        }
                    }
                }
                break;
            }
            case 1: {
                FileWriter animator3 = this.animator;
                // Stops the animator only when no render targets are registered.
                if (animator3.renderTargets.size() == 0) {
                    animator3.stop();
                }
                break;
            }
            case 2: {
                this.animator.handleStart();
                break;
            }
            case 3: {
                this.animator.handleStop();
                break;
            }
            default: {
                FileWriter animator6 = this.animator;
                // frameIndex -1 makes the next mode 0 advance land on frame 0, and finished is
                // cleared so playback can run again.
                animator6.loopIndex = 0;
                animator6.frameIndex = -1;
                animator6.finished = false;
                break;
            }
        }
    }
}
