/*
 * Answers calls on a dynamic proxy by method name and return type, negotiating one protocol from
 * the list given at construction. Selection calls record the chosen protocol in selectedProtocol,
 * an unsupported() call sets the unsupported flag, and the proxy's owner can read both fields
 * afterwards. Calls matching no rule are invoked reflectively on this handler itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolHandler implements InvocationHandler {

    public boolean unsupported;
    public String selectedProtocol;
    public final ArrayList protocols;


    public ProtocolHandler(ArrayList protocols) {
        this.protocols = protocols;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        // The proxy passes null for calls without arguments; an empty array lets the args.length
        // checks below run without a null test.
        if (args == null) {
            args = EmptyArrays.OBJECTS;
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        }
        if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        } else if (name.equals("protocols") && args.length == 0) {
            return this.protocols;
        } else {
            if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType && args.length == 1 && (args[0] instanceof List)) {
                List list = (List) args[0];
                int size = list.size();
                // Walks the peer's list in its own order and takes the first entry also configured
                // here; configured [h2, http/1.1] and offered [spdy, http/1.1] selects http/1.1.
                for (int i = 0; i < size; i++) {
                    if (this.protocols.contains(list.get(i))) {
                        String protocol = (String) list.get(i);
                        this.selectedProtocol = protocol;
                        return protocol;
                    }
                }
                // When nothing matches, the first configured protocol is chosen, so protocols must
                // hold at least one entry.
                String fallback = (String) this.protocols.get(0);
                this.selectedProtocol = fallback;
                return fallback;
            } else if ((name.equals("protocolSelected") || name.equals("selected")) && args.length == 1) {
                this.selectedProtocol = (String) args[0];
                return null;
            } else {
                return method.invoke(this, args);
            }
        }
    }
}
