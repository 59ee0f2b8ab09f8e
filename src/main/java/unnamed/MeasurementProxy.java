/*
 * Binder stub for the IMeasurementProxy interface that turns incoming transactions into calls on
 * the wrapped AppMeasurement. onTransact reads each code's arguments from the Parcel, calls the
 * matching method of this class, and writes a no-exception header to reply. Each of the four
 * methods forwards to the measurement's a field, wrapping listeners and interceptors in adapters
 * first. Unknown codes return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;

public final class MeasurementProxy extends BinderBase implements MeasurementProxyApi {
    public final AppMeasurement measurement;

    public MeasurementProxy(AppMeasurement measurement) {
        super("com.google.android.gms.tagmanager.IMeasurementProxy");
        this.measurement = measurement;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            // Arguments are read in the order the caller wrote them: origin, event name, an
            // optional Bundle, then the timestamp.
            case 2:
                String origin = data.readString();
                String eventName = data.readString();
                Bundle params = (Bundle) ParcelUtils.readTypedValue(data, Bundle.CREATOR);
                long timestamp = data.readLong();
                ParcelUtils.finishRead(data);
                this.logEvent(origin, eventName, params, timestamp);
                reply.writeNoException();
                return true;
            case 11:
                Map userProperties = this.getUserProperties();
                // The no-exception header goes before the map so the caller can read the status
                // first.
                reply.writeNoException();
                reply.writeMap(userProperties);
                return true;
            case 21:
                IBinder binder = data.readStrongBinder();
                MeasurementInterceptor interceptor = null;
                if (binder != null) {
                    // A caller in the same process gets its local object back and uses it
                    // directly; otherwise the binder is wrapped in a proxy. A null binder passes
                    // null on.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                    interceptor = localInterface instanceof MeasurementInterceptor ? (MeasurementInterceptor) localInterface
                            : new InterceptorProxy(binder, "com.google.android.gms.tagmanager.IMeasurementInterceptor", (byte) 6);
                }
                ParcelUtils.finishRead(data);
                this.setInterceptor(interceptor);
                reply.writeNoException();
                return true;
            case 22:
                IBinder listenerBinder = data.readStrongBinder();
                MeasurementEventListener listener = null;
                if (listenerBinder != null) {
                    IInterface listenerInterface = listenerBinder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementEventListener");
                    listener = listenerInterface instanceof MeasurementEventListener ? (MeasurementEventListener) listenerInterface
                            : new EventListenerProxy(listenerBinder, "com.google.android.gms.tagmanager.IMeasurementEventListener", (byte) 6);
                }
                ParcelUtils.finishRead(data);
                this.registerEventListener(listener);
                reply.writeNoException();
                return true;
            default:
                // False reports the code as not handled here.
                return false;
        }
    }

    @Override
    public final void registerEventListener(MeasurementEventListener listenerProxy) {
        // Each registration wraps the listener in a new ListenerAdapter of kind 0 before handing
        // it to measurement.a.
        ListenerAdapter listenerAdapter = new ListenerAdapter(listenerProxy, (byte) 0);
        measurement.a.c(listenerAdapter);
    }

    @Override
    public final void logEvent(String origin, String eventName, Bundle params, long timestamp) {
        measurement.a.e(origin, eventName, params, timestamp);
    }

    @Override
    public final void setInterceptor(MeasurementInterceptor interceptorImpl) {
        // The interceptor is wrapped even when it is null.
        InterceptorWrapper interceptorWrapper = new InterceptorWrapper(interceptorImpl);
        measurement.a.h(interceptorWrapper);
    }

    @Override
    public final Map getUserProperties() {
        return measurement.a.l();
    }
}
