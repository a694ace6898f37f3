/*
 * Runs submitted work one task at a time, in submission order, on a single pooled worker that is
 * built lazily by the first getInstance call. The executor is set inside the same class lock that
 * creates the instance.
 */
package com.gm.prizeutils.threads;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SQLSingleThreadExecutor {

    private static SQLSingleThreadExecutor instance;
    private ExecutorService executor = null;

    private SQLSingleThreadExecutor() {
    }

    public static SQLSingleThreadExecutor getInstance() {
        synchronized (SQLSingleThreadExecutor.class) {
            if (instance == null) {
                instance = new SQLSingleThreadExecutor();
                PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory("SQL-Single-thread", Process.THREAD_PRIORITY_BACKGROUND);
                // A pool of size 1 queues tasks and runs them one after another; the factory is
                // given the background thread priority.
                instance.executor = Executors.newFixedThreadPool(1, priorityThreadFactory);
            }
            return instance;
        }
    }


    public void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

}
