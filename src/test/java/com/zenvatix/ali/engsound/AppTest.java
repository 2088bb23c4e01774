/*
 * Robolectric tests that start the app from its launcher intent, then drive the home list, a
 * lesson screen and the about screen through clicks, checking the views each screen shows and the
 * intents each tap starts. The helpers share one pattern: click, then take the next started intent
 * from the shadow. Where an action waits on an interstitial ad, idle() runs the ad callbacks
 * posted to the main looper, and only then does the intent appear. Tests that expect an immediate
 * intent first use up the loaded ad.
 */
package com.zenvatix.ali.engsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Must equal the app's application id, because the launch intent lookup and every expected
     * store URL are built from it.
     */
    private static final String PACKAGE = "com.zenvatix.ali.engsound";
    /**
     * Expected rate target while activity checking is off, so a market-scheme intent is recorded
     * even though no app handles it.
     */
    private static final String MARKET = "market://details?id=" + PACKAGE;

    /** Starts the app as a home screen does, from the launch intent. */
    private HomeCon home() {
        // Asks the package manager for the manifest's launcher entry, so the next line checks that
        // the manifest names HomeCon as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        assertEquals(HomeCon.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomeCon.class, launch).setup().get();
    }

    /**
     * Runs the tasks posted to the main looper, which include the ad's dismissal and the next
     * load, so an action that waits on an ad only starts its activity after this call.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Activity activity) {
        // Takes a started intent off Robolectric's record, so repeated calls do not return the
        // same intent, and null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void tapRow(HomeCon home, int position) {
        ListView list = home.findViewById(R.id.listView);
        // performItemClick needs a row view; a fresh one from the adapter is enough, and the row
        // index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the lesson at this row of the list, after the ad that is loaded at start. */
    private ViewCon lesson(int position) {
        HomeCon home = home();
        tapRow(home, position);
        // The row tap shows the ad first, so the lesson intent exists only after the posted
        // dismissal runs; that intent then builds the ViewCon with its extras.
        idle();
        return Robolectric.buildActivity(ViewCon.class, next(home)).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    @Test
    public void listShowsTheNineteenLessonsWithTheirNumbers() {
        ListView list = home().findViewById(R.id.listView);
        assertEquals(19, list.getAdapter().getCount());
        // Row 18 is the last of the 19 rows, and its number column reads 28, so row positions and
        // lesson numbers differ.
        View row = list.getAdapter().getView(18, null, list);
        assertEquals("نطق صوت المقطع (ge)", ((TextView) row.findViewById(R.id.text_list)).getText().toString());
        assertEquals("28", ((TextView) row.findViewById(R.id.tsub)).getText().toString());
    }

    @Test
    public void lessonAboutAndRateWaitForTheLoadedAdThenRun() {
        HomeCon home = home();
        tapRow(home, 18);
        // With an ad loaded, the tap shows the ad and starts nothing until idle() runs the
        // dismissal.
        assertNull(next(home));
        idle();
        Intent lesson = next(home);
        assertEquals(ViewCon.class.getName(), lesson.getComponent().getClassName());
        // The extra carries the lesson number, not the row index: row 18 gives 28.
        assertEquals(28, lesson.getIntExtra("n", -1));
        assertEquals("نطق صوت المقطع (ge)", lesson.getStringExtra("tt"));

        // a new ad was loaded after the dismissal
        tap(home, R.id.labout);
        assertNull(next(home));
        idle();
        assertEquals(About.class.getName(), next(home).getComponent().getClassName());

        // The lesson screen's own rate and about taps also wait one idle() for an ad before
        // starting their intents.
        ViewCon view = lesson(1);
        tap(view, R.id.rateing);
        assertNull(next(view));
        idle();
        assertEquals(MARKET, next(view).getDataString());
        tap(view, R.id.about);
        assertNull(next(view));
        idle();
        assertEquals(About.class.getName(), next(view).getComponent().getClassName());
    }

    @Test
    public void actionsRunAtOnceWhileNoAdIsLoaded() {
        HomeCon home = home();
        tap(home, R.id.labout); // shows the loaded ad; the next one loads after it is closed
        // No idle() has run since the ad was shown, so no new ad is loaded yet and this row tap
        // starts the lesson at once.
        tapRow(home, 2);
        Intent lesson = next(home);
        assertEquals(2, lesson.getIntExtra("n", -1));
        tap(home, R.id.lrateing);
        assertEquals(MARKET, next(home).getDataString());
        tap(home, R.id.labout);
        assertEquals(About.class.getName(), next(home).getComponent().getClassName());

        ViewCon view = lesson(4);
        // Uses up the lesson screen's loaded ad without starting anything, and no idle() follows,
        // so the rate and about taps after it act at once.
        tap(view, R.id.about);
        tap(view, R.id.rateing);
        assertEquals(MARKET, next(view).getDataString());
        tap(view, R.id.about);
        assertEquals(About.class.getName(), next(view).getComponent().getClassName());
    }

    @Test
    public void sideMenuSlidesInAndOutAndItsRowsHideIt() {
        HomeCon home = home();
        View panel = home.findViewById(R.id.sl);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        tap(home, R.id.menu);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A tap on the panel view itself, not only on one of its rows, hides it again.
        tap(home, R.id.sl);
        assertEquals(View.INVISIBLE, panel.getVisibility());

        tap(home, R.id.menu);
        // A menu row both hides the panel and starts its own intent, here a chooser.
        tap(home, R.id.lsharing);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());

        tap(home, R.id.menu);
        tap(home, R.id.aplications);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("market://search?q=pub:ExampleDev", next(home).getDataString());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("browser", "browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // Registers one browser for http and https views and turns on activity checking, so an
        // intent that nothing resolves is not recorded and only the web links can appear.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        HomeCon home = home();
        // This tap does not wait for an ad, so no idle() is needed; its web fallback uses https.
        tap(home, R.id.aplications);
        assertEquals("https://play.google.com/store/search?q=pub:ExampleDev", next(home).getDataString());
        tap(home, R.id.lrateing);
        // Rate waits on the ad, so idle() is needed before its fallback appears; that fallback
        // uses http, not https.
        idle();
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE, next(home).getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkFromBothScreens() {
        HomeCon home = home();
        tap(home, R.id.lsharing);
        ViewCon view = lesson(3);
        tap(view, R.id.sharing);
        // Each chooser wraps the real send intent in EXTRA_INTENT, so the checks read that inner
        // intent.
        for (Intent chooser : new Intent[] {next(home), next(view)}) {
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).trim()
                    .endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));
        }
    }

    @Test
    public void lessonShowsItsRowsWithTheTaughtLettersInYellow() {
        ViewCon view = lesson(1);
        assertEquals("نطق الحرف (g)", text(view, R.id.tit));
        assertEquals(View.VISIBLE, view.findViewById(R.id.co).getVisibility());
        assertEquals("g", text(view, R.id.t1));
        assertEquals("گـ", text(view, R.id.tr1));
        assertEquals("نمر", text(view, R.id.tr3));
        // t3 holds a Spanned, so the colour is checked through its spans, not through the text
        // view's colour.
        Spanned tiger = (Spanned) ((TextView) view.findViewById(R.id.t3)).getText();
        assertEquals("Tiger", tiger.toString());
        // white parts take the row's white text colour; only the taught "g" gets a span
        ForegroundColorSpan[] spans = tiger.getSpans(0, tiger.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.YELLOW, spans[0].getForegroundColor());
        assertEquals("g", tiger.subSequence(tiger.getSpanStart(spans[0]), tiger.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void introductionHidesTheRows() {
        ViewCon view = lesson(0);
        // startsWith because the introduction text goes on past this opening.
        assertTrue(text(view, R.id.tit2).startsWith("عدد الحروف الانجليزية 26 حرف"));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.co).getVisibility());
    }

    @Test
    public void speakButtonsSpeakTheirRowInTheUsVoice() {
        ViewCon view = lesson(1);
        ShadowTextToSpeech tts = shadowOf(view.toSpeech);
        // Calling the stored listener with SUCCESS runs the lesson's init code, which sets the
        // language checked below.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, tts.getCurrentLanguage());
        int[] buttons = {R.id.i1, R.id.i2, R.id.i3, R.id.i4};
        String[] words = {"g", "Go", "Tiger", "Bag"};
        // Each of the four buttons speaks its own row's word: i1 speaks the letter, and i2 to i4
        // speak the example words.
        for (int i = 0; i < 4; i++) {
            tap(view, buttons[i]);
            assertEquals(words[i], tts.getLastSpokenText());
        }
    }

    @Test
    public void seekBarSetsTheSpeechRate() {
        ViewCon view = lesson(1);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        // The seek bar starts at 2, so a lesson speaks at the 0.8 rate until it is moved.
        assertEquals(2, seekBar.getProgress());
        // rates[p] is the expected rate at progress p; TextToSpeech keeps it in its mParams bundle
        // as an int percent, so progress 2 gives 0.8f, and (int)(0.8f * 100) is 80.
        float[] rates = {.3f, .5f, .8f, .9f, 1f, 1.1f};
        for (int button : new int[] {R.id.i1, R.id.i2, R.id.i3, R.id.i4}) {
            // All six steps are checked for every button, so each speak tap reads the seek bar's
            // current value, not one fixed at start.
            for (int progress = 0; progress <= 5; progress++) {
                seekBar.setProgress(progress);
                tap(view, button);
                Bundle params = ReflectionHelpers.getField(view.toSpeech, "mParams");
                assertEquals((int) (rates[progress] * 100), params.getInt("rate"));
            }
        }
    }

    @Test
    public void backClosesTheLesson() {
        ViewCon view = lesson(18); // lesson 28
        assertFalse(view.isFinishing());
        // isFinishing becomes true once finish() has run, so back closes this screen.
        tap(view, R.id.back);
        assertTrue(view.isFinishing());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        HomeCon home = home();
        tap(home, R.id.labout);
        idle();
        About about = Robolectric.buildActivity(About.class, next(home)).setup().get();
        // The name is found by position, as the first child of the version view's parent.
        TextView name = (TextView) ((ViewGroup) about.findViewById(R.id.version).getParent()).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), name.getText().toString());
        // Must match the build's version name, which About copies into this view.
        assertEquals("1.4", text(about, R.id.version));
    }
}
