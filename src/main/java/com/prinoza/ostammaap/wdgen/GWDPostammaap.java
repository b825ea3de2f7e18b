/*
 * Sets up the Android project object: it builds one object per screen and registers each under a
 * string name, declares the remote web service, and answers the base class's settings queries with
 * fixed values. The framework reaches this class through the nested launcher's getClasseProjet.
 * trtInitProjet creates the six globals kept in static fields and registers them by name. It then
 * asks the web service about version number 1 and ends the program if the service answers 0.
 * declarerRessources links source image paths and the service description to generated Android
 * resource ids.
 */
package com.prinoza.ostammaap.wdgen;

import android.util.DisplayMetrics;

import com.prinoza.ostammaap.R;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDPostammaap extends WDProjet
{
	/**
	 * These globals are static so any screen can read them without a project reference. Each one
	 * holds WDVarNonAllouee.ref until trtInitProjet assigns a new object, so a read before that
	 * call sees that shared reference rather than a value.
	 */
	public static WDObjet vWD_gstAfil = WDVarNonAllouee.ref;
	public static WDObjet vWD_gxDni = WDVarNonAllouee.ref;
	public static WDObjet vWD_gxNroVersion = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsEmailRemitente = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsEmailDestinatario = WDVarNonAllouee.ref;
	public static WDObjet vWD_gxOrdeafil = WDVarNonAllouee.ref;

	/**
	 * Each screen's window object is created along with the project instance. The constructor
	 * registers each one under its name, and the matching getWIN_ method returns the object held
	 * in that field.
	 */
	public GWDFWIN_Menu mWD_WIN_Menu = new GWDFWIN_Menu();
	public GWDFWIN_Home mWD_WIN_Home = new GWDFWIN_Home();
	public GWDFWIN_perfil mWD_WIN_perfil = new GWDFWIN_perfil();
	public GWDFWIN_IngresoContrasena mWD_WIN_IngresoContrasena = new GWDFWIN_IngresoContrasena();
	public GWDFWIN_IngresoUsuario mWD_WIN_IngresoUsuario = new GWDFWIN_IngresoUsuario();
	public GWDFWIN_Grupo_Familiar mWD_WIN_Grupo_Familiar = new GWDFWIN_Grupo_Familiar();
	public GWDFWIN_Mi_Plan mWD_WIN_Mi_Plan = new GWDFWIN_Mi_Plan();
	public GWDFWIN_Cartilla_sesion mWD_WIN_Cartilla_sesion = new GWDFWIN_Cartilla_sesion();
	public GWDFWIN_Credencial mWD_WIN_Credencial = new GWDFWIN_Credencial();
	public GWDFWIN_Crear_contrasena mWD_WIN_Crear_contrasena = new GWDFWIN_Crear_contrasena();
	public GWDFWIN_Solicitar_reintegro mWD_WIN_Solicitar_reintegro = new GWDFWIN_Solicitar_reintegro();
	public GWDFWIN_Reclamo mWD_WIN_Reclamo = new GWDFWIN_Reclamo();
	public GWDFWIN_Mis_tramites mWD_WIN_Mis_tramites = new GWDFWIN_Mis_tramites();
	public GWDFWIN_Cartilla_prestadores mWD_WIN_Cartilla_prestadores = new GWDFWIN_Cartilla_prestadores();
	public GWDFWIN_Asociarme mWD_WIN_Asociarme = new GWDFWIN_Asociarme();
	public GWDFWIN_Cartilla_Farmacias mWD_WIN_Cartilla_Farmacias = new GWDFWIN_Cartilla_Farmacias();
	public GWDFWIN_Renovar_contrasena mWD_WIN_Renovar_contrasena = new GWDFWIN_Renovar_contrasena();
	public GWDFWIN_Cartilla_centros_medicos mWD_WIN_Cartilla_centros_medicos = new GWDFWIN_Cartilla_centros_medicos();
	public GWDFWIN_RequisitosReintegro mWD_WIN_RequisitosReintegro = new GWDFWIN_RequisitosReintegro();


	/**
	 * Casts the inherited ms_instance to this class. The cast throws ClassCastException if
	 * ms_instance holds some other WDProjet subclass.
	 */
	public static GWDPostammaap getInstance()
	{
		return (GWDPostammaap)ms_instance;
	}

	public GWDPostammaap()
	{
		super();
		setLangueProjet(new int[] { 0x8 }, new int[] { 0x0 }, 8, false);
		setNomCollectionProcedure(new java.lang.String[]
		{
		
		});
		setPaletteCouleurGabarit(new int[] {
			3754721,
			2531578,
			7191649,
			8759296,
			13806676,
			13206059,
			11099384,
			12084626,
			12012126,
			6639172,
			10855829,
		});
		// Four of these string keys keep their accented spelling (ñ in the three contraseña names,
		// á in WIN_Mis_trámites), while the Java fields and classes use plain n and a. A lookup by
		// name needs the accented key, not the field name.
		ajouterFenetre("WIN_Menu",mWD_WIN_Menu);
		ajouterFenetre("WIN_Home",mWD_WIN_Home);
		ajouterFenetre("WIN_perfil",mWD_WIN_perfil);
		ajouterFenetre("WIN_IngresoContraseña",mWD_WIN_IngresoContrasena);
		ajouterFenetre("WIN_IngresoUsuario",mWD_WIN_IngresoUsuario);
		ajouterFenetre("WIN_Grupo_Familiar",mWD_WIN_Grupo_Familiar);
		ajouterFenetre("WIN_Mi_Plan",mWD_WIN_Mi_Plan);
		ajouterFenetre("WIN_Cartilla_sesion",mWD_WIN_Cartilla_sesion);
		ajouterFenetre("WIN_Credencial",mWD_WIN_Credencial);
		ajouterFenetre("WIN_Crear_contraseña",mWD_WIN_Crear_contrasena);
		ajouterFenetre("WIN_Solicitar_reintegro",mWD_WIN_Solicitar_reintegro);
		ajouterFenetre("WIN_Reclamo",mWD_WIN_Reclamo);
		ajouterFenetre("WIN_Mis_trámites",mWD_WIN_Mis_tramites);
		ajouterFenetre("WIN_Cartilla_prestadores",mWD_WIN_Cartilla_prestadores);
		ajouterFenetre("WIN_Asociarme",mWD_WIN_Asociarme);
		ajouterFenetre("WIN_Cartilla_Farmacias",mWD_WIN_Cartilla_Farmacias);
		ajouterFenetre("WIN_Renovar_contraseña",mWD_WIN_Renovar_contrasena);
		ajouterFenetre("WIN_Cartilla_centros_medicos",mWD_WIN_Cartilla_centros_medicos);
		ajouterFenetre("WIN_RequisitosReintegro",mWD_WIN_RequisitosReintegro);
		// The service is declared under the name wsOstammaap, and trtInitProjet fetches its client
		// with that same string. Renaming one of them without the other breaks the version check.
		WDWSManager.declarerWebService("wsOstammaap", "http://service.example:8089/ws/service.awws?wsdl");
	}
	/**
	 * Every getWIN_ accessor follows the same pattern: it calls verifierOuverte on its window,
	 * then returns the object held in the field. It never creates a new window.
	 */
	public GWDFWIN_Menu getWIN_Menu()
	{
		mWD_WIN_Menu.verifierOuverte();
		return mWD_WIN_Menu;
	}

	public GWDFWIN_Home getWIN_Home()
	{
		mWD_WIN_Home.verifierOuverte();
		return mWD_WIN_Home;
	}

	public GWDFWIN_perfil getWIN_perfil()
	{
		mWD_WIN_perfil.verifierOuverte();
		return mWD_WIN_perfil;
	}

	public GWDFWIN_IngresoContrasena getWIN_IngresoContrasena()
	{
		mWD_WIN_IngresoContrasena.verifierOuverte();
		return mWD_WIN_IngresoContrasena;
	}

	public GWDFWIN_IngresoUsuario getWIN_IngresoUsuario()
	{
		mWD_WIN_IngresoUsuario.verifierOuverte();
		return mWD_WIN_IngresoUsuario;
	}

	public GWDFWIN_Grupo_Familiar getWIN_Grupo_Familiar()
	{
		mWD_WIN_Grupo_Familiar.verifierOuverte();
		return mWD_WIN_Grupo_Familiar;
	}

	public GWDFWIN_Mi_Plan getWIN_Mi_Plan()
	{
		mWD_WIN_Mi_Plan.verifierOuverte();
		return mWD_WIN_Mi_Plan;
	}

	public GWDFWIN_Cartilla_sesion getWIN_Cartilla_sesion()
	{
		mWD_WIN_Cartilla_sesion.verifierOuverte();
		return mWD_WIN_Cartilla_sesion;
	}

	public GWDFWIN_Credencial getWIN_Credencial()
	{
		mWD_WIN_Credencial.verifierOuverte();
		return mWD_WIN_Credencial;
	}

	public GWDFWIN_Crear_contrasena getWIN_Crear_contrasena()
	{
		mWD_WIN_Crear_contrasena.verifierOuverte();
		return mWD_WIN_Crear_contrasena;
	}

	public GWDFWIN_Solicitar_reintegro getWIN_Solicitar_reintegro()
	{
		mWD_WIN_Solicitar_reintegro.verifierOuverte();
		return mWD_WIN_Solicitar_reintegro;
	}

	public GWDFWIN_Reclamo getWIN_Reclamo()
	{
		mWD_WIN_Reclamo.verifierOuverte();
		return mWD_WIN_Reclamo;
	}

	public GWDFWIN_Mis_tramites getWIN_Mis_tramites()
	{
		mWD_WIN_Mis_tramites.verifierOuverte();
		return mWD_WIN_Mis_tramites;
	}

	public GWDFWIN_Cartilla_prestadores getWIN_Cartilla_prestadores()
	{
		mWD_WIN_Cartilla_prestadores.verifierOuverte();
		return mWD_WIN_Cartilla_prestadores;
	}

	public GWDFWIN_Asociarme getWIN_Asociarme()
	{
		mWD_WIN_Asociarme.verifierOuverte();
		return mWD_WIN_Asociarme;
	}

	public GWDFWIN_Cartilla_Farmacias getWIN_Cartilla_Farmacias()
	{
		mWD_WIN_Cartilla_Farmacias.verifierOuverte();
		return mWD_WIN_Cartilla_Farmacias;
	}

	public GWDFWIN_Renovar_contrasena getWIN_Renovar_contrasena()
	{
		mWD_WIN_Renovar_contrasena.verifierOuverte();
		return mWD_WIN_Renovar_contrasena;
	}

	public GWDFWIN_Cartilla_centros_medicos getWIN_Cartilla_centros_medicos()
	{
		mWD_WIN_Cartilla_centros_medicos.verifierOuverte();
		return mWD_WIN_Cartilla_centros_medicos;
	}

	public GWDFWIN_RequisitosReintegro getWIN_RequisitosReintegro()
	{
		mWD_WIN_RequisitosReintegro.verifierOuverte();
		return mWD_WIN_RequisitosReintegro;
	}

	/**
	 * This nested launcher only tells the abstract launcher which WDProjet subclass to use, by
	 * returning this class.
	 */
	public static   class WDLanceur extends  WDAbstractLanceur
	{
		public java.lang.Class <? extends WDProjet> getClasseProjet()
		{
			return GWDPostammaap.class;
		}
	}


	/**
	 * The steps run in a fixed order: each global is created, then registered under its name with
	 * ajouterVariableGlobale. gxNroVersion is set to 1 before the version check sends it to the
	 * service.
	 */
	public void trtInitProjet()
	{
		// gstAfil is built from GWDCSTAfiliado, the three numeric globals use WDNumerique and the
		// two email globals use WDChaineU. Only gxNroVersion gets a starting value.
		vWD_gstAfil = new GWDCSTAfiliado();
		super.ajouterVariableGlobale("gstAfil",vWD_gstAfil);
		vWD_gxDni = new WDNumerique(32,6);
		super.ajouterVariableGlobale("gxDni",vWD_gxDni);
		vWD_gxNroVersion = new WDNumerique(32,6);
		// This value is the argument that consultarVersion receives, so changing it changes which
		// client version the service is asked about.
		vWD_gxNroVersion.setValeur (1);
		super.ajouterVariableGlobale("gxNroVersion",vWD_gxNroVersion);
		vWD_gsEmailRemitente = new WDChaineU();
		super.ajouterVariableGlobale("gsEmailRemitente",vWD_gsEmailRemitente);
		vWD_gsEmailDestinatario = new WDChaineU();
		super.ajouterVariableGlobale("gsEmailDestinatario",vWD_gsEmailDestinatario);
		vWD_gxOrdeafil = new WDNumerique(32,6);
		super.ajouterVariableGlobale("gxOrdeafil",vWD_gxOrdeafil);
		// The web service answers 0 when this client version is no longer supported
		if ((WDWSManager.getClientWS("wsOstammaap", "wsOstammaap").invoquerMethode("consultarVersion", vWD_gxNroVersion).opEgal(0)))
		{
			// The dialog appears before finProgramme runs, so the user sees the message before the
			// program ends. When the service answers anything other than 0, the method returns
			// with all globals registered.
			WDAPIDialogue.info("Version obsoleta, descargue la nueva versión desde nuestro sitrio oficial para continuar");
			WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU("Version obsoleta, descargue la nueva versión desde nuestro sitio oficial para continuar") });
		}
	}


	/**
	 * This string is reported to the framework and is separate from gxNroVersion, which is the
	 * number the service check uses.
	 */
	public java.lang.String getVersionApplication()
	{
		return "0.0.123.0";
	}


	public java.lang.String getNomSociete()
	{
		return "";
	}


	public java.lang.String getNomAPK()
	{
		return "ostammaapp";
	}


	/**
	 * Returns the generated id of the app_name string resource rather than a literal name.
	 */
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}


	public boolean isModeAnsi()
	{
		return false;
	}


	public boolean isAffectationTableauParCopie()
	{
		return true;
	}


	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}


	public java.lang.String getPackageRacine()
	{
		return "com.prinoza.ostammaap";
	}


	/**
	 * This is the same drawable id that declarerRessources pairs with the last path in its list.
	 */
	public int getIdIconeApplication()
	{
		return R.drawable.prinoza_logo_png_0;
	}


	/**
	 * Returns fixed screen metrics instead of reading the device. For example, DPI_ECRAN gives
	 * DisplayMetrics.DENSITY_MEDIUM (160), and HAUTEUR_ECRAN and LARGEUR_ECRAN give 480 by 320.
	 * HAUTEUR_BARRE_BAS gives 0, and any enum value without a case falls through to the final
	 * return, which also gives 0.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme pInfo)
	{
		switch (pInfo)
		{
			case DPI_ECRAN:
				return DisplayMetrics.DENSITY_MEDIUM;
			case HAUTEUR_BARRE_SYSTEME:
				return 25;
			case HAUTEUR_BARRE_TITRE:
				return 25;
			case HAUTEUR_ACTION_BAR:
				return 48;
			case HAUTEUR_BARRE_BAS:
				return 0;
			case HAUTEUR_ECRAN:
				return 480;
			case LARGEUR_ECRAN:
				return 320;
		}
		// Reached by any EWDInfoPlateforme value not listed above.
		return 0;
	}


	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}


	public java.lang.String getAdresseEmail()
	{
		return "";
	}


	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}


	public boolean isUniteAffichageLogique()
	{
		return false;
	}


	public java.lang.String getNomProjet()
	{
		return "ostammaap";
	}


	public java.lang.String getNomConfiguration()
	{
		return "Android application";
	}


	public java.lang.String getNomAnalyse()
	{
		return "";
	}


	public java.lang.String getMotDePasseAnalyse()
	{
		return "";
	}


	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return true;
	}


	public boolean isCreationAutoFichierDonnees()
	{
		return true;
	}


	public java.lang.String getFichierWDM()
	{
		return null;
	}


	/**
	 * Pairs each source path with its generated resource id, and passes an empty third argument
	 * for every entry. The entry mapped to R.raw.wsostammaap_1 uses the same address the
	 * constructor passes to declarerWebService.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\TEMPLATES\\WM\\180 BANQOO\\BANQOO_TABLE_COLTITLE.PNG", R.drawable.banqoo_table_coltitle_28, "");
		// Some paths have text after a question mark, which stays part of the string passed in.
		// The ids paired with them name selector resources rather than plain images.
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\TEMPLATES\\WM\\180 BANQOO\\BANQOO_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", R.drawable.banqoo_cbox_27_selector_anim, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\DELETE.PNG", R.drawable.delete_26, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CAMERA2.PNG", R.drawable.camera2_25, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\MISTRAMITES.PNG", R.drawable.mistramites_24, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\MIPLAN.PNG", R.drawable.miplan_23, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\MIPERFIL.PNG", R.drawable.miperfil_22, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\MIGRUPO.PNG", R.drawable.migrupo_21, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\LOGO.PNG", R.drawable.logo_20, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\FONDOMENUHEAD.PNG", R.drawable.fondomenuhead_19, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CREDENCIAL.PNG.PNG", R.drawable.credencial_png_18, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CERRARSESION.PNG", R.drawable.cerrarsesion_17, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CARTILLA.PNG", R.drawable.cartilla_16, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\RIGHT1.PNG", R.drawable.right1_15, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\FONDOHOMEINVERTIDO.PNG", R.drawable.fondohomeinvertido_14, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\FONDOHOME.PNG", R.drawable.fondohome_13, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\FONDO2.PNG", R.drawable.fondo2_12, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CREDENCIALFRENTE.PNG", R.drawable.credencialfrente_11, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CERDENCIALDORSO.PNG", R.drawable.cerdencialdorso_10, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\MAPBLANCO.PNG", R.drawable.mapblanco_9, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\TEMPLATES\\WM\\180 BANQOO\\BANQOO_BREAK_PICT.PNG?E2_", R.drawable.banqoo_break_pict_8_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\TEMPLATES\\WM\\180 BANQOO\\BANQOO_BREAK.PNG", R.drawable.banqoo_break_7, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\SEARCHBLANCA.PNG", R.drawable.searchblanca_6, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\MAP.PNG", R.drawable.map_5, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\WHATSICOBLANCO.PNG", R.drawable.whatsicoblanco_4, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\FONDOMENUCUERPO.PNG", R.drawable.fondomenucuerpo_3, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\OSTAMMAAP\\CALLBLANCO.PNG", R.drawable.callblanco_2, "");
		super.ajouterFichierAssocie("http://service.example:8089/ws/service.awws?wsdl", R.raw.wsostammaap_1, "");
		// This entry is the only one written in mixed case and with spaces in the file name. Its
		// id is the one getIdIconeApplication returns.
		super.ajouterFichierAssocie("C:\\My Mobile Projects\\ostammaap\\Prinoza Logo png.png", R.drawable.prinoza_logo_png_0, "");
	}

}
