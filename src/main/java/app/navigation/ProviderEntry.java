/*
 * Holds a class together with a Resolver; both references are fixed at construction.
 */
package app.navigation;

public final class ProviderEntry {
    public final Resolver provider;
    public final Class type;

    public ProviderEntry(Class type, Resolver resolver) {
        this.provider = resolver;
        this.type = type;
    }
}
