/*
 * Wraps one of several view-model-driven composables as a two-argument function, chosen by mode.
 * Mode 0 shows the main content. Modes 1 and 2 both show the status banner when shouldRun allows
 * it. Mode 3 shows a refresh button bound to the view model's refreshLiveChannels. Mode 4 and
 * every higher mode show the AI settings section.
 */
package app.live.ui;

import app.chat.preview.AppButton;
import app.dispatch.ReferenceInvoker;
import app.live.LiveViewModel;
import reference.Callback;
import runtime.ComposerUtils;
import runtime.RememberDefaults;
import runtime.UiComposer;
import stdlib.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelActionFunction implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ LiveViewModel viewModel;

    public ViewModelActionFunction(LiveViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * In this overload, mode is taken from the third argument.
     */
    public ViewModelActionFunction(LiveViewModel viewModel, int mode, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                UiComposer $this$Dialog = (UiComposer) obj;
                ((Number) obj2).intValue();
                // The flag word is the constant 1 passed through updateChangedFlags, not a
                // captured value.
                AppScreens.showMainContent(this.viewModel, $this$Dialog, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                UiComposer $this$Status = (UiComposer) obj;
                int flags = (Integer) obj2;
                // Modes 1 and 2 run the same code. The banner is emitted with flags 0 only when
                // shouldRun agrees; otherwise the composer skips to the end of the group.
                if ($this$Status.shouldRun(flags & 1, (flags & 3) != 2)) {
                    AppScreens.showStatusBanner(this.viewModel, $this$Status, 0);
                } else {
                    $this$Status.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                UiComposer $this$Status2 = (UiComposer) obj;
                int flags2 = (Integer) obj2;
                if ($this$Status2.shouldRun(flags2 & 1, (flags2 & 3) != 2)) {
                    AppScreens.showStatusBanner(this.viewModel, $this$Status2, 0);
                } else {
                    $this$Status2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                UiComposer $this$FacebookPage = (UiComposer) obj;
                int flags3 = (Integer) obj2;
                if ($this$FacebookPage.shouldRun(flags3 & 1, (flags3 & 3) != 2)) {
                    UiComposer $this$rememberedValue$iv$iv = $this$FacebookPage;
                    // The ReferenceInvoker is cached and rebuilt only when viewModel differs from
                    // the last pass or nothing is remembered yet. It targets the view model's
                    // refreshLiveChannels method, whose descriptor ()V means no arguments and no
                    // result.
                    boolean invalid$iv$iv = $this$rememberedValue$iv$iv.changed(this.viewModel);
                    Object value$iv$iv = $this$rememberedValue$iv$iv.rememberedValue();
                    if (invalid$iv$iv || value$iv$iv == RememberDefaults.EMPTY) {
                        ReferenceInvoker refreshAction = new ReferenceInvoker(0, this.viewModel, LiveViewModel.class, "refreshLiveChannels", "refreshLiveChannels()V", 0, 11);
                        $this$rememberedValue$iv$iv.updateRememberedValue(refreshAction);
                        value$iv$iv = refreshAction;
                    }
                    // The remembered invoker is cast to Callback and then to Function0 before it
                    // reaches AppButton.filled. It must therefore implement both.
                    AppButton.filled((Function0) ((Callback) value$iv$iv), null, false, null, null, AppScreens.refreshButtonLabel, $this$FacebookPage, 1572864, 62);
                } else {
                    $this$FacebookPage.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                UiComposer $this$AiSettingsSection = (UiComposer) obj;
                ((Number) obj2).intValue();
                // Mode 4 and the default branch are identical, so every mode of 4 or above renders
                // the AI settings section with flags updateChangedFlags(1).
                SettingsScreens.AiSettingsSection(this.viewModel, $this$AiSettingsSection, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                UiComposer $this$AiSettingsSection2 = (UiComposer) obj;
                ((Number) obj2).intValue();
                SettingsScreens.AiSettingsSection(this.viewModel, $this$AiSettingsSection2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
