package com.fennoren.dateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text in the "yyyy-MM-dd HH:mm:ss" form that the SQL reads back with
 * to_date(..., 'YYYY-MM-DD hh24:mi:ss').
 */
public class DateUtil {

	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Epoch milliseconds, as text, to local date-time text.
	 */
	public static String getDateTimeByMillisecond(String millis) {
		return new SimpleDateFormat(FORMAT).format(new Date(Long.parseLong(millis)));
	}

	/**
	 * Date-time text back to a Date; null when the text does not parse.
	 */
	public static Date StrToDate(String str) {
		try {
			return new SimpleDateFormat(FORMAT).parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
