/*
 * Serves as both a saveable state registry and a saveable state holder, using two separate objects
 * behind the scenes. canBeSaved, consumeRestored, registerProvider and performSave go to a
 * registry built over the given map, while SaveableStateProvider and removeState go to the given
 * holder. Before each save, performSave removes the holder state for every element of stateMap.
 * SaveableStateProvider also remembers a callback for each key and runs it in a DisposableEffect
 * keyed on that key.
 */
package app.lazylist;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.collection.ScatterSetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import app.ui.content.BoxLambda;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Wraps a registry built from map, and sends the composable and removeState calls on to saveableRegistry.
 */
public final class CachingItemProvider implements SaveableStateRegistry, SaveableStateHolder {
    /**
     * Registry built over the supplied map; it answers saving, restoring and provider
     * registration.
     */
    public final SaveableStateRegistry delegate;
    /**
     * Holder that receives SaveableStateProvider calls and every removeState call, including those
     * made during performSave.
     */
    public final SaveableStateHolder saveable;
    /**
     * Set whose elements performSave passes to removeState before it delegates the save.
     */
    public final MutableScatterSet stateMap;

    public CachingItemProvider (SaveableStateRegistry registry, Map map, SaveableStateHolder saveableRegistry) {
        // The new registry asks the outer registry whether a value can be saved, so both apply the
        // same rule.
        Function1<Object, Boolean> canBeSaved = value -> registry.canBeSaved(value);
        ProvidableCompositionLocal local = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
        SaveableStateRegistry registryWrapper = SaveableStateRegistryKt.SaveableStateRegistry(map, canBeSaved);
        this.delegate = registryWrapper;
        this.saveable = saveableRegistry;
        ScatterSet empty = ScatterSetKt.emptyScatterSet();
        this.stateMap = new MutableScatterSet();
    }

    @Override
    public final void SaveableStateProvider(Object object, Function2 content, Composer composer, int n) {
        composer.startRestartGroup(-858296452);
        int n4;
        // Each argument has a 3-bit slot; a slot the caller left at 0 gets the changed value (4,
        // 32, 256) or the unchanged value (2, 16, 128) from composer.changedInstance.
        if ((n & 6) == 0) {
            n4 = (composer.changedInstance(object) ? 4 : 2) | n;
        } else {
            n4 = n;
        }
        if ((n & 0x30) == 0) {
            n4 |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            n4 |= composer.changedInstance(this) ? 256 : 128;
        }
        // (n4 & 0x93) equals 146 only when bit 0 is clear and all three slots hold their unchanged
        // bit, which lets a skipping composer skip the body.
        if ((n4 & 0x93) != 146 || !composer.getSkipping()) {
            // The mask 0x7E keeps bits 1 to 6, which are the slots for object and content, and
            // drops bit 0 and the slot for this.
            this.saveable.SaveableStateProvider(object, content, composer, n4 & 0x7E);
            boolean changed = composer.changedInstance(this) | composer.changedInstance(object);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt when this or the key changed, or when the stored slot holds
            // the empty marker.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new BoxLambda(5, this, object);
                composer.updateRememberedValue(remembered);
            }
            // Because the effect is keyed on object, it is disposed and started again whenever the
            // key changes, and the remembered callback is the effect body.
            EffectsKt.DisposableEffect(object, (Function1)remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, the lambda re-runs this call with the same
        // arguments, with bit 0 set through updateChangedFlags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                this.SaveableStateProvider(object, content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final boolean canBeSaved(Object object) {
        return this.delegate.canBeSaved(object);
    }

    @Override
    public final Map performSave() {
        MutableScatterSet stateMap = this.stateMap;
        Object[] values = stateMap.elements;
        long[] metadata = stateMap.metadata;
        // n is the index of the last metadata group that is visited, so a metadata array of length
        // 3 means groups 0 and 1 are scanned.
        int n = metadata.length - 2;
        // Walks every occupied slot of the set and unregisters the stored value.
        if (n >= 0) {
            int n3 = 0;
            while (true) {
                long l = metadata[n3];
                // A group of eight control bytes is skipped when none of its bytes marks a full
                // slot.
                if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                    // For every group before the last, n3 - n is negative and n4 is 8. For the
                    // last group, ~0 shifted right by 31 gives 1, so only 7 slots are read.
                    int n4 = 8 - (~(n3 - n) >>> 31);
                    for (int n6 = 0; n6 < n4; n6++) {
                        // A control byte below 128 marks a full slot.
                        if ((0xffL & l) < 128L) {
                            // The slot index is the group times 8 plus the byte offset, so byte 3
                            // of group 2 reads element 19.
                            Object value = values[(n3 << 3) + n6];
                            this.saveable.removeState(value);
                        }
                        // Shifting right by 8 moves the next slot's control byte into the low
                        // bits.
                        l >>= 8;
                    }
                    // A group shorter than 8 is the last one, so the walk ends there.
                    if (n4 != 8) {
                        break;
                    }
                }
                if (n3 == n) {
                    break;
                }
                n3++;
            }
        }
        // The save result comes only from the map-backed registry, after the holder states have
        // been removed.
        return this.delegate.performSave();
    }

    @Override
    public final Object consumeRestored(String string) {
        return this.delegate.consumeRestored(string);
    }

    @Override
    public final SaveableStateRegistry.Entry registerProvider(String string, Function0 function0) {
        return this.delegate.registerProvider(string, function0);
    }

    @Override
    public final void removeState(Object object) {
        this.saveable.removeState(object);
    }
}
