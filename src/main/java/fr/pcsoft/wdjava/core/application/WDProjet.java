package fr.pcsoft.wdjava.core.application;

/**
 * Le projet en cours : l'application en déclare une sous-classe, créée au
 * démarrage ; la dernière créée est l'instance courante.
 */
public abstract class WDProjet implements IWDEnsembleElement {
	protected static WDProjet ms_instance = null;

	public WDProjet() {
		ms_instance = this;
	}

	public static WDProjet getInstance() {
		return ms_instance;
	}

	public abstract String getNomAPK();

	public abstract boolean isActiveThemeMaterialDesign();

	/** Le format d'affichage d'une durée relative donné par le projet, ou null pour celui par défaut. */
	public String getFormatMasqueDureeRelative(final int format) {
		return null;
	}
}
