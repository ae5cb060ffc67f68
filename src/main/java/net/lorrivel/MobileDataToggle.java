/*
 * Singleton toggle for mobile data that reads and sets the state through reflection on
 * ConnectivityManager. toggle reads the current state, asks for the opposite, then updateIcon
 * reads it again to pick the icon and message. Setting first tries setMobileDataEnabled on the
 * manager's internal mService object. If any reflective step there fails, it tries the same method
 * on the manager itself. Success on either path sets enabledByApp, which is what allows the
 * data-off message.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MobileDataToggle extends ToggleAction {

	private static volatile MobileDataToggle instance;
	/**
	 * Becomes true after the first successful set call and is never reset. Until then, an off
	 * state is painted without a message.
	 */
	private boolean enabledByApp = false;

	private MobileDataToggle(Context context) {
	}
	
	public static MobileDataToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private static synchronized void create(Context context) {
		instance = new MobileDataToggle(context);
	}

	// Reads the hidden getMobileDataEnabled() through reflection
	private boolean isMobileDataEnabled(Context context) {
		boolean mobileDataEnabled = false; 
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// getDeclaredMethod looks only at this exact runtime class, so a method declared only
			// on a superclass ends in the catch and reads as disabled.
			Class<?> cmClass = Class.forName(cm.getClass().getName());
			Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
			method.setAccessible(true); 

			// Any failed lookup or invocation, including a null result that cannot be unboxed,
			// leaves the default false.
			mobileDataEnabled = (Boolean)method.invoke(cm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mobileDataEnabled;
	}
	
	private void updateIcon(Context context) {
		ToggleView view = this.view.get();
		if (view != null) {
			Resources resources = context.getResources();
			
			if (isMobileDataEnabled(context)) {
				view.setItemIcon(resources.getDrawable(R.drawable.ic_data_on));
				showMessage(context, resources.getString(R.string.data_on_message));
			} else {
				view.setItemIcon(resources.getDrawable(R.drawable.ic_data_off));
				// The off message waits until this instance has set the state successfully at
				// least once.
				if (enabledByApp) {
					showMessage(context, resources.getString(R.string.data_off_message));
				}
			}
		}
	}
	
	// Calls setMobileDataEnabled on the internal mService object through reflection
	private void setMobileData(Context context, boolean flag) {
		try {
			ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			Class<?> conmanClass = Class.forName(conman.getClass().getName());
			Field connectivityManagerField;
			connectivityManagerField = conmanClass.getDeclaredField("mService");
			connectivityManagerField.setAccessible(true);
			// The internal service object; its own class is then searched for a
			// setMobileDataEnabled(boolean) that it declares itself.
			Object connectivityManager = connectivityManagerField.get(conman);
			Class<?> connectivityManagerClass = Class.forName(connectivityManager.getClass().getName());
			
			Method setMobileDataEnabledMethod = connectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabledMethod.setAccessible(true);
			setMobileDataEnabledMethod.invoke(connectivityManager, flag);
			// Reached only when invoke returns without throwing.
			enabledByApp = true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			setMobileDataFallback(context, flag);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			setMobileDataFallback(context, flag);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			setMobileDataFallback(context, flag);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			setMobileDataFallback(context, flag);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			setMobileDataFallback(context, flag);
		}
	}
	
	// Calls the public setMobileDataEnabled on ConnectivityManager itself
	private void setMobileDataFallback(Context context, boolean flag) {
		ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		Class<? extends ConnectivityManager> conmanClass = conman.getClass();
		 try {
			// getMethod finds only public methods, including inherited ones, unlike the
			// declared-member lookups in setMobileData.
			Method setMobileDataEnabledMethod = conmanClass.getMethod("setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabledMethod.invoke(conman, flag);
			// When this path fails too, the error is only printed, so the state stays unchanged
			// and enabledByApp keeps its earlier value.
			enabledByApp = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void toggle(Context context) {
		// Because updateIcon reads the state again afterwards, the icon follows what the system
		// reports. For example, if both set paths fail, the icon stays on the old state.
		boolean flag = isMobileDataEnabled(context);
		setMobileData(context, ! flag);
		updateIcon(context);
	}

	@Override
	public void refresh(Context context) {
		updateIcon(context);
	}

}
