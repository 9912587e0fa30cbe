/*
 * Keeps one shared set of named rules, each holding a keyword list and a destination string,
 * parsed from JSON text. setRules replaces the whole set, and the companion also returns name sets
 * and snapshot copies. Instance getters return values or copies behind CrashShield guards. The
 * shared set is a CopyOnWriteArraySet, so a reader iterating it sees a stable snapshot even while
 * a reload clears and refills it.
 */
package app.events;

import app.crash.CrashShield;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final  class RuleSet {
    public static final Companion Companion = new Companion(null);
    /**
     * RuleSet does not override equals, so entries are told apart by identity and two rules with
     * the same name can both be stored.
     */
    private static final Set<RuleSet> RULES = new CopyOnWriteArraySet();
    private final String destination;
    private final List<String> keywords;
    private final String name;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private final void parseRules(JSONObject rulesJson) {
            // Each top-level key becomes a rule name, and values that are not JSON objects are
            // skipped. For example {"buy":{"k":"cart,checkout","v":"shop"}} yields rule buy with
            // keywords [cart, checkout] and destination shop.
            Iterator<String> keys = rulesJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject object = rulesJson.optJSONObject(key);
                if (object != null) {
                    String keywords = object.optString("k");
                    String destination = object.optString("v");
                    Intrinsics.checkNotNullExpressionValue(keywords, "k");
                    // A missing or empty k makes optString return an empty string, and the entry
                    // is dropped. A missing v is kept as an empty destination.
                    if (!(keywords.length() == 0)) {
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        Intrinsics.checkNotNullExpressionValue(destination, "v");
                        // Kotlin split with limit 0 keeps empty pieces, so "a,,b" gives three
                        // keywords, one of them empty.
                        RuleSet.getRules().add(new RuleSet(key, StringsKt.split((CharSequence) keywords, new String[]{","}, false, 0), destination, null));
                    }
                }
            }
        }

        public final Set<String> getRuleNames() {
            HashSet hashSet = new HashSet();
            Iterator<RuleSet> it = RuleSet.getRules().iterator();
            while (it.hasNext()) {
                // Names are gathered into a HashSet, so rules that share a name appear only once.
                hashSet.add(it.next().getName());
            }
            return hashSet;
        }

        public final Set<app.events.RuleSet> getRulesCopy() {
            return new HashSet<RuleSet>(RuleSet.getRules());
        }

        public final void setRules(String rulesFromServer) {
            Intrinsics.checkNotNullParameter(rulesFromServer, "rulesFromServer");
            try {
                // The set is cleared before parsing. If the text is not valid JSON, the set is
                // left empty rather than keeping the old rules.
                RuleSet.getRules().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException e) {
            }
        }
    }

    private RuleSet(String name, List<String> keywords, String destination) {
        this.name = name;
        this.destination = destination;
        this.keywords = keywords;
    }

    public static final Set getRules() {

        if (CrashShield.isIgnored(RuleSet.class)) {
            return null;
        }
        try {
            return RULES;
        } catch (Throwable th) {
            CrashShield.report(th,RuleSet.class);
            return null;
        }
    }

    public RuleSet(String name, List list, String destination, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, list, destination);
    }

    public final List<String> getKeywords() {

        if (CrashShield.isIgnored(this)) {
            return null;
        }
        try {
            // Returns a new list each time, so callers cannot change the stored keywords.
            return new ArrayList<String>(this.keywords);
        } catch (Throwable th) {
            CrashShield.report(th,this);
            return null;
        }
    }

    public final String getName() {
        if (CrashShield.isIgnored(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShield.report(th,this);
            return null;
        }
    }

    public final String getDestination() {
        if (CrashShield.isIgnored(this)) {
            return null;
        }
        try {
            return this.destination;
        } catch (Throwable th) {
            CrashShield.report(th,this);
            return null;
        }
    }
}
