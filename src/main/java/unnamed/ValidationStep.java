/*
 * Reacts to values passed to b according to kind. Kind 0 forwards channel open and message events
 * to the controller only when their channel id matches the controller's channel. Any other kind
 * ignores the value and hands the controller a ChannelClosed event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationStep implements zt2 {
    public final byte kind;
    public final ChannelController controller;

    public ValidationStep(ChannelController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object b(Object value, d91 continuation) {
        byte kind = this.kind;
        nj7 unit = nj7.a;
        ChannelController controller = this.controller;
        switch (kind) {
            case 0: {
                ChannelEvent event = (ChannelEvent) value;
                ChannelInfo channel = controller.channel;
                if (event instanceof ChannelOpened) {
                    if (((ChannelOpened) event).channelId.equals(channel.id)) {
                        controller.handle(event);
                        return unit;
                    }
                    // On a mismatched id Checks.fail is called and, if it returns, the method
                    // returns null instead of unit.
                    Checks.fail("Check failed.");
                } else {
                    if (!(event instanceof ChannelMessage)) {
                        // Events of any other type are skipped.
                        return unit;
                    }
                    // areEqual also accepts null ids and treats two nulls as equal.
                    if (Intrinsics.areEqual(((ChannelMessage) event).channelId, channel.id)) {
                        controller.handle(event);
                        return unit;
                    }
                    Checks.fail("Check failed.");
                }
                return null;
            }
            default: {
                controller.handle(ChannelClosed.INSTANCE);
                return unit;
            }
        }
    }
}
