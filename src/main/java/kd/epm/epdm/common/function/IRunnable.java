/*
 * A Runnable-shaped functional interface: no arguments and no result.
 */
package kd.epm.epdm.common.function;

/**
 * 无受检异常的执行器
 */
@FunctionalInterface
public interface IRunnable {

    void run();
}
