package app.lazylist;

import c0.W0_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a registry built from map, and sends the composable and f calls on to saveableRegistry.
 */
public final class CachingItemProvider implements p0.e_2, p0.b_2 {
    public final p0.f_2 delegate;
    public final p0.b_2 saveable;
    public final q.M_2 stateMap;

    /**
     * registry is reached only through the canBeSaved check.
     */
    public CachingItemProvider (p0.e_2 registry, Map map, p0.b_2 saveableRegistry) {
        B.P_2 canBeSaved = new B.P_2(7, registry);
        W0_2 local = p0.g_2.a;
        p0.f_2 registryWrapper = new p0.f_2(map, canBeSaved);
        this.delegate = registryWrapper;
        this.saveable = saveableRegistry;
        q.M_2 empty = q.V_2.a;
        this.stateMap = new q.M_2();
    }

    @Override
    public final void a(Object object, m0.o_2 content, c0.F_2 composer, int n) {
        composer.c0(-858296452);
        int n4;
        // Each argument has a 3-bit slot; a slot the caller left at 0 gets the changed value (4,
        // 32, 256) or the unchanged value (2, 16, 128) from composer.h.
        if ((n & 6) == 0) {
            n4 = (composer.h(object) ? 4 : 2) | n;
        } else {
            n4 = n;
        }
        if ((n & 0x30) == 0) {
            n4 |= composer.h(content) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            n4 |= composer.h(this) ? 256 : 128;
        }
        // (n4 & 0x93) equals 146 only when bit 0 is clear and all three slots hold their unchanged
        // bit, which lets composer.T skip the body.
        if (composer.T(n4 & 1, (n4 & 0x93) != 146)) {
            // 0x7E passes on the slots for object and content and drops the slot for this.
            this.saveable.a(object, content, composer, n4 & 0x7E);
            boolean changed = composer.h(this) | composer.h(object);
            Object remembered = composer.Q();
            // The callback is rebuilt when this or the key changed, or when the stored slot holds
            // c0.k_2.a.
            if (changed || remembered == c0.k_2.a) {
                remembered = new B.s0_2(5, this, object);
                composer.l0(remembered);
            }
            c0.f_2.d(object, (Function1)remembered, composer);
        } else {
            composer.W();
        }
        c0.p0_2 scope = composer.t();
        if (scope != null) {
            // Stored so the scope can re-run this call with the same arguments.
            scope.d = new CachedPlans(this, object, content, n, 1);
        }
    }

    @Override
    public final boolean b(Object object) {
        return this.delegate.b(object);
    }

    @Override
    public final Map c() {
        q.M_2 stateMap = this.stateMap;
        Object[] values = stateMap.b;
        long[] metadata = stateMap.a;
        int n = metadata.length - 2;
        // Walks every occupied slot of the set and unregisters the stored value.
        if (n >= 0) {
            int n3 = 0;
            while (true) {
                long l = metadata[n3];
                // Groups in which every byte reads as empty are skipped whole; a byte below 128
                // marks a stored value.
                if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                    // n4 is 8 for every group except the last, where it is 7, and the loop stops
                    // after that group.
                    int n4 = 8 - (~(n3 - n) >>> 31);
                    for (int n6 = 0; n6 < n4; n6++) {
                        if ((0xffL & l) < 128L) {
                            Object value = values[(n3 << 3) + n6];
                            this.saveable.f(value);
                        }
                        l >>= 8;
                    }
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
        // Values are unregistered from saveable before the delegate's map is produced.
        return this.delegate.c();
    }

    @Override
    public final Object d(String string) {
        return this.delegate.d(string);
    }

    @Override
    public final p0.d_2 e(String string, Function0 function0) {
        return this.delegate.e(string, function0);
    }

    @Override
    public final void f(Object object) {
        this.saveable.f(object);
    }
}
