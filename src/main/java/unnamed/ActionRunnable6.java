/*
 * Runs one of several deferred actions chosen by tag, casting payload to the type that action
 * needs and passing code as its int argument. Callers build it with a tag and a matching payload,
 * then post or execute it; a mismatched pair fails with a ClassCastException when run. The actions
 * include running a task at a set thread priority, posting a sound URI to the main thread,
 * focusing an edit field in a list row, releasing a registered target, and dismissing a popup.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Iterator;

public final class ActionRunnable6 implements Runnable {
   /**
    * Read only by run; the Runnable constructor always leaves it at 0.
    */
   public final byte tag;
   public final int code;
   public final Object payload;

   public ActionRunnable6(Object payload, int code, byte tag) {
      this.tag = tag;
      this.payload = payload;
      this.code = code;
   }

   /**
    * Builds the tag 0 form, which sets the running thread's priority to code and then runs
    * payload.
    */
   public ActionRunnable6(int code, Runnable payload) {
      this.tag = 0;
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // the tag selects which deferred action runs, code is its int argument
      byte tag = this.tag;
      if (tag != 0) {
         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     if (tag != 5) {
                        if (tag != 6) {
                           if (tag != 7) {
                              if (tag != 8) {
                                 if (tag != 9) {
                                    // Tags outside 0 to 10, including negative bytes, reach the
                                    // innermost branch, which forwards code to the HostHolder's
                                    // dispatcher with the fixed arguments null, 24 and true.
                                    if (tag != 10) {
                                       ((HostHolder)this.payload).dispatcher.dispatch(null, this.code, 24, true);
                                    } else {
                                       // Tag 10 sets the adapter again before refreshing and
                                       // scrolling, so position code is resolved against the
                                       // refreshed list.
                                       ListFragment fragment = (ListFragment)this.payload;
                                       fragment.recyclerView.setAdapter(fragment.adapter);
                                       fragment.refresh();
                                       fragment.recyclerView.scrollToPosition(this.code);
                                    }
                                 } else {
                                    ((ListController)((DelegatingCallback2)this.payload).target).dispatcher.goTo(this.code);
                                 }
                              } else {
                                 // Tag 8: the lookup returns null when the row at position code is
                                 // not currently laid out, and then nothing is focused. Tag 7
                                 // below does the same with an AppCompatEditText cast.
                                 RecyclerView.ViewHolder holder = ((ViewHolderOwner)this.payload).host.recycler.findViewHolderForAdapterPosition(this.code);
                                 if (holder != null) {
                                    EditText editText = (EditText)holder.itemView.findViewById(R.id.variantEdit);
                                    if (editText != null) {
                                       editText.requestFocus();
                                    }
                                 }
                              }
                           } else {
                              RecyclerView.ViewHolder holder = ((ViewHolderOwner)this.payload).host.recycler.findViewHolderForAdapterPosition(this.code);
                              if (holder != null) {
                                 AppCompatEditText editText = (AppCompatEditText)holder.itemView.findViewById(R.id.variantEdit);
                                 if (editText != null) {
                                    editText.requestFocus();
                                 }
                              }
                           }
                        } else {
                           // Tag 6: code picks the raw sound, with 0 for wrong, 1 for correct, 2
                           // for wingame and 3 for failgame; any other code returns without
                           // posting anything.
                           ContextHelper helper = (ContextHelper)this.payload;
                           Reference contextRef = helper.contextRef;
                           Uri noUri = null;

                           try {
                              Uri uri;
                              StringBuilder builder;
                              if (this.code != 0) {
                                 if (this.code != 1) {
                                    if (this.code != 2) {
                                       uri = noUri;
                                       if (this.code != 3) {
                                          return;
                                       }

                                       builder = new StringBuilder();
                                       builder.append("android.resource://");
                                       builder.append(((Context)contextRef.get()).getPackageName());
                                       builder.append("/raw/failgame");
                                       uri = Uri.parse(builder.toString());
                                    } else {
                                       builder = new StringBuilder();
                                       builder.append("android.resource://");
                                       builder.append(((Context)contextRef.get()).getPackageName());
                                       builder.append("/raw/wingame");
                                       uri = Uri.parse(builder.toString());
                                    }
                                 } else {
                                    StringBuilder correctBuilder = new StringBuilder();
                                    correctBuilder.append("android.resource://");
                                    correctBuilder.append(((Context)contextRef.get()).getPackageName());
                                    correctBuilder.append("/raw/correct");
                                    uri = Uri.parse(correctBuilder.toString());
                                 }
                              } else {
                                 StringBuilder wrongBuilder = new StringBuilder();
                                 wrongBuilder.append("android.resource://");
                                 wrongBuilder.append(((Context)contextRef.get()).getPackageName());
                                 wrongBuilder.append("/raw/wrong");
                                 uri = Uri.parse(wrongBuilder.toString());
                              }

                              // The UriTask is posted to the main looper, so it runs on the main
                              // thread after this method returns, whatever thread executes this
                              // runnable.
                              if (uri != null) {
                                 uri.toString();
                                 (new Handler(Looper.getMainLooper())).post(new UriTask(helper, uri, (byte)1));
                              }
                           } catch (Exception e) {
                              // If the context reference has been cleared, get() yields null, and
                              // the resulting exception ends this action here without posting.
                              e.getMessage();
                           }
                        }
                     } else {
                        // Tag 5 releases the target whose id is code. It removes every listener
                        // registered for that id from the dispatcher, stores a detached copy in
                        // the registry, then drops the target from active and byId.
                        Session session = (Session)this.payload;
                        TargetManager manager = (TargetManager)session.targets;
                        SparseArray active = (SparseArray)session.active;
                        RegistryTarget target = (RegistryTarget)active.get(this.code);
                        boolean exists;
                        if (target != null) {
                           exists = true;
                        } else {
                           exists = false;
                        }

                        Asserts.check(exists, "Tried to release nonexistent target: %s", this.code);
                        Iterator iterator = ((RuleButtonClickListener)session.rules).listenersFor(this.code).iterator();

                        // The loop ends when the underlying source runs out, even though each
                        // element is taken through the mapping iterator's next.
                        while(true) {
                           MappedIterator mapped = (MappedIterator)iterator;
                           if (!((Iterator)mapped.source).hasNext()) {
                              break;
                           }

                           TargetListener listener = (TargetListener)mapped.next();
                           manager.dispatcher().remove(listener);
                        }

                        TargetDispatcher dispatcher = manager.dispatcher();
                        // The detached copy is stored before the target leaves active and byId, so
                        // it is in the registry before the session forgets it.
                        RegistryTarget detached = target.detach(dispatcher.id());
                        ((TargetManager)dispatcher.manager).registry.store(detached);
                        active.remove(this.code);
                        ((HashMap)session.byId).remove(target.key);
                     }
                  } else {
                     // Tag 4: code 5 also releases the presenter held in mediaContainer, when both
                     // are non-null, before the dialog closes; any other code only dismisses.
                     PopupDialog popup = (PopupDialog)this.payload;
                     if (this.code == 5) {
                        PresenterHolder presenterHolder = (PresenterHolder)popup.mediaContainer;
                        if (presenterHolder != null) {
                           Presenter presenter = (Presenter)presenterHolder.presenter;
                           if (presenter != null) {
                              presenter.release();
                           }
                        }
                     }

                     popup.dialog.dismiss();
                  }
               } else {
                  // Tag 3: the callback is read through both holders when this runs, and nothing
                  // happens if it is null by then.
                  ItemCallback callback = (ItemCallback)((CallbackHolder)((CallbackWrapper)this.payload).callback).target;
                  if (callback != null) {
                     callback.accept(this.code);
                  }
               }
            } else {
               ((IntCallback)this.payload).accept(this.code);
            }
         } else {
            // Tag 1 must run on the looper of the queue's handler, and the check result goes to
            // Checks.ensure. The pending count is raised before the QueueTask for this token is
            // enqueued, and code is released afterwards.
            StateHolder2 state = ((EventWrapper)this.payload).state;
            String logTag = Disposables.tag;
            RequestQueue queue = state.host.queue;
            RequestToken token = new RequestToken(this.code);
            queue.getClass();
            boolean onQueueThread;
            if (Looper.myLooper() == ((MessageHelper)queue.helper).handler.getLooper()) {
               onQueueThread = true;
            } else {
               onQueueThread = false;
            }

            Checks.ensure(onQueueThread);
            queue.pending++;
            queue.enqueue(new QueueTask(queue, token, (byte)23));
            Integer result = (Integer)queue.result;
            queue.release(this.code);
         }
      } else {
         // Tag 0: the priority set here stays on the executing thread after task returns; for
         // example, 10 leaves that thread at background priority.
         Runnable task = (Runnable)this.payload;
         android.os.Process.setThreadPriority(this.code);
         task.run();
      }

   }
}
