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

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default: {
                if (target != null) {
                    ((GcTask) target).stop();
                }
                ((ChallengeCallbacks) owner).openChallenge();
                break;
            }
        }
    }
}
