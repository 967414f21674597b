/*
 * Covers the two award interests under Robolectric. The 2020 interest leads through the award
 * cities screen to a city's questions, an answer, a details dialog and a stored vote. The 2019
 * interest leads to each city's results. openAwardCities taps an award interest from home and
 * returns the cities-screen intent, pickCity taps a city row and returns the next screen's intent,
 * and questions waits for the list to fill. Votes are checked against the server by calling
 * getVotingData directly through winner, not by reading the UI.
 */
package com.jaltenix.android.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.datatypes.VotingOptions;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two award interests: 2020 voting (cities, questions, the vote) and the 2019 results. */
public class VotingTest extends AppTest {

    /** Taps the award interest as the explore and home cards do, then the city row of SelectCityFragment. */
    private Intent openAwardCities(String slug) {
        // A city is selected before home is built, so home starts up with it.
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 0, 0, null));
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // AdapterClickHandler is given a bare View carrying the interest_container id and an
        // InterestModel tag, as a card's tile would.
        View tile = new View(home);
        tile.setId(R.id.interest_container);
        tile.setTag(new InterestModel(slug, "Awards", null, null, "interest", "awards"));
        new AdapterClickHandler(home, new ArrayList<>(), "Explore").onClick(tile);
        // Idling lets the screen opened by the click be committed, so ll_select_city can be found.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_select_city).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the city sheet and taps the city, which starts the city's voting screen. */
    private static Intent pickCity(android.app.Activity sheet, String name) {
        RecyclerView grid = sheet.findViewById(R.id.rv_sub_entities);
        // The city rows arrive asynchronously, so the grid is polled until it has children.
        await(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            // Every row whose name matches is clicked. If none matches, nothing starts and the
            // returned intent is null.
            if (((TextView) row.findViewById(R.id.tv_city)).getText().toString().equals(name)) {
                row.findViewById(R.id.ll_select_city_parent).performClick();
            }
        }
        return shadowOf(sheet).getNextStartedActivity();
    }

    private static RecyclerView questions(android.app.Activity screen) {
        // The questions list reuses the rv_food_courts id, and each question's title the
        // tv_food_courts id.
        RecyclerView list = screen.findViewById(R.id.rv_food_courts);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    private static ViewGroup options(RecyclerView questions, int question) {
        // The index counts laid-out children, so only questions already on screen can be reached.
        return questions.getChildAt(question).findViewById(R.id.rv_voting_options);
    }

    /** Each test votes in its own city: the app's HTTP cache (max-age 2 s) would hand one test the last one's voting code. */
    private VotingDataActivity openVoting(String city) {
        // The owlersawards slug must lead to VotingCitiesActivity, the 2020 flow.
        Intent cities = openAwardCities("owlersawards");
        assertEquals(VotingCitiesActivity.class.getName(), cities.getComponent().getClassName());
        Intent voting = pickCity(Robolectric.buildActivity(VotingCitiesActivity.class, cities).setup().get(), city);
        return Robolectric.buildActivity(VotingDataActivity.class, voting).setup().get();
    }

    /** Answers the first question with the given option and opens the details dialog. */
    private static Dialog answerAndSubmit(VotingDataActivity screen, int option) {
        // The option index is 0-based within the first question's option list. Idling applies the
        // selection before submit is tapped.
        options(questions(screen), 0).getChildAt(option).findViewById(R.id.ll_select_city_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_submit_owlers_awards).performClick();
        // Submit opens the details dialog, which becomes the latest shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog details, String name, String email, String mobile) {
        ((EditText) details.findViewById(R.id.edt_txt_name)).setText(name);
        ((EditText) details.findViewById(R.id.edt_txt_email)).setText(email);
        ((EditText) details.findViewById(R.id.edt_txt_mobile)).setText(mobile);
        details.findViewById(R.id.tv_submit_owlers_awards).performClick();
    }

    /**
     * 1 when the option leads the city's count in getVotingData (no option leads before any vote).
     * The time parameter keeps the app's HTTP cache from answering.
     */
    private static int winner(String cityOrder, String answer) {
        // getVotingData is called with the city's order, a nanoTime string as the time argument,
        // and the year "2020". blockingFirst waits for the reply. Each question's options are
        // searched for the answer, and its winner value is returned.
        for (VotingDataType question : RetrofitApiService.getApiClient().getVotingData(cityOrder, String.valueOf(System.nanoTime()), "2020").blockingFirst().getVotingDataTypes()) {
            for (VotingOptions option : question.getVotingOptions()) {
                if (option.getAnswer().equals(answer)) return option.getWinner();
            }
        }
        // An answer that no question offers fails with the answer's text.
        throw new AssertionError(answer);
    }

    @Test
    public void voteInACityIsStoredAndCounted() {
        VotingDataActivity screen = openVoting("Mumbai");
        assertEquals("Best Cafe", ((TextView) questions(screen).getChildAt(0).findViewById(R.id.tv_food_courts)).getText().toString());
        fill(answerAndSubmit(screen, 1), "Asha Rao", "asha@mail.example", "9800000000");
        // The dialog holding tv_vote_for_other_city appears only after the vote has been accepted.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_vote_for_other_city) != null);
        // Mumbai is city order "2". Option 1 of its first question was chosen, so that answer now
        // leads.
        assertEquals(1, winner("2", "The Corner Roastery"));
    }

    @Test
    public void emptyNameOrBadEmailIsRefused() throws InterruptedException {
        VotingDataActivity screen = openVoting("Delhi NCR");
        Dialog details = answerAndSubmit(screen, 1);
        fill(details, "", "asha@mail.example", "9800000000");
        // Empty fields are caught locally as EditText errors, before any request is sent.
        assertEquals("filed can't be empty", ((EditText) details.findViewById(R.id.edt_txt_name)).getError().toString());
        fill(details, "Asha Rao", "", "9800000000");
        assertEquals("filed can't be empty", ((EditText) details.findViewById(R.id.edt_txt_email)).getError().toString());

        // The server refuses a malformed email, and a reply that isn't HTTP 200 fails too: each says so.
        fill(details, "Asha Rao", "asha-at-mail", "9800000000");
        // A malformed email does reach the server, whose refusal message is shown as a toast.
        await(() -> "Name and email are required".equals(ShadowToast.getTextOfLatestToast()));
        String baseUrl = AppConfig.baseUrl;
        // Appending "missing" to the base URL changes every request path, so the reply is not HTTP
        // 200. The URL is restored right after, so the rest of the test reaches the server again.
        AppConfig.baseUrl = baseUrl + "missing";
        fill(details, "Asha Rao", "asha@mail.example", "9800000000");
        await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        AppConfig.baseUrl = baseUrl;
        // Neither failure may open the confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_vote_for_other_city));

        // The next vote is the only one counted; the user leaves before its reply, which then opens no dialog.
        fill(answerAndSubmit(screen, 0), "Asha Rao", "asha@mail.example", "9800000000");
        // The screen is finished while the vote request is still pending.
        screen.finish();
        CountDownLatch sent = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one after another, so this countdown runs only after the vote
        // task queued before it has finished. Idling then delivers that task's main-thread
        // completion to the finished screen.
        AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
        assertTrue(sent.await(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_vote_for_other_city));
        // Delhi NCR is city order "1". Only the last submission, option 0, was counted; the
        // refused attempts on option 1 left that answer with no lead.
        assertEquals(1, winner("1", "Cup and Saucer"));
        assertEquals(0, winner("1", "The Corner Roastery"));
    }

    @Test
    public void resultsOf2019OpenForTwoCities() {
        // The owlersTwoKNinteen slug leads to the 2019 cities screen instead.
        Intent cities = openAwardCities("owlersTwoKNinteen");
        assertEquals(VotingCitiesTwentyNinteenActivity.class.getName(), cities.getComponent().getClassName());
        Intent delhi = pickCity(Robolectric.buildActivity(VotingCitiesTwentyNinteenActivity.class, cities).setup().get(), "Delhi NCR");
        RecyclerView delhiResults = questions(Robolectric.buildActivity(VotingDataTwentyNinteenActivity.class, delhi).setup().get());
        // Delhi's 2019 results have two questions. The first option of the first question shows
        // the thumbs-up view, marking it visible.
        assertEquals(2, delhiResults.getChildCount());
        assertEquals(View.VISIBLE, options(delhiResults, 0).getChildAt(0).findViewById(R.id.thumsup1).getVisibility());

        // The same cities intent is reused to open a second cities screen for Mumbai.
        Intent mumbai = pickCity(Robolectric.buildActivity(VotingCitiesTwentyNinteenActivity.class, cities).setup().get(), "Mumbai");
        RecyclerView mumbaiResults = questions(Robolectric.buildActivity(VotingDataTwentyNinteenActivity.class, mumbai).setup().get());
        assertEquals("Best Seafood", ((TextView) mumbaiResults.getChildAt(0).findViewById(R.id.tv_food_courts)).getText().toString());
    }
}
