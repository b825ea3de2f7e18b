package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chemins et fichiers.
 */
public final class FileUtils {
	private static final Pattern PATH = Pattern
			.compile("((?:[a-zA-Z][\\w+.-]+://[^/]*/?)|(?:[a-zA-Z]:)?[\\\\/]?)(.*[\\\\/])?([^\\\\/]*?)(\\.[^.\\\\/]*)?");

	private FileUtils() {
	}

	/**
	 * Les parties demandées du chemin (ou de l'URL), dans l'ordre : 1 la racine,
	 * 2 le répertoire, 4 le nom, 8 l'extension.
	 */
	public static String extractPath(final String path, final int parts) {
		final Matcher m = PATH.matcher(path);
		if (!m.matches())
			return "";
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 4; i++)
			if ((parts & (1 << i)) != 0 && m.group(i + 1) != null)
				sb.append(m.group(i + 1));
		return sb.toString();
	}

	/** Le fichier de ce chemin ; un chemin relatif part du répertoire des données de l'application. */
	public static File getFile(final String path) {
		final File file = new File(path);
		if (file.isAbsolute() || ApplicationManager.getInstance().getContext() == null)
			return file;
		return new File(ApplicationManager.getInstance().getDataDirectory(), path);
	}

	/** Le chemin complet de ce répertoire. */
	public static String getPath(final String directory) {
		return getFile(directory).getAbsolutePath();
	}

	public static String withTrailingSeparator(final String path) {
		return path.endsWith(File.separator) ? path : path + File.separator;
	}

	/** Le contenu du fichier ; un chemin relatif part de directory s'il est donné. */
	public static byte[] readBytes(final String path, final File directory) throws FileException {
		final File file = directory != null && !new File(path).isAbsolute() ? new File(directory, path) : getFile(path);
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			final byte[] data = new byte[(int) in.length()];
			in.readFully(data);
			return data;
		} catch (final IOException e) {
			throw new FileException(e.getMessage(), file.getPath());
		}
	}
}
