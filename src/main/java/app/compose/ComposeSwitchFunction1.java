/*
 * Single-argument callback whose behaviour is picked by kind, with first and second holding the
 * captured objects that each branch casts to its own types. Kinds 7 and 8 and any unlisted kind
 * map an integer index to a list item and pass it to a mapper; kind 9 returns a destination's id;
 * kinds 0, 4 and 5 react to key events and report whether they consumed them. Kinds 1 and 3 clean
 * up after a task ends, kind 2 allocates an id and wraps an entry, and kind 6 toggles a live
 * destination. Pairing a kind with captures of the wrong types fails with ClassCastException
 * inside invoke.
 */
package app.compose;

import app.chat.preview.PreviewState;

import android.view.InputDevice;
import android.view.KeyEvent;

import app.work.Worker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui.overlay.FocusDirection;
import app.ui.overlay.ItemMapper;
import app.ui.overlay.KeyChecks;
import app.ui.overlay.TextLayoutInfo;

import app.live.LiveViewModel;
import chat.StreamDestination;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.platform.ActionHandler;
import app.platform.Handler;

import app.registry.Entry;
import app.registry.IdCounter;
import app.registry.Pending;

import app.dispatch.Dispatcher;

import app.coroutines.scope.Task;

import app.work.WorkerException;

import app.pending.PendingFuture;

import app.selection.Selection;

import app.input.keys.KeyEventWrapper;
import app.input.keys.KeyEventUtils;

import app.focus.Root;
import app.focus.NodeOwner;

/**
 * Single-argument callbacks dispatched by kind.
 *
 * <p>Covers key event handling, cleanup on completion or cancellation, id allocation
 * and mapping list indices to items.
 */
public final class ComposeSwitchFunction1 implements ItemMapper {
    
        /**
         * Chosen once by the constructor and used only to select the branch in invoke.
         */
        public final int kind;
        /**
         * Untyped captures; the constructor must pair them with a kind whose branch casts them to
         * matching types.
         */
        public final Object first;
        public final Object second;

        public ComposeSwitchFunction1(int i,
                                      Object first, Object second) {
            this.kind = i;
            this.first = first;
            this.second = second;
        }

