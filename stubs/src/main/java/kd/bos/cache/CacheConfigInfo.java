/* Stand-in for the platform's cache settings (kd.bos). */
package kd.bos.cache;

public class CacheConfigInfo {

    /** seconds a value lives after it was put; 0 or less keeps it */
    private int timeout;
    /** the most values kept; 0 or less sets no bound */
    private int maxItemSize;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMaxItemSize() {
        return maxItemSize;
    }

    public void setMaxItemSize(int maxItemSize) {
        this.maxItemSize = maxItemSize;
    }
}
