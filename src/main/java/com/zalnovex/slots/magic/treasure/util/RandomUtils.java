package com.zalnovex.slots.magic.treasure.util;

import java.util.Random;

public class RandomUtils {
    /**
     * Returns a value from min to max inclusive. If max is less than min, nextInt throws.
     */
    public static int randomInt(int min, int max){
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }

}
