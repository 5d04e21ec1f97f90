package app.lazylist;

/**
 * DEFAULT_FLAG is always 0; loading the class also runs o1.b_2.b once.
 */
public abstract class DefaultFlags {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        o1.b_2.b(0, 0, 0, 0, 5);
    }
}
