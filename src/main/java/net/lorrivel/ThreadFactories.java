/*
 * Builds thread factories that name threads after a prefix plus a per-factory counter, e.g. "io-1"
 * and "io-2", and set their daemon status and priority.
 */
package net.lorrivel;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadFactories {

	public static ThreadFactory newThreadFactory(final String name) {
		// Defaults to priority 5, Thread.NORM_PRIORITY, with non-daemon threads.
		return newThreadFactory(name, 5, false);
	}
	public static ThreadFactory newThreadFactory(final String name, final int priority, final boolean daemon) {

		return new ThreadFactory() {
			
			final AtomicInteger counter = new AtomicInteger(1); 
			
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, name+"-"+this.counter.getAndIncrement());
				// A new thread inherits both settings from the thread that creates it, so each is
				// set only when it differs.
				if(thread.isDaemon() != daemon) {
					thread.setDaemon(daemon);
				}
				if(thread.getPriority() != priority) {
					thread.setPriority(priority);
				}
				return thread;
			}
		};
	}
	
}
