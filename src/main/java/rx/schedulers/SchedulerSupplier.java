/*
 * Each createScheduler call returns a new DefaultScheduler, so no scheduler is cached or shared
 * between calls.
 */
package rx.schedulers;

import defaults.DefaultScheduler;
import scheduling.Scheduler;
import suppliers.BaseSupplier;

/**
 * Supplies {@link DefaultScheduler} instances.
 */
public class SchedulerSupplier extends BaseSupplier {

    @Override
    public Scheduler createScheduler() {
        return new DefaultScheduler();
    }

}
