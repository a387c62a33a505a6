/*
 * Tests the FishOn plug-in end to end with a fresh temporary folder and StandInServer for each
 * test. The server loads the compiled classes from target/classes, and console lines such as op,
 * as, fish, smelt, food and eat drive it. Each test then checks inventories, food levels, the
 * config.yml written to disk or the printed text. All output goes into one UTF-8 buffer, so
 * messages and titles are matched as text with their section-sign colour codes.
 */
package fr.galravik.fishon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** The plug-in as the stand-in server loads and enables it, driven by console lines. */
public class FishOnTest {

	/**
	 * A new empty root for each test, so config.yml is written afresh and no test sees another
	 * test's edits.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ByteArrayOutputStream out;
	private StandInServer server;
	private JavaPlugin plugin;

	@Before
	public void start() throws Exception {
		out = new ByteArrayOutputStream();
		// Autoflush sends each printed line to the buffer at once, and UTF-8 matches the decoding
		// in output(), so section signs compare equal.
		server = new StandInServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		// Loading also enables the plug-in, and the first test relies on enabling having written
		// config.yml; the classes must be built before the tests run.
		plugin = server.load(new File("target/classes"));
	}

	private String output() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Turns the config text's & colour codes into section signs, so "&fCod of 1 kg" becomes "§fCod
	 * of 1 kg"; a missing key throws NullPointerException.
	 */
	private String name(String key) {
		return plugin.getConfig().getString(key).replace("&", "\u00a7");
	}

	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/FishOn/config.yml");
	}

	/**
	 * Changes only the file on disk; the loaded configuration keeps the old text until something
	 * reloads it.
	 */
	private void editConfig() throws Exception {
		String text = new String(Files.readAllBytes(config()), StandardCharsets.UTF_8);
		Files.write(config(), text.replace("Cod of 1 kg", "Edited cod").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Alex's inventory is empty at the start of each test, so the item lands in slot 0; with a
	 * null key it keeps no display name.
	 */
	private Player withItem(Material material, short data, String key) {
		ItemStack item = new ItemStack(material, 1, data);
		if (key != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name(key));
			item.setItemMeta(meta);
		}
		Player player = server.player("Alex");
		player.getInventory().addItem(item);
		return player;
	}

	@Test
	public void startWritesConfigOnceAndKeepsEdits() throws Exception {
		assertTrue(Files.exists(config()));
		assertEquals("&fCod of 1 kg", plugin.getConfig().getString("cod.cod1"));
		editConfig();
		// A second server on the same folder acts as a restart, so the edit survives only if
		// enabling leaves an existing config.yml alone.
		plugin = new StandInServer(folder.getRoot(), new PrintStream(out, true, "UTF-8")).load(new File("target/classes"));
		assertEquals("&fEdited cod", plugin.getConfig().getString("cod.cod1"));
	}

	@Test
	public void fishonGivesTheRodOnlyWithPermission() {
		// Bob is not op, so here he has no permission; a size of 0 shows that nothing was ever
		// added to his inventory.
		server.run("as Bob fishon");
		assertEquals(0, server.player("Bob").getInventory().getSize());
		assertTrue(output().contains("[Bob] \u00a7b[FishOn] \u00a77 \u00a7cYou do not have permission"));
		// Being op gives Alex every permission, so the same command now puts the rod in slot 0.
		server.run("op Alex");
		server.run("as Alex fishon");
		ItemStack rod = server.player("Alex").getInventory().getItem(0);
		assertEquals(Material.FISHING_ROD, rod.getType());
		assertEquals("\u00a79The old fisherman's rod", rod.getItemMeta().getDisplayName());
	}

	@Test
	public void reloadRereadsConfigForOpsAndConsoleOnly() throws Exception {
		assertEquals("&fCod of 1 kg", plugin.getConfig().getString("cod.cod1"));
		editConfig();
		// Bob's reload must leave the loaded values as they are, while the line without "as" runs
		// as the console and must reload them.
		server.run("as Bob fishon reload");
		assertEquals("&fCod of 1 kg", plugin.getConfig().getString("cod.cod1"));
		server.run("fishon reload");
		assertEquals("&fEdited cod", plugin.getConfig().getString("cod.cod1"));
		// Replaces the whole file, so after Alex's reload cod.cod1 is gone, and the reply shows
		// that +prefix+ and &a became colour text.
		Files.write(config(), "message:\n  reloadMessage: '+prefix+&aDone'\n".getBytes(StandardCharsets.UTF_8));
		server.run("op Alex");
		server.run("as Alex fishon reload");
		assertNull(plugin.getConfig().getString("cod.cod1"));
		assertTrue(output().contains("[Alex] \u00a7b[FishOn] \u00a77\u00a7aDone"));
	}

	@Test
	public void caughtSalmonIsReplacedByANamedOne() {
		// Data value 1 is salmon; the plug-in must replace the dropped fish with its own, so
		// exactly one item ends up in the inventory.
		server.run("fish Alex salmon");
		Player player = server.player("Alex");
		assertEquals(1, player.getInventory().getSize());
		ItemStack salmon = player.getInventory().getItem(0);
		assertEquals(Material.RAW_FISH, salmon.getType());
		assertEquals(1, salmon.getDurability());
		// The weight in the name varies from catch to catch, so only its start is checked, and the
		// same name is then looked for in the chat line.
		String weight = salmon.getItemMeta().getDisplayName();
		assertTrue(weight.startsWith("\u00a7cSalmon of "));
		assertTrue(output().contains("[Alex] title: \u00a7bFish on! | subtitle: \u00a77Something bites | stay: 60 ticks"));
		assertTrue(output().contains("[Alex] \u00a7b[FishOn]\u00a7r \u00a77You caught a salmon: " + weight + "\n"));
	}

	@Test
	public void namedRawCodSmeltsToItsCookedName() {
		Player player = withItem(Material.RAW_FISH, (short) 0, "cod.cod3");
		player.getInventory().addItem(new ItemStack(Material.RAW_FISH));
		// The smelt command empties the slot before it adds the result, and an emptied slot is
		// filled first, so each cooked fish returns to its own slot.
		server.run("smelt Alex 0");
		server.run("smelt Alex 1");
		ItemStack cooked = player.getInventory().getItem(0);
		assertEquals(Material.COOKED_FISH, cooked.getType());
		assertEquals(name("cookedCod.cookedCod3"), cooked.getItemMeta().getDisplayName());
		assertEquals(Material.COOKED_FISH, player.getInventory().getItem(1).getType());
		assertFalse(player.getInventory().getItem(1).hasItemMeta());
	}

	@Test
	public void eatingANamedFishGainsItsRegen() {
		Player player = withItem(Material.RAW_FISH, (short) 0, "cod.cod3");
		// Starting at 10 leaves room below the cap of 20 that eat applies, so the expected level
		// is 10 plus the configured regen.
		server.run("food Alex 10");
		server.run("eat Alex 0");
		assertEquals(10 + plugin.getConfig().getInt("regenOfCod.cod3"), player.getFoodLevel());
	}

	@Test
	public void eatingANamedClownfishGainsItsRegen() {
		// Data value 2 is a clownfish, checked against its own regen key.
		Player player = withItem(Material.RAW_FISH, (short) 2, "clownFish.clownFish2");
		server.run("food Alex 10");
		server.run("eat Alex 0");
		assertEquals(10 + plugin.getConfig().getInt("regenOfClownFish.clownFish2"), player.getFoodLevel());
	}
}
