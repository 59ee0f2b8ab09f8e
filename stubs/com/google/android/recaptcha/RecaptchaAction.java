/*
 * Stand-in for reCAPTCHA Enterprise's RecaptchaAction (com.google.android.recaptcha): the name
 * of the action a token is asked for ("signInWithPassword", ...).
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
