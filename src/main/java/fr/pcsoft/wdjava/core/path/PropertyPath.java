/*
 * Holds one parsed property path: a weakly held target object, the ordered steps from that target
 * down, and the property to read or write (PROP_VALEUR unless the parser finds a tab-separated
 * property). The constructor fills these fields through PathParser; a parse failure is reported
 * through WDErreurManager instead of being thrown, and the fields keep whatever the parser set
 * before the error. pushValue resolves the steps from the live target and sets the resulting
 * object's value from a property of the given object; pullValue does the reverse.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.LinkedList;

public final class PropertyPath {
	/**
	 * Format pattern used for the parse-error message, filled with the failing path.
	 */
	private static final String	encodedName		= decodeChars(toCharBuffer(""));
	
	/**
	 * Weak, so the path never keeps its target alive; getTarget drops it once collected or
	 * released.
	 */
	WeakReference<WDObjet>	target;
	EWDPropriete					property	= EWDPropriete.PROP_VALEUR;
	LinkedList<PathStep>			steps		= null;

	PropertyPath(String pPropertyPath) {
		// Résolution du premier niveau seulement
		try {
			new PathParser(this).parse(pPropertyPath);
		} catch (final ParseException pe) {
			WDErreurManager.signalError(Messages.format(encodedName, pPropertyPath));
		}						
	}	
		
	// Fonction de décryptage des chaines cryptées
	private static String decodeChars(final char[] pStr) {
		char c;
		for (int i = 0, size = pStr.length; size > i; i++) {
			c=pStr[i];
			switch(i % 5) {
				case 0:
					c^='=';
					break;
				case 1:
					c^='L';
					break;
				case 2:
					c^='l';
					break;
				case 3:
					c^='[';
					break;
				default:
					c^='P';
					break;
			}
			pStr[i]=c;
		}
        return new String(pStr).intern();
	}

	// Transformation en caractères d'une chaine brute
	private static char[] toCharBuffer(final String pStr) {
		final char[] charbuf = pStr.toCharArray();
		if (charbuf.length == 1)
			charbuf[0] ^= 'P';
		return charbuf;
	}
	
	/**
	 * Applies only the step at index pStep: with steps [name "a", index 2], resolveStep(x, 1)
	 * returns x.get(2); out-of-range indexes give null.
	 */
	public final WDObjet resolveStep(WDObjet pRootObjet, final int pStep) {
		if (null!=steps && pStep>=0 && pStep<steps.size()) {
			return steps.get(pStep).resolve(pRootObjet);
		}
		return null;
	}
	
	/**
	 * Resets every step before dropping the list, and nulls property too.
	 */
	public final void clear() {
		if (null!=target) {
			target.clear();
			target=null;
		}
		property=null;
		if (null!=steps) {
			for (final PathStep s:steps)
				s.reset();
			steps.clear();
			steps=null;
		}		
	}
	
	public void pushValue(WDObjet selectedObject) {
		final WDObjet obj = null!=getTarget() ? resolve(getTarget()) : null;
		if (null!=obj)
			obj.setValeur(selectedObject.getProp(property));
	}

	public final WDObjet getTarget() {
		final WDObjet result = null!=target ? target.get() : null;
		// A released object counts as gone, so the reference is dropped and later calls see no
		// target.
		if (null==result || result.isReleased()) {
			//S'il a été libéré il ne faut pas que la cible ne pointe ver son adresse 
			target=null;
			return null;
		} else
			return result;
	}
	
	/**
	 * Skips the first pStep steps: with three steps and pStep 2, only the last is applied; a pStep
	 * at or past the size returns the root unchanged.
	 */
	public final WDObjet resolveFrom(WDObjet pRootObjet, int pStep) {
		if (0==pStep)
			return resolve(pRootObjet);
		
		WDObjet result=pRootObjet;
		if (null!=steps) {
			for (int i=pStep,size=steps.size();i<size;i++) {
				result=steps.get(i).resolve(result);
			}
		}
		return result;
	}


	public void pullValue(WDObjet selectedObject) {
		final WDObjet obj = null!=getTarget() ? resolve(getTarget()) : null;
		if (null!=obj)
			selectedObject.setProp(property, obj);
	}

	/**
	 * Chains every step from the root in order; with no steps the root itself is returned.
	 */
	public final WDObjet resolve(WDObjet pRootObjet) {
		WDObjet result=pRootObjet;
		if (null!=steps) {
			for (final PathStep step : steps)
				result=step.resolve(result);
		}
		return result;
	}
}
