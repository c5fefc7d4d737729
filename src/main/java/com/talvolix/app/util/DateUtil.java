/*
 * Converts between date strings and Date values, checks compact yyyyMMdd/yyyyMM dates and HHmmss
 * times, shifts day strings by days or months, and measures gaps between dates. Each parse or
 * format builds a fresh SimpleDateFormat with the default locale and time zone. Most string
 * helpers catch exceptions and return a neutral value (null, "", 0 or the input unchanged) instead
 * of throwing, so callers must check results. Day comparisons reduce both sides to yyyyMMdd text,
 * and the today helpers are built on that comparison.
 */
package com.talvolix.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil {
	public static final long SECONDMILLI = 1000;
	public static final long MINUTEMILLI = SECONDMILLI * 60;
	public static final long HOURMILLI = MINUTEMILLI * 60;
	/**
	 * 86,400,000 ms. The interval methods divide by this, so a day is counted as exactly 24 hours.
	 */
	public static final long DAYMILLI = HOURMILLI * 24;
	public static final char CHAR_SLASH = '/';
	
    public static final String DB_TIME_PATTERN = "yyyy/MM/dd HH:mm:ss";
    public static final String DB_TIME_PATTERN_1 = "yyyy/MM/dd HH:mm:ss.SSS";
    public static final String DB_TIME_PATTERN_2 = "yyyy/MM/dd HH:mm:ss zzzz";
    
    public static final String DATE_FMT_0 = "yyyyMMdd";
    public static final String DATE_FMT_1 = "yyyy/MM/dd";
    public static final String DATE_FMT_2 = "yyyy-MM-dd";
    public static final String DATE_FMT_3 = "yyyyMM";
    
    public static final String DB_TIME_PATTERN_4 = "yyyy-MM-dd HH:mm:ss";
    public static final String DB_TIME_PATTERN_5 = "yyyy-MM-dd HHmmss";

    public static final String DB_TIME_PATTERN_3 = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FILE_NAME_PATTERN = "yyyyMMddHHmmssSSS";
	
    /**
     * Keys are uppercase three-letter English month abbreviations and values are two-digit month
     * numbers. MONTH_MAP_REVERT holds the same twelve pairs reversed, and both are filled once in
     * the static block below.
     */
    public static final Map<String, String> MONTH_MAP = new HashMap<String, String>();
    public static final Map<String, String> MONTH_MAP_REVERT = new HashMap<String, String>();
    static {
        MONTH_MAP.put("JAN", "01");
        MONTH_MAP.put("FEB", "02");
        MONTH_MAP.put("MAR", "03");
        MONTH_MAP.put("APR", "04");
        MONTH_MAP.put("MAY", "05");
        MONTH_MAP.put("JUN", "06");
        MONTH_MAP.put("JUL", "07");
        MONTH_MAP.put("AUG", "08");
        MONTH_MAP.put("SEP", "09");
        MONTH_MAP.put("OCT", "10");
        MONTH_MAP.put("NOV", "11");
        MONTH_MAP.put("DEC", "12");
        
        MONTH_MAP_REVERT.put("01", "JAN");
        MONTH_MAP_REVERT.put("02", "FEB");
        MONTH_MAP_REVERT.put("03", "MAR");
        MONTH_MAP_REVERT.put("04", "APR");
        MONTH_MAP_REVERT.put("05", "MAY");
        MONTH_MAP_REVERT.put("06", "JUN");
        MONTH_MAP_REVERT.put("07", "JUL");
        MONTH_MAP_REVERT.put("08", "AUG");
        MONTH_MAP_REVERT.put("09", "SEP");
        MONTH_MAP_REVERT.put("10", "OCT");
        MONTH_MAP_REVERT.put("11", "NOV");
        MONTH_MAP_REVERT.put("12", "DEC");
    }
    
	public static Date valueOf(String aDate) {
		return valueOf(aDate, "yyyy-MM-dd HH:mm:ss");
	}
	
	public static Date valueOfDay(String aDate) {
		return valueOf(aDate, "yyyy-MM-dd");
	}
	
	/**
	 * Parses with a formatter made for this call only, so no formatter is shared between threads.
	 * SimpleDateFormat is lenient by default, so "2024-02-30" with "yyyy-MM-dd" rolls over to
	 * March 1 rather than failing. A null string, a bad pattern or unparseable text prints a stack
	 * trace and returns null.
	 */
	public static Date valueOf(String aDate, String aFmt) {
		Date date = null;
		try {
			SimpleDateFormat simpledateformat = new SimpleDateFormat(aFmt,
					Locale.getDefault());
			date = simpledateformat.parse(aDate);
		} catch (Exception e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}

	public static String toString(Date aDate) {
		return toString(aDate, "yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * Returns null instead of throwing when aDate is null or the pattern is invalid, because the
	 * exception is swallowed.
	 */
	public static String toString(Date aDate, String aFmt) {
        String date = null;
        try {
            SimpleDateFormat simpledateformat = new SimpleDateFormat(aFmt, Locale
                    .getDefault());
            date = simpledateformat.format(aDate);
        } catch (Exception e) {
        }
        return date;
    }
	
	/**
	 * Re-formats text from one pattern to another. For example, "20240105" with "yyyyMMdd" to
	 * "yyyy/MM/dd" gives "2024/01/05". If parsing or formatting fails, the original string is
	 * returned unchanged, so the result is not guaranteed to match newPattern.
	 */
	public static String formatDate(String date, String oldPattern,
            String newPattern) {
        if (date == null)
            return date;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(oldPattern,
                    Locale.getDefault());
            Date oldDate = sdf.parse(date);
            date = new SimpleDateFormat(newPattern, Locale.getDefault())
                    .format(oldDate);
        } catch (Exception e) {
        }

        return date;
    }
	
	/**
	 * Does a strict calendar check with no leniency: digits are cut by position and checked
	 * against month lengths. For example, "20230229" is false because 2023 has no leap day, and
	 * "20240229" is true. Lengths other than 6 or 8, null, and non-numeric text all give false.
	 */
	public static boolean checkDate(String aDate) {
        int[] months = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
        int[] month_days = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
        int[] month_days_no_leap = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31,
                30, 31 };
        if (aDate == null)
            return false;
        try {
            // accepts yyyyMMdd or yyyyMM
            if (aDate.length() != 8 && aDate.length() != 6)
                return false;
            if (aDate.length() == 8) {
                int yyyy = Integer.parseInt(aDate.substring(0, 4));
                int mm = Integer.parseInt(aDate.substring(4, 6));
                int dd = Integer.parseInt(aDate.substring(6, 8));
                if (mm < 1 || mm > 12) {
                    return false;
                }
                if (dd < 1) {
                    return false;
                }
                if (isLeapYear(yyyy)) {
                    // The loop finds the month's index, the same entry as month_days[mm - 1].
                    for (int i = 0; i < 12; i++) {
                        if (months[i] == mm) {
                            if (dd > month_days[i]) {
                                return false;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < 12; i++) {
                        if (months[i] == mm) {
                            if (dd > month_days_no_leap[i]) {
                                return false;
                            }
                        }
                    }
                }
            } else if (aDate.length() == 6) {
                // parsed only to check that the year is numeric
                int yyyy = Integer.parseInt(aDate.substring(0, 4));
                int mm = Integer.parseInt(aDate.substring(4, 6));
                if (mm < 1 || mm > 12) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
	
	public static boolean checkTime(String time) {
        if (time == null)
            return false;
        try {
            // Colons are removed first, so "12:30:45" and "123045" are both accepted. "24:00:00"
            // fails the hour range.
            time = time.replaceAll(":", "");
            if (time.length() != 6)
                return false;
            int hh = Integer.parseInt(time.substring(0, 2));
            int mm = Integer.parseInt(time.substring(2, 4));
            int ss = Integer.parseInt(time.substring(4, 6));

            if (hh < 0 || hh > 23) {
                return false;
            }

            if (mm < 0 || mm > 59) {
                return false;
            }

            if (ss < 0 || ss > 59) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
	
	/**
	 * Uses the Gregorian rule: 2024 gives true, 1900 gives false because it is a century not
	 * divisible by 400, and 2000 gives true.
	 */
	public static boolean isLeapYear(int year) {
        if (year % 100 != 0 && year % 4 == 0) {
            return true;
        } else if (year % 400 == 0) {
            return true;
        } else {
            return false;
        }
    }
	
	/**
	 * Compares at day precision: both sides become yyyyMMdd text, so time of day is ignored. The
	 * fixed-width digit strings sort in calendar order. Only the sign is meaningful, because the
	 * value comes from String.compareTo. Null input, a failed parse or any other exception returns
	 * 0, the same value as equal dates.
	 */
	public static int compareDate(String aDate, Date another) {

        SimpleDateFormat simpledateformat1 = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault());
        if (aDate == null || another == null)
            return 0;
        try {
            String pattern = "";
			// yyyyMM is treated as the first day of that month
			if (aDate.length() == 6)
				aDate = aDate + "01";
			// Only 8-character and 10-character (slash-separated) forms get a pattern; other
			// lengths leave the pattern empty.
			switch (aDate.length()) {
			case 8:
				pattern = "yyyyMMdd";
				break;
			case 10:
				pattern = "yyyy/MM/dd";
				break;
			default:
				break;
			}
            // Example: "202403" becomes "20240301", and compared with a Date on 2024-03-15 it
            // gives "20240301" against "20240315", a negative result.
            return simpledateformat1.format(
                    new SimpleDateFormat(pattern, Locale.getDefault())
                            .parse(aDate)).compareTo(
                    simpledateformat1.format(another));
        } catch (Exception e) {
            return 0;
        }
    }
    
	/**
	 * Normalizes the second string to a Date the same way, then delegates to the overload above,
	 * which normalizes the first string.
	 */
	public static int compareDate(String aDate, String aDate1) {
        if (aDate == null || aDate1 == null)
            return 0;
        try {
			if (aDate1.length() == 6)
				aDate1 = aDate1 + "01";
			String pattern = "";
			switch (aDate1.length()) {
			case 8:
				pattern = "yyyyMMdd";
				break;
			case 10:
				pattern = "yyyy/MM/dd";
				break;
			default:
				break;
			}
            // An empty pattern or unparseable aDate1 reaches the catch and returns 0.
            return compareDate(aDate, new SimpleDateFormat(pattern,
                    Locale.getDefault()).parse(aDate1));
        } catch (Exception e) {
            return 0;
        }
    }
    
    /**
     * Compares with the current day. Because compareDate returns 0 on bad input, this shares its
     * handling of null and unparseable strings.
     */
    public static boolean isToday(String aDate) {
        return compareDate(aDate, new Date()) == 0;
    }
    
    public static boolean beforeToday(String aDate) {
        return compareDate(aDate, new Date()) < 0;
    }
	
	public static boolean afterToday(String aDate) {
		return compareDate(aDate, new Date()) > 0;
	}
	
	/**
	 * Works on yyyyMMdd strings. An amount of 0 returns the input without checking it, and null,
	 * empty or unparseable input returns "".
	 */
	public static String addDays(String aDate, int amount) {
        String DATE_FORMAT = "yyyyMMdd";
        if (aDate == null)
            return "";
        if ("".equals(aDate))
            return "";
        if (amount == 0)
            return aDate;
        try {
            SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale
                    .getDefault());
            // Uses the formatter's own Calendar, which parse and format also use, so the shifted
            // time is formatted with the same settings.
            Calendar cal = df.getCalendar();
            cal.setTime(df.parse(aDate));
            // Setting DATE out of range relies on lenient rollover. For example, "20240130" plus 3
            // gives Feb 2, which is "20240202". Negative amounts go backward the same way.
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + amount);
            return df.format(cal.getTime());
        } catch (Exception e) {
        }
        return "";
    }
	
	/**
	 * Same as addDays, but the caller's pattern is used both to parse and to format the result.
	 */
	public static String addDaysWithFormat(String aDate, int amount,
            String DATE_FORMAT) {
        if (aDate == null)
            return "";
        if ("".equals(aDate))
            return "";
        if (amount == 0)
            return aDate;
        try {
            SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale
                    .getDefault());
            Calendar cal = df.getCalendar();
            cal.setTime(df.parse(aDate));
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + amount);
            return df.format(cal.getTime());
        } catch (Exception e) {
        }
        return "";
    }
	
	/**
	 * Shifts a yyyyMMdd string by whole months, with the same empty, zero and failure rules as
	 * addDays.
	 */
	public static String addMonths(String aDate, int amount) {
        if (aDate == null)
            return "";
        if ("".equals(aDate))
            return "";
        if (amount == 0)
            return aDate;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale
                    .getDefault());
            Calendar cal = df.getCalendar();
            cal.setTime(df.parse(aDate));
            // set keeps the day of month and lets it overflow instead of clamping it. For example,
            // "20240131" plus 1 becomes Feb 31, which rolls over to "20240302" in the leap year
            // 2024.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + amount);
            return df.format(cal.getTime());
        } catch (Exception e) {
        }
        return "";
    }
	
	/**
	 * Gives whole days regardless of order, truncated. For example, 36 hours apart gives 1. A null
	 * argument throws NullPointerException.
	 */
	public static int getIntervalDays(Date startDate, Date endDate) {
		return Math.abs((int) ((endDate.getTime() - startDate.getTime()) / DAYMILLI));
	}

	public static int getIntervalDays(String startDate, String endDate)
			throws Exception {
		// valueOf returns null for text that does not parse, and the Date overload then throws
		// NullPointerException when it reads getTime.
		return getIntervalDays(valueOf(startDate, "yyyyMMdd"), valueOf(endDate,
				"yyyyMMdd"));
	}
	
	
	public static String currentTimestamp1() {
        // "zzzz" adds the full time zone name after the seconds.
        return toString(new Date(), DB_TIME_PATTERN_2);
    }

	public static String currentTimestamp() {
		return toString(new Date(), DateUtil.DB_TIME_PATTERN_1);
	}
	
	public static String currentDay() {
		return toString(new Date(), DateUtil.DATE_FMT_1);
	}
	
	public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int currentMonth() {
        // Calendar.MONTH counts from 0, so January is returned as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String currentEDIDay() {
        return toString(new Date(), "yyyyMMdd");
    }
    
    // yyyy/MM/dd -> yyyyMMdd
	public static String toEDIDay(String day) {
		// Converts only exact 10-character strings with slashes at positions 4 and 7. The digits
		// are not checked, and anything else, including null, is returned unchanged.
		if ((day != null) && (day.length() == 10) && (day.charAt(4) == '/')
				&& (day.charAt(7) == '/')) {
			return day.substring(0, 4) + day.substring(5, 7) + day.substring(8);
		} else {
			return day;
		}
	}

	// yyyyMMdd -> yyyy/MM/dd
	public static String convertEDIDay(String day) {
		// Any 8-character string is split 4/2/2 without checking for digits. Other lengths and
		// null are returned unchanged.
		if ((day != null) && (day.length() == 8)) {
			return day.substring(0, 4) + '/' + day.substring(4, 6) + '/'
					+ day.substring(6);
		} else {
			return day;
		}
	}
	
    /**
     * Returns "" when parsing fails. Otherwise it returns an entry from the day-name table, which
     * is ordered Sunday first.
     */
    public static String getWeekOfDate(String date, String pattern) {
        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
                "星期六" };
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat(pattern, Locale.getDefault())
                    .parse(date));
        } catch (ParseException e) {
            return "";
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index of
        // 0 to 6 into weekDays.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    public static String getWeekOfDate(Date date) {
        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
                "星期六" };
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }
    
	/**
	 * Signed milliseconds, negative when later is before early.
	 */
	public static long interval(Date early, Date later) {
		return later.getTime() - early.getTime();
	}

	/**
	 * Compares calendar years only. For example, Dec 31, 2023 to Jan 1, 2024 gives 1 even though
	 * one day has passed.
	 */
	public static int intervalYear(Date early, Date later) {
		Calendar earlyCal = Calendar.getInstance();
		Calendar laterCal = Calendar.getInstance();
		earlyCal.setTime(early);
		laterCal.setTime(later);

		int earlyYear = earlyCal.get(Calendar.YEAR);
		int laterYear = laterCal.get(Calendar.YEAR);

		return laterYear - earlyYear;
	}

	public static int intervalMonth(Date early, Date later) {

		Calendar earlyCal = Calendar.getInstance();
		Calendar laterCal = Calendar.getInstance();
		earlyCal.setTime(early);
		laterCal.setTime(later);

		int earlyYear = earlyCal.get(Calendar.YEAR);
		int laterYear = laterCal.get(Calendar.YEAR);

		int earlyMonth = earlyCal.get(Calendar.MONTH);
		int laterMonth = laterCal.get(Calendar.MONTH);

		// Counts calendar month boundaries and ignores the day. For example, Mar 2023 to Feb 2024
		// gives 12 + (1 - 2) = 11, and Jan 31 to Feb 1 gives 1.
		return (laterYear - earlyYear) * 12 + (laterMonth - earlyMonth);
	}
	
	public static int intervalDay(Date earlyDate, Date lastDate) {
		// Signed and truncated toward zero, so 36 hours gives 1 and -36 hours gives -1.
		return (int) ((lastDate.getTime() - earlyDate.getTime()) / DAYMILLI);
	}
	
	public static int intervalDay(long earlyDateTime, long lastDateTime) {
		return (int) ((lastDateTime - earlyDateTime) / DAYMILLI);
	}

	/**
	 * Like valueOf but prints nothing. Only ParseException is caught here.
	 */
	public static Date toDate(String dateStr, String format) {
		Date date = null;
		try {
			date = new SimpleDateFormat(format, Locale.getDefault()).parse(dateStr);
		} catch (ParseException e) {
			return null;
		}
		return date;
	}
	
	// formats the part of a duration below one day as HH:mm:ss
	public static String formatTime(long diff) {
		// Example: 90,061,000 ms is 1 day plus 3,661,000 ms, which gives "01:01:01". Whole days
		// are computed only to be dropped. Each field is padded to two digits.
		long days = diff / DAYMILLI;
		long dayRest = diff - days * DAYMILLI;
		long hours = dayRest / HOURMILLI;
		long hourRest = dayRest - hours * HOURMILLI;
		long minutes = hourRest / MINUTEMILLI;
		long minuteRest = hourRest - minutes * MINUTEMILLI;
		long seconds = minuteRest / SECONDMILLI;
		return (hours < 10 ? "0" + hours : "" + hours) + ":" + (minutes < 10 ? "0" + minutes : "" + minutes) + ":"+ (seconds < 10 ? "0" + seconds : "" + seconds);
	}
}
