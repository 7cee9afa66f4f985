/*
 * Maps a fixed caseIndex to one connection request on LiveViewModel, run when invoked as a
 * no-argument callback.
 */
package app.live.ui;

import app.live.LiveViewModel;
import chat.Platform;

import kotlin.jvm.functions.Function0;

public final class OptionSelectAction implements Function0 {
    public final int caseIndex;
    public final LiveViewModel viewModel;

    public OptionSelectAction(LiveViewModel liveViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = liveViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 connects Platform.KICK, 1 calls connectChat with null, 2 connects Platform.FACEBOOK
        // and 3 calls autoConnectYoutube; any other value, negative ones included, connects
        // Platform.TIKTOK.
        switch (this.caseIndex) {
            case 0:
                // Every connectPlatform call in this switch passes false as its second argument.
                this.viewModel.connectPlatform(Platform.KICK, false);
                break;
            case 1:
                this.viewModel.connectChat(null);
                break;
            case 2:
                this.viewModel.connectPlatform(Platform.FACEBOOK, false);
                break;
            case 3:
                this.viewModel.autoConnectYoutube();
                break;
            default:
                this.viewModel.connectPlatform(Platform.TIKTOK, false);
                break;
        }
        return F7.o.a;
    }
}
