// Stand-in for Google's datatransport CCT backend (transport-backend-cct, not served here): the
// backend factory class that the transport runtime finds through TransportBackendDiscovery's
// "backend:" meta-data and builds with its no-argument constructor.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
