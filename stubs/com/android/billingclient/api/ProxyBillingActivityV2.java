/*
 * Stand-in for Play Billing's ProxyBillingActivityV2 (com.android.billingclient.api), which no
 * registry serves: the activity that hands a billing flow's result (A, its receiver) back.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver A;
}
