/*
 * Passes a value to a SubscriberBase's onNext, while run passes null. For kind 28, accept instead
 * hands the value to the FrameProcessor held as the primary of the target WebSocketClient.
 */
package unnamed;

/**
 * Takes a result. Kind 0: a SubscriberBase's background work gave a value (accept), or none
 * (run): its onNext is told, with null for none.
 */
public class ResultConsumer implements Runnable {
    public final Object target;
    public final byte kind;

    /**
     * The one-argument constructor always makes kind 0, and its second and flag stay null and
     * false.
     */
    public ResultConsumer(Object target) {
        this.target = target;
        this.kind = 0;
    }

    // Kind 28: a camera node's output surface (second: its edge) is ready for the node's
    // processor (target: the node, a WebSocketClient of kind 18).
    public Object second;
    public boolean flag;

    public ResultConsumer(byte kind, Object target, Object second, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.second = second;
        this.flag = flag;
    }

    public void accept(Object result) {
        // Kind 28 returns here, so its value never reaches onNext.
        if (kind == 28) {
            ((FrameProcessor) ((WebSocketClient) target).primary).onOutputSurface(result);
            return;
        }
        ((SubscriberBase) target).onNext(result);
    }

    @Override
    public void run() {
        ((SubscriberBase) target).onNext(null);
    }
}
