package fr.pcsoft.wdjava.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputMaskTest {
	private final WDChampSaisieMultiLigne champ = new WDChampSaisieMultiLigne();
	private final EditText saisie = (EditText) ((ViewGroup) champ.construireVue(RuntimeEnvironment.getApplication())).getChildAt(1);

	private void taper(String texte) {
		for (char c : texte.toCharArray()) {
			saisie.getText().insert(saisie.getSelectionEnd(), String.valueOf(c));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theFieldsMasksFilterWhatIsTypedAndShown() {
		// the input mask adds the check digit of the first 8 digits and selects it
		champ.setMasqueSaisie(new WDChaineU("11"));
		taper("12345678");
		assertEquals("123456784", saisie.getText().toString());
		assertEquals(8, saisie.getSelectionStart());
		assertEquals(9, saisie.getSelectionEnd());
		// the display mask formats the value shown
		champ.setMasqueSaisie(new WDChaineU("0"));
		champ.setMasqueAffichage(new WDChaineU("7"));
		champ.setValeurInitiale("0612a345678");
		assertEquals("06.12.34.56.78", saisie.getText().toString());
	}

	@Test
	public void keystrokeFiltersGroupAndComputeKeys() {
		// a point after each pair of digits, and the caret after it
		champ.setMasqueSaisie(new WDChaineU("8"));
		taper("1234");
		assertEquals("12.34.", saisie.getText().toString());
		assertEquals(6, saisie.getSelectionStart());
		// dashes between the groups, then the mod-10 key (weights 1 and 3) once the fourth group is full
		saisie.setText("");
		champ.setMasqueSaisie(new WDChaineU("13"));
		taper("9782-1234-5678");
		assertEquals("978-2-1234-5678-0", saisie.getText().toString());
		assertEquals(17, saisie.getSelectionStart());
		// a second point straight after a point is refused
		saisie.setText("");
		champ.setMasqueSaisie(new WDChaineU("10"));
		taper("1..2");
		assertEquals("1.2", saisie.getText().toString());
	}
}
