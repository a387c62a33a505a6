package org.bukkit.entity;

/** Stand-in for Bukkit's Entity: a named thing in the world that can be removed. */
public class Entity {

	private final String name;
	private final EntityType type;
	private boolean dead;

	public Entity(String name, EntityType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
