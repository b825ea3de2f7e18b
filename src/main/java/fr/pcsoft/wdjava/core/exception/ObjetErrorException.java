/*
 * Exception that carries the WDObjet it concerns and is built with an empty message; buildMessage
 * turns an error code into text about that object. Codes from 1000 to 1999 on an object whose
 * isObjetAPCode is true pick a template by code, mostly filled with the control name and the type
 * name. Any other code, or an object that is not such a control, falls back to the generic
 * template strings[2]. All templates come from the strings table, decoded once at class load.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * <p>
 * Classe d'<b>exception</b> liée à la gestion des contrôles
 * </p>
 *
 */
public class ObjetErrorException extends WdException {
	private final static String[] strings;
	private WDObjet objet = null;
	static {
		strings = new String[] { decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")),
                                 decode(prepare("")) };
	}

	/**
	 * Each character is XORed in place with a key chosen by its index modulo 5 (13, 68, 118, 104,
	 * 71 in turn), and the result is interned.
	 */
	private static String decode(final char[] chars) {
		
		for (int i = 0, length = chars.length; i < length; i++) {
			final char ch = chars[i];
			int key = -1;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 104;
					break;
				default:
					key = 71;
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
			chars[0] ^= 0x47;
		return chars;
	}

	/**
	 * Constructeur.
	 * 
	 * @param objet l'objet à l'origine de la création de l'exception.
	 */
	public ObjetErrorException(final WDObjet objet) {
		// The message text is produced on demand by buildMessage, not stored in the exception.
		super("");
		this.objet = objet;
	}

	/**
	 * @param code Code d'erreur pour lequel on veut le message associé.
	 * @return le message d'erreur correspondant, ou une chaîne vide si l'objet est absent.
	 */
	@SuppressWarnings("boxing")
	public String buildMessage(final int code) {
		// Stays empty, and is returned as is, when objet is null.
		String strContenuErreur = "";
		// Only logs when objet is null; execution goes on and the empty string is returned.
		DebugLog.assertTrue(objet != null, strings[9]);
		if (objet != null) {
			// Codes outside this range, e.g. 2500, skip the switch and get strings[2] filled with
			// the type name and "2500".
			if (code >= 1000 && code < 2000) {
				final Champ objetPourApCode;
				// For an object that is not a control, the second argument is a looked-up message
				// (strings[8]) instead of the numeric code.
				if (!objet.isObjetAPCode())
					strContenuErreur = Messages.format(
							strings[2],
							objet.getNomType(),
							Messages.get(
									strings[8]));
				else {
					// The cast assumes that an object answering isObjetAPCode is a Champ; any
					// other class would throw ClassCastException here.
					objetPourApCode = (Champ) objet;
					switch (code) {
						case 1005 :
							strContenuErreur = Messages
									.format(strings[3],
											objetPourApCode
													.getName());
							break;
						case 1008 :
							strContenuErreur = Messages
									.format(strings[5],
											objetPourApCode
													.getName());
							break;
						case 1017 :
							strContenuErreur = Messages
									.format(strings[4],
											objetPourApCode
													.getName(),
											Messages
													.get(strings[17]));
							break;
						// These three codes share one template, filled with the control name and
						// the type name.
						case 1019 :
						case 1011 :
						case 1020 :
							strContenuErreur = Messages
									.format(strings[14],
											objetPourApCode
													.getName(),
											objet
													.getNomType());
							break;
						case 1015 :
							strContenuErreur = Messages
									.format(strings[15],
											objetPourApCode
													.getName(),
											objet
													.getNomType());
							break;
						// Code 1000 is the only case that uses the object's string value rather
						// than its name.
						case 1000 :
							strContenuErreur = Messages
									.format(strings[0],
											objet
													.getString());
							break;
						case 1016 :
							strContenuErreur = Messages
									.format(strings[10],
											objetPourApCode
													.getName(),
											objet
													.getNomType());
							break;
						case 1018 :
							strContenuErreur = Messages
									.format(strings[6],
											objetPourApCode
													.getName(),
											objet
													.getNomType());
							break;
						// Two formatted messages are joined by a line break: the first names the
						// control, the second gives the type.
						case 1004 :
							strContenuErreur = Messages
									.format(strings[7],
											objetPourApCode
													.getName())
									+ "\n"
									+ Messages
											.format(strings[11],
													objet
															.getNomType());
							break;
						case 1014 :
							strContenuErreur = Messages
									.format(strings[12],
											objetPourApCode
													.getName(),
											objet
													.getNomType());
							break;
						// Codes 1001, 1012, 1007 and 1010 share template strings[1] and differ
						// only in the message looked up for its second argument.
						case 1001 :
							strContenuErreur = Messages
									.format(strings[1],
											objetPourApCode
													.getName(),
											Messages
													.get(strings[16]));
							break;
						case 1012 :
							strContenuErreur = Messages
									.format(strings[1],
											objetPourApCode
													.getName(),
											Messages
													.get(strings[13]));
							break;
						case 1007 :
							strContenuErreur = Messages
									.format(strings[1],
											objetPourApCode
													.getName(),
											Messages
													.get(strings[18]));
							break;
						case 1010 :
							strContenuErreur = Messages
									.format(strings[1],
											objetPourApCode
													.getName(),
											Messages
													.get(strings[19]));
							break;
						// Any other code in range, e.g. 1003, uses strings[1] with the control
						// name and the code as text, "1003".
						default :
							strContenuErreur = Messages
									.format(strings[1],
											objetPourApCode
													.getName(),
											TextUtils
													.intToString(code));
							break;
					}
				}
			} else
				strContenuErreur = Messages.format(
						strings[2],
						objet.getNomType(),
						TextUtils.intToString(code));
		}
		return strContenuErreur;
	}

}
