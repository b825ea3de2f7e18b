/*
 * Rewrites text bound for an input field by replacing '&' with the digit '1' through
 * Encoding.replace; a null text is returned as null instead of being handed to the replacement.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre remplaçant les caractères '&amp;' du texte.
 * </p>
 */
class AmpersandFilter implements MaskFilter {
	final InputMask filterFabric;

	AmpersandFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		return texteBase != null ? Encoding.replace(texteBase,
				"&", "1") : texteBase;
	}
}
