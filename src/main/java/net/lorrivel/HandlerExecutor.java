/*
 * Runs named tasks on a thread pool and reports their progress to a Handler, which is the main
 * thread's unless another is given. For each task it posts onStart, runs call on a pool thread,
 * logs the duration, then posts onResult, or onError on any Throwable. A rejected submission also
 * posts onError. The pool sits behind a wrapper that shuts it down when the wrapper is finalized.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HandlerExecutor {

	final ExecutorService executor;
	final String name;
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	final BlockingQueue<Runnable> workQueue;
	
	public HandlerExecutor(String name, int core, int max) {
		this.name = name;
		
		// The queue is unbounded, and ThreadPoolExecutor starts threads beyond core only when the
		// queue is full. So max does not raise the thread count here.
		this.workQueue = new LinkedBlockingQueue<Runnable>();
		this.executor = new FinalizingExecutor(
			new ThreadPoolExecutor(core, max, 0L, TimeUnit.MILLISECONDS,
					this.workQueue, ThreadFactories.newThreadFactory(name)) 
		);
	}
	
	/**
	 * A null handler or task skips the callback. Posts enter the handler's queue in order, so
	 * onStart runs there before the matching onResult or onError.
	 */
	private <T> void postStart(Handler handler, final NamedCallable<T> task) {
		if(handler != null && task != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					task.onStart();
				}
			});
		}
	}
	
	private <T> void postResult(Handler handler, final NamedCallable<T> task, final T result) {
		if(handler != null && task != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					task.onResult(result);
				}
			});
		}
	}

	private <T> void postError(Handler handler, final NamedCallable<T> task, final Throwable t) {
		if(handler != null && task != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					task.onError(t);
				}
			});
		}
	}
	
	/**
	 * Wraps a plain Runnable as a task with a null result, with callbacks posted to the main
	 * thread.
	 */
	public void executeRunnable(final Runnable task) {
		execute(new NamedCallable<Object>() {
			@Override
			public Object call() {
				task.run();
				return null;
			}
		});
	}
	
	public <T> void execute(NamedCallable<T> task) {
		executeOn(task, mainHandler);
	}
	
	public <T> void logExecutionTime(NamedCallable<T> task, long elapsed) {
		Log.d("HandlerExecutor", "PostExecute:" + task.name + " used:" + elapsed + "ms");
	}
	
	/**
	 * A null task is dropped. With a null handler the task still runs but posts nothing.
	 */
	public <T> void executeOn(final NamedCallable<T> task, final Handler callbackHandler) {
		if(task == null) return;
		try {
			executor.submit(new Runnable() {

				@Override
				public void run() {
					try {
						postStart(callbackHandler, task);
						logStart(task);
						// The elapsed time covers call alone, not the onStart post or the logging.
						long start = System.currentTimeMillis();
						T result = task.call();
						logExecutionTime(task, System.currentTimeMillis() - start);
						postResult(callbackHandler, task, result);
					} catch (Throwable t) {
						// Catches every Throwable from call, errors included, and turns it into a
						// logged warning and an onError post.
						logError(task, t);
						postError(callbackHandler, task, t);
					}
				}
			});
		} catch (RejectedExecutionException ree) {
			// submit throws this once the pool is shut down, e.g. after the wrapper is finalized.
			// The error is posted from the caller's thread and delivered on the handler.
			postError(callbackHandler, task, ree);
		}
	}


	public <T> void logError(NamedCallable<T> task, Throwable t) {
		Log.w("HandlerExecutor", "Exception:" + task.name, t);
	}

	public <T> void logStart(NamedCallable<T> task) {
		Log.d("HandlerExecutor", "PreExecute:" + task.name);
	}
	
	/**
	 * Shuts the pool down when the garbage collector finalizes this wrapper. Per
	 * ExecutorService.shutdown, queued tasks still finish but new ones are rejected.
	 */
	static class FinalizingExecutor extends DelegatingExecutor {

		FinalizingExecutor(ExecutorService delegate) {
			super(delegate);
		}
		
		@Override
		protected void finalize() {
			super.shutdown();
		}
	}

	/**
	 * Passes each ExecutorService call straight to the wrapped service; FinalizingExecutor relies
	 * on this and adds only finalize.
	 */
	static class DelegatingExecutor extends AbstractExecutorService {

		private final ExecutorService delegate;

		DelegatingExecutor(ExecutorService delegate) {
			this.delegate = delegate;
		}

		public boolean awaitTermination(long timeout, TimeUnit unit)
				throws InterruptedException {
			return delegate.awaitTermination(timeout, unit);
		}

		public void execute(Runnable command) {
			delegate.execute(command);
		}

		public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
				throws InterruptedException {
			return delegate.invokeAll(tasks);
		}

		public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks,
				long timeout, TimeUnit unit) throws InterruptedException {
			return delegate.invokeAll(tasks, timeout, unit);
		}

		public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
				throws InterruptedException, ExecutionException {
			return delegate.invokeAny(tasks);
		}

		public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout,
				TimeUnit unit) throws InterruptedException, ExecutionException,
				TimeoutException {
			return delegate.invokeAny(tasks, timeout, unit);
		}

		public boolean isShutdown() {
			return delegate.isShutdown();
		}

		public boolean isTerminated() {
			return delegate.isTerminated();
		}

		public void shutdown() {
			delegate.shutdown();
		}

		public List<Runnable> shutdownNow() {
			return delegate.shutdownNow();
		}

		public Future<?> submit(Runnable task) {
			return delegate.submit(task);
		}

		public <T> Future<T> submit(Runnable task, T result) {
			return delegate.submit(task, result);
		}

		public <T> Future<T> submit(Callable<T> task) {
			return delegate.submit(task);
		}
	}
}
