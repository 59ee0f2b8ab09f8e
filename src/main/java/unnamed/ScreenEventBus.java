/*
 * A lazily created singleton keeps one flat list of subscriptions, each an array of subscriber,
 * method and thread mode. register scans a subscriber's methods by reflection. f picks receivers
 * by parameter type and delivers either on the calling thread or through the main looper. deliver
 * checks that the subscription still exists before invoking it. The list is guarded by the
 * instance's lock, but subscriber methods are invoked outside that lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus under the name some screens post on (b() the bus, f(event) post). It
 * delivers to the methods marked @AppBusSubscriber (or @MessageSubscriber) of its registered subscribers, and
 * passes each event on to the default event bus, so that its own subscribers get it too.
 */
public final class ScreenEventBus {
    public static ScreenEventBus instance;

    // subscriber, method, thread mode of each @AppBusSubscriber method of a registered subscriber
    public final List<Object[]> subscriptions = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized on the class, so two first callers never create two buses.
     */
    public static synchronized ScreenEventBus b() {
        if (instance == null) {
            instance = new ScreenEventBus();
        }
        return instance;
    }

    /** Subscribes the @AppBusSubscriber methods of subscriber (once); an object without any is left out. */
    public synchronized void register(Object subscriber) {
        if (isRegistered(subscriber)) {
            return;
        }
        // getMethods returns only public methods, inherited ones included, so a marked private
        // method is never subscribed.
        for (Method method : subscriber.getClass().getMethods()) {
            AppBusSubscriber mark = method.getAnnotation(AppBusSubscriber.class);
            // Only methods with one parameter qualify, and that parameter's type is what f matches
            // events against.
            if (mark != null && method.getParameterTypes().length == 1) {
                subscriptions.add(new Object[]{subscriber, method, mark.threadMode()});
            }
            // the methods marked @MessageSubscriber (MessageBus' subscribers) get events on the
            // main thread
            if (method.isAnnotationPresent(MessageSubscriber.class) && method.getParameterTypes().length == 1) {
                subscriptions.add(new Object[]{subscriber, method, ThreadMode.MAIN});
            }
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (Object[] subscription : subscriptions) {
            if (subscription[0] == subscriber) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i)[0] == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    /** The same as f, under the name MessageBus' posters call. */
    public void post(Object event) {
        f(event);
    }

    /** Posts event to the subscribers whose method takes its type. */
    public void f(Object event) {
        // Matching subscriptions are copied under the lock and delivered outside it, so a
        // subscriber can register or unregister during a delivery without a concurrent
        // modification.
        List<Object[]> receivers = new ArrayList<>();
        synchronized (this) {
            for (Object[] subscription : subscriptions) {
                // isInstance also accepts subtypes, so a method taking Object receives every
                // event.
                if (((Method) subscription[1]).getParameterTypes()[0].isInstance(event)) {
                    receivers.add(subscription);
                }
            }
        }
        for (Object[] receiver : receivers) {
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            // Only a MAIN delivery made off the main thread is posted. Every other mode, and MAIN
            // when already on the main thread, runs at once on the posting thread.
            if (receiver[2] == ThreadMode.MAIN && !onMain) {
                mainHandler.post(() -> deliver(receiver, event));
            } else {
                deliver(receiver, event);
            }
        }
        // Runs after the direct deliveries, but possibly before those posted to the main thread.
        EventBus.getDefault().f(event);
    }

    public void deliver(Object[] receiver, Object event) {
        // a subscriber unregistered meanwhile gets nothing
        synchronized (this) {
            // contains compares the arrays by identity, so after unregister and register the
            // subscriber has a new array, and a delivery still aimed at the old one is dropped.
            if (!subscriptions.contains(receiver)) {
                return;
            }
        }
        try {
            ((Method) receiver[1]).invoke(receiver[0], event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A subscriber's RuntimeException is rethrown as it is; a checked exception or an
            // Error arrives wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
