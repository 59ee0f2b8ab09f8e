/*
 * Schedules a single delayed refresh for the whole process. schedule() submits a
 * RescheduleRunnable wrapping a SwitchTask to the provided executor's scheduler. A static flag
 * then makes later calls from any instance do nothing.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicRefreshScheduler implements Schedulable {
    public static boolean scheduled;
    public final InstanceProvider clientProvider;
    public final int delayMinutes;

    public PeriodicRefreshScheduler(InstanceProvider supplier) {
        this.clientProvider = supplier;
        // Math.max(5, 10) is always 10, so the delay is ten minutes.
        this.delayMinutes = Math.max(5, 10);
    }

    @Override
    public final void schedule() {
        // Locks the class rather than the instance, because the flag is static and shared by all
        // instances.
        synchronized (PeriodicRefreshScheduler.class) {
            if (!scheduled) {
                SwitchTask refreshTask = new SwitchTask(this, (byte) 26);
                long j = (long) delayMinutes;
                TimeUnit timeUnit = TimeUnit.MINUTES;
                SchedulingExecutor executor = (SchedulingExecutor) clientProvider.get();

                RescheduleRunnable runnable = new RescheduleRunnable(
                        this,
                        refreshTask,
                        executor,
                        j
                );
                executor.getClass();
                ListenableTask task = new ListenableTask(Executors.callable(runnable, null));
                ScheduledFuture<?> schedule = executor.scheduler.schedule(task, j, timeUnit);
                ScheduledTaskHandle handle = new ScheduledTaskHandle(task, schedule);
                handle.addListener(new FutureListener(handle, (byte) 1), InlineExecutor.INSTANCE);
                // Set only after submission, so if scheduling throws, the flag stays false and a
                // later call can try again.
                scheduled = true;
            }
        }
    }
}
