/*
 * Stand-in for Firebase Authentication's RecaptchaActivity (com.google.firebase.auth.internal),
 * which no registry serves: the builder of its reCAPTCHA URLs (c).
 */
package com.google.firebase.auth.internal;

import android.app.Activity;

import unnamed.RecaptchaUrlBuilder;

public class RecaptchaActivity extends Activity {
    public static final RecaptchaUrlBuilder c = new RecaptchaUrlBuilder("https://www.gstatic.com/recaptcha/");
}
