package uk.co.veldarex.app.commons.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.util.Locale;

/**
 * Date and time text for the fixtures, match centre and competitions. Feed dates and times are UTC,
 * written like "2017-08-05Z" and "14:00:00Z"; the "Z" marks are optional here. Shown times are in
 * the device's zone.
 */
public class TimeUtils {

    private static final DateTimeFormatter FEED_DATE = DateTimeFormat.forPattern("yyyy-MM-dd");
    private static final DateTimeFormatter FEED_DATE_TIME =
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();

    private TimeUtils() {
    }

    /**
     * "date time" of the feed to the local kick-off time, e.g. "2017-08-05Z 14:00:00Z" gives
     * "15:00:00" in London in summer.
     */
    public static String getLocalMatchTime(String dateAndTime) {
        return format(dateAndTime, "HH:mm:ss");
    }

    /**
     * "date time" of the feed to the local kick-off time as "HH:mm".
     */
    public static String getMatchTime(String dateAndTime) {
        return format(dateAndTime, "HH:mm");
    }

    /**
     * "date time" of the feed to e.g. "Sat 5 Aug 2017, 15:00".
     */
    public static String getMatchDateAndTime(String dateAndTime) {
        return format(dateAndTime, "EEE d MMM yyyy, HH:mm");
    }

    /**
     * A feed date to e.g. "Saturday 5 August 2017"; text that is no date comes back unchanged.
     */
    public static String getMatchStartTime(String date) {
        LocalDate day = parseDate(date);
        return day != null ? day.toString(DateTimeFormat.forPattern("EEEE d MMMM yyyy").withLocale(Locale.ENGLISH)) : date;
    }

    /**
     * An ISO 8601 kick-off ("2017-09-01T15:00:00+01:00" or "2017-09-01 15:00:00") to e.g.
     * "Friday 1 September 2017, 15:00"; text that is no date comes back unchanged.
     */
    public static String getRugbyMatchStartTime(String kickoff) {
        if (kickoff == null) {
            return null;
        }
        try {
            DateTime dateTime = ISODateTimeFormat.dateTimeParser().withZoneUTC()
                    .parseDateTime(kickoff.trim().replace(' ', 'T')).withZone(DateTimeZone.getDefault());
            return dateTime.toString(DateTimeFormat.forPattern("EEEE d MMMM yyyy, HH:mm").withLocale(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return kickoff;
        }
    }

    public static boolean isValidDate(String date) {
        return parseDate(date) != null;
    }

    /**
     * Today as "yyyy-MM-dd", the form of the events' dates.
     */
    public static String getCurrentDate() {
        return LocalDate.now().toString(FEED_DATE);
    }

    /**
     * Now in UTC as "yyyy-MM-ddTHH:mm:ss"; callers append the "Z".
     */
    public static String getFullDate() {
        return DateTime.now(DateTimeZone.UTC).toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    public static DateTime getNowJoda() {
        return DateTime.now();
    }

    /**
     * True when now lies in [start, end).
     */
    public static boolean isInSchoolYear(DateTime now, DateTime start, DateTime end) {
        return !now.isBefore(start) && now.isBefore(end);
    }

    private static String format(String dateAndTime, String pattern) {
        if (dateAndTime == null) {
            return null;
        }
        try {
            DateTime dateTime = FEED_DATE_TIME.parseDateTime(dateAndTime.replace("Z", "").trim())
                    .withZone(DateTimeZone.getDefault());
            return dateTime.toString(DateTimeFormat.forPattern(pattern).withLocale(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return dateAndTime;
        }
    }

    private static LocalDate parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return FEED_DATE.parseLocalDate(date.replace("Z", "").trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
