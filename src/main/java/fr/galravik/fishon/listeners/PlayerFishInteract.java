/*
 * Renames caught raw fish using names from the config. When a fishing event reaches the
 * caught-fish state and the hooked entity is a dropped item, an optional title is sent, and then
 * the item entity's name selects the fish kind. RandomManager supplies a config path, and the name
 * at that path becomes the display name of a new stack. The hooked entity is removed, the renamed
 * stack goes into the player's inventory, and an optional chat message follows. PlayerEatEvent
 * later matches these same display names.
 */
package fr.galravik.fishon.listeners;

import fr.galravik.fishon.FishOn;
import fr.galravik.fishon.manager.RandomManager;
import fr.galravik.fishon.manager.Title;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerFishInteract implements Listener {

	private FishOn fishOn;

	public PlayerFishInteract(FishOn fishOn) {
		this.fishOn = fishOn;
	}

	/**
	 * Ends in the reset code, so the template text that follows +prefix+ starts unformatted.
	 */
	String prefix = ChatColor.AQUA + "[FishOn]\u00a7r";

	@EventHandler
	public void onFishOn(PlayerFishEvent e) {

		// Other states, such as casting or reeling in with nothing hooked, are ignored.
		if (e.getState().equals(PlayerFishEvent.State.CAUGHT_FISH)) {

			Player player = e.getPlayer();
			Entity auBoutDeLaLigne = e.getCaught();
			String entity = auBoutDeLaLigne.getName();

			if(e.getCaught() != null) {

				EntityType fish = e.getCaught().getType();

				// Hooked mobs and other entity kinds pass through untouched.
				if(fish == EntityType.DROPPED_ITEM) {

					// A missing key counts as true, so the title shows unless the config turns it
					// off.
					if(fishOn.getConfig().getBoolean("title.titleMessage", true)) {
						// title time is configured in seconds, sent in ticks
						Title.sendTitle(player, fishOn.getConfig().getString("title.message").replace("&", "\u00a7"), fishOn.getConfig().getString("title.message2").replace("&", "\u00a7"), fishOn.getConfig().getInt("title.time") * 20);
					}

					// The item entity's name carries the fish kind; a name matching none of the
					// four checks leaves the game's normal catch in place.
					if(entity.equalsIgnoreCase("item.item.fish.salmon.raw")) {

						RandomManager rm = new RandomManager();
						// poid is a config path. The name looked up there is the display name,
						// and it replaces "+poid+" in the chat message.
						String poid = rm.poidSaumon();

						// Data value 1 of RAW_FISH is salmon; cod, clownfish and pufferfish use 0,
						// 2 and 3 below.
						ItemStack salmon = new ItemStack(Material.RAW_FISH, 1,(short)1);
						ItemMeta salmonM = salmon.getItemMeta();
						salmonM.setDisplayName(fishOn.getConfig().getString(poid).replace("&", "\u00a7"));
						salmon.setItemMeta(salmonM);

						// Removing the hooked item entity stops the plain fish from reaching the
						// player alongside the renamed one.
						auBoutDeLaLigne.remove();
						player.getInventory().addItem(salmon);

						if(fishOn.getConfig().getBoolean("messageInGame", true)) {
							// The placeholders +prefix+ and +poid+ are filled in first and & is
							// converted last, so & codes inside the inserted fish name are colored
							// too; a name of "&6Big" shows in gold.
							player.sendMessage(fishOn.getConfig().getString("message.fishOnSalmon").replace("+prefix+", prefix).replace("+poid+", fishOn.getConfig().getString(poid)).replace("&", "\u00a7"));
						}

					}

					if(entity.equalsIgnoreCase("item.item.fish.cod.raw")) {

						RandomManager rm = new RandomManager();
						String poid = rm.poidMorue();

						ItemStack cod = new ItemStack(Material.RAW_FISH, 1, (short)0);
						ItemMeta codM = cod.getItemMeta();
						codM.setDisplayName(fishOn.getConfig().getString(poid).replace("&", "\u00a7"));
						cod.setItemMeta(codM);

						auBoutDeLaLigne.remove();
						player.getInventory().addItem(cod);

						if(fishOn.getConfig().getBoolean("messageInGame", true)) {
							player.sendMessage(fishOn.getConfig().getString("message.fishOnCod").replace("+prefix+", prefix).replace("+poid+", fishOn.getConfig().getString(poid)).replace("&", "\u00a7"));
						}

					}

					if(entity.equalsIgnoreCase("item.item.fish.clownfish.raw")) {

						RandomManager rm = new RandomManager();
						String poid = rm.poidPoissonClown();

						ItemStack clownFish = new ItemStack(Material.RAW_FISH, 1, (short)2);
						ItemMeta clownFishM = clownFish.getItemMeta();
						clownFishM.setDisplayName(fishOn.getConfig().getString(poid).replace("&", "\u00a7"));
						clownFish.setItemMeta(clownFishM);

						auBoutDeLaLigne.remove();
						player.getInventory().addItem(clownFish);

						if(fishOn.getConfig().getBoolean("messageInGame", true)) {
							player.sendMessage(fishOn.getConfig().getString("message.fishOnClownFish").replace("+prefix+", prefix).replace("+poid+", fishOn.getConfig().getString(poid)).replace("&", "\u00a7"));
						}

					}

					if(entity.equalsIgnoreCase("item.item.fish.pufferfish.raw")) {

						RandomManager rm = new RandomManager();
						String poid = rm.poidPufferFish();

						ItemStack pufferFish = new ItemStack(Material.RAW_FISH, 1, (short)3);
						ItemMeta pufferFishM = pufferFish.getItemMeta();
						pufferFishM.setDisplayName(fishOn.getConfig().getString(poid).replace("&", "\u00a7"));
						pufferFish.setItemMeta(pufferFishM);

						auBoutDeLaLigne.remove();
						player.getInventory().addItem(pufferFish);

						if(fishOn.getConfig().getBoolean("messageInGame", true)) {
							player.sendMessage(fishOn.getConfig().getString("message.fishOnPufferFish").replace("+prefix+", prefix).replace("+poid+", fishOn.getConfig().getString(poid)).replace("&", "\u00a7"));
						}

					}

				}

			}

		}

	}

}
