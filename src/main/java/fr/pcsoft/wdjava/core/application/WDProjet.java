package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Le projet en cours : l'application en déclare une sous-classe, créée au
 * démarrage ; la dernière créée est l'instance courante.
 */
public abstract class WDProjet implements IWDEnsembleElement {
	protected static WDProjet ms_instance = null;
	private final LinkedHashMap<String, WDFenetre> fenetres = new LinkedHashMap<String, WDFenetre>();
	private final HashMap<String, Integer> fichiersAssocies = new HashMap<String, Integer>();
	// Réglages du projet, gardés tels quels
	private int[] langues;
	private int[] languesAnalyse;
	private int langueDefaut;
	private boolean optionLangue;
	private String[] collectionsProcedures;
	private int[] paletteCouleurGabarit;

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

	/** Le code de démarrage du projet, que le lanceur exécute. */
	public void trtInitProjet() {
	}

	/** Enregistre les fichiers associés du projet ; le lanceur l'appelle. */
	protected void declarerRessources() {
	}

	/** Une caractéristique de l'écran pour lequel le projet est dessiné. */
	public int getInfoPlateforme(final EWDInfoPlateforme info) {
		return 0;
	}

	public void setLangueProjet(final int[] langues, final int[] languesAnalyse, final int langueDefaut, final boolean option) {
		this.langues = langues;
		this.languesAnalyse = languesAnalyse;
		this.langueDefaut = langueDefaut;
		this.optionLangue = option;
	}

	public void setNomCollectionProcedure(final String[] noms) {
		collectionsProcedures = noms;
	}

	public void setPaletteCouleurGabarit(final int[] couleurs) {
		paletteCouleurGabarit = couleurs;
	}

	/** Enregistre une fenêtre sous son nom (qui peut porter des accents) ; la première s'ouvre au démarrage. */
	public void ajouterFenetre(final String nom, final WDFenetre fenetre) {
		fenetre.setNom(nom);
		fenetres.put(nom, fenetre);
	}

	public WDFenetre getPremiereFenetre() {
		return fenetres.values().iterator().next();
	}

	/** Déclare une variable globale du projet, retrouvée par son nom. */
	public void ajouterVariableGlobale(final String nom, final WDObjet variable) {
		WDIndirection.declarerVariable(nom, variable);
	}

	/**
	 * Enregistre un fichier associé : son chemin sur la machine qui a généré le projet (ou une adresse) et
	 * l'identifiant de la ressource Android qui le contient.
	 */
	public void ajouterFichierAssocie(final String chemin, final int idRessource, final String option) {
		fichiersAssocies.put(chemin.toUpperCase(Locale.ROOT), idRessource);
	}

	/** L'identifiant de ressource d'un fichier associé (0 s'il n'y en a pas), quelle que soit la casse du chemin. */
	public int getIdFichierAssocie(final String chemin) {
		final Integer id = fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT));
		return id != null ? id : 0;
	}
}
