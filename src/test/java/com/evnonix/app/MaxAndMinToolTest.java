/*
 * Checks MaxAndMinTool's static helpers: shuMax against greatest common divisors and shuMinBei
 * against least common multiples.
 */
package com.evnonix.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaxAndMinToolTest {
    @Test
    public void shuMaxGivesGreatestCommonDivisor() {
        assertEquals(6, MaxAndMinTool.shuMax(12, 18));
        assertEquals(1, MaxAndMinTool.shuMax(7, 9));
    }

    @Test
    public void shuMinBeiGivesLeastCommonMultiple() {
        assertEquals(12, MaxAndMinTool.shuMinBei(4, 6));
        // 50000 × 60000 = 3,000,000,000 is beyond int range, so this catches an LCM computed as
        // a*b/gcd in int.
        assertEquals(300000, MaxAndMinTool.shuMinBei(50000, 60000));
    }
}
