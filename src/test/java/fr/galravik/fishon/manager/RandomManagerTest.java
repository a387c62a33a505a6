/*
 * Checks that RandomManager's four weight methods turn the rolls at each band's edges into the
 * right numbered key, and that each key exists in the shipped config.yml.
 */
package fr.galravik.fishon.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.function.Function;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** Each band's edges: 0, its last roll and the next, and 100. */
public class RandomManagerTest {

	/**
	 * First and last roll of each band in pairs: the roll at index i expects key number i / 2 + 1,
	 * so 86 at index 6 gives cod.cod4.
	 */
	private static final int[] SIX_BANDS = { 0, 20, 21, 70, 71, 85, 86, 95, 96, 99, 100, 100 };
	private static final int[] FOUR_BANDS = { 0, 50, 51, 75, 76, 93, 94, 100 };

	private void check(int[] rolls, Function<RandomManager, String> poid, String prefix) throws Exception {
		FileConfiguration config = new FileConfiguration(new File("src/main/resources/config.yml"));
		for (int i = 0; i < rolls.length; i++) {
			// A fresh manager for each roll, with proba set by hand before the weight method reads
			// it.
			RandomManager rm = new RandomManager();
			rm.proba = rolls[i];
			String key = poid.apply(rm);
			assertEquals("roll " + rolls[i], prefix + (i / 2 + 1), key);
			assertNotNull(key, config.getString(key));
		}
	}

	@Test
	public void everyRollGivesAConfiguredKey() throws Exception {
		check(SIX_BANDS, RandomManager::poidMorue, "cod.cod");
		check(SIX_BANDS, RandomManager::poidSaumon, "salmon.salmon");
		check(FOUR_BANDS, RandomManager::poidPoissonClown, "clownFish.clownFish");
		check(FOUR_BANDS, RandomManager::poidPufferFish, "pufferFish.pufferFish");
	}
}
