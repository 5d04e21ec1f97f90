/*
 * Builds, once when the class loads, a fixed table that pairs each of thirteen analytics event
 * names with the set of string values accepted for it. Each entry is a Kotlin Pair of name and
 * set. The pairs are gathered in an array and turned into a read-only Kotlin map, which keeps the
 * order the pairs are written in. Values are plain strings, so checking one against its set is
 * exact and case-sensitive; the ai_request values are upper-case while all others are lower-case.
 * The two membership_offer events accept the same nine values, held in separate but equal sets.
 */
package analytics.events;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

// Maps each analytics event name to the closed set of values allowed for its dimension.
public abstract class AnalyticsEvents {
    /**
     * Keyed by event name; Map.get returns null for a name that is not in the table.
     */
    public static final Map<String, Set<String>> EVENT_SCHEMA;

    static {
        // The length must match the thirteen slots filled below; a slot left unfilled stays null.
        Pair[] pairs = new Pair[13];
        Set setOf = SetsKt.setOf((Object[]) new String[]{"new_install", "existing_install", "settings"});
        pairs[0] = new Pair("consent_enabled", setOf);
        Set singletonSet = SetsKt.setOf("foreground");
        pairs[1] = new Pair("app_open", singletonSet);
        Set setOf2 = SetsKt.setOf((Object[]) new String[]{"home", "tools", "onboarding", "help", "feedback", "livelook", "notes", "note", "translate", "record", "stream", "settings", "device", "pro", "apiguide", "elevensetup", "connect"});
        pairs[2] = new Pair("screen_view", setOf2);
        Set setOf3 = SetsKt.setOf((Object[]) new String[]{"permissions_ready", "key_ready", "glasses_connected", "glasses_error", "tour_finished"});
        pairs[3] = new Pair("setup_step", setOf3);
        Set setOf4 = SetsKt.setOf((Object[]) new String[]{"CLAUDE", "OPENAI", "GEMINI", "GROK"});
        pairs[4] = new Pair("ai_request", setOf4);
        Set setOf5 = SetsKt.setOf((Object[]) new String[]{"success", "cancelled", "auth_error", "rate_limited", "network_error", "other_error"});
        pairs[5] = new Pair("ai_result", setOf5);
        Set setOf6 = SetsKt.setOf((Object[]) new String[]{"ask", "livelook", "notes", "translate", "record", "stream", "keyboard"});
        pairs[6] = new Pair("feature_used", setOf6);
        Set setOf7 = SetsKt.setOf((Object[]) new String[]{"monthly", "lifetime"});
        pairs[7] = new Pair("checkout_opened", setOf7);
        Set setOf8 = SetsKt.setOf((Object[]) new String[]{"home_nudge", "membership", "tools", "livelook", "notes", "translate", "record", "stream", "keyboard"});
        pairs[8] = new Pair("membership_offer_shown", setOf8);
        Set setOf9 = SetsKt.setOf((Object[]) new String[]{"home_nudge", "membership", "tools", "livelook", "notes", "translate", "record", "stream", "keyboard"});
        pairs[9] = new Pair("membership_offer_dismissed", setOf9);
        Set singletonSet2 = SetsKt.setOf("monthly");
        pairs[10] = new Pair("trial_started", singletonSet2);
        Set singletonSet3 = SetsKt.setOf("home");
        pairs[11] = new Pair("trial_card_last_day_shown", singletonSet3);
        Set setOf10 = SetsKt.setOf((Object[]) new String[]{"active", "error"});
        pairs[12] = new Pair("unlock_result", setOf10);
        // Every event name above is distinct, so no entry overwrites another; with mapOf a
        // repeated name would keep only its last value.
        EVENT_SCHEMA = MapsKt.mapOf(pairs);
    }
}
