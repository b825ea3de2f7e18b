/*
 * Declares the whole set of engine operations as one Java contract, with no state or logic of its
 * own. Each method sends native handles, strings, WDObjet values, byte arrays or progress gauges
 * across, and gets back a primitive, a string, a WDObjet, an HFRecordBuffer or an array. Every
 * method except getNativeHandle and isAvailable declares both HFException and WDJNIException, so
 * callers must handle engine errors and bridge errors as two separate checked cases. Record calls
 * exchange HFRecordBuffer objects, field registration uses the HFField and HFFieldDescriptor
 * types, and copy yields another instance of the same contract.
 */
package fr.pcsoft.wdjava.database.hf.cache;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

/**
 * Fonctions HF, telles que {@link HFProxy} les transmet au moteur.
 */
public interface HFInterface {
  /**
   * Names its target by a leading long handle, the shape most methods below share. The boolean
   * carries the answer, but failures can also arrive through the two declared exceptions, so false
   * is not the only failure path a caller must handle.
   */
  boolean hasNewRecord(long p_hndl) throws HFException, WDJNIException;
  boolean changeAllConnections(long p_hndl) throws HFException, WDJNIException;
  boolean setAlias(long p_hndl, String p_hndl2) throws HFException, WDJNIException;
  boolean modifyFileProperty(long p_hndl, String p_hndl2, String p_hndl3, String p_hndl4, String p_hndl5) throws HFException, WDJNIException;
  /**
   * Takes a long named p_idEtat rather than p_hndl and returns one String, not an array. Like the
   * other list-style methods that return String, any per-entry handling has to parse that single
   * string.
   */
  String listTransactions(long p_idEtat) throws HFException, WDJNIException;
  boolean fileExists(long p_hndl) throws HFException, WDJNIException;
  /**
   * getRecordNumber returns a long, as do getRecordCount, countRecords and the other counting
   * methods here. Record counts and numbers therefore never need to be narrowed to int inside this
   * contract.
   */
  long getRecordNumber(long p_hndl) throws HFException, WDJNIException;
  boolean materializeView(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean closeDatabase(long p_idEtat) throws HFException, WDJNIException;
  int getPriority(long p_hndl) throws HFException, WDJNIException;
  boolean addUser(long p_hndl) throws HFException, WDJNIException;
  /**
   * The argument here is an int, while the handle-taking methods use long. Passing a long handle
   * therefore needs an explicit narrowing cast, which silently drops the high 32 bits if the value
   * does not fit.
   */
  int getError(int p_handle) throws HFException, WDJNIException;
  /**
   * Takes two int modes and no handle, and returns an int. setMode further down has the same two
   * mode parameters behind a leading long handle, so only that variant is tied to one handle.
   */
  int setModeAll(int p_modeHF, int p_modeCache) throws HFException, WDJNIException;
  /**
   * Mixes an int code, two long values and int flags. p_hdl and p_numFic are both long, so the
   * compiler cannot catch them being swapped at a call site.
   */
  int manageCache(int p_codeCache, long p_hdl, long p_numFic, int p_flags) throws HFException, WDJNIException;
  int compareField(long p_filHdl, long p_corHdl, WDObjet p_rubRef, WDObjet p_rubCompare) throws HFException, WDJNIException;
  /**
   * Receives a WDJaugeJNI gauge next to the handle. The same gauge type appears in reindex,
   * backup, verifyIndex, verifyIntegrity, the import, export, copy and duplicate methods, and
   * every restore and recover method.
   */
  int getReindexProgress(long p_hndl, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean reindex(long p_hndl, int p_mode, WDJaugeJNI p_jauge, int p_flags) throws HFException, WDJNIException;
  /**
   * Three String parameters (p_hndl, p_hndl2, p_hndl3) sit close together, split only by a
   * boolean, so argument order has to be checked at each call. The result is an int, while most
   * other gauge-taking operations here return boolean.
   */
  int backup(long p_idConnexion, String p_hndl, String p_hndl2, boolean p_option, String p_hndl3, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  /**
   * Takes no handle at all: seven Strings describe the target, and the int result is the only
   * value returned. The other handle-free sql methods, such as sqlDisconnect, sqlTransaction and
   * getSqlError, likewise carry no connection argument.
   */
  int sqlConnect(String p_driver, String p_serveur, String p_base, String p_user, String p_pass, String p_nomPool, String p_pbTrace) throws HFException, WDJNIException;
  /**
   * Finds a field by its int position within the file given by p_hndl and returns a long, the same
   * type as HFField's handle. The boolean p_Redecl is the only flag, so each caller chooses its
   * value.
   */
  long getFieldHandle(long p_hndl, int p_numRub, boolean p_Redecl) throws HFException, WDJNIException;
  long getFieldLong(long p_hndl, long p_hndl2, int p_hndl3) throws HFException, WDJNIException;
  long moveVirtualTable(long p_lehdl, long p_laliaslong, long p_laOccurence, int p_leTaLaMode) throws HFException, WDJNIException;
  /**
   * Takes two parallel WDObjet arrays. The signature does not tie their lengths together, so
   * keeping them matched, and dealing with null or empty arrays, rests with the caller and the
   * implementation.
   */
  long countRecordsInRange(long p_hndl, long p_hndl2, WDObjet[] p_val1, WDObjet[] p_val2) throws HFException, WDJNIException;
  /**
   * The only method that takes an HFField array. Each HFField holds a name, an int type, an int
   * index and a long handle that stays -1 until redeclare assigns one. The result is a long, the
   * type used for file handles across this interface.
   */
  long registerHandle(String p_pathname, HFField[] p_rubriques) throws HFException, WDJNIException;
  /**
   * Takes the file and the field as int numbers after a long p_idEtat. recoverFieldByName on the
   * next line has the same shape but takes the field as a String, so a field can be given either
   * by number or by string.
   */
  WDObjet recoverField(long p_idEtat, int p_numFichier, int p_numRubrique) throws HFException, WDJNIException;
  WDObjet recoverFieldByName(long p_idEtat, int p_numFichier, String p_nomRubrique) throws HFException, WDJNIException;
  /**
   * Parameters travel as a WDObjet array and a single WDObjet comes back. The signature allows a
   * null or empty array, so how those are handled is up to the implementation.
   */
  WDObjet executeProcedure(long p_idEtat, String p_nomProcedure, WDObjet[] p_params) throws HFException, WDJNIException;
  /**
   * Returns an HFRecordBuffer, the record container also used by reset, readRecord,
   * returnToPosition and every fetch method. None of these takes a buffer argument, so each hands
   * a buffer back rather than filling one supplied by the caller.
   */
  HFRecordBuffer resetAll(long p_lehdl) throws HFException, WDJNIException;
  HFRecordBuffer reset(long p_lehdl, int p_numRub) throws HFException,
      WDJNIException;
  /**
   * Combines a long record number with int flags. The handle comes first and the record number
   * second, and both are long, so swapping them would still compile.
   */
  HFRecordBuffer readRecord(long p_lehdl, long p_numEnr, int p_flags) throws HFException, WDJNIException;
  HFRecordBuffer returnToPosition(long p_lehdl, int p_rang, int p_laRequetedonnee) throws HFException, WDJNIException;
  /**
   * Takes the caller's HFRecordBuffer and also returns one. The contract does not say whether the
   * returned buffer is the argument itself, so callers keep the returned reference.
   * modifyRecordFieldAt and addRecordField follow the same pattern.
   */
  HFRecordBuffer modifyRecordField(HFRecordBuffer p_hfRecBuf, int p_NumRub, long p_hndl, int p_flags) throws HFException, WDJNIException;
  HFRecordBuffer modifyRecordFieldAt(HFRecordBuffer p_hfRecBuf, int p_NumRub, long p_hndl, long p_rang, int p_flags) throws HFException, WDJNIException;
  HFRecordBuffer addRecordField(HFRecordBuffer p_hfRecBuf, int p_NumRub, long p_hndl, int p_flags) throws HFException, WDJNIException;
  /**
   * A boolean comes first, ahead of the handle. The same leading-boolean layout repeats in the
   * fetchLit, fetchSkip, fetchNextOrPrevious and fetchSearch variants. Here p_hndlRub is an int,
   * while getFieldHandle returns a long, so passing that result needs a narrowing cast.
   */
  HFRecordBuffer fetchFirstOrLast(boolean p_estPremier, long p_hndl, int p_hndlRub, int p_flags) throws HFException, WDJNIException;
  HFRecordBuffer fetchLitFirstOrLast(boolean p_estPremier, long p_hndl, int p_hndlRub, int p_flags) throws HFException, WDJNIException;
  /**
   * Adds a long count p_nbRecords between the int field argument and the flags. The signature
   * accepts any long, including zero or negative values, and what those mean is left to the
   * implementation.
   */
  HFRecordBuffer fetchSkip(boolean p_estAvance, long p_hndl, int p_hndlRub, long p_nbRecords, int p_flags) throws HFException,
      WDJNIException;
  HFRecordBuffer fetchNextOrPrevious(boolean p_estSuivant, long p_hndl, int p_hndlRub, int p_flags) throws HFException, WDJNIException;
  HFRecordBuffer fetchLitNextOrPrevious(boolean p_estSuivant, long p_hndl, int p_hndlRub, int p_flags) throws HFException, WDJNIException;
  /**
   * Takes the value to look for as a String. fetchSearchBinary just below takes it as a byte array
   * instead, and fetchLitSearch and fetchLitSearchBinary repeat the same String and byte[]
   * pairing.
   */
  HFRecordBuffer fetchSearch(boolean p_estPremier, long p_hndl, int p_hndlRub, String p_valeurRechercher, int p_flags) throws HFException,
      WDJNIException;
  HFRecordBuffer fetchSearchBinary(boolean p_estPremier, long p_hndl, int p_hndlRub, byte[] p_binValeurRechercher, int p_flags) throws HFException, WDJNIException;
  HFRecordBuffer fetchLitSearch(boolean p_estPremier, long p_hndl, int p_hndlRub, String p_valeurRechercher, int p_flags) throws HFException,
      WDJNIException;
  HFRecordBuffer fetchLitSearchBinary(boolean p_estPremier, long p_hndl, int p_hndlRub, byte[] p_binValeurRechercher, int p_flags) throws HFException, WDJNIException;
  /**
   * Both arguments are Strings, and the result is a plain Object, the only Object return in this
   * interface. Callers must test or cast its runtime type before use.
   */
  Object getParameter(String p_hndl, String p_nomParam) throws HFException,
      WDJNIException;
  String getTableColumn(int p_numFichier, String p_sql, boolean p_modeAvance) throws HFException,
      WDJNIException;
  String manageServer(long p_hndl, int p_idCtx, WDObjet p_nomComp) throws HFException, WDJNIException;
  String manageServerDefault(long p_hndl, int p_idCtx) throws HFException,
      WDJNIException;
  String getDebugInfo(long p_hndl, int p_idCtx, String p_param) throws HFException, WDJNIException;
  String getStatTime(long p_hndl, long p_indic) throws HFException,
      WDJNIException;
  String getStatDate(long p_hndl, long p_indic) throws HFException,
      WDJNIException;
  /**
   * From here through filterBinaryBinary, each filter method returns a String. They differ mainly
   * in whether the compared value and the field value are passed as String or as byte[], and each
   * combination gets its own method.
   */
  String filterStringString(long p_hndl, long p_op, String p_comp, String p_nomRub, String p_valeurRub) throws HFException, WDJNIException;
  String filterStringBinary(long p_hndl, long p_op, String p_comp, byte[] p_binRub, String p_nomRub) throws HFException, WDJNIException;
  String filterStartsWithBinary(long p_hnd, long p_op, byte[] p_binRub) throws HFException, WDJNIException;
  String filterBinaryString(long p_hndl, long p_op, byte[] p_binComp, String p_nomRub, String p_valeurRub) throws HFException, WDJNIException;
  String filterBinaryBinary(long p_hndl, long p_op, byte[] p_binComp, byte[] p_binRub, String p_nomRub) throws HFException, WDJNIException;
  /**
   * Takes the range bounds as one WDObjet array rather than as two arguments. The signature fixes
   * no length, so the array's expected size is a rule of the implementation.
   */
  String filterBetween(long p_hndl, long p_op, WDObjet[] p_intervalle) throws HFException, WDJNIException;
  String filterStartsWith(long p_hndl, long p_op, String[] p_listeRub) throws HFException, WDJNIException;
  String recordToXml(long p_hndl, String p_ch, int p_idCtx) throws HFException, WDJNIException;
  String getLockInfo(long p_hndl, String p_fic, long p_recID) throws HFException, WDJNIException;
  String listFullTextIndexes(long p_idEtat, String p_nomIndex, String p_valeurRechercher, int p_numInt) throws HFException, WDJNIException;
  String listStopWords(long p_hndl, String p_nomIndex, String p_hndl2, String p_langue) throws HFException, WDJNIException;
  String getDatabaseRight(long p_hndl, String p_connectString, String p_nomCompte, String p_nomBase, int p_temporary) throws HFException,
      WDJNIException;
  String getFileRight(long p_hndl, String p_connectString, String p_nomCompte, String p_filePathName, String p_user, int p_temporary) throws HFException,
      WDJNIException;
  String getViewRight(long p_hndl, String p_connexion, String p_nomCompte, String p_inValue, String p_hndl2, int p_numVue) throws HFException,
      WDJNIException;
  String getServerRight(long p_hndl, String p_connexion, String p_nomCompte, int p_flags) throws HFException, WDJNIException;
  String listFiles(String p_analyse, String p_hndl, int p_description) throws HFException, WDJNIException;
  String listFilesByName(String p_analyse, int p_description) throws HFException, WDJNIException;
  String getSqlColumn(String p_scol, boolean p_modeAvance) throws HFException,
      WDJNIException;
  String listSqlTables(boolean p_withSystemTables, boolean p_modeAvance) throws HFException, WDJNIException;
  /**
   * Stores a WDObjet under an int id. getVariable on the next line reads by an int id, so the two
   * calls must use the same id to reach the same value.
   */
  void setVariable(int p_id, WDObjet p_var) throws HFException, WDJNIException;
  WDObjet getVariable(int p_id) throws HFException, WDJNIException;
  void positionSql(String p_column, int p_value) throws HFException,
      WDJNIException;
  void modifySql(String p_nomListe, int p_numCol, String p_value) throws HFException, WDJNIException;
  /**
   * Takes no argument, so whatever it acts on has to be held by the implementation rather than
   * named by the caller.
   */
  boolean reconnect() throws HFException, WDJNIException;
  boolean sqlTransactionOnConnection(int p_hndl, String p_hndl2) throws HFException, WDJNIException;
  boolean sqlTransaction(int p_mode) throws HFException, WDJNIException;
  boolean modifyStructureAll(int p_hndl, String p_hndl2, String p_hndl3) throws HFException, WDJNIException;
  long countRecords(long p_hndl, long p_idFic) throws HFException,
      WDJNIException;
  void sqlFirst(String p_scol, int p_hndl) throws HFException, WDJNIException;
  /**
   * One of several argument-free boolean checks, alongside isBlockingError, isIntegrityError,
   * isPasswordError and isFatalError. None of them receives an error code, so each can only answer
   * from state the implementation already holds.
   */
  boolean isDuplicateError() throws HFException, WDJNIException;
  WDObjet getFileInfo(long p_hndl, String p_inValue, int p_fileNum) throws HFException, WDJNIException;
  boolean unlockFile(long p_hndl) throws HFException, WDJNIException;
  boolean deleteGroup(long p_idEtat, String p_hndl) throws HFException,
      WDJNIException;
  /**
   * Returns HFFieldDescriptor objects, the HFField subclass built from a name, a type and an
   * index. Its throws clause lists WDJNIException before HFException, which makes no difference to
   * callers because Java does not order checked exceptions.
   */
  HFFieldDescriptor[] getDescriptors(long p_lehdl) throws WDJNIException, HFException;
  /**
   * Returns a String like the other filter methods. filterIdentical on the next line takes its
   * field list as a String array instead of a byte array.
   */
  String filterIdenticalBinary(long p_fil, long p_comp, byte[] p_binRub) throws HFException, WDJNIException;
  String filterIdentical(long p_idEtat, long p_filHdl, String[] p_listeRub) throws HFException, WDJNIException;
  String listFilesOnConnection(long p_hndl, int p_connexion) throws HFException, WDJNIException;
  boolean deleteCollection(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  int getSqlRequest() throws HFException, WDJNIException;
  int checkStructure(long p_hndl, int p_isCompatible) throws HFException,
      WDJNIException;
  String[] getSqlTitles() throws HFException, WDJNIException;
  /**
   * canGiveNbRecordWhileFilling on the next line takes the same single long argument but returns a
   * boolean, while this method returns a long.
   */
  long getNbRecordWhileFilling(long p_val) throws HFException, WDJNIException;
  boolean canGiveNbRecordWhileFilling(long p_val) throws HFException, WDJNIException;
  String listGroups(long p_hndl) throws HFException, WDJNIException;
  boolean getFileBoolProp(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  long getFileLongProp(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  String getFileStringProp(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  boolean getGroupInfo(long p_hndl, String p_groupe) throws HFException,
      WDJNIException;
  WDObjet getFileInfoSimple(long p_hndl, int p_fileNum) throws HFException,
      WDJNIException;
  /**
   * Takes a handle and two Strings. endTransactionOnConnection takes only a handle, and
   * endTransaction takes nothing, so the begin and end calls have different argument lists.
   */
  boolean beginTransactionOnConnection(long p_hndl, String p_hndl2, String p_filtre) throws HFException, WDJNIException;
  boolean endTransactionOnConnection(long p_hndl) throws HFException, WDJNIException;
  boolean endTransaction() throws HFException, WDJNIException;
  boolean modifyUser(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  String getSqlBase() throws HFException, WDJNIException;
  String filterByString(long p_hndl, String p_valeurRubrique) throws HFException,
      WDJNIException;
  boolean releaseTransaction(long p_hndl) throws HFException, WDJNIException;
  boolean razGroup() throws HFException, WDJNIException;
  boolean razClient() throws HFException, WDJNIException;
  boolean maintainServer(long p_idEtat, String p_hndl) throws HFException,
      WDJNIException;
  int getPriorityOfClient(long p_hndl, int p_hndlCtx) throws HFException,
      WDJNIException;
  boolean exportJson(long p_hndl, String p_nomFichier, String p_hndl2, int p_juste, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean changeKey(long p_filHdl, long p_hndl, int p_numIndex) throws HFException, WDJNIException;
  boolean changeRep(long p_hndl, String p_newRep) throws HFException,
      WDJNIException;
  boolean updateRequest(long p_hndl, String p_fic, boolean p_jeChoisis) throws HFException, WDJNIException;
  boolean updateCollection(long p_hndl, String p_collection, boolean p_option) throws HFException, WDJNIException;
  boolean activateTriggerServer(long p_hndl, String p_connexion, String p_hndl2) throws HFException, WDJNIException;
  boolean cancelTransaction(String p_hndl) throws HFException, WDJNIException;
  boolean isTransactionInterrupted(String p_hndl) throws HFException, WDJNIException;
  boolean manageIntegrity(String p_hndl, long p_hndl2, int p_hndl3, boolean p_active) throws HFException, WDJNIException;
  boolean manageDuplicates(long p_hndl, long p_rubHdl, boolean p_active) throws HFException, WDJNIException;
  boolean manageTransaction(long p_hndl, boolean p_active) throws HFException, WDJNIException;
  boolean openAnalysis(String p_hndl, String p_motDePasse, String p_option1, String p_option2, String p_option3) throws HFException, WDJNIException;
  /**
   * addRecord, modifyRecord and modifyRecordAt take the HFRecordBuffer first and the handle
   * second, which reverses the fetch methods where the handle leads. They return boolean rather
   * than a buffer.
   */
  boolean addRecord(HFRecordBuffer p_hfRecBuf, long p_hndl, int p_flags) throws HFException, WDJNIException;
  boolean modifyRecord(HFRecordBuffer p_hfRecBuf, long p_hndl, int p_flags) throws HFException, WDJNIException;
  boolean modifyRecordAt(HFRecordBuffer p_hfRecBuf, long p_hndl, long p_rang, int p_flags) throws HFException, WDJNIException;
  boolean describeConnection(String p_connexion, String p_utilisateur, String p_motDePasse, String p_serveur, String p_base, String p_provider, int p_acces, String p_infosEtendues, int p_options) throws HFException, WDJNIException;
  String getPhysicalName(long p_hndl) throws HFException, WDJNIException;
  boolean manageAllTransactions(boolean p_hndl) throws HFException, WDJNIException;
  /**
   * The two declareExternal methods return raw byte arrays rather than a handle or a String. The
   * contract says nothing about their layout, so callers must read the bytes as the implementation
   * defines them.
   */
  byte[] declareExternalCs(String p_hndl, String p_nomFichier, long p_connexion) throws HFException, WDJNIException;
  byte[] declareExternalClassic(String p_hndl, String p_nomFichier, String p_motDePasse) throws HFException, WDJNIException;
  /**
   * Takes a String array and returns a String array. The signature does not say whether the result
   * has the same length as the argument or is the argument itself.
   */
  String[] setClient(String[] p_hndl) throws HFException, WDJNIException;
  String listParameters(long p_hndl) throws HFException, WDJNIException;
  int getNbRows() throws HFException, WDJNIException;
  int getSecurity(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  boolean createIfMissing(long p_hndl, String p_hndl2, String p_inValue, String p_motDePasseValue, int p_juste) throws HFException, WDJNIException;
  int verifyIndex(long p_filHdl, long p_corHdl, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean attachMemo(long p_hndl, long p_numMemo, String p_memo, int p_flags, String p_comp) throws HFException, WDJNIException;
  int manageMemo(long p_hndl, long p_rubHdl, int p_mode) throws HFException, WDJNIException;
  int advanceSql(String p_scol) throws HFException, WDJNIException;
  int sqlExec(String p_requete, String p_texte) throws HFException,
      WDJNIException;
  boolean deactivateFilter(long p_fil) throws HFException, WDJNIException;
  boolean importText(long p_hndl, String p_nomFichier, String p_hndl2, String p_separateurs, int p_juste, WDJaugeJNI p_jauge) throws HFException,
      WDJNIException;
  boolean importJson(long p_hndl, String p_nomFichier, String p_hndl2, String p_rubriques, int p_juste, WDJaugeJNI p_jauge) throws HFException,
      WDJNIException;
  long countRecordsBetween(long p_hndl, long p_hndl2, WDObjet p_unAlleger, WDObjet p_autreAlleger) throws HFException, WDJNIException;
  boolean passAll(String p_motDePasse) throws HFException, WDJNIException;
  boolean setPassword(String p_fichier, String p_motDePasse) throws HFException, WDJNIException;
  String listFields(long p_hndl, String p_hndl2, String p_motDePasse, int p_juste) throws HFException, WDJNIException;
  String listKeys(long p_hndl, String p_hndl2, String p_motDePasse, int p_juste) throws HFException, WDJNIException;
  boolean exportXml(long p_hndl, String p_nomFichier, String p_hndl2, int p_juste, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  /**
   * Takes int flags, like many methods here. Because the flags are plain ints, any combination
   * compiles, and an invalid value can only be rejected at run time.
   */
  boolean open(long p_hndl, String p_hndl2, int p_flags) throws HFException, WDJNIException;
  boolean cancelSearch(long p_hndl, long p_hndl2) throws HFException,
      WDJNIException;
  boolean getRubriqueBool(long p_hndl, long p_filHdl, int p_corHdl) throws HFException, WDJNIException;
  String getRubriqueString(long p_hndl, long p_filHdl, int p_corHdl) throws HFException, WDJNIException;
  void sqlDisconnect() throws HFException, WDJNIException;
  boolean recoverBackup(long p_hndl, int p_versions, String p_argEx, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean recoverBackupWithName(long p_hndl, String p_sauvegarde, String p_destination, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  /**
   * Unlike beginTransactionOnConnection, this variant takes no long handle, only two Strings.
   */
  boolean beginTransaction(String p_hndl, String p_filtre) throws HFException,
      WDJNIException;
  long getConnectionId(String p_hndl) throws HFException, WDJNIException;
  long getFieldId(long p_hndl, String p_nomRubrique) throws HFException,
      WDJNIException;
  String listTasks(long p_idEtat) throws HFException, WDJNIException;
  boolean deleteTask(long p_hndl, int p_tache) throws HFException,
      WDJNIException;
  boolean fileExistsNamed(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean passSqlDefault(String p_motDePasse) throws HFException, WDJNIException;
  boolean passSql(String p_motDePasse, String p_utilisateur) throws HFException, WDJNIException;
  boolean setClientPriority(long p_hndl, int p_priorite) throws HFException,
      WDJNIException;
  boolean isNull(long p_hndl, long p_hndl2) throws HFException, WDJNIException;
  String getServerDetails(long p_hndl, int p_flags) throws HFException,
      WDJNIException;
  String getServerProperty(long p_hndl, String p_propriete) throws HFException,
      WDJNIException;
  String getBlockingInfo(long p_hndl, long p_filHdl) throws HFException,
      WDJNIException;
  boolean modifyServerRight(long p_hndl, String p_hndl2, String p_nomCompte, String p_droits) throws HFException, WDJNIException;
  boolean create(long p_hndl, String p_hndl2, String p_inValue, String p_motDePasseValue, int p_juste) throws HFException,
      WDJNIException;
  /**
   * Returns void, so the only way it can report a failure is by throwing one of the two declared
   * exceptions. The same applies to removeHandle, forceWrite, close and the other void methods.
   */
  void releaseConnectionId(long p_hndl) throws HFException, WDJNIException;
  boolean deleteRequest(long p_idEtat, String p_hndl) throws HFException,
      WDJNIException;
  int getSqlInProgress() throws HFException, WDJNIException;
  String listUsers(long p_idEtat) throws HFException, WDJNIException;
  String listConnectedUsers(long p_idEtat, String p_base, String p_utilisateur) throws HFException, WDJNIException;
  String listElements(long p_idEtat, int p_flags) throws HFException, WDJNIException;
  boolean changeConnection(long p_lehdl, long p_laConnexion) throws HFException,
      WDJNIException;
  boolean executeRequest(long p_idEtat, int p_flags, String[] p_listeParam) throws HFException, WDJNIException;
  boolean executeRequestOnConnection(long p_idEtat, long p_connexion, int p_flags, String[] p_listeParam) throws HFException, WDJNIException;
  boolean deleteParameter(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean saveParameter(long p_hndl, String p_param, WDObjet p_valeur) throws HFException, WDJNIException;
  int getSqlColCount() throws HFException, WDJNIException;
  long countDuplicates(long p_idEtat, long p_filHdl) throws HFException,
      WDJNIException;
  WDObjet loadParameter(long p_hndl, String p_param, WDObjet p_isCompatible) throws HFException, WDJNIException;
  boolean razUser() throws HFException, WDJNIException;
  boolean deleteDatabase(long p_hndl, String p_hndl2, int p_nbversions) throws HFException, WDJNIException;
  boolean deleteFile(long p_hndl, String p_fichier, int p_options) throws HFException, WDJNIException;
  boolean writeField(long p_hndl, int p_ftHndl, WDObjet p_valeur) throws HFException, WDJNIException;
  boolean cancelSave(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  boolean isSqlRecovering() throws HFException, WDJNIException;
  int getVersion(long p_hndl) throws HFException, WDJNIException;
  boolean deleteSave(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  String getBackupInfo(long p_hndl, int p_hndlIndic) throws HFException,
      WDJNIException;
  boolean isBlockingError() throws HFException, WDJNIException;
  String getErrorInfo(int p_code) throws HFException, WDJNIException;
  boolean changeAllRep(String p_hndl) throws HFException, WDJNIException;
  boolean changePassword(long p_hndl, String p_newPass) throws HFException,
      WDJNIException;
  boolean executeSqlRequest(long p_hndl, long p_filHdl, int p_idCtx, String p_command) throws HFException, WDJNIException;
  boolean executeSqlQuery(long p_hndl, int p_idCtx, String p_command) throws HFException, WDJNIException;
  boolean cancelDeclaration(long p_idContexteDec) throws HFException, WDJNIException;
  /**
   * saveCursorPosition and saveCurrentPosition return an int. releasePosition and setPosition take
   * an int p_position, so the saved value has the type those later calls expect.
   */
  int saveCursorPosition(long p_hndl, long p_recordNumber, int p_code) throws HFException, WDJNIException;
  int saveCurrentPosition(long p_hndl, int p_code) throws HFException,
      WDJNIException;
  boolean releasePosition(int p_position) throws HFException, WDJNIException;
  boolean setPosition(long p_hndl, long p_rubHdl, int p_position, int p_flags) throws HFException, WDJNIException;
  int getCurrentPosition(long p_hndl, long p_rubHdl, int p_flags) throws HFException, WDJNIException;
  boolean setTransactionIsolation(long p_hndl, int p_hndlIndic) throws HFException, WDJNIException;
  int getRecordState(long p_hndl, long p_usHndl) throws HFException,
      WDJNIException;
  int setMode(long p_hndl, int p_modeHF, int p_modeCache) throws HFException, WDJNIException;
  boolean addGroup(long p_hndl) throws HFException, WDJNIException;
  void sqlPrevious(String p_requete) throws HFException, WDJNIException;
  boolean changeName(long p_hndl, String p_nouveauNom) throws HFException,
      WDJNIException;
  int getSqlConnection() throws HFException, WDJNIException;
  String getSqlError() throws HFException, WDJNIException;
  String getSqlErrorMessage() throws HFException, WDJNIException;
  String getSqlCol(String p_requete, int p_colonne) throws HFException,
      WDJNIException;
  String sqlReadCol(String p_requete, int p_colonne) throws HFException,
      WDJNIException;
  boolean changeSqlRep(String p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean isNbRecordParse(long p_hndl, long p_filHdl) throws HFException,
      WDJNIException;
  void sqlLast(String p_hndl) throws HFException, WDJNIException;
  boolean lockRecord(long p_hndl, long p_filHdl, int p_hndlIndic) throws HFException, WDJNIException;
  boolean substituteRep(String p_ancienRep, String p_exeRep) throws HFException,
      WDJNIException;
  String listSynonyms(long p_hndl, String p_nomIndex, String p_mot, String p_langue) throws HFException, WDJNIException;
  String[] listFullTextWords(long p_hndl, String p_texte) throws HFException,
      WDJNIException;
  boolean verifyIntegrity(long p_hndl, long p_rubHdl, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  void forceWrite(long p_hndl) throws HFException, WDJNIException;
  boolean isIntegrityError() throws HFException, WDJNIException;
  /**
   * Maps a String to a long. HFField.redeclare calls a getHandle with a name on its WDHF object in
   * the same name-to-long way, and the long fits HFField's handle field.
   */
  long getHandle(String p_hndl) throws HFException, WDJNIException;
  void closeSql(String p_requete) throws HFException, WDJNIException;
  void sqlNext(String p_fic) throws HFException, WDJNIException;
  void setNullValue(long p_hndl, long p_lechponull) throws HFException,
      WDJNIException;
  boolean writeRecord(long p_hndl, long p_filHdl, int p_flgeage) throws HFException, WDJNIException;
  boolean deleteRecord(long p_hndl, long p_numEnr, int p_flags) throws HFException, WDJNIException;
  /**
   * Takes a handle and an int mode. countRecords takes two longs, and getRecordNumber takes a
   * single long, yet all three return long.
   */
  long getRecordCount(long p_lehdl, int p_mode) throws HFException,
      WDJNIException;
  String getRecordDate(long p_hndl, long p_numEnr) throws HFException,
      WDJNIException;
  boolean releaseTransactionRecord(long p_hndl, long p_nEnr) throws HFException,
      WDJNIException;
  String recordToJson(long p_hndl, String p_fichierJson) throws HFException,
      WDJNIException;
  /**
   * The only method that returns WDChaine. Its values come in as a String array whose length the
   * signature does not limit.
   */
  WDChaine buildKeyValue(long p_hndl, long p_rubHdl, String[] p_valeurs) throws HFException, WDJNIException;
  String listLinks(long p_hndl, String p_fic1, String p_fic2, int p_rubDec) throws HFException, WDJNIException;
  boolean duplicateDatabase(long p_hndl, String p_optionDeCopie, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean copyFile(long p_hndl, String p_source, long p_connexion, String p_destination, int p_options, WDJaugeJNI p_jauge, String p_motDePasse) throws HFException, WDJNIException;
  boolean modifyDatabaseRight(long p_hndl, String p_hndl2, String p_nomCompte, String p_droits, String p_proprietaire) throws HFException,
      WDJNIException;
  boolean modifyFileRight(long p_hndl, String p_connexion, String p_hndl2, String p_nomFichier, String p_nomCompte, String p_droits) throws HFException,
      WDJNIException;
  boolean modifyViewRight(long p_hndl, String p_connexion, String p_base, String p_nomVue, String p_nomCompte, String p_droits) throws HFException,
      WDJNIException;
  boolean deactivateTriggerServerDefault(String p_hndl, String p_trigger) throws HFException, WDJNIException;
  /**
   * The only method with no throws clause, so it can be called where neither checked exception is
   * handled. It takes no argument and returns a long.
   */
  long getNativeHandle();
  /**
   * Returns another HFInterface, so the copy can be used wherever the original is. The boolean
   * argument is the only input the copy receives.
   */
  HFInterface copy(boolean p_dejaHe) throws HFException, WDJNIException;
  /**
   * Declares both checked exceptions, so a caller that releases resources in a finally block still
   * has to handle failures from this call.
   */
  void close() throws HFException, WDJNIException;
  boolean isAliasAll() throws HFException, WDJNIException;
  boolean isSqlOutside() throws HFException, WDJNIException;
  void sqlInfoGene(String p_fic) throws HFException, WDJNIException;
  boolean release(long p_hndl) throws HFException, WDJNIException;
  boolean deleteAll(long p_hndl) throws HFException, WDJNIException;
  boolean activateFilter(long p_hndl) throws HFException, WDJNIException;
  /**
   * Declares HFException but not WDJNIException, the only method here with that narrower throws
   * clause. Callers do not need to catch the bridge exception around this check.
   */
  boolean isAvailable() throws HFException;
  boolean restoreBackup(long p_hndl, int p_flags, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean restoreBackupVersion(long p_hndl, int p_flags, String p_sauvegarde, String p_destination, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean restoreBackupFromPath(long p_hndl, String p_sauvegarde, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean restoreBackupWithDetails(long p_hndl, String p_sauvegarde, String p_destination, String p_options, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  boolean deactivateTriggerServer(long p_hndl, String p_connexion, String p_trigger) throws HFException, WDJNIException;
  String listServerTriggers(long p_hndl, String p_connexion) throws HFException, WDJNIException;
  boolean deleteRep(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean isPasswordError() throws HFException, WDJNIException;
  String listLinksNumeric(long p_hndl, long p_numRubDes, int p_lienInverse) throws HFException, WDJNIException;
  String getSqlMemoText(String p_requete, int p_memoHFDest) throws HFException,
      WDJNIException;
  byte[] getSqlMemo(String p_requete, int p_memoHFDest) throws HFException,
      WDJNIException;
  boolean finishForbidAccess(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean forbidAccess(long p_hndl, String p_hndl2) throws HFException,
      WDJNIException;
  boolean lockFile(long p_hndl, int p_flags) throws HFException, WDJNIException;
  boolean computeStat(long p_hndl, long p_rubHdl, int p_flags) throws HFException, WDJNIException;
  String getAnalysisInfo(String p_hndl, String p_motDePasse) throws HFException, WDJNIException;
  boolean openAnalysisDefault(String p_hndl, String p_motDePasse) throws HFException,
      WDJNIException;
  boolean describeTrigger(long p_hndl, String p_connexion, String p_trigger, int p_type, String p_procedure, String p_fichiers) throws HFException,
      WDJNIException;
  boolean cancelTransactionOnConnection(long p_filHdl) throws HFException,
      WDJNIException;
  boolean restoreBackupWithName(long p_hndl, String p_hndl2, String p_destination, WDJaugeJNI p_jauge) throws HFException, WDJNIException;
  String getDatabaseProperty(long p_hndl, String p_base, String p_propriete) throws HFException, WDJNIException;
  boolean modifyDatabaseProperty(long p_hndl, String p_base, String p_propriete, String p_valeur) throws HFException, WDJNIException;
  String getFileProperty(long p_hndl, String p_connexion, String p_fichier, String p_propriete) throws HFException, WDJNIException;
  boolean modifyGroup(long p_idContexteDec, String p_groupe) throws HFException,
      WDJNIException;
  boolean deleteUser(long p_filHdl, String p_hndl) throws HFException,
      WDJNIException;
  boolean modifyStructure(long p_hndl, int p_hndlIndic, String p_fichier, String p_motDePasse) throws HFException, WDJNIException;
  void removeHandle(long p_hndl) throws HFException, WDJNIException;
  boolean isFatalError() throws HFException, WDJNIException;
  boolean unlockRecord(long p_lehdl, long p_laConnexion) throws HFException,
      WDJNIException;
  /**
   * setFieldValue and setFieldValueByName both end with a WDObjet. The first puts two int values
   * between the handle and the WDObjet; the second puts an int and a String.
   */
  boolean setFieldValue(long p_hndl, int p_flgPartage, int p_interdit, WDObjet p_num) throws HFException, WDJNIException;
  boolean setFieldValueByName(long p_hndl, int p_hndlIndic, String p_val, WDObjet p_filHdl) throws HFException, WDJNIException;
  boolean getUserInfo(long p_hndl, String p_hndlReq) throws HFException,
      WDJNIException;
  /**
   * Takes nine arguments, mostly adjacent Strings with two int values placed among them. A
   * misordered String still compiles, so argument order must be checked at every call.
   */
  boolean openNewConnection(long p_lehdl, String p_lachaineDeConnexion, String p_leNomDeFichier, String p_nomLocalUtilise, String p_nomNsUtilise, String p_chaineConnexionBase, int p_isConnexionPublic, String p_password, int p_nomsLocauxVersNomsCS) throws HFException, WDJNIException;
  boolean modifyServerProperty(long p_hndl, String p_hndl2, String p_valeur) throws HFException, WDJNIException;
  boolean sendMessageToClient(long p_hndl, String p_message, int p_client) throws HFException, WDJNIException;
  boolean cancelAlias(String p_nomAlias) throws HFException, WDJNIException;
  boolean openConnection(long p_hndl) throws HFException, WDJNIException;
  boolean closeConnection(long p_lehdl) throws HFException, WDJNIException;
  boolean disconnectClient(long p_hndl, String p_hndl2, int p_typeProgramm) throws HFException, WDJNIException;
  boolean detachTrigger(String p_fic1, String p_fichierDecl) throws HFException,
      WDJNIException;
  boolean detachTriggerServer(long p_hdl, String p_fic1, String p_fichierDecl) throws HFException, WDJNIException;
  boolean isScratched(long p_hnd, long p_filHdl, int p_correct) throws HFException, WDJNIException;
  /**
   * Takes one String and no handle. detachTrigger and deactivateTriggerServerDefault are the other
   * trigger-related methods that also take no long handle.
   */
  boolean createServerTrigger(String fichierDescription) throws HFException,
      WDJNIException;
  /**
   * getRubriqueInfo takes a long field handle, while getRubriqueInfoByIndex takes an int number,
   * so a field can be passed either way.
   */
  String getRubriqueInfo(long p_hnd, long p_handleRub) throws HFException,
      WDJNIException;
  String getRubriqueInfoByIndex(long p_hnd, int p_numRubrique) throws HFException, WDJNIException;
  String getMemoInfo(long p_hnd, long p_handleRub) throws HFException,
      WDJNIException;
  String getLanguage(long p_hnd, long p_handleRub) throws HFException,
      WDJNIException;
  String getDescribedLanguage(long p_hnd, long p_handleRub) throws HFException, WDJNIException;
  boolean simulateNetwork(long p_hndl, int p_mode) throws HFException,
      WDJNIException;
  boolean isNetworkSimulated(long p_hndl) throws HFException, WDJNIException;
  String listDatabases(long p_hndl, int p_options) throws HFException,
      WDJNIException;
  /**
   * Returns one String like listDatabases, but takes a String and no handle, so it can be called
   * without any file or connection handle.
   */
  String listServers(String p_serveur, int p_options) throws HFException,
      WDJNIException;
}
