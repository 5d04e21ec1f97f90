/*
 * Immutable pair of a total count and a remaining count, with equality and hashing over both
 * fields. The constructor takes total before left, the reverse of the field declaration order.
 */
package app.billing2;

public final class Promo {
    public final int left;
    public final int total;

    public Promo(int total, int left) {
        this.total = total;
        this.left = left;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Promo)) {
            return false;
        }
        Promo promo = (Promo) other;
        if (this.total != promo.total) {
            return false;
        }
        return this.left == promo.left;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.total);
        // Standard 31-multiplier combination, for example total 10 and left 3 give 10*31+3 = 313.
        return (result * 31) + Integer.hashCode(this.left);
    }

    @Override
    public String toString() {
        return "Promo(total=" + this.total + ", left=" + this.left + ")";
    }
}
