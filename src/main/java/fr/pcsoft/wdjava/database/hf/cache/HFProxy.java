/*
 * Forwards each HFInterface operation to the native methods of one WDHF instance, passing that
 * instance's native handle first, and turns an UnsatisfiedLinkError from a missing native into a
 * WDJNIException carrying an entry of the static messages table. Next to this, it keeps a cache of
 * field descriptors per file handle, filled by registerHandle or getDescriptors. readBuffer,
 * writeBuffer and readValue use that cache to move record values between HFRecordBuffer arrays and
 * the native record by type code, redeclaring a field whose handle is rejected. The constructor
 * opens the HFConnection before creating the WDHF. close releases every cached field and file
 * handle, closes the WDHF, then closes and disposes the connection and nulls both references, so
 * no call is valid after it.
 */
package fr.pcsoft.wdjava.database.hf.cache;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Accès HF via les fonctions natives de {@link WDHF}.
 */
public class HFProxy implements Externalizable, HFInterface {
  /**
   * Fixed stream identity for Externalizable; writeExternal and readExternal write and read
   * nothing, so this value is the only serialized trace of the class version.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Native bridge that every forwarding method goes through; close sets it to null, after which
   * getNativeHandle and therefore every forwarder throws NullPointerException.
   */
  private transient WDHF hf;

  // descripteurs de rubriques, indexés par handle de fichier
  private transient HashMap<Long, HFField[]> descriptorsByHandle = new HashMap<Long, HFField[]>();

  /**
   * Opened by the constructor, then closed, disposed and nulled by close; copy shares this same
   * reference with the clone, so closing either instance closes the connection the other holds.
   */
  private HFConnection connection;

  /**
   * The connection is opened first, so an HFException or WDJNIException from open propagates
   * before any WDHF exists; only a successful open leads to creating the native bridge.
   */
  public HFProxy(final HFConnection p_connection) throws HFException, WDJNIException {
    super();
    connection = p_connection;
    connection.open();
    hf = new WDHF();
  }

  /**
   * Messages chiffrés, déchiffrés au chargement de la classe par
   * {@link #decodeChars(char[])}.
   */
  private static final String[] messages = {decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")), decodeChars(prepareChars(""))};

  /**
   * Déchiffre (XOR) un tableau de caractères et retourne la chaine obtenue.
   */
  private static String decodeChars(final char[] p_chars) {
    // Decodes in place: each char is XORed with a key picked by its position modulo 5, cycling
    // through five constants; for example position 7 gives 7 % 5 = 2, so the third key, 67, is
    // used. The argument array is overwritten, which is why prepareChars always hands over a fresh
    // array.
    final int length = p_chars.length;
    for(int index = 0; length > index; index++) {
      char current = p_chars[index];
      int key;
      switch(index % 5) {
        case 0:
          key = 42;
          break;
        case 1:
          key = 24;
          break;
        case 2:
          key = 67;
          break;
        case 3:
          key = 73;
          break;
        default:
          key = 115;
          break;
      }
      p_chars[index] = (char)(current ^ key);
    }
    // Interning makes equal decoded texts share one String instance from the JVM pool, so the
    // table entries can be compared by reference as well as by equals.
    return new String(p_chars).intern();
  }

  /**
   * Convertit une chaine chiffrée en tableau de caractères à déchiffrer.
   */
  private static char[] prepareChars(String p_string) {
    // toCharArray returns a new array, so decodeChars can overwrite it without touching the string
    // constant it came from.
    char[] chars = p_string.toCharArray();
    // A one-character input is XORed with 115 here and then again, in decodeChars, with the
    // position-0 key 42; inputs of any other length pass through unchanged.
    if(chars.length == 1) {
      chars[0] ^= 115;
    }
    return chars;
  }

  /**
   * Forwards to jniGetNouvelEnregistrement with the native handle and file handle p_hndl. Like
   * every forwarder here, the false initializer is either overwritten by the native result or
   * skipped by the throw, so callers only ever see the native answer; a missing native is reported
   * with messages[102].
   */
  @Override
  public boolean hasNewRecord(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniGetNouvelEnregistrement(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[102], e);
    }
    return result;
  }

