/*
 * Item-content callback that takes a scope, an index, the composer and a change mask. It looks up
 * the stream destination at that index and draws it as a bordered card whose body is a
 * ListItemRow. The row receives the view model, the enabled flag, a Boolean state remembered by
 * this call, and the four states captured here. So every row shares stateA to stateD while holding
 * its own remembered flag.
 */
package app.live.ui;

import app.chat.preview.Card;
import app.chat.preview.ListItemRow;
import app.live.LiveViewModel;

import chat.StreamDestination;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
   public final List items;
   public final LiveViewModel viewModel;
   public final boolean enabled;
   public final F0.c0_2 stateA;
   public final F0.c0_2 stateB;
   public final F0.c0_2 stateC;
   public final F0.c0_2 stateD;

   public ListItemContent(List items, LiveViewModel viewModel, boolean enabled, F0.c0_2 stateA, F0.c0_2 stateB, F0.c0_2 stateC, F0.c0_2 stateD) {
      this.items = items;
      this.viewModel = viewModel;
      this.enabled = enabled;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      j0.c_2 scope = (j0.c_2)scopeArg;
      int index = ((Number)indexArg).intValue();
      F0.I_2 composer = (F0.I_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the caller left the scope bits (mask 6) unset, they are filled from composer.f: 4 if
      // it reports true, 2 otherwise.
      if ((changed & 6) == 0) {
         byte scopeBits;
         if (composer.f(scope)) {
            scopeBits = 4;
         } else {
            scopeBits = 2;
         }

         changed |= scopeBits;
      }

      // The index bits (mask 48) are filled the same way from composer.d: 32 if true, 16
      // otherwise.
      if ((changed & 48) == 0) {
         byte indexBits;
         if (composer.d(index)) {
            indexBits = 32;
         } else {
            indexBits = 16;
         }

         changed |= indexBits;
      }

      // The body is skipped through composer.V only when the bits under mask 147 equal exactly
      // 146. For example, changed 146 skips, while 147, with bit 0 set, draws.
      if (composer.S(changed & 1, (changed & 147) != 146)) {
         // index must lie within items, or List.get throws; the element must also be a
         // StreamDestination for the cast.
         StreamDestination destination = (StreamDestination)this.items.get(index);
         composer.a0(-58153943);
         Object remembered = composer.P();
         // When the slot equals F0.n_2.a, a new state holding false is made by F0.i_2.t and stored
         // with k0. Later passes read that same state back from P.
         if (remembered == F0.n_2.a) {
            remembered = F0.i_2.t(Boolean.FALSE);
            composer.k0(remembered);
         }

         F0.c0_2 itemState = (F0.c0_2)remembered;
         n0.d_2 shape = n0.e_2.a(18);
         long background = c1.r_2.b(0.045F, c1.r_2.f);
         c0.I_2 border = c0.z_2.b(1, AppTheme.outlineColor);
         F0.c0_2 thirdState = this.stateC;
         F0.c0_2 fourthState = this.stateD;
         LiveViewModel viewModel = this.viewModel;
         boolean enabled = this.enabled;
         F0.c0_2 firstState = this.stateA;
         F0.c0_2 secondState = this.stateB;
         Card.card(null, shape, background, 0L, 0.0F, 0.0F, border, P0.v_2.d(-1765870378, new ListItemRow(destination, viewModel, enabled, itemState, firstState, secondState, thirdState, fourthState), composer), composer, 14156160, 57);
         // Paired with the a0 call above, and both run only on the drawing path.
         composer.p(false);
      } else {
         composer.V();
      }

      return F7.o.a;
   }
}
