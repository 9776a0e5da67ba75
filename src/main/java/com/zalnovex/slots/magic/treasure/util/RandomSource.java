/*
 * One shared Random, seeded with the current time in milliseconds when the class loads.
 */
package com.zalnovex.slots.magic.treasure.util;

import java.util.Date;
import java.util.Random;

public class RandomSource {
    public static Random random = new Random(new Date().getTime());
}
