/*
 * Provides the "round_robin" policy: it builds a RoundRobinBalancer over the given DelegateSource
 * and, whatever config map it is given, returns a "no service config" ConfigError.
 */
package unnamed;

import java.util.Map;

public final class RoundRobinProvider extends BalancerProvider {
    public static final int priority;

    static {
        priority = 0;
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }

    @Override
    public final b74 createLoadBalancer(DelegateSource delegateSource) {
        return new RoundRobinBalancer(delegateSource);
    }

    @Override
    public final ConfigError parseConfig(Map map) {
        return new ConfigError("no service config");
    }
}
