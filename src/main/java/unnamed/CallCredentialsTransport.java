/*
 * Wraps a delegate transport so that calls carrying credentials first fetch an auth token and an
 * app-check token, handing back a PendingStream until a CredentialsApplier produces the real
 * stream. pendingCalls counts the credentialed calls in flight. shutdown and shutdownNow flip it
 * to that count and, while it is non-zero, park their status so that runPendingCallbacks can
 * forward it to the superclass once the count reaches zero. Calls without credentials go straight
 * to the delegate and are not counted.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class CallCredentialsTransport extends ForwardingTransport {
   public final StreamTransport delegate;
   // Starts at -Integer.MAX_VALUE so that adding Integer.MAX_VALUE on shutdown leaves just the calls still in flight.
   public final AtomicInteger pendingCalls;
   /**
    * Wraps this transport, and newStream reads it back through target to update the counter.
    */
   public final TaggedListener applierRef;
   public CallStatus pendingShutdown;
   public CallStatus pendingShutdownNow;
   public volatile CallStatus shutdownStatus;

   public CallCredentialsTransport(CredentialsTransportFactory credentials, StreamTransport delegate, String name) {
      this.pendingCalls = new AtomicInteger(-Integer.MAX_VALUE);
      this.applierRef = new TaggedListener(this, (byte) 13);
      Checks.checkNotNull(delegate, "delegate");
      this.delegate = delegate;
   }

   @Override
   public final void shutdown(CallStatus status) {
      Checks.checkNotNull(status, "status");
      synchronized (this) {
         // A negative counter means no shutdown has happened yet: with two calls in flight it
         // holds -MAX_VALUE + 2, and adding MAX_VALUE leaves 2.
         if (this.pendingCalls.get() < 0) {
            this.shutdownStatus = status;
            this.pendingCalls.addAndGet(Integer.MAX_VALUE);
         } else if (this.pendingShutdown != null) {
            return;
         }
         // While calls are still running, the status is parked for runPendingCallbacks instead of
         // shutting down now.
         if (this.pendingCalls.get() != 0) {
            this.pendingShutdown = status;
            return;
         }
      }

      super.shutdown(status);
   }

   @Override
   public final void shutdownNow(CallStatus status) {
      Checks.checkNotNull(status, "status");
      synchronized (this) {
         // The first shutdown of either kind flips the counter to the in-flight count; a repeat
         // shutdownNow while one is deferred is ignored.
         if (this.pendingCalls.get() < 0) {
            this.shutdownStatus = status;
            this.pendingCalls.addAndGet(Integer.MAX_VALUE);
         } else if (this.pendingShutdownNow != null) {
            return;
         }

         if (this.pendingCalls.get() != 0) {
            this.pendingShutdownNow = status;
            return;
         }
      }

      super.shutdownNow(status);
   }

   @Override
   public final OutboundStream newStream(CallMethod method, CallHeaders headers, CallSettings callOptions, CallTracer[] tracers) {
      AuthHeaders credentials = callOptions.credentials;
      if (credentials == null) {
         credentials = null;
      }

      if (credentials != null) {
         CredentialsApplier applier = new CredentialsApplier(this.delegate, method, headers, callOptions, this.applierRef, tracers);
         // A positive count after incrementing means a shutdown has already flipped the counter.
         // The increment is then undone, any parked shutdown runs if this was the last holder, and
         // the call fails with the shutdown status.
         if (this.pendingCalls.incrementAndGet() > 0) {
            CallCredentialsTransport transport = (CallCredentialsTransport) this.applierRef.target;
            if (transport.pendingCalls.decrementAndGet() == 0) {
               transport.runPendingCallbacks();
            }
            return new FailingStream(this.shutdownStatus, tracers);
         }

         // Both tokens are requested together and the applier is notified once both tasks
         // complete; a provider that throws synchronously fails the applier with CREDENTIALS_ERROR
         // instead of propagating the exception.
         try {
            Task[] tasks = new Task[2];
            Task tokenTask = tasks[0] = credentials.tokenProvider.getToken();
            Task appCheckTask = tasks[1] = credentials.appCheckProvider.getToken();
            Tasks.whenAll(tasks).addOnCompleteListener(ListenerExecutors.DEFAULT, new TaskPairListener(tokenTask, applier, appCheckTask, (byte) 1));
         } catch (Throwable e) {
            applier.fail(CallStatus.CREDENTIALS_ERROR.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(e));
         }

         Object lock = applier.lock;
         OutboundStream stream;
         // The listener may already have produced a stream on another thread. Only if none exists
         // yet is a PendingStream installed as both the delayed and the returned stream, under the
         // applier's lock so both sides see the same one.
         synchronized (lock) {
            stream = (OutboundStream) applier.returnedStream;
            if (stream == null) {
               PendingStream pending = new PendingStream("call_credentials");
               applier.delayedStream = pending;
               applier.returnedStream = pending;
               stream = pending;
            }
         }
         return stream;
      } else {
         // A counter of zero or more means shutdown has begun, so uncredentialed calls fail at
         // once with shutdownStatus.
         return (OutboundStream) (this.pendingCalls.get() >= 0 ? new FailingStream(this.shutdownStatus, tracers) : this.delegate.newStream(method, headers, callOptions, tracers));
      }
   }

   @Override
   public final StreamTransport getDelegate() {
      return this.delegate;
   }

   public final void runPendingCallbacks() {
      CallStatus pendingNow;
      CallStatus pending;
      synchronized (this) {
         // Returns while any counted call is still running, or before any shutdown has flipped the
         // counter.
         if (this.pendingCalls.get() != 0) {
            return;
         }

         // Both parked statuses are taken and cleared under the lock and then forwarded outside
         // it, with shutdownNow running before shutdown when both were parked.
         pendingNow = this.pendingShutdownNow;
         pending = this.pendingShutdown;
         this.pendingShutdownNow = null;
         this.pendingShutdown = null;
      }

      if (pendingNow != null) {
         super.shutdownNow(pendingNow);
      }

      if (pending != null) {
         super.shutdown(pending);
      }

   }
}
