package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre nettoyant le texte puis le passant en majuscules.
 * </p>
 */
class TrimUpperCaseFilter implements MaskFilter {
	final InputMask filterFabric;

	TrimUpperCaseFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		return texteBase != null ? Encoding.trim(texteBase)
				.toUpperCase() : texteBase;
	}
}
