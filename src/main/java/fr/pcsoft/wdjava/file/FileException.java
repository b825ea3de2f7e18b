/*
 * Carries a file access failure as a message plus a detail; readBytes fills the detail with the
 * failing file's path.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.WdException;

/**
 * Erreur d'accès à un fichier.
 */
@SuppressWarnings("serial")
public class FileException extends WdException {
	public FileException(final String message, final String detail) {
		super(message, detail);
	}
}
