// Stand-in for Google's datatransport runtime (transport-runtime, not served here): the service
// whose manifest meta-data ("backend:<class>" -> names) lists the transport backends. It is
// never bound.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
