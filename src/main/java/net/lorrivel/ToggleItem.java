package net.lorrivel;

/**
 * An item of the fan menu: a system toggle named by its identifier, with the title and icon the
 * menu shows until its toggle sets its own.
 */
public class ToggleItem {

	private final String identifier;
	final int title;
	final int icon;

	public ToggleItem(String identifier, int title, int icon) {
		this.identifier = identifier;
		this.title = title;
		this.icon = icon;
	}

	/**
	 * The app an item opens; system toggles open none.
	 */
	public Object getTarget() {
		return null;
	}

	public String getIdentifier() {
		return identifier;
	}
}
