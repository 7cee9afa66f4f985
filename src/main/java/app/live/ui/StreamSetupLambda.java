/*
 * Holds one of three composable bodies selected by kind, sharing five generic slots whose types
 * depend on kind; invoke casts each slot back to match. Kinds 0 and 1 forward their slots to
 * StreamingControls.WearablesContent or StreamingControls.ControlButton with a fixed mask. Kind 2
 * draws the form itself as a column of texts, an open-web button and three text fields. Each field
 * writes through a remembered ValueUpdater that also receives the message state, and a non-null
 * message is shown at the end.
 */
package app.live.ui;

import app.camera2.CameraViewModel;
import app.chat.preview.AccountInfo;
import app.chat.preview.AccountKey;
import app.chat.preview.AppButton;
import app.chat.preview.AppTextField;
import app.chat.preview.Text;
import app.dispatch.ReferenceInvoker;
import app.live.LiveViewModel;
import app.wearables.WearablesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreamSetupLambda implements Function2 {
   // 0: wearables content, 1: control button, 2: Instagram stream setup form
   public final int kind;
   /**
    * Holds a WearablesViewModel for kind 0, an h1.f_2 icon for kind 1, and a LiveViewModel for
    * kind 2.
    */
   public final Object target;
   /**
    * Holds the content function, the title, or the first field's state, depending on kind.
    */
   public final Object first;
   /**
    * Holds the event callback, the subtitle, or the second field's state.
    */
   public final Object second;
   /**
    * The enabled flag for all three kinds; in the form it reaches only the trailing content of the
    * third field.
    */
   public final boolean flag;
   /**
    * Holds the modifier for kinds 0 and 1, and the third field's state for kind 2.
    */
   public final Object third;
   /**
    * Holds the camera view model, the click callback, or the message state.
    */
   public final Object fourth;

   public StreamSetupLambda(WearablesViewModel viewModel, Function2 content, Function1 onEvent, V0.q_2 modifier, boolean enabled, CameraViewModel cameraViewModel, int changed) {
      this.kind = 0;
      this.target = viewModel;
      this.first = content;
      this.second = onEvent;
      this.third = modifier;
      this.flag = enabled;
      this.fourth = cameraViewModel;
   }

   /**
    * The modifier goes into third and onClick into fourth, the same slots kind 0 uses for its
    * modifier and camera view model.
    */
   public StreamSetupLambda(h1.f_2 icon, String title, String subtitle, boolean enabled, Function0 onClick, V0.q_2 modifier, int changed) {
      this.kind = 1;
      this.target = icon;
      this.first = title;
      this.second = subtitle;
      this.flag = enabled;
      this.fourth = onClick;
      this.third = modifier;
   }

   /**
    * The message state is handed to all three ValueUpdaters, and its value, when not null, is
    * shown below the form.
    */
   public StreamSetupLambda(LiveViewModel viewModel, F0.c0_2 firstState, F0.c0_2 secondState, F0.c0_2 thirdState, F0.c0_2 messageState, boolean enabled) {
      this.kind = 2;
      this.target = viewModel;
      this.first = firstState;
      this.second = secondState;
      this.third = thirdState;
      this.fourth = messageState;
      this.flag = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            {
               F0.I_2 composer = (F0.I_2)composerArg;
               // Kinds 0 and 1 use fixed masks (24577 and 1), so changedArg has no effect on them.
               int changed = F0.i_2.C(24577);
               StreamingControls.WearablesContent((WearablesViewModel)this.target, (Function2)this.first, (Function1)this.second, V0.q_2.real(this.third), this.flag, (CameraViewModel)this.fourth, F0.I_2.real(composer), changed, 0);
               break;
            }
         case 1:
            {
               F0.I_2 composer = (F0.I_2)composerArg;
               int changed = F0.i_2.C(1);
               // Only the icon's vector field is passed on, not the icon object itself.
               StreamingControls.ControlButton(((h1.f_2)this.target).vector, (String)this.first, (String)this.second, this.flag, (Function0)this.fourth, V0.q_2.real(this.third), F0.I_2.real(composer), changed);
               break;
            }
         default:
            {
               LiveViewModel viewModel = (LiveViewModel)this.target;
               F0.c0_2 firstState = (F0.c0_2)this.first;
               F0.c0_2 secondState = (F0.c0_2)this.second;
               F0.c0_2 thirdState = (F0.c0_2)this.third;
               F0.c0_2 messageState = (F0.c0_2)this.fourth;
               F0.I_2 composer = (F0.I_2)composerArg;
               int changed = (Integer)changedArg;
               // The form is drawn only when composer.S returns true. Its second argument is false
               // only when the two low bits of changed are exactly 2.
               if (composer.S(changed & 1, (changed & 3) != 2)) {
                  V0.n_2 modifierCompanion = V0.n_2.a;
                  // Full-width modifier combined through c0.z_2.t with c0.z_2.q(composer), and
                  // materialized below with V0.a_2.c.
                  V0.q_2 columnModifier = c0.z_2.t(h0.w0_2.e(modifierCompanion, 1.0F), c0.z_2.q(composer));
                  h0.v_2 measurePolicy = h0.t_2.a(h0.g_2.g(12), V0.b_2.c0, composer, 6);
                  int keyHash = Long.hashCode(composer.T);
                  F0.q0_2 localMap = composer.l();
                  V0.q_2 materialized = V0.a_2.c(composer, columnModifier);
                  u1.f_2 nodeConstructor = u1.g_2.b;
                  composer.d0();
                  // When the composer's S field is true, a node is created from nodeConstructor;
                  // otherwise n0 is called. The setters below run in both cases.
                  if (composer.S) {
                     composer.k(nodeConstructor);
                  } else {
                     composer.n0();
                  }

                  // Each F0.i_2.A call writes one value against its u1.g_2 key in this order:
                  // measure policy, local map, key hash, then the materialized modifier after the
                  // w call.
                  F0.i_2.A(composer, measurePolicy, u1.g_2.f);
                  F0.i_2.A(composer, localMap, u1.g_2.e);
                  F0.i_2.A(composer, keyHash, u1.g_2.g);
                  F0.i_2.w(composer, u1.g_2.h);
                  F0.i_2.A(composer, materialized, u1.g_2.d);
                  Text.text$default("Instagram needs a Stream URL and Stream Key. Castwell does not ask for your Instagram password.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  boolean viewModelChanged = composer.h(viewModel);
                  Object openWeb = composer.P();
                  F0.f_2 empty = F0.n_2.a;
                  // The open-web callback is rebuilt only when composer.h reports a change for the
                  // view model or the slot equals empty. Otherwise the stored ReferenceInvoker is
                  // reused, so the button receives the same callback object again.
                  if (viewModelChanged || openWeb == empty) {
                     // Points at openInstagramWeb on this view model, named with its JVM signature
                     // openInstagramWeb()V.
                     ReferenceInvoker reference = new ReferenceInvoker(0, viewModel, LiveViewModel.class, "openInstagramWeb", "openInstagramWeb()V", 0, 10);
                     composer.k0(reference);
                     openWeb = reference;
                  }

                  AppButton.appButton((Function0)openWeb, null, false, null, null, null, null, AppScreens.openButtonLabel, composer, 805306368, 510);
                  Text.text$default("In Instagram, choose Create \u2192 Live video. If Live Producer is missing on mobile, use your browser's Desktop site option or open Instagram on a computer.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  String firstValue = (String)firstState.getValue();
                  app.ui.overlay.O_2 firstOptions = new app.ui.overlay.O_2(0, 125);
                  V0.q_2 firstModifier = h0.w0_2.e(modifierCompanion, 1.0F);
                  boolean firstChanged = composer.f(firstState);
                  Object onFirstChange = composer.P();
                  // A ValueUpdater is created for this field when composer.f reports a change for
                  // its state or the slot equals empty. The three fields use indices 0, 1 and 2,
                  // and each is given the shared message state.
                  if (firstChanged || onFirstChange == empty) {
                     onFirstChange = new ValueUpdater(firstState, messageState, 0);
                     composer.k0(onFirstChange);
                  }

                  AppTextField.appTextField(firstValue, (Function1)onFirstChange, firstModifier, false, null, AppScreens.firstFieldLabel, null, null, null, firstOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                  String secondValue = (String)secondState.getValue();
                  app.ui.overlay.O_2 secondOptions = new app.ui.overlay.O_2(5, 121);
                  V0.q_2 secondModifier = h0.w0_2.e(modifierCompanion, 1.0F);
                  boolean secondChanged = composer.f(secondState);
                  Object onSecondChange = composer.P();
                  if (secondChanged || onSecondChange == empty) {
                     onSecondChange = new ValueUpdater(secondState, messageState, 1);
                     composer.k0(onSecondChange);
                  }

                  AppTextField.appTextField(secondValue, (Function1)onSecondChange, secondModifier, false, null, AppScreens.secondFieldLabel, null, null, null, secondOptions, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8224696);
                  String thirdValue = (String)thirdState.getValue();
                  // Only the third field gets a K1.q_2 instance and trailing content built from
                  // FieldTrailingContent with the enabled flag.
                  K1.q_2 transformation = new K1.q_2();
                  app.ui.overlay.O_2 thirdOptions = new app.ui.overlay.O_2(7, 121);
                  V0.q_2 thirdModifier = h0.w0_2.e(modifierCompanion, 1.0F);
                  boolean thirdChanged = composer.f(thirdState);
                  Object onThirdChange = composer.P();
                  if (thirdChanged || onThirdChange == empty) {
                     onThirdChange = new ValueUpdater(thirdState, messageState, 2);
                     composer.k0(onThirdChange);
                  }

                  AppTextField.appTextField(thirdValue, (Function1)onThirdChange, thirdModifier, false, null, AppScreens.thirdFieldLabel, null, P0.v_2.d(-1260389360, new FieldTrailingContent(0, this.flag), composer), transformation, thirdOptions, null, true, 0, 0, null, null, composer, 1573248, 12583296, 8204216);
                  Text.text$default("After saving: start preview and tap Go live in Castwell. Wait for the video preview in Instagram Live Producer, then tap Go live there too. End the LIVE in Instagram when finished. Prepare a new key for each broadcast.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                  String message = (String)messageState.getValue();
                  // Both branches call a0, with different keys, so the p(false) below always
                  // follows exactly one a0 call.
                  if (message == null) {
                     composer.a0(1201205143);
                  } else {
                     composer.a0(1201205144);
                     // The message is drawn in the color of the AccountInfo read from
                     // AccountKey.localAccount through composer.j.
                     Text.text$default(message, null, ((AccountInfo)composer.j(AccountKey.localAccount)).color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                  }

                  composer.p(false);
                  // Pairs with the d0 call that started the column above.
                  composer.p(true);
               } else {
                  composer.V();
               }

               return F7.o.a;
            }
      }

      // Reached after kinds 0 and 1; kind 2 returns inside its own branch.
      return F7.o.a;
   }
}
