/*
 * Once the transition's a.s() equals its d value, and the nav controller's b.f.m() is null or that
 * same entry, calls c through the navigator's b() on each visible entry, then sweeps the
 * valuesById table in place. The table packs one control byte per slot, eight to a Long, in a,
 * with keys in b and a count in e. Every slot whose key differs from the current entry's j gets
 * control byte 254, a null key and one less in e. If either check fails, nothing happens.
 */
package app.device.ui

import c0.V0_2
import q.F_2
import t.z0_2

/**
 * Once the transition has settled on its current entry, completes the transitions of
 * the visible entries and removes every value whose key is not the current entry's id.
 */
class ClearStaleEntries(
    private val transition: z0_2,
    private val navController: d2.s_2,
    private val valuesById: F_2,
    private val visibleEntries: V0_2,
    private val navigator: ComposeNavigator,
) : suspend (d7.B_2) -> Unit {

    override suspend fun invoke(scope: d7.B_2) {
        val current = transition.d
        if (transition.a.s() == current.value) {
            if (navController.b.f.m() as d2.d_2? == null ||
                current.value == navController.b.f.m() as d2.d_2?
            ) {
                for (entry in visibleEntries.value as List<d2.d_2>) {
                    navigator.b().c(entry)
                }
                val map = valuesById
                val metadata = map.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group but the last scans 8 slots; for the last one (group -
                            // lastGroup).inv() is -1, its top bit gives 1, so only 7 slots are
                            // scanned.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // A control byte below 128 marks a slot holding a key; the word
                                // shr 8 after each slot brings the next slot's byte down.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    if (map.b[index] as String? != (current.value as d2.d_2).j) {
                                        // Mark the slot deleted and clear its key.
                                        map.e--
                                        val meta = map.a
                                        val capacity = map.d
                                        val wordIndex = index shr 3
                                        val shift = (index and 7) shl 3
                                        // For index 19, wordIndex is 2 and shift is 24, so byte 3
                                        // of word 2 becomes 254 while its other bytes stay
                                        // unchanged.
                                        meta[wordIndex] = (meta[wordIndex] and (255L shl shift).inv()) or (254L shl shift)
                                        // The updated word is also stored at a second position
                                        // derived from capacity; for index 3 and capacity 15 that
                                        // is (12 + 7) shr 3, word 2.
                                        meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = meta[wordIndex]
                                        map.b[index] = null
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
        }
    }
}
