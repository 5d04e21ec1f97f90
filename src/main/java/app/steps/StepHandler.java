package app.steps;

import K6.c_2;

import L0.d_2;

import R0.j;
import R0.k0_2;

/**
 * Implementations receive the context, the event and a continuation used for suspending.
 */
public interface StepHandler extends j {
    Object handle(k0_2 context, d_2 event, c_2 continuation);
}
