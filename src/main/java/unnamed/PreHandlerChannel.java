/*
 * Channel built on TypedHelper.typeOne whose volatile _preHandler field starts out referring to
 * the channel itself.
 */
package unnamed;

public final class PreHandlerChannel extends ChannelBase implements PreHandler {
    private volatile Object _preHandler = this;

    public PreHandlerChannel() {
        super(TypedHelper.typeOne);
    }
}
