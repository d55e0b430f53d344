package rss.util;

import rss.audit.Audit;

/**
 * Validates the date (yyyy/mm/dd) and time (hh:mm:ss) typed by the user.
 */
public class DateAndTimeValidater implements RssConstants, RssErrorCodes
{
	/**The identifier for this file for auditing*/
	public static final String FILE = "DateAndTimeValidater";

	/** Days in each month of a leap year. */
	private static final int[] DAYS_IN_MONTH = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * Validate a date written year, month and day with a separator between them.
	 *
	 * @param date the date, as yyyy/mm/dd with "/" as separator
	 * @param separator the separator between year, month and day
	 *
	 * @return status 0 means passed, else -205 (invalid date)
	 */
	public static int isValidDate(String date, String separator)
	{
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter isValidDate() arguments: date = " + date);
		int status = SWDL_INVALID_DATE;
		int[] parts = split(date, separator, new int[] { 4, 2, 2 });
		if (parts != null)
		{
			int year = parts[0];
			int month = parts[1];
			int day = parts[2];
			boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
			if (month >= 1 && month <= 12 && day >= 1 && day <= DAYS_IN_MONTH[month - 1]
				&& !(month == 2 && day == 29 && !leap))
			{
				status = 0;
			}
		}
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit isValidDate() status = " + status);
		return status;
	}

	/**
	 * Validate a time written hh:mm:ss on the 24 hour clock.
	 *
	 * @param time the time
	 *
	 * @return status 0 means passed, else -206 (invalid time)
	 */
	public static int isValidTime(String time)
	{
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter isValidTime() arguments: time = " + time);
		int status = SWDL_INVALID_TIME;
		int[] parts = split(time, ":", new int[] { 2, 2, 2 });
		if (parts != null && parts[0] <= 23 && parts[1] <= 59 && parts[2] <= 59)
		{
			status = 0;
		}
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit isValidTime() status = " + status);
		return status;
	}

	/**
	 * Split a text into numbers of the given widths, with the separator between them.
	 *
	 * @return the numbers, or null if the text does not have that form
	 */
	private static int[] split(String text, String separator, int[] widths)
	{
		if (text == null)
		{
			return null;
		}
		String[] tokens = text.trim().split(java.util.regex.Pattern.quote(separator), -1);
		if (tokens.length != widths.length)
		{
			return null;
		}
		int[] numbers = new int[widths.length];
		for (int i = 0; i < widths.length; i++)
		{
			if (!tokens[i].matches("\\d{" + widths[i] + "}"))
			{
				return null;
			}
			numbers[i] = Integer.parseInt(tokens[i]);
		}
		return numbers;
	}
}
