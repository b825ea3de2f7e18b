/*
 * Checks how UiThreadDispatcher hands work to the Android main thread under Robolectric, whose
 * main looper only runs posted tasks when the test drives it. One test runs a task from a worker
 * and reads its result, one runs a callback that succeeds and one that throws, and two check how
 * UI updates scheduled for a field are queued, dropped when equal to a pending one and drained by
 * the looper. The update tests read the static pendingUpdates queue and expect it empty once
 * everything has been shown.
 */
package fr.pcsoft.wdjava.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.WaitableTask;
import fr.pcsoft.wdjava.ui.champs.UpdatableField;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiThreadDispatcherTest {
	@Test
	public void runAndWaitRunsTheTaskOnTheMainThreadAndGivesItsResult() throws Exception {
		AtomicReference<String> result = new AtomicReference<>();
		// runAndWait blocks the worker until the main thread has run the task, so the task reports
		// "main" and the test thread cannot simply join the worker.
		Thread worker = new Thread(() -> result.set(UiThreadDispatcher.runAndWait(new WaitableTask<String>() {
			@Override
			public String call() {
				return UiThreadDispatcher.isOnMainThread() ? "main" : "worker";
			}
		})));
		worker.start();
		// Each turn runs the tasks posted to the paused main looper and advances its clock by 50
		// ms, then gives the worker 10 ms to finish; without idling, the worker would wait
		// forever.
		while (worker.isAlive()) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			worker.join(10);
		}
		assertEquals("main", result.get());
	}

	@Test
	public void aFailingCallbackIsReportedAndGivesNull() {
		// The trailing arguments reach the callback as its params array, so "a" comes back as
		// "a!".
		WDObjet ok = UiThreadDispatcher.executeCallback(params -> new WDChaine(params[0].getString() + "!"), new WDChaine("a"));
		assertEquals("a!", ok.getString());
		// The exception does not escape executeCallback: the call gives null and its message
		// becomes the last error, checked below.
		assertNull(UiThreadDispatcher.executeCallback(params -> {
			throw new IllegalStateException("boom");
		}));
		assertEquals("boom", WDErreurManager.getLastError());
	}

	private static UpdatableField fieldShowingIn(ArrayList<String> shown) {
		return new UpdatableField() {
			@Override
			public boolean isReleased() {
				return false;
			}

			@Override
			public void updateUI_WL(WDObjet... values) {
				shown.add(values[0].getString());
			}
		};
	}

	@Test
	public void anUpdateEqualToAPendingOneIsNotQueuedAgain() {
		ArrayList<String> shown = new ArrayList<>();
		UpdatableField field = fieldShowingIn(shown);
		UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(1));
		// The second update with value 1 equals the one still pending and is dropped, while 2
		// differs and is queued, hence "[1, 2]".
		UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(1));
		UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(2));
		// Updates reach updateUI_WL only when the main looper runs its posted tasks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1, 2]", shown.toString());
		assertTrue(UiThreadDispatcher.pendingUpdates.isEmpty());
	}

	@Test
	public void anUpdateScheduledFromAWorkerWhileThePendingOnesRunIsQueued() throws Exception {
		ArrayList<String> shown = new ArrayList<>();
		UpdatableField field = fieldShowingIn(shown);
		for (int i = 1; i <= 3; i++)
			UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(i));
		// The two latches order the threads: comparing opens once the worker is inside its first
		// comparison, firstShown once the main thread has shown that pending update.
		CountDownLatch comparing = new CountDownLatch(1), firstShown = new CountDownLatch(1);
		// the worker compares its value with the first pending update while the main thread runs that one
		WDEntier4 four = new WDEntier4(4) {
			@Override
			public boolean opEgal(Object value) {
				// Only the first comparison blocks; the comparisons with updates 2 and 3 run
				// straight through.
				if (comparing.getCount() > 0) {
					comparing.countDown();
					try {
						// The wait is bounded to one second so that a missed countDown cannot hang
						// the test.
						firstShown.await(1, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				return super.opEgal(value);
			}
		};
		AtomicReference<Throwable> failure = new AtomicReference<>();
		Thread worker = new Thread(() -> {
			try {
				UiThreadDispatcher.scheduleUiUpdate(field, four);
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		worker.start();
		assertTrue(comparing.await(5, TimeUnit.SECONDS));
		// Runs one posted task, showing update 1 while the worker is still comparing against it,
		// so the pending updates change under the worker.
		shadowOf(Looper.getMainLooper()).runOneTask();
		firstShown.countDown();
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();
		// No exception may have left scheduleUiUpdate in the worker, and 4 equals none of 1, 2 and
		// 3, so it is queued and shown last.
		assertNull(failure.get());
		assertEquals("[1, 2, 3, 4]", shown.toString());
		assertTrue(UiThreadDispatcher.pendingUpdates.isEmpty());
	}
}
