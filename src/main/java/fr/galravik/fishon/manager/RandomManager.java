package fr.galravik.fishon.manager;

import fr.galravik.fishon.FishOn;

import java.util.Random;

public class RandomManager {
    private FishOn fishOn;

    public RandomManager(FishOn fishOn) {
        this.fishOn = fishOn;
    }

    public RandomManager() {
    }

    Random random = new Random();
    /**
     * Rolled once per instance in the range 0..100, so every poid method on the same instance reads
     * the same roll.
     */
    int proba = random.nextInt(101);


    /**
     * Returns a config key path, not a name. Bands for a roll of 0..100: 0-20 gives cod1, 21-70
     * gives cod2, 71-85 gives cod3, 86-95 gives cod4, 96-99 gives cod5, and 100 gives cod6.
     */
    public String poidMorue() {
        String str = null;
        if (proba <= 20) {
            str = "cod.cod1";
        } else if (proba <= 70) {
            str = "cod.cod2";
        } else if (proba <= 85) {
            str = "cod.cod3";
        } else if (proba <= 95) {
            str = "cod.cod4";
        } else if (proba <= 99) {
            str = "cod.cod5";
        } else if (proba == 100) {
            str = "cod.cod6";
        }
        return str;
    }

    public String poidSaumon() {
        String str = null;
        if (proba <= 20) {
            str = "salmon.salmon1";
        } else if (proba <= 70) {
            str = "salmon.salmon2";
        } else if (proba <= 85) {
            str = "salmon.salmon3";
        } else if (proba <= 95) {
            str = "salmon.salmon4";
        } else if (proba <= 99) {
            str = "salmon.salmon5";
        } else if (proba == 100) {
            str = "salmon.salmon6";
        }
        return str;
    }

    /**
     * For a roll of 0..100: 0-50 gives clownFish1, 51-75 gives clownFish2, 76-93 gives clownFish3,
     * and 94-100 gives clownFish4.
     */
    public String poidPoissonClown() {
        String str = null;
        if (proba <= 50) {
            str = "clownFish.clownFish1";
        } else if (proba <= 75) {
            str = "clownFish.clownFish2";
        } else if (proba <= 93) {
            str = "clownFish.clownFish3";
        } else if (proba <= 100) {
            str = "clownFish.clownFish4";
        }
        return str;
    }
    public String poidPufferFish(){
        String str = null;
        if (proba <= 50) {
            str = "pufferFish.pufferFish1";
        } else if (proba <= 75) {
            str = "pufferFish.pufferFish2";
        } else if (proba <= 93) {
            str = "pufferFish.pufferFish3";
        } else if (proba <= 100) {
            str = "pufferFish.pufferFish4";
        }
        return  str;
    }
}
