package cn.mivemex.lsmall.util;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another, in the order given, on a background thread.
 */
public class ThreadManager {

	private static ThreadManager instance;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final WorkTaskQueue queue = new WorkTaskQueue();

	public static synchronized ThreadManager getInstance() {
		if (instance == null) {
			instance = new ThreadManager();
		}
		return instance;
	}

	/**
	 * Queues the task; when no task is running, a QueueDrainTask starts with it.
	 */
	public void execute(Runnable task) {
		if (queue.add(task)) {
			pool.execute(new QueueDrainTask(queue, task));
		}
	}

	static class WorkTaskQueue {
		private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();

		/** Returns true when the queue was empty. */
		synchronized boolean add(Runnable task) {
			tasks.add(task);
			return tasks.size() == 1;
		}

		synchronized Runnable peek() {
			return tasks.peek();
		}

		synchronized Runnable poll() {
			return tasks.poll();
		}
	}
}
