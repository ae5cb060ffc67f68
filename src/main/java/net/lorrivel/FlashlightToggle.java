/*
 * Singleton toggle that turns the FlashlightView held by Notifier on or off and shows its state on
 * the bound ToggleView. Every state read and every switch fetches the view from
 * Notifier.getFlashlightView, so when there is none the light counts as off and switching does
 * nothing. toggle flips the light through onAndOff and then repaints. updateIcon also registers a
 * listener that paints the off icon when the bulb view is detached from its window.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import net.flashlight.widget.FlashlightView;

public class FlashlightToggle extends ToggleAction {

	private static volatile FlashlightToggle instance;
	private static final String TAG = FlashlightToggle.class.getSimpleName();
	private static String lastMessage = null;
	/**
	 * Created on the first updateIcon that finds both a bound view and a bulb. While it is
	 * non-null no further listener is added, even if Notifier later returns a different view.
	 */
	View.OnAttachStateChangeListener attachListener = null;

	private boolean isLightOn(Context context) {
		final FlashlightView bulb = Notifier.getFlashlightView();
		// A missing bulb view reads as off.
		return bulb == null ? false : bulb.isOn();
	}

	private FlashlightToggle(Context context) {
	}

	public static FlashlightToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new FlashlightToggle(context);
	}

	private synchronized void activate(Context context) {
		lightOn(context);
	}

	private void updateIcon(final Context context) {
		ToggleView toggleView = view.get();
		if (toggleView != null) {
			final Resources resources = context.getResources();

			final FlashlightView bulb = Notifier.getFlashlightView();
			if (bulb != null && attachListener == null) {
				attachListener = new View.OnAttachStateChangeListener() {

					@Override
					public void onViewDetachedFromWindow(View v) {
						// Captures the toggleView and resources of the updateIcon call that
						// created it, so it keeps painting that view.
						toggleView.setItemIcon(
								resources.getDrawable(R.drawable.ic_light_off));
					}

					@Override
					public void onViewAttachedToWindow(View v) {

					}
				};

				bulb.addOnAttachStateChangeListener(attachListener);
			}
			if (isLightOn(context)) {
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_light_on));
			} else {
				toggleView.setItemIcon(resources.getDrawable(R.drawable.ic_light_off));
			}
		}
	}

	private synchronized void deactivate(Context context) {
		lightOff(context);
	}

	@Override
	public void toggle(Context context) {
		onAndOff(context);
		updateIcon(context);
	}

	public synchronized void lightOn(Context context) {
		final FlashlightView bulb = Notifier.getFlashlightView();
		if (bulb != null) {
			bulb.turnOn();
		}
	}

	/**
	 * Synchronized like lightOn, lightOff, activate and deactivate, so reading the state and
	 * switching it are not interleaved with another caller on this instance.
	 */
	public synchronized void onAndOff(Context context) {
		try {
			if (isLightOn(context)) {
				deactivate(context);
			} else {
				activate(context);
			}
		} catch (RuntimeException e) {
			FanLog.logError(TAG, "onAndOff e:" + e);
		}
	}

	public synchronized void lightOff(Context context) {
		final FlashlightView bulb = Notifier.getFlashlightView();
		if (bulb != null) {
			bulb.turnOff();
		}
	}
	
	@Override
	public void refresh(Context context) {
		updateIcon(context);
	}
}
