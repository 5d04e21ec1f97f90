package q2;

import androidx.lifecycle.x_2;

/**
 * Adds one accessor, g(), to x_2.
 */
public interface d_2 extends x_2 {
    E3.d_2 g();
}
