/*
 * Runs a task and then keeps running whatever the queue's peek returns, calling poll after each
 * one, until peek returns null, all on the calling thread.
 */
package cn.mivemex.lsmall.util;

class QueueDrainTask implements Runnable {
	
	private final Runnable task;
	final ThreadManager.WorkTaskQueue queue;

	QueueDrainTask(ThreadManager.WorkTaskQueue queue, Runnable task) {
		this.task = task;
		this.queue = queue;
	}

	@Override
	public void run() {
		// First run the task.
		task.run();

		// Then keep running queued ones.
		Runnable nextTask;

		queue.poll();

		while ((nextTask = queue.peek()) != null) {
			nextTask.run();
			queue.poll();
		}
	}
}
