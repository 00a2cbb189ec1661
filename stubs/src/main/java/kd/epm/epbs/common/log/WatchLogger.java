/* Stand-in for the base module's logger with timing (kd.epm.epbs): keeps the class it logs for and whether timing is on. */
package kd.epm.epbs.common.log;

public class WatchLogger {

    private final boolean watch;
    private final Class<?> type;

    WatchLogger(boolean watch, Class<?> type) {
        this.watch = watch;
        this.type = type;
    }
}
