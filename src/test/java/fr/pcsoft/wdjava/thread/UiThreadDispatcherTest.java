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
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiThreadDispatcherTest {
	@Test
	public void runAndWaitRunsTheTaskOnTheMainThreadAndGivesItsResult() throws Exception {
		AtomicReference<String> result = new AtomicReference<>();
		Thread worker = new Thread(() -> result.set(UiThreadDispatcher.runAndWait(new WaitableTask<String>() {
			@Override
			public String call() {
				return UiThreadDispatcher.isOnMainThread() ? "main" : "worker";
			}
		})));
		worker.start();
		while (worker.isAlive()) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			worker.join(10);
		}
		assertEquals("main", result.get());
	}

	@Test
	public void aFailingCallbackIsReportedAndGivesNull() {
		WDObjet ok = UiThreadDispatcher.executeCallback(params -> new WDChaine(params[0].getString() + "!"), new WDChaine("a"));
		assertEquals("a!", ok.getString());
		assertNull(UiThreadDispatcher.executeCallback(params -> {
			throw new IllegalStateException("boom");
		}));
		assertEquals("boom", WDErreurManager.getLastError());
	}

	@Test
	public void anUpdateEqualToAPendingOneIsNotQueuedAgain() {
		ArrayList<String> shown = new ArrayList<>();
		UpdatableField field = new UpdatableField() {
			@Override
			public boolean isReleased() {
				return false;
			}

			@Override
			public void updateUI_WL(WDObjet... values) {
				shown.add(values[0].getString());
			}
		};
		UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(1));
		UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(1));
		UiThreadDispatcher.scheduleUiUpdate(field, new WDEntier4(2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1, 2]", shown.toString());
		assertTrue(UiThreadDispatcher.pendingUpdates.isEmpty());
	}
}
