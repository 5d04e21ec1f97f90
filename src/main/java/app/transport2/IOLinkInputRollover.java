package app.transport2;

public final class IOLinkInputRollover implements RolloverFlows {
    public final F6.j queued;
    public final F6.j received;

    /**
     * Takes queued first, then received. Both have the same type, so swapping them at a call site
     * still compiles.
     */
    public IOLinkInputRollover(F6.j queued, F6.j received) {
        this.queued = queued;
        this.received = received;
    }

    @Override
    public F6.j received() {
        return this.received;
    }

    @Override
    public F6.j queued() {
        return this.queued;
    }

    @Override
    public String toString() {
        return "IOLinkInputRollover(queued=" + this.queued + ", received=" + this.received + ")";
    }
}
