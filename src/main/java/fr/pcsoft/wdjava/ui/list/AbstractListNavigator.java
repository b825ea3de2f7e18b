/*
 * Adapts a ListControl to the ListBase navigation contract: visible-window queries are forwarded
 * to the control, and the scroll and update hooks do nothing. executeAction dispatches on action
 * names held in actionKeys. One path scrolls back to row 0 and selects the first row. Another
 * re-executes a query entry before doing the same. shrinkSelection wraps the base shrink step and
 * trims the control's selection to the rows that remain. The actionKeys table is built once, at
 * class load, by the private decodeString and toCharArray helpers.
 */
package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.requete.Requete;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;

public abstract class AbstractListNavigator extends ListBase
{
	public AbstractListNavigator(ListControl control) {
		super(control);
	}

	@Override
	protected void onScrollStart()
	{

	}

	@Override
	protected void onScrollEnd()
	{

	}

	@Override
	protected void onUpdateStart()
	{

	}

	@Override
	protected void onUpdateEnd() {

	}

	@Override
	protected boolean isAtEnd()
	{
		// rowMargin is subtracted here but added in getVisibleCapacity; e.g. first visible 10,
		// page of 20, rowMargin 2 and 28 rows gives 10 + 20 - 2 = 28 >= 28, so the view counts as
		// at the end.
		return getFirstVisibleIndex() + getPageRowCount(false) - rowMargin >= getRowCount();
	}

	@Override
	public int getFirstVisibleIndex()
	{
		return control.getFirstVisibleElement();
	}

	@Override
	public int getVisibleCapacity()
	{
		// e.g. a control showing at most 15 rows with rowMargin 2 reports a capacity of 17.
		return control.getMaxVisibleRowCount() + rowMargin;
	}

	@Override
	public int getItemIndex(boolean allowAsc) {
		// allowAsc is ignored, so the result is always the current index.
		return getCurrentIndex();
	}

	@Override
	public void setFirstVisibleIndex(int index,boolean ascending)
	{
		control.setFirstVisibleElement(index);
	}

	@Override
	public void executeAction(String nomProc) {
		// Names are matched ignoring case; the actionKeys[1] variant also runs control procedures
		// 14 and 35 around the move.
		boolean bAppelPCode = nomProc.equalsIgnoreCase(actionKeys[1]);
		if (bAppelPCode || nomProc.equalsIgnoreCase("")) {
			if (bAppelPCode) {
				((Champ) control).appelPCode(14);
			}
			boolean bSelection = false;
			// The nested finally blocks make procedure 35 run even if scrolling throws, and the
			// selection step still runs after it.
			try {
				// Une requête qui doit être exécutée passe par l'action dédiée
				if (entry != null && entry.isRequete() && ((Requete) entry).needsExecution()) {
					executeAction(actionKeys[2]);
					return;
				}
				scrollTo(0);
				// Set only after scrollTo(0) returns normally, so a failed scroll leaves the
				// selection untouched.
				bSelection = true;
			} finally {
				try {
					if (bAppelPCode) {
						((Champ) control).appelPCode(35);
					}
				} finally {
					// Row 0 is selected only in a non-empty list, and procedure 33 runs only when
					// the mode is not 99 and row 0 really ended up selected.
					if (bSelection && getRowCount() > 0) {
						SelectionModel model = control.getSelectionModel();
						model.setSelectionInterval(0, 0);
						if (model.getSelectionMode() != 99 && model.isSelected(0)) {
							((Champ) control).appelPCode(33);
						}
					}
				}
			}
			return;
		}

		if (nomProc.equalsIgnoreCase(actionKeys[2])) {
			// A non-query entry is sent back through this method with an empty name, which matches
			// the first branch and scrolls to row 0.
			if (!entry.isRequete()) {
				executeAction("");
				return;
			}
			// The cache is reset before the query runs so rows of the previous result are not
			// reused.
			resetCache();
			if (((Requete) entry).execute("", 0, null, true)) {
				if (queryParams[1].equals("")) {
					group = entry.getDefaultGroup();
				}
				scrollTo(0);
				if (getRowCount() > 0) {
					SelectionModel model = control.getSelectionModel();
					model.setSelectionInterval(0, 0);
					if (model.getSelectionMode() != 99 && model.isSelected(0)) {
						((Champ) control).appelPCode(33);
					}
				}
				return;
			}
			// When execute returns false, the failure is reported through WDErreurManager and no
			// scroll or selection happens.
			WDErreurManager.signalError(WDAPIHF.hErreurInfo(1089).getString(),
					new String[]{WDAPIHF.hErreurInfo(1070).getString()});
		}
		else if (nomProc.equalsIgnoreCase("")) {
			scrollTo(getFirstVisibleIndex());
		}
		else if (nomProc.equalsIgnoreCase("")) {
			shrinkSelection();
			moveToPosition(true, true);
		}
		else {
			// Any other name is reported with actionKeys[0] as the message format and the name as
			// its argument.
			WDErreurManager.signalError(fr.pcsoft.wdjava.core.resources.text.Messages.format(actionKeys[0], nomProc));
		}
	}

	@Override
	public void onItemChanged(int index) {
	}

	@Override
	public void shrinkSelection() {
		// Counting rows before and after the base shrink shows which selected indices now point
		// past the end.
		int currentCount = getRowCount();
		super.shrinkSelection();
		int newCount = getRowCount();

		// On ne gère que le cas où le nombre de lignes a diminué
		if (currentCount > newCount && newCount>=0) {
			SelectionModel model = control.getSelectionModel();
			// Plus aucune ligne → tout déselectionner
			if (newCount == 0) {
				model.clearSelection();
				return;
			}

			// Sélection simple hors de la nouvelle zone → sélectionner la dernière ligne
			if (!model.isMultiSelection() && model.getSelectedIndex() >= newCount) {
				// e.g. a single selection on row 8 after the list shrinks to 7 rows moves to row
				// 6.
				model.setSelectionInterval(newCount - 1, newCount - 1);
			} else {
				// e.g. 10 rows shrinking to 7 removes indices 7 to 9 from the selection.
				model.removeSelectionInterval(newCount, currentCount - 1);
			}
		}
	}

	/*
 * ===========================================================================================
 * 	OBFUSCATION
 * ===========================================================================================
 */
	private static final String[] actionKeys={
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray(""))
	};

	/**
	 * Each char is XORed in place with the key at position i mod 5, so the argument array is
	 * overwritten; the result is interned.
	 */
	private static String decodeString(char[] firstDecodedChar)
	{
		// Clés XOR cycliques : 5 valeurs utilisées pour brouiller les caractères
		int[] xorKeys = {
				0x17, // pour i % 5 == 0
				0x3F, // pour i % 5 == 1
				0x03, // pour i % 5 == 2
				0x2D, // pour i % 5 == 3
				0x27  // pour i % 5 == 4
		};

		// Applique le XOR caractère par caractère
		for (int i = 0, n = firstDecodedChar.length; i < n; i++) {
			firstDecodedChar[i] = (char) (firstDecodedChar[i] ^ xorKeys[i % xorKeys.length]);
		}

		return new String(firstDecodedChar).intern();
	}

	/**
	 * A one-char string gets an extra XOR with 0x27 before decodeString applies its cycle; strings
	 * of other lengths pass through unchanged.
	 */
	private static char[] toCharArray(String string) {
		char[] tab = string.toCharArray();
		if(tab.length == 1){
			tab[0] ^= 0x27;
		}
		return tab;
	}
}
