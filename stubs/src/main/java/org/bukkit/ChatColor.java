package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the colours FishOn uses, printing as their section-sign codes. */
public enum ChatColor {
	AQUA('b'), GRAY('7'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
