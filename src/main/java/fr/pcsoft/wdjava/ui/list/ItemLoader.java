package fr.pcsoft.wdjava.ui.list;

/**
 * Reads the rows of an {@link AsyncPagedList} batch after batch, until the source's end or a cancel.
 */
final class ItemLoader implements Runnable
{
	private final AsyncPagedList list;
	private volatile boolean running = false;
	private Thread thread = null;

	ItemLoader(AsyncPagedList list)
	{
		this.list = list;
	}

	boolean isRunning()
	{
		return running;
	}

	/**
	 * Reads the first batch at once (the rows shown at least), then the next ones in the background.
	 */
	void launch()
	{
		running = true;
		list.waitForLoad(false, false);
		if (running)
		{
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * Stops the loading; called from another thread, waits for the end of the batch being read.
	 */
	void cancel()
	{
		running = false;
		if (thread != null && thread != Thread.currentThread())
		{
			try
			{
				thread.join();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public void run()
	{
		try
		{
			while (running)
			{
				list.waitForLoad(false, false);
			}
		}
		finally
		{
			running = false;
		}
	}
}
