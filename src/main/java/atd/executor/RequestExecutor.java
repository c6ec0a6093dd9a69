package atd.executor;

import android.os.SystemClock;

import atd.callback.Callback;
import atd.callback.CallbackTask;
import atd.model.TaskRequest;
import atd.model.TaskResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tasks created by a {@link RequestHandler} on a background thread pool and
 * reports their results to a callback.
 */
public final class RequestExecutor {

    /**
     * Creates the tasks; set to null once released.
     */
    private RequestHandler handler;

    /**
     * The callback that receives the result of each submitted task.
     */
    private final Callback<TaskResult> callback;

    /**
     * The {@link ExecutorService} that runs the submitted tasks on another thread.
     */
    private final ExecutorService executor;

    /** Number of calls to {@link #cachedUptimeMillis()}. */
    public static int uptimeCallCount;

    /** Last uptime value sampled by {@link #cachedUptimeMillis()}. */
    public static int cachedUptime;

    /**
     * Three threads, so at most three tasks run at once and the rest wait in the queue.
     */
    public RequestExecutor(String str, Object obj, Callback<TaskResult> callback) {
        this.executor = Executors.newFixedThreadPool(3);
        this.handler = new RequestHandler(str, obj);
        this.callback = callback;
    }

    /**
     * Must not be called after release, because handler is then null.
     */
    public final void submit(TaskRequest request) {
        Callable task = this.handler.createTask(request);
        this.executor.submit(new CallbackTask<>(this.callback, task));
    }

    /**
     * Calling again after the first release does nothing.
     */
    public final void release() {
        if (this.handler != null) {
            this.handler.release();
            this.handler = null;
            this.executor.shutdown();
        }
    }

    /**
     * Returns the uptime in milliseconds, sampling the clock only once every 7110181 calls.
     */
    public static int cachedUptimeMillis() {
        int count = uptimeCallCount;
        uptimeCallCount = count + 1;
        // Call 0 samples the clock, calls 1 to 7110180 return the cached value, and call 7110181
        // samples again.
        if (count % 7110181 != 0) {
            return cachedUptime;
        }
        // The int cast wraps negative after 2^31 ms, about 24.8 days of uptime.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }
}
