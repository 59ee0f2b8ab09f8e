/*
 * Runnable whose kind byte chooses what run does with owner and target. Kind 28 widens a view's
 * touch area, kind 14 hands target to owner as a ResultConsumer, and every other kind stops target
 * as a GcTask and opens the challenge through owner. The second constructor only reorders its
 * arguments into the first.
 */
package unnamed;

/**
 * Kind 4: the daily challenge's words are stored; the loading dialog goes and the day's game
 * opens.
 */
public final class PostLayoutRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final byte kind;

    public PostLayoutRunnable(Object owner, Object target, byte kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    // Kind 14: a background call's result (target) handed to its consumer (owner) on the
    // handler's thread (DispatchRunnable2 kind 23).
    public PostLayoutRunnable(byte kind, Object owner, Object target, boolean unused) {
        this(owner, target, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 28: {
                // Once the daily challenge card's info button (target) is laid out, its touch area
                // grows to twice its size around it, so the small icon is easy to hit.
                android.view.View button = (android.view.View) target;
                android.graphics.Rect area = new android.graphics.Rect();
                button.getHitRect(area);
                // Negative insets grow each side by half the size, so a 40x40 hit rect becomes
                // 80x80 around the same centre. The view must be laid out, because before layout
                // its hit rect is empty.
                area.inset(-area.width() / 2, -area.height() / 2);
                ((android.view.View) button.getParent()).setTouchDelegate(new android.view.TouchDelegate(area, button));
                break;
            }
            case 14: {
                ((ResultConsumer) owner).accept(target);
                break;
            }
            // Kind 4 shares the default branch, so any unlisted kind also takes this path and
            // casts owner to ChallengeCallbacks.
            case 4:
            default: {
                // A null target skips the stop, yet the challenge still opens.
                if (target != null) {
                    ((GcTask) target).stop();
                }
                ((ChallengeCallbacks) owner).openChallenge();
                break;
            }
        }
    }
}
