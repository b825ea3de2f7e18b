package fr.pcsoft.wdjava.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serialization.Deserializer;
import fr.pcsoft.wdjava.core.serialization.SerializableObject;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.serialization.Serializer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDNull;

import org.junit.Test;

public class JsonTest {
	/** A record that writes and reads its fields, as a structure does. */
	static class Rec extends WDObjet implements SerializableObject {
		final WDChaine nom = new WDChaine();
		final WDEntier4 age = new WDEntier4(0);
		final WDChaine note = new WDChaine("x");
		Rec child;

		@Override
		public void serialize(Serializer s) throws SerializationException {
			JsonWriterApi w = (JsonWriterApi) s;
			w.startObject();
			w.writeNamedValue("nom", nom);
			w.writeNamedValue("age", age);
			w.writeNamedValue("note", WDNull.getInstance());
			w.endObject();
		}

		@Override
		public void deserialize(Deserializer d) throws SerializationException {
			JsonReaderApi r = (JsonReaderApi) d;
			r.readField("NOM", nom);
			r.readField("age", age);
			r.readField("note", note);
			if (child != null)
				r.readField("child", child);
		}
	}

	@Test
	public void writesTheGraphAsJsonTextAndReadsItBack() throws Exception {
		Rec a = new Rec();
		a.nom.setValeur("a/b");
		a.age.setValeur(42);
		WDChaine text = new WDChaine();
		new JsonWriter().serializeInto(a, text);
		assertEquals("{\"nom\":\"a/b\",\"age\":42,\"note\":null}", text.getString());

		Rec b = new Rec();
		new JsonReader().deserializeFrom(text, b);
		assertEquals("a/b", b.nom.getString());
		assertEquals(42, b.age.getInt());
		assertEquals("", b.note.getString());
	}

	@Test
	public void malformedTextOrAScalarForAnObjectIsASerializationError() {
		try {
			new JsonReader().deserializeFrom(new WDChaine("{\"nom\":"), new Rec());
			fail();
		} catch (SerializationException expected) {
		}
		Rec r = new Rec();
		r.child = new Rec();
		try {
			new JsonReader().deserializeFrom(new WDChaine("{\"child\":3}"), r);
			fail();
		} catch (SerializationException expected) {
		}
	}
}
