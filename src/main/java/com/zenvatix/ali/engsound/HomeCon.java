/*
 * Shows a full-screen list of lesson titles and a slide-in side panel with share, rate, about and
 * store-search actions. Opening a lesson, the about screen or the rating page first records the
 * request in pendingAction. When an interstitial ad is loaded it is shown, and its dismiss or
 * failed-show callback then carries out the recorded request; with no ad loaded the request runs
 * at once. The ad is first loaded when the ads SDK reports that it is initialized, and again after
 * each dismissal or failed show. The rows come from a fixed ArrayList of ListItem, which the inner
 * adapter wraps.
 */
package com.zenvatix.ali.engsound;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;

public class HomeCon extends AppCompatActivity {
    ListView listView;
    MyCustomAdapter myadpter;
    LinearLayout sl, aplications, lsharing, labout, lrateing;
    ImageView sharing, rateing, about, menu;
    Animation out_right, in_right, in_out_fade;

    /**
     * Holds an ad only while it can still be shown. It is null before the first load, after a
     * failed load and from the moment an ad appears, and every caller then runs its action
     * directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Title sent to ViewCon as extra "tt". Together with selectedNumber, it lets a callback that
     * fires after the ad closes open the lesson that was chosen before the ad appeared.
     */
    String selectedTitle;
    /**
     * Only the ad callbacks read this, so each action sets it before calling show(). It keeps its
     * last value after the action runs, until the next action overwrites it.
     */
    int pendingAction = 0; // 0=لا أمر معلق, 1=افتح الدرس, 2=حول, 3=قيم
    int selectedNumber = 0; // لحفظ رقم الدرس المختار

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_con);
        // Removes the status bar, and the next line hides the action bar, so the list fills the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        // تهيئة SDK الإعلانات
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Loading waits for this callback, so no ad request is made before the SDK reports it
            // is ready.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // عند اكتمال تهيئة SDK، قم بتحميل الإعلان البيني
                loadInterstitialAd();
            }
        });

        // Animations
        out_right = AnimationUtils.loadAnimation(this, R.anim.out_right);
        // out_right and in_right slide the side panel sl out and in; in_out_fade plays on a tapped
        // icon as click feedback.
        in_right = AnimationUtils.loadAnimation(this, R.anim.in_right);
        in_out_fade = AnimationUtils.loadAnimation(this, R.anim.in_out_fade);

        // Initializing UI Elements
        sl = findViewById(R.id.sl);
        aplications = findViewById(R.id.aplications);
        sharing = findViewById(R.id.sharing);
        rateing = findViewById(R.id.rateing);
        about = findViewById(R.id.about);
        menu = findViewById(R.id.menu);
        lsharing = findViewById(R.id.lsharing);
        lrateing = findViewById(R.id.lrateing);
        labout = findViewById(R.id.labout);
        listView = findViewById(R.id.listView);

        // List Data
        final ArrayList<ListItem> Items = new ArrayList<ListItem>();
        // Name is the shown title and Desc is the lesson number as text. Desc is later parsed with
        // Integer.parseInt and sent to ViewCon as extra "n", so it must be a decimal integer
        // string. It need not match the list position: tapping the last row, at position 18, sends
        // n=28.
        Items.add(new ListItem("كيف تنطق الحروف المركبة باللغة الانجليزية", "0"));
        Items.add(new ListItem("نطق الحرف (g)", "1"));
        Items.add(new ListItem("نطق صوت الحرف (C)", "2"));
        Items.add(new ListItem("نطق صوت المقطع ذ (th)", "3"));
        Items.add(new ListItem("نطق صوت المقطع ث (th)", "4"));
        Items.add(new ListItem("نطق صوت المقطع (sh)", "5"));
        Items.add(new ListItem("نطق صوت المقطع (ch)", "6"));
        Items.add(new ListItem("نطق صوت المقطع (ph)", "7"));
        Items.add(new ListItem("صوت المقطع (gh)", "8"));
        Items.add(new ListItem("نطق صوت المقطع (sure)", "9"));
        Items.add(new ListItem("صوت المقطع (ture)", "10"));
        Items.add(new ListItem("صوت المقطع (tion)", "11"));
        Items.add(new ListItem("نطق الحرف (g) بالصوت ج", "12"));
        Items.add(new ListItem("صوت الحرف (w)", "13"));
        Items.add(new ListItem("نطق صوت الحرف (ed)", "14"));
        Items.add(new ListItem("نطق صوت الحرف (K)", "15"));
        Items.add(new ListItem("صوت الحرف (p)", "16"));
        Items.add(new ListItem("نطق صوت الحرف (b)", "17"));
        Items.add(new ListItem("نطق صوت المقطع (ge)", "28"));

        // The adapter keeps a reference to this same Items list, so the click handler and the rows
        // read the same entries.
        myadpter = new MyCustomAdapter(Items);
        listView.setAdapter(myadpter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The texts written here are read straight back, so selectedNumber and
                // selectedTitle end up as Items[position]'s Desc parsed to an int and its Name.
                // For example, the row with Desc "3" gives n=3.
                TextView tvDesc = findViewById(R.id.tsub);
                tvDesc.setText(Items.get(position).Desc);
                TextView tvName = findViewById(R.id.text_list);
                tvName.setText(Items.get(position).Name);
                selectedNumber = Integer.parseInt(tvDesc.getText().toString());
                selectedTitle = tvName.getText().toString();
                pendingAction = 1; // 1 = فتح الدرس

                // With an ad ready, navigation is left to the ad callback, which reads
                // selectedNumber, selectedTitle and pendingAction. Without one, ViewCon starts
                // here with the same extras.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(HomeCon.this);
                } else {
                    // إذا لم يكن الإعلان جاهزًا، انتقل للدرس مباشرة
                    Intent intent = new Intent(HomeCon.this, ViewCon.class);
                    intent.putExtra("n", selectedNumber);
                    intent.putExtra("tt", selectedTitle);
                    startActivity(intent);
                }
                // Makes the ListView rebuild its rows through getView from Items, so every row
                // again shows its own item's Name and Desc.
                myadpter.notifyDataSetChanged();
            }
        });
    }

    // دالة تحميل الإعلان البيني
    public void loadInterstitialAd() {
        // The load is asynchronous: the result arrives later in onAdLoaded or onAdFailedToLoad,
        // and mInterstitialAd keeps its current value until then.
        AdRequest adRequest = new AdRequest.Builder().build();
        String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";

        InterstitialAd.load(this, interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The full-screen callback is attached to each newly loaded ad, because each
                // InterstitialAd carries its own callback.
                mInterstitialAd = interstitialAd;
                // تعيين مستمع لأحداث الإعلان البيني
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Runs the action the user asked for before the ad covered the screen.
                        // Only one branch matches, since pendingAction holds a single value.
                        if (pendingAction == 3) { // إذا كان الأمر المعلق هو التقييم
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }

                        if (pendingAction == 2) { // إذا كان الأمر المعلق هو حول
                            Intent intentabout = new Intent(HomeCon.this, About.class);
                            startActivity(intentabout);
                        }

                        if (pendingAction == 1) { // إذا كان الأمر المعلق هو فتح الدرس
                            Intent intent = new Intent(HomeCon.this, ViewCon.class);
                            intent.putExtra("n", selectedNumber);
                            intent.putExtra("tt", selectedTitle);
                            startActivity(intent);
                        }

                        // قم بتحميل إعلان بيني جديد للاستخدام التالي
                        HomeCon.this.loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // إذا فشل عرض الإعلان، انفذ الأمر المعلق مباشرة

                        if (pendingAction == 1) { // إذا كان الأمر المعلق هو فتح الدرس
                            Intent intent = new Intent(HomeCon.this, ViewCon.class);
                            intent.putExtra("n", selectedNumber);
                            intent.putExtra("tt", selectedTitle);
                            startActivity(intent);
                        }

                        if (pendingAction == 3) { // التحقق من أمر التقييم
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }

                        if (pendingAction == 2) { // التحقق من أمر حول
                            Intent intentabout = new Intent(HomeCon.this, About.class);
                            startActivity(intentabout);
                        }

                        // The failed ad is dropped and a new one is loaded, as after a dismissal.
                        mInterstitialAd = null;
                        HomeCon.this.loadInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so a later tap cannot show the same
                        // ad again. Until the reload finishes, taps run their actions directly.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaves the ad unset. The reload calls sit only in the show callbacks, which need
                // an ad that was shown, so no further load starts from here and actions then run
                // without an ad.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Panel entries run the same action as their icon, then hide the panel without the slide-out
     * animation that sl() plays.
     */
    public void lsharing(View view) {
        sharing(view);
        sl.setVisibility(View.INVISIBLE);
    }

    public void labout(View view) {
        about(view);
        sl.setVisibility(View.INVISIBLE);
    }

    public void lrateing(View view) {
        rateing(view);
        sl.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the panel with the slide-in animation and fades the menu icon; sl() reverses this with
     * out_right.
     */
    public void menu(View view) {
        menu.startAnimation(in_out_fade);
        sl.startAnimation(in_right);
        sl.setVisibility(View.VISIBLE);
    }

    public void sl(View view) {
        sl.startAnimation(out_right);
        sl.setVisibility(View.INVISIBLE);
    }

    public void aplications(View view) {
        sl.setVisibility(View.INVISIBLE);
        String search = "pub:ExampleDev";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=" + search)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=" + search)));
        }
    }

    // ------------- Sharing -------------
    public void sharing(View view) {
        // Sends a plain-text message carrying the app's store link, built from getPackageName(),
        // and createChooser makes the user pick the receiving app each time. Sharing never goes
        // through the interstitial and leaves pendingAction unchanged.
        sharing.startAnimation(in_out_fade);
        final String appPackageName = getPackageName();
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "الحروف المركبه في اللغه الانجليزيه");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "الحروف المركبه في اللغه الانجليزيه\n\n يمكنك تثبيت التطبيق بالضغط على الرابط .. لطفا لا تنسى تقييم التطبيق \n\n"
                    + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n");
            startActivity(Intent.createChooser(shareIntent, "اختر التطبيق للمشاركة:"));
        } catch (Exception e) {
            e.toString();
        }
    }

    // ------------- Rateing -------------
    public void rateing(View view) {
        // Same deferral as the list tap: pendingAction becomes 3 before show(), so the dismiss or
        // failure callback opens the store page. Without an ad, the store page opens here with the
        // same web fallback.
        rateing.startAnimation(in_out_fade);
        pendingAction = 3; // 3 = الأمر هو فتح صفحة التقييم
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }

    // ------------- About -------------
    public void about(View view) {
        // Sets pendingAction to 2 before show(), so the ad callback opens About; without an ad,
        // About opens here.
        about.startAnimation(in_out_fade);
        pendingAction = 2; // 2 = الأمر هو فتح صفحة "حول"
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HomeCon.this);
        } else {
            Intent intentabout = new Intent(this, About.class);
            startActivity(intentabout);
        }
    }

    // MyCustomAdapter
    class MyCustomAdapter extends BaseAdapter {
        /**
         * Replaced in the constructor by the caller's list itself, not a copy, so
         * notifyDataSetChanged shows any change made to that list.
         */
        ArrayList<ListItem> Items = new ArrayList<ListItem>();

        MyCustomAdapter(ArrayList<ListItem> d) {
            Items = d;
        }

        @Override
        public int getCount() {
            return Items.size();
        }

        @Override
        public String getItem(int position) {
            // Returns the title string, not the ListItem.
            return Items.get(position).Name;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids run from 0 to getCount()-1.
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            // Each call inflates a new row from row_i and fills its two texts from Items[i]; the
            // view passed in is replaced, not reused.
            view = getLayoutInflater().inflate(R.layout.row_i, null);
            TextView mText = view.findViewById(R.id.text_list);
            TextView tvdesc = view.findViewById(R.id.tsub);
            mText.setText(Items.get(i).Name);
            tvdesc.setText(Items.get(i).Desc);
            return view;
        }
    }
}
