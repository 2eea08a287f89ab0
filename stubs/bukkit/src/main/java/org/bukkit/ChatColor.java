// Stand-in for Bukkit's ChatColor: the colours the plugin uses, each printed as its colour code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a'), GRAY('7'), DARK_PURPLE('5'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
