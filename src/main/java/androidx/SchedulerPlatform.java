/*
 * Declares the clock, parking, unparking, task-wrapping and loop start and stop calls for a
 * scheduler.
 */
package androidx;

public interface SchedulerPlatform {
    void beginBlocking();

    void endBlocking();

    long nanoTime();

    void parkOn(Object obj, long duration);

    void startLoop();

    void stopLoop();

    void unpark(Thread thread);

    Runnable wrapTask(Runnable runnable);
}
