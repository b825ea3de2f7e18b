package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * A window, as the focus managers see it: WDFenetre implements it.
 */
public interface Fenetre
{
}
