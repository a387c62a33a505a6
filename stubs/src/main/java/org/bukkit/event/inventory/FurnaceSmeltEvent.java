package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's FurnaceSmeltEvent. */
public class FurnaceSmeltEvent extends Event {

	private final ItemStack source;
	private ItemStack result;

	/**
	 * Unlike Bukkit's event, this one has no block and cannot be cancelled.
	 */
	public FurnaceSmeltEvent(ItemStack source, ItemStack result) {
		this.source = source;
		this.result = result;
	}

	public ItemStack getSource() {
		return source;
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
