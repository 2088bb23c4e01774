/*
 * Shows one pronunciation lesson for an English letter group, chosen by the integer extra "n". It
 * fills four English sample labels with Arabic text beside them and reads a tapped label aloud
 * through TextToSpeech. onCreate binds the views, fills the chosen lesson, starts Mobile Ads
 * initialization (which then loads an interstitial) and creates the speech engine; i1 to i4 later
 * use that engine at a rate taken from the seek bar. The About and rate buttons record their
 * action in pendingAction and show a loaded interstitial first, and the ad's callbacks run that
 * action once it closes or fails to show; with no ad loaded they act at once. The speech engine is
 * shut down in onDestroy.
 */
package com.zenvatix.ali.engsound;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

/**
 * The tap handlers i1 to i4, rateing, about, sharing and back are public, return void and take a
 * single View, which is the signature Android requires for methods named in a layout's
 * android:onClick attribute; none of them is called from inside this class.
 */
public class ViewCon extends AppCompatActivity {
    /**
     * Buttons, labels and translations are paired by their digit: i1 animates speakButton1 and
     * label1 and speaks label1's text, and so on for 2 to 4; the buttons themselves are only
     * animated.
     */
    ImageView speakButton1, speakButton2, speakButton3, speakButton4;
    ImageView back;
    ImageView about, rateing, sharing;
    /**
     * label1 holds the bare letter group of the lesson, and label2 to label4 hold example words
     * with that group colored; translation1 to translation4 hold the Arabic text shown beside each
     * row. tit shows the title passed in the "tt" extra, and tit2 shows an optional note that most
     * lessons leave empty.
     */
    TextView label1, label2, label3, label4, tit, tit2;
    TextView translation1, translation2, translation3, translation4;
    /**
     * Hidden only when n is 0, so the introduction page shows just the title and the note.
     */
    LinearLayout container;
    /**
     * Created at the end of onCreate; its OnInitListener runs later, once the engine has started,
     * and only then is a language set on it.
     */
    TextToSpeech toSpeech;
    /**
     * One Animation instance, loaded once and started on whichever button and label are tapped, so
     * two views can run it together.
     */
    Animation in_out_fade;
    /**
     * Its progress is read on every speak tap and picks the speech rate from a fixed table in i1
     * to i4; onCreate starts it at 2.
     */
    SeekBar seekBar;
    /**
     * Null until an ad loads, and null again once it has been shown or has failed to show or to
     * load. about and rateing check it to choose between showing the ad and acting directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Which action an interstitial should lead to once it closes: 2 opens About, 3 opens the store
     * page, and the starting value 0 matches neither branch in the ad callbacks. about and rateing
     * set it before showing the ad, and it is not reset afterwards, so it holds the choice of the
     * last button tapped.
     */
    int pendingAction = 0;
    /**
     * Scratch parts of one example word: the plain text before the highlighted group, the group
     * itself, and the plain text after it. Each lesson branch overwrites all three before building
     * each label, so no value carries from one word to the next; they are only read inside
     * onCreate.
     */
    String spanPrefix = "";
    String spanHighlight = "";
    String spanSuffix = "";

    /**
     * Selects the voice in the speech engine's init callback: 0 asks for Locale.UK and any other
     * value asks for Locale.US. It starts at 1 and nothing in this class changes it, so the US
     * locale is the one requested.
     */
    int vspeak = 1;
    /**
     * Holds the status returned by setLanguage. It stays 0 if the engine fails to start, but in
     * that case the status check alone already triggers the warning toast.
     */
    int result;

