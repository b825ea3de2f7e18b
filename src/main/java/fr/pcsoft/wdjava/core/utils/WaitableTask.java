package fr.pcsoft.wdjava.core.utils;

import java.util.concurrent.Callable;

/**
 * Tâche que l'on exécute sur un autre thread et dont on attend le résultat :
 * {@link #run()} appelle {@link #call()}, garde son résultat ou son exception,
 * puis réveille les threads qui attendent sur la tâche.
 */
public abstract class WaitableTask<T> implements Runnable, Callable<T> {
	private T result = null;
	private Exception exception = null;

	@Override
	public final void run() {
		try {
			result = call();
		} catch (final Exception e) {
			exception = e;
		} finally {
			synchronized (this) {
				notifyAll();
			}
		}
	}

	/** Le résultat de call(), ou son exception. */
	public T getResult() throws Exception {
		if (exception != null)
			throw exception;
		return result;
	}
}
