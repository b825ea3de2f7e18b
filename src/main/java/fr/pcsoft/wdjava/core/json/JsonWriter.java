/*
 * Builds JSON text from WDObjet values through a single JSONStringer. Callers open and close
 * objects and arrays with startObject/endObject and startArray/endArray, writing keyed entries or
 * bare values in between, in an order JSONStringer accepts. A serializable object recurses by
 * calling serialize back on this writer, so nested output lands in the same stringer.
 * serializeInto runs a whole serialization and stores the normalized, encoded text in the target;
 * after close, any further call hits a null stringer.
 */
package fr.pcsoft.wdjava.core.json;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.serialization.SerializableObject;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.json.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Sérialisation JSON simple de WDObjet.
 * <p>
 * Cette classe s'appuie sur {@link JSONStringer} de la librairie org.json.
 * </p>
 */
public class JsonWriter implements JsonWriterApi {
	private static final String[] strings;
	/**
	 * Shared by every method; its text is only complete once every opened object and array has
	 * been closed.
	 */
	private JSONStringer stringer = new JSONStringer();
	
	static {
		strings = new String[] { decode(prepare("")),
                                 decode(prepare("")) };
	}

	/**
	 * Each character is XORed in place with a key chosen by its index modulo 5 (26, 119, 48, 17,
	 * 30 in turn), and the result is interned.
	 */
	private static String decode(final char[] chars) {
		
		for (int i = 0, length = chars.length; i < length; i++) {
			char ch = chars[i];
			int key = -1;
			switch (i % 5) {
				case 0:
					key = 26;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 17;
					break;
				default:
					key = 30;
					break;
			}
			chars[i] = (char) (ch ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(final String text) {
		final char[] 
				chars = text.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x1e;
		return chars;
	}

	@Override
	public void close() {
		stringer = null;
	}

	@Override
	public final void writeValue(final WDObjet objet)
			throws SerializationException {
		try {
			// A null or unallocated object is written as JSON null rather than being skipped, so
			// array positions and keys stay present.
			if (objet != null && objet.isAlloue()) {
				final SerializableObject serializable = objet
						.checkType(SerializableObject.class);
				if (serializable != null)
					serializable.serialize(this);
				else
					stringer.value(objet.getJSONValue());
			} else
				stringer.value(JSONObject.NULL);
		} catch (final JSONException exception) {
			// JSONStringer throws on calls out of order, such as a bare value inside an object;
			// the generic message is kept and the library text goes into the detail.
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}
	}

	@Override
	public void serializeInto(
			final SerializableObject serializable,
			final WDObjet target) throws SerializationException {
		serializable.serialize(this);
		// toString is read only after serialize returns, so the whole structure must already be
		// closed.
		target.setValeur(TextUtils.encode(toString(),getEncoding()));
	}

	@Override
	public String toString() {
		// The raw stringer output is passed through JsonUtils.normalize before being returned.
		return JsonUtils.normalize(stringer.toString());
	}

	@Override
	public void writeNamedInt(
			final String name,
			final int value)
			throws SerializationException {
		try {
			// Key then value: this is only valid while an object is open, and a failure on either
			// call raises the same exception.
			stringer.key(name);
			stringer.value(value);
		} catch (final JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}
	}

	@Override
	public void writeNamedValue(
			final String name,
			final WDObjet objet)
			throws SerializationException {
		try {
			stringer.key(name);
			// Same null and serializable handling as writeValue, but placed under the key just
			// written.
			if (objet != null && objet.isAlloue()) {
				final SerializableObject serializable = objet
						.checkType(SerializableObject.class);
				if (serializable != null)
					serializable.serialize(this);
				else
					stringer.value(objet.getJSONValue());
			} else
				stringer.value(JSONObject.NULL);
		} catch (final JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}
	}

	@Override
	public String getEncoding() {
		// The encoding name used by serializeInto is a fixed decoded constant.
		return strings[1];
	}

	@Override
	public void startObject()
			throws SerializationException {
		try {
			stringer.object();
		} catch (final JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}

	}

	@Override
	public final void startArray()
			throws SerializationException {
		try {
			stringer.array();
		} catch (final JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}
	}

	@Override
	public void endArray() throws SerializationException {
		try {
			stringer.endArray();
		} catch (final JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}
	}

	@Override
	public void endObject()
			throws SerializationException {
		try {
			stringer.endObject();
		} catch (final JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0]),
					exception.getMessage());
		}
	}
}
