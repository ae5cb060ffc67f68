/*
 * Base class for the toggle singletons. bind attaches a weakly held ToggleView and paints it
 * through refresh. Subclasses implement toggle and refresh, and toggleChanged runs toggle and
 * reports the changed flag.
 */
package net.lorrivel;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ToggleAction {

	/**
	 * Never reset here, so once a subclass sets it, every later toggleChanged returns true.
	 */
	protected boolean changed = false;
	protected boolean bound = false;

	public boolean toggleChanged(Context context) {
		toggle(context);
		return changed;
	}

	public abstract void toggle(Context context);

	// Messages are shown only after the view has been bound
	protected void showMessage(Context context, String message) {
		if (bound)
			Notifier.show(context, message);
	}

	public void bind(Context context, ToggleView view) {
		// bound is false while refresh runs, so the first paint after binding shows no message.
		bound = false;
		// Null until bind is first called. The weak reference does not keep the view reachable, so
		// subclasses check get() for null.
		this.view =  new WeakReference<ToggleView>(view);
		refresh(context);
		bound = true;
	}
	
	protected WeakReference<ToggleView> view;
	
	public abstract void refresh(Context context);
}
