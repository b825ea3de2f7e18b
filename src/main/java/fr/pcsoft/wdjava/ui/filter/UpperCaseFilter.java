/*
 * Upper-cases the filtered text with String.toUpperCase, which uses the default locale; null is
 * returned as null, and the position and field are ignored.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Filtre passant le texte en majuscules.
 * </p>
 */
class UpperCaseFilter implements MaskFilter {
	final InputMask filterFabric;

	UpperCaseFilter(InputMask fabrique) {
		this.filterFabric = fabrique;
	}

	@Override
	public String filter(final String texteBase, int __iPos,
			ChampSaisie __oChampSaisie) {
		return texteBase != null ? texteBase.toUpperCase() : texteBase;
	}
}
