package fr.pcsoft.wdjava.core.exception;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.ui.champs.Champ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlFocusErrorTest {
	@Test
	public void givesTheFocusBackToItsControl() {
		Champ field = new Champ() {
			@Override
			protected View creerVue(Context context) {
				return new EditText(context);
			}
		};
		View view = field.construireVue(RuntimeEnvironment.getApplication());
		new ControlFocusError(field).restoreFocus();
		assertTrue(view.isFocused());
	}
}