    /**
     * Binds every view, fills the lesson chosen by the "n" extra, starts ad setup and creates the
     * speech engine, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because those lookups search the view tree
        // that this call inflates.
        setContentView(R.layout.view_con);

        // Animation
        in_out_fade = AnimationUtils.loadAnimation(ViewCon.this, R.anim.in_out_fade);

        //seek bar
        seekBar = findViewById(R.id.seekBar);
        // Progress 2 maps to a speech rate of 0.8 in i1 to i4, so speech starts slightly slower
        // than the engine's normal rate of 1.0.
        seekBar.setProgress(2);

        container = findViewById(R.id.co);
        //button
        sharing = findViewById(R.id.sharing);
        // rateing is both a field and the name of its tap handler; the field is used only to play
        // the tap animation.
        rateing = findViewById(R.id.rateing);
        about = findViewById(R.id.about);
        back = findViewById(R.id.back);

        //textview
        tit = findViewById(R.id.tit);
        tit2 = findViewById(R.id.tit2);
        label1 = findViewById(R.id.t1);
        label2 = findViewById(R.id.t2);
        label3 = findViewById(R.id.t3);
        label4 = findViewById(R.id.t4);
        translation1 = findViewById(R.id.tr1);
        translation2 = findViewById(R.id.tr2);
        translation3 = findViewById(R.id.tr3);
        translation4 = findViewById(R.id.tr4);
        //speak button
        speakButton1 = findViewById(R.id.i1);
        speakButton2 = findViewById(R.id.i2);
        speakButton3 = findViewById(R.id.i3);
        speakButton4 = findViewById(R.id.i4);
        //view full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Together with FLAG_FULLSCREEN, this gives the lesson the whole screen, with neither
        // status bar nor app bar.
        getSupportActionBar().hide();
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The first interstitial is requested only after the SDK reports that
                // initialization is complete.
                loadInterstitialAd();
            }
        });
        // Bundle.getInt returns 0 when the key is absent, so an intent without "n" shows the
        // introduction page. The values handled below are 0 to 17 and 28; any other value leaves
        // the views with whatever text the layout gives them, because no setText runs.
        int n = getIntent().getExtras().getInt("n");
        // The title comes from the caller as the "tt" string extra and is shown as given for every
        // lesson, including the introduction.
        tit.setText(getIntent().getExtras().getString("tt"));

        // Cleared before the branches; lessons without a note set it to empty again, and lessons
        // with a note replace it.
        tit2.setText("");

//#####################
        if (n == 0) {
            // Introduction page: tit2 carries a longer Arabic note in place of an example set.
            tit2.setText("عدد الحروف الانجليزية 26 حرف ينقسم إلى حروف ساكنة وحروف متحركة، الحروف المتحركة هي (a,e,i,o,u) فيما عدا ذلك حروف ساكنة والحروف المركبة هي حرفين مدمجين مع بعض في اللغة الإنجليزية ليعطوا حرف او صوت واحد أوأكثر في اللغة العربية.");
            // INVISIBLE, unlike GONE, keeps the container's space in the layout while hiding the
            // container and everything inside it.
            container.setVisibility(View.INVISIBLE);
        }
//############
        if (n == 1) {
            tit2.setText("");

            // label1 gets the bare letter group as plain text and translation1 gets the Arabic
            // text paired with it, so tapping for the first row speaks just the letters, here the
            // single letter g.
            label1.setText("g");
            translation1.setText("گـ");

            // Each example word is split into three parts. For this first word the prefix is
            // empty, the group is G and the suffix is o, which renders as Go with only the G
            // colored.
            spanPrefix = "";
            spanHighlight = "G";
            spanSuffix = "o";
            // Builds markup that wraps the prefix and suffix in white font tags and the group in a
            // yellow one. Html.fromHtml turns these font colors into color spans on the resulting
            // text, so in Go the G appears yellow and the o white.
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            // BufferType.SPANNABLE stores the text in the view together with the color spans that
            // fromHtml produced.
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("اذهب");

            // Ti, g and er render as Tiger with the g highlighted mid-word; this is the case where
            // both the prefix and the suffix are non-empty.
            spanPrefix = "Ti";
            spanHighlight = "g";
            spanSuffix = "er";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("نمر");

            // This word ends on the group, so the suffix is empty and the white tag after the
            // yellow g in Bag holds no text.
            spanPrefix = "Ba";
            spanHighlight = "g";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("حقيبة");
        }
//############
        if (n == 2) {
            tit2.setText("");

            // Same pattern as the g lesson: one bare group in label1 and three highlighted words.
            // The highlighted letter keeps the word's own case, so C is upper case in Corn and
            // Coat and lower case in cat.
            label1.setText("C");
            translation1.setText("سي");

            spanPrefix = "";
            spanHighlight = "C";
            spanSuffix = "orn";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("ذرة");

            spanPrefix = "";
            spanHighlight = "C";
            spanSuffix = "oat";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("معطف");

            spanPrefix = "";
            spanHighlight = "c";
            spanSuffix = "at";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("قطة");
        }
//############
        if (n == 3) {
            tit2.setText("");

            // The th group appears in two lessons, this one and n equal to 4, each with different
            // Arabic text in translation1 and its own set of example words.
            label1.setText("th");
            translation1.setText("ذ");

            spanPrefix = "";
            spanHighlight = "th";
            spanSuffix = "e";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("ال");

            spanPrefix = "";
            spanHighlight = "th";
            spanSuffix = "at";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("الذي - التي");

            spanPrefix = "";
            spanHighlight = "th";
            spanSuffix = "is";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("هذه");
        }
//############
        if (n == 4) {
            tit2.setText("");

            // Second th lesson; its last word, math, puts the group at the very end with an empty
            // suffix.
            label1.setText("th");
            translation1.setText("ث");

            spanPrefix = "";
            spanHighlight = "th";
            spanSuffix = "ing";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("شيء");

            spanPrefix = "";
            spanHighlight = "th";
            spanSuffix = "ree";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("ثلاثة");

            spanPrefix = "ma";
            spanHighlight = "th";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("الرياضيات");
        }
//############
        if (n == 5) {
            tit2.setText("");

            label1.setText("sh");
            translation1.setText("ش");

            spanPrefix = "";
            spanHighlight = "sh";
            spanSuffix = "ort";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("قصير");

            // Here the group closes the word: cra plus sh renders as crash.
            spanPrefix = "cra";
            spanHighlight = "sh";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("يصطدم");

            spanPrefix = "";
            spanHighlight = "sh";
            spanSuffix = "eep";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("خروف");
        }
//############
        if (n == 6) {
            tit2.setText("");

            // In Watch the highlight closes the word, in Teacher it sits mid-word and in Chair it
            // opens the word, so the three examples show the group in different positions.
            label1.setText("ch");
            translation1.setText("تش");

            spanPrefix = "Wat";
            spanHighlight = "ch";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("ساعة");

            spanPrefix = "Tea";
            spanHighlight = "ch";
            spanSuffix = "er";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("معلم");

            spanPrefix = "";
            spanHighlight = "Ch";
            spanSuffix = "air";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("كرسي");
        }
//############
        if (n == 7) {
            tit2.setText("");

            label1.setText("ph");
            translation1.setText("ف");

            // Apostro, ph and e render as Apostrophe, with only the ph in yellow.
            spanPrefix = "Apostro";
            spanHighlight = "ph";
            spanSuffix = "e";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("الفاصلة العليا");

            spanPrefix = "Ele";
            spanHighlight = "ph";
            spanSuffix = "ant";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("فيل");

            spanPrefix = "";
            spanHighlight = "Ph";
            spanSuffix = "one";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("هاتف");
        }
//############
        if (n == 8) {
            // Lessons 8 and 13 to 17 fill tit2 with an Arabic note, while the other example
            // lessons leave it empty.
            tit2.setText("في العادة لا ينطق الحرفين gh وخاصة إذا جاء بعده حرف t");

            label1.setText("gh");
            // translation1 is set to two dashes in lessons 8, 9, 13, 16 and 17, in place of Arabic
            // text.
            translation1.setText("--");

            spanPrefix = "Throu";
            spanHighlight = "gh";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("عبر - خلال");

            spanPrefix = "hi";
            spanHighlight = "gh";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("عالي");

            spanPrefix = "fi";
            spanHighlight = "gh";
            // fi, gh and t render as fight, the only word in this lesson where text follows the
            // group.
            spanSuffix = "t";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("يعارك - قتال");
        }
//############
        if (n == 9) {
            tit2.setText("");

            // label1 may hold more than two letters; here the four-letter ending sure is what the
            // first row speaks.
            label1.setText("sure");
            translation1.setText("--");

            spanPrefix = "Plea";
            spanHighlight = "sure";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("بكل سرور");

            spanPrefix = "Mea";
            spanHighlight = "sure";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("قياس");

            spanPrefix = "trea";
            spanHighlight = "sure";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("كنز");
        }
//############
        if (n == 10) {
            tit2.setText("");

            // Lessons 9 to 11 place the group at the end of every word, so every suffix in them is
            // empty.
            label1.setText("ture");
            translation1.setText("تشر");

            spanPrefix = "Pic";
            spanHighlight = "ture";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("صورة");

            spanPrefix = "Agricul";
            spanHighlight = "ture";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("الزراعة");

            spanPrefix = "Fu";
            spanHighlight = "ture";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("مستقبل");
        }
//############
        if (n == 11) {
            tit2.setText("");

            label1.setText("tion");
            translation1.setText("شِن");

            spanPrefix = "Rela";
            spanHighlight = "tion";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("علاقة");

            spanPrefix = "vaca";
            spanHighlight = "tion";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("عطلة");

            spanPrefix = "Na";
            spanHighlight = "tion";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("الامة");
        }
//############
        if (n == 12) {
            tit2.setText("");

            // Lesson 12 reuses the single letter g from lesson 1 with different Arabic text in
            // translation1; its examples place g mid-word, before a final e, and before a final y.
            label1.setText("g");
            translation1.setText("ج");

            spanPrefix = "Ve";
            spanHighlight = "g";
            spanSuffix = "etable";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("الخضروات");

            spanPrefix = "chan";
            spanHighlight = "g";
            spanSuffix = "e";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("تغيير");

            spanPrefix = "geolo";
            spanHighlight = "g";
            spanSuffix = "y";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("جيولوجيا");
        }
//############
        if (n == 13) {
            tit2.setText("لا تنطق , إذا اتبعت بالحرف h");

            // In this lesson the highlight is h, not the W shown in label1, so the colored letter
            // in Who, Whose and Whole differs from the bare group.
            label1.setText("W");
            translation1.setText("--");

            spanPrefix = "W";
            spanHighlight = "h";
            spanSuffix = "o";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("من الذى");

            spanPrefix = "W";
            spanHighlight = "h";
            spanSuffix = "ose";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("ملك من");

            spanPrefix = "W";
            spanHighlight = "h";
            spanSuffix = "ole";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("كامل");
        }
//############
        if (n == 14) {
            tit2.setText("إذا انتهت الكلمة بالحروف التالية ( p, k, s, f ) واضفنا (ed) تلفظ (t)");

            // Every ed example ends on the group: Stopp plus ed renders as Stopped with the ed in
            // yellow.
            label1.setText("ed");
            translation1.setText("ت");

            spanPrefix = "Stopp";
            spanHighlight = "ed";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("توقف");

            spanPrefix = "look";
            spanHighlight = "ed";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("انظر");

            spanPrefix = "pass";
            spanHighlight = "ed";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("مر - اجتاز");
        }
//############
        if (n == 15) {
            tit2.setText("(n) لا تنطق إذا جاء بعدها (k)");

            label1.setText("k");
            // label1 shows k while translation1 shows the Latin letter n rather than Arabic text;
            // Know, knight and knife each highlight their leading k.
            translation1.setText("n");

            spanPrefix = "";
            spanHighlight = "K";
            spanSuffix = "now";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("أعرف");

            spanPrefix = "";
            spanHighlight = "k";
            spanSuffix = "night";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("فارس");

            spanPrefix = "";
            spanHighlight = "k";
            spanSuffix = "nife";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("سكين");
        }
//############
        if (n == 16) {
            tit2.setText("(s) لا تنطق إذا جاء بعدها (p)");

            // P is highlighted at the start of each word: upper case in Psychology and lower case
            // in the other two.
            label1.setText("P");
            translation1.setText("--");

            spanPrefix = "";
            spanHighlight = "P";
            spanSuffix = "sychology";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("علم النفس");

            spanPrefix = "";
            spanHighlight = "p";
            spanSuffix = "sychiatric";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("نفسية");

            spanPrefix = "";
            spanHighlight = "p";
            spanSuffix = "sithurism";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("النفس");
        }
//############
        if (n == 17) {
            tit2.setText("(m) لا تنطق إذا جاء قبلها (b)");

            // Lamb, thumb and bomb each end on the highlighted b, so all three suffixes are empty.
            label1.setText("b");
            translation1.setText("--");

            spanPrefix = "Lam";
            spanHighlight = "b";
            spanSuffix = "";
            String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

            translation2.setText("خروف");

            spanPrefix = "thum";
            spanHighlight = "b";
            spanSuffix = "";
            String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

            translation3.setText("إبهام");

            spanPrefix = "bom";
            spanHighlight = "b";
            spanSuffix = "";
            String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
            label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

            translation4.setText("قنبلة");
        }
        //############
         if (n == 28) {
        // Lesson 28 is the last branch checked and follows the same pattern, with ge closing page,
        // stage and range.
        tit2.setText("");

        label1.setText("ge");
        translation1.setText("ج");

        spanPrefix = "pa";
        spanHighlight = "ge";
        spanSuffix = "";
        String highlightedText2 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
        label2.setText(Html.fromHtml(highlightedText2), TextView.BufferType.SPANNABLE);

        translation2.setText("صفحة");

        spanPrefix = "sta";
        spanHighlight = "ge";
        spanSuffix = "";
        String highlightedText3 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
        label3.setText(Html.fromHtml(highlightedText3), TextView.BufferType.SPANNABLE);

        translation3.setText("مرحلة");

        spanPrefix = "ran";
        spanHighlight = "ge";
        spanSuffix = "";
        String highlightedText4 = "</font><font color='white'>" + spanPrefix + "</font><font color='yellow'>" + spanHighlight + "</font>" + "<font color='white'>" + spanSuffix + "</font>";
        label4.setText(Html.fromHtml(highlightedText4), TextView.BufferType.SPANNABLE);

        translation4.setText("مدى");
       }


// UK voice when vspeak is 0, otherwise US voice
        toSpeech = new TextToSpeech(
                ViewCon.this,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {

                        // The language is set only when the engine reports SUCCESS; on failure
                        // setLanguage is skipped and result keeps its previous value.
                        if (status == TextToSpeech.SUCCESS) {
                            // vspeak is read when the engine finishes starting, not when the
                            // engine is constructed.
                            if (vspeak == 0) {
                                // setLanguage reports problems such as missing voice data through
                                // its return status rather than by throwing, and that status is
                                // kept in result and reported below.
                                result = toSpeech.setLanguage(Locale.UK);
                            } else {
                                // Reached for every vspeak other than 0, which, with its starting
                                // value of 1, is the path taken.
                                result = toSpeech.setLanguage(Locale.US);
                            }
                        }
                        // A failed start and a missing or unsupported voice get the same message.
                        if (status != TextToSpeech.SUCCESS || result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) Toast.makeText(getApplicationContext(),
                                "The language is not support",
                                Toast.LENGTH_SHORT).show();
                    }
                });


    }

//######################
//speaker button
//######################

    public void i1(View view) {
        // The button and its label play the same fade as feedback for the tap.
        speakButton1.startAnimation(in_out_fade);
        label1.startAnimation(in_out_fade);
        // label1 holds plain text, so this is the bare group, for example g in lesson 1.
        String toSpeak = label1.getText().toString();

        if (toSpeech != null) {
            toSpeech.stop(); //to stop any speech still playing
        }
        // Progress picks the rate from fixed steps: 0 gives 0.3, 1 gives 0.5, 2 gives 0.8, 3 gives
        // 0.9, 4 gives 1.0 and 5 gives 1.1. The rate is applied again on every tap, so moving the
        // bar takes effect at the next speak.
        if (seekBar.getProgress() == 0) {
            toSpeech.setSpeechRate(.3f); //to set speech rate by seekBar Control
        }
        if (seekBar.getProgress() == 1) {
            toSpeech.setSpeechRate(.5f);
        }
        if (seekBar.getProgress() == 2) {
            toSpeech.setSpeechRate(.8f);
        }
        if (seekBar.getProgress() == 3) {
            toSpeech.setSpeechRate(.9f);
        }
        if (seekBar.getProgress() == 4) {
            toSpeech.setSpeechRate(1f);
        }
        if (seekBar.getProgress() == 5) {
            toSpeech.setSpeechRate(1.1f);
        }

        // QUEUE_FLUSH drops anything still queued before this text, and the null third argument
        // passes no extra speech parameters.
        toSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void i2(View view) {
        // Same steps as i1, for the second row.
        speakButton2.startAnimation(in_out_fade);
        label2.startAnimation(in_out_fade);
        // label2 holds spanned text; toString keeps only the characters, so in lesson 1 the engine
        // speaks Go in full, not just the yellow G.
        String toSpeak = label2.getText().toString();

        if (toSpeech != null) {
            toSpeech.stop(); //to stop any speech still playing
        }
        if (seekBar.getProgress() == 0) {
            toSpeech.setSpeechRate(.3f); //to set speech rate by seekBar Control
        }
        if (seekBar.getProgress() == 1) {
            toSpeech.setSpeechRate(.5f);
        }
        if (seekBar.getProgress() == 2) {
            toSpeech.setSpeechRate(.8f);
        }
        if (seekBar.getProgress() == 3) {
            toSpeech.setSpeechRate(.9f);
        }
        if (seekBar.getProgress() == 4) {
            toSpeech.setSpeechRate(1f);
        }
        if (seekBar.getProgress() == 5) {
            toSpeech.setSpeechRate(1.1f);
        }

        toSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void i3(View view) {
        // Same steps as i1, for the third row; in lesson 2 this speaks Coat.
        speakButton3.startAnimation(in_out_fade);
        label3.startAnimation(in_out_fade);
        String toSpeak = label3.getText().toString();

        if (toSpeech != null) {
            toSpeech.stop(); //to stop any speech still playing
        }
        if (seekBar.getProgress() == 0) {
            toSpeech.setSpeechRate(.3f); //to set speech rate by seekBar Control
        }
        if (seekBar.getProgress() == 1) {
            toSpeech.setSpeechRate(.5f);
        }
        if (seekBar.getProgress() == 2) {
            toSpeech.setSpeechRate(.8f);
        }
        if (seekBar.getProgress() == 3) {
            toSpeech.setSpeechRate(.9f);
        }
        if (seekBar.getProgress() == 4) {
            toSpeech.setSpeechRate(1f);
        }
        if (seekBar.getProgress() == 5) {
            toSpeech.setSpeechRate(1.1f);
        }

        toSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void i4(View view) {
        // Same steps as i1, for the fourth row; in lesson 17 this speaks bomb.
        speakButton4.startAnimation(in_out_fade);
        label4.startAnimation(in_out_fade);
        String toSpeak = label4.getText().toString();

        if (toSpeech != null) {
            toSpeech.stop(); //to stop any speech still playing
        }
        if (seekBar.getProgress() == 0) {
            toSpeech.setSpeechRate(.3f); //to set speech rate by seekBar Control
        }
        if (seekBar.getProgress() == 1) {
            toSpeech.setSpeechRate(.5f);
        }
        if (seekBar.getProgress() == 2) {
            toSpeech.setSpeechRate(.8f);
        }
        if (seekBar.getProgress() == 3) {
            toSpeech.setSpeechRate(.9f);
        }
        if (seekBar.getProgress() == 4) {
            toSpeech.setSpeechRate(1f);
        }
        if (seekBar.getProgress() == 5) {
            toSpeech.setSpeechRate(1.1f);
        }

        toSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

//######################
// Ads
//######################

    public void loadInterstitialAd() {

        // Requests one interstitial with a default AdRequest; the result arrives asynchronously in
        // one of the two load callbacks below.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The content callback is attached as soon as the ad loads, before any
                        // show, so a later show reports its dismissal or failure back here.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.

                                if (pendingAction == 2) {
                                    // pendingAction 2 came from about, so the About screen opens
                                    // only after the ad has closed.
                                    Intent about = new Intent(ViewCon.this, About.class);
                                    ViewCon.this.startActivity(about);

                                }
                                if (pendingAction == 3) {
                                    // pendingAction 3 came from rateing, so the store page for
                                    // this app's own package is opened.
                                    String packagename = getPackageName();
                                    try {
                                        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
                                        startActivity(appStoreIntent);
                                    } catch (ActivityNotFoundException e) {
                                        //WebBrowser (if not found the GooglePlayStore)
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                                    }
                                }
                                // Loads the next interstitial so that a later About or rate tap
                                // can show an ad again; the dismissed one was already cleared in
                                // onAdShowedFullScreenContent.
                                loadInterstitialAd();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.

                                if (pendingAction == 2) {
                                    // A show failure still performs the pending action, so the
                                    // About screen or store page opens even when the ad cannot
                                    // appear.
                                    Intent about = new Intent(ViewCon.this, About.class);
                                    ViewCon.this.startActivity(about);
                                }
                                if (pendingAction == 3) {
                                    String packagename = getPackageName();
                                    try {
                                        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
                                        startActivity(appStoreIntent);
                                    } catch (ActivityNotFoundException e) {
                                        //WebBrowser (if not found the GooglePlayStore)
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                                    }
                                }
                                // The failed ad is dropped and a new one is loaded, as after a
                                // dismissal.
                                mInterstitialAd = null;
                                loadInterstitialAd();

                            }

                            // Because the field is cleared here, a tap while this ad is on screen,
                            // or after it closes but before the next load finishes, skips the ad
                            // and acts directly.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;

                            }
                        });
                    }

                    // The field stays null, so about and rateing skip the ad and act at once;
                    // further loads start only from the content callbacks of a loaded ad.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }

                });

    }



    //######################
    //rate button
    //######################

    public void rateing(View view) {
        rateing.startAnimation(in_out_fade);
        // Set before show, because the content callbacks read it when the ad closes or fails to
        // show.
        pendingAction = 3;
        // With an ad ready, the store opens from the ad's callbacks; with none, it opens right
        // away.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ViewCon.this);
        } else {
            // Same store-app-then-browser fallback as in the ad callbacks.
            String packagename = getPackageName();
            try {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
                startActivity(appStoreIntent);
            } catch (ActivityNotFoundException e) {
                //WebBrowser (if not found the GooglePlayStore)
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
            }
        }
    }

    //#######################

    public void about(View view) {
        about.startAnimation(in_out_fade);
        // 2 tells the ad callbacks to open About afterwards.
        pendingAction = 2;

        if (mInterstitialAd != null) {
            mInterstitialAd.show(ViewCon.this);
        } else {
            // No ad is ready, so About opens directly.
            Intent about = new Intent(ViewCon.this, About.class);
            ViewCon.this.startActivity(about);
        }

    }
    //#######################

    public void sharing(View view) {
        sharing.startAnimation(in_out_fade);
        // The package name forms the store link inside the shared text.
        String packagename = getPackageName();
        try {
            // ACTION_SEND with text/plain lets any app that accepts plain text receive the
            // message; the subject is an Arabic title, and the body adds an Arabic line plus the
            // store link.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "الحروف المركبه في اللغه الانجليزيه");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "الحروف المركبه في اللغه الانجليزيه" + "\n\n " + "يمكنك تثبيت التطبيق بالضغط على الرابط .. لطفا لا تنسى تقييم التطبيق " + "\n\n" + "https://play.google.com/store/apps/details?id=" + packagename + "\n\n");
            // createChooser shows the app picker on every share, even when a default handler
            // exists.
            startActivity(Intent.createChooser(sharingIntent, "اختر التطبيق للمشاركة:"));
        } catch (Exception e) {
            // Any exception while building or starting the share is caught here and its string is
            // discarded, so the tap then has no further effect.
            e.toString();
        }

    }
    //#######################

    public void back(View view) {
        back.startAnimation(in_out_fade);
        // finish closes this lesson and returns to the screen below it in the back stack;
        // onDestroy then shuts down the speech engine.
        this.finish();
    }
    //#######################

    @Override
    protected void onDestroy() {
        // Releases the speech engine when the lesson closes or is recreated.
        toSpeech.shutdown();
        // Shutdown runs before the superclass call; toSpeech is always assigned in onCreate, so it
        // is set by the time this runs.
        super.onDestroy();
    }

//#######################
    
}//End Code
