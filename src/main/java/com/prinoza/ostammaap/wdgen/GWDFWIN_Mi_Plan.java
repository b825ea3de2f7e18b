/*
 * Builds a window that shows the current affiliate's plan: a label with the plan description, a
 * button that starts hidden, a repeating list of coverage rows and an action bar. creerChamps must
 * create the four controls before initialiserObjet sets the window properties and then initialises
 * and registers each control. init then reads the plan description from the affiliate value held
 * by GWDPostammaap.getInstance(), puts it in the label, and appends a fixed list of three-value
 * rows when the description equals one of two literals. The looper binds each row's values to its
 * child labels through attributes, and the button's click opens a child window taken from the same
 * shared instance.
 */
package com.prinoza.ostammaap.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window class. The runtime drives it through creerChamps, initialiserObjet and init, and the
 * nested WDActiviteFenetre resolves the activity back to the instance stored on GWDPostammaap.
 */
public class GWDFWIN_Mi_Plan extends WDFenetre
{
	/**
	 * Hidden when the window starts, because its initialiserObjet sets initial visibility to
	 * false. init shows it only for the first of the two plan descriptions it tests.
	 */
	public GWDBTN_LinkPlanSup mWD_BTN_LinkPlanSup;
	/**
	 * Its text is replaced in init by the affiliate's plan description, so the caption set in its
	 * initialiserObjet shows only until init runs.
	 */
	public GWDSTC_plan mWD_STC_plan;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	/**
	 * Starts with no rows. Every row comes from init, so a plan description that matches neither
	 * literal leaves it empty.
	 */
	public GWDLOOP_plan mWD_LOOP_plan;

	/**
	 * Passes the opening parameters on to the base window. The null check that follows does
	 * nothing, so no parameter is read here.
	 */
	public void declarerGlobale(WDObjet[] param)
	{
		super.declarerGlobale(param);
		if(param != null)
		{
		}
	}

