package fr.pcsoft.wdjava.ui.champs.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.ui.champs.Champ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgencementManagerTest {
	/** A control holding layouts, as a generated one would: it records the changes and the events raised. */
	private static class Hote extends Champ implements AgencementHost {
		final AgencementManager manager = new AgencementManager(this);
		final Point ecran = new Point(400, 600);
		final List<Object> recus = new ArrayList<Object>();

		@Override
		protected View creerVue(Context context) {
			return null;
		}

		@Override
		public int getIndexAgencement() {
			return manager.getCurrentIndex();
		}

		@Override
		public void getDisplaySize(Point point) {
			point.set(ecran.x, ecran.y);
		}

		@Override
		public AgencementManager getAgencementManager() {
			return manager;
		}

		@Override
		public void onAgencementChanged(AgencementItem previous, AgencementItem current, int index) {
			recus.add(previous);
			recus.add(current);
		}

		@Override
		public int getAgencementComparisonFlags() {
			return 0;
		}

		@Override
		public int getDisplayUnit() {
			return 0;
		}

		@Override
		public void appelPCode(int nEvenement) {
			recus.add(nEvenement);
		}
	}

	@Test
	public void picksTheLayoutThatFitsTheDisplay() {
		ApplicationManager.getInstance().setContext(RuntimeEnvironment.getApplication());
		Hote hote = new Hote();
		AgencementManager manager = hote.manager;
		manager.addItem(0, 320, 480, 0, 0, 160, AgencementItem.ORIENTATION_PORTRAIT);
		manager.addItem(0, 480, 320, 0, 0, 160, AgencementItem.ORIENTATION_PAYSAGE);
		manager.setDefaultIndex(0);
		// the portrait display keeps the default layout; the notifiers hear of it once the UI thread runs
		manager.updateSelection();
		assertEquals(0, manager.getCurrentIndex());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(264, hote.recus.get(0));

		// turned to landscape: the landscape layout, and the host told of the change
		hote.recus.clear();
		hote.ecran.set(700, 400);
		manager.updateSelection();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, manager.getCurrentIndex());
		assertSame(manager.get(0), hote.recus.get(0));
		assertSame(manager.get(1), hote.recus.get(1));
		assertEquals(264, hote.recus.get(2));
		assertSame(manager, AgencementManager.findManager(hote));
		assertSame(manager.get(1), manager.getSelectedItem());
		// a layout that the control doesn't have is refused: the selection stays
		assertFalse(manager.setSelectedIndex(2));
		assertSame(manager.get(1), manager.getSelectedItem());

		// emptied, the manager selects nothing more
		manager.resetAll();
		manager.updateSelection();
		assertEquals(-1, manager.getCurrentIndex());
	}
}
