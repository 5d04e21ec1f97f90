package com.meta.wearable.dat.mockdevice.internal.testserver;

import kotlin.text.StringsKt;

import java.util.Arrays;

public final class MockDeviceDisplayPreviewRouterKt {

    /** True if {@code contentType} is JSON (ignore parameters, case-insensitive). */
    static final boolean isJsonContentType(String contentType) {
        if (contentType == null) return false;
        // Keeps the text before the first ';', or the whole string if there is none, trimmed.
        // Example: "Application/JSON; charset=utf-8" gives "Application/JSON", which matches
        // ignoring case.
        String mime = StringsKt.trim(StringsKt.substringBefore(contentType, ';', contentType)).toString();
        return mime == null ? false : mime.equalsIgnoreCase("application/json");
    }

    /**
     * Replaces the single occurrence of [from] with [to]. Null unless [from] occurs exactly once.
     */
    static final String replaceExactlyOnce(String content, String from, String to) {
        int first = StringsKt.indexOf(content, from, 0, false);
        if (first < 0) return null;
        // The second search starts just past the first match, so overlaps don't count. For "aaa"
        // with "aa" this returns to + "a". An empty from always gives null because it matches
        // again at the same index.
        if (StringsKt.indexOf(content, from, from.length() + first, false) >= 0) return null;
        return StringsKt.replaceRange(content, first, from.length() + first, to).toString();
    }

    /** Content equality of two byte arrays; two null arrays count as equal. */
    static final boolean sameContent(byte[] a, byte[] b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return Arrays.equals(a, b);
    }
}
