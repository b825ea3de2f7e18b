/*
 * Exception tied to a WDContexte: it keeps the context it was given and exposes it through
 * getContext. When no detail text is supplied, it uses a default message instead. That default
 * message is decoded once at class load and formatted through Messages.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.utils.Encoding;

public class ContextException extends WdException {
	private final static String defaultMessage;
	private WDContexte context;

	static {
		defaultMessage = decode(prepare(""));
	}

	/**
	 * Each character is XORed in place with one of five keys chosen by its index modulo 5, so
	 * index 0 uses 68 and index 6 uses 54; the result is interned.
	 */
	private static String decode(final char[] chars) {
		
		for (int i = 0, length = chars.length; i < length; i++) {
			char ch = chars[i];
			int key = -1;
			switch (i % 5) {
				case 0:
					key = 68;
					break;
				case 1:
					key = 54;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 8;
					break;
				default:
					key = 87;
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
			chars[0] ^= 0x57;
		return chars;
	}

	public ContextException(final WDContexte parent) {
		this("", parent);
	}

	public ContextException(final String detail,
			final WDContexte contextUtilisation) {
		// Encoding.isEmpty picks the fallback, so an empty detail, as passed by the one-argument
		// constructor, gets the formatted default message instead.
		super(Encoding.isEmpty(detail) ? Messages
				.format(defaultMessage) : detail);
		this.context = contextUtilisation;
	}

	public final WDContexte getContext() {
		return context;
	}
}
