/*
 * Holds the interface class and the reflective Method behind a request, both fixed at
 * construction, so code that handles the request can tell which call made it.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Tags a request with the service interface and the method that made it (Retrofit's Invocation).
 */
public final class ServiceMethodTag {
    public final Class serviceClass;
    public final Method method;

    public ServiceMethodTag(Class serviceClass, Method method) {
        this.serviceClass = serviceClass;
        this.method = method;
    }
}
