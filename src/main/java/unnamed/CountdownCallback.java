package unnamed;

/**
 * Runs when a countdown ends; kind picks what it acts on. Kind 23: the offer dialog's time is up,
 * so the dialog closes.
 */
public final class CountdownCallback implements Runnable {
    public Object target;
    public final byte kind;

    public CountdownCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                ChallengeDialogHandler handler = (ChallengeDialogHandler) target;
                handler.reset();
                handler.dialog.dismiss();
                break;
            }
        }
    }
}
