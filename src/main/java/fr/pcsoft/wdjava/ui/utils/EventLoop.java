package fr.pcsoft.wdjava.ui.utils;

/**
 * Waiting for the work that runs beside the calling thread.
 */
public final class EventLoop
{
	private EventLoop()
	{
	}

	/**
	 * Lets the other threads go on for a moment.
	 */
	public static void processEvents() throws InterruptedException
	{
		Thread.sleep(10);
	}
}
