/*
 * Renders one row of a list of TranslatedLine values. The row index selects a line from items,
 * which is drawn inside a container with a 12-unit value applied to its background shape and
 * padding. Its source text is emitted first and its target text second, each through Z.P2_2.b with
 * its own typography entry. When the dirty bits allow skipping, the row is skipped through
 * composer.W() instead.
 */
package app.setup;

import app.translate.TranslatedLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
   public final F6.D_2 items;

   public ListItemContent(F6.D_2 items) {
      this.items = items;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      D.c_2 itemScope = (D.c_2)scopeArg;
      int index = ((Number)indexArg).intValue();
      c0.F_2 composer = (c0.F_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Marks which inputs changed so the row can be skipped when nothing did.
      int dirty;
      // If bits 1 and 2 (mask 6) of changed are clear, the scope bits are filled in: 4 when
      // composer.f(itemScope) is true, else 2.
      if ((changed & 6) == 0) {
         dirty = (composer.f(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Bits 16 and 32 (mask 48) do the same for the index: 32 when composer.d(index) is true,
      // else 16.
      if ((changed & 48) == 0) {
         dirty |= composer.d(index) ? 32 : 16;
      }

      // With changed 0 and both checks false, dirty is 2|16 = 18, and 18 & 147 = 18, which is not
      // 146, so the row is drawn.
      if (composer.T(dirty & 1, (dirty & 147) != 146)) {
         // There is no bounds check here; index must be within items, or get throws.
         TranslatedLine item = (TranslatedLine)this.items.get(index);
         composer.b0(865992090);
         B.J_2 fill = B.J0_2.a;
         c0.W0_2 colorsLocal = Z.d0_2.a;
         long background = ((Z.c0_2)composer.j(colorsLocal)).p;
         // The same 12 is used for both the J.e_2.a shape argument and the B.c_2.w argument.
         float spacing = 12;
         s0.q_2 modifier = B.c_2.w(v.x_2.f(fill, background, J.e_2.a(spacing)), spacing);
         B.B_2 measurePolicy = B.z_2.a(B.j.c, s0.b_2.q, composer, 0);
         int keyHash = Long.hashCode(composer.T);
         c0.k0_2 localMap = composer.l();
         s0.q_2 materialized = s0.a_2.c(composer, modifier);
         R0.h_2.a.getClass();
         R0.f_2 factory = R0.g_2.b;
         composer.e0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.o0();
         }

         c0.f_2.G(composer, measurePolicy, R0.g_2.f);
         c0.f_2.G(composer, localMap, R0.g_2.e);
         c0.f_2.G(composer, keyHash, R0.g_2.g);
         c0.f_2.C(composer, R0.g_2.h);
         c0.f_2.G(composer, materialized, R0.g_2.d);
         String source = item.source;
         c0.W0_2 typographyLocal = Z.a3_2.a;
         text.layout.N_2 sourceStyle = ((Z.Z2_2)composer.j(typographyLocal)).k;
         // The source line takes the colour's s entry and typography k; the target line keeps the
         // default colour and uses typography j.
         Z.P2_2.b(source, null, ((Z.c0_2)composer.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, sourceStyle, composer, 0, 0, 131066);
         Z.P2_2.b(item.target, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Z.Z2_2)composer.j(typographyLocal)).j, composer, 0, 0, 131070);
         composer.p(true);
         composer.p(false);
      } else {
         composer.W();
      }

      return Unit.INSTANCE;
   }
}
