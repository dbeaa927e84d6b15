/*
 * Converts between java.util.Date and a double day count whose fraction is the time of day, in
 * UTC, and also decodes hex strings and parses dates in several text formats. parseDate first
 * tries a format remembered by the caller. If that fails, it tries a fixed list of lenient UTC
 * patterns. It writes the chosen format and its day-month-year order back into ParseDateArgs, so
 * later calls with the same args skip the search. The enum has one constant, and all of its
 * members are static.
 */
package com.ralnoro.datamanagement.mapreduce.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public enum ConverterUtil {
	INSTANCE;

	private static final int DATE_DMY = 1;
	private static final int DATE_MDY = 2;
	private static final int DATE_YMD = 3;
	/**
	 * Half a millisecond as a fraction of a day: 0.5 / 86400000.
	 */
	private static final double HALF_MILLISECOND = 5.787037037037037e-09;
	private static final long MAX_DATE = 2958465 + 1;
	private static final long MIN_DATE = -693960 + 1;
	/**
	 * Order matters: parseDate tries these patterns in sequence and stops at the first one that
	 * consumes the whole string.
	 */
	private static final List<FormatDescriptor> mFormats;
	static {
		mFormats = new ArrayList<FormatDescriptor>();

		FormatDescriptor fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_MDY;
		mFormats.add(fmtDesc);

		fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_YMD;
		mFormats.add(fmtDesc);

		fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_YMD;
		mFormats.add(fmtDesc);

		fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_YMD;
		mFormats.add(fmtDesc);

		fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("yyyyMMdd");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_YMD;
		mFormats.add(fmtDesc);

		fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("yyMMdd");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_YMD;
		mFormats.add(fmtDesc);

		fmtDesc = new FormatDescriptor();
		fmtDesc.mDateFormat = new SimpleDateFormat("yyyyMMMdd");
		fmtDesc.mDateFormat.setLenient(true);
		fmtDesc.mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		fmtDesc.mSubTrack = DATE_YMD;
		mFormats.add(fmtDesc);
	}

	/**
	 * Pairs a pattern with its field order, one of DATE_DMY, DATE_MDY or DATE_YMD.
	 */
	static class FormatDescriptor {
		public SimpleDateFormat mDateFormat;
		public int mSubTrack;
	}

	public static Date constructDate(final Double cOleDate) {
		Calendar calendar = Calendar.getInstance();
		long daysAbs;
		// Out-of-range values return the epoch Date(0); a null argument fails when it is unboxed.
		if (ConverterUtil.MIN_DATE > cOleDate || ConverterUtil.MAX_DATE < cOleDate) {
			return new Date(0);
		}

		Double tempDate = cOleDate;
		// Round to the nearest millisecond.
		tempDate += 0 <= tempDate.doubleValue() ? HALF_MILLISECOND : -HALF_MILLISECOND;
		daysAbs = (long) Math.floor(tempDate);
		// Shift the day count from the OLE date epoch (1899-12-30) to the Unix epoch.
		final long FROM_SAS_TO_1601 = -25569l;
		daysAbs += FROM_SAS_TO_1601;
		tempDate = Math.abs(tempDate.doubleValue());
		// Worked example: 25569.5 floors to 25569 days, which shifts to 0; the fraction 0.5 gives
		// 43200000 ms, so the result is the Unix epoch plus 12 hours.
		long milliSecInDay = (long) ((tempDate - Math.floor(tempDate))
				* 86400000L);
		daysAbs *= 86400000L;
		daysAbs += milliSecInDay;
		calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		calendar.setTimeInMillis(daysAbs);
		Date date = calendar.getTime();
		return date;
	}

	public static double convertDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		calendar.setTime(date);
		long datetime = calendar.getTimeInMillis();
		// Example: 108000000 ms gives a remainder of 21600000 and 1 day; 1 + 25569 + 0.25 =
		// 25570.25.
		long milliSecs = datetime % 86400000L;
		datetime = datetime / 86400000L;

		// Shift the day count from the Unix epoch to the OLE date epoch (1899-12-30).
		final long FROM_1601_TO_SAS = 25569l;

		datetime += FROM_1601_TO_SAS;
		double cOleDate = milliSecs;
		cOleDate /= 86400000L;
		cOleDate += datetime;
		return cOleDate;
	}

	/**
	 * Reads from the right end, two hex digits per byte; the loop never consumes the first two
	 * characters, so "0x1A2B" gives {0x1A, 0x2B}.
	 */
	public static byte[] hexToBytes(final String hexDecl) {
		int left = hexDecl.length() - 1;
		byte[] bytes = new byte[left / 2];
		for (int i = bytes.length - 1; 0 <= i; i--) {
			bytes[i] = (byte) Character.digit(hexDecl.charAt(left--), 16);
			if (2 <= left) {
				bytes[i] += (byte) (Character.digit(hexDecl.charAt(left--), 16) << 4);
			}
		}
		return bytes;
	}

	public static Date parseDate(ParseDateArgs args, String dateString) {
		Date date = null;
		FormatDescriptor okFmt = null;
		int hit = 0;
		int len = dateString.length();
		ParsePosition pos = new ParsePosition(0);

		// When the remembered format yields any date, the list search is skipped.
		if (null != args.suggestedFormat) {
			date = args.suggestedFormat.parse(dateString, pos);
		}
		if (null == date) {
			// The caller's default format text sets the preferred field order, but only when no
			// order is known yet.
			if (0 == args.subTrack && 0 < args.defaultFormat.length()) {
				if (args.defaultFormat.equalsIgnoreCase("DATE (DMY)")) {
					args.subTrack = DATE_DMY;
				} else if (args.defaultFormat.equalsIgnoreCase("DATE (MDY)")) {
					args.subTrack = DATE_MDY;
				} else if (args.defaultFormat.equalsIgnoreCase("DATE (YMD)")) {
					args.subTrack = DATE_YMD;
				}
			}

			for (FormatDescriptor fmt : mFormats) {
				pos.setIndex(0);
				date = fmt.mDateFormat.parse(dateString, pos);
				if (null != date) {
					// A match that consumes the whole string wins at once and is remembered for
					// later calls.
					if (pos.getIndex() == len) {
						args.suggestedFormat = fmt.mDateFormat;
						args.subTrack = fmt.mSubTrack;
						break;
					}
					// Otherwise the loop keeps the partial match that consumed the most
					// characters; on a tie, it prefers a format whose order matches the caller's.
					if (hit < pos.getIndex()) {
						okFmt = fmt;
						hit = pos.getIndex();
					} else if (hit == pos.getIndex() && 0 < args.subTrack) {
						if (okFmt == null || okFmt.mSubTrack != args.subTrack) {
							okFmt = fmt;
						}
					}
					// Resetting date keeps the loop going and lets the fallback below run.
					date = null;
				}
			}
		}

		if (null == date && null != okFmt) {
			// The fallback format is remembered only if it does not conflict with an already known
			// field order; the string is parsed with it either way.
			if (0 == args.subTrack || okFmt.mSubTrack == args.subTrack) {
				args.suggestedFormat = okFmt.mDateFormat;
				args.subTrack = okFmt.mSubTrack;
			}
			pos.setIndex(0);
			date = okFmt.mDateFormat.parse(dateString, pos);
		}
		return date;
	}
}
