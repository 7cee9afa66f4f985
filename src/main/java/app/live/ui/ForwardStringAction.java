/*
 * Turns a Boolean callback into a toggle of one stream destination on the shared LiveViewModel.
 */
package app.live.ui;

import app.live.LiveViewModel;
import chat.StreamDestination;

import kotlin.jvm.functions.Function1;

public final class ForwardStringAction implements Function1 {
    public final int caseIndex;
    public final LiveViewModel viewModel;
    public final StreamDestination destination;

    public ForwardStringAction(LiveViewModel liveViewModel, StreamDestination streamDestination, int i) {
        this.caseIndex = i;
        this.viewModel = liveViewModel;
        this.destination = streamDestination;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed, so it must be a non-null Boolean or a NullPointerException is
        // thrown; whether it is true or false does not steer what follows.
        int i = this.caseIndex;
        ((Boolean) obj).booleanValue();
        // Case 0 and every other caseIndex do the same thing: read the destination id and pass it
        // to toggleDestination.
        switch (i) {
            case 0:
                String str = this.destination.getId();
                this.viewModel.toggleDestination(str);
                break;
            default:
                String str2 = this.destination.getId();
                this.viewModel.toggleDestination(str2);
                break;
        }
        return F7.o.a;
    }
}
