/*
 * Captures the arguments of one of three composable calls so that the call can be replayed later
 * as a Function2 that takes a Composer and a boxed Integer. This is the form a restart scope uses
 * to invoke a composable again. The first constructor always produces kind 0, and the second takes
 * the kind as its last argument. invoke only casts the Integer and checks it for null, and uses
 * the stored flag values instead.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.ui6.UiComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches on kind: 0 calls LazyLayoutPinnableItem, 1 calls UiComponents.labeledSection, and any other value calls
 * UiComponents.scaffold, each with the captured arguments.
 */
public final class ComposeLambda2 implements Function2 {
    /**
     * Selects which call invoke makes.
     */
    public final int kind;
    public final Object first;
    /**
     * For kind 0, the item index passed to LazyLayoutPinnableItem. For the other kinds, the
     * changed-flags value that gets bit 0 forced on.
     */
    public final int index;
    public final Object second;
    public final Function2 function;
    /**
     * For kind 0, the changed-flags value. For the other kinds, it is passed unchanged as the last
     * argument.
     */
    public final int flags;

    public ComposeLambda2 (Object object, int n, LazyLayoutPinnedItemList lazyItemFactory, ComposableLambda composableLambda, int n2) {
        this.kind = 0;
        this.first = object;
        this.index = n;
        this.second = lazyItemFactory;
        this.function = composableLambda;
        this.flags = n2;
    }

    /**
     * The argument order differs from the field order: n goes to index, n2 to flags and n3 to
     * kind.
     */
    public ComposeLambda2 (Object object, Object object2, Function2 function2, int n, int n2, int n3) {
        this.kind = n3;
        this.first = object;
        this.second = object2;
        this.function = function2;
        this.index = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // The casts assume that the second constructor received a String and a Function0;
                // any other types fail here with a ClassCastException.
                String string = (String)this.first;
                Function0 function0 = (Function0)this.second;
                Function2 function2 = this.function;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // Bit 0 is forced on before the value goes through updateChangedFlags and on to the call.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                UiComponents.scaffold(string, function0, function2, composer, n, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier)this.first;
                String string = (String)this.second;
                ComposableLambda composableLambda = (ComposableLambda)this.function;
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                UiComponents.labeledSection(modifier, string, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        LazyLayoutPinnedItemList lazyItemFactory = (LazyLayoutPinnedItemList)this.second;
        // Kind 0 requires function to be a ComposableLambda, even though the field is typed as
        // Function2.
        Function2 composableLambda = (ComposableLambda)this.function;
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // In kind 0 the changed flags are held in flags rather than index, the reverse of the
        // other kinds.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.first, this.index, lazyItemFactory, composableLambda, composer, n2);
        return Unit.INSTANCE;
    }
}
