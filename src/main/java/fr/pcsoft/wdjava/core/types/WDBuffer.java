/*
 * A byte buffer whose string view maps each byte to one ISO-8859-1 character and back, so bytes
 * pass through a string unchanged.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Buffer d'octets ; en chaîne, un caractère par octet.
 */
public class WDBuffer extends WDObjet {
	private byte[] data;

	public WDBuffer(final byte[] data) {
		this.data = data;
	}

	@Override
	public byte[] getDonneeBinaire() {
		// Returns the held array itself, so writes to it change this buffer.
		return data;
	}

	@Override
	public boolean isMemoBinaire() {
		return true;
	}

	@Override
	public String getString() {
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(final String v) {
		data = v.getBytes(StandardCharsets.ISO_8859_1);
	}
}
