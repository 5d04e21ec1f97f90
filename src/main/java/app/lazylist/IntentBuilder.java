/*
 * One class whose four loosely typed fields take different roles depending on the constructor
 * used. Mode 3 builds a browser view intent, parseFilters builds criteria from a name, a flag and
 * an IntentFilter, and another constructor holds an action, a receiver and a Prefetcher, which
 * PrefetchScheduler reads back from activityOptions. parseFilters splits a criteria string and
 * builds one instance for each part. toCustomTabIntent fills the mode-3 intent with session,
 * instant-app, share-state and Accept-Language extras and returns it together with an
 * ActivityOptions bundle.
 */
package app.lazylist;

import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class IntentBuilder {
    /**
     * Depending on the constructor, this holds an Intent, a ContentResolver, a LinkedHashMap, an
     * ActionLambda, a plain Object, or null.
     */
    public final Object intent;
    /**
     * Depending on the constructor, this holds a criterion name, an ArrayList, a Vector, a
     * receiver, an empty string, or the extras object that toCustomTabIntent casts.
     */
    public Object extras;
    public boolean enableInstantApps;
    /**
     * Holds the ActivityOptions in mode 3, the IntentFilter for criteria, and the Prefetcher for
     * prefetch holders. toCustomTabIntent may create and replace it.
     */
    public Object activityOptions;

    /**
     * Mode 2 and mode 3 set the flag to true. Any other mode, including the 1 that parseFilters
     * uses for an empty part, leaves every field empty or null.
     */
    public IntentBuilder(int n) {
        switch (n) {
            case 2: {
                this.intent = new Object();
                this.extras = new ArrayList();
                this.activityOptions = new ArrayList();
                this.enableInstantApps = true;
                return;
            }
            case 3: {
                this.intent = new Intent("android.intent.action.VIEW");
                this.extras = new g1.c_2();
                this.enableInstantApps = true;
                return;
            }
            default: {
                this.intent = null;
                this.extras = "";
                this.enableInstantApps = false;
                this.activityOptions = null;
                return;
            }
        }
    }

    /**
     * The flag is kept only when a name is present. For example, a null name with bl set to true
     * yields false.
     */
    public IntentBuilder(ContentResolver contentResolver, String string, boolean bl, IntentFilter intentFilter) {
        this.intent = contentResolver;
        this.extras = string;
        this.enableInstantApps = string != null && bl;
        this.activityOptions = intentFilter;
    }

    public IntentBuilder(LinkedHashMap linkedHashMap, Vector vector, boolean bl) {
        this.intent = linkedHashMap;
        this.extras = vector;
        this.enableInstantApps = bl;
        this.activityOptions = new AtomicReference();
    }

    public IntentBuilder(ActionLambda actionLambda, P0.p0_2 receiver, Prefetcher prefetcher) {
        this.intent = actionLambda;
        this.extras = receiver;
        this.activityOptions = prefetcher;
        this.enableInstantApps = true;
    }

    public static IntentBuilder[] parseFilters(ContentResolver contentResolver, String string) throws IOException {
        // A null or empty string yields an empty array.
        if (TextUtils.isEmpty(string)) {
            return new IntentBuilder[0];
        }
        // The delimiter is the literal "^^^", with each caret escaped for the regex. For example,
        // "a^^^^^^b" gives the parts "a", "" and "b", and the empty middle part becomes a mode-1
        // instance.
        String[] specifications = string.split("\\^\\^\\^");
        int length = specifications.length;
        IntentBuilder[] intentBuilderArray = new IntentBuilder[length];
        for (int n3 = 0; n3 < length; n3++) {
            String specification = specifications[n3];
            IntentBuilder intentBuilder;
            if (TextUtils.isEmpty(specification)) {
                intentBuilder = new IntentBuilder(1);
            } else {
                int n5 = specification.codePointAt(0);
                IntentFilter intentFilter = null;
                String filterXml;
                boolean bl;
                String name;
                // A specification starts with '*' (filter only), or with '!' or ':'
                // followed by a name that is closed by the same character.
                parse: {
                    // Code points 33, 42 and 58 are '!', '*' and ':'. A '*' part has no name and a
                    // false flag.
                    if (n5 != 33) {
                        if (n5 == 42) {
                            filterXml = specification.substring(1);
                            bl = false;
                            name = null;
                            break parse;
                        }
                        if (n5 != 58) {
                            throw new IllegalArgumentException("Criteria specification is not valid");
                        }
                    }
                    // The name ends at the next occurrence of the opening character. For example,
                    // "!abc!rest" gives the name "abc", the filter text "rest" and a true flag,
                    // because the part opened with '!'.
                    int n4 = specification.indexOf(n5, 1);
                    if (n4 < 0) {
                        throw new IllegalArgumentException("Criteria specification is not valid");
                    }
                    name = specification.substring(1, n4);
                    n4++;
                    filterXml = specification.substring(n4);
                    bl = n5 == 33;
                }
                // When there is no filter text, the IntentFilter stays null. For example, ":abc:"
                // gives only a name.
                if (!TextUtils.isEmpty(filterXml)) {
                    intentFilter = new IntentFilter();
                    try {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser parser = factory.newPullParser();
                        parser.setInput(new StringReader(filterXml));
                        intentFilter.readFromXml(parser);
                    }
                    catch (XmlPullParserException xmlPullParserException) {
                        // Parser failures are rethrown as IOException. An empty part never reaches
                        // the parser.
                        throw new IOException("Something went wrong with the parser", xmlPullParserException);
                    }
                }
                intentBuilder = new IntentBuilder(contentResolver, name, bl, intentFilter);
            }
            intentBuilderArray[n3] = intentBuilder;
        }
        return intentBuilderArray;
    }

    public S2.e_2 toCustomTabIntent() {
        // This method requires the mode-3 constructor; any other mode fails this cast.
        Intent intent = (Intent)this.intent;
        boolean bl = intent.hasExtra("android.support.customtabs.extra.SESSION");
        Bundle bundle = null;
        // A null session binder is added only when no session extra exists, so an existing session
        // is kept.
        if (!bl) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enableInstantApps);
        ((g1.c_2)this.extras).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int n = Build.VERSION.SDK_INT;
        String string = p.b_2.a();
        // The returned language string becomes an Accept-Language header, but only when it is
        // non-empty. A header that is already present is never overwritten, and an existing header
        // bundle is reused.
        if (!TextUtils.isEmpty(string)) {
            Bundle bundle2;
            if (intent.hasExtra("com.android.browser.headers")) {
                bundle2 = intent.getBundleExtra("com.android.browser.headers");
            } else {
                bundle2 = new Bundle();
            }
            if (!bundle2.containsKey("Accept-Language")) {
                bundle2.putString("Accept-Language", string);
                intent.putExtra("com.android.browser.headers", bundle2);
            }
        }
        // Below SDK 34, options are created only if they were set earlier; otherwise the returned
        // bundle stays null.
        if (n >= 34) {
            if ((ActivityOptions)this.activityOptions == null) {
                this.activityOptions = p.a_2.a();
            }
            p.c_2.a((ActivityOptions)this.activityOptions, false);
        }
        ActivityOptions activityOptions = (ActivityOptions)this.activityOptions;
        Bundle bundle3 = activityOptions != null ? activityOptions.toBundle() : bundle;
        return new S2.e_2(12, intent, bundle3);
    }
}
