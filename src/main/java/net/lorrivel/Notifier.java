/*
 * Keeps the fan menu's overlay windows in static fields: flowingView is set while the handle is
 * shown, and menuView while the menu is open. Tapping the handle opens or closes the menu. Opening
 * builds one ItemView per loaded toggle from ModuleLoader and binds each action to its row, and
 * the listener hears each open and close.
 */
package net.lorrivel;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.flashlight.widget.FlashlightView;

import java.util.Map;

/**
 * The fan menu's windows over other apps: the flowing handle, and the menu it opens with the
 * light bar and one item per toggle. Runs on the main thread.
 */
public class Notifier {

	private static final String TAG = "Notifier";

	private static View flowingView;
	private static LinearLayout menuView;
	private static FlashlightView flashlightView;
	private static FanMenu.Listener listener;

	/**
	 * A menu item: the icon and title its toggle sets.
	 */
	static final class ItemView extends LinearLayout implements ToggleView {
		final ImageView icon;
		final TextView title;

		ItemView(Context context, ToggleItem item) {
			super(context);
			setGravity(Gravity.CENTER_VERTICAL);
			icon = new ImageView(context);
			icon.setImageResource(item.icon);
			title = new TextView(context);
			title.setText(item.title);
			// White text, with 16 pixels of padding on either side of the title.
			title.setTextColor(0xFFFFFFFF);
			title.setPadding(16, 0, 16, 0);
			addView(icon);
			addView(title);
		}

		@Override
		public void setItemIcon(Drawable drawable) {
			icon.setImageDrawable(drawable);
		}

		@Override
		public void setTitle(String text) {
			title.setText(text);
		}
	}

	private static WindowManager windowManager(Context context) {
		return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Every overlay wraps its content and never takes focus, so keys stay with the app beneath;
	 * API 26 and up must use TYPE_APPLICATION_OVERLAY, and older releases use TYPE_PHONE.
	 */
	private static WindowManager.LayoutParams overlayParams(int gravity) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = gravity;
		return params;
	}

	/**
	 * Shows the handle once the user has let this app draw over other apps.
	 */
	public static void addFlowingView(final Context context) {
		// A second call while the handle is shown does nothing, so the handle is never added
		// twice.
		if (flowingView != null) {
			return;
		}
		// Before API 23 the permission comes with install, so only newer releases are checked.
		if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
			FanLog.logError(TAG, "addFlowingView: may not draw over other apps");
			return;
		}
		// Built on the application context so that the window does not hold an Activity.
		TextView handle = new TextView(context.getApplicationContext());
		handle.setText(R.string.fan_menu_handle);
		handle.setTextColor(0xFFFFFFFF);
		handle.setBackgroundColor(0xFF1565C0);
		handle.setPadding(24, 24, 24, 24);
		handle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMenuOpen(context)) {
					closeMenu(context);
				} else {
					openMenu(context);
				}
			}
		});
		windowManager(context).addView(handle, overlayParams(Gravity.END | Gravity.CENTER_VERTICAL));
		// Stored only after addView succeeds, so a failed add leaves a later call free to retry.
		flowingView = handle;
	}

	public static void removeFlowingView(Context context) {
		if (flowingView != null) {
			windowManager(context).removeView(flowingView);
			flowingView = null;
		}
	}

	static void openMenu(final Context context) {
		final Context app = context.getApplicationContext();
		menuView = new LinearLayout(app);
		menuView.setOrientation(LinearLayout.VERTICAL);
		menuView.setBackgroundColor(0xEE212121);
		flashlightView = new FlashlightView(app);
		// The light bar sits on top, 48 pixels high and as wide as the menu.
		menuView.addView(flashlightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48));
		for (Map.Entry<ToggleItem, ToggleAction> module : ModuleLoader.getModules().entrySet()) {
			final ToggleAction action = module.getValue();
			// Items whose action is null get no row.
			if (action == null) {
				continue;
			}
			ItemView item = new ItemView(app, module.getKey());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The menu closes only when the action reports a change; otherwise it stays
					// open for more taps.
					if (action.toggleChanged(app)) {
						closeMenu(app);
					}
				}
			});
			menuView.addView(item);
			// The action is bound to the row it will update through ToggleView.
			action.bind(app, item);
		}
		windowManager(app).addView(menuView, overlayParams(Gravity.CENTER));
		if (listener != null) {
			listener.onMenuToggled(true);
		}
	}

	public static boolean isMenuOpen(Context context) {
		// The context is ignored; the menu counts as open exactly while menuView is set.
		return menuView != null;
	}

	public static void closeMenu(Context context) {
		if (menuView != null) {
			windowManager(context).removeView(menuView);
			menuView = null;
			// Clearing this makes getFlashlightView return null whenever the menu is closed.
			flashlightView = null;
			if (listener != null) {
				listener.onMenuToggled(false);
			}
		}
	}

	public static FlashlightView getFlashlightView() {
		return flashlightView;
	}

	public static void setListener(Context context, FanMenu.Listener menuListener) {
		listener = menuListener;
	}

	public static void show(Context context, String message) {
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Closes the menu and forgets the listener.
	 */
	public static void release() {
		if (menuView != null) {
			// Uses the menu view's own context, so release needs no context argument.
			closeMenu(menuView.getContext());
		}
		listener = null;
	}
}
