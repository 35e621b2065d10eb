package androidx;

public abstract class ScheduledTask implements Runnable {

    public long delay;

    public TaskListener listener;

    /**
     * Defaults to zero delay and the shared TaskDefaults.defaultListener.
     */
    public ScheduledTask() {
        this(0, TaskDefaults.defaultListener);
    }

    public ScheduledTask(long delay, TaskListener listener) {
        this.delay = delay;
        this.listener = listener;
    }
}
