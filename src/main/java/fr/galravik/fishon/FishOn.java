/*
 * Starts the plugin: on enable it stores itself in a static field, writes the default config if
 * none exists, and wires the fishon command and three event listeners, each handed this instance
 * so they all read the same live configuration.
 */
package fr.galravik.fishon;

import fr.galravik.fishon.commands.FishOnCommand;
import fr.galravik.fishon.listeners.PlayerEatEvent;
import fr.galravik.fishon.listeners.PlayerFishInteract;
import fr.galravik.fishon.listeners.PlayerMakeFurnace;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FishOn extends JavaPlugin {

	public static Plugin plugin;

	public void onEnable() {
		System.out.println("[FishOn] Plugin developed by ReefWalker");
		// getInstance returns null until this line has run.
		FishOn.plugin = this;
		this.saveDefaultConfig();

		this.getCommand("fishon").setExecutor(new FishOnCommand(this));
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new PlayerFishInteract(this), this);
		pm.registerEvents(new PlayerEatEvent(this), this);
		pm.registerEvents(new PlayerMakeFurnace(this), this);

	}

	public static Plugin getInstance() {
		return plugin;
	}

	/**
	 * Invoked from the command handler rather than by Bukkit; afterwards getConfig returns the
	 * re-read file to every listener.
	 */
	public void onReload() {
		reloadConfig();
	}

	public void onDisable() {
		System.out.println("[FishOn] Plugin developed by ReefWalker");
	}

}
