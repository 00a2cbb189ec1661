/* Stand-in for the platform's logger (kd.bos). */
package kd.bos.logging;

public interface Log {

    void info(String message);

    void error(String message);

    void error(String message, Throwable t);
}
