/*
 * Bundles the providers, clocks and settings that an event store needs, and closes the SQL
 * connection when it is itself closed.
 */
package transport.encoding;

import inject.Provider;

import java.io.Closeable;

import storage.Connection;
import storage.SqlConnection;
import storage.StoreSettings;

import time.Clock;

public final class DatabaseResources implements Closeable {
    public Provider eventStore;
    public Clock wallClock;
    public Provider schemaProvider;
    public StoreSettings storeSettings;
    public Provider connectionProvider;
    public Provider monotonicClock;

    /**
     * Gets the connection from connectionProvider and casts it to SqlConnection, so that provider
     * must yield one or close throws ClassCastException.
     */
    @Override
    public final void close() {
        ((SqlConnection)((Connection) this.connectionProvider.get())).close();
    }
}
