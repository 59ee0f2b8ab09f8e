/*
 * Performs one channel lifecycle action, selected by the action code, on a ChannelController.
 */
package unnamed;

public final class ChannelActionRunnable implements Runnable {
   public final byte action;
   public final ChannelController channel;

   public ChannelActionRunnable(ChannelController channel, byte action) {
      this.action = action;
      this.channel = channel;
   }

   @Override
   public final void run() {
      byte action = this.action;
      ChannelController channel = this.channel;
      // 0 shuts the resolver down with true. 1 shuts it down with false and enters idle, but only
      // while the channel is not shut down and has a helper. 2 leaves idle and asks the balancer
      // to connect. 3 moves to SHUTDOWN. 4 starts termination once. Any other code enters idle
      // when a helper exists.
      switch (action) {
         case 0:
            channel.shutdownResolver(true);
            return;
         case 1:
            if (!channel.shutdown.get() && channel.helper != null) {
               channel.shutdownResolver(false);
               channel.enterIdleMode();
            }
            break;
         case 2:
            channel.exitIdleMode();
            ChannelHelper helper = channel.helper;
            if (helper != null) {
               helper.balancer.requestConnection();
            }
            return;
         default:
            if (channel.helper != null) {
               channel.enterIdleMode();
            }

            return;
         case 3:
            channel.channelLogger.log(2, "Entering SHUTDOWN state");
            channel.stateManager.setState(ChannelState.SHUTDOWN);
            return;
         case 4:
            // The terminationStarted flag makes this path call maybeTerminate at most once.
            if (!channel.terminationStarted) {
               channel.terminationStarted = true;
               channel.maybeTerminate();
               return;
            }
      }

   }
}
