package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerFishEvent. */
public class PlayerFishEvent extends Event {

	/**
	 * Bukkit defines more states; this stub has only CAUGHT_FISH.
	 */
	public enum State {
		CAUGHT_FISH
	}

	private final Player player;
	private final Entity caught;
	private final State state;

	public PlayerFishEvent(Player player, Entity caught, State state) {
		this.player = player;
		this.caught = caught;
		this.state = state;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getCaught() {
		return caught;
	}

	public State getState() {
		return state;
	}
}
