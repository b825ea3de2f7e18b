package fr.pcsoft.wdjava.core.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class PathSelectorTest {
	/** An object with named members, indexed items (from 1) and a Visible property. */
	static class Node extends WDObjet {
		final HashMap<String, WDObjet> members = new HashMap<>();
		final ArrayList<WDObjet> items = new ArrayList<>();
		final WDBooleen visible = new WDBooleen(true);

		@Override
		public WDObjet getElement(String name, boolean create) {
			return members.get(name);
		}

		@Override
		public WDObjet get(int index) {
			return items.get(index - 1);
		}

		@Override
		public WDObjet getProp(EWDPropriete prop) {
			return prop == EWDPropriete.PROP_VISIBLE ? visible : super.getProp(prop);
		}
	}

	@Test
	public void copiesValuesThroughMembersAndIndexes() {
		Node obj = new Node(), tab = new Node(), second = new Node();
		WDChaine x = new WDChaine("old");
		obj.members.put("tab", tab);
		tab.items.add(new Node());
		tab.items.add(second);
		second.members.put("x", x);
		WDIndirection.declarerVariable("obj", obj);

		PathSelector selector = new PathSelector("obj.tab[2].x");
		selector.apply(new WDChaine("new"));
		assertEquals("new", x.getString());
		WDChaine read = new WDChaine();
		selector.store(read);
		assertEquals("new", read.getString());
	}

	@Test
	public void doubleDotNamesAPropertyOfTheObject() {
		Node obj = new Node();
		WDIndirection.declarerVariable("win", obj);
		new PathSelector("win..Visible").apply(new WDBooleen(false));
		assertFalse(obj.visible.getBoolean());
	}

	@Test
	public void matchesAPrefixOnWholeNamesIgnoringCase() {
		PathSelector selector = new PathSelector("obj.tab[2].x");
		assertTrue(selector.matches("OBJ"));
		assertFalse(selector.matches("ob"));
	}
}
