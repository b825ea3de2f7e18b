package fr.pcsoft.wdjava.core.types;

import java.nio.charset.StandardCharsets;

/**
 * Chaîne Unicode ; ses octets sont en UTF-8.
 */
public class WDChaineU extends WDChaine {
	public WDChaineU() {
		super();
	}

	public WDChaineU(final String value) {
		super(value);
	}

	@Override
	public byte[] getDonneeBinaire() {
		return getString().getBytes(StandardCharsets.UTF_8);
	}
}
