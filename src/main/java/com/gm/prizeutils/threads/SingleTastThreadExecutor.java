/*
 * Runs background tasks one at a time on a single worker held by a lazily created shared instance.
 * cancelTask throws away pending work and installs a new pool. It holds the same class lock as
 * getInstance, so replacing the pool cannot interleave with first-time creation. getInstance must
 * be called before execute or cancelTask, because both read the static instance.
 */
package com.gm.prizeutils.threads;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleTastThreadExecutor {

    private static SingleTastThreadExecutor instance;
    private ExecutorService executor = null;

    private SingleTastThreadExecutor() {

    }

    public static SingleTastThreadExecutor getInstance() {
        synchronized (SingleTastThreadExecutor.class) {
            if (instance == null) {
                instance = new SingleTastThreadExecutor();
                PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory("Single-task", Process.THREAD_PRIORITY_BACKGROUND);
                instance.executor = Executors.newFixedThreadPool(1, priorityThreadFactory);
            }
            return instance;
        }
    }


    public void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    public void cancelTask() {
        // Queued tasks are dropped, the running one is interrupted, and a fresh worker takes
        // any later execute.
        synchronized (SingleTastThreadExecutor.class) {
            // The list of never-started tasks that shutdownNow returns is ignored. A running task
            // stops early only if it reacts to interruption.
            instance.executor.shutdownNow();
            instance.executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory("Single-task", Process.THREAD_PRIORITY_BACKGROUND));
        }
    }
}
