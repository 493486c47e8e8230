/*
 * Thread named fonts-androidx that sets priority 10 inside run, where the call applies to this
 * thread itself.
 */
package unnamed;

public final class PriorityThread extends Thread {
	public final int priority;
	public PriorityThread(Runnable runnable) {
		super(runnable, "fonts-androidx");
		priority = 10;
	}
	@Override
	public final void run() {
		android.os.Process.setThreadPriority(priority);
		super.run();
	}
}
