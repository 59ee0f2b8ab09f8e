/*
 * Drives Android speech recognition for one callback. startListening loads a word list from assets
 * once, builds a language tag and starts a recognizer, whose callbacks report readiness, errors
 * and results through the callback holder. A result equal to a loaded word, ignoring case, is
 * masked after its first letter. listening is set on start and cleared on error or result, and
 * text is delivered only while it is set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Scanner;

public final class SpeechListener implements RecognitionListener {
   /**
    * May use underscores, as in en_US; they become hyphens before the tag is parsed.
    */
   public String language;
   /**
    * Set when recognition starts and cleared by onError or onResults; results that arrive while it
    * is false count as failures.
    */
   public boolean listening;
   public SpeechRecognizer recognizer;
   public MultiActionHandler callbackHolder;
   /**
    * Words from slangs.txt, loaded and sorted on the first start. The list stays empty if the
    * asset is missing or cannot be read.
    */
   public ArrayList slangWords;

   public final void stopRecognizer() {
      // An IllegalArgumentException during teardown is swallowed, so the reference is still
      // cleared and onStopped still fires.
      try {
         if (this.recognizer != null) {
            this.recognizer.stopListening();
            this.recognizer.destroy();
         }
      } catch (IllegalArgumentException ignored) {
      }

      this.recognizer = null;
      if (this.callbackHolder != null && ((SpeechResultListener) this.callbackHolder.target) != null) {
         ((SpeechResultListener) this.callbackHolder.target).onStopped();
      }

   }

   public final void startListening(Context context) {
      Logger3.getInstance().logTagged("sdfjifrekuvhbrke", "call open speech");
      
      // The list is created before loading, so a failed load is not retried on later starts.
      if (slangWords == null) {
         this.slangWords = new ArrayList();
         try {
            AssetManager assetManager = context.getAssets();
            if (assetManager != null) {
               InputStream inputStream = assetManager.open("slangs.txt");
               final Scanner scanner = new Scanner(inputStream);
               while (scanner.hasNext()) {
                   // Scanner splits on whitespace, so each token, not each line, becomes a word.
                   slangWords.add(scanner.next().trim());
               }
               
               scanner.close();
               inputStream.close();
               ArrayList slangs = slangWords;
               Collections.sort(slangs, new MultiComparator((byte)21));
             }
         } catch (Exception ignored) {
         }
      }

      if (recognizer == null) {
         String localStr = this.language;
         String languageTag;
         if (localStr != null && !localStr.trim().isEmpty()) {
            Locale locale = Locale.forLanguageTag(this.language.trim().replace('_', '-'));
            languageTag = locale.toLanguageTag();
            // Locale.forLanguageTag gives und for input it cannot parse, and that is treated as a
            // missing language.
            if ("und".equals(languageTag)) {
               languageTag = null;
            }
         } else {
            languageTag = null;
         }

         if (languageTag == null) {
            // Error 5 is SpeechRecognizer.ERROR_CLIENT. onError clears listening and reports
            // onFailed.
            onError(5);
         } else {
            try {
               this.listening = true;
               this.recognizer = SpeechRecognizer.createSpeechRecognizer(context);
               // Asks for a single free-form result in the chosen language, without preferring
               // offline recognition.
               Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
               intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
               intent.putExtra("calling_package", context.getPackageName());
               intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
               intent.putExtra("android.speech.extra.LANGUAGE", languageTag);
               intent.putExtra("android.speech.extra.PREFER_OFFLINE", false);
               if (Build.VERSION.SDK_INT >= 33) {
                  intent.putExtra("android.speech.extra.ENABLE_BIASING_DEVICE_CONTEXT", false);
               }

               this.recognizer.setRecognitionListener(this);
               this.recognizer.startListening(intent);
            } catch (SecurityException securityException) {
               // Clearing the reference lets the next startListening call try to create a
               // recognizer again.
               this.recognizer = null;
            }
         }
      } else {
         // With a recognizer already present, this call toggles: it always stops the recognizer,
         // and starts a new one only if the old one was no longer listening.
         this.stopRecognizer();
         if (!this.listening) {
            this.startListening(context);
         }
      }

   }

   public final void setCallback(SpeechResultListener callback) {
      // The holder is created on first use and then reused; each later call replaces its target.
      if (this.callbackHolder == null) {
         this.callbackHolder = new MultiActionHandler((byte)14);
      }

      MultiActionHandler holder = callbackHolder;
      holder.target = callback;
   }

   public final void onBeginningOfSpeech() {
   }

   public final void onBufferReceived(byte[] buffer) {
   }

   public final void onEndOfSpeech() {
   }

   public final void onError(int error) {
      Logger3.getInstance().logTagged("sdfjifrekuvhbrke", "onError");
      // Every recognizer error, as well as a missing language, reports onFailed and not onStopped.
      this.listening = false;
      if (this.callbackHolder != null) {
         if ((SpeechResultListener) callbackHolder.target != null) {
            ((SpeechResultListener) callbackHolder.target).onFailed();
         }
      }

   }

   public final void onEvent(int eventType, Bundle params) {
   }

   public final void onPartialResults(Bundle partialResults) {
   }

   public final void onReadyForSpeech(Bundle params) {
      Logger3.getInstance().logTagged("sdfjifrekuvhbrke", "onReadyForSpeech");
      if (this.callbackHolder != null) {
         if ((SpeechResultListener) this.callbackHolder.target != null) {
            ((SpeechResultListener) this.callbackHolder.target).onReady();
         }
      }

   }

   public final void onResults(Bundle result) {
      if (this.listening) {
         this.listening = false;
         if (this.callbackHolder != null) {
            if ((SpeechResultListener) this.callbackHolder.target != null) {
               ArrayList matches = result.getStringArrayList("results_recognition");
               // A missing list, an empty list or an empty first match gives a null result.
               if (matches == null || matches.isEmpty() || ((String) matches.get(0)).isEmpty()) {
                  ((SpeechResultListener) this.callbackHolder.target).onResult((String)null);
                  return;
               }

               String text = (String)matches.get(0);

               try {
                  // Only the top match is checked, and only as a whole. If the list was never
                  // loaded, the exception is swallowed and the text is delivered unmasked.
                  Iterator iterator = this.slangWords.iterator();

                  search: {
                     String slang;
                     String part;
                     do {
                        if (!iterator.hasNext()) {
                           break search;
                        }

                        slang = (String)iterator.next();
                     } while(!slang.equalsIgnoreCase(text));

                     // keep the first letter and mask the rest of the matched slang word
                     StringBuilder masked = new StringBuilder();
                     // The text is not empty here, so substring(0, 1) cannot fail.
                     part = text.substring(0, 1);
                     masked.append(part);
                     part = text.substring(1);
                     // Keeps the first letter and stars the rest, e.g. "abcd" becomes "a***". The
                     // masked form replaces the whole recognised text.
                     masked.append(part.replaceAll(".", "*"));
                     text = masked.toString();
                  }
               } catch (Exception ignored) {
               }

               Logger3.getInstance().logTagged("sdfjifrekuvhbrke", "onResults: " + text);
               ((SpeechResultListener) this.callbackHolder.target).onResult(text);
            }
         }
      } else if (this.callbackHolder != null) {
         // A result that arrives after listening has ended is reported as onFailed, with no text.
         if ((SpeechResultListener) this.callbackHolder.target != null) {
            ((SpeechResultListener) this.callbackHolder.target).onFailed();
         }
      }

   }

   public final void onRmsChanged(float rmsdB) {
   }
}