	/**
	 * The base init runs first, so the controls are initialised before they are filled. The
	 * affiliate value is fetched and cast with checkType three separate times, and each fetch
	 * reads the description again.
	 */
	public void init()
	{
		super.init();
		// The label shows the raw description for any plan, including one that matches neither
		// test below.
		mWD_STC_plan.setValeur(GWDPostammaap.getInstance().vWD_gstAfil.checkType(GWDCSTAfiliado.class).mWD_sDescPlan);
		// The two tests are independent ifs rather than an if/else, so the rows added depend only
		// on which literal the description equals. A description equal to neither adds nothing.
		if((GWDPostammaap.getInstance().vWD_gstAfil.checkType(GWDCSTAfiliado.class).mWD_sDescPlan).opEgal("AMMA PLAN CLASICO PRINOZA"))
		{
			// Only this branch makes the button visible. For the second plan, or any other plan,
			// the button stays hidden from its initial state.
			mWD_BTN_LinkPlanSup.setProp(EWDPropriete.PROP_VISIBLE, true);
			// Each row carries three values in the order the looper's attributes were registered:
			// nombre, titulo, detalle. A row with only the middle value set, like this one,
			// carries a group title; the rows after it set only the first value. Rows appear in
			// the order they are appended.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("PRESTACIONES AMBULATORIAS")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CONSULTAS AMBULATORIAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CONSULTAS DOMICILIARIAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PRÁCTICAS BIOQUÍMICAS NO NOMENCLADAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PRÁCTICAS DE DIAGNOSTICO Y TRATAMIENTO (6)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("FONOAUDIOLOGÍA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("FISIOTERAPIA Y KINESIOLOGIA")), (new WDChaineU("")), (new WDChaineU("")) } );
			// Starts the next group. The item rows that follow, up to the next row with only the
			// middle value set, belong to it.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("MEDICAMENTOS")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("MEDICAMENTOS AMBULATORIOS (2)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES AÉREOS ORGANICOS COMUNES C/ ARMAZÓN DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("SERVICIO DE INTERNACIÓN")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("INTERNACION CLINICA Y QUIRURGICA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("INTERVENCIONES QUIRURGICAS NOMENCLADAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("INTERNACION PSIQUIATRICA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("MATERIAL RADIOACTIVO Y ANESTESIA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CIRUGÍAS POR VIDEO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("OFTALMOLOGÍA")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES AÉREOS COMUNES C/ARMAZÓN DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES AÉREOS ORGANICOS COMUNES C/ ARMAZÓN DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES BIFOCALES C/ARMAZON DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CIRUGÍA REFRACTARIA DE OJOS CON EXCIMER LASER")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CIRUGÍA REFRACTARIA DE OJOS CON LENTE INTRAOCULAR")), (new WDChaineU("")), (new WDChaineU("")) } );
			// Last row of this branch. It is the 23rd row, counting the rows appended from the
			// first call to this one.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("NUTRICIÓN")), (new WDChaineU("")) } );
		}
		// Evaluated even when the first test matched. Both bodies only append rows, so if the
		// description ever matched both literals, the two lists would be concatenated.
		if((GWDPostammaap.getInstance().vWD_gstAfil.checkType(GWDCSTAfiliado.class).mWD_sDescPlan).opEgal("AMMA PLAN SUPERIOR PRINOZA"))
		{
			// This branch appends 39 rows, and it leaves the button's visibility as it was.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("PRESTACIONES AMBULATORIAS")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CONSULTAS AMBULATORIAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CONSULTAS DOMICILIARIAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PRÁCTICAS BIOQUÍMICAS NO NOMENCLADAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PRÁCTICAS DE DIAGNOSTICO Y TRATAMIENTO (6)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("FONOAUDIOLOGÍA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("FISIOTERAPIA Y KINESIOLOGIA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("MEDICAMENTOS")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("MEDICAMENTOS AMBULATORIOS (2)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("MEDICAMENTOS EN INTERNACION")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("SERVICIO DE INTERNACIÓN")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("INTERNACION CLINICA Y QUIRURGICA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("INTERVENCIONES QUIRURGICAS NOMENCLADAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("INTERNACION PSIQUIATRICA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("MATERIAL RADIOACTIVO Y ANESTESIA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CIRUGÍAS POR VIDEO")), (new WDChaineU("")), (new WDChaineU("")) } );
			// A group that appears only in this branch, together with the mental health and
			// dentistry groups below it.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("PRÓTESIS Y ÓRTESIS")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PROTESIS INTERNAS E IMPLANTES (PMO) - (4)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PROTESIS EXTERNAS U ORTESIS (PMO) - (4)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("ORTOPEDIA (5)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("AUDIFONOS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("SERVICIO DE SALUD MENTAL")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PSICOLOGÍA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PSIQUIATRIA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("PSICOPEDAGOGÍA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("ODONTOLOGÍA")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("ODONTOLOGÍA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CONSULTAS ODONTOLÓGICAS")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("ODONTOLOGÍA - PRÓTESIS (7)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("ODONTOLOGÍA - IMPLANTES (7)")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("ODONTOLOGÍA - ORTODONCIA")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("OFTALMOLOGÍA")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES AÉREOS COMUNES C/ARMAZÓN DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES AÉREOS ORGANICOS COMUNES C/ ARMAZÓN DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("LENTES BIFOCALES C/ARMAZON DEL MUESTRARIO")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CIRUGÍA REFRACTARIA DE OJOS CON EXCIMER LASER")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("CIRUGÍA REFRACTARIA DE OJOS CON LENTE INTRAOCULAR")), (new WDChaineU("")), (new WDChaineU("")) } );
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("")), (new WDChaineU("NUTRICIÓN")), (new WDChaineU("")) } );
			// The only row in either branch whose third value is non-empty. That value reaches the
			// detalle attribute, which is bound to STC_Parentesco.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_plan, new WDObjet[] { (new WDChaineU("NUTRICIÓN")), (new WDChaineU("")), (new WDChaineU("Con coseguro (*).")) } );
		}



	}

	/**
	 * Empty: the window registers no listeners of its own. initialiserObjet still calls it, at the
	 * point where listeners would be attached.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Must run before initialiserObjet and init, since both dereference these four fields without
	 * a null check. The controls are created here only; their properties are set later in
	 * initialiserObjet.
	 */
	protected void creerChamps()
	{
		mWD_STC_plan = new GWDSTC_plan();
		mWD_BTN_LinkPlanSup = new GWDBTN_LinkPlanSup();
		mWD_LOOP_plan = new GWDLOOP_plan();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	/**
	 * Window properties are set first. Then each control is initialised and registered by name,
	 * and terminerInitialisation runs last, after every control has been added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2458543184101751997L);
		super.setChecksum("600370366");
		super.setNom("WIN_Mi_Plan");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(15132390);
		super.setPositionInitiale(0, 0);
		// Width 339 and height 508. The children fit inside: the looper spans y 95 to 502 (95 +
		// 407), and the button spans 54 to 92, just above it.
		super.setTailleInitiale(339, 508);
		super.setTitre("Mi Plan");
		super.setTailleMin(- 1, - 1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("C:\\My Mobile Projects\\ostammaap\\fondoMenuCuerpo.png",8,0,1);
		super.setCouleurTexteAutomatique(- 201326592);
		super.setCouleurBarreSysteme(- 16777215);
		// Calls the empty window-level activerEcoute before any control is initialised.
		activerEcoute();
		// Each control's initialiserObjet runs before the matching ajouter. This way a control
		// carries its name, position and style when the window registers it.
		mWD_STC_plan.initialiserObjet();
		super.ajouter("STC_plan", mWD_STC_plan);
		mWD_BTN_LinkPlanSup.initialiserObjet();
		super.ajouter("BTN_LinkPlanSup", mWD_BTN_LinkPlanSup);
		mWD_LOOP_plan.initialiserObjet();
		super.ajouter("LOOP_plan", mWD_LOOP_plan);
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar goes through ajouterActionBar rather than ajouter, and it is not given a
		// name here.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// Kept last, so that finishing initialisation sees all four controls already registered.
		super.terminerInitialisation();
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Both this method and getEnsemble return the same shared instance, which also holds the
	 * affiliate value read in init.
	 */
	public WDProjet getProjet()
	{
		return GWDPostammaap.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPostammaap.getInstance();
	}

	/**
	 * Like the other getters below, it returns a fixed value that does not depend on any state of
	 * the window.
	 */
	public int getModeActionBar()
	{
		return 1;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	/**
	 * Returns a fixed template name string, used as it stands.
	 */
	public String getNomGabarit()
	{
		return "180 BANQOO#WM";
	}

	/**
	 * Button control. Its click handler opens a child window, and it is the only control here
	 * whose activerEcoute enables a listener.
	 */
	class GWDBTN_LinkPlanSup extends WDBouton
	{
		/**
		 * The base initialiserObjet runs first and terminerInitialisation runs last. The property
		 * setters in between only configure the control, and setFenetre ties it to the enclosing
		 * window.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2458545653716713994L);
			super.setChecksum("603720553");
			super.setNom("BTN_LinkPlanSup");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Quiero el Plan Superior!");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(32649);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Position (8, 54) with size 264 x 38 puts the bottom edge at 92. That overlaps the
			// label, which spans y 8 to 59, and altitude 2 against the label's 1 places the button
			// above it.
			super.setPositionInitiale(8, 54);
			super.setTailleInitiale(264, 38);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			// Starts invisible. Only init's first branch sets PROP_VISIBLE to true.
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(true);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Droid Sans", - 9, 0), 0, 3750201);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Droid Sans", - 9, 0), 0, 3750201);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Droid Sans", - 9, 0), 0, 3750201);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Runs the base click handling before opening the child window.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The window to open is read from GWDPostammaap.getInstance() at click time, not
			// stored on this button.
			WDAPIFenetre.ouvreFille(GWDPostammaap.getInstance().mWD_WIN_Asociarme);
		}

		/**
		 * Registers the click listener. The other controls' activerEcoute methods in this window
		 * are empty.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Static label at the top of the window. Its value is overwritten by init with the plan
	 * description.
	 */
	class GWDSTC_plan extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setQuid(2458544472597483474L);
			super.setChecksum("600495702");
			super.setNom("STC_plan");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder caption, replaced when init calls setValeur on this label.
			super.setLibelle("Plan ");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Spans y 8 to 59 (8 + 51) at altitude 1, so the button at y 54 overlaps its lower
			// edge.
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(323, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6109696, - 1, creerPolice_GEN("Droid Sans", - 11, 5), 3, 0, 3750201);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Action bar. It is configured here and handed to the window through ajouterActionBar.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			// The first argument is true for the left-button parameters and false in the
			// right-button call below.
			super.setParamBoutonGauche(true, 1, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(- 16777215, - 16777215, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}

	/**
	 * Repeating list. Each row holds three child labels, and three attributes copy each row's
	 * values into those labels' values.
	 */
	class GWDLOOP_plan extends WDZoneRepetee
	{
		/**
		 * The attributes and child labels are all created in the constructor. The attributes can
		 * therefore name their labels in setChampAssocie, even though those labels are initialised
		 * later.
		 */
		public GWDATT_nombre mWD_ATT_nombre;
		public GWDATT_titulo mWD_ATT_titulo;
		public GWDATT_detalle mWD_ATT_detalle;
		public GWDSTC_Nomfbre mWD_STC_Nomfbre;
		public GWDSTC_Parentesco mWD_STC_Parentesco;
		public GWDSTC_titulo mWD_STC_titulo;

		/**
		 * All six children are created here. initialiserSousObjets depends on this, because it
		 * initialises and registers them without checking for null.
		 */
		public GWDLOOP_plan()
		{
			mWD_ATT_nombre = new GWDATT_nombre();
			mWD_ATT_titulo = new GWDATT_titulo();
			mWD_ATT_detalle = new GWDATT_detalle();
			mWD_STC_Nomfbre = new GWDSTC_Nomfbre();
			mWD_STC_Parentesco = new GWDSTC_Parentesco();
			mWD_STC_titulo = new GWDSTC_titulo();
		}

		/**
		 * Attributes are registered before the child labels, in the order nombre, titulo, detalle.
		 * That order matches the value order in init's rows.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_nombre.initialiserObjet();
			// ajouterAttributZR is called right after each attribute's initialiserObjet, so every
			// attribute is registered already bound to its label.
			super.ajouterAttributZR(mWD_ATT_nombre);
			mWD_ATT_titulo.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_titulo);
			mWD_ATT_detalle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_detalle);
			mWD_STC_Nomfbre.initialiserObjet();
			// Child labels are registered by name after all three attributes, so every binding
			// target exists by the time they are added.
			super.ajouterChamp("STC_Nomfbre", mWD_STC_Nomfbre);
			mWD_STC_Parentesco.initialiserObjet();
			super.ajouterChamp("STC_Parentesco", mWD_STC_Parentesco);
			mWD_STC_titulo.initialiserObjet();
			super.ajouterChamp("STC_titulo", mWD_STC_titulo);
			// Runs after all attributes and child controls are registered, which is the last step
			// of setting up the subobjects.
			creerAttributAuto();
		}

		/**
		 * Sets the list's own properties, then builds its subobjects through
		 * initialiserSousObjets, and calls terminerInitialisation last.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(getWDFenetreThis());
			// The row rectangle is 336 x 126, the same as the width and height passed to
			// setParamAffichage, and 3 narrower than the list's width of 339.
			super.setRectCompPrincipal(0, 0, 336, 126);
			super.setQuid(2486058471260418806L);
			super.setChecksum("685009256");
			super.setNom("LOOP_plan");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at y 95, just below the button's bottom edge at 92, with height 407, which
			// ends at 502 inside the window's 508.
			super.setPositionInitiale(0, 95);
			super.setTailleInitiale(339, 407);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 336, 126);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3750201, creerPolice_GEN("Tahoma", - 8, 0), - 1, 0, 3750201);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, - 251658240, - 234881024, - 1, 2, 2, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 16777215);
			super.setStyleSeparateurHorizontaux(3, 16777215);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(- 1, - 1, 0, 13539072, - 1);
			super.setImagePlusMoins("C:\\My Mobile Projects\\ostammaap\\Templates\\WM\\180 BanQoo\\BanQoo_Break_Pict.png?E2_");
			activerEcoute();
			// Called from here rather than from the constructor, so the subobjects are set up only
			// after the list's own properties.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Empty: the list registers no listeners. The attribute classes still call it through
		 * GWDLOOP_plan.this.
		 */
		public void activerEcoute()
		{
		}

		/**
		 * Binds the first value of each row to STC_Nomfbre's value.
		 */
		class GWDATT_nombre extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_nombre");
				// Refers to the label created in the constructor. That label's own
				// initialiserObjet has not run yet when this binding is made.
				super.setChampAssocie(mWD_STC_Nomfbre);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the outer list's activerEcoute, which is empty, rather than a method of
				// the attribute.
				GWDLOOP_plan.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds the second value of each row, the group title in init's rows, to STC_titulo's
		 * value.
		 */
		class GWDATT_titulo extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_titulo");
				super.setChampAssocie(mWD_STC_titulo);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_plan.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds the third value of each row to a label whose name differs from the attribute's.
		 */
		class GWDATT_detalle extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_detalle");
				// Targets STC_Parentesco, so init's third value, such as the coseguro note, is
				// shown there.
				super.setChampAssocie(mWD_STC_Parentesco);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_plan.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * First child label of each row, filled from ATT_nombre.
		 */
		class GWDSTC_Nomfbre extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2486058471260680950L);
				super.setChecksum("685259088");
				super.setNom("STC_Nomfbre");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Nombre");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Spans y 5 to 84 inside the 126-high row, at altitude 1, the lowest of the three
				// child labels.
				super.setPositionInitiale(7, 5);
				super.setTailleInitiale(318, 79);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(16777215, - 1, creerPolice_GEN("Droid Sans", - 11, 0), 3, 0, 3750201);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Third child label of each row, filled from ATT_detalle.
		 */
		class GWDSTC_Parentesco extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2486058471260746486L);
				super.setChecksum("685324624");
				super.setNom("STC_Parentesco");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Parentesco");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Spans y 78 to 118, the lowest position of the three labels, and still inside the
				// row height of 126.
				super.setPositionInitiale(8, 78);
				super.setTailleInitiale(320, 40);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(6109696, - 1, creerPolice_GEN("Droid Sans", - 8, 0), 3, 0, 3750201);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Second child label of each row, filled from ATT_titulo.
		 */
		class GWDSTC_titulo extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(getWDFenetreThis());
				super.setQuid(2486060532853589603L);
				super.setChecksum("693866141");
				super.setNom("STC_titulo");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// The caption repeats STC_Parentesco's. Each row's bound value replaces it.
				super.setLibelle("Parentesco");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Spans y 65 to 95, overlapping both other labels. With altitude 3 it is drawn
				// above both.
				super.setPositionInitiale(7, 65);
				super.setTailleInitiale(320, 30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3592118, - 1, creerPolice_GEN("Droid Sans", - 11, 0), 3, 0, 3750201);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, - 1, 2, 2, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
	}

	/**
	 * Activity class that does not hold a window of its own. getFenetre returns the window
	 * instance stored on the shared project object.
	 */
	public static class WDActiviteFenetre extends WDActivite 
	{
		protected WDFenetre getFenetre() 
		{
			// Returns whatever that field holds at call time, so the activity and any other code
			// reading the field share the same window instance.
			return GWDPostammaap.getInstance().mWD_WIN_Mi_Plan;
		}
	}
}
