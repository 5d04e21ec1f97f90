/*
 * Immutable value that holds one provider's setup guide: two int fields, a list of steps, and the
 * expected key prefix and key Regex. equals and hashCode both cover all six fields, so two guides
 * match only when every field matches. Instances can safely serve as map keys or set entries.
 */
package app.setup;

public final class GuideData {
    public final ai.anthropic.AiProvider provider;
    public final int tag;
    public final int summary;
    public final java.util.List steps;
    public final String keyPrefix;
    public final kotlin.text.Regex keyPattern;

    public GuideData(ai.anthropic.AiProvider provider, int tag, int summary,
              java.util.List steps, String keyPrefix,
              kotlin.text.Regex keyPattern) {
        this.provider = provider;
        this.tag = tag;
        this.summary = summary;
        this.steps = steps;
        this.keyPrefix = keyPrefix;
        this.keyPattern = keyPattern;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuideData)) return false;
        GuideData g = (GuideData) o;
        // provider is compared by identity with ==. steps, keyPrefix and keyPattern are compared
        // with equals, and a null in any of them on this instance throws NullPointerException.
        return this.provider == g.provider
            && this.tag == g.tag
            && this.summary == g.summary
            && this.steps.equals(g.steps)
            && this.keyPrefix.equals(g.keyPrefix)
            && this.keyPattern.equals(g.keyPattern);
    }

    @Override public int hashCode() {
        // Folds the same six fields that equals compares, multiplying by 31 at each step, so equal
        // guides always produce equal hashes. A null provider, steps, keyPrefix or keyPattern
        // throws NullPointerException here.
        int h = this.provider.hashCode();
        h = 31 * h + tag;
        h = 31 * h + summary;
        h = 31 * h + steps.hashCode();
        h = 31 * h + keyPrefix.hashCode();
        h = 31 * h + keyPattern.hashCode();
        return h;
    }

    @Override public String toString() {
        return "Guide(provider=" + provider + ", tag=" + tag + ", summary=" + summary
            + ", steps=" + steps + ", keyPrefix=" + keyPrefix
            + ", keyPattern=" + keyPattern + ")";
    }
}
