package app.settings;

public final class SettingsStore {
    public static final SettingsStoreCompanion Companion = new SettingsStoreCompanion();
    public final k2.v_2 dataStore;
    public final j4.g_2 queue;

    /**
     * The data store is kept as given; each store builds its own queue.
     */
    public SettingsStore(k2.v_2 dataStore) {
        this.dataStore = dataStore;
        this.queue = new j4.g_2(20);
    }
}
