/*
 * Defines a window that displays a multiline text field pre-filled with the reimbursement
 * requirements text, plus an action bar, using the wdjava UI framework. The fields are built in
 * two steps. creerChamps instantiates both inner controls. initialiserObjet then configures the
 * window, initialises each control and registers it with the window. creerChamps must run before
 * initialiserObjet, because the latter calls methods on the two fields that creerChamps assigns,
 * and they would otherwise be null. Project, container and activity lookups all go through the
 * GWDPostammaap singleton, so the window, its project and its activity refer to one shared
 * instance.
 */
package com.prinoza.ostammaap.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

@SuppressWarnings("all")
public class GWDFWIN_RequisitosReintegro extends WDFenetre {
	/**
	 * Holds the text field once creerChamps has run; it stays null until then.
	 */
	public GWDEDT_requisitos mWD_EDT_requisitos;
	/**
	 * Holds the action bar; like the text field, it is assigned only in creerChamps.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;

	/**
	 * Cette classe représente une action bar contenue dans une
	 * fenêtre.<br>
	 * <br>
	 * Elle a pour fenêtre propriétaire WIN_RequisitosReintegro.
	 */
	class GWDACTB_ActionBar extends WDActionBar {
		/**
		 * Initialisation de l'action bar
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Binds the action bar to the enclosing window instance through the inner-class outer
			// reference, so the bar belongs to this window rather than to a new one.
			setFenetre(GWDFWIN_RequisitosReintegro.this.getWDFenetreThis());
			setNom("ACTB_ActionBar");
			setNote("","");

			setParamBoutonGauche(true,1,"","");
			setParamBoutonDroit(false,0,"","");

			setStyleActionBar(0xFF000001,0xFF000001,true);
			setImageFond("");
			// Runs after every setter so the framework finalises the bar only once all of its
			// parameters are in place.
			terminerInitialisation();

		}
	}
	/**
	 * Cette classe représente un zone de texte contenue dans une
	 * fenêtre.<br>
	 * <br>
	 * Elle a pour fenêtre propriétaire WIN_RequisitosReintegro.
	 */
	class GWDEDT_requisitos extends WDChampSaisieMultiLigne {
		// La méthode suivante ne contient aucune instruction.
		// Elle est toutefois indispensable au bon fonctionnement du champ.
		@Override
		public void activerEcoute() {
		}
		/**
		 * Initialisation de EDT_requisitos
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_RequisitosReintegro.this.getWDFenetreThis());
			// The label occupies the top 24 pixels. The main component below starts at y=24 and is
			// 373 high, ending at 397, which fits inside the 399-pixel control height set further
			// down.
			setRectLibelle(0,0,304,24);
			setRectCompPrincipal(0,24,302,373);
			setQuid(2522701701926150827L);
			setChecksum("613905602");
			setNom("EDT_requisitos");
			setType(20001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			// The control is placed at (8,8) with size 304x399 inside a 320x407 window. That gives
			// 8+304=312, leaving an 8-pixel right margin, and 8+399=407, which reaches the
			// window's bottom edge exactly.
			setPositionInitiale(8,8);
			setTailleInitiale(304,399);
			// The content shown to the user is supplied here as the initial value. Paragraphs are
			// separated with CRLF pairs, so a blank line appears wherever \r\n\r\n occurs.
			setValeurInitiale("SOLICITUD DE REINTEGROS\r\n\r\nPara gestionar reintegros solo es necesario enviar los comprobantes y la documentación digitalizada (una foto o escaneado del original) por la OSTAMMAAPP (sección Reintegros).\r\n\r\nDocumentación según especialidad:\r\nConsultas Médicas: Factura o ticket con validez fiscal, informe de consulta. Motivo del reintegro.\r\nPrácticas: Orden Médica, factura o ticket con validez fiscal y resultados de estudio (en caso que corresponda). Motivo del reintegro.\r\nSesiones de Psicología, Psicopedagogía o Psiquiatría: Orden Médica que especifique la cantidad de sesiones solicitadas. Factura o ticket con validez fiscal aclarando mes de atención y cantidad de sesiones realizadas. Motivo del reintegro.\r\nOrtopedia:Orden Médica c/ autorización de la Obra Social, factura o ticket con validez fiscal.\r\nFarmacia: Receta, troquel, factura o ticket con validez fiscal. Motivo del reintegro.\r\nImplantes Odontológicos (Plan Superior): Enviar ficha catastral aclarando pieza dental, autorización, radiografías comprobatorias previas y posteriores (con implantes colocados) y factura o ticket con validez fiscal.\r\nPrótesis Odontológicas (Plan Superior): Ficha Catastral, radiografía anterior y posterior, autorización y factura o ticket con validez fiscal.\r\n\r\nNo se realizan reintegros por:\r\n- Prácticas quirúrgicas y demás gastos que deriven de éstas, realizadas por prestadores que no estén en los padrones de nuestros convenios.\r\n- Prácticas o medicamentos que se adquieran en el exterior del país.\r\n- Prácticas rechazadas por Auditoría Médica.\r\n- Compras en nuestras Farmacias Mutuales sin receta ni autorización previa.\r\n\r\nTener en cuenta:\r\n- El proceso de reintegro es de hasta 30 días hábiles (siempre y cuando la documentación esté completa).\r\n- Los reintegros se abonan a valor de los convenios de PRINOZA en zona de prestación.\r\n- La validez de un reintegro es de 6 meses desde el momento de la fecha de emisión de la factura.");
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(10,1000,1000,1000,1000,0);
			setEllipse(0);
			setIndication("");
			setNumTab(1);
			setModeAscenseur(2,1);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setRetraitGauche(2);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(true);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x00393939,creerPolice_GEN("Tahoma",-9.0,0),3,0,0x00393939);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xFFFFFF,0x7F7F7F,-1,2.0,2.0,1,1),0,0,0,0);
			setCadreInterne(WDCadreFactory.creerCadre_GEN(1,0x5D3A00,0,-1,2.0,2.0,1,1));
			setStyleSaisie(0x5D3A00,creerPolice_GEN("Tahoma",-9.0,0));
			setStyleTexteIndication(0x00393939,creerPolice_GEN("Tahoma",-8.0,0),0);
			setStyleJeton(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,6112051,4.0,4.0,1,1),0xFFFFFF,"",1);

			// Called before terminerInitialisation so that listeners would be attached while the
			// control is still being set up. The override above is empty, so this currently
			// registers nothing.
			activerEcoute();
			terminerInitialisation();

		}
	}
	/**
	 * Activer l'écoute de la fenêtre
	 */
	@Override
	public void activerEcoute() {

	}
	/**
	 * Création des champs de la fenêtre
	 */
	@Override
	protected void creerChamps() {
		// Only constructs the controls. Their properties are applied later in initialiserObjet, so
		// these objects are unconfigured until that method runs.
		mWD_EDT_requisitos = new GWDEDT_requisitos();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}
	/**
	 * Déclaration des variables globales de la fenêtre
	 * 
	 * @param WD_tabParam
	 *            (WDObjet[])
	 */
	@Override
	public void declarerGlobale(WDObjet WD_tabParam[])
	{
		super.declarerGlobale(WD_tabParam);
		// Parameters are optional. The null check lets the window be opened without any parameters
		// and avoids reading length from a null array.
		if(WD_tabParam != null)
		{
			int WD_nNbParam = WD_tabParam.length;
		}
	}
	/**
	 * Renvoie une instance de fr.pcsoft.wdjava.core.application.WDProjet
	 * représentant le projet en cours d'exécution
	 * 
	 * @return Une instance de fr.pcsoft.wdjava.core.application.WDProjet
	 */
	@Override
	public WDProjet getProjet() {
		// Returns the same singleton that getEnsemble returns, so the project and the containing
		// set are one object.
		return GWDPostammaap.getInstance();
	}
	/**
	 * Renvoie l'ensemble qui contient cette fenêtre
	 * 
	 * @return (IWDEnsembleElement)
	 *         fr.pcsoft.wdjava.core.application.IWDEnsembleElement l'instance qui
	 *         contient cette fenêtre
	 */
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPostammaap.getInstance();
	}
	/**
	 * Initialiser l'objet fenêtre
	 */
	@Override
	public void initialiserObjet() {
		// Window-level properties are set first, before any control is initialised, so the
		// controls are attached to an already configured window.
		super.setQuid(2522701332550750813L);
		super.setChecksum("610074197");
		super.setNom("WIN_RequisitosReintegro");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");

		super.setCouleur(0x00000000);
		super.setCouleurFond(0x00E6E6E6);
		super.setPositionInitiale(0,0);
		// The window is 320x407, matching the text field's placement: 8-pixel margins horizontally
		// and a bottom edge at 407.
		super.setTailleInitiale(320,407);
		super.setTitre("RequisitosReintegro");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("C:\\My Mobile Projects\\ostammaap\\fondoMenuCuerpo.png",0x00040008,0,1);

		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xFF000001);
		activerEcoute();
		// Each control is initialised before it is added. The text field is registered under its
		// name with ajouter, while the action bar goes through the separate ajouterActionBar call.
		mWD_EDT_requisitos.initialiserObjet();
		super.ajouter("EDT_requisitos",mWD_EDT_requisitos);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// Closes the window's initialisation only after both controls have been added.
		super.terminerInitialisation();
	}
	/**
	 * This and the following overrides return fixed values the framework queries: the action bar
	 * and system bar modes, maximised state, title bar, automatic scrolling, light theme, no
	 * automatic action bar hiding, and the template name.
	 */
	@Override
	public int getModeActionBar() {
		return 1;
	}
	@Override
	public boolean isMaximisee() {
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}
	@Override
	public int getModeBarreSysteme() {
		return 1;
	}
	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}
	@Override
	public boolean isThemeDark() {
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	@Override
	public String getNomGabarit() {
		return "180 BANQOO#WM";
	}

  	/**
  	 * Classe du module d'activité géré par la fenêtre
  	 * @see fr.pcsoft.wdjava.ui.activite.WDActivite
  	 */
	public static class WDActiviteFenetre extends WDActivite {

		/**
		 * Renvoie la fenêtre associée à l'activité
		 * @return la fenêtre associée à l'activité
		 */
		@Override
		protected WDFenetre getFenetre() {
			// The activity does not create its window. It returns the instance stored on the
			// project singleton, so the activity and the project share that one window object.
			return GWDPostammaap.getInstance().mWD_WIN_RequisitosReintegro;
		}
  	}
}
