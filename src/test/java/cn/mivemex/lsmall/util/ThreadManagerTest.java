/*
 * Checks that ThreadManager runs queued tasks off the calling thread, one at a time, in submission
 * order. Task 0 blocks until all four tasks are queued; if tasks ran side by side, tasks 1 to 3
 * would finish first and the order check would fail.
 */
package cn.mivemex.lsmall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadManagerTest {

	@Test
	public void runsQueuedTasksOneAfterAnotherInOrder() throws Exception {
		final List<Integer> done = Collections.synchronizedList(new ArrayList<Integer>());
		final CountDownLatch release = new CountDownLatch(1);
		final CountDownLatch finished = new CountDownLatch(4);
		final Thread caller = Thread.currentThread();
		for (int i = 0; i < 4; i++) {
			final int n = i;
			ThreadManager.getInstance().execute(new Runnable() {
				public void run() {
					try {
						// the first task holds the others back until all are queued
						if (n == 0) release.await(5, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
					}
					// Only runs on another thread are recorded.
					if (Thread.currentThread() != caller) done.add(n);
					finished.countDown();
				}
			});
		}
		release.countDown();

		// Waits up to five seconds for all four tasks to finish.
		assertTrue(finished.await(5, TimeUnit.SECONDS));
		assertEquals(Arrays.asList(0, 1, 2, 3), done);
	}
}
