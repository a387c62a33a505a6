package fr.galravik.fishon.manager;

import org.bukkit.entity.Player;

public class Title {

	/**
	 * Shows a title and subtitle to the player for the given number of ticks, with a half-second
	 * fade in and a one-second fade out.
	 */
	public static void sendTitle(Player player, String title, String subtitle, int ticks) {
		player.sendTitle(title, subtitle, 10, ticks, 20);
	}

}
