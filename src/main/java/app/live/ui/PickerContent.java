/*
 * Dispatches to one of three screens according to kind, passing the wearables and live view models
 * and the composer. Kinds 0 and 1 both show the assistant screen, 2 shows the settings screen, and
 * any other value shows StreamSettingsContent. The second argument is only dereferenced as an
 * Integer and never used.
 */
package app.live.ui;

import app.live.LiveViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.wearables.WearablesViewModel;

import kotlin.jvm.functions.Function2;

public final class PickerContent implements Function2 {
    public final int kind;
    public final WearablesViewModel wearablesViewModel;
    public final LiveViewModel viewModel;

    /**
     * The third int argument is not kept; only kind affects which screen invoke renders.
     */
    public PickerContent(WearablesViewModel wearablesViewModel, LiveViewModel liveViewModel, int i, int kind) {
        this.kind = kind;
        this.wearablesViewModel = wearablesViewModel;
        this.viewModel = liveViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                AssistantScreens.showAssistantScreen(this.wearablesViewModel, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                AssistantScreens.showAssistantScreen(this.wearablesViewModel, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                AppScreens.showSettingsScreen(this.wearablesViewModel, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Only this branch passes changed flags built from 9; the other three pass flags
                // built from 1.
                SettingsScreens.StreamSettingsContent(this.wearablesViewModel, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
