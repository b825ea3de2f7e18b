/*
 * Two checks of PathSelector: writing to a declared variable's Valeur property through a double
 * dot, and matching a path's leading name.
 */
package fr.pcsoft.wdjava.core.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.junit.Test;

/** A path through members and indexes is shown on a web service value, in WSElementCollectionTest. */
public class PathSelectorTest {
	@Test
	public void doubleDotNamesAPropertyOfTheObject() {
		WDChaine nom = new WDChaine("old");
		WDIndirection.declarerVariable("nom", nom);
		new PathSelector("nom..Valeur").apply(new WDChaine("new"));
		assertEquals("new", nom.getString());
	}

	@Test
	public void matchesAPrefixOnWholeNamesIgnoringCase() {
		PathSelector selector = new PathSelector("obj.tab[2].x");
		// OBJ matches the first segment obj in any letter case, but ob, only part of that name,
		// does not.
		assertTrue(selector.matches("OBJ"));
		assertFalse(selector.matches("ob"));
	}
}
