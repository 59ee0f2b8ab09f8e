/*
 * Stand-in for Play Core's InstallState (com.google.android.play.core.install), which no registry
 * serves, under the obfuscated name of its implementation that the code uses: the install status
 * of an in-app update (a; 11 is downloaded, ready to install).
 */
package com.google.android.play.core.install;

public final class zza {
    public final int a;

    public zza(int a) {
        this.a = a;
    }
}
