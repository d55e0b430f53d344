/*
 * Checks that DateAndTimeValidater returns 0 for valid dates and times, -205 for refused dates and
 * -206 for refused times.
 */
package rss.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateAndTimeValidaterTest
{
    @Test
    public void datesAreCheckedForFormMonthDayAndLeapYear()
    {
        // Spaces around the date are accepted.
        assertEquals(0, DateAndTimeValidater.isValidDate(" 2024/02/29 ", "/"));
        assertEquals(-205, DateAndTimeValidater.isValidDate("26/12/10", "/"));
        assertEquals(-205, DateAndTimeValidater.isValidDate("2026/13/01", "/"));
        assertEquals(-205, DateAndTimeValidater.isValidDate("2026/04/31", "/"));
        // 1900 is divisible by 100 but not by 400, so it is no leap year.
        assertEquals(-205, DateAndTimeValidater.isValidDate("1900/02/29", "/"));
    }

    @Test
    public void timesAreCheckedOnTheTwentyFourHourClock()
    {
        assertEquals(0, DateAndTimeValidater.isValidTime("23:59:59"));
        // A single-digit hour is refused.
        assertEquals(-206, DateAndTimeValidater.isValidTime("1:00:00"));
        assertEquals(-206, DateAndTimeValidater.isValidTime("24:00:00"));
        assertEquals(-206, DateAndTimeValidater.isValidTime("12:60:00"));
        assertEquals(-206, DateAndTimeValidater.isValidTime("12:00:60"));
    }
}
