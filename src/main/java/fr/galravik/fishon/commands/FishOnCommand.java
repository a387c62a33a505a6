/*
 * Handles the fishon command: with no arguments a permitted player receives a renamed fishing rod,
 * and with the single argument reload the config is reloaded, from the console without any
 * permission check or from a player holding fishon.reload. Chat replies come from config templates
 * in which +prefix+ is substituted and & becomes the section sign.
 */
package fr.galravik.fishon.commands;

import fr.galravik.fishon.FishOn;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FishOnCommand implements CommandExecutor{

	private FishOn fishOn;

	public FishOnCommand(FishOn fishOn) {
		this.fishOn = fishOn;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    // The aqua tag is followed by gray, so any text appended after it is gray; it is inserted
	    // wherever a template contains +prefix+.
	    String prefix = ChatColor.AQUA + "[FishOn] " + ChatColor.GRAY;
		// The label holds the name actually typed, so a call through any other alias does nothing
		// and still returns true.
		if (label.equalsIgnoreCase("fishon")) {

			// On the console path only the exact single argument reload acts, and the result goes
			// to the server log rather than back to the sender.
			if(sender instanceof Player == false && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				fishOn.onReload();
				System.out.println("[FishOn] The plugin has been reloaded successfully.");
			}

			if(sender instanceof Player) {
				Player player = (Player) sender;

				if(args.length == 0) {

					if(player.hasPermission("fishon.fishingrod")) {
						ItemStack itemStack = new ItemStack(Material.FISHING_ROD);
						ItemMeta itemMeta = itemStack.getItemMeta();
						itemMeta.setDisplayName(ChatColor.BLUE + "The old fisherman's rod");
						itemStack.setItemMeta(itemMeta);
						player.getInventory().addItem(itemStack);
						player.sendMessage(prefix + "You received a fishing rod.");
					}else {
						// A template such as "+prefix+&cNo permission." becomes the aqua tag
						// followed by red text once the prefix is inserted and &c is turned into a
						// color code.
						player.sendMessage(fishOn.getConfig().getString("message.permissionMessage").replace("+prefix+", prefix).replace("&", "\u00a7"));
					}


				}

				if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {

					if(player.hasPermission("fishon.reload")) {
						fishOn.onReload();
						player.sendMessage(fishOn.getConfig().getString("message.reloadMessage").replace("+prefix+", prefix).replace("&", "\u00a7"));
						System.out.println("[FishOn] The plugin has been reloaded successfully.");
					}else {
						player.sendMessage(fishOn.getConfig().getString("message.permissionMessage").replace("+prefix+", prefix).replace("&", "\u00a7"));
					}
				}

			}
		}
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}

}
