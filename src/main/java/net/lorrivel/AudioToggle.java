/*
 * Singleton toggle that steps the phone's ringer mode through AudioManager and mirrors the current
 * mode on a bound ToggleView. toggle reads the mode and sets the next one. updateIcon then reads
 * the mode again to pick the icon, title and message, so the view shows what the system reports
 * after the change. refresh repaints without changing anything, and the refresh run inside bind
 * shows no message because bound is still false then.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;

public class AudioToggle extends ToggleAction {

	private static volatile AudioToggle instance;

	/**
	 * Taken from the Context passed to the first getInstance call; Contexts passed later are used
	 * only for resources and messages.
	 */
	private AudioManager audioManager;

	static final Logger log = LoggerFactory
			.getLogger(AudioToggle.class.getSimpleName());

	private AudioToggle(Context context) {
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	private int getRingerMode() {
		return audioManager.getRingerMode();
	}

	public static AudioToggle getInstance(Context context) {
		if (instance == null) {
			create(context);
		}
		return instance;
	}

	private void updateIcon(Context context) {
		ToggleView view = this.view.get();
		if (view != null) {
			Resources resources = context.getResources();

			// A ringer mode outside the three handled cases leaves the view as it was.
			switch (getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
				view.setItemIcon(resources.getDrawable(R.drawable.ic_audio_silent));
				view.setTitle(resources.getString(R.string.audio_silent_title));
				showMessage(context, resources.getString(R.string.audio_silent_message));
				break;
			case AudioManager.RINGER_MODE_NORMAL:
				view.setItemIcon(resources.getDrawable(R.drawable.ic_audio_normal));
				view.setTitle(resources.getString(R.string.audio_normal_title));
				showMessage(context, resources.getString(R.string.audio_normal_message));
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				view.setItemIcon(resources.getDrawable(R.drawable.ic_audio_vibrate));
				view.setTitle(resources.getString(R.string.audio_vibrate_title));
				showMessage(context, resources.getString(R.string.audio_vibrate_message));
				break;
			}
		}
	}

	private static synchronized void create(Context context) {
		instance = new AudioToggle(context);
	}

	// Cycles silent -> vibrate -> normal -> silent
	@Override
	public void toggle(Context context) {
		// Any exception from the system calls is logged and swallowed, so the view can keep its
		// previous icon.
		try {
			switch (getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
				audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				break;
			case AudioManager.RINGER_MODE_NORMAL:
				audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				break;
			}
			updateIcon(context);
		} catch (Exception e) {
			log.error("changeState", e);
		}
	}

	@Override
	public void refresh(Context context) {
		updateIcon(context);
	}
}
