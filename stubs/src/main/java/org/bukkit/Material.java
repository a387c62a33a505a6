package org.bukkit;

/** Stand-in for Bukkit's Material: the item types FishOn uses. */
public enum Material {
	FISHING_ROD, RAW_FISH, COOKED_FISH
}
