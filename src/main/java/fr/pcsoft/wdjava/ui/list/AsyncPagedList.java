/*
 * Drives paged loading with an ItemLoader bound to this list. startLoading cancels a running
 * loader and relaunches it, processPending pumps the event loop until it finishes, and release
 * stops and drops it.
 */
package fr.pcsoft.wdjava.ui.list;

import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.utils.EventLoop;

public class AsyncPagedList extends AbstractPagedList
{
	private ItemLoader loader=null;
	public AsyncPagedList(ListControl control) {
		super(control);
	}

	@Override
	protected void startLoading()
	{
		if(loader==null){
			return;
		}
		if(loader.isRunning()){
			loader.cancel();
		}
		// At least 20 rows per batch, e.g. capacity 17 gives 20 and capacity 35 gives 35.
		this.batchSize=Math.max(20,getVisibleCapacity());
		loader.launch();
	}

	@Override
	protected void stopLoading()
	{
		if(loader!=null && loader.isRunning()){
			loader.cancel();
		}
	}
	@Override
	protected void createLoader()
	{

		loader=new ItemLoader(this);
	}


	@Override
	public void processPending()
	{
		if(loader==null){
			return;
		}
		while(loader.isRunning()){
			try {
				EventLoop.processEvents();
			} catch (Exception e) {
				// An exception from the event loop ends the wait even while the loader still runs.
				break ;
			}
		}
	}

	@Override
	public void scrollTo(int index)
	{
		super.scrollTo(index);
		// Notifies the control after the base scroll has invalidated rows and restarted loading.
		control.onValueChanged();
	}
	@Override
	public void release()
	{
		super.release();
		stopLoading();
		loader=null;
	}
}
