/*
 * Loads list rows in batches from the navigator's entry, leaving the loading mechanism to
 * subclasses through startLoading, stopLoading and createLoader. scrollTo stops any loader,
 * shrinks the selection and invalidates rows past the target. It then calls onLoaded, which
 * creates and starts a fresh loader. waitForLoad pulls rows in a loop sized by batchSize, doubles
 * batchSize after a fast pass, and stops loading once the entry reports end of data. resynchronize
 * re-positions the entry from the record cache, and getItem reports bad indices through
 * WDErreurManager using the messages table.
 */
package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WdException;
import fr.pcsoft.wdjava.core.memory.MemoryType;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.ListDisplay;

public abstract class AbstractPagedList extends AbstractListNavigator
{

	public AbstractPagedList(ListControl control) {
		super(control);
	}
	abstract protected void startLoading();
	abstract protected void stopLoading();
	abstract protected void createLoader();
	@Override
	protected void onUpdateStart() {}

	protected void onPrefetchEnd() {}
	/**
	 * pageSize also sets the time threshold in waitForLoad: a pass shorter than 50 / 2 = 25 ms
	 * doubles batchSize.
	 */
	protected int pageSize = 50;
    /**
     * The waitForLoad loop runs batchSize + 1 passes, or until end of data when batchSize is -1;
     * AsyncPagedList sets it before each launch.
     */
    protected int batchSize=0;// Varible servant au calcul de la parge à charger lors du prefetch

	protected void resynchronize()  {
		if (!hasData()) {
			return;
		}

		// Whether the group already has a current record decides when the entry is sought: before
		// the cache save if it has none, after the scan only if no row matched.
		boolean bEnregCourant = (group.getCurrentRecord() != null);

		if (!bEnregCourant) {
			entry.seek(group, key, true, 16384L);
		}

		// The returned index is read back with access(indiceLigne, 0) at the end, but only when it
		// is not negative.
		int indiceLigne = getRecordCache().save(group, 0);
		int i;
		// Scans from the last model row down to row 0 for the last row whose key is non-negative
		// and accepted by access(cle, 2); i ends at -1 when none is.
		for (i = control.getModelItemCount()-1; i >= 0; i--) {
			int cle = getRecordKey(i);
			if (cle >= 0 && getRecordCache().access(cle, 2)) {
				break;
			}
		}

		if (i < 0) {
			if (bEnregCourant) {
				entry.seek(group, key, true, 16384L);
			}
		}
		else {
			// With a matching row found, the entry fetches one record forward before loading
			// resumes.
			entry.fetch(group, key, true, 1L, 0L);
		}

		waitForLoad(true, true);
		if (indiceLigne >= 0) {
			getRecordCache().access(indiceLigne, 0);
		}
	}

	@Override
	public Object getItem(int index) {
		int modelCount = control.getModelItemCount();
		// Valid indices run from 0 to modelCount - 1 and return the control's item directly.
		if (index >= 0 && index < modelCount) {
			return control.getItemAt(index);
		}
		// An empty model signals an extra error first; both messages show indices converted by
		// TextUtils.toDisplayIndex.
		if (control.getModelItemCount() == 0) {
			WDErreurManager.signalError(
					fr.pcsoft.wdjava.core.resources.text.Messages.format(messages[1]) + "\n" +
							fr.pcsoft.wdjava.core.resources.text.Messages.format(messages[2], control.getName(), String.valueOf(TextUtils.toDisplayIndex(index)))
			);
		}
		WDErreurManager.signalError(
				fr.pcsoft.wdjava.core.resources.text.Messages.format(messages[3], control.getName())+ "\n" +
						fr.pcsoft.wdjava.core.resources.text.Messages.format(messages[0],""+TextUtils.toDisplayIndex(index), control.getName(),"", String.valueOf(modelCount))
		);
		// null is returned to the caller whenever signalError returns normally.
		return null;
	}

	@Override
	public int lookupRow(GroupDescriptor gpd, String masque, int nLimiteIndex, int nOkMsg) {
		return 0;
	}

	@Override
	public void onItemUpdated(int i, boolean forward,boolean allowAsc) {

	}
	@Override
	protected void waitForLoad(boolean bBesoinPlage, boolean bBesoinSel) {

		// endOfData is read once and updated inside the loop, so the stop steps below run both
		// when data was already exhausted and when the loop exhausts it.
		boolean endOfData = entry.isEndOfData();
		if (!endOfData) {
			long startTime = System.currentTimeMillis();
			// e.g. batchSize 20 allows up to 21 passes; each loads the next rows, appends them
			// after the current last model row and fetches one record ahead.
			for (int i = 0; i <= batchSize || batchSize==-1; i++) {
				if (entry.isEndOfData()) {
					endOfData=true;
					break;
				}
				int nbLignes = loadNextRows();
				addRows(control.getModelItemCount(), nbLignes);
				entry.fetch(group, key, true, 1L, 0L);
			}
			// Chargement rapide : le lot suivant est deux fois plus grand
			if(System.currentTimeMillis() - startTime < pageSize / 2 ){
				batchSize*=2;
			}
		}
		if (endOfData) {
			stopLoading();
			onPrefetchEnd();
		}
	}

