package net.lorrivel;

public class FanMenu {

	/**
	 * Told when the menu opens and closes.
	 */
	public interface Listener {
		void onMenuToggled(boolean open);
	}

	/**
	 * The menu has no off switch in this app: it follows the screen's orientation whenever it
	 * runs.
	 */
	public static boolean isEnabled() {
		return true;
	}
}
