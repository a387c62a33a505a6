/*
 * Gives renamed fish a configured hunger restore when they are eaten. On each consume event the
 * item's display name is compared, ignoring case, with the fish names under the cod, salmon,
 * clownFish, pufferFish, cookedCod and cookedSalmon config sections after & is turned into the
 * section sign, which is the form PlayerFishInteract writes onto caught fish. On a match the food
 * level is set to the level read before the checks, plus the matching regenOf value, minus a fixed
 * amount per fish kind. The checks are independent ifs that all start from the same level, so if
 * two names coincide the later check's result wins instead of the two adding up.
 */
package fr.galravik.fishon.listeners;

import fr.galravik.fishon.FishOn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerEatEvent implements Listener {

	/**
	 * The plugin instance whose getConfig is read on every event, so reloaded values apply to the
	 * next meal without re-registering the listener.
	 */
	private FishOn fishOn;

	public PlayerEatEvent(FishOn fishOn) {
		this.fishOn = fishOn;
	}

	@EventHandler
	public void onPlayerEat(PlayerItemConsumeEvent e) {

		Player player = e.getPlayer();
		ItemStack item = e.getItem();
		// Captured once before any check, so every branch starts from the level the player had
		// before eating rather than from a level an earlier branch already set.
		int playerFoodLvl = player.getFoodLevel();

		// only renamed items can match a configured fish name
		if(!item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
			// Unnamed items, such as ordinary fish, keep only the game's default food effect.
			return;
		}

		// The subtraction offsets the food the game itself grants for the item after this event, 2
		// for raw cod, so the net gain equals the configured value: at food 10 with
		// regenOfCod.cod1 set to 4, the level is set to 12 and eating then brings it to 14.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod1").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCod.cod1") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod2").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCod.cod2") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod3").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCod.cod3") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod4").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCod.cod4") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod5").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCod.cod5") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod6").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCod.cod6") - 2);
		}

		// Raw salmon also restores 2 in the game, so the same offset applies to all six salmon
		// names.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon1").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfSalmon.salmon1") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon2").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfSalmon.salmon2") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon3").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfSalmon.salmon3") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon4").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfSalmon.salmon4") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon5").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfSalmon.salmon5") - 2);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon6").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfSalmon.salmon6") - 2);
		}

		// Clownfish and pufferfish restore 1 point in the game, hence the smaller offset; a regen
		// value of 1 leaves the level unchanged at this step, and the net gain is the game's
		// single point.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("clownFish.clownFish1").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfClownFish.clownFish1") - 1);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("clownFish.clownFish2").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfClownFish.clownFish2") - 1);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("clownFish.clownFish3").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfClownFish.clownFish3") - 1);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("clownFish.clownFish4").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfClownFish.clownFish4") - 1);
		}

		// Only four pufferfish names are checked, as with clownfish, against six each for cod,
		// salmon and the cooked kinds.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("pufferFish.pufferFish1").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfPufferFish.pufferFish1") - 1);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("pufferFish.pufferFish2").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfPufferFish.pufferFish2") - 1);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("pufferFish.pufferFish3").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfPufferFish.pufferFish3") - 1);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("pufferFish.pufferFish4").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfPufferFish.pufferFish4") - 1);
		}

		// Cooked cod restores 5 in the game, so 5 is taken off; a regen value below 5 lowers the
		// level at this step, e.g. food 10 with regen 3 is set to 8 and ends at 13 after the
		// game's own 5.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedCod.cookedCod1").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedCod.cookedCod1") - 5);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedCod.cookedCod2").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedCod.cookedCod2") - 5);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedCod.cookedCod3").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedCod.cookedCod3") - 5);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedCod.cookedCod4").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedCod.cookedCod4") - 5);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedCod.cookedCod5").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedCod.cookedCod5") - 5);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedCod.cookedCod6").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedCod.cookedCod6") - 5);
		}

		// Cooked salmon restores 6 in the game; with regenOfCookedSalmon.cookedSalmon1 at 8 and
		// food 12, the level is set to 14 and ends at 20.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedSalmon.cookedSalmon1").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedSalmon.cookedSalmon1") - 6);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedSalmon.cookedSalmon2").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedSalmon.cookedSalmon2") - 6);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedSalmon.cookedSalmon3").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedSalmon.cookedSalmon3") - 6);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedSalmon.cookedSalmon4").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedSalmon.cookedSalmon4") - 6);
		}

		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedSalmon.cookedSalmon5").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedSalmon.cookedSalmon5") - 6);
		}

		// This is the last check, so for a name shared with any earlier entry, this branch decides
		// the final level.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cookedSalmon.cookedSalmon6").replace("&", "\u00a7"))) {
			player.setFoodLevel(playerFoodLvl + fishOn.getConfig().getInt("regenOfCookedSalmon.cookedSalmon6") - 6);
		}

	}
}
