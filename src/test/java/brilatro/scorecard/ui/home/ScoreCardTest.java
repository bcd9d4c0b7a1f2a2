/*
 * Robolectric tests that run the app from its launcher intent and check what the screen, the
 * "MyData" preferences and a local results server show. Each test either seeds the preferences or
 * leaves them empty, starts MainActivity, then taps views and fills the player, score and review
 * dialogs. The helpers build on each other: start and startAs launch the activity, score and
 * playerDetails fill a dialog and idle the main looper, review builds a sheet from fixed scores,
 * and confirm aims the upload at a local port. The tests rely on each one beginning with no stored
 * details, dialog or toast.
 */
package brilatro.scorecard.ui.home;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brilatro.scorecard.MainActivity;
import com.scorecard.R;
import resultsheet.ResultSheetServer;

import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** What the card does, each from the start as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardTest {

    /**
     * Set by start(). Every helper that finds views or fragments reads it, so start() or startAs()
     * must run first.
     */
    private MainActivity activity;

    /** Launches the manifest's launcher activity, as Android does. */
    private void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checking the launcher component first makes a manifest that launches some other activity
        // fail here, not in a later step.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through its creation lifecycle, so onCreate's choice between
        // the dialog and the card has been made by the time start returns.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private SharedPreferences myData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyData", MODE_PRIVATE);
    }

    /** Starts with the player's details already stored. */
    private void startAs(String id, String handicap, String category) {
        // commit() runs before start() so that onCreate finds "handicap" and goes straight to the
        // card.
        myData().edit().putString("ID", id).putString("handicap", handicap).putString("category", category).commit();
        start();
    }

    private void idle() {
        // Under Robolectric's paused looper, work posted to the main thread, such as fragment
        // transactions and results handed back from other threads, runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment card() {
        // Gives null until a card transaction has run, which is how the tests tell the details
        // dialog apart from the card.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private String text(int id) {
        // Searches the whole activity, so it reads whichever card fills R.id.home at that moment.
        // After next, ids such as R.id.one and R.id.score1 belong to the back-nine card, whose
        // scores are stored as "ten" through "eighteen".
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a hole row of the card on screen, types the score and saves it; returns the dialog. */
    private Dialog score(int row, String score) {
        activity.findViewById(row).performClick();
        // The row click is expected to open its dialog at once, so the latest dialog is that score
        // dialog with no idle in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editscore)).setText(score);
        dialog.findViewById(R.id.savescore).performClick();
        // Flushes whatever the save posted to the main thread before the caller makes its checks.
        idle();
        // The dialog is returned even when the save is refused, so callers can check that it
        // stayed open.
        return dialog;
    }

    private void playerDetails(Dialog dialog, String id, String handicap, String category) {
        ((EditText) dialog.findViewById(R.id.playerid)).setText(id);
        ((EditText) dialog.findViewById(R.id.handicap)).setText(handicap);
        ((EditText) dialog.findViewById(R.id.category)).setText(category);
        dialog.findViewById(R.id.saveplayer).performClick();
        idle();
    }

    @Test
    public void startShowsFrontNineWithDefaultCategory() {
        // Only a handicap is stored, which is enough to skip the dialog. The missing category then
        // shows as "default" on the card.
        myData().edit().putString("handicap", "0").commit();
        start();

        assertTrue(card() instanceof HomeFragment);
        assertEquals("default", text(R.id.cat));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void playerDetailsAreStoredAndOpenTheCard() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Until the details are saved, R.id.home holds no card.
        assertNull(card());

        playerDetails(dialog, "P7", "3", "Seniors");

        assertFalse(dialog.isShowing());
        assertEquals("P7", myData().getString("ID", null));
        assertEquals("3", myData().getString("handicap", null));
        assertEquals("Seniors", myData().getString("category", null));
        assertTrue(card() instanceof HomeFragment);
        assertEquals("Seniors", text(R.id.cat));
    }

    @Test
    public void blankPlayerFieldIsRefused() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();

        playerDetails(dialog, "P7", "", "Seniors");

        assertTrue(dialog.isShowing());
        assertEquals("Player details are blank ", ShadowToast.getTextOfLatestToast());
        // A refused save writes nothing, so the next launch would ask for the details again.
        assertFalse(myData().contains("handicap"));
        assertNull(card());
    }

    @Test
    public void frontNineScoresAddUpAndAreStored() {
        startAs("P7", "3", "Seniors");

        Dialog dialog = score(R.id.one, "4");
        score(R.id.nine, "5");

        assertFalse(dialog.isShowing());
        assertEquals("4", text(R.id.score1));
        assertEquals("5", text(R.id.score9));
        // 4 + 5 = 9, and the same front-nine sum is stored under "initialres".
        assertEquals("9", text(R.id.outtotal));
        assertEquals("4", myData().getString("one", null));
        assertEquals("5", myData().getString("nine", null));
        assertEquals("9", myData().getString("initialres", null));
    }

    @Test
    public void blankScoreIsRefused() {
        startAs("P7", "3", "Seniors");

        Dialog dialog = score(R.id.two, "");

        assertTrue(dialog.isShowing());
        assertEquals("Score is blank ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.score2));
        // A refused score is neither shown nor stored.
        assertFalse(myData().contains("two"));
    }

    @Test
    public void nextOpensTheBackNineAndBackReturns() {
        startAs("P7", "3", "Seniors");
        score(R.id.one, "4");

        activity.findViewById(R.id.next).performClick();
        idle();
        assertTrue(card() instanceof HomeFragment2);
        assertEquals("Seniors", text(R.id.cat));

        // The back press pops the back-nine card, so next must have put it on the back stack. The
        // front card rebuilt in its place shows the stored 4 again.
        activity.onBackPressed();
        idle();
        assertTrue(card() instanceof HomeFragment);
        assertEquals("4", text(R.id.score1));
        assertEquals("4", text(R.id.outtotal));
    }

    @Test
    public void backNineTotalIsFrontNinePlusBackNineLessHandicap() {
        startAs("P7", "3", "Seniors");
        score(R.id.one, "4");
        score(R.id.two, "5");
        activity.findViewById(R.id.next).performClick();
        idle();

        score(R.id.one, "6");
        score(R.id.nine, "7");

        assertEquals("6", text(R.id.score1));
        assertEquals("7", text(R.id.score9));
        // The front nine gives 4 + 5 = 9 and the back nine gives 6 + 7 = 13, so the total is 9 +
        // 13 − 3 = 19, also stored as "total".
        assertEquals("19", text(R.id.outtotal));
        assertEquals("6", myData().getString("ten", null));
        assertEquals("7", myData().getString("eighteen", null));
        assertEquals("19", myData().getString("total", null));
    }

    @Test
    public void backNineCanBeScoredBeforeTheFrontNine() {
        startAs("P7", "3", "Seniors");
        activity.findViewById(R.id.next).performClick();
        idle();

        score(R.id.one, "6");

        // No front-nine score is stored, so it counts as 0 and the total is 0 + 6 − 3 = 3.
        assertEquals("3", text(R.id.outtotal));
        assertEquals("3", myData().getString("total", null));
    }

    /** Scores hole 1 (4) and hole 10 (6) with handicap 3, then opens the review sheet. */
    private Dialog review() {
        startAs("P7", "3", "Seniors");
        score(R.id.one, "4");
        activity.findViewById(R.id.next).performClick();
        idle();
        score(R.id.one, "6");
        activity.findViewById(R.id.submit).performClick();
        idle();
        // The back-nine total here is 4 + 6 − 3 = 7, the result the submit tests expect the server
        // to receive.
        return ShadowDialog.getLatestDialog();
    }

    /** Points the back-nine card's ServerURL at a port on this machine and presses Confirm. */
    private void confirm(Dialog sheet, int port) {
        ((HomeFragment2) card()).ServerURL = "http://127.0.0.1:" + port + "/resultsheet.php";
        // Only the click happens here. The POST runs off the main thread, which is why callers
        // wait on the server queue or on awaitToast.
        sheet.findViewById(R.id.confirm).performClick();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void submitReviewsTheWholeCard() {
        Dialog sheet = review();

        assertTrue(sheet.isShowing());
        assertEquals("4", text(sheet, R.id.scr1));
        assertEquals("N/A", text(sheet, R.id.scr2));
        assertEquals("6", text(sheet, R.id.scr10));
        assertEquals("N/A", text(sheet, R.id.scr18));
        // 7 is 4 + 6 − 3, while holes with no stored score show "N/A".
        assertEquals("TOTAL SCORE :7 [handicap-3]", text(sheet, R.id.display));

        sheet.findViewById(R.id.back).performClick();
        idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void confirmPostsTheCardToTheResultsSheet() throws Exception {
        // Port 0 lets the server take any free port, read back through port().
        ResultSheetServer server = new ResultSheetServer(0);
        try {
            Dialog sheet = review();

            confirm(sheet, server.port());
            // The progress bar is already visible before any response has arrived.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

            // poll waits up to 20 seconds for the form and gives null if none arrives in that
            // time.
            Map<String, String> form = server.submissions.poll(20, TimeUnit.SECONDS);
            assertEquals("P7", form.get("playerID"));
            assertEquals("7", form.get("result"));
            assertEquals("Scores Submitted", awaitToast());
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    /** Lets the main looper run until a toast shows, for up to 20 seconds; returns its text. */
    private String awaitToast() throws InterruptedException {
        // The looper is idled on each pass so the result posted back from the request thread can
        // run and show its toast, and the 10 ms sleep gives that thread time to work. After 20
        // seconds without a toast the method returns null.
        for (long end = System.currentTimeMillis() + 20000;
                ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void confirmWithTheServerDownSaysNotSubmitted() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        // Closing the socket just after binding port 0 leaves a port with nothing listening on it,
        // so the connection to it is refused.
        closed.close();
        Dialog sheet = review();

        confirm(sheet, closed.getLocalPort());

        assertEquals("Scores not submitted", awaitToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void leavingTheCardWhileSubmittingStillReportsIt() throws Exception {
        ResultSheetServer server = new ResultSheetServer(0);
        try {
            Dialog sheet = review();

            confirm(sheet, server.port());
            sheet.dismiss();
            // popBackStackImmediate removes the back-nine card while its request is still in
            // flight. The test then checks that the toast and the POST still arrive.
            activity.getSupportFragmentManager().popBackStackImmediate();

            assertTrue(card() instanceof HomeFragment);
            assertEquals("Scores Submitted", awaitToast());
            assertEquals("7", server.submissions.poll(20, TimeUnit.SECONDS).get("result"));
        } finally {
            server.stop();
        }
    }
}
