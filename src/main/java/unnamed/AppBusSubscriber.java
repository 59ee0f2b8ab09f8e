/*
 * Method annotation kept at run time, so it can be read by reflection. threadMode chooses the
 * thread a subscriber method is called on.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives the events posted on ScreenEventBus (its one parameter is the event type);
 * threadMode MAIN delivers them on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppBusSubscriber {
    /**
     * Left at its default, POSTING delivers on whichever thread posted the event.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
