package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's PlayerInventory: numbered slots, an emptied slot is filled first. */
public class PlayerInventory {

	private final List<ItemStack> slots = new ArrayList<>();

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int empty = slots.indexOf(null);
			if (empty < 0) {
				slots.add(item);
			} else {
				slots.set(empty, item);
			}
		}
	}

	/**
	 * Counts the slots ever filled, unlike Bukkit's fixed inventory size.
	 */
	public int getSize() {
		return slots.size();
	}

	public ItemStack getItem(int slot) {
		return slots.get(slot);
	}

	public void setItem(int slot, ItemStack item) {
		slots.set(slot, item);
	}
}
