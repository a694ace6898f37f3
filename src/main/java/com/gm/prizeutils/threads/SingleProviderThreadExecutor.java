/*
 * Runs background work one task at a time behind a lazily built shared instance, and lets callers
 * swap the worker pool for a new one. getInstance has to run first, because execute and cancelTask
 * both go through the static instance field. After cancelTask replaces that field, later execute
 * calls reach the new pool.
 */
package com.gm.prizeutils.threads;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleProviderThreadExecutor {

    private static SingleProviderThreadExecutor instance;
    private ExecutorService executor = null;

    private SingleProviderThreadExecutor() {
    }

    public static SingleProviderThreadExecutor getInstance() {
        synchronized (SingleProviderThreadExecutor.class) {
            if (instance == null) {
                instance = new SingleProviderThreadExecutor();
                // With a pool size of 1, tasks run strictly one after another in the order they
                // were submitted.
                PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory("Single-thread", Process.THREAD_PRIORITY_BACKGROUND);
                instance.executor = Executors.newFixedThreadPool(1, priorityThreadFactory);
            }
            return instance;
        }

    }


    public void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    public void cancelTask() {
        // Shutdown lets queued tasks finish. A fresh single worker then takes any later tasks
        // given to execute.
        instance.executor.shutdown();
        // The new pool uses the same factory name and priority as the first one, so later tasks
        // behave the same way.
        instance.executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory("Single-thread", Process.THREAD_PRIORITY_BACKGROUND));
    }
}
