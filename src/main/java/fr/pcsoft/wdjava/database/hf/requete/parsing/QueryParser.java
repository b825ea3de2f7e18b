package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Analyseur des requêtes d'un dialecte SQL.
 */
public abstract class QueryParser {
}
