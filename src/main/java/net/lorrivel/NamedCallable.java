package net.lorrivel;

import java.util.concurrent.Callable;

/**
 * A task for HandlerExecutor: call runs on the pool, the callbacks on the executor's Handler.
 */
public abstract class NamedCallable<T> implements Callable<T> {

	public final String name;

	public NamedCallable() {
		this.name = getClass().getName();
	}

	public NamedCallable(String name) {
		this.name = name;
	}

	public void onStart() {
	}

	public void onResult(T result) {
	}

	public void onError(Throwable t) {
	}
}
