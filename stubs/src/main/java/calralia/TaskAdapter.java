/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

public abstract class TaskAdapter {
    long lastRun = 0;

    public abstract void run(long clock);

    public boolean interested() {
        return true;
    }

    /** The time between runs, in ms. */
    public int getInterval() {
        return 1000;
    }
}
