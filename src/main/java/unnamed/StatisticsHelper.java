/*
 * Wraps the event code in a new EventMessage and hands it to the bus's f method.
 */
package unnamed;

/**
 * Tells the screens that show counts (referrals and the like) to refresh: posts the event code
 * on the bus.
 */
public final class StatisticsHelper {
    public static void statisticsRunnables(int code, ScreenEventBus bus) {
        bus.f(new EventMessage(code));
    }
}
