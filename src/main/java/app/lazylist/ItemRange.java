package app.lazylist;

public final class ItemRange {
    public final int startIndex;
    public final int size;
    public final ItemSpecs items;

    /**
     * startIndex must be at least 0 and size at least 1; violations are reported through A.b_2.a
     * after the fields are set.
     */
    public ItemRange(int n, int n2, ItemSpecs itemSpecs) {
        this.startIndex = n;
        this.size = n2;
        this.items = itemSpecs;
        if (n < 0) {
            A.b_2.a("startIndex should be >= 0");
        }
        if (n2 > 0) {
            return;
        }
        A.b_2.a("size should be > 0");
    }
}
