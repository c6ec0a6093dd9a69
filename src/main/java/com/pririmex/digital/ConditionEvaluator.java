/*
 * Decides whether one display condition holds right now, and kind chooses the test: 0 compares the
 * clock with a time of day, 1 compares view counts, 2 compares today with a calendar date, 3
 * checks the weekday, 4 compares elapsed time, and any other kind checks when a survey id was
 * recorded in Properties. The operand is always the string in value, and the operator is matched
 * case-insensitively. dataSource must be assigned before evaluate is called, because each kind
 * casts it to the type that kind needs. Number and date parse failures yield false rather than an
 * exception.
 */
package com.pririmex.digital;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class ConditionEvaluator extends Condition {

    // selects which type of condition this instance evaluates
    public final int kind;
    /**
     * Its meaning depends on kind: a time-zone id string or null for kinds 0, 2 and 3, a unit name
     * (seconds, minutes or hours) for kind 4, a view kind (page or total) for kind 1, and a
     * Properties instance for every other kind.
     */
    public Object dataSource;
    /**
     * The operand's format depends on kind: hour and minute separated by a colon for 0, an integer
     * for 1 and 4, a yyyy-MM-dd date for 2, a weekday abbreviation for 3, and a survey id for the
     * rest.
     */
    public String value;

    public ConditionEvaluator(@NonNull final String operator, @NonNull final String value, int kind) {
        super(operator, value);
        this.value = value;
        this.kind = kind;
    }

    /**
     * Returns true only while a recorded time is less than 180 days old (15,552,000,000 ms), and 0
     * means nothing is recorded. An expired entry is removed from Properties as a side effect, so
     * evaluating a condition can change stored state.
     */
    public boolean checkSurveyTakenWindow(long valueFromMap) {
        if (valueFromMap == 0) {
            return false;
        } else if (valueFromMap + 1000L * 60 * 60 * 24 * 180 <= System.currentTimeMillis()) {
            ((Properties) this.dataSource).removeSurveyHasBeenTaken(this.value);
            return false;
        }

        return true;
    }

    @Override
    public final boolean evaluate() {
        switch (this.kind) {
            // It is listed first but is only reached for kinds without their own case, and it
            // expects dataSource to be a Properties.
            default:
                try {
                    // A NullPointerException here, such as from a null dataSource, is turned into
                    // false below.
                    long valueFromMap = ((Properties) this.dataSource).getSurveyHasBeenTaken(this.value);
                    switch (this.operator.toLowerCase()) {
                        case "hasbeentaken":
                            return checkSurveyTakenWindow(valueFromMap);
                        case "hasnotbeentaken":
                            // This negates the window check, so an entry 180 days old or older
                            // counts as not taken and is also removed.
                            return !checkSurveyTakenWindow(valueFromMap);
                    }
                } catch (NullPointerException e) {
                    return false;
                }

                return false;

            case 0:
                try {
                    String[] parts = value.split(":");
                    Calendar reference = Calendar.getInstance();
                    Calendar current = Calendar.getInstance();

                    // Only hour and minute are replaced. The date, seconds and milliseconds stay
                    // those of the moment current was created, so they nearly cancel out in the
                    // difference.
                    current.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                    current.set(Calendar.MINUTE, Integer.parseInt(parts[1]));

                    String timeZoneId = (String) this.dataSource;
                    if (timeZoneId != null) {
                        current.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                    }

                    // The difference is positive when the target time is still ahead today.
                    // Example: at 14:00 with value 15:30, diff is about 5,400,000 ms, so isbefore
                    // is true and isafter is false.
                    long diffInMillis = current.getTimeInMillis() - reference.getTimeInMillis();

                    // tolerance in milliseconds
                    int precision = 1000;
                    // isbefore means now is more than a second earlier than the target, and
                    // isafter means more than a second later.
                    if (operator.equalsIgnoreCase("isbefore")) {
                        if (diffInMillis > precision) return true;
                    } else if (operator.equalsIgnoreCase("isafter")) {
                        if (diffInMillis < -1 * precision) return true;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }

                return false;

            case 2:
                try {
                    DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar reference = Calendar.getInstance();
                    Calendar current = Calendar.getInstance();

                    String timeZoneId = (String) this.dataSource;
                    if (timeZoneId != null) {
                        current.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                        // Re-reads the current instant after the zone change, so year and
                        // day-of-year are those of that zone.
                        current.setTime(new Date());
                    }

                    // The date is parsed in the device's default zone, and text the pattern
                    // rejects throws ParseException and yields false.
                    reference.setTime(dateFormatter.parse(value));

                    // dayDiff only decides the result when the years match. Example: a target on
                    // day 40 with today on day 35 of the same year gives dayDiff 5, so isbefore
                    // and isisbefore are true. A target in the next year gives yearDiff 1 and
                    // counts as before whatever dayDiff is.
                    int yearDiff = reference.get(Calendar.YEAR) - current.get(Calendar.YEAR);
                    int dayDiff = reference.get(Calendar.DAY_OF_YEAR) - current.get(Calendar.DAY_OF_YEAR);

                    switch (operator.toLowerCase()) {
                        case "is":
                            if (yearDiff == 0 && dayDiff == 0) return true;
                            break;
                        case "isnot":
                            if (yearDiff != 0 || dayDiff != 0) return true;
                            break;
                        // True when today is strictly earlier than the target date. isisbefore
                        // also accepts the same day, and isafter and isisafter mirror these two.
                        case "isbefore":
                            if ((yearDiff > 0) || (yearDiff == 0 && dayDiff > 0)) return true;
                            break;
                        case "isisbefore":
                            if (yearDiff > 0 || (yearDiff == 0 && dayDiff >= 0)) return true;
                            break;
                        case "isafter":
                            if ((yearDiff < 0) || (yearDiff == 0 && dayDiff < 0)) return true;
                            break;
                        case "isisafter":
                            if ((yearDiff < 0) || (yearDiff == 0 && dayDiff <= 0)) return true;
                            break;
                        default:
                            break;
                    }
                } catch (ParseException e) {
                    return false;
                }

                return false;

            case 3:
                boolean dayIsAsExpected = false;
                // EEE yields the short weekday name in the default locale, and the comparison with
                // value is exact and case-sensitive.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE");

                Calendar reference = Calendar.getInstance();

                String timeZoneId = (String) this.dataSource;
                if (timeZoneId != null) {
                    reference.setTimeZone(TimeZone.getTimeZone(timeZoneId));
                    reference.setTime(new Date());
                }

                // Gives the formatter the same zone as reference, so the weekday is taken in the
                // requested zone rather than the default one.
                sdf.setTimeZone(reference.getTimeZone());
                String currentDay = sdf.format(reference.getTime());

                if (currentDay.equals(value)) {
                    dayIsAsExpected = true;
                }

                if (operator.equalsIgnoreCase("is")) {
                    return dayIsAsExpected;
                } else if (operator.equalsIgnoreCase("isnot")) {
                    return !dayIsAsExpected;
                }

                return false;

            case 4:
                try {
                    double timeInSeconds;
                    // Unknown unit names return false.
                    switch (((String) this.dataSource).toLowerCase()) {
                        case "minutes":
                            // Despite its name, the variable ends up in the chosen unit. Example:
                            // 5,400 elapsed seconds with hours gives 1.5, so value 1 with
                            // greaterthan is true.
                            timeInSeconds = DurationTimer.instance().getElapsedSeconds();
                            timeInSeconds /= 60;
                            break;
                        case "hours":
                            timeInSeconds = DurationTimer.instance().getElapsedSeconds();
                            timeInSeconds /= 60;
                            timeInSeconds /= 60;
                            break;
                        case "seconds":
                            timeInSeconds = DurationTimer.instance().getElapsedSeconds();
                            break;
                        default:
                            return false;
                    }

                    // value is an integer in the same unit as the elapsed time, and anything else
                    // yields false through NumberFormatException. An exact match satisfies neither
                    // operator.
                    long valueInSeconds = Long.parseLong(value);

                    if (operator.equalsIgnoreCase("greaterthan")) {
                        if (timeInSeconds - valueInSeconds > 0.0) {
                            return true;
                        }
                    } else if (operator.equalsIgnoreCase("lessthan")) {
                        if (timeInSeconds - valueInSeconds < 0.0) {
                            return true;
                        }
                    }
                } catch (NumberFormatException e) {
                    return false;
                }

                return false;

            case 1:
                // dataSource selects the counter: page uses unique views visited, total uses all
                // views visited, and anything else gives false.
                String viewKind = (String) this.dataSource;
                try {
                    int target = Integer.parseInt(this.value);
                    int actual;

                    if (viewKind.equalsIgnoreCase("page")) {
                        actual = ViewCounter.instance().getUniqueViewsVisited();
                    } else if (viewKind.equalsIgnoreCase("total")) {
                        actual = ViewCounter.instance().getTotalViewsVisited();
                    } else {
                        return false;
                    }

                    // Example: 3 total views with value 3 satisfies equalto, greaterthanorequal
                    // and lessthanorequal, but not greaterthan.
                    switch (this.operator.toLowerCase()) {
                        case "greaterthan":
                            if (actual > target) return true;
                            break;
                        case "greaterthanorequal":
                            if (actual >= target) return true;
                            break;
                        case "equalto":
                            if (actual == target) return true;
                            break;
                        case "notequalto":
                            if (actual != target) return true;
                            break;
                        case "lessthan":
                            if (actual < target) return true;
                            break;
                        case "lessthanorequal":
                            if (actual <= target) return true;
                            break;
                        default:
                            return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
        }

        // Reached when a kind 1 comparison fails, since that case has no return of its own.
        return false;
    }
}
