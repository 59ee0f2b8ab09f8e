/*
 * Stand-in for the Linkrunner attribution SDK (io.linkrunner.sdk.LinkrunnerJava), which no
 * registry serves. Nothing is sent: the events tracked are kept in memory, in order.
 */
package io.linkrunner.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinkrunnerJava {
    public static LinkrunnerJava instance;

    public final List<String> eventNames = new ArrayList<>();
    public final List<Map<String, Object>> eventProperties = new ArrayList<>();

    public static synchronized LinkrunnerJava getInstance() {
        if (instance == null) {
            instance = new LinkrunnerJava();
        }
        return instance;
    }

    public synchronized void trackEvent(String name, Map<String, Object> properties) {
        eventNames.add(name);
        eventProperties.add(properties == null ? new HashMap<>() : new HashMap<>(properties));
    }
}
