/*
 * Interface for controls that add a no-argument reset() to IChamp.
 */
package fr.pcsoft.wdjava.ui.champs.lifecycle;

import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface ChampsRefreshable extends IChamp
{
	public void reset();
}
