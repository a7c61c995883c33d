/*
 * Formats a past timestamp as text relative to now. Under a minute gives the now text, and under
 * an hour a count of minutes. A time under a day old and after today's midnight gives a count of
 * hours; anything else gives a month-day hour:minute date. One Date and one Calendar are reused
 * across calls.
 */
package com.ss.android.sdk.app;

import android.content.Context;

import com.ss.android.newmedia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter
{
    final String minuteText;
    final String hourText;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    final String nowText;
    final Date date;
    final Calendar calendar;

    public TimeFormatter(Context context)
    {
        minuteText = context.getString(R.string.ss_time_minute);
        hourText = context.getString(R.string.ss_time_hour);
        nowText = context.getString(R.string.ss_time_now);
        date = new Date();
        calendar = Calendar.getInstance();
    }

    public String formatTime(long time)
    {
        String text;
        long now = System.currentTimeMillis();
        // Integer division truncates, so 119 seconds gives 1 minute; a future time gives a
        // negative value and falls into the now case.
        long elapseSeconds = (now - time) / 1000;
        if (elapseSeconds < 60)
        // less than 1 minute
        {
            text = nowText;
        } else if (elapseSeconds < 3600) 
        // within 1 hour (= 3600 seconds)
        {
            text = (elapseSeconds / 60) + minuteText;
        } else if (elapseSeconds < 86400)
        {
            // within a whole day
            calendar.setTimeInMillis(now);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Compares against today's local midnight. For example, at 10:00 a time from 7:00
            // gives 3 plus the hour text, while one from 23:00 yesterday gives the date.
            if (time >= calendar.getTimeInMillis())
            {
                text = (elapseSeconds / 3600) + hourText;
            } else {
                date.setTime(time);
                text = dateFormat.format(date);
            }
        } else {
            date.setTime(time);
            text = dateFormat.format(date);
        }
        return text;
    }

}
