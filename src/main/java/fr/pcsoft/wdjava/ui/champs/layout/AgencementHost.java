/*
 * Contract for a control that owns an AgencementManager: it reports display size, display unit,
 * comparison flags and its layout index, and onAgencementChanged tells it when the selected layout
 * changes.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

import android.graphics.Point;

import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface AgencementHost extends IChamp
{
    int getIndexAgencement();

    void getDisplaySize(Point point);

    AgencementManager getAgencementManager();

    void onAgencementChanged(AgencementItem previous, AgencementItem current,
            int index);

    int getAgencementComparisonFlags();

    int getDisplayUnit();
}