        /** Kind 9: the settings list's key of a destination row (SettingsListContent). */
        public ComposeSwitchFunction1(int i) {
            // Kind 9 reads only its argument, so both captures stay null.
            this(i, null, null);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            switch (this.kind) {
                case 7: {
                    // The number indexes second, e.g. 2 picks the third element; an index outside
                    // the list throws IndexOutOfBoundsException from List.get.
                    int iIntValue = ((Number) obj).intValue();
                    return ((ItemMapper) this.first).invoke(((List) this.second).get(iIntValue));
                }
                case 8: {
                    int iIntValue = ((Number) obj).intValue();
                    return ((ItemMapper) this.first).invoke(((List)this.second).get(iIntValue));
                }
                case 9:
                    return ((StreamDestination) obj).getId();
                case 4: {
                    // Consumes the event only when the layout is in Selection mode, the key code
                    // is 4 and the event type is 1; it then clears the selection by selecting null
                    // and returns true, while any other event returns false so it passes on.
                    KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                    TextLayoutInfo layoutInfo = (TextLayoutInfo) this.first;
                    FocusDirection mode = layoutInfo.currentMode();
                    boolean z = false;
                    if (mode == FocusDirection.Selection && keyEvent.getKeyCode() == 4 && KeyEventUtils.type(keyEvent) == 1) {
                        ((Selection) this.second).select(null);
                        z = true;
                    }
                    return z;
                }
                case 5: {
                    // Handles the event only when the device exists, supports source 513, is
                    // either not virtual or sent the event from source 33554433, the event type is
                    // 2 and the source is not 257.
                    KeyEvent keyEvent2 = ((KeyEventWrapper) obj).event;
                    final Root root = (Root) this.first;
                    InputDevice device = keyEvent2.getDevice();
                    boolean z7 = false;
                    if (device != null) {
                        if (device.supportsSource(513)) {
                            if (!device.isVirtual() || keyEvent2.getSource() == 33554433) {
                                if (KeyEventUtils.type(keyEvent2) == 2 && keyEvent2.getSource() != 257) {
                                    if (KeyChecks.matches(19, keyEvent2)) {
                                        // Keys 19 to 22 each map to one direction passed to
                                        // moveFocus, and the result is whether focus moved; key 23
                                        // runs the action handler.
                                        z7 = ((NodeOwner) root).moveFocus(5, true);
                                    } else if (KeyChecks.matches(20, keyEvent2)) {
                                        z7 = ((NodeOwner) root).moveFocus(6, true);
                                    } else if (KeyChecks.matches(21, keyEvent2)) {
                                        z7 = ((NodeOwner) root).moveFocus(3, true);
                                    } else if (KeyChecks.matches(22, keyEvent2)) {
                                        z7 = ((NodeOwner) root).moveFocus(4, true);
                                    } else if (KeyChecks.matches(23, keyEvent2)) {
                                        TextLayoutInfo layoutInfo2 = (TextLayoutInfo) this.second;
                                        ActionHandler actionHandler = layoutInfo2.handler;
                                        // A null handler is skipped, yet key 23 still counts as
                                        // handled and returns true.
                                        if (actionHandler != null) {
                                            ((Handler) actionHandler).perform();
                                        }
                                        z7 = true;
                                    }
                                }
                            }
                        }
                    }


                    // Stays false when any gate above fails or no listed key matches, leaving the
                    // event for other handlers.
                    return Boolean.valueOf(z7);
                }
                case 0: {
                    KeyEvent keyEvent3 = ((KeyEventWrapper) obj).event;
                    final PreviewState cameraPreviewState = (PreviewState) this.first;
                    final MutableState mutableState = (MutableState) this.second;
                    // Whenever the preview is not active the flag is set to false; the branch
                    // always returns false, so the key event is never consumed here.
                    if (!cameraPreviewState.isActive()) {
                        mutableState.setValue(Boolean.FALSE);
                    }
                    return Boolean.FALSE;
                }
                case 3: {
                    Throwable th = (Throwable) obj;
                    // For a WorkerException, compareAndSet is called with -256 as the expected
                    // value and the stop reason as the new one; every throwable then leads to
                    // cancelling the pending future with false.
                    if (th instanceof WorkerException) {
                        int i2 = ((WorkerException) th).stopReason;
                        ((Worker)this.first).c.compareAndSet(-256, i2);
                    }
                    ((PendingFuture)this.second).cancel(false);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ((Boolean) obj).booleanValue();
                    final LiveViewModel liveViewModel = (LiveViewModel) this.first;
                    StreamDestination destination = (StreamDestination) this.second;
                    // Toggles the destination whatever the flag's value.
                    liveViewModel.toggleDestination(destination.getId());
                    return Unit.INSTANCE;
                }

                case 1: {
                    // The throwable is ignored; the task is removed from the dispatcher's list
                    // while holding the dispatcher's lock, so the removal is serialized with other
                    // code that synchronizes on that lock.
                    Throwable th2 = (Throwable) obj;
                    Dispatcher taskDispatcher = (Dispatcher) this.first;
                    synchronized (taskDispatcher.lock) {
                        ((ArrayList)taskDispatcher.tasks).remove((Task)this.second);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Entry cameraTask = (Entry) obj;
                    long j;
                    // Reads and advances the shared counter under its lock, so concurrent calls
                    // get distinct ids; e.g. if nextId is 5 this call takes 5 and leaves 6.
                    synchronized (IdCounter.lock) {
                        j = IdCounter.nextId;
                        IdCounter.nextId = 1 + j;
                    }
                    // The new Pending carries the id, the entry and the two captured functions.
                    return new Pending(j, cameraTask, (Function1)this.first, (Function1)this.second);
                }
                default: {
                    // Same index-to-item mapping as kinds 7 and 8, used for every kind without its
                    // own branch.
                    int iIntValue = ((Number) obj).intValue();
                    return ((ItemMapper) this.first).invoke(((List) this.second).get(iIntValue));
                }
            }
        }
    }
