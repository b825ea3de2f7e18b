package fr.pcsoft.wdjava.core.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.ObjectInstance;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.serialization.SerializableObject;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.types.Resettable;
import fr.pcsoft.wdjava.core.types.WDNull;
import fr.pcsoft.wdjava.json.JsonUtils;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Désérialisation JSON simple de WDObjet.
 * <p>
 * Cette classe s'appuie sur {@link JSONTokener} de la librairie org.json
 * pour renseigner des objets {@link SerializableObject}.
 * </p>
 *
 */
public class JsonReader implements JsonReaderApi {
	private final static String[] strings;
	private LinkedList<Object> stack = new LinkedList<Object>();
	
	static {
		strings = new String[] { decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")) };
	}

	private static String decode(final char[] chars) {
		
		for (int i = 0, length = chars.length; i < length; i++) {
			char ch = chars[i];
			int key = -1;
			switch (i % 5) {
				case 0:
					key = 27;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 58;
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
			chars[0] ^= 0x3a;
		return chars;
	}
	/**
	 * lecture d'un élément du JSON.
	 * @param i l'index à lire.
	 * @param cible à utiliser pour contenir la valeur lue.
	 */
	@Override
	public final void readElement(final int i,
			final WDObjet cible)
			throws SerializationException {
		try {
			readValue(currentArray().get(i),cible);
		} catch (JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0], exception.getMessage()));
		}
	}
	/**
	 * lecture d'un élément du JSON.
	 * @param champ le champ à lire.
	 * @param cible à utiliser pour contenir la valeur lue.
	 */
	@Override
	public final void readField(final String champ,
			final WDObjet cible)
			throws SerializationException {
		try {
		    final JSONObject jsonObject = currentObject();
		    if (jsonObject.has(champ)) {
		    	readValue(jsonObject.get(champ), cible);
		    } else {
		        // recherche du champ sans tenir compte de la casse
		        final Iterator<String> keys
		                = jsonObject.keys();
		        while (keys.hasNext()) {
		        	final String key = keys.next();
					if (key.equalsIgnoreCase(champ)) {
		                readValue(jsonObject.get(key), cible);
		                break;
		            }
		        }
		    }
		} catch (JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0], exception.getMessage()));
		}
	}
	/**
	 * récupération de la "taille" du tableau JSON.
	 * @return la taille du tableau JSON en cours de lecture.
	 */
	@Override
	public final int size() throws SerializationException {
		return currentArray().length();
	}

	/**
	 * lecture d'un entier dans le JSON.
	 * @param champ le champs à lire
	 * @return si c'est un entier le retourne sinon lève une exception.
	 */
	@Override
	public int getInt(final String champ)
			throws SerializationException {
		try {
			return currentObject().getInt(champ);
		} catch (JSONException exception) {
			throw new SerializationException(
					Messages.format(strings[0],exception.getMessage()));
		}
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	private final void readValue(Object value,
			final WDObjet cible) throws SerializationException {
		boolean bError = false;
		if (value == JSONObject.NULL) {
			final Resettable objetReset = cible.checkType(Resettable.class);
			if (objetReset != null)
				objetReset.razVariable();
			else
				cible.setValeur(WDNull.getInstance());
		} else {
			final ObjectInstance instance = cible.checkType(ObjectInstance.class);
			if (instance != null) {
				if (!instance.isAlloue())
					instance.allocate();
			}
			final SerializableObject serialization = cible.checkType(SerializableObject.class);
			if (serialization != null) {
				bError = value instanceof JSONArray
				|| value instanceof JSONObject;
				if (!bError)
					throw new SerializationException(
						Messages.format(strings[0]));

				stack.addFirst(value);
				serialization.deserialize(this);
				stack.removeFirst();
			} else {
				cible.setJSONValue(value.toString());
			}

		}
	}

	@Override
	public void deserializeFrom(final WDObjet objetSource,final SerializableObject serialization) throws SerializationException {
		try {
			String patch = JsonUtils.getText(objetSource);
			JSONTokener reader = new JSONTokener(patch);
			stack.addFirst(reader.nextValue());
			serialization.deserialize(this);
		} catch (final JSONException finJson) {
			throw new SerializationException(
					Messages.format(strings[0]),
					finJson.getMessage());
		}

	}

	/**
	 * L'élément du JSON en cours de lecture.
	 */
	public final JSONArray currentArray()
			throws SerializationException {
		if (stack == null || stack.isEmpty()|| !(stack.peek() instanceof JSONArray))
			throw new SerializationException(Messages.format(strings[2]));
		return (JSONArray) stack.peek();
	}
	/**
	 * L'élément du JSON en cours de lecture.
	 */
	public final JSONObject currentObject() throws SerializationException {
		if (stack == null || stack.isEmpty()|| !(stack.peek() instanceof JSONObject))
			throw new SerializationException(Messages.format(strings[1]));
		return (JSONObject) stack.peek();
	}
}
