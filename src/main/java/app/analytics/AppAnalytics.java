/*
 * Sends app events and user properties to Firebase Analytics through one FirebaseAnalytics
 * instance obtained at construction. Each log method builds a Bundle of key/value pairs and passes
 * it with an event name. Level events fold level and task into one number, and hint spending turns
 * a HintType into an item name plus its cost.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.hint.model.HintType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppAnalytics {

    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * getInstance returns the shared analytics instance for the context, and every method below
     * logs through it.
     */
    public AppAnalytics(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        this.firebaseAnalytics = analytics;
    }

    public void logEvent(String screenName) {
        this.firebaseAnalytics.logEvent(screenName, (Bundle) null);
    }

    /**
     * A null origin or content is logged as an empty string, so both keys are always present in
     * the bundle.
     */
    public void logEventWithOriginContent(String category, String origin, String content) {
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("origin", origin != null ? origin : ""),
                TuplesKt.to("content", content != null ? content : ""));
        this.firebaseAnalytics.logEvent(category, bundle);
    }

    /**
     * Fills in default arguments: bit 2 of mask replaces origin with null and bit 4 replaces
     * content with null, which the main overload then turns into empty strings. For example, mask
     * 6 logs the category with both parameters empty.
     */
    public static /* synthetic */ void logEventWithOriginContent$default(AppAnalytics appAnalytics, String category,
                                                                        String origin, String content, int mask, Object unused) {
        if ((mask & 2) != 0) {
            origin = null;
        }
        if ((mask & 4) != 0) {
            content = null;
        }
        appAnalytics.logEventWithOriginContent(category, origin, content);
    }

    /**
     * User properties take string values, so each flag and the balance are converted first; true
     * becomes "true" and 150 becomes "150".
     */
    public void logUserProperties(boolean isFullVersion, boolean isAdFree, boolean isSoundOn,
                                  boolean hasFoundEasterEgg, int goldBalance) {
        this.firebaseAnalytics.setUserProperty("is_full_version", String.valueOf(isFullVersion));
        this.firebaseAnalytics.setUserProperty("is_ad_free", String.valueOf(isAdFree));
        this.firebaseAnalytics.setUserProperty("is_sound_on", String.valueOf(isSoundOn));
        this.firebaseAnalytics.setUserProperty("has_found_easter_egg", String.valueOf(hasFoundEasterEgg));
        this.firebaseAnalytics.setUserProperty("gold_balance", String.valueOf(goldBalance));
    }

    public void logEmpty() {
    }

    public final void logBeginCheckout(double value, String currency) {
        this.firebaseAnalytics.logEvent("begin_checkout", BundleKt.bundleOf(TuplesKt.to("value", value),
                TuplesKt.to("currency", currency)));
    }

    /**
     * level_name carries a number, not text; level 3, task 7 is sent as 3007.
     */
    public final void logLevelStart(int level, int taskNumber) {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        long levelName = encodeLevelId(level, taskNumber);
        firebaseAnalytics.logEvent("level_start", BundleKt.bundleOf(TuplesKt.to("level_name", levelName)));
    }

    /**
     * Uses the same encoding as logLevelStart, so the start and end events for one task share a
     * level_name.
     */
    public final void logLevelEnd(int level, int taskNumber) {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        long levelName = encodeLevelId(level, taskNumber);
        firebaseAnalytics.logEvent("level_end", BundleKt.bundleOf(TuplesKt.to("level_name", levelName)));
    }

    public final void logEarnVirtualCurrency(long value) {
        this.firebaseAnalytics.logEvent("earn_virtual_currency", BundleKt.bundleOf(
                TuplesKt.to("virtual_currency_name", "coin"),
                TuplesKt.to("value", value)));
    }

    /**
     * The spent value is the hint's cost widened to a Long, paired with the item name from
     * hintEventName and the fixed currency name "coin".
     */
    public final void logSpendVirtualCurrency(HintType item) {
        this.firebaseAnalytics.logEvent("spend_virtual_currency", BundleKt.bundleOf(
                TuplesKt.to("item_name", hintEventName(item)),
                TuplesKt.to("virtual_currency_name", "coin"),
                TuplesKt.to("value", Long.valueOf(item.getCost()))));
    }

    /**
     * Any HintType other than the three listed throws NoWhenBranchMatchedException, so a new
     * constant needs a case here before it can be logged.
     */
    private final String hintEventName(HintType hintType) {
        switch (hintType) {
            case ShowWordLength:
                return "hint_word_length";
            case OpenSomeLetters:
                return "hint_some_letters";
            case OpenWord:
                return "hint_open_word";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Combines level and task number into a single numeric level name
    private final long encodeLevelId(int level, int taskNumber) {
        // Pairs stay distinct only while taskNumber lies in 0..999, and the multiplication is done
        // in int before the result widens to long.
        return (level * 1000) + taskNumber;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
