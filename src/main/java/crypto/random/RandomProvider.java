/*
 * Abstract source of bounded random ints, with one shared provider chosen when the class loads.
 */
package crypto.random;

public abstract class RandomProvider {
    
    public static final RandomGenerator provider;
    
    public abstract int nextInt2(int bound);
    
    static {
        Integer integer = O6.a_2.a;
        // Uses V6.b_2 when O6.a_2.a is non-null and below 34, and W6.a_2 otherwise, including when
        // it is null.
        provider = (integer != null && integer < 34) ? new V6.b_2() : new W6.a_2();
    }

    public RandomProvider() {}

    public RandomProvider(int i) {}

}
