package com.cy.yyjia.mobilegameh5.zhe28.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * The texts that lists and detail screens show through Utils and DateUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayFormatsTest {

    /**
     * The default zone is JVM-wide. It is kept here so the GMT+8 set by a test does not leak into
     * later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void playCountsFromTenThousandShowInWan() {
        // From 10000 up, the count shows in 万 with one decimal: 12345 gives "1.2万". 100000 keeps
        // its ".0". 9999 stays as it is.
        assertEquals("1.2万", Utils.parseDownCount("12345"));
        assertEquals("10.0万", Utils.parseDownCount("100000"));
        assertEquals("9999", Utils.parseDownCount("9999"));
        // The home screen passes a time with a suffix through the same method.
        assertEquals("10:00新服", Utils.parseDownCount("10:00新服"));
    }

    @Test
    public void sizesInMbAndMissingValues() {
        assertEquals("12.5M", Utils.formatMBSize(12.5f));
        assertEquals("3M", Utils.formatMBSize(3f));
        assertEquals("", Utils.checkEmpty(null));
        assertEquals("abc", Utils.checkEmpty("abc"));
        // A missing dateline still parses as a number.
        assertEquals("0", Utils.checkValue(Utils.checkEmpty(null)));
        assertEquals("15", Utils.checkValue("15"));
    }

    @Test
    public void datesFromMillisAndServerSeconds() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        long millis = 1600000000000L; // 2020-09-13 20:26:40 at GMT+8
        assertEquals("2020-09-13", DateUtils.formatDate(millis));
        assertEquals("2020-09-13 20:26", DateUtils.formatTime(millis));
        assertEquals("09-13 20:26", DateUtils.formatTimeMonth(millis));
        assertEquals("2020-09-13 20:26:40", DateUtils.formatDates(millis));
        // Server times are seconds as text. "1600000000" is millis / 1000 and gives the same text.
        // Empty or non-numeric input gives "".
        assertEquals("2020-09-13 20:26:40", DateUtils.formatDates("1600000000"));
        assertEquals("", DateUtils.formatDates(""));
        assertEquals("", DateUtils.formatDates("soon"));
        // A sign-in earlier the same day counts as today.
        assertEquals(DateUtils.formatDate(millis), DateUtils.formatDate(millis - 3600_000L));
    }
}
