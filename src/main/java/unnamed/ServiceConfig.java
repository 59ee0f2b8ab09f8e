/*
 * Keeps method configs in two raw maps that start empty, one keyed by full method name and one by
 * service name, plus one default that is null until assigned.
 */
package unnamed;

import java.util.HashMap;

/**
 * A channel's service configuration: the method configs by full method name, by service name,
 * and the default one.
 */
public final class ServiceConfig {
    public final HashMap methodConfigs = new HashMap();
    public final HashMap serviceConfigs = new HashMap();
    public MethodConfig defaultConfig;
}
