package fr.pcsoft.wdjava.database.hf;

import java.util.Vector;

/**
 * Lot des enregistrements lus dans une base : la ligne i du lot courant est à l'indice i.
 */
public class RowVector extends Vector<Object[]> {
	private static final long serialVersionUID = 1L;

	/** Mémoire (en Mo) que peut occuper un lot ; la taille des lots en est déduite. */
	public static int memoryLimitMb = 1;

	private int batchSize = 0;

	public void addRow(Object[] row, int index) {
		if (index < size()) {
			set(index, row);
		} else {
			add(row);
		}
	}

	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}
}