	@Override
	public boolean acceptsObject(WDObjet object) {
		return false;
	}

	@Override
	public int moveToPosition(boolean bBesoinSelVisible, boolean bMAJWLangagePROWin) {

		control.invalidateDrawCache();


		// A negative logical index triggers listeAffiche(1) instead of a scroll and is returned
		// unchanged to the caller.
		int indicePlageLogique = findLogicalIndex(bBesoinSelVisible);

		if (indicePlageLogique < 0) {
			((ListDisplay) control).listeAffiche(1);
		}
		else {
			scrollTo(indicePlageLogique);
		}

		return indicePlageLogique;
	}

	@Override
	public void scrollTo(int index) {
		// Without an entry and a group there is nothing to load, so the call does nothing.
		if (entry != null && group != null) {
			control.invalidateDrawCache();
			// The loader is stopped first so it cannot append rows while they are being
			// invalidated.
			stopLoading();

			shrinkSelection();

			if (index >= 0) {
				int totalItems = control.getModelItemCount();
				// Passes the count of rows from index to the model's end; e.g. 120 items and index
				// 30 pass 90.
				int remaining = totalItems - index;
				invalidateRows(remaining, false);

				onLoaded();

				if (index >= 0 && index < control.getItemCount()) {
					// The position given to the control is one-based, e.g. index 0 becomes 1.
					int position = index + 1;
					((ListDisplay) control).getPosition(position);
				}
			}
		}
	}
	@Override
	public void onRangeChanged(int firstVisible, int capacity)
	{

	}
	@Override
	public void executeAction(String nomProc)
	{

		if (nomProc.equalsIgnoreCase(""))
		{
			scrollTo(getFirstVisibleIndex());
		}
		else if (nomProc.equalsIgnoreCase(""))
		{
			moveToPosition(true, true);
		}
		else {
			// Names not matched here go to AbstractListNavigator.executeAction.
			super.executeAction(nomProc);
		}
	}
	@Override
	public boolean prepareAction(String nomProc)
	{
		if (!super.prepareAction(nomProc))
		{
			// When the base refuses the action, every model row is invalidated before returning
			// false; tryAction does the same.
			invalidateRows(control.getModelItemCount(), true);
			return false;
		}
		return true;
	}

	@Override
	public void onLoaded() {
		// The loader must exist before startLoading, which in AsyncPagedList returns at once when
		// there is none.
		createLoader();
		startLoading();
	}

	@Override
	public boolean tryAction(String nomProc) throws WdException {
		if (!super.tryAction(nomProc)) {
			invalidateRows(control.getModelItemCount(), true);
			return false;
		}
		return true;
	}

	@Override
	public void resetCache() {
		stopLoading();
		// Stops loading before resetting position to 0, so a running loader cannot keep appending
		// rows.
		position = 0;
	}

	@Override
	public boolean isAsync() {
		return true;
	}

	@Override
	public MemoryType getMemoryType() {
		return MemoryType.MEMORY;
	}

	@Override
	public void onDispose() {
	}
	/*
 * ===========================================================================================
 * 	OBFUSCATION
 * ===========================================================================================
 */

	private static final String[] messages={
			// 0
			decodeString(toCharArray("")),
			// 1
			decodeString(toCharArray("")),
			// 2
			decodeString(toCharArray("")),
			// 3
			decodeString(toCharArray(""))
	};

	/**
	 * Each char is XORed in place with the key at position i mod 5, overwriting the argument
	 * array, and the result is interned.
	 */
	private static String decodeString(char[] firstDecodedChar)
	{
		// Clés XOR cycliques : 5 valeurs utilisées pour brouiller les caractères
		int[] xorKeys = {
				0x5A, // pour i % 5 == 0
				0x78, // pour i % 5 == 1
				0x73, // pour i % 5 == 2
				0x3E, // pour i % 5 == 3
				0x29  // pour i % 5 == 4
		};

		// Applique le XOR caractère par caractère
		for (int i = 0, n = firstDecodedChar.length; i < n; i++) {
			firstDecodedChar[i] = (char) (firstDecodedChar[i] ^ xorKeys[i % xorKeys.length]);
		}

		return new String(firstDecodedChar).intern();
	}

	private static char[] toCharArray(String string) {
		char[] tab = string.toCharArray();
		if(tab.length == 1){
			// A one-char string gets an extra XOR with 0x29 before decodeString applies its cycle.
			tab[0] ^= 0x29;
		}
		return tab;
	}

	protected static final boolean prefetchEnable=false;

}
