/*
 * Turns custom-named raw fish into custom-named cooked fish when a furnace smelts them. On each
 * smelt event, the handler compares the source item's display name, ignoring case, with twelve
 * raw-fish names from the plugin config: six for cod and six for salmon. Before the comparison,
 * '&' colour codes are turned into '§'. On a match, the furnace output is replaced with a new
 * cooked fish that carries the cooked name stored under the same index, so cod.codN pairs with
 * cookedCod.cookedCodN. The config is read anew on every event, so nothing is cached between
 * smelts.
 */
package fr.galravik.fishon.listeners;

import fr.galravik.fishon.FishOn;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit calls the annotated handler only after an instance is registered as a listener with the
 * plugin manager.
 */
public class PlayerMakeFurnace implements Listener {
    /**
     * Plugin instance, used only to reach its configuration for the name lookups.
     */
    private FishOn fishOn;

    public PlayerMakeFurnace(FishOn fishOn) {
        this.fishOn = fishOn;
    }

    /**
     * Runs for every smelt in any furnace, and a result left untouched keeps the game's normal
     * output.
     */
    @EventHandler
    public void onMakeFurnace(FurnaceSmeltEvent event) {
        // Items without a custom name are smelted normally
        if (!event.getSource().getItemMeta().hasDisplayName()) {
            // Returning here leaves the event's result exactly as the game chose it.
            return;
        }
        // Only the display name is compared, never the material. Every key read here must exist in
        // the config, because a missing key makes getString return null and replace then throws
        // before any later check runs.
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod1").replace("&", "§"))) {
            // A new stack is built instead of reusing the source, so the cooked item carries no
            // meta from the raw fish except the name set below.
            ItemStack raw08Cook = new ItemStack(Material.COOKED_FISH);
            ItemMeta raw08CookM = raw08Cook.getItemMeta();
            // The cooked name gets the same '&' to '§' conversion, so configured colour codes show
            // in game.
            raw08CookM.setDisplayName(fishOn.getConfig().getString("cookedCod.cookedCod1").replace("&", "§"));
            raw08Cook.setItemMeta(raw08CookM);
            // Setting the result overrides the furnace's normal output for this one smelt.
            event.setResult(raw08Cook);
        }
        // Example: if cod.cod2 is "&6Big Cod", it becomes "§6Big Cod", and a source named "§6big
        // cod" matches and yields the name under cookedCod.cookedCod2.
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod2").replace("&", "§"))) {
            ItemStack raw08Cook = new ItemStack(Material.COOKED_FISH);
            ItemMeta raw08CookM = raw08Cook.getItemMeta();
            raw08CookM.setDisplayName(fishOn.getConfig().getString("cookedCod.cookedCod2").replace("&", "§"));
            raw08Cook.setItemMeta(raw08CookM);
            event.setResult(raw08Cook);
        }
        // These checks are separate ifs, not else-ifs, so every one runs. If two keys hold the
        // same name, the later block wins because it calls setResult last.
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod3").replace("&", "§"))) {
            ItemStack raw08Cook = new ItemStack(Material.COOKED_FISH);
            ItemMeta raw08CookM = raw08Cook.getItemMeta();
            raw08CookM.setDisplayName(fishOn.getConfig().getString("cookedCod.cookedCod3").replace("&", "§"));
            raw08Cook.setItemMeta(raw08CookM);
            event.setResult(raw08Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod4").replace("&", "§"))) {
            ItemStack raw08Cook = new ItemStack(Material.COOKED_FISH);
            ItemMeta raw08CookM = raw08Cook.getItemMeta();
            raw08CookM.setDisplayName(fishOn.getConfig().getString("cookedCod.cookedCod4").replace("&", "§"));
            raw08Cook.setItemMeta(raw08CookM);
            event.setResult(raw08Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod5").replace("&", "§"))) {
            ItemStack raw08Cook = new ItemStack(Material.COOKED_FISH);
            ItemMeta raw08CookM = raw08Cook.getItemMeta();
            raw08CookM.setDisplayName(fishOn.getConfig().getString("cookedCod.cookedCod5").replace("&", "§"));
            raw08Cook.setItemMeta(raw08CookM);
            event.setResult(raw08Cook);
        }
        // This is the last cod tier. A name that matches none of the twelve keys leaves the
        // vanilla result in place.
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("cod.cod6").replace("&", "§"))) {
            ItemStack raw08Cook = new ItemStack(Material.COOKED_FISH);
            ItemMeta raw08CookM = raw08Cook.getItemMeta();
            raw08CookM.setDisplayName(fishOn.getConfig().getString("cookedCod.cookedCod6").replace("&", "§"));
            raw08Cook.setItemMeta(raw08CookM);
            event.setResult(raw08Cook);
        }
        // The salmon checks mirror the cod ones but read the salmon and cookedSalmon sections.
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon1").replace("&", "§"))) {
            // Data value 1 picks the salmon variant of cooked fish, while the cod results above
            // use the default value 0.
            ItemStack salmon13Cook = new ItemStack(Material.COOKED_FISH, 1, (short) 1);
            ItemMeta salmon13CookM = salmon13Cook.getItemMeta();
            salmon13CookM.setDisplayName(fishOn.getConfig().getString("cookedSalmon.cookedSalmon1").replace("&", "§"));
            salmon13Cook.setItemMeta(salmon13CookM);
            event.setResult(salmon13Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon2").replace("&", "§"))) {
            ItemStack salmon13Cook = new ItemStack(Material.COOKED_FISH, 1, (short) 1);
            ItemMeta salmon13CookM = salmon13Cook.getItemMeta();
            salmon13CookM.setDisplayName(fishOn.getConfig().getString("cookedSalmon.cookedSalmon2").replace("&", "§"));
            salmon13Cook.setItemMeta(salmon13CookM);
            event.setResult(salmon13Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon3").replace("&", "§"))) {
            ItemStack salmon13Cook = new ItemStack(Material.COOKED_FISH, 1, (short) 1);
            ItemMeta salmon13CookM = salmon13Cook.getItemMeta();
            salmon13CookM.setDisplayName(fishOn.getConfig().getString("cookedSalmon.cookedSalmon3").replace("&", "§"));
            salmon13Cook.setItemMeta(salmon13CookM);
            event.setResult(salmon13Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon4").replace("&", "§"))) {
            ItemStack salmon13Cook = new ItemStack(Material.COOKED_FISH, 1, (short) 1);
            ItemMeta salmon13CookM = salmon13Cook.getItemMeta();
            salmon13CookM.setDisplayName(fishOn.getConfig().getString("cookedSalmon.cookedSalmon4").replace("&", "§"));
            salmon13Cook.setItemMeta(salmon13CookM);
            event.setResult(salmon13Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon5").replace("&", "§"))) {
            ItemStack salmon13Cook = new ItemStack(Material.COOKED_FISH, 1, (short) 1);
            ItemMeta salmon13CookM = salmon13Cook.getItemMeta();
            salmon13CookM.setDisplayName(fishOn.getConfig().getString("cookedSalmon.cookedSalmon5").replace("&", "§"));
            salmon13Cook.setItemMeta(salmon13CookM);
            event.setResult(salmon13Cook);
        }
        if (event.getSource().getItemMeta().getDisplayName().equalsIgnoreCase(fishOn.getConfig().getString("salmon.salmon6").replace("&", "§"))) {
            ItemStack salmon13Cook = new ItemStack(Material.COOKED_FISH, 1, (short) 1);
            ItemMeta salmon13CookM = salmon13Cook.getItemMeta();
            salmon13CookM.setDisplayName(fishOn.getConfig().getString("cookedSalmon.cookedSalmon6").replace("&", "§"));
            salmon13Cook.setItemMeta(salmon13CookM);
            // This is the final check, so a match here overrides any earlier setResult made in the
            // same event.
            event.setResult(salmon13Cook);
        }
    }
}
