package fr.pcsoft.wdjava.ui.filter;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;

import fr.pcsoft.wdjava.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * <p>
 * Masque de saisie d'un champ de saisie : fabrique le filtre du masque, puis, filtre du texte du champ, fait passer
 * chaque texte saisi par ce filtre et sélectionne ce que le filtre demande.
 * </p>
 * <p>
 * Les codes de masque du projet ne figurent pas dans les sources : un code est ici le numéro d'un filtre, dans
 * l'ordre de {@link #creerFiltre(int)} ; "0", "" ou un autre texte ne donnent aucun masque.
 * </p>
 */
public final class InputMask implements InputFilter {
	/**
	 * Sélection (début, fin) demandée par le dernier filtrage, -1 s'il n'en demande pas.
	 */
	static final int[] selection = { -1, -1 };

	private final ChampSaisie champ;
	private final MaskFilter filtre;

	private InputMask(int code, ChampSaisie champ) {
		this.champ = champ;
		this.filtre = creerFiltre(code);
	}

	/**
	 * @return le masque du code pour le champ, ou <code>null</code> si le code n'en donne aucun.
	 */
	public static InputMask creer(String code, ChampSaisie champ) {
		try {
			InputMask masque = new InputMask(Integer.parseInt(code.trim()), champ);
			return masque.filtre != null ? masque : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private MaskFilter creerFiltre(int code) {
		switch (code) {
		case 1:
			return new UpperCaseFilter(this);
		case 2:
			return new LowerCaseFilter(this);
		case 3:
			return new TrimUpperCaseFilter(this);
		case 4:
			return new AmpersandFilter(this);
		case 5:
			return new ThreeCharSpacingFilter(this);
		case 6:
			return new TripleSpaceGroupFilter(this);
		case 7:
			return new PairDotGroupFilter(this);
		case 8:
			return new DecimalPointFilter(this);
		case 9:
			return new GroupSpacingFilter(this);
		case 10:
			return new SpecialDigitFilter(this);
		case 11:
			return new CheckDigitInsertFilter(this);
		case 12:
			return new CheckDigitAppendFilter(this);
		case 13:
			return new DashedCheckDigitFilter(this);
		case 14:
			return new DashedCheckedCodeFilter(this);
		case 15:
			return new ReplaceMarkerFilter(this);
		case 16:
			return new ReplaceTokenFilter(this);
		case 17:
			return new PairReplaceFilterOne(this);
		case 18:
			return new PairReplaceFilterTwo(this);
		case 19:
			return new PairReplaceFilterThree(this);
		case 20:
			return new PairReplaceFilterFour(this);
		case 21:
			return new PairReplaceFilterFive(this);
		case 22:
			return new PairReplaceFilterSix(this);
		case 23:
			return new PairReplaceFilterSeven(this);
		case 24:
			return new PairReplaceFilterEight(this);
		case 25:
			return new PairReplaceFilterNine(this);
		case 26:
			return new PairReplaceFilterTen(this);
		default:
			return null;
		}
	}

	/**
	 * Le texte entier passé par le filtre (masque d'affichage).
	 */
	public String appliquer(String texte) {
		return filtre.filter(texte, 0, champ);
	}

	/**
	 * Filtre le texte saisi à la position dstart ; la sélection demandée est posée une fois le texte modifié.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (start == end) {
			return null;
		}
		String texte = source.subSequence(start, end).toString();
		selection[0] = selection[1] = -1;
		String resultat = filtre.filter(texte, dstart, champ);
		if (selection[0] >= 0 && dest instanceof Spannable) {
			final Spannable saisie = (Spannable) dest;
			final int debut = selection[0], fin = selection[1];
			UiThreadDispatcher.post(new Runnable() {
				@Override
				public void run() {
					Selection.setSelection(saisie, Math.min(debut, saisie.length()), Math.min(fin, saisie.length()));
				}
			});
		}
		return resultat.equals(texte) ? null : resultat;
	}
}
