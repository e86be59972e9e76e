/*
 * Progress and cancellation for the long running comparison and merge steps. worked reports
 * progress; checkCancelled throws CancellationException once cancel was called, so a cancelled
 * monitor stops the descent that polls it.
 */
package jaltalio;

import java.util.concurrent.CancellationException;

/**
 * Reports progress and carries cancellation.
 */
public class ProgressMonitor {
	/** A monitor that is never cancelled and ignores progress. */
	public static final ProgressMonitor NULL_MONITOR = new ProgressMonitor() {
		@Override
		public void worked(int units) { }
	};

	private volatile boolean cancelled;
	private int work;

	/**
	 * Report units of work done.
	 * @param units the number of units.
	 */
	public void worked(int units) {
		work += units;
	}

	/**
	 * @return the units of work reported so far.
	 */
	public int getWork() {
		return work;
	}

	/**
	 * Ask the running work to stop.
	 */
	public void cancel() {
		cancelled = true;
	}

	/**
	 * Stop the running work when the monitor was cancelled.
	 * @throws CancellationException after cancel.
	 */
	public void checkCancelled() {
		if (cancelled) {
			throw new CancellationException("Cancelled");
		}
	}
}
