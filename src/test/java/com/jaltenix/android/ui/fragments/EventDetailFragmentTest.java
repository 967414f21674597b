package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.provider.CalendarContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                > calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        tap("Lotus Court Amphitheatre");
        assertTrue(nextStarted().getDataString().contains("28.6315,77.2167"));
    }
}
