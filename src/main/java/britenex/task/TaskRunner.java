package britenex.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a screen's background jobs one after another on a single worker thread.
 */
public class TaskRunner {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public Future<?> submit(Runnable task) {
		return executor.submit(task);
	}
}
