/*
 * Wraps one of four AppScreens composables as a two-argument function. Each branch forwards the
 * captured view model and click callback together with the composer argument, and mode picks the
 * screen: welcome, app details, dialog, or footer for any other value.
 */
package app.live.ui;

import app.live.LiveViewModel;
import runtime.ComposerUtils;
import runtime.UiComposer;
import stdlib.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelComposeFunction implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ LiveViewModel viewModel;

    public ViewModelComposeFunction(LiveViewModel viewModel, Function0 function0, int i, int i2) {
        // The mode comes from the fourth constructor argument.
        this.mode = i2;
        this.viewModel = viewModel;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                UiComposer $this$invoke$lambda$27 = (UiComposer) obj;
                ((Number) obj2).intValue();
                // Modes 0 to 2 pass the flag word 48 | 1 = 49 through updateChangedFlags, while
                // the footer branch passes just 1.
                AppScreens.showWelcome(this.viewModel, this.onClick, $this$invoke$lambda$27, ComposerUtils.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            case 1:
                UiComposer $this$viewModel$iv = (UiComposer) obj;
                ((Number) obj2).intValue();
                AppScreens.showAppDetails(this.viewModel, this.onClick, $this$viewModel$iv, ComposerUtils.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            case 2:
                UiComposer $this$viewModel = (UiComposer) obj;
                ((Number) obj2).intValue();
                AppScreens.showDialog(this.viewModel, this.onClick, $this$viewModel, ComposerUtils.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            default:
                UiComposer $this$viewModel2 = (UiComposer) obj;
                ((Number) obj2).intValue();
                // Any mode other than 0, 1 or 2 lands here, so out-of-range values render the
                // footer.
                AppScreens.showFooter(this.viewModel, this.onClick, $this$viewModel2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
