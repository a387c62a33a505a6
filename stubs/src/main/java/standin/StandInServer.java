package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server and its console, not a game: it loads one plug-in jar as a Bukkit
 * server does, then turns console lines into commands and game events.
 * Usage: java -jar bukkit-standin-1.0.jar PLUGIN.jar, console lines on standard input.
 */
public class StandInServer extends Server {

	private static final String[] RAW_FISH = { "cod", "salmon", "clownfish", "pufferfish" };
	/** The game's own food points, by data value. */
	private static final int[] RAW_FISH_FOOD = { 2, 2, 1, 1 };
	private static final int[] COOKED_FISH_FOOD = { 5, 6 };

	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Object> usages = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;

	/** A server whose plugins/ folder is in the given folder, printing to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = message -> out.println("[console] " + message);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	/** Reads plugin.yml from the jar, creates its main class, registers its commands and enables it. */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if (declared != null) {
			for (Object name : declared.keySet()) {
				commands.put(name.toString().toLowerCase(), new PluginCommand());
				usages.put(name.toString().toLowerCase(), ((Map<?, ?>) declared.get(name)).get("usage"));
			}
		}
		String name = description.get("name").toString();
		plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins" + File.separator + name), loader, commands);
		out.println("[Server] Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		out.println("[Server] Disabling the plugin");
		plugin.onDisable();
		out.println("[Server] Stopped");
	}

	/** Runs one console line; a line that fails gets a one-line error. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				break;
			case "op":
				player(words[1]).setOp(true);
				out.println("[Server] Made " + words[1] + " a server operator");
				break;
			case "as":
				command(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			case "fish":
				fish(player(words[1]), words[2]);
				break;
			case "smelt":
				smelt(player(words[1]), Integer.parseInt(words[2]));
				break;
			case "food":
				player(words[1]).setFoodLevel(Integer.parseInt(words[2]));
				break;
			case "eat":
				eat(player(words[1]), Integer.parseInt(words[2]));
				break;
			case "inv":
				inv(player(words[1]));
				break;
			default:
				command(console, words);
			}
		} catch (RuntimeException e) {
			out.println("[Server] Error in \"" + line.trim() + "\": " + e);
		}
	}

	/** The player of that name, created the first time: not op, food level 20, empty inventory. */
	public Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, out));
	}

	private void command(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			out.println("[Server] Unknown command: " + words[0]);
			return;
		}
		// As on a server, a command whose executor returns false shows its plugin.yml usage.
		if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)) && usages.get(words[0].toLowerCase()) != null) {
			sender.sendMessage(usages.get(words[0].toLowerCase()).toString());
		}
	}

	/** The line catches a dropped raw fish; the player gets it unless a listener removed it. */
	private void fish(Player player, String kind) {
		short data = (short) Arrays.asList(RAW_FISH).indexOf(kind);
		if (data < 0) {
			throw new IllegalArgumentException("no such fish: " + kind);
		}
		Entity caught = new Entity("item.item.fish." + kind + ".raw", EntityType.DROPPED_ITEM);
		getPluginManager().callEvent(new PlayerFishEvent(player, caught, PlayerFishEvent.State.CAUGHT_FISH));
		if (!caught.isDead()) {
			player.getInventory().addItem(new ItemStack(Material.RAW_FISH, 1, data));
		}
	}

	/** One item of the slot goes through a furnace; the event's result goes to the inventory. */
	private void smelt(Player player, int slot) {
		ItemStack item = player.getInventory().getItem(slot);
		if (item == null || item.getType() != Material.RAW_FISH || item.getDurability() >= COOKED_FISH_FOOD.length) {
			throw new IllegalArgumentException("slot " + slot + " holds nothing that a furnace smelts");
		}
		FurnaceSmeltEvent event = new FurnaceSmeltEvent(item, new ItemStack(Material.COOKED_FISH, 1, item.getDurability()));
		getPluginManager().callEvent(event);
		player.getInventory().setItem(slot, null);
		player.getInventory().addItem(event.getResult());
		out.println("[Server] " + player.getName() + " smelted slot " + slot + " into " + describe(event.getResult()));
	}

	/** Fires the consume event, then adds the item's own food points, capped at 20. */
	private void eat(Player player, int slot) {
		ItemStack item = player.getInventory().getItem(slot);
		int[] food = item == null ? new int[0]
				: item.getType() == Material.RAW_FISH ? RAW_FISH_FOOD
				: item.getType() == Material.COOKED_FISH ? COOKED_FISH_FOOD : new int[0];
		if (item == null || item.getDurability() >= food.length) {
			throw new IllegalArgumentException("slot " + slot + " holds nothing to eat");
		}
		getPluginManager().callEvent(new PlayerItemConsumeEvent(player, item));
		player.setFoodLevel(Math.min(20, player.getFoodLevel() + food[item.getDurability()]));
		player.getInventory().setItem(slot, null);
		out.println("[Server] " + player.getName() + " ate slot " + slot + ", food level " + player.getFoodLevel());
	}

	private void inv(Player player) {
		out.println("[Server] " + player.getName() + ": food level " + player.getFoodLevel());
		for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
			ItemStack item = player.getInventory().getItem(slot);
			if (item != null) {
				out.println("[Server]   slot " + slot + ": " + describe(item));
			}
		}
	}

	private static String describe(ItemStack item) {
		return item.getAmount() + " " + item.getType() + ":" + item.getDurability()
				+ (item.hasItemMeta() ? " \"" + item.getItemMeta().getDisplayName() + "\"" : "");
	}
}
