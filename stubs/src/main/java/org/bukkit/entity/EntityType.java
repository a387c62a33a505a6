package org.bukkit.entity;

/** Stand-in for Bukkit's EntityType: the one type a caught fish has. */
public enum EntityType {
	DROPPED_ITEM
}
