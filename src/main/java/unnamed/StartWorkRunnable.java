/*
 * Runnable that, when run, asks the processor reached through the given WorkRuntime to start the
 * work spec with the given id and runtime extras.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {

	public WorkerParameters.RuntimeExtras runtimeExtras;
	public WorkRuntime processor;
	public String workSpecId;

	public StartWorkRunnable(WorkRuntime processor, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
		this.processor = processor;
		this.workSpecId = workSpecId;
		this.runtimeExtras = runtimeExtras;
	}

	@Override
	public void run(){
		// The processor is fetched from the runtime at run time, not when the runnable is built.
		this.processor.getProcessor().startWork(this.workSpecId, this.runtimeExtras);
	}
}
