/*
 * Logs in by binding to a token service: startLogin builds a TokenRequestTask, binds it when the
 * protocol version resolves, shows the host's progress bar and attaches a LoginCallback.
 * handleResult turns the returned extras into a success or error LoginResult and hands it to the
 * host. The pending task lives in tokenRequest, and cancel marks it not running and clears its
 * callback. It is also Parcelable through CREATOR and the Parcel constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TokenLoginHandler extends LoginHandlerBase {
  public static final Parcelable.Creator<TokenLoginHandler> CREATOR = new ParcelableCreator((byte) 27);
  public TokenRequestTask tokenRequest;

  @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String getLoginMethodName() {
      return "get_token";
   }

   @Override
   public final int startLogin(LoginRequest request) {
      Context hostContext = this.getHost().getContext();
      // Falls back to the application context when the host has no context.
      TokenRequestTask task = new TokenRequestTask(hostContext == null ? ContextProvider.getApplicationContext() : hostContext, request);
      this.tokenRequest = task;
      int started;
      bind: {
         // Only a task that is not already running is bound, and this check runs under the task's
         // lock. A resolved version of -1 means nothing is bound. If ProtocolHelper is already
         // marked as crashed, or throws here, resolved becomes 0 and the bind still proceeds.
         synchronized (task) {
            if (!task.running) {
               int version = task.protocolVersion;
               int resolved;
               if (!CrashGuard.crashedClasses.contains(ProtocolHelper.class)) {
                  try {
                     resolved = ProtocolHelper.INSTANCE.findVersionSpec(ProtocolHelper.appHandlers, new int[]{version}).protocolVersion;
                  } catch (Throwable e) {
                     CrashGuard.handleThrowable(ProtocolHelper.class, e);
                     resolved = 0;
                  }
               } else {
                  resolved = 0;
               }

               if (resolved != -1) {
                  Intent intent = ProtocolHelper.createTokenIntent(task.context);
                  if (intent == null) {
                     started = 0;
                  } else {
                     task.running = true;
                     // Flag 1 is Context.BIND_AUTO_CREATE, and `running` is set before the bind is
                     // requested.
                     task.context.bindService(intent, task, 1);
                     started = 1;
                  }
                  break bind;
               }
            }
         }
         // Reached when the task was already running or the version resolved to -1; the method
         // then returns 0.
         started = 0;
      }

      if (started == 0) {
         return 0;
      } else {
         ActionDispatcher progress = this.getHost().progress;
         if (progress != null) {
            View progressBar = ((ProgressBarHolder) progress.target).progressBar;
            if (progressBar == null) {
               // A progress holder whose progressBar was never set throws the
               // uninitialized-property exception instead of skipping the progress bar.
               Intrinsics.throwUninitializedPropertyAccessException("progressBar");
               throw null;
            }
            progressBar.setVisibility(0);
         }

         // The callback is attached only after binding has started, and only if tokenRequest has
         // not been cleared by cancel in the meantime.
         LoginCallback callback = new LoginCallback(this, request, (byte) 24);
         TokenRequestTask current = this.tokenRequest;
         if (current != null) {
            current.callback = callback;
         }

         return 1;
      }
   }

   public final void handleResult(LoginRequest request, Bundle extras) {
     LoginResult result;
     try {

        SessionToken accessToken = TokenFactory.createAccessToken(request.appId, extras);
        String nonce = request.nonce;
        String idToken = extras.getString("com.facebook.platform.extra.ID_TOKEN");
        IdToken authenticationToken;
        // An ID token is built only when both the returned token extra and the request's nonce are
        // non-empty; otherwise the result carries none.
        if (idToken == null || idToken.length() == 0 || nonce == null || nonce.length() == 0) {
           authenticationToken = null;
        } else {
           try {
              authenticationToken = new IdToken(idToken, nonce);
           } catch (Exception e) {
              // A failure while building the ID token is turned into a LoginException, so it ends
              // up in the error result below.
              throw new LoginException(e.getMessage());
           }
        }
        // Success uses code 1 and has no error text.
        result = new LoginResult(request, 1, accessToken, authenticationToken, null, null);

     } catch (LoginException e) {

        // The error result is built against the host's current request, not the request that was
        // passed in.
        LoginRequest pending = this.getHost().request;
        String message = e.getMessage();
        ArrayList<String> messages = new ArrayList<>();
        if (message != null) {
           messages.add(message);
        }
        // Error code 3. A null message leaves the list empty, so the error text is the empty
        // string that TextUtils.join returns for it.
        result = new LoginResult(pending, 3, null, null, TextUtils.join(": ", messages), null);

     }

     getHost().deliver(result);

  }

   @Override
   public final void cancel() {
      // Marks the task not running, drops its callback and clears the handler's reference, so a
      // second call finds null and does nothing.
      TokenRequestTask task = this.tokenRequest;
      if (task != null) {
         task.running = false;
         task.callback = null;
         this.tokenRequest = null;
      }
   }

   public TokenLoginHandler() {
   }

   public TokenLoginHandler(Parcel parcel) {
      super(parcel);
   }
}
