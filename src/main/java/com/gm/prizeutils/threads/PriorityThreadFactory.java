/*
 * Creates threads named after the factory with a running number, and each thread sets its own
 * Android priority before running its task.
 */
package com.gm.prizeutils.threads;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the executors' threads and runs them at the given Android thread priority.
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;
    /**
     * Atomic, so threads created at the same time still get distinct numbers: name-1, name-2 and
     * so on.
     */
    private final AtomicInteger count = new AtomicInteger();

    public PriorityThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // setThreadPriority acts on the calling thread, so it must run inside the new thread
            // rather than in newThread.
            Process.setThreadPriority(priority);
            runnable.run();
        }, name + "-" + count.incrementAndGet());
    }
}
