package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one worker thread for loads and repository writes, so they run in order.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    /**
     * One thread runs tasks in submission order; it is never shut down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    /**
     * Returns the ExecutorService itself, which AppStart casts back to submit and wait.
     */
    public Executor getExecutor() {
        return executor;
    }
}
