/*
 * Producer that builds a fresh value from the stored Android context on each invoke, chosen by its
 * kind byte: kind 0 wraps the context in a ContextHolder, kind 1 resolves the session configs
 * data-store file, and any other kind resolves the session data-store file.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class LazyFileProvider implements Producer {
   public final byte kind;
   public final Context context;

   public LazyFileProvider(Context context, byte kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      switch(this.kind) {
      case 0:
         return new ContextHolder(context);
      case 1: {
         File file = DataStoreFiles.resolve(context, "firebaseSessions/sessionConfigsDataStore.data");
         NullChecks.require(file);
         return file;
      }
      default: {
         File file = DataStoreFiles.resolve(context, "firebaseSessions/sessionDataStore.data");
         NullChecks.require(file);
         return file;
      }
      }
   }
}
