/*
 * Adapts database lifecycle callbacks to ConnectionManager. d, g and k wrap the raw handle and
 * forward it to onCreate, onOpen and onMigrate, and e routes through k so both version-change
 * paths reach onMigrate.
 */
package invalidation;

public final class ObserverAdapter extends E1.H_2 {
    public final ConnectionManager observer;

    public ObserverAdapter(ConnectionManager observer, int tableCount) {
        super(tableCount);
        this.observer = observer;
    }

    @Override
    public void d(w2.b_2 database) {
        x2.a_2 wrapper = new x2.a_2(database);
        this.observer.onCreate(wrapper);
    }

    @Override
    public void e(w2.b_2 database, int oldVersion, int newVersion) {
        k(database, oldVersion, newVersion);
    }

    @Override
    public void g(w2.b_2 database) {
        x2.a_2 wrapper = new x2.a_2(database);
        this.observer.onOpen(wrapper);
        // g also keeps the raw handle on the observer, and it does so after onOpen has run.
        this.observer.database = database;
    }

    @Override
    public void k(w2.b_2 database, int oldVersion, int newVersion) {
        x2.a_2 wrapper = new x2.a_2(database);
        this.observer.onMigrate(wrapper, oldVersion, newVersion);
    }
}