  /**
   * Forwards p_hndl to jniHChangeConnexionTous and returns its boolean; messages[150] is the same
   * entry changeConnection uses, so both report a missing native identically.
   */
  @Override
  public boolean changeAllConnections(long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeConnexionTous(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[150], e);
    }
    return result;
  }

  /**
   * Passes the handle and the string p_hndl2, in that order, to jniHAlias; a missing native is
   * reported with messages[112].
   */
  @Override
  public boolean setAlias(long p_hndl, String p_hndl2) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAlias(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[112], e);
    }
    return result;
  }

  /**
   * Passes the file handle and the four strings in declaration order to
   * jniHModifieProprieteFichier; swapping two string arguments here would not be caught by the
   * compiler, since all four are String.
   */
  @Override
  public boolean modifyFileProperty(long p_hndl, String p_hndl2, String p_hndl3, String p_hndl4,
      String p_hndl5) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieProprieteFichier(getNativeHandle(), p_hndl, p_hndl2, p_hndl3, p_hndl4, p_hndl5);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[138], e);
    }
    return result;
  }

  /**
   * Returns the string from jniHTransactionListe for state p_idEtat as it comes, with no null
   * substitution (unlike getSqlError); a missing native maps to messages[110].
   */
  @Override
  public String listTransactions(long p_idEtat) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHTransactionListe(getNativeHandle(), p_idEtat);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[110], e);
    }
    return result;
  }

  /**
   * Single-handle overload of jniHFichierExiste; fileExistsNamed calls the overload that also
   * takes a name, and both report a missing native with messages[114].
   */
  @Override
  public boolean fileExists(long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHFichierExiste(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[114], e);
    }
    return result;
  }

  /**
   * Returns the native record number from jniHNumEnr; the -1 initializer is never returned by this
   * method itself, because the call either assigns result or throws with messages[136].
   */
  @Override
  public long getRecordNumber(final long p_hndl) throws HFException, WDJNIException {
    long result = -1;
    try {
      result = hf.jniHNumEnr(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[136], e);
    }
    return result;
  }

  /**
   * Forwards the handle and the target string to jniHVersFichier and returns its boolean; a
   * missing native maps to messages[212].
   */
  @Override
  public boolean materializeView(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHVersFichier(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[212], e);
    }
    return result;
  }

  /**
   * Calls jniHFerme for p_idEtat only; the descriptor cache is not touched, so descriptors
   * registered for related file handles stay cached until removeHandle or close releases them.
   */
  @Override
  public boolean closeDatabase(final long p_idEtat) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHFerme(getNativeHandle(), p_idEtat);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[17], e);
    }
    return result;
  }

  /**
   * Calls the two-argument jniHPriorite; getPriorityOfClient calls the overload with an extra
   * context id and reports the same messages[26] entry.
   */
  @Override
  public int getPriority(final long p_hndl) throws HFException, WDJNIException {
    int result = -1;
    try {
      result = hf.jniHPriorite(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[26], e);
    }
    return result;
  }

  /**
   * Forwards p_hndl to jniHAjouteUtilisateur; a missing native maps to messages[77].
   */
  @Override
  public boolean addUser(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAjouteUtilisateur(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[77], e);
    }
    return result;
  }

  /**
   * Takes an int handle, unlike most forwarders here, and passes it unchanged to jniHErreur; the 0
   * initializer is replaced by the native code or bypassed by the messages[79] throw.
   */
  @Override
  public int getError(int p_handle) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHErreur(getNativeHandle(), p_handle);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[79], e);
    }
    return result;
  }

  /**
   * Applies both mode values through jniHModeTous with no file handle; setMode is the per-file
   * variant and reports messages[145] instead of messages[2].
   */
  @Override
  public int setModeAll(int p_modeHF, int p_modeCache) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHModeTous(getNativeHandle(), p_modeHF, p_modeCache);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[2], e);
    }
    return result;
  }

  /**
   * Passes the cache code, the handle, the file number and the flags in that order to
   * jniHGereCache and returns its int; a missing native maps to messages[185].
   */
  @Override
  public int manageCache(final int p_codeCache, final long p_hdl, final long p_numFic,
      final int p_flags) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHGereCache(getNativeHandle(), p_codeCache, p_hdl, p_numFic, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[185], e);
    }
    return result;
  }

  /**
   * Hands both WDObjet field references to jniHCompareRubrique as they are, with no conversion on
   * the Java side; a missing native maps to messages[89].
   */
  @Override
  public int compareField(final long p_filHdl, final long p_corHdl, final WDObjet p_rubRef,
      final WDObjet p_rubCompare) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHCompareRubrique(getNativeHandle(), p_filHdl, p_corHdl, p_rubRef, p_rubCompare);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[89], e);
    }
    return result;
  }

  /**
   * The gauge object is passed through to jniHReindexationEnCours without being read or updated by
   * Java code here; a missing native maps to messages[215].
   */
  @Override
  public int getReindexProgress(final long p_hndl, final WDJaugeJNI p_jauge)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHReindexationEnCours(getNativeHandle(), p_hndl, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[215], e);
    }
    return result;
  }

  /**
   * Forwards the handle, mode, gauge and flags to jniHReindexe in that order; a missing native
   * maps to messages[66].
   */
  @Override
  public boolean reindex(final long p_hndl, final int p_mode, final WDJaugeJNI p_jauge,
      final int p_flags) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHReindexe(getNativeHandle(), p_hndl, p_mode, p_jauge, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[66], e);
    }
    return result;
  }

  /**
   * Passes the connection id, the three strings, the option flag and the gauge to jniHSauvegarde
   * and returns its int status; a missing native maps to messages[217].
   */
  @Override
  public int backup(long p_idConnexion, String p_hndl, String p_hndl2, boolean p_option,
      String p_hndl3, WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHSauvegarde(getNativeHandle(), p_idConnexion, p_hndl, p_hndl2, p_option, p_hndl3, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[217], e);
    }
    return result;
  }

  /**
   * All seven connection strings, including the password, are passed as they are and in
   * declaration order to jniSQLConnecte; a missing native maps to messages[190].
   */
  @Override
  public int sqlConnect(final String p_driver, final String p_serveur, final String p_base,
      final String p_user, final String p_pass, final String p_nomPool, final String p_pbTrace)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLConnecte(getNativeHandle(), p_driver, p_serveur, p_base, p_user, p_pass, p_nomPool,
          p_pbTrace);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[190], e);
    }
    return result;
  }

  /**
   * Answered from the descriptor cache, with no native call guarded here: the method returns -1
   * when p_hndl was never registered through registerHandle or getDescriptors. p_numRub must be a
   * valid index into the cached array, or ArrayIndexOutOfBoundsException escapes.
   */
  @Override
  public long getFieldHandle(long p_hndl, final int p_numRub, boolean p_Redecl)
      throws HFException, WDJNIException {
    long result = -1;
    // The boxed key is compared by value, so this lookup finds the entry stored under the same
    // number by registerHandle or getDescriptors.
    HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));

    if(null != lesRubriques) {
      final HFField descriptor = lesRubriques[p_numRub];
      // A forced redeclaration refreshes the field handle even when a declared one is already
      // cached.
      if(p_Redecl) {
        descriptor.redeclare(hf, p_hndl);
      }
      result = descriptor.getHandle();
      // -1 marks a field whose handle is not declared; one redeclare is attempted and its handle
      // is returned whatever it is, so a second -1 reaches the caller.
      if(result == -1) {
        descriptor.redeclare(hf, p_hndl);
        result = descriptor.getHandle();
      }
    }
    return result;
  }

  /**
   * Forwards the two handles and the int selector to jniGetPropRubriqueLong; a missing native maps
   * to messages[116].
   */
  @Override
  public long getFieldLong(final long p_hndl, final long p_hndl2, final int p_hndl3)
      throws HFException, WDJNIException {
    long result = 0;
    try {
      result = hf.jniGetPropRubriqueLong(getNativeHandle(), p_hndl, p_hndl2, p_hndl3);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[116], e);
    }
    return result;
  }

  /**
   * Goes to tableVirtualMove, which has no jni prefix, but is still wrapped for
   * UnsatisfiedLinkError with messages[29].
   */
  @Override
  public long moveVirtualTable(final long p_lehdl, final long p_laliaslong,
      final long p_laOccurence, final int p_leTaLaMode) throws HFException, WDJNIException {
    long result = 0;
    try {
      result = hf.tableVirtualMove(getNativeHandle(), p_lehdl, p_laliaslong, p_laOccurence, p_leTaLaMode);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[29], e);
    }
    return result;
  }

  /**
   * Array bounds go to the jniHStatNbEnrIntervalle overload taking WDObjet arrays;
   * countRecordsBetween uses the single-WDObjet overload, and both report messages[146].
   */
  @Override
  public long countRecordsInRange(final long p_hndl, final long p_hndl2, final WDObjet[] p_val1,
      final WDObjet[] p_val2) throws HFException, WDJNIException {
    long result = 0;
    try {
      result = hf.jniHStatNbEnrIntervalle(getNativeHandle(), p_hndl, p_hndl2, p_val1, p_val2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[146], e);
    }
    return result;
  }

  /**
   * Resolves the file path to a handle through hf.getHandle and caches p_rubriques under it;
   * registering again under a handle already present replaces the earlier array.
   * UnsatisfiedLinkError is not wrapped here.
   */
  @Override
  public long registerHandle(String p_pathname, HFField[] p_rubriques)
      throws HFException, WDJNIException {
    long result = hf.getHandle(p_pathname);
    descriptorsByHandle.put(new Long(result), p_rubriques);
    return result;
  }

  /**
   * Numeric-field overload of jniHRecupereRubrique; recoverFieldByName uses the overload taking a
   * name, and both report messages[126].
   */
  @Override
  public WDObjet recoverField(long p_idEtat, int p_numFichier, int p_numRubrique)
      throws HFException, WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniHRecupereRubrique(getNativeHandle(), p_idEtat, p_numFichier, p_numRubrique);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[126], e);
    }
    return result;
  }

  /**
   * Same native name as recoverField, but with the field given by name; the returned WDObjet is
   * passed back untouched.
   */
  @Override
  public WDObjet recoverFieldByName(long p_idEtat, int p_numFichier, String p_nomRubrique)
      throws HFException, WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniHRecupereRubrique(getNativeHandle(), p_idEtat, p_numFichier, p_nomRubrique);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[126], e);
    }
    return result;
  }

  /**
   * The parameter array goes to jniHExecuteProcedure as it is; a missing native maps to
   * messages[153].
   */
  @Override
  public WDObjet executeProcedure(long p_idEtat, String p_nomProcedure, WDObjet[] p_params)
      throws HFException, WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniHExecuteProcedure(getNativeHandle(), p_idEtat, p_nomProcedure, p_params);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[153], e);
    }
    return result;
  }

  /**
   * The descriptors are fetched before the native reset so that readBuffer can read every field of
   * the reset record right after it. p_lehdl must be registered, or readBuffer fails on a null
   * array; UnsatisfiedLinkError from jniHRazTous is not wrapped.
   */
  @Override
  public HFRecordBuffer resetAll(final long p_lehdl) throws HFException, WDJNIException {
    HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_lehdl));
    boolean nouvelEnrCree = hf.jniHRazTous(getNativeHandle(), p_lehdl);
    return readBuffer(p_lehdl, lesRubriques, true, nouvelEnrCree);
  }

  /**
   * Resolves the handle of field p_numRub from the cache and resets only that field through
   * jniHRaz, then rebuilds a full buffer with every value read back.
   */
  @Override
  public HFRecordBuffer reset(final long p_lehdl, final int p_numRub) throws HFException,
      WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_lehdl));
    long cle = lesRubriques[p_numRub].resolveHandle(hf, p_lehdl);
    boolean nouvelEnrCree = hf.jniHRaz(getNativeHandle(), p_lehdl, cle);
    return readBuffer(p_lehdl, lesRubriques, true, nouvelEnrCree);
  }

  /**
   * Java evaluates arguments left to right, so the cache lookup and the jniHLit read both happen
   * before readBuffer, which therefore queries the found and out-of-range flags of this read.
   */
  @Override
  public HFRecordBuffer readRecord(final long p_lehdl, final long p_numEnr, final int p_flags)
      throws HFException, WDJNIException {
    return readBuffer(p_lehdl, descriptorsByHandle.get(new Long(p_lehdl)), true,
        hf.jniHLit(getNativeHandle(), p_lehdl, p_numEnr, p_flags));
  }

  /**
   * Same ordering as readRecord: jniHRetourPosition runs as an argument, then readBuffer reads the
   * flags and all field values at the restored position.
   */
  @Override
  public HFRecordBuffer returnToPosition(final long p_lehdl, final int p_rang,
      final int p_laRequetedonnee) throws HFException, WDJNIException {
    return readBuffer(p_lehdl, descriptorsByHandle.get(new Long(p_lehdl)), true,
        hf.jniHRetourPosition(getNativeHandle(), p_lehdl, p_rang, p_laRequetedonnee));
  }

  /**
   * Writes every buffer value to the native record, runs jniHModifie on the current record, then
   * rereads only field p_NumRub. For example, a buffer of 5 values with p_NumRub 2 comes back
   * holding a single value, field 2 as reread. It returns the same buffer object, or null when the
   * buffer, its values or the descriptor slot is null.
   */
  @Override
  public HFRecordBuffer modifyRecordField(final HFRecordBuffer p_hfRecBuf, final int p_NumRub,
      final long p_hndl, final int p_flags) throws HFException, WDJNIException {
    HFRecordBuffer result = null;
    if(null != p_hfRecBuf) {
      try {
        if(null != p_hfRecBuf.getValues()) {
          // p_hndl must be registered, since writeBuffer indexes this array for every value.
          HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
          writeBuffer(p_hndl, p_hfRecBuf, lesRubriques);
          try {
            boolean modificationOK = hf.jniHModifie(getNativeHandle(), p_hndl, p_flags);
            // on relit la valeur de la rubrique modifiée
            final HFField descriptor = lesRubriques[p_NumRub];
            // A null descriptor slot leaves the result null although jniHModifie has already run.
            if(descriptor != null) {
              Object[] values = new Object[] { readValue(p_hndl, descriptor) };
              // The modification outcome replaces any earlier result flag, and the one-element
              // array replaces the full value array the caller passed in.
              p_hfRecBuf.setResult(modificationOK);
              p_hfRecBuf.setValues(values);

              result = p_hfRecBuf;
            }
          } catch(UnsatisfiedLinkError e) {
            // Covers jniHModifie and readValue; an UnsatisfiedLinkError from writeBuffer lands in
            // the outer catch, which rethrows it as it is instead of wrapping it.
            throw new WDJNIException(HFProxy.messages[72], e);
          }
        }
      } catch(UnsatisfiedLinkError e) {
        throw e;
      }
    }
    return result;
  }

  /**
   * Same write, modify and reread sequence as modifyRecordField, but jniHModifie receives the rank
   * p_rang so a given record is modified instead of the current one.
   */
  @Override
  public HFRecordBuffer modifyRecordFieldAt(final HFRecordBuffer p_hfRecBuf, final int p_NumRub,
      final long p_hndl, final long p_rang, final int p_flags) throws HFException, WDJNIException {
    HFRecordBuffer result = null;
    if(null != p_hfRecBuf) {
      try {
        if(null != p_hfRecBuf.getValues()) {
          HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
          writeBuffer(p_hndl, p_hfRecBuf, lesRubriques);
          try {
            // The rank overload of jniHModifie is called; the reread below still uses the
            // descriptor's current handle through readValue.
            boolean modificationOK = hf.jniHModifie(getNativeHandle(), p_hndl, p_rang, p_flags);

            // on relit la valeur de la rubrique modifiée
            final HFField descriptor = lesRubriques[p_NumRub];
            if(descriptor != null) {
              Object[] values = new Object[] { readValue(p_hndl, descriptor) };
              p_hfRecBuf.setResult(modificationOK);
              p_hfRecBuf.setValues(values);

              result = p_hfRecBuf;
            }
          } catch(UnsatisfiedLinkError e) {
            throw new WDJNIException(HFProxy.messages[72], e);
          }
        }
      } catch(UnsatisfiedLinkError e) {
        throw e;
      }
    }
    return result;
  }

  /**
   * Same sequence as modifyRecordField, with jniHAjoute adding a record; the reread value shows
   * what the native side stored for field p_NumRub, and a missing native maps to messages[97].
   */
  @Override
  public HFRecordBuffer addRecordField(final HFRecordBuffer p_hfRecBuf, final int p_NumRub,
      final long p_hndl, final int p_flags) throws HFException, WDJNIException {
    HFRecordBuffer result = null;
    if(null != p_hfRecBuf) {
      try {
        if(null != p_hfRecBuf.getValues()) {
          HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
          writeBuffer(p_hndl, p_hfRecBuf, lesRubriques);
          try {
            boolean ajoutOK = hf.jniHAjoute(getNativeHandle(), p_hndl, p_flags);
            // on relit la valeur de la rubrique ajoutée
            final HFField descriptor = lesRubriques[p_NumRub];
            if(descriptor != null) {
              Object[] values = new Object[] { readValue(p_hndl, descriptor) };
              p_hfRecBuf.setResult(ajoutOK);
              p_hfRecBuf.setValues(values);

              result = p_hfRecBuf;
            }
          } catch(UnsatisfiedLinkError e) {
            throw new WDJNIException(HFProxy.messages[97], e);
          }
        }
      } catch(UnsatisfiedLinkError e) {
        throw e;
      }
    }
    return result;
  }

  /**
   * p_estPremier picks jniHPremier or jniHDernier on the key of field p_hndlRub. readBuffer is
   * told not to read values, so the buffer carries only the found, out-of-range and result flags,
   * with null values.
   */
  @Override
  public HFRecordBuffer fetchFirstOrLast(final boolean p_estPremier, long p_hndl,
      final int p_hndlRub, final int p_flags) throws HFException, WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    long cle = descriptor.resolveHandle(hf, p_hndl);
    boolean enrExiste =
        p_estPremier? hf.jniHPremier(getNativeHandle(), p_hndl, cle, p_flags):hf.jniHDernier(getNativeHandle(), p_hndl, cle, p_flags);
    return readBuffer(p_hndl, lesRubriques, false, enrExiste);
  }

  /**
   * Read variant of fetchFirstOrLast: jniHLitPremier or jniHLitDernier positions the file, and
   * readBuffer then fills one value per cached descriptor.
   */
  @Override
  public HFRecordBuffer fetchLitFirstOrLast(final boolean p_estPremier, final long p_hndl,
      final int p_hndlRub, final int p_flags) throws HFException, WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    long cle = descriptor.resolveHandle(hf, p_hndl);
    boolean enrExiste =
        p_estPremier? hf.jniHLitPremier(getNativeHandle(), p_hndl, cle, p_flags):hf.jniHLitDernier(getNativeHandle(), p_hndl, cle,
            p_flags);
    return readBuffer(p_hndl, lesRubriques, true, enrExiste);
  }

  /**
   * p_estAvance picks jniHAvance or jniHRecule by p_nbRecords along the key of field p_hndlRub;
   * the returned buffer holds the field values at the new position.
   */
  @Override
  public HFRecordBuffer fetchSkip(final boolean p_estAvance, final long p_hndl,
      final int p_hndlRub, final long p_nbRecords, final int p_flags) throws HFException,
      WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    long cle = descriptor.resolveHandle(hf, p_hndl);
    boolean enrExiste =
        p_estAvance? hf.jniHAvance(getNativeHandle(), p_hndl, cle, p_nbRecords, p_flags):hf.jniHRecule(
            getNativeHandle(), p_hndl, cle, p_nbRecords, p_flags);
    return readBuffer(p_hndl, lesRubriques, true, enrExiste);
  }

  /**
   * Positions with jniHSuivant or jniHPrecedent without reading values, as fetchFirstOrLast does;
   * use fetchLitNextOrPrevious when values are needed.
   */
  @Override
  public HFRecordBuffer fetchNextOrPrevious(final boolean p_estSuivant, final long p_hndl,
      final int p_hndlRub, final int p_flags) throws HFException, WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    long cle = descriptor.resolveHandle(hf, p_hndl);
    boolean enrExiste =
        p_estSuivant? hf.jniHSuivant(getNativeHandle(), p_hndl, cle, p_flags):hf.jniHPrecedent(getNativeHandle(), p_hndl,
            cle, p_flags);
    return readBuffer(p_hndl, lesRubriques, false, enrExiste);
  }

  /**
   * p_estSuivant picks jniHLitSuivant or jniHLitPrecedent; values are filled, so every cached
   * descriptor must be readable for this file.
   */
  @Override
  public HFRecordBuffer fetchLitNextOrPrevious(final boolean p_estSuivant, final long p_hndl,
      final int p_hndlRub, final int p_flags) throws HFException, WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    long cle = descriptor.resolveHandle(hf, p_hndl);
    boolean enrExiste =
        p_estSuivant? hf.jniHLitSuivant(getNativeHandle(), p_hndl, cle, p_flags):hf.jniHLitPrecedent(getNativeHandle(), p_hndl,
            cle, p_flags);
    return readBuffer(p_hndl, lesRubriques, true, enrExiste);
  }

  /**
   * Searches by string value with jniHRecherchePremier or jniHRechercheDernier; the found outcome
   * becomes the buffer result and values stay null.
   */
  @Override
  public HFRecordBuffer fetchSearch(final boolean p_estPremier, final long p_hndl,
      final int p_hndlRub, final String p_valeurRechercher, final int p_flags) throws HFException,
      WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    final long cle = descriptor.resolveHandle(hf, p_hndl);
    final boolean trouve =
        p_estPremier? hf.jniHRecherchePremier(getNativeHandle(), p_hndl, cle, p_valeurRechercher, p_flags):hf.jniHRechercheDernier(
            getNativeHandle(), p_hndl, cle, p_valeurRechercher, p_flags);
    return readBuffer(p_hndl, lesRubriques, false, trouve);
  }

  /**
   * Binary-value twin of fetchSearch; the byte array goes to the Bin natives unchanged and values
   * stay null. None of the fetch methods wrap UnsatisfiedLinkError.
   */
  @Override
  public HFRecordBuffer fetchSearchBinary(final boolean p_estPremier, final long p_hndl,
      final int p_hndlRub, final byte[] p_binValeurRechercher, final int p_flags)
      throws HFException, WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    final long cle = descriptor.resolveHandle(hf, p_hndl);
    final boolean trouve =
        p_estPremier? hf.jniHRecherchePremierBin(getNativeHandle(), p_hndl, cle, p_binValeurRechercher, p_flags):hf.jniHRechercheDernierBin(
            getNativeHandle(), p_hndl, cle, p_binValeurRechercher, p_flags);
    return readBuffer(p_hndl, lesRubriques, false, trouve);
  }

  /**
   * Read variant of fetchSearch: after jniHLitRecherchePremier or jniHLitRechercheDernier,
   * readBuffer fills every field value.
   */
  @Override
  public HFRecordBuffer fetchLitSearch(final boolean p_estPremier, final long p_hndl,
      final int p_hndlRub, final String p_valeurRechercher, final int p_flags) throws HFException,
      WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    final long cle = descriptor.resolveHandle(hf, p_hndl);
    final boolean trouve =
        p_estPremier? hf.jniHLitRecherchePremier(getNativeHandle(), p_hndl, cle, p_valeurRechercher, p_flags):hf.jniHLitRechercheDernier(
            getNativeHandle(), p_hndl, cle, p_valeurRechercher, p_flags);
    return readBuffer(p_hndl, lesRubriques, true, trouve);
  }

  /**
   * Binary read variant; the byte array is passed unchanged and the buffer comes back with all
   * field values of the found record.
   */
  @Override
  public HFRecordBuffer fetchLitSearchBinary(final boolean p_estPremier, final long p_hndl,
      final int p_hndlRub, final byte[] p_binValeurRechercher, final int p_flags)
      throws HFException, WDJNIException {
    final HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
    final HFField descriptor = lesRubriques[p_hndlRub];
    final long cle = descriptor.resolveHandle(hf, p_hndl);
    final boolean trouve =
        p_estPremier? hf.jniHLitRecherchePremierBin(getNativeHandle(), p_hndl, cle, p_binValeurRechercher, p_flags):hf.jniHLitRechercheDernierBin(
            getNativeHandle(), p_hndl, cle, p_binValeurRechercher, p_flags);
    return readBuffer(p_hndl, lesRubriques, true, trouve);
  }

  /**
   * Goes to hf.getParameter without the native handle and without wrapping UnsatisfiedLinkError,
   * unlike the jni forwarders.
   */
  @Override
  public Object getParameter(final String p_hndl, final String p_nomParam) throws HFException,
      WDJNIException {
    return hf.getParameter(p_hndl, p_nomParam);
  }

  /**
   * Forwards the file number, the SQL text and the mode flag to jniSQLColonneTable; a missing
   * native maps to messages[115].
   */
  @Override
  public String getTableColumn(final int p_numFichier, final String p_sql, boolean p_modeAvance) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLColonneTable(getNativeHandle(), p_numFichier, p_sql, p_modeAvance);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[115], e);
    }
    return result;
  }

  /**
   * Overload of jniHGereServeur with a WDObjet component; manageServerDefault uses the overload
   * without it, and both report messages[122].
   */
  @Override
  public String manageServer(final long p_hndl, final int p_idCtx, final WDObjet p_nomComp)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHGereServeur(getNativeHandle(), p_hndl, p_idCtx, p_nomComp);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[122], e);
    }
    return result;
  }

  /**
   * Same native as manageServer, minus the component argument.
   */
  @Override
  public String manageServerDefault(final long p_hndl, final int p_idCtx) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHGereServeur(getNativeHandle(), p_hndl, p_idCtx);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[122], e);
    }
    return result;
  }

  /**
   * Passes the handle, context id and parameter string to jniHDbg and returns its text; a missing
   * native maps to messages[44].
   */
  @Override
  public String getDebugInfo(final long p_hndl, final int p_idCtx, final String p_param)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHDbg(getNativeHandle(), p_hndl, p_idCtx, p_param);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[44], e);
    }
    return result;
  }

  /**
   * Returns the string from jniHStatHeure for indicator p_indic; the date counterpart getStatDate
   * reports messages[177] instead of messages[224].
   */
  @Override
  public String getStatTime(final long p_hndl, final long p_indic) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHStatHeure(getNativeHandle(), p_hndl, p_indic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[224], e);
    }
    return result;
  }

  /**
   * Forwards the handle and indicator to jniHStatDate and returns its string unchanged.
   */
  @Override
  public String getStatDate(final long p_hndl, final long p_indic) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHStatDate(getNativeHandle(), p_hndl, p_indic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[177], e);
    }
    return result;
  }

  /**
   * Full string-string filter through jniHFiltreStringString; filterByString calls the same native
   * with operator 0L and null comparison and name, but reports messages[13] instead of
   * messages[219].
   */
  @Override
  public String filterStringString(final long p_hndl, final long p_op, final String p_comp,
      final String p_nomRub, final String p_valeurRub) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreStringString(getNativeHandle(), p_hndl, p_op, p_comp, p_nomRub, p_valeurRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[219], e);
    }
    return result;
  }

  /**
   * The binary value comes before the field name in both this signature and the native call, the
   * reverse of filterStringString; a missing native maps to messages[163].
   */
  @Override
  public String filterStringBinary(final long p_hndl, final long p_op, final String p_comp,
      final byte[] p_binRub, final String p_nomRub) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreStringBin(getNativeHandle(), p_hndl, p_op, p_comp, p_binRub, p_nomRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[163], e);
    }
    return result;
  }

  /**
   * Forwards the operator and the binary prefix to jniHFiltreCommenceParBin; a missing native maps
   * to messages[117].
   */
  @Override
  public String filterStartsWithBinary(final long p_hnd, final long p_op, final byte[] p_binRub)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreCommenceParBin(getNativeHandle(), p_hnd, p_op, p_binRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[117], e);
    }
    return result;
  }

  /**
   * Binary comparison value with string field name and value, passed in order to
   * jniHFiltreBinString; a missing native maps to messages[175].
   */
  @Override
  public String filterBinaryString(final long p_hndl, final long p_op, final byte[] p_binComp,
      final String p_nomRub, final String p_valeurRub) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreBinString(getNativeHandle(), p_hndl, p_op, p_binComp, p_nomRub, p_valeurRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[175], e);
    }
    return result;
  }

  /**
   * Both comparison operands are byte arrays and the field name comes last; a missing native maps
   * to messages[41].
   */
  @Override
  public String filterBinaryBinary(final long p_hndl, final long p_op, final byte[] p_binComp,
      final byte[] p_binRub, final String p_nomRub) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreBinBin(getNativeHandle(), p_hndl, p_op, p_binComp, p_binRub, p_nomRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[41], e);
    }
    return result;
  }

  /**
   * The interval array goes to jniHFiltreComprisEntre as it is; a missing native maps to
   * messages[221].
   */
  @Override
  public String filterBetween(final long p_hndl, final long p_op, final WDObjet[] p_intervalle)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreComprisEntre(getNativeHandle(), p_hndl, p_op, p_intervalle);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[221], e);
    }
    return result;
  }

  /**
   * Forwards the field list to jniHFiltreCommencePar; a missing native maps to messages[156].
   */
  @Override
  public String filterStartsWith(final long p_hndl, final long p_op, final String[] p_listeRub)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreCommencePar(getNativeHandle(), p_hndl, p_op, p_listeRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[156], e);
    }
    return result;
  }

  /**
   * Returns the text from jniHEnregistrementVersXML; a missing native maps to messages[187].
   */
  @Override
  public String recordToXml(final long p_hndl, final String p_ch, final int p_idCtx)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHEnregistrementVersXML(getNativeHandle(), p_hndl, p_ch, p_idCtx);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[187], e);
    }
    return result;
  }

  /**
   * Passes the file name and record id to jniHInfoBlocageConnexion; getBlockingInfo uses the other
   * lock-info native and messages[159].
   */
  @Override
  public String getLockInfo(final long p_hndl, final String p_fic, final long p_recID)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoBlocageConnexion(getNativeHandle(), p_hndl, p_fic, p_recID);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[176], e);
    }
    return result;
  }

  /**
   * Forwards the index name, searched value and number to jniHListeIndexFullText; a missing native
   * maps to messages[30].
   */
  @Override
  public String listFullTextIndexes(final long p_idEtat, final String p_nomIndex,
      final String p_valeurRechercher, final int p_numInt) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeIndexFullText(getNativeHandle(), p_idEtat, p_nomIndex, p_valeurRechercher, p_numInt);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[30], e);
    }
    return result;
  }

  /**
   * Forwards the index name, a string and the language to jniHListeMotVide; a missing native maps
   * to messages[130].
   */
  @Override
  public String listStopWords(final long p_hndl, final String p_nomIndex, final String p_hndl2,
      final String p_langue) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeMotVide(getNativeHandle(), p_hndl, p_nomIndex, p_hndl2, p_langue);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[130], e);
    }
    return result;
  }

  /**
   * Account and database rights query through jniHInfoDroitBaseDeDonnees; the int p_temporary goes
   * last, as in getFileRight.
   */
  @Override
  public String getDatabaseRight(final long p_hndl, final String p_connectString,
      final String p_nomCompte, final String p_nomBase, final int p_temporary) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoDroitBaseDeDonnees(getNativeHandle(), p_hndl, p_connectString, p_nomCompte, p_nomBase, p_temporary);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[12], e);
    }
    return result;
  }

  /**
   * Six arguments after the native handle go to jniHInfoDroitFichier in declaration order; a
   * missing native maps to messages[64].
   */
  @Override
  public String getFileRight(final long p_hndl, final String p_connectString, final String p_nomCompte,
      final String p_filePathName, final String p_user, final int p_temporary) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoDroitFichier(getNativeHandle(), p_hndl, p_connectString, p_nomCompte, p_filePathName, p_user, p_temporary);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[64], e);
    }
    return result;
  }

  /**
   * View rights query; the int view number is the last argument, and a missing native maps to
   * messages[11].
   */
  @Override
  public String getViewRight(final long p_hndl, final String p_connexion, final String p_nomCompte,
      final String p_inValue, final String p_hndl2, final int p_numVue) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoDroitVue(getNativeHandle(), p_hndl, p_connexion, p_nomCompte, p_inValue, p_hndl2, p_numVue);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[11], e);
    }
    return result;
  }

  /**
   * Server rights query through jniHInfoDroitServeur with the flags last; a missing native maps to
   * messages[46].
   */
  @Override
  public String getServerRight(final long p_hndl, final String p_connexion, final String p_nomCompte,
      final int p_flags) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoDroitServeur(getNativeHandle(), p_hndl, p_connexion, p_nomCompte, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[46], e);
    }
    return result;
  }

  /**
   * One of three jniHListeFichier overloads, chosen by argument types, that all report
   * messages[38]; this one passes the analysis, a string and the description flag.
   */
  @Override
  public String listFiles(final String p_analyse, final String p_hndl, final int p_description)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeFichier(getNativeHandle(), p_analyse, p_hndl, p_description);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[38], e);
    }
    return result;
  }

  /**
   * Overload without the middle string; it still reports messages[38].
   */
  @Override
  public String listFilesByName(final String p_analyse, final int p_description)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeFichier(getNativeHandle(), p_analyse, p_description);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[38], e);
    }
    return result;
  }

  /**
   * result needs no initializer because the call either assigns it or throws, which satisfies
   * Java's definite assignment rule.
   */
  @Override
  public String getSqlColumn(final String p_scol, boolean p_modeAvance) throws HFException,
      WDJNIException {
    String result;
    try {
      result = hf.jniSQLColonne(getNativeHandle(), p_scol, p_modeAvance);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[201], e);
    }
    return result;
  }

  /**
   * Forwards both flags to jniSQLListeTables; a missing native maps to messages[104].
   */
  @Override
  public String listSqlTables(boolean p_withSystemTables, boolean p_modeAvance)
      throws HFException, WDJNIException {
    String result;
    try {
      result = hf.jniSQLListeTables(getNativeHandle(), p_withSystemTables, p_modeAvance);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[104], e);
    }
    return result;
  }

  /**
   * No value comes back; the variable p_var is handed to jniSetVariableHF under id p_id, and a
   * missing native maps to messages[204].
   */
  @Override
  public void setVariable(final int p_id, final WDObjet p_var) throws HFException, WDJNIException {
    try {
      hf.jniSetVariableHF(getNativeHandle(), p_id, p_var);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[204], e);
    }
  }

  /**
   * Counterpart of setVariable that reads by id through jniGetVariableHF; a missing native maps to
   * messages[164].
   */
  @Override
  public WDObjet getVariable(final int p_id) throws HFException, WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniGetVariableHF(getNativeHandle(), p_id);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[164], e);
    }
    return result;
  }

  /**
   * Forwards the column and value to jniSQLPositionne and returns nothing; a missing native maps
   * to messages[107].
   */
  @Override
  public void positionSql(final String p_column, final int p_value) throws HFException,
      WDJNIException {
    try {
      hf.jniSQLPositionne(getNativeHandle(), p_column, p_value);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[107], e);
    }
  }

  /**
   * Forwards the list name, column number and value to jniSQLModifie; a missing native maps to
   * messages[209].
   */
  @Override
  public void modifySql(final String p_nomListe, final int p_numCol, final String p_value)
      throws HFException, WDJNIException {
    try {
      hf.jniSQLModifie(getNativeHandle(), p_nomListe, p_numCol, p_value);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[209], e);
    }
  }

  /**
   * Only the native handle is passed to jniHReconnecte; the HFConnection object is left as it is,
   * and a missing native maps to messages[101].
   */
  @Override
  public boolean reconnect() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHReconnecte(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[101], e);
    }
    return result;
  }

  /**
   * Takes an int handle and a string for jniSQLTransactionSurConnexion; a missing native maps to
   * messages[23].
   */
  @Override
  public boolean sqlTransactionOnConnection(final int p_hndl, final String p_hndl2)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniSQLTransactionSurConnexion(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[23], e);
    }
    return result;
  }

  /**
   * Passes only the mode to jniSQLTransaction; a missing native maps to messages[157].
   */
  @Override
  public boolean sqlTransaction(final int p_mode) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniSQLTransaction(getNativeHandle(), p_mode);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[157], e);
    }
    return result;
  }

  /**
   * Takes an int handle, unlike modifyStructure, and passes both strings to
   * jniHModifieStructureTous; a missing native maps to messages[234].
   */
  @Override
  public boolean modifyStructureAll(final int p_hndl, final String p_hndl2, final String p_hndl3)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieStructureTous(getNativeHandle(), p_hndl, p_hndl2, p_hndl3);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[234], e);
    }
    return result;
  }

  /**
   * Returns the count from jniHStatNbEnr for file id p_idFic; a missing native maps to
   * messages[92].
   */
  @Override
  public long countRecords(final long p_hndl, final long p_idFic) throws HFException,
      WDJNIException {
    long result = 0;
    try {
      result = hf.jniHStatNbEnr(getNativeHandle(), p_hndl, p_idFic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[92], e);
    }
    return result;
  }

  /**
   * Forwards the column and handle to jniSQLPremier; no value is returned and a missing native
   * maps to messages[10].
   */
  @Override
  public void sqlFirst(final String p_scol, final int p_hndl) throws HFException, WDJNIException {
    try {
      hf.jniSQLPremier(getNativeHandle(), p_scol, p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[10], e);
    }
  }

  /**
   * Queries jniHErreurDoublon with only the native handle; a missing native maps to messages[39].
   */
  @Override
  public boolean isDuplicateError() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHErreurDoublon(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[39], e);
    }
    return result;
  }

  /**
   * Overload of jniHInfoFichier with an extra string; getFileInfoSimple omits it, and both report
   * messages[134].
   */
  @Override
  public WDObjet getFileInfo(long p_hndl, final String p_inValue, final int p_fileNum)
      throws HFException, WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniHInfoFichier(getNativeHandle(), p_hndl, p_inValue, p_fileNum);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[134], e);
    }
    return result;
  }

  /**
   * Forwards p_hndl to jniHDebloqueFichier; a missing native maps to messages[192].
   */
  @Override
  public boolean unlockFile(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHDebloqueFichier(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[192], e);
    }
    return result;
  }

  /**
   * Passes the state id and group string to jniHSupprimeGroupe; a missing native maps to
   * messages[84].
   */
  @Override
  public boolean deleteGroup(final long p_idEtat, final String p_hndl) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeGroupe(getNativeHandle(), p_idEtat, p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[84], e);
    }
    return result;
  }

  /**
   * Fetches descriptors from the native side and caches the very array it returns, so later
   * record-buffer calls on p_lehdl use it; an existing entry for the handle is replaced.
   */
  @Override
  public HFFieldDescriptor[] getDescriptors(long p_lehdl) throws WDJNIException, HFException {
    HFFieldDescriptor[] resultat = hf.getDescriptors(p_lehdl);
    descriptorsByHandle.put(new Long(p_lehdl), resultat);
    return resultat;
  }

  /**
   * Builds a fresh buffer after a native move or read: the found and out-of-range flags are
   * queried first, then, when p_rubAlimentees is true, one value per descriptor is stored at slot
   * descriptor.getIndex(), and the result flag is set last from p_enrExiste. With false,
   * lesRubriques is never read and the values stay null.
   */
  private HFRecordBuffer readBuffer(long p_lehdl, HFField[] lesRubriques, boolean p_rubAlimentees, boolean p_enrExiste) throws HFException, WDJNIException {
    HFRecordBuffer recBuf = new HFRecordBuffer();
    recBuf.setFound(hf.jniGetHTrouve(getNativeHandle(), p_lehdl));
    recBuf.setOutOfRange(hf.jniGetHEnDehors(getNativeHandle(), p_lehdl));

    Object[] val = null;
    long handle = -1;
    HFField descriptor = null;
    if(p_rubAlimentees) {
      // The array is sized by the descriptor count, so each getIndex must lie between 0 and
      // length-1; slots of type codes 99 and 100 stay null.
      val = new Object[lesRubriques.length];
      for(int i = 0; i < val.length; i++) {
        descriptor = lesRubriques[i];
        // The handle is resolved before each read; if the native side still rejects it, the
        // IllegalArgumentException catch redeclares the field and retries.
        handle = descriptor.resolveHandle(hf, p_lehdl);
        // NumberFormatException is a subclass of IllegalArgumentException, so its catch must stay
        // first; otherwise an unparsable decimal would be handled as a bad handle and retried.
        // Codes map to Short, Byte, Integer, Float, Double, Long, WDChaine over binary data,
        // BigDecimal from text or Boolean, and any other code is kept as a String.
        try {
          // la conversion dépend du code de type de la rubrique
          switch(descriptor.getType()) {
            case 3:
            case 9:
              val[descriptor.getIndex()] = new Short(hf.getShortValue(handle, 1));
              break;

            case 4:
            case 36:
              val[descriptor.getIndex()] = new Byte(hf.getByteValue(handle, 1));
              break;

            case 5:
            case 26:
            case 38:
              val[descriptor.getIndex()] = new Integer(hf.getIntValue(handle, 1));
              break;

            case 6:
              val[descriptor.getIndex()] = new Float(hf.getFloatValue(handle, 1));
              break;

            case 7:
              val[descriptor.getIndex()] = new Double(hf.getDoubleValue(handle, 1));
              break;

            case 24:
            case 25:
            case 27:
              val[descriptor.getIndex()] = new Long(hf.getLongValue(handle, 1));
              break;

            case 28:
            case 29:
            case 30:
            case 40:
              val[descriptor.getIndex()] = new WDChaine(hf.getBinaryValue(handle, 1));
              break;

            case 17:
            case 41:
              // Decimal codes read text from the native side and parse it; a malformed text raises
              // NumberFormatException, which becomes an HFException with the same message.
              val[descriptor.getIndex()] = new BigDecimal(hf.getStringValue(handle, 1));
              break;

            case 37:
              val[descriptor.getIndex()] = new Boolean(hf.getBooleanValue(handle, 1));
              break;

            case 99:
            case 100:
              // pas de valeur lue pour ces types
              break;

            default:
              val[descriptor.getIndex()] = hf.getStringValue(handle, 1);
          }
        } catch(NumberFormatException e) {
          // valeur décimale illisible : ce n'est pas un handle invalide
          throw new HFException(e.getMessage());
        } catch(IllegalArgumentException e) {
          // handle de rubrique invalide : on le redéclare et on relit la même rubrique
          descriptor.redeclare(hf, p_lehdl);
          // Decrementing i lets the loop's i++ land on the same descriptor again, so the field is
          // reread with its redeclared handle; the loop moves on only once that read succeeds.
          i--;
        }
      }
      recBuf.setValues(val);
    } else {
      recBuf.setValues(null);
    }
    // The result comes from the caller's native outcome, independent of the found flag read at the
    // start.
    recBuf.setResult(p_enrExiste);
    return recBuf;
  }

  /**
   * Pushes each value into the native record: position i picks the descriptor, and thus the
   * handle, while the value is taken from slot descriptor.getIndex(). Nothing happens for a null
   * buffer or null values. Each slot must hold the class its type code expects, or the cast throws
   * ClassCastException out of the loop.
   */
  private void writeBuffer(long p_lehdl, HFRecordBuffer p_buffer, HFField[] lesRubriques) throws HFException, WDJNIException {
    if(p_buffer != null) {
      Object[] val = null;
      try {
        val = p_buffer.getValues();
      } catch(IllegalArgumentException e) {
        throw e;
      }
      if(val != null) {
        val = p_buffer.getValues();
        long handle = -1;
        HFField descriptor = null;
        // The loop bound is the value count, so lesRubriques must have at least as many entries;
        // with a non-empty value array, an unregistered file (null array) fails on the first
        // iteration.
        for(int i = 0; i < val.length; i++) {
          descriptor = lesRubriques[i];
          handle = descriptor.resolveHandle(hf, p_lehdl);
          try {
            // la conversion dépend du code de type de la rubrique
            switch(descriptor.getType()) {
              case 3:
              case 9:
                // Codes 3 and 9 need a Short; a null slot throws NullPointerException on unboxing.
                hf.setShortValue(handle, ((Short)val[descriptor.getIndex()]).shortValue(), 1);
                break;

              case 4:
              case 36:
                hf.setByteValue(handle, ((Byte)val[descriptor.getIndex()]).byteValue(), 1);
                break;

              case 5:
              case 26:
              case 38:
                hf.setIntValue(handle, ((Integer)val[descriptor.getIndex()]).intValue(), 1);
                break;

              case 6:
                hf.setFloatValue(handle, ((Float)val[descriptor.getIndex()]).floatValue(), 1);
                break;

              case 7:
                hf.setDoubleValue(handle, ((Double)val[descriptor.getIndex()]).doubleValue(), 1);
                break;

              case 24:
              case 25:
              case 27:
                hf.setLongValue(handle, ((Long)val[descriptor.getIndex()]).longValue(), 1);
                break;

              case 28:
              case 29:
              case 30:
              case 40:
                // Binary codes accept any WDObjet and write its getDonneeBinaire, which matches
                // the WDChaine that readBuffer builds for the same codes.
                hf.setBinaryValue(handle, ((WDObjet)val[descriptor.getIndex()]).getDonneeBinaire(), 1);
                break;

              case 17:
              case 41:
                // Decimal codes are written via toString, so the BigDecimal produced by readBuffer
                // goes back as its text.
                hf.setStringValue(handle, val[descriptor.getIndex()].toString(), 1);
                break;

              case 37:
                hf.setBooleanValue(handle, ((Boolean)val[descriptor.getIndex()]).booleanValue(), 1);
                break;

              case 99:
              case 100:
                // pas de valeur écrite pour ces types
                break;

              default:
                // Other codes need a String; a non-String value throws ClassCastException.
                hf.setStringValue(handle, (String)val[descriptor.getIndex()], 1);
            }
          } catch(IllegalArgumentException e) {
            // handle de rubrique invalide : on le redéclare et on réécrit la même rubrique
            descriptor.redeclare(hf, p_lehdl);
            // As in readBuffer, stepping i back retries the same descriptor with its redeclared
            // handle.
            i--;
          }
        }
      }
    }
  }

  /**
   * Reads one field with the same code-to-class mapping as readBuffer, but uses
   * descriptor.getHandle() without resolving it first. Codes 99 and 100 give null, and an
   * unparsable decimal becomes an HFException.
   */
  public Object readValue(long p_lehdl, HFField descriptor) throws HFException, WDJNIException {
    try {
      switch(descriptor.getType()) {
        case 3:
        case 9:
          return new Short(hf.getShortValue(descriptor.getHandle(), 1));

        case 4:
        case 36:
          return new Byte(hf.getByteValue(descriptor.getHandle(), 1));

        case 5:
        case 26:
        case 38:
          return new Integer(hf.getIntValue(descriptor.getHandle(), 1));

        case 6:
          return new Float(hf.getFloatValue(descriptor.getHandle(), 1));

        case 7:
          return new Double(hf.getDoubleValue(descriptor.getHandle(), 1));

        case 24:
        case 25:
        case 27:
          return new Long(hf.getLongValue(descriptor.getHandle(), 1));

        case 28:
        case 29:
        case 30:
        case 40:
          return new WDChaine(hf.getBinaryValue(descriptor.getHandle(), 1));

        case 17:
        case 41:
          return new BigDecimal(hf.getStringValue(descriptor.getHandle(), 1));

        case 37:
          return new Boolean(hf.getBooleanValue(descriptor.getHandle(), 1));

        case 99:
        case 100:
          return null;

        default:
          return hf.getStringValue(descriptor.getHandle(), 1);
      }
    } catch(NumberFormatException e) {
      throw new HFException(e.getMessage());
    } catch(IllegalArgumentException e) {
      descriptor.redeclare(hf, p_lehdl);
      // Each rejected handle causes one redeclare and one recursive read; recursion stops when a
      // read succeeds or another exception escapes.
      return readValue(p_lehdl, descriptor);
    }
  }

  /**
   * Forwards the comparison handle and the binary value to jniHFiltreIdentiqueBin; a missing
   * native maps to messages[166].
   */
  @Override
  public String filterIdenticalBinary(long p_fil, final long p_comp, final byte[] p_binRub)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreIdentiqueBin(getNativeHandle(), p_fil, p_comp, p_binRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[166], e);
    }
    return result;
  }

  /**
   * Passes the state id, the file handle and the field list to jniHFiltreIdentique; a missing
   * native maps to messages[58].
   */
  @Override
  public String filterIdentical(long p_idEtat, final long p_filHdl, final String[] p_listeRub)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreIdentique(getNativeHandle(), p_idEtat, p_filHdl, p_listeRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[58], e);
    }
    return result;
  }

  /**
   * Third jniHListeFichier overload, taking a handle and an int connection; like the other two, it
   * reports messages[38].
   */
  @Override
  public String listFilesOnConnection(final long p_hndl, final int p_connexion)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeFichier(getNativeHandle(), p_hndl, p_connexion);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[38], e);
    }
    return result;
  }

  /**
   * Forwards the handle and collection string to jniHSupprimeCollection; a missing native maps to
   * messages[78].
   */
  @Override
  public boolean deleteCollection(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeCollection(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[78], e);
    }
    return result;
  }

  /**
   * Returns the int from jniSQLRequete; a missing native maps to messages[144].
   */
  @Override
  public int getSqlRequest() throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLRequete(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[144], e);
    }
    return result;
  }

  /**
   * -1 selects the all-files check: checkStructure(-1, x) calls jniHVerifieStrutureTous without a
   * file handle, while any other value calls the per-file native. Both report messages[94].
   */
  @Override
  public int checkStructure(final long p_hndl, final int p_isCompatible) throws HFException,
      WDJNIException {
    int result = -1;
    try {
      if(p_hndl == -1) {
        result = hf.jniHVerifieStrutureTous(getNativeHandle(), p_isCompatible);
      } else {
        result = hf.jniHVerifieStruture(getNativeHandle(), p_hndl, p_isCompatible);
      }
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[94], e);
    }
    return result;
  }

  /**
   * Returns the column title array from jniSQLTitreCol unchanged; a missing native maps to
   * messages[173].
   */
  @Override
  public String[] getSqlTitles() throws HFException, WDJNIException {
    String[] result = null;
    try {
      result = hf.jniSQLTitreCol(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[173], e);
    }
    return result;
  }

  /**
   * Calls getNbEnrWhileFilling, a native without the jni prefix, still wrapped with messages[124].
   */
  @Override
  public long getNbRecordWhileFilling(long p_val) throws HFException, WDJNIException {
    long result = 0;
    try {
      result = hf.getNbEnrWhileFilling(getNativeHandle(), p_val);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[124], e);
    }
    return result;
  }

  /**
   * Companion of getNbRecordWhileFilling through isCanGiveNbEnrWhileFilling; a missing native maps
   * to messages[106].
   */
  @Override
  public boolean canGiveNbRecordWhileFilling(long p_val) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.isCanGiveNbEnrWhileFilling(getNativeHandle(), p_val);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[106], e);
    }
    return result;
  }

  /**
   * Returns the group list string from jniHListeGroupe; a missing native maps to messages[86].
   */
  @Override
  public String listGroups(final long p_hndl) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeGroupe(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[86], e);
    }
    return result;
  }

  /**
   * Boolean member of a trio of file-property getters taking the same handle and indicator; the
   * long and String members report messages[18] and messages[90], this one messages[241].
   */
  @Override
  public boolean getFileBoolProp(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniGetPropFichierBool(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[241], e);
    }
    return result;
  }

  /**
   * Long file property through jniGetPropFichierLong for indicator p_hndlIndic.
   */
  @Override
  public long getFileLongProp(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    long result = 0;
    try {
      result = hf.jniGetPropFichierLong(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[18], e);
    }
    return result;
  }

  /**
   * String file property through jniGetPropFichierString for indicator p_hndlIndic.
   */
  @Override
  public String getFileStringProp(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniGetPropFichierString(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[90], e);
    }
    return result;
  }

  /**
   * Forwards the handle and group name to jniHInfoGroupe; a missing native maps to messages[160].
   */
  @Override
  public boolean getGroupInfo(final long p_hndl, final String p_groupe) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHInfoGroupe(getNativeHandle(), p_hndl, p_groupe);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[160], e);
    }
    return result;
  }

  /**
   * jniHInfoFichier overload without the string argument of getFileInfo; it reports the same
   * messages[134].
   */
  @Override
  public WDObjet getFileInfoSimple(long p_hndl, final int p_fileNum) throws HFException,
      WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniHInfoFichier(getNativeHandle(), p_hndl, p_fileNum);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[134], e);
    }
    return result;
  }

  /**
   * Connection-scoped start of a transaction through jniHTransactionDebutSurConnexion; it shares
   * messages[60] with beginTransaction.
   */
  @Override
  public boolean beginTransactionOnConnection(final long p_hndl, final String p_hndl2,
      final String p_filtre) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionDebutSurConnexion(getNativeHandle(), p_hndl, p_hndl2, p_filtre);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[60], e);
    }
    return result;
  }

  /**
   * Connection-scoped end through jniHTransactionFinSurConnexion; endTransaction uses the global
   * native but the same messages[184].
   */
  @Override
  public boolean endTransactionOnConnection(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionFinSurConnexion(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[184], e);
    }
    return result;
  }

  /**
   * Global end of transaction with only the native handle.
   */
  @Override
  public boolean endTransaction() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionFin(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[184], e);
    }
    return result;
  }

  /**
   * Forwards the handle and user string to jniHModifieUtilisateur; a missing native maps to
   * messages[87].
   */
  @Override
  public boolean modifyUser(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieUtilisateur(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[87], e);
    }
    return result;
  }

  /**
   * Returns the string from jniSQLBase; a missing native maps to messages[31].
   */
  @Override
  public String getSqlBase() throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLBase(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[31], e);
    }
    return result;
  }

  /**
   * Reuses jniHFiltreStringString with operator 0L and null comparison and field name, so only the
   * field value travels; messages[13] distinguishes it from filterStringString.
   */
  @Override
  public String filterByString(final long p_hndl, final String p_valeurRubrique) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHFiltreStringString(getNativeHandle(), p_hndl, 0L, null, null, p_valeurRubrique);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[13], e);
    }
    return result;
  }

  /**
   * Handle-only release through jniHTransactionLibere; releaseTransactionRecord adds a record
   * number and reports the same messages[71].
   */
  @Override
  public boolean releaseTransaction(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionLibere(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[71], e);
    }
    return result;
  }

  /**
   * Calls jniHRAZGroupe with only the native handle; a missing native maps to messages[57].
   */
  @Override
  public boolean razGroup() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRAZGroupe(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[57], e);
    }
    return result;
  }

  /**
   * Calls jniHRazClient with only the native handle; a missing native maps to messages[174].
   */
  @Override
  public boolean razClient() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRazClient(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[174], e);
    }
    return result;
  }

  /**
   * Forwards the state id and string to jniHMaintenanceServeur; a missing native maps to
   * messages[69].
   */
  @Override
  public boolean maintainServer(final long p_idEtat, final String p_hndl) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHMaintenanceServeur(getNativeHandle(), p_idEtat, p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[69], e);
    }
    return result;
  }

  /**
   * Overload of jniHPriorite with a context id; it shares messages[26] with getPriority.
   */
  @Override
  public int getPriorityOfClient(final long p_hndl, final int p_hndlCtx) throws HFException,
      WDJNIException {
    int result = -1;
    try {
      result = hf.jniHPriorite(getNativeHandle(), p_hndl, p_hndlCtx);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[26], e);
    }
    return result;
  }

  /**
   * Forwards the file name, field string, int option and gauge to jniHExporteJSON; a missing
   * native maps to messages[143].
   */
  @Override
  public boolean exportJson(final long p_hndl, final String p_nomFichier, final String p_hndl2,
      final int p_juste, final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHExporteJSON(getNativeHandle(), p_hndl, p_nomFichier, p_hndl2, p_juste, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[143], e);
    }
    return result;
  }

  /**
   * Passes the file handle, key handle and index number to jniHChangeCle; a missing native maps to
   * messages[3].
   */
  @Override
  public boolean changeKey(final long p_filHdl, final long p_hndl, final int p_numIndex)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeCle(getNativeHandle(), p_filHdl, p_hndl, p_numIndex);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[3], e);
    }
    return result;
  }

  /**
   * Forwards the new directory string to jniHChangeRep for p_hndl; a missing native maps to
   * messages[108].
   */
  @Override
  public boolean changeRep(final long p_hndl, final String p_newRep) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeRep(getNativeHandle(), p_hndl, p_newRep);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[108], e);
    }
    return result;
  }

  /**
   * Forwards the file string and flag to jniHMiseAJourRequete; a missing native maps to
   * messages[207].
   */
  @Override
  public boolean updateRequest(final long p_hndl, final String p_fic, final boolean p_jeChoisis)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHMiseAJourRequete(getNativeHandle(), p_hndl, p_fic, p_jeChoisis);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[207], e);
    }
    return result;
  }

  /**
   * Forwards the collection name and option to jniHMiseAJourCollection; a missing native maps to
   * messages[51].
   */
  @Override
  public boolean updateCollection(final long p_hndl, final String p_collection,
      final boolean p_option) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHMiseAJourCollection(getNativeHandle(), p_hndl, p_collection, p_option);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[51], e);
    }
    return result;
  }

  /**
   * The sign of p_hndl picks the overload: 0 or more goes to the native taking the handle, and a
   * negative value such as -1 to the one taking only the two strings. Both branches report
   * messages[148].
   */
  @Override
  public boolean activateTriggerServer(final long p_hndl, final String p_connexion,
      final String p_hndl2) throws HFException, WDJNIException {
    boolean result = false;
    if(p_hndl >= 0) {
      try {
        result = hf.jniHActiveTriggerServeur(getNativeHandle(), p_hndl, p_connexion, p_hndl2);
      } catch(UnsatisfiedLinkError e) {
        throw new WDJNIException(HFProxy.messages[148], e);
      }
    } else {
      try {
        result = hf.jniHActiveTriggerServeur(getNativeHandle(), p_connexion, p_hndl2);
      } catch(UnsatisfiedLinkError e) {
        throw new WDJNIException(HFProxy.messages[148], e);
      }
    }
    return result;
  }

  /**
   * Takes a string, not a handle, for jniHTransactionAnnule; cancelTransactionOnConnection uses a
   * handle and the same messages[229].
   */
  @Override
  public boolean cancelTransaction(final String p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionAnnule(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[229], e);
    }
    return result;
  }

  /**
   * Forwards the string to jniHTransactionInterrompue; a missing native maps to messages[155].
   */
  @Override
  public boolean isTransactionInterrupted(final String p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionInterrompue(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[155], e);
    }
    return result;
  }

  /**
   * The string comes first here, before the long and the int, and the order is kept in the
   * jniHGereIntegrite call; a missing native maps to messages[99].
   */
  @Override
  public boolean manageIntegrity(String p_hndl, final long p_hndl2, final int p_hndl3,
      final boolean p_active) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHGereIntegrite(getNativeHandle(), p_hndl, p_hndl2, p_hndl3, p_active);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[99], e);
    }
    return result;
  }

  /**
   * Forwards the file handle, field handle and flag to jniHGereDoublon; a missing native maps to
   * messages[223].
   */
  @Override
  public boolean manageDuplicates(final long p_hndl, final long p_rubHdl, final boolean p_active)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHGereDoublon(getNativeHandle(), p_hndl, p_rubHdl, p_active);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[223], e);
    }
    return result;
  }

  /**
   * Per-file switch through jniHGereTransaction; manageAllTransactions uses the all-files native
   * and messages[111] instead of messages[197].
   */
  @Override
  public boolean manageTransaction(final long p_hndl, final boolean p_active)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHGereTransaction(getNativeHandle(), p_hndl, p_active);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[197], e);
    }
    return result;
  }

  /**
   * Five strings including the password go to jniHOuvreAnalyse; openAnalysisDefault passes null
   * for the three options and reports the same messages[15].
   */
  @Override
  public boolean openAnalysis(final String p_hndl, final String p_motDePasse, final String p_option1,
      final String p_option2, final String p_option3) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHOuvreAnalyse(getNativeHandle(), p_hndl, p_motDePasse, p_option1, p_option2, p_option3);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[15], e);
    }
    return result;
  }

  /**
   * Writes the buffer values into the native record, then adds it through jniHAjoute. It returns
   * false without any native call when the buffer or its values are null, and p_hndl must be
   * registered in the descriptor cache.
   */
  @Override
  public boolean addRecord(final HFRecordBuffer p_hfRecBuf, final long p_hndl, final int p_flags)
      throws HFException, WDJNIException {
    boolean result = false;
    if(null != p_hfRecBuf) {
      try {
        if(null != p_hfRecBuf.getValues()) {
          HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
          writeBuffer(p_hndl, p_hfRecBuf, lesRubriques);
          try {
            result = hf.jniHAjoute(getNativeHandle(), p_hndl, p_flags);
          } catch(UnsatisfiedLinkError e) {
            throw new WDJNIException(HFProxy.messages[97], e);
          }
        }
      } catch(UnsatisfiedLinkError e) {
        throw e;
      }
    }
    return result;
  }

  /**
   * Same write-then-call pattern as addRecord, with jniHModifie on the current record; unlike
   * modifyRecordField, nothing is read back into the buffer.
   */
  @Override
  public boolean modifyRecord(final HFRecordBuffer p_hfRecBuf, final long p_hndl, final int p_flags)
      throws HFException, WDJNIException {
    boolean result = false;
    if(null != p_hfRecBuf) {
      try {
        if(null != p_hfRecBuf.getValues()) {
          HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
          writeBuffer(p_hndl, p_hfRecBuf, lesRubriques);
          try {
            result = hf.jniHModifie(getNativeHandle(), p_hndl, p_flags);
          } catch(UnsatisfiedLinkError e) {
            throw new WDJNIException(HFProxy.messages[72], e);
          }
        }
      } catch(UnsatisfiedLinkError e) {
        throw e;
      }
    }
    return result;
  }

  /**
   * Rank variant of modifyRecord: jniHModifie receives p_rang, and the buffer is left as written.
   */
  @Override
  public boolean modifyRecordAt(final HFRecordBuffer p_hfRecBuf, final long p_hndl,
      final long p_rang, final int p_flags) throws HFException, WDJNIException {
    boolean result = false;
    if(null != p_hfRecBuf) {
      try {
        if(null != p_hfRecBuf.getValues()) {
          HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));
          writeBuffer(p_hndl, p_hfRecBuf, lesRubriques);
          try {
            result = hf.jniHModifie(getNativeHandle(), p_hndl, p_rang, p_flags);
          } catch(UnsatisfiedLinkError e) {
            throw new WDJNIException(HFProxy.messages[72], e);
          }
        }
      } catch(UnsatisfiedLinkError e) {
        throw e;
      }
    }
    return result;
  }

  /**
   * Nine connection arguments, the password among them, go to jniHDecritConnexion in declaration
   * order; a missing native maps to messages[202].
   */
  @Override
  public boolean describeConnection(final String p_connexion, final String p_utilisateur,
      final String p_motDePasse, final String p_serveur, final String p_base,
      final String p_provider, final int p_acces, final String p_infosEtendues,
      final int p_options) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHDecritConnexion(getNativeHandle(), p_connexion, p_utilisateur, p_motDePasse,
          p_serveur, p_base, p_provider, p_acces, p_infosEtendues, p_options);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[202], e);
    }
    return result;
  }

  /**
   * Returns the string from jniGetNomPhysique for p_hndl; a missing native maps to messages[80].
   */
  @Override
  public String getPhysicalName(final long p_hndl) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniGetNomPhysique(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[80], e);
    }
    return result;
  }

  /**
   * Although named p_hndl, the argument is a boolean switch passed to jniHGereTransactionTous.
   */
  @Override
  public boolean manageAllTransactions(final boolean p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHGereTransactionTous(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[111], e);
    }
    return result;
  }

  /**
   * Returns the byte array from jniHDeclareExterneCS as it is; a missing native maps to
   * messages[81].
   */
  @Override
  public byte[] declareExternalCs(final String p_hndl, final String p_nomFichier, final long p_connexion)
      throws HFException, WDJNIException {
    byte[] result = null;
    try {
      result = hf.jniHDeclareExterneCS(getNativeHandle(), p_hndl, p_nomFichier, p_connexion);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[81], e);
    }
    return result;
  }

  /**
   * Sibling of declareExternalCs taking a password instead of a connection; a missing native maps
   * to messages[183].
   */
  @Override
  public byte[] declareExternalClassic(final String p_hndl, final String p_nomFichier,
      final String p_motDePasse) throws HFException, WDJNIException {
    byte[] result = null;
    try {
      result = hf.jniHDeclareExterneClassic(getNativeHandle(), p_hndl, p_nomFichier, p_motDePasse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[183], e);
    }
    return result;
  }

  /**
   * Sends a string array to jniSetHClient and returns the array it gives back; a missing native
   * maps to messages[149].
   */
  @Override
  public String[] setClient(final String[] p_hndl) throws HFException, WDJNIException {
    String[] result = null;
    try {
      result = hf.jniSetHClient(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[149], e);
    }
    return result;
  }

  /**
   * Returns the parameter list string from jniHListeParametre; a missing native maps to
   * messages[225].
   */
  @Override
  public String listParameters(final long p_hndl) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeParametre(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[225], e);
    }
    return result;
  }

  /**
   * Returns jniSQLNbLig's int; a missing native maps to messages[162].
   */
  @Override
  public int getNbRows() throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLNbLig(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[162], e);
    }
    return result;
  }

  /**
   * Forwards the handle and indicator to jniHSecurite; a missing native maps to messages[140].
   */
  @Override
  public int getSecurity(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    int result = 0;
    try {
      result = hf.jniHSecurite(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[140], e);
    }
    return result;
  }

  /**
   * Empty login and password strings are turned into null before jniHCreationSiInexistant, and
   * null stays null: "" becomes null, while "x" passes through as "x". create applies the same
   * rule.
   */
  @Override
  public boolean createIfMissing(final long p_hndl, final String p_hndl2, final String p_inValue,
      final String p_motDePasseValue, final int p_juste) throws HFException, WDJNIException {
    boolean result = false;
    try {
      String login;
      // The null test comes first, so a null login never reaches equals.
      if((p_inValue != null) && (p_inValue.equals(""))) {
        login = null;
      } else {
        login = p_inValue;
      }
      String motDePasse;
      if(p_motDePasseValue != null) {
        try {
          if(p_motDePasseValue.equals("")) {
            motDePasse = null;
          } else {
            motDePasse = p_motDePasseValue;
          }
        } catch(UnsatisfiedLinkError e) {
          throw e;
        }
      } else {
        motDePasse = p_motDePasseValue;
      }
      result = hf.jniHCreationSiInexistant(getNativeHandle(), p_hndl, p_hndl2, login, motDePasse, p_juste);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[231], e);
    }
    return result;
  }

  /**
   * Forwards the file handle, second handle and gauge to jniHVerifieIndex; a missing native maps
   * to messages[65].
   */
  @Override
  public int verifyIndex(final long p_filHdl, final long p_corHdl, final WDJaugeJNI p_jauge)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHVerifieIndex(getNativeHandle(), p_filHdl, p_corHdl, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[65], e);
    }
    return result;
  }

  /**
   * Forwards the memo number, memo string, flags and string to jniHAttacheMemo; a missing native
   * maps to messages[198].
   */
  @Override
  public boolean attachMemo(final long p_hndl, final long p_numMemo, final String p_memo,
      final int p_flags, final String p_comp) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAttacheMemo(getNativeHandle(), p_hndl, p_numMemo, p_memo, p_flags, p_comp);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[198], e);
    }
    return result;
  }

  /**
   * Forwards the file handle, field handle and mode to jniHGereMemo; a missing native maps to
   * messages[4].
   */
  @Override
  public int manageMemo(final long p_hndl, final long p_rubHdl, final int p_mode)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHGereMemo(getNativeHandle(), p_hndl, p_rubHdl, p_mode);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[4], e);
    }
    return result;
  }

  /**
   * Returns jniSQLAvance's int for the given column string; a missing native maps to
   * messages[147].
   */
  @Override
  public int advanceSql(final String p_scol) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLAvance(getNativeHandle(), p_scol);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[147], e);
    }
    return result;
  }

  /**
   * Passes the request name and the SQL text to jniSQLExec; a missing native maps to messages[54].
   */
  @Override
  public int sqlExec(final String p_requete, final String p_texte) throws HFException,
      WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLExec(getNativeHandle(), p_requete, p_texte);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[54], e);
    }
    return result;
  }

  /**
   * Counterpart of activateFilter through jniHDesactiveFiltre; a missing native maps to
   * messages[21].
   */
  @Override
  public boolean deactivateFilter(long p_fil) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHDesactiveFiltre(getNativeHandle(), p_fil);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[21], e);
    }
    return result;
  }

  /**
   * Forwards the file name, field string, separators, option and gauge to jniHImporteTexte; a
   * missing native maps to messages[75].
   */
  @Override
  public boolean importText(final long p_hndl, final String p_nomFichier, final String p_hndl2,
      final String p_separateurs, final int p_juste, final WDJaugeJNI p_jauge) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHImporteTexte(getNativeHandle(), p_hndl, p_nomFichier, p_hndl2, p_separateurs, p_juste, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[75], e);
    }
    return result;
  }

  /**
   * Forwards the file name, strings, option and gauge to jniHImporteJSON; a missing native maps to
   * messages[33].
   */
  @Override
  public boolean importJson(final long p_hndl, final String p_nomFichier, final String p_hndl2,
      final String p_rubriques, final int p_juste, final WDJaugeJNI p_jauge) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHImporteJSON(getNativeHandle(), p_hndl, p_nomFichier, p_hndl2, p_rubriques, p_juste, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[33], e);
    }
    return result;
  }

  /**
   * Single-WDObjet-bound overload of jniHStatNbEnrIntervalle; it shares messages[146] with
   * countRecordsInRange.
   */
  @Override
  public long countRecordsBetween(final long p_hndl, final long p_hndl2, final WDObjet p_unAlleger,
      final WDObjet p_autreAlleger) throws HFException, WDJNIException {
    long result = 0;
    try {
      result = hf.jniHStatNbEnrIntervalle(getNativeHandle(), p_hndl, p_hndl2, p_unAlleger, p_autreAlleger);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[146], e);
    }
    return result;
  }

  /**
   * Sends one password to jniHPasseTous; a missing native maps to messages[239].
   */
  @Override
  public boolean passAll(String p_motDePasse) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHPasseTous(getNativeHandle(), p_motDePasse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[239], e);
    }
    return result;
  }

  /**
   * Passes the file name and password to jniHPasse; a missing native maps to messages[188].
   */
  @Override
  public boolean setPassword(final String p_fichier, final String p_motDePasse)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHPasse(getNativeHandle(), p_fichier, p_motDePasse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[188], e);
    }
    return result;
  }

  /**
   * Forwards the handle, string, password and int to jniHListeRubrique; a missing native maps to
   * messages[9].
   */
  @Override
  public String listFields(final long p_hndl, final String p_hndl2, final String p_motDePasse,
      final int p_juste) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeRubrique(getNativeHandle(), p_hndl, p_hndl2, p_motDePasse, p_juste);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[9], e);
    }
    return result;
  }

  /**
   * Same argument shape as listFields, through jniHListeCle; a missing native maps to
   * messages[245].
   */
  @Override
  public String listKeys(final long p_hndl, final String p_hndl2, final String p_motDePasse,
      final int p_juste) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeCle(getNativeHandle(), p_hndl, p_hndl2, p_motDePasse, p_juste);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[245], e);
    }
    return result;
  }

  /**
   * Same shape as exportJson, through jniHExporteXML; a missing native maps to messages[55].
   */
  @Override
  public boolean exportXml(final long p_hndl, final String p_nomFichier, final String p_hndl2,
      final int p_juste, final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHExporteXML(getNativeHandle(), p_hndl, p_nomFichier, p_hndl2, p_juste, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[55], e);
    }
    return result;
  }

  /**
   * Opens natively through jniHOuvre but does not touch the descriptor cache; registerHandle or
   * getDescriptors must still run before the record-buffer methods.
   */
  @Override
  public boolean open(final long p_hndl, final String p_hndl2, final int p_flags)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHOuvre(getNativeHandle(), p_hndl, p_hndl2, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[98], e);
    }
    return result;
  }

  /**
   * Forwards two handles to jniHAnnuleRecherche; a missing native maps to messages[243].
   */
  @Override
  public boolean cancelSearch(final long p_hndl, final long p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAnnuleRecherche(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[243], e);
    }
    return result;
  }

  /**
   * Boolean field property through jniGetPropRubriqueBoolean; getRubriqueString is the String twin
   * and reports messages[6] instead of messages[158].
   */
  @Override
  public boolean getRubriqueBool(final long p_hndl, final long p_filHdl, final int p_corHdl)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniGetPropRubriqueBoolean(getNativeHandle(), p_hndl, p_filHdl, p_corHdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[158], e);
    }
    return result;
  }

  /**
   * String field property for the same handle, handle and int triple as getRubriqueBool.
   */
  @Override
  public String getRubriqueString(final long p_hndl, final long p_filHdl, final int p_corHdl)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniGetPropRubriqueString(getNativeHandle(), p_hndl, p_filHdl, p_corHdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[6], e);
    }
    return result;
  }

  /**
   * Forwards only the native handle to jniSQLDeconnecte; a missing native maps to messages[83].
   */
  @Override
  public void sqlDisconnect() throws HFException, WDJNIException {
    try {
      hf.jniSQLDeconnecte(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[83], e);
    }
  }

  /**
   * Overload of jniHRecupereSauvegarde taking versions and an extra string; recoverBackupWithName
   * uses the overload taking names, and both report messages[88].
   */
  @Override
  public boolean recoverBackup(final long p_hndl, final int p_versions, final String p_argEx,
      final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRecupereSauvegarde(getNativeHandle(), p_hndl, p_versions, p_argEx, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[88], e);
    }
    return result;
  }

  /**
   * Overload with backup name and destination strings plus the gauge.
   */
  @Override
  public boolean recoverBackupWithName(final long p_hndl, final String p_sauvegarde,
      final String p_destination, final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRecupereSauvegarde(getNativeHandle(), p_hndl, p_sauvegarde, p_destination, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[88], e);
    }
    return result;
  }

  /**
   * Global start of transaction through jniHTransactionDebut with a string and a filter; it shares
   * messages[60] with the connection variant.
   */
  @Override
  public boolean beginTransaction(final String p_hndl, final String p_filtre) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionDebut(getNativeHandle(), p_hndl, p_filtre);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[60], e);
    }
    return result;
  }

  /**
   * Returns the long id from jniGetIdConnexionHF for the given name; releaseConnectionId releases
   * such an id and reports messages[205].
   */
  @Override
  public long getConnectionId(final String p_hndl) throws HFException, WDJNIException {
    long result = 0;
    try {
      result = hf.jniGetIdConnexionHF(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[32], e);
    }
    return result;
  }

  /**
   * Returns the long from jniGetIdRubriqueHF for a field name; it is separate from the descriptor
   * cache and stores nothing.
   */
  @Override
  public long getFieldId(final long p_hndl, final String p_nomRubrique) throws HFException,
      WDJNIException {
    long result = 0;
    try {
      result = hf.jniGetIdRubriqueHF(getNativeHandle(), p_hndl, p_nomRubrique);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[49], e);
    }
    return result;
  }

  /**
   * Returns the task list string for state p_idEtat; a missing native maps to messages[67].
   */
  @Override
  public String listTasks(final long p_idEtat) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeTache(getNativeHandle(), p_idEtat);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[67], e);
    }
    return result;
  }

  /**
   * Forwards the handle and int task to jniHSupprimeTache; a missing native maps to messages[113].
   */
  @Override
  public boolean deleteTask(final long p_hndl, final int p_tache) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeTache(getNativeHandle(), p_hndl, p_tache);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[113], e);
    }
    return result;
  }

  /**
   * Overload of jniHFichierExiste with a name; it shares messages[114] with fileExists.
   */
  @Override
  public boolean fileExistsNamed(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHFichierExiste(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[114], e);
    }
    return result;
  }

  /**
   * Passes null as the user to jniHPasseSQL, which is all that separates it from passSql; both
   * report messages[52].
   */
  @Override
  public boolean passSqlDefault(String p_motDePasse) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHPasseSQL(getNativeHandle(), p_motDePasse, null);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[52], e);
    }
    return result;
  }

  /**
   * Passes the password and user to jniHPasseSQL in that order.
   */
  @Override
  public boolean passSql(final String p_motDePasse, final String p_utilisateur)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHPasseSQL(getNativeHandle(), p_motDePasse, p_utilisateur);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[52], e);
    }
    return result;
  }

  /**
   * Forwards the handle and int priority to jniHPrioriteClient; a missing native maps to
   * messages[226].
   */
  @Override
  public boolean setClientPriority(final long p_hndl, final int p_priorite) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHPrioriteClient(getNativeHandle(), p_hndl, p_priorite);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[226], e);
    }
    return result;
  }

  /**
   * Forwards two handles to jniIsNull; setNullValue writes through a related native and reports
   * messages[199] instead of messages[142].
   */
  @Override
  public boolean isNull(final long p_hndl, final long p_hndl2) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniIsNull(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[142], e);
    }
    return result;
  }

  /**
   * Forwards the handle and flags to jniHInfoServeur; a missing native maps to messages[222].
   */
  @Override
  public String getServerDetails(final long p_hndl, final int p_flags) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoServeur(getNativeHandle(), p_hndl, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[222], e);
    }
    return result;
  }

  /**
   * Reads one named server property through jniHInfoProprieteServeur; a missing native maps to
   * messages[248].
   */
  @Override
  public String getServerProperty(final long p_hndl, final String p_propriete) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoProprieteServeur(getNativeHandle(), p_hndl, p_propriete);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[248], e);
    }
    return result;
  }

  /**
   * Forwards two handles to jniHInfoBlocage; a missing native maps to messages[159].
   */
  @Override
  public String getBlockingInfo(final long p_hndl, final long p_filHdl) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoBlocage(getNativeHandle(), p_hndl, p_filHdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[159], e);
    }
    return result;
  }

  /**
   * Forwards the handle and three strings to jniHModifieDroitServeur; a missing native maps to
   * messages[161].
   */
  @Override
  public boolean modifyServerRight(final long p_hndl, final String p_hndl2, final String p_nomCompte,
      final String p_droits) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieDroitServeur(getNativeHandle(), p_hndl, p_hndl2, p_nomCompte, p_droits);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[161], e);
    }
    return result;
  }

  /**
   * Same empty-to-null rule for login and password as createIfMissing, but through jniHCreation
   * and messages[68].
   */
  @Override
  public boolean create(final long p_hndl, final String p_hndl2,
      final String p_inValue, final String p_motDePasseValue, final int p_juste) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      String login;
      if((p_inValue != null) && (p_inValue.equals(""))) {
        login = null;
      } else {
        login = p_inValue;
      }
      String motDePasse;
      if(p_motDePasseValue != null) {
        try {
          if(p_motDePasseValue.equals("")) {
            motDePasse = null;
          } else {
            motDePasse = p_motDePasseValue;
          }
        } catch(UnsatisfiedLinkError e) {
          throw e;
        }
      } else {
        motDePasse = p_motDePasseValue;
      }
      result = hf.jniHCreation(getNativeHandle(), p_hndl, p_hndl2, login, motDePasse, p_juste);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[68], e);
    }
    return result;
  }

  /**
   * Releases an id that getConnectionId may have returned; nothing is returned, and a missing
   * native maps to messages[205].
   */
  @Override
  public void releaseConnectionId(final long p_hndl) throws HFException, WDJNIException {
    try {
      hf.jniLibererIdConnexion(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[205], e);
    }
  }

  /**
   * Forwards the state id and string to jniHSupprimeRequete; a missing native maps to
   * messages[48].
   */
  @Override
  public boolean deleteRequest(final long p_idEtat, final String p_hndl) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeRequete(getNativeHandle(), p_idEtat, p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[48], e);
    }
    return result;
  }

  /**
   * Returns jniSQLEnCours's int; a missing native maps to messages[244].
   */
  @Override
  public int getSqlInProgress() throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLEnCours(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[244], e);
    }
    return result;
  }

  /**
   * Returns the user list string for p_idEtat; listConnectedUsers adds base and user filters and
   * reports messages[180] instead of messages[25].
   */
  @Override
  public String listUsers(final long p_idEtat) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeUtilisateur(getNativeHandle(), p_idEtat);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[25], e);
    }
    return result;
  }

  /**
   * Forwards the state id, base and user to jniHListeUtilisateurConnecte.
   */
  @Override
  public String listConnectedUsers(final long p_idEtat, final String p_base,
      final String p_utilisateur) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeUtilisateurConnecte(getNativeHandle(), p_idEtat, p_base, p_utilisateur);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[180], e);
    }
    return result;
  }

  /**
   * Forwards the state id and flags to jniHListeElementStocke; a missing native maps to
   * messages[200].
   */
  @Override
  public String listElements(long p_idEtat, final int p_flags) throws HFException, WDJNIException {
    String sResult = null;
    try {
      sResult = hf.jniHListeElementStocke(getNativeHandle(), p_idEtat, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[200], e);
    }
    return sResult;
  }

  /**
   * Per-file switch through jniHChangeConnexion; it shares messages[150] with
   * changeAllConnections.
   */
  @Override
  public boolean changeConnection(long p_lehdl, final long p_laConnexion) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeConnexion(getNativeHandle(), p_lehdl, p_laConnexion);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[150], e);
    }
    return result;
  }

  /**
   * Passes 0L as the connection to jniHExecuteRequete; executeRequestOnConnection passes an
   * explicit one, and both report messages[16].
   */
  @Override
  public boolean executeRequest(final long p_idEtat, final int p_flags,
      final String[] p_listeParam) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHExecuteRequete(getNativeHandle(), p_idEtat, 0L, p_flags, p_listeParam);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[16], e);
    }
    return result;
  }

  /**
   * Same native as executeRequest, with the caller's connection in place of 0L.
   */
  @Override
  public boolean executeRequestOnConnection(final long p_idEtat, final long p_connexion,
      final int p_flags, final String[] p_listeParam) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHExecuteRequete(getNativeHandle(), p_idEtat, p_connexion, p_flags, p_listeParam);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[16], e);
    }
    return result;
  }

  /**
   * Forwards the handle and parameter name to jniHSupprimeParametre; a missing native maps to
   * messages[230].
   */
  @Override
  public boolean deleteParameter(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeParametre(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[230], e);
    }
    return result;
  }

  /**
   * Stores a WDObjet under a parameter name through jniHSauveParametre; loadParameter reads
   * parameters back and reports messages[19] instead of messages[172].
   */
  @Override
  public boolean saveParameter(final long p_hndl, final String p_param, final WDObjet p_valeur)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSauveParametre(getNativeHandle(), p_hndl, p_param, p_valeur);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[172], e);
    }
    return result;
  }

  /**
   * Returns jniSQLNbCol's int; a missing native maps to messages[238].
   */
  @Override
  public int getSqlColCount() throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLNbCol(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[238], e);
    }
    return result;
  }

  /**
   * Forwards the state id and file handle to jniHStatNbDoublon; a missing native maps to
   * messages[218].
   */
  @Override
  public long countDuplicates(final long p_idEtat, final long p_filHdl) throws HFException,
      WDJNIException {
    long result = 0;
    try {
      result = hf.jniHStatNbDoublon(getNativeHandle(), p_idEtat, p_filHdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[218], e);
    }
    return result;
  }

  /**
   * The third WDObjet goes to jniHChargeParametre as it is, next to the parameter name.
   */
  @Override
  public WDObjet loadParameter(final long p_hndl, final String p_param, WDObjet p_isCompatible)
      throws HFException, WDJNIException {
    WDObjet result = null;
    try {
      result = hf.jniHChargeParametre(getNativeHandle(), p_hndl, p_param, p_isCompatible);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[19], e);
    }
    return result;
  }

  /**
   * Calls jniHRazUtilisateur with only the native handle; a missing native maps to messages[119].
   */
  @Override
  public boolean razUser() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRazUtilisateur(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[119], e);
    }
    return result;
  }

  /**
   * Forwards the handle, string and version count to jniHSupprimeBaseDeDonnees; a missing native
   * maps to messages[152].
   */
  @Override
  public boolean deleteDatabase(final long p_hndl, final String p_hndl2, final int p_nbversions)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeBaseDeDonnees(getNativeHandle(), p_hndl, p_hndl2, p_nbversions);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[152], e);
    }
    return result;
  }

  /**
   * Forwards the file name and options to jniHSupprimeFichier; a missing native maps to
   * messages[246].
   */
  @Override
  public boolean deleteFile(final long p_hndl, final String p_fichier, final int p_options)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeFichier(getNativeHandle(), p_hndl, p_fichier, p_options);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[246], e);
    }
    return result;
  }

  /**
   * One of three jniHVersRubrique overloads, picked by argument types, that all report
   * messages[56]; this one takes an int field and a WDObjet.
   */
  @Override
  public boolean writeField(final long p_hndl, final int p_ftHndl, final WDObjet p_valeur)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHVersRubrique(getNativeHandle(), p_hndl, p_ftHndl, p_valeur);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[56], e);
    }
    return result;
  }

  /**
   * Forwards the handle and int to jniHAnnuleSauvegarde; a missing native maps to messages[59].
   */
  @Override
  public boolean cancelSave(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAnnuleSauvegarde(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[59], e);
    }
    return result;
  }

  /**
   * Returns jniSQLRecupEnCours's boolean; a missing native maps to messages[178].
   */
  @Override
  public boolean isSqlRecovering() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniSQLRecupEnCours(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[178], e);
    }
    return result;
  }

  /**
   * Returns jniHVersion's int for p_hndl; a missing native maps to messages[206].
   */
  @Override
  public int getVersion(final long p_hndl) throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHVersion(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[206], e);
    }
    return result;
  }

  /**
   * Forwards the handle and int to jniHSupprimeSauvegarde; a missing native maps to messages[151].
   */
  @Override
  public boolean deleteSave(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeSauvegarde(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[151], e);
    }
    return result;
  }

  /**
   * Forwards the handle and int to jniHInfoSauvegarde; a missing native maps to messages[20].
   */
  @Override
  public String getBackupInfo(final long p_hndl, final int p_hndlIndic) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoSauvegarde(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[20], e);
    }
    return result;
  }

  /**
   * Queries jniHErreurBlocage with only the native handle; a missing native maps to messages[22].
   */
  @Override
  public boolean isBlockingError() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHErreurBlocage(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[22], e);
    }
    return result;
  }

  /**
   * Returns the text from jniHErreurInfo for code p_code, with no null substitution; a missing
   * native maps to messages[100].
   */
  @Override
  public String getErrorInfo(final int p_code) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHErreurInfo(getNativeHandle(), p_code);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[100], e);
    }
    return result;
  }

  /**
   * All-files variant of changeRep through jniHChangeRepTous; a missing native maps to
   * messages[1].
   */
  @Override
  public boolean changeAllRep(final String p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeRepTous(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[1], e);
    }
    return result;
  }

  /**
   * Forwards the new password to jniHChangeMotDePasse for p_hndl; a missing native maps to
   * messages[121].
   */
  @Override
  public boolean changePassword(final long p_hndl, final String p_newPass) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeMotDePasse(getNativeHandle(), p_hndl, p_newPass);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[121], e);
    }
    return result;
  }

  /**
   * Full form of jniHExecuteRequeteSQL; executeSqlQuery passes 0L for the file handle, and both
   * report messages[70].
   */
  @Override
  public boolean executeSqlRequest(final long p_hndl, final long p_filHdl,
      final int p_idCtx, final String p_command) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHExecuteRequeteSQL(getNativeHandle(), p_hndl, p_filHdl, p_idCtx, p_command);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[70], e);
    }
    return result;
  }

  /**
   * Same native as executeSqlRequest with the file handle fixed at 0L.
   */
  @Override
  public boolean executeSqlQuery(final long p_hndl, final int p_idCtx, final String p_command)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHExecuteRequeteSQL(getNativeHandle(), p_hndl, 0L, p_idCtx, p_command);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[70], e);
    }
    return result;
  }

  /**
   * Forwards the declaration context id to jniHAnnuleDeclaration; a missing native maps to
   * messages[154].
   */
  @Override
  public boolean cancelDeclaration(final long p_idContexteDec) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAnnuleDeclaration(getNativeHandle(), p_idContexteDec);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[154], e);
    }
    return result;
  }

  /**
   * Saves a position for record p_recordNumber; saveCurrentPosition passes 0L for it, and both
   * report messages[50].
   */
  @Override
  public int saveCursorPosition(final long p_hndl, final long p_recordNumber, final int p_code)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHSauvePosition(getNativeHandle(), p_hndl, p_recordNumber, p_code);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[50], e);
    }
    return result;
  }

  /**
   * Same native as saveCursorPosition with the record number fixed at 0L.
   */
  @Override
  public int saveCurrentPosition(final long p_hndl, final int p_code) throws HFException,
      WDJNIException {
    int result = 0;
    try {
      result = hf.jniHSauvePosition(getNativeHandle(), p_hndl, 0L, p_code);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[50], e);
    }
    return result;
  }

  /**
   * Releases a position id through jniHLiberePosition; a missing native maps to messages[96].
   */
  @Override
  public boolean releasePosition(final int p_position) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHLiberePosition(getNativeHandle(), p_position);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[96], e);
    }
    return result;
  }

  /**
   * Forwards the file handle, field handle, position and flags to jniHPositionne; a missing native
   * maps to messages[131].
   */
  @Override
  public boolean setPosition(final long p_hndl, final long p_rubHdl, final int p_position,
      final int p_flags) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHPositionne(getNativeHandle(), p_hndl, p_rubHdl, p_position, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[131], e);
    }
    return result;
  }

  /**
   * Returns jniHPositionCourante's int for the file and field handles; a missing native maps to
   * messages[210].
   */
  @Override
  public int getCurrentPosition(final long p_hndl, final long p_rubHdl, final int p_flags)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHPositionCourante(getNativeHandle(), p_hndl, p_rubHdl, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[210], e);
    }
    return result;
  }

  /**
   * Forwards the handle and int to jniHTransactionIsolation; a missing native maps to
   * messages[249].
   */
  @Override
  public boolean setTransactionIsolation(final long p_hndl, final int p_hndlIndic)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionIsolation(getNativeHandle(), p_hndl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[249], e);
    }
    return result;
  }

  /**
   * Returns jniHEtat's int for the two handles; a missing native maps to messages[236].
   */
  @Override
  public int getRecordState(final long p_hndl, final long p_usHndl) throws HFException,
      WDJNIException {
    int result = 0;
    try {
      result = hf.jniHEtat(getNativeHandle(), p_hndl, p_usHndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[236], e);
    }
    return result;
  }

  /**
   * Per-file variant of setModeAll with the same two mode arguments after the handle.
   */
  @Override
  public int setMode(final long p_hndl, final int p_modeHF, final int p_modeCache)
      throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniHMode(getNativeHandle(), p_hndl, p_modeHF, p_modeCache);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[145], e);
    }
    return result;
  }

  /**
   * Forwards p_hndl to jniHAjouteGroupe; a missing native maps to messages[235].
   */
  @Override
  public boolean addGroup(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAjouteGroupe(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[235], e);
    }
    return result;
  }

  /**
   * Moves the named request back through jniSQLPrecedent and returns nothing; a missing native
   * maps to messages[181].
   */
  @Override
  public void sqlPrevious(String p_requete) throws HFException, WDJNIException {
    try {
      hf.jniSQLPrecedent(getNativeHandle(), p_requete);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[181], e);
    }
  }

  /**
   * Forwards the new name to jniHChangeNom for p_hndl; a missing native maps to messages[232].
   */
  @Override
  public boolean changeName(final long p_hndl, final String p_nouveauNom) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeNom(getNativeHandle(), p_hndl, p_nouveauNom);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[232], e);
    }
    return result;
  }

  /**
   * Returns jniSQLConnexion's int; a missing native maps to messages[120].
   */
  @Override
  public int getSqlConnection() throws HFException, WDJNIException {
    int result = 0;
    try {
      result = hf.jniSQLConnexion(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[120], e);
    }
    return result;
  }

  /**
   * A null from the native side becomes "", so callers never get null here.
   */
  @Override
  public String getSqlError() throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLErreur(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[186], e);
    }
    return (result == null) ? "" : result;
  }

  /**
   * Same null-to-empty rule as getSqlError, applied to the text from jniSQLMesErreur.
   */
  @Override
  public String getSqlErrorMessage() throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLMesErreur(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[132], e);
    }
    return (result == null) ? "" : result;
  }

  /**
   * Returns jniSQLCol's string for the request and column; sqlReadCol uses jniSQLLitCol with the
   * same arguments and messages[118] instead of messages[36].
   */
  @Override
  public String getSqlCol(final String p_requete, final int p_colonne) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLCol(getNativeHandle(), p_requete, p_colonne);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[36], e);
    }
    return result;
  }

  /**
   * Column read through jniSQLLitCol with the same argument pair as getSqlCol.
   */
  @Override
  public String sqlReadCol(final String p_requete, final int p_colonne) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLLitCol(getNativeHandle(), p_requete, p_colonne);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[118], e);
    }
    return result;
  }

  /**
   * Forwards both strings to jniHChangeRepSQL; a missing native maps to messages[37].
   */
  @Override
  public boolean changeSqlRep(final String p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHChangeRepSQL(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[37], e);
    }
    return result;
  }

  /**
   * Calls isNbEnrNeedParse, a native without the jni prefix, still wrapped with messages[208].
   */
  @Override
  public boolean isNbRecordParse(final long p_hndl, final long p_filHdl) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.isNbEnrNeedParse(getNativeHandle(), p_hndl, p_filHdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[208], e);
    }
    return result;
  }

  /**
   * Moves the given request to its end through jniSQLDernier and returns nothing; a missing native
   * maps to messages[191].
   */
  @Override
  public void sqlLast(final String p_hndl) throws HFException, WDJNIException {
    try {
      hf.jniSQLDernier(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[191], e);
    }
  }

  /**
   * Forwards the handle, second handle and int to jniHBloqueNumEnr; unlockRecord is the matching
   * release and reports messages[85].
   */
  @Override
  public boolean lockRecord(final long p_hndl, final long p_filHdl, final int p_hndlIndic)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHBloqueNumEnr(getNativeHandle(), p_hndl, p_filHdl, p_hndlIndic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[211], e);
    }
    return result;
  }

  /**
   * Passes the old and new directory strings to jniHSubstRep; a missing native maps to
   * messages[5].
   */
  @Override
  public boolean substituteRep(final String p_ancienRep, final String p_exeRep) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSubstRep(getNativeHandle(), p_ancienRep, p_exeRep);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[5], e);
    }
    return result;
  }

  /**
   * Forwards the index name, word and language to jniHListeSynonyme; a missing native maps to
   * messages[139].
   */
  @Override
  public String listSynonyms(final long p_hndl, final String p_nomIndex, final String p_mot,
      final String p_langue) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeSynonyme(getNativeHandle(), p_hndl, p_nomIndex, p_mot, p_langue);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[139], e);
    }
    return result;
  }

  /**
   * Returns the string array from jniHFTListeMot for a text; a missing native maps to
   * messages[125].
   */
  @Override
  public String[] listFullTextWords(final long p_hndl, final String p_texte) throws HFException,
      WDJNIException {
    String[] result = null;
    try {
      result = hf.jniHFTListeMot(getNativeHandle(), p_hndl, p_texte);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[125], e);
    }
    return result;
  }

  /**
   * Forwards the two handles and gauge to jniHVerifieInaltere; a missing native maps to
   * messages[129].
   */
  @Override
  public boolean verifyIntegrity(final long p_hndl, final long p_rubHdl, final WDJaugeJNI p_jauge)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHVerifieInaltere(getNativeHandle(), p_hndl, p_rubHdl, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[129], e);
    }
    return result;
  }

  /**
   * -1 is the all-files sentinel: forceWrite(-1) calls jniHForceEcritureTous, and any other value
   * flushes only that handle. Both report messages[76].
   */
  @Override
  public void forceWrite(long p_hndl) throws HFException, WDJNIException {
    try {
      if(p_hndl == -1) {
        hf.jniHForceEcritureTous(getNativeHandle());
      } else {
        hf.jniHForceEcriture(getNativeHandle(), p_hndl);
      }
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[76], e);
    }
  }

  /**
   * Queries jniHErreurIntegrite with only the native handle; a missing native maps to messages[0].
   */
  @Override
  public boolean isIntegrityError() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHErreurIntegrite(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[0], e);
    }
    return result;
  }

  /**
   * Resolves a handle like registerHandle does, but caches nothing, so the record-buffer methods
   * cannot use the result until descriptors are registered for it.
   */
  @Override
  public long getHandle(String p_hndl) throws HFException, WDJNIException {
    return hf.getHandle(p_hndl);
  }

  /**
   * Closes the named request through jniSQLFerme; a missing native maps to messages[133].
   */
  @Override
  public void closeSql(String p_requete) throws HFException, WDJNIException {
    try {
      hf.jniSQLFerme(getNativeHandle(), p_requete);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[133], e);
    }
  }

  /**
   * Moves the given request forward through jniSQLSuivant; a missing native maps to messages[240].
   */
  @Override
  public void sqlNext(final String p_fic) throws HFException, WDJNIException {
    try {
      hf.jniSQLSuivant(getNativeHandle(), p_fic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[240], e);
    }
  }

  /**
   * Forwards the two handles to jniSetValeurNull; no value comes back.
   */
  @Override
  public void setNullValue(final long p_hndl, final long p_lechponull) throws HFException,
      WDJNIException {
    try {
      hf.jniSetValeurNull(getNativeHandle(), p_hndl, p_lechponull);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[199], e);
    }
  }

  /**
   * Forwards the file handle, second handle and int to jniHEcrit; a missing native maps to
   * messages[171].
   */
  @Override
  public boolean writeRecord(final long p_hndl, final long p_filHdl, final int p_flgeage)
      throws HFException, WDJNIException {
    boolean result = false;

    try {
      result = hf.jniHEcrit(getNativeHandle(), p_hndl, p_filHdl, p_flgeage);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[171], e);

    }
    return result;
  }

  /**
   * Forwards the record number and flags to jniHSupprime; a missing native maps to messages[242].
   */
  @Override
  public boolean deleteRecord(final long p_hndl, final long p_numEnr, final int p_flags)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprime(getNativeHandle(), p_hndl, p_numEnr, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[242], e);
    }
    return result;
  }

  /**
   * Returns the long count from jniHNbEnr for mode p_mode; a missing native maps to messages[82].
   */
  @Override
  public long getRecordCount(final long p_lehdl, final int p_mode) throws HFException,
      WDJNIException {
    long nbreEnr = 0;
    try {
      nbreEnr = hf.jniHNbEnr(getNativeHandle(), p_lehdl, p_mode);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[82], e);
    }
    return nbreEnr;
  }

  /**
   * Returns the string from jniHDateEnreg for record p_numEnr; a missing native maps to
   * messages[24].
   */
  @Override
  public String getRecordDate(final long p_hndl, final long p_numEnr) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHDateEnreg(getNativeHandle(), p_hndl, p_numEnr);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[24], e);
    }
    return result;
  }

  /**
   * Record-level release through jniHTransactionLibereEnreg, sharing messages[71] with
   * releaseTransaction.
   */
  @Override
  public boolean releaseTransactionRecord(final long p_hndl, final long p_nEnr) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionLibereEnreg(getNativeHandle(), p_hndl, p_nEnr);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[71], e);
    }
    return result;
  }

  /**
   * Returns the text from jniHEnregistrementVersJSON; a missing native maps to messages[42].
   */
  @Override
  public String recordToJson(final long p_hndl, final String p_fichierJson) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHEnregistrementVersJSON(getNativeHandle(), p_hndl, p_fichierJson);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[42], e);
    }
    return result;
  }

  /**
   * The native result is wrapped in a new WDChaine before it is returned; a missing native maps to
   * messages[137].
   */
  @Override
  public WDChaine buildKeyValue(final long p_hndl, final long p_rubHdl, final String[] p_valeurs)
      throws HFException, WDJNIException {
    try {
      return new WDChaine(hf.jniHConstruitValCle(getNativeHandle(), p_hndl, p_rubHdl, p_valeurs));
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[137], e);
    }
  }

  /**
   * String overload of jniHListeLiaison; listLinksNumeric uses the numeric overload, and both
   * report messages[170].
   */
  @Override
  public String listLinks(final long p_hndl, final String p_fic1, final String p_fic2,
      final int p_rubDec) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeLiaison(getNativeHandle(), p_hndl, p_fic1, p_fic2, p_rubDec);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[170], e);
    }
    return result;
  }

  /**
   * Forwards the copy option string and gauge to jniHDupliqueBaseDeDonnees; a missing native maps
   * to messages[47].
   */
  @Override
  public boolean duplicateDatabase(final long p_hndl, final String p_optionDeCopie,
      final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHDupliqueBaseDeDonnees(getNativeHandle(), p_hndl, p_optionDeCopie, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[47], e);
    }
    return result;
  }

  /**
   * Seven arguments, the password last, go to jniHCopieFichier in declaration order; a missing
   * native maps to messages[228].
   */
  @Override
  public boolean copyFile(final long p_hndl, final String p_source, final long p_connexion,
      final String p_destination, final int p_options, final WDJaugeJNI p_jauge,
      final String p_motDePasse) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHCopieFichier(getNativeHandle(), p_hndl, p_source, p_connexion, p_destination,
          p_options, p_jauge, p_motDePasse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[228], e);
    }
    return result;
  }

  /**
   * Five arguments after the native handle go to jniHModifieDroitBaseDeDonnees, the owner string
   * last; a missing native maps to messages[179].
   */
  @Override
  public boolean modifyDatabaseRight(final long p_hndl, final String p_hndl2,
      final String p_nomCompte, final String p_droits, final String p_proprietaire) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result =
          hf.jniHModifieDroitBaseDeDonnees(getNativeHandle(), p_hndl, p_hndl2, p_nomCompte, p_droits, p_proprietaire);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[179], e);
    }
    return result;
  }

  /**
   * Six arguments go in order to jniHModifieDroitFichier; a missing native maps to messages[237].
   */
  @Override
  public boolean modifyFileRight(final long p_hndl, final String p_connexion, final String p_hndl2,
      final String p_nomFichier, final String p_nomCompte, final String p_droits) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieDroitFichier(getNativeHandle(), p_hndl, p_connexion, p_hndl2, p_nomFichier, p_nomCompte, p_droits);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[237], e);
    }
    return result;
  }

  /**
   * Six arguments go in order to jniHModifieDroitVue; a missing native maps to messages[233].
   */
  @Override
  public boolean modifyViewRight(final long p_hndl, final String p_connexion, final String p_base,
      final String p_nomVue, final String p_nomCompte, final String p_droits) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieDroitVue(getNativeHandle(), p_hndl, p_connexion, p_base, p_nomVue, p_nomCompte, p_droits);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[233], e);
    }
    return result;
  }

  /**
   * Handle-free overload of jniHDesactiveTriggerServeur; unlike activateTriggerServer, the choice
   * is made by calling a separate method, not by the sign of a handle. Both variants report
   * messages[63].
   */
  @Override
  public boolean deactivateTriggerServerDefault(final String p_hndl, final String p_trigger)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHDesactiveTriggerServeur(getNativeHandle(), p_hndl, p_trigger);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[63], e);
    }
    return result;
  }

  /**
   * Every forwarder takes its first native argument from here, so once close has nulled hf, each
   * of them throws NullPointerException.
   */
  @Override
  public long getNativeHandle() {
    return hf.getNativeHandle();
  }

  /**
   * Consumes nothing from the stream, matching writeExternal.
   */
  @Override
  public void readExternal(ObjectInput p_input) throws IOException, ClassNotFoundException {
  }

  /**
   * Writes nothing, so neither the connection nor the descriptor cache is part of the serialized
   * form.
   */
  @Override
  public void writeExternal(ObjectOutput p_output) throws IOException {
  }

  /**
   * Shallow-clones this proxy, gives the clone an empty descriptor map and its own hf.copy, and
   * keeps the shared connection. An HFException or WDJNIException is handed to its manager and
   * gives null; CloneNotSupportedException is logged with messages[105] and returns this instance
   * itself.
   */
  @Override
  public HFInterface copy(boolean p_dejaHe) throws HFException, WDJNIException {
    HFProxy resultat = null;
    try {
      resultat = (HFProxy)super.clone();
      try {
        // With a fresh map, the copy must register or fetch descriptors again before its
        // record-buffer methods work.
        resultat.descriptorsByHandle = new HashMap<Long, HFField[]>();
        // After close, hf is null and the clone keeps that null from the shallow copy.
        if(hf != null) {
          resultat.hf = hf.copy(p_dejaHe);
        }
      } catch(HFException error) {
        throw error;
      }
    } catch(HFException error) {
      WDErreurManager.handleException(error);
      resultat = null;
    } catch(WDJNIException e) {
      WDHF_Manager.handleJNIException(e, this);
      resultat = null;
    } catch(CloneNotSupportedException e) {
      DebugLog.logError(HFProxy.messages[105], e);
      resultat = this;
    }

    return resultat;
  }

  /**
   * Collects every cached file handle and each declared field handle, clears the cache, releases
   * field handles and then file handles, and closes hf. For example, two files with 3 and 2
   * fields, one of them at -1, give a file array of length 2 and a field array of length 4.
   */
  @Override
  public void close() throws HFException, WDJNIException {
    try {
      if(descriptorsByHandle.size() > 0) {
        // 30 and 200 are initial capacities only; both lists grow as needed.
        ArrayList<Long> fileHandles = new ArrayList<Long>(30);
        ArrayList<Long> fieldHandles = new ArrayList<Long>(200);
        Iterator<Long> iterator = descriptorsByHandle.keySet().iterator();
        while(iterator.hasNext()) {
          Long fileHandle = iterator.next();
          fileHandles.add(fileHandle);
          HFField[] lesRubriques = descriptorsByHandle.get(fileHandle);
          for(int ii = 0; ii < lesRubriques.length; ii++) {
            long handle = lesRubriques[ii].getHandle();
            // -1 marks a field never declared natively, so there is nothing to release for it.
            if(handle != -1) {
              fieldHandles.add(new Long(handle));
            }
          }
        }
        fileHandles.trimToSize();
        long[] fileHandleArray = new long[fileHandles.size()];
        for(int index = 0; index < fileHandles.size(); index++) {
          fileHandleArray[index] = fileHandles.get(index);
        }
        fieldHandles.trimToSize();
        long[] fieldHandleArray = new long[fieldHandles.size()];
        for(int index = 0; index < fieldHandles.size(); index++) {
          fieldHandleArray[index] = fieldHandles.get(index);
        }
        // The cache is emptied before the native releases, so it is cleared even when a release
        // throws.
        descriptorsByHandle.clear();
        // Field handles go before file handles, the same order removeHandle uses.
        hf.releaseFieldHandles(fieldHandleArray);
        hf.releaseFileHandles(fileHandleArray);
      }
      hf.close();
    } catch(IllegalArgumentException e) {
      // ignorée : la fermeture de la connexion se poursuit
    }
    // Reached after an IllegalArgumentException in the block above, but an HFException or
    // WDJNIException from the releases or hf.close skips the rest of close.
    connection.close();
    connection.dispose();
    connection = null;
    // With hf null, a second close reaches hf.close() on null and throws NullPointerException,
    // which the catch does not cover.
    hf = null;
  }

  /**
   * Queries jniHAliasTous with only the native handle; a missing native maps to messages[40].
   */
  @Override
  public boolean isAliasAll() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHAliasTous(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[40], e);
    }
    return result;
  }

  /**
   * Returns jniSQLEnDehors's boolean; a missing native maps to messages[135].
   */
  @Override
  public boolean isSqlOutside() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniSQLEnDehors(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[135], e);
    }
    return result;
  }

  /**
   * Forwards the request string to jniSQLInfoGene; nothing is returned and a missing native maps
   * to messages[74].
   */
  @Override
  public void sqlInfoGene(final String p_fic) throws HFException, WDJNIException {
    try {
      hf.jniSQLInfoGene(getNativeHandle(), p_fic);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[74], e);
    }
  }

  /**
   * Forwards p_hndl to jniHLibere; the descriptor cache is not changed, unlike removeHandle.
   */
  @Override
  public boolean release(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHLibere(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[169], e);
    }
    return result;
  }

  /**
   * Forwards p_hndl to jniHSupprimeTout; a missing native maps to messages[168].
   */
  @Override
  public boolean deleteAll(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeTout(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[168], e);
    }
    return result;
  }

  /**
   * Forwards the filter handle to jniHActiveFiltre; a missing native maps to messages[213].
   */
  @Override
  public boolean activateFilter(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHActiveFiltre(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[213], e);
    }
    return result;
  }

  /**
   * Constant true with no native or connection check, so it stays true even after close.
   */
  @Override
  public boolean isAvailable() throws HFException {
    return true;
  }

  /**
   * Shortest overload of jniHRestaureSauvegarde; all five restore methods here report messages[34]
   * and differ only in the arguments passed.
   */
  @Override
  public boolean restoreBackup(final long p_hndl, final int p_flags, final WDJaugeJNI p_jauge)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRestaureSauvegarde(getNativeHandle(), p_hndl, p_flags, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[34], e);
    }
    return result;
  }

  /**
   * Adds backup and destination strings to the flags and gauge of restoreBackup.
   */
  @Override
  public boolean restoreBackupVersion(final long p_hndl, final int p_flags,
      final String p_sauvegarde, final String p_destination, final WDJaugeJNI p_jauge)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRestaureSauvegarde(getNativeHandle(), p_hndl, p_flags, p_sauvegarde, p_destination, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[34], e);
    }
    return result;
  }

  /**
   * Takes a backup string and gauge without flags.
   */
  @Override
  public boolean restoreBackupFromPath(final long p_hndl, final String p_sauvegarde,
      final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRestaureSauvegarde(getNativeHandle(), p_hndl, p_sauvegarde, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[34], e);
    }
    return result;
  }

  /**
   * Passes backup, destination and options strings with the gauge.
   */
  @Override
  public boolean restoreBackupWithDetails(final long p_hndl, final String p_sauvegarde,
      final String p_destination, final String p_options, final WDJaugeJNI p_jauge)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRestaureSauvegarde(getNativeHandle(), p_hndl, p_sauvegarde, p_destination, p_options, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[34], e);
    }
    return result;
  }

  /**
   * Handle overload of jniHDesactiveTriggerServeur, called whatever the sign of p_hndl.
   */
  @Override
  public boolean deactivateTriggerServer(final long p_hndl, final String p_connexion, final String p_trigger)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHDesactiveTriggerServeur(getNativeHandle(), p_hndl, p_connexion, p_trigger);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[63], e);
    }
    return result;
  }

  /**
   * Returns the trigger list string for the handle and connection; a missing native maps to
   * messages[247].
   */
  @Override
  public String listServerTriggers(final long p_hndl, final String p_connexion)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeTriggerServeur(getNativeHandle(), p_hndl, p_connexion);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[247], e);
    }
    return result;
  }

  /**
   * Forwards the directory string to jniHSupprimeRepertoire; a missing native maps to
   * messages[216].
   */
  @Override
  public boolean deleteRep(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeRepertoire(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[216], e);
    }
    return result;
  }

  /**
   * Queries jniHErreurMotDePasse with only the native handle; a missing native maps to
   * messages[203].
   */
  @Override
  public boolean isPasswordError() throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHErreurMotDePasse(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[203], e);
    }
    return result;
  }

  /**
   * Numeric overload of jniHListeLiaison taking a field number and an int flag.
   */
  @Override
  public String listLinksNumeric(final long p_hndl, final long p_numRubDes, final int p_lienInverse)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeLiaison(getNativeHandle(), p_hndl, p_numRubDes, p_lienInverse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[170], e);
    }
    return result;
  }

  /**
   * Text reading of a memo column through jniSQLLitMemoTexte; getSqlMemo returns bytes through
   * jniSQLLitMemo and reports messages[123] instead of messages[35].
   */
  @Override
  public String getSqlMemoText(final String p_requete, final int p_memoHFDest) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniSQLLitMemoTexte(getNativeHandle(), p_requete, p_memoHFDest);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[35], e);
    }
    return result;
  }

  /**
   * Returns the byte array from jniSQLLitMemo unchanged.
   */
  @Override
  public byte[] getSqlMemo(final String p_requete, final int p_memoHFDest) throws HFException,
      WDJNIException {
    byte[] result = null;
    try {
      result = hf.jniSQLLitMemo(getNativeHandle(), p_requete, p_memoHFDest);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[123], e);
    }
    return result;
  }

  /**
   * Counterpart of forbidAccess through jniHFinInterditAccesBaseDeDonnees; a missing native maps
   * to messages[62].
   */
  @Override
  public boolean finishForbidAccess(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHFinInterditAccesBaseDeDonnees(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[62], e);
    }
    return result;
  }

  /**
   * Forwards the handle and string to jniHInterditAccesBaseDeDonnees; a missing native maps to
   * messages[193].
   */
  @Override
  public boolean forbidAccess(final long p_hndl, final String p_hndl2) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHInterditAccesBaseDeDonnees(getNativeHandle(), p_hndl, p_hndl2);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[193], e);
    }
    return result;
  }

  /**
   * Forwards the handle and flags to jniHBloqueFichier; unlockFile is the matching call with
   * messages[192].
   */
  @Override
  public boolean lockFile(final long p_hndl, final int p_flags) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHBloqueFichier(getNativeHandle(), p_hndl, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[165], e);
    }
    return result;
  }

  /**
   * Forwards the file handle, field handle and flags to jniHStatCalcule; a missing native maps to
   * messages[53].
   */
  @Override
  public boolean computeStat(final long p_hndl, final long p_rubHdl, final int p_flags)
      throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHStatCalcule(getNativeHandle(), p_hndl, p_rubHdl, p_flags);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[53], e);
    }
    return result;
  }

  /**
   * Forwards the analysis string and password to jniHInfoAnalyse; a missing native maps to
   * messages[7].
   */
  @Override
  public String getAnalysisInfo(String p_hndl, String p_motDePasse) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoAnalyse(getNativeHandle(), p_hndl, p_motDePasse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[7], e);
    }
    return result;
  }

  /**
   * Calls jniHOuvreAnalyse with the three options set to null.
   */
  @Override
  public boolean openAnalysisDefault(String p_hndl, String p_motDePasse) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHOuvreAnalyse(getNativeHandle(), p_hndl, p_motDePasse, null, null, null);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[15], e);
    }
    return result;
  }

  /**
   * As in activateTriggerServer, a p_hndl of 0 or more picks the handle overload and a negative
   * value the one without; both report messages[28].
   */
  @Override
  public boolean describeTrigger(final long p_hndl, final String p_connexion, final String p_trigger,
      final int p_type, final String p_procedure, final String p_fichiers) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      if(p_hndl >= 0) {
        result = hf.jniHDecritTriggerServeur(getNativeHandle(), p_hndl, p_connexion, p_trigger, p_type, p_procedure, p_fichiers);
      } else {
        result = hf.jniHDecritTriggerServeur(getNativeHandle(), p_connexion, p_trigger, p_type, p_procedure, p_fichiers);
      }
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[28], e);
    }
    return result;
  }

  /**
   * Handle form of transaction cancellation, sharing messages[229] with cancelTransaction.
   */
  @Override
  public boolean cancelTransactionOnConnection(final long p_filHdl) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHTransactionAnnuleSurConnexion(getNativeHandle(), p_filHdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[229], e);
    }
    return result;
  }

  /**
   * Overload of jniHRestaureSauvegarde with a name and destination; it reports messages[34] like
   * the other restore methods.
   */
  @Override
  public boolean restoreBackupWithName(final long p_hndl, final String p_hndl2,
      final String p_destination, final WDJaugeJNI p_jauge) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHRestaureSauvegarde(getNativeHandle(), p_hndl, p_hndl2, p_destination, p_jauge);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[34], e);
    }
    return result;
  }

  /**
   * Reads one named property of base p_base through jniHInfoProprieteBaseDeDonnees; a missing
   * native maps to messages[109].
   */
  @Override
  public String getDatabaseProperty(final long p_hndl, final String p_base, final String p_propriete)
      throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoProprieteBaseDeDonnees(getNativeHandle(), p_hndl, p_base, p_propriete);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[109], e);
    }

    return result;
  }

  /**
   * Write counterpart of getDatabaseProperty, with the value last; a missing native maps to
   * messages[45].
   */
  @Override
  public boolean modifyDatabaseProperty(final long p_hndl, final String p_base,
      final String p_propriete, final String p_valeur) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieProprieteBaseDeDonnees(getNativeHandle(), p_hndl, p_base, p_propriete, p_valeur);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[45], e);
    }
    return result;
  }

  /**
   * Forwards the connection, file and property names to jniHInfoProprieteFichier; a missing native
   * maps to messages[73].
   */
  @Override
  public String getFileProperty(final long p_hndl, final String p_connexion,
      final String p_fichier, final String p_propriete) throws HFException, WDJNIException {
    String result = null;
    try {
      result = hf.jniHInfoProprieteFichier(getNativeHandle(), p_hndl, p_connexion, p_fichier, p_propriete);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[73], e);
    }
    return result;
  }

  /**
   * Forwards the context id and group string to jniHModifieGroupe; a missing native maps to
   * messages[8].
   */
  @Override
  public boolean modifyGroup(final long p_idContexteDec, final String p_groupe) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieGroupe(getNativeHandle(), p_idContexteDec, p_groupe);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[8], e);
    }
    return result;
  }

  /**
   * Forwards the handle and user string to jniHSupprimeUtilisateur; a missing native maps to
   * messages[167].
   */
  @Override
  public boolean deleteUser(final long p_filHdl, final String p_hndl) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSupprimeUtilisateur(getNativeHandle(), p_filHdl, p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[167], e);
    }
    return result;
  }

  /**
   * Per-file variant taking an int indicator, file name and password for jniHModifieStructure; a
   * missing native maps to messages[220].
   */
  @Override
  public boolean modifyStructure(final long p_hndl, final int p_hndlIndic, final String p_fichier,
      final String p_motDePasse) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHModifieStructure(getNativeHandle(), p_hndl, p_hndlIndic, p_fichier, p_motDePasse);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[220], e);
    }
    return result;
  }

  /**
   * Single-file form of what close does: it releases the declared field handles and then the file
   * handle, and drops the cache entry. For a handle that was never registered it does nothing, so
   * the native file handle is not released in that case.
   */
  @Override
  public void removeHandle(final long p_hndl) throws HFException, WDJNIException {
    HFField[] lesRubriques = descriptorsByHandle.get(new Long(p_hndl));

    if(null != lesRubriques) {
      final ArrayList<Long> handles = new ArrayList<Long>(20);
      for(int ii = 0; ii < lesRubriques.length; ++ii) {
        long handle = lesRubriques[ii].getHandle();
        // Undeclared fields (-1) are skipped, as in close.
        if(handle != -1) {
          handles.add(new Long(handle));
        }
      }
      handles.trimToSize();
      long[] handleArray = new long[handles.size()];
      for(int index = 0; index < handles.size(); ++index) {
        handleArray[index] = handles.get(index).longValue();
      }
      // The entry is removed before the native releases, so the cache no longer holds it even if a
      // release throws.
      descriptorsByHandle.remove(new Long(p_hndl));
      hf.releaseFieldHandles(handleArray);
      this.hf.releaseFileHandle(p_hndl);
    }
  }

  /**
   * Queries jniIsErreurFatale with only the native handle; a missing native maps to messages[141].
   */
  @Override
  public boolean isFatalError() throws HFException, WDJNIException {
    boolean isErr = false;
    try {
      isErr = this.hf.jniIsErreurFatale(getNativeHandle());
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[141], e);
    }
    return isErr;
  }

  /**
   * Forwards the two handles to jniHDebloqueNumEnr; a missing native maps to messages[85].
   */
  @Override
  public boolean unlockRecord(final long p_lehdl, final long p_laConnexion) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = this.hf.jniHDebloqueNumEnr(getNativeHandle(), p_lehdl, p_laConnexion);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[85], e);
    }
    return result;
  }

  /**
   * jniHVersRubrique overload with two ints and a WDObjet; it shares messages[56] with writeField.
   */
  @Override
  public boolean setFieldValue(final long p_hndl, final int p_flgPartage, final int p_interdit,
      final WDObjet p_num) throws HFException, WDJNIException {
    try {
      boolean result = hf.jniHVersRubrique(getNativeHandle(), p_hndl, p_flgPartage, p_interdit, p_num);
      return result;
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[56], e);
    }
  }

  /**
   * jniHVersRubrique overload with an int, a string value and a WDObjet, again reporting
   * messages[56].
   */
  @Override
  public boolean setFieldValueByName(final long p_hndl, final int p_hndlIndic, final String p_val,
      final WDObjet p_filHdl) throws HFException, WDJNIException {
    try {
      boolean result = hf.jniHVersRubrique(getNativeHandle(), p_hndl, p_hndlIndic, p_val, p_filHdl);
      return result;
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[56], e);
    }
  }

  /**
   * Forwards the handle and string to jniHInfoUtilisateur; a missing native maps to messages[189].
   */
  @Override
  public boolean getUserInfo(final long p_hndl, final String p_hndlReq) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = this.hf.jniHInfoUtilisateur(getNativeHandle(), p_hndl, p_hndlReq);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[189], e);
    }
    return result;
  }

  /**
   * Nine arguments, the password among them, go in order to jniHOuvreNouvelleConnexion;
   * openConnection shares messages[103] although it calls a different native.
   */
  @Override
  public boolean openNewConnection(final long p_lehdl, final String p_lachaineDeConnexion,
      final String p_leNomDeFichier, final String p_nomLocalUtilise,
      final String p_nomNsUtilise, final String p_chaineConnexionBase,
      final int p_isConnexionPublic, final String p_password, final int p_nomsLocauxVersNomsCS)
      throws HFException, WDJNIException {
    try {
      boolean reussi =
          hf.jniHOuvreNouvelleConnexion(getNativeHandle(), p_lehdl, p_lachaineDeConnexion,
              p_leNomDeFichier, p_nomLocalUtilise, p_nomNsUtilise,
              p_chaineConnexionBase, p_isConnexionPublic, p_password, p_nomsLocauxVersNomsCS);
      return reussi;
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[103], e);
    }
  }

  /**
   * Write counterpart of getServerProperty through jniHModifieProprieteServeur; a missing native
   * maps to messages[195].
   */
  @Override
  public boolean modifyServerProperty(final long p_hndl, final String p_hndl2,
      final String p_valeur) throws HFException, WDJNIException {
    try {
      final boolean result = hf.jniHModifieProprieteServeur(getNativeHandle(), p_hndl, p_hndl2, p_valeur);
      return result;
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[195], e);
    }
  }

  /**
   * Forwards the message text and client number to jniHEnvoieMessageVersClient; a missing native
   * maps to messages[196].
   */
  @Override
  public boolean sendMessageToClient(final long p_hndl, final String p_message,
      final int p_client) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHEnvoieMessageVersClient(getNativeHandle(), p_hndl, p_message, p_client);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[196], e);
    }
    return result;
  }

  /**
   * Cancels an alias by name through jniHAnnuleAlias; a missing native maps to messages[214].
   */
  @Override
  public boolean cancelAlias(final String p_nomAlias) throws HFException, WDJNIException {
    boolean reussi = false;
    try {
      reussi = hf.jniHAnnuleAlias(getNativeHandle(), p_nomAlias);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[214], e);
    }
    return reussi;
  }

  /**
   * Forwards the handle to jniHOuvreConnexion; the HFConnection held by this proxy is not
   * involved.
   */
  @Override
  public boolean openConnection(final long p_hndl) throws HFException, WDJNIException {
    boolean reussi = false;
    try {
      reussi = hf.jniHOuvreConnexion(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[103], e);
    }
    return reussi;
  }

  /**
   * Closes the native connection p_lehdl only; unlike close, it leaves this proxy's HFConnection
   * and descriptor cache as they are.
   */
  @Override
  public boolean closeConnection(final long p_lehdl) throws HFException, WDJNIException {
    boolean reussi = false;
    try {
      reussi = hf.jniHFermeConnexion(getNativeHandle(), p_lehdl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[95], e);
    }
    return reussi;
  }

  /**
   * Forwards the handle, string and int to jniHDeconnecteClient; a missing native maps to
   * messages[127].
   */
  @Override
  public boolean disconnectClient(final long p_hndl, final String p_hndl2, final int p_typeProgramm)
      throws HFException, WDJNIException {
    boolean reussi = false;
    try {
      reussi = hf.jniHDeconnecteClient(getNativeHandle(), p_hndl, p_hndl2, p_typeProgramm);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[127], e);
    }
    return reussi;
  }

  /**
   * Handle-free overload of jniHDetruitTriggerServeur; detachTriggerServer adds a handle, and both
   * report messages[227].
   */
  @Override
  public boolean detachTrigger(final String p_fic1, final String p_fichierDecl) throws HFException,
      WDJNIException {
    boolean reussi = false;
    try {
      reussi = hf.jniHDetruitTriggerServeur(getNativeHandle(), p_fic1, p_fichierDecl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[227], e);
    }
    return reussi;
  }

  /**
   * Handle overload of jniHDetruitTriggerServeur with the same two strings.
   */
  @Override
  public boolean detachTriggerServer(final long p_hdl, final String p_fic1,
      final String p_fichierDecl) throws HFException, WDJNIException {
    boolean reussi = false;
    try {
      reussi = hf.jniHDetruitTriggerServeur(getNativeHandle(), p_hdl, p_fic1, p_fichierDecl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[227], e);
    }
    return reussi;
  }

  /**
   * Forwards the two handles and int to jniHRaye and returns its boolean; a missing native maps to
   * messages[182].
   */
  @Override
  public boolean isScratched(final long p_hnd, final long p_filHdl, int p_correct)
      throws HFException, WDJNIException {
    try {
      final boolean reussi = hf.jniHRaye(getNativeHandle(), p_hnd, p_filHdl, p_correct);
      return reussi;
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[182], e);
    }
  }

  /**
   * Passes one description string to jniHCreeTriggerServeur; a missing native maps to
   * messages[91].
   */
  @Override
  public boolean createServerTrigger(final String fichierDescription) throws HFException,
      WDJNIException {
    boolean retour = false;
    try {
      retour = hf.jniHCreeTriggerServeur(getNativeHandle(), fichierDescription);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[91], e);
    }
    return retour;
  }

  /**
   * Handle overload of jniHInfoRubrique; getRubriqueInfoByIndex uses an int field number, and both
   * report messages[14].
   */
  @Override
  public String getRubriqueInfo(final long p_hnd, final long p_handleRub) throws HFException,
      WDJNIException {
    String resultat = null;
    try {
      resultat = hf.jniHInfoRubrique(getNativeHandle(), p_hnd, p_handleRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[14], e);
    }
    return resultat;
  }

  /**
   * Field-number overload of jniHInfoRubrique.
   */
  @Override
  public String getRubriqueInfoByIndex(final long p_hnd, final int p_numRubrique)
      throws HFException, WDJNIException {
    String resultat = null;
    try {
      resultat = hf.jniHInfoRubrique(getNativeHandle(), p_hnd, p_numRubrique);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[14], e);
    }
    return resultat;
  }

  /**
   * Forwards the file and field handles to jniHInfoMemo; a missing native maps to messages[27].
   */
  @Override
  public String getMemoInfo(final long p_hnd, final long p_handleRub) throws HFException,
      WDJNIException {
    String resultat = null;
    try {
      resultat = hf.jniHInfoMemo(getNativeHandle(), p_hnd, p_handleRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[27], e);
    }
    return resultat;
  }

  /**
   * Forwards the two handles to jniGetLangue; getDescribedLanguage uses jniGetLangueDecrit and
   * messages[194] instead of messages[61].
   */
  @Override
  public String getLanguage(final long p_hnd, final long p_handleRub) throws HFException,
      WDJNIException {
    String resultat = null;
    try {
      resultat = hf.jniGetLangue(getNativeHandle(), p_hnd, p_handleRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[61], e);
    }
    return resultat;
  }

  /**
   * Same arguments as getLanguage, through the other native.
   */
  @Override
  public String getDescribedLanguage(final long p_hnd, final long p_handleRub)
      throws HFException, WDJNIException {
    String resultat = null;
    try {
      resultat = hf.jniGetLangueDecrit(getNativeHandle(), p_hnd, p_handleRub);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[194], e);
    }
    return resultat;
  }

  /**
   * Setter overload of jniHSimuleReseau with a mode; isNetworkSimulated calls the overload without
   * it, and both report messages[93].
   */
  @Override
  public boolean simulateNetwork(final long p_hndl, final int p_mode) throws HFException,
      WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSimuleReseau(getNativeHandle(), p_hndl, p_mode);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[93], e);
    }
    return result;
  }

  /**
   * Query overload of jniHSimuleReseau that takes only the handle.
   */
  @Override
  public boolean isNetworkSimulated(final long p_hndl) throws HFException, WDJNIException {
    boolean result = false;
    try {
      result = hf.jniHSimuleReseau(getNativeHandle(), p_hndl);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[93], e);
    }
    return result;
  }

  /**
   * Forwards the handle and options to jniHListeBaseDeDonnees; a missing native maps to
   * messages[43].
   */
  @Override
  public String listDatabases(final long p_hndl, final int p_options) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeBaseDeDonnees(getNativeHandle(), p_hndl, p_options);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[43], e);
    }
    return result;
  }

  /**
   * Takes a server string rather than a handle for jniHListeServeur; a missing native maps to
   * messages[128].
   */
  @Override
  public String listServers(final String p_serveur, final int p_options) throws HFException,
      WDJNIException {
    String result = null;
    try {
      result = hf.jniHListeServeur(getNativeHandle(), p_serveur, p_options);
    } catch(UnsatisfiedLinkError e) {
      throw new WDJNIException(HFProxy.messages[128], e);
    }
    return result;
  }
}
