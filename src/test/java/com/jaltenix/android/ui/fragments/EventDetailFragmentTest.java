/*
 * Opens events by link and checks the event detail screen's texts, the calendar intent its time
 * row starts and the map intent its venue starts. awaitText scrolls the detail's list, so texts
 * lower on the screen are still found. The second-day string is built from today plus two days in
 * the default locale and zone, in the same form the timing rows show, and it must appear only
 * after the more-timings row is tapped.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.provider.CalendarContract;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An event (EventDetailFragment on EventDetailPresenter): its venue, time and related stories. */
public class EventDetailFragmentTest extends DetailScreens {

    private void openEvent() {
        openLink("https://www.citybuzz.example/delhi/event/jazz-on-the-lawns-e1");
        awaitText("Jazz on the Lawns");
        assertEquals(EventDetailFragment.class, shown().getClass());
    }

    @Test
    public void eventLinkShowsTheEventItsVenueAndRelatedStories() {
        openEvent();
        awaitText("Three bands, one stage");
        awaitText("Lotus Court Amphitheatre");
        awaitText("Related Stories");
    }

    @Test
    public void venueTimeGoesToTheCalendarAndVenueToTheMap() {
        openEvent();
        awaitText("Time - ");
        tap("Time - ");
        Intent calendar = nextStarted();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        // The end time must be later than the begin time; a missing extra defaults to 0, which
        // fails the check.
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                > calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        tap("Lotus Court Amphitheatre");
        // The map intent's data must carry the venue's latitude and longitude.
        assertTrue(nextStarted().getDataString().contains("28.6315,77.2167"));
    }

    @Test
    public void laterTimingsShowOnTapAndEachVenueOpensItsOwnMap() {
        openLink("https://www.citybuzz.example/delhi/event/sunday-flea-e2");
        awaitText("Lotus Court Amphitheatre");
        String secondDay = new SimpleDateFormat("MMM dd - ", Locale.getDefault()).format(
                Date.from(LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        assertNotNull(view("Time - "));
        assertNull(view(secondDay));
        tap("+1 More timings");
        assertNotNull(view(secondDay));
        tap("Lotus Court Amphitheatre");
        assertTrue(nextStarted().getDataString().contains("28.6315,77.2167"));
    }
}
