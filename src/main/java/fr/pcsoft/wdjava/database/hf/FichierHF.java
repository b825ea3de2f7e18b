package fr.pcsoft.wdjava.database.hf;

/**
 * Fichier de données HF, tel qu'il est lié à un champ.
 */
public class FichierHF {
}
