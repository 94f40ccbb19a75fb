/*
 * Checks three helpers on the JVM: CommonUtils.getDistance labels a distance given in kilometres,
 * CommonUtils.buildParams turns a Bundle into a query string, and Pinyin4jUtil.converterToSpell
 * spells Chinese names. Robolectric is needed because Bundle is an Android class.
 */
package com.pc.myappdemo.utils;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the home and city screens rest on: distances, query strings, pinyin. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void distancesRoundUpToHundredsOfMetresUnderOneKilometre() {
        assertEquals("100米内", CommonUtils.getDistance("0.05"));
        assertEquals("300米内", CommonUtils.getDistance("0.25"));
        // An exact hundred is kept as it is: 0.3 km gives 300 metres, and 0.25 km rounds up to the
        // same label.
        assertEquals("300米内", CommonUtils.getDistance("0.3"));
        assertEquals("2.5公里内", CommonUtils.getDistance("2.5"));
        // The label stops at 100 km, so 150 km reads as outside 100 km.
        assertEquals("100公里外", CommonUtils.getDistance("150"));
    }

    @Test
    public void queryValuesAreEncodedAndAMissingValueIsEmpty() {
        Bundle params = new Bundle();
        params.putString("type", "广告 轮播");
        // A null value still makes a key, empty after '=', which gives two pairs.
        params.putString("cityId", null);
        String query = CommonUtils.buildParams(params);
        assertEquals(2, query.split("&").length);
        assertEquals(true, query.contains("type=%E5%B9%BF%E5%91%8A+%E8%BD%AE%E6%92%AD") && query.contains("cityId="));
    }

    @Test
    public void aPolyphonicNameGivesEveryReadingAndTheLastIsTheCommonOne() {
        assertEquals("beijing", Pinyin4jUtil.converterToSpell("北京"));
        // The readings are joined by commas, and this name needs exactly two of them with the
        // common one last.
        String spells = Pinyin4jUtil.converterToSpell("重庆");
        assertEquals("chongqing", spells.substring(spells.lastIndexOf(',') + 1));
        assertEquals(2, spells.split(",").length);
    }
}
