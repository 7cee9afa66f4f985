/*
 * Builds four separate pieces of the sign-in and stream-destination screens as composable content
 * functions. Each constructor fixes a mode from 0 to 3 and fills the same six slots with different
 * objects, and invoke casts them back according to mode. Mode 0 emits a column with three text
 * fields and guidance text. Mode 1 emits a submit button that is enabled only when two fields are
 * filled. Mode 2 lists the account's targets with busy and error feedback. Mode 3 wraps content in
 * a PreviewScaffold.
 */
package app.live.ui;

import app.chat.preview.AccountInfo;
import app.chat.preview.AccountKey;
import app.chat.preview.AppButton;
import app.chat.preview.AppTextField;
import app.chat.preview.ClickAction;
import app.chat.preview.PreviewScaffold;
import app.chat.preview.PreviewSource;
import app.chat.preview.ProgressIndicator;
import app.chat.preview.Text;
import app.chat.preview.TextStyleHolder;
import app.chat.preview.TextStyleKey;
import app.chat.preview.ValueSetter;
import app.live.LiveViewModel;
import app.wearables.WearablesViewModel;
import app.streaming.DestinationAction;
import content.ContentLambdas;
import chat.FacebookTarget;
import chat.StreamDestination;
import app.theme.ColorPalette;
import input.PasswordMask;
import app.capture.ActionDispatcher;
import layout.AlignmentHolder;
import layout.Alignments;
import layout.ColumnHelper;
import layout.ContentSlots;
import layout.PaddingHelper;
import layout.StateValueUpdate;
import modifiers.BoxMeasure;
import modifiers.BoxModifiers;
import node.ComposeNode;
import node.NodeFactory;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.LocalKey;
import runtime.LocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import runtime.RememberDefaults;
import runtime.SharedState;
import F0.I_2;
import kotlin.Unit;
import strings.TextChecks;
import ui.ComposedModifiers;
import ui.DefaultsHolder;
import androidx.compose.ui.Modifier;
import ui.ModifierFactory;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginScreenContentFunction implements Function2 {
    /**
     * Which constructor ran decides the mode. The generic slot types below are why every branch of
     * invoke casts before use, and each cast must match the order its constructor stored.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ MutableState primaryState;
    public final /* synthetic */ Object quaternaryState;
    public final /* synthetic */ Object quinaryState;
    public final /* synthetic */ Object secondaryState;
    public final /* synthetic */ Object tertiaryState;
    public final /* synthetic */ LiveViewModel viewModel;

    /**
     * In mode 0, invoke reads primaryState as the first field's text, secondaryState as a Boolean
     * busy flag, tertiaryState and quaternaryState as the two masked fields, and quinaryState as a
     * status string.
     */
    public LoginScreenContentFunction(MutableState $sessionId$delegate, MutableState $username$delegate, MutableState $password$delegate, MutableState $verificationCode$delegate, MutableState $challengeText$delegate, LiveViewModel viewModel) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.primaryState = $sessionId$delegate;
        this.secondaryState = $username$delegate;
        this.tertiaryState = $password$delegate;
        this.quaternaryState = $verificationCode$delegate;
        this.quinaryState = $challengeText$delegate;
    }

    /**
     * In mode 1, primaryState, tertiaryState, quaternaryState and quinaryState all go to
     * DestinationAction. The text in tertiaryState and quaternaryState also decides whether the
     * button is enabled.
     */
    public LoginScreenContentFunction(LiveViewModel viewModel, Function0 function0, MutableState $destinationId$delegate, MutableState $login$delegate, MutableState $password$delegate, MutableState $verificationCode$delegate) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.secondaryState = function0;
        this.primaryState = $destinationId$delegate;
        this.tertiaryState = $login$delegate;
        this.quaternaryState = $password$delegate;
        this.quinaryState = $verificationCode$delegate;
    }

    /**
     * In mode 2, quaternaryState is the list of FacebookTarget items, primaryState is read as a
     * Boolean busy flag, and tertiaryState holds a nullable error string.
     */
    public LoginScreenContentFunction(List list, LiveViewModel viewModel, StreamDestination streamDestination, Function0 function0, MutableState $facebookTargets$delegate, MutableState $facebookPage$delegate) {
        this.mode = 2;
        this.quaternaryState = list;
        this.viewModel = viewModel;
        this.secondaryState = streamDestination;
        this.quinaryState = function0;
        this.primaryState = $facebookTargets$delegate;
        this.tertiaryState = $facebookPage$delegate;
    }

    /**
     * In mode 3, primaryState must hold a SharedState, because invoke casts it back to that type
     * for the top slot and the account card.
     */
    public LoginScreenContentFunction(SharedState paddingValues, PreviewSource wearablesState, WearablesViewModel viewModel, LiveViewModel viewModel2, Function2 function2, Function1 function1) {
        this.mode = 3;
        this.primaryState = paddingValues;
        this.tertiaryState = wearablesState;
        this.quaternaryState = viewModel;
        this.viewModel = viewModel2;
        this.secondaryState = function2;
        this.quinaryState = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                State busyState = (State) this.secondaryState;
                MutableState passwordState = (MutableState) this.tertiaryState;
                State codeState = (MutableState) this.quaternaryState;
                State statusState = (State) this.quinaryState;
                I_2 $this$Column = (I_2) obj;
                int flags = (Integer) obj2;
                // shouldRun receives bit 0 of flags and whether the low two bits differ from 2.
                // For example, flags 2 gives (0, false) and flags 3 gives (1, true). If shouldRun
                // declines, the composer skips to the end of the group instead of emitting
                // anything.
                if ($this$Column.shouldRun(flags & 1, (flags & 3) != 2)) {
                    Modifier item$ui$modifier = BoxModifiers.boxModifier(ModifierFactory.INSTANCE, BoxModifiers.rememberBoxMeasure($this$Column));
                    // Children are spaced by Alignments.spacing(10) and aligned to
                    // DefaultsHolder.START.
                    AlignmentHolder columnPolicy = ColumnHelper.column(Alignments.spacing(10), DefaultsHolder.START, $this$Column, 6);
                    int columnKeyHash = Long.hashCode($this$Column.keyHash);
                    LocalMap columnLocals = $this$Column.localMap();
                    Modifier columnModifier = ComposedModifiers.materialize($this$Column, item$ui$modifier);
                    NodeFactory columnFactory = ComposeNode.Constructor;
                    // The column node is created when the composer is inserting and reused
                    // otherwise. Alignment, locals, key hash, defaults and modifier are then
                    // written in this order before any child is emitted.
                    $this$Column.startNode();
                    if ($this$Column.inserting) {
                        $this$Column.createNode(columnFactory);
                    } else {
                        $this$Column.useNode();
                    }
                    ComposerUtils.set($this$Column, columnPolicy, ComposeNode.SetAlignment);
                    ComposerUtils.set($this$Column, columnLocals, ComposeNode.SetContext);
                    ComposerUtils.set($this$Column, columnKeyHash, ComposeNode.SetKeyHash);
                    ComposerUtils.setUpdate($this$Column, ComposeNode.SetDefaults);
                    ComposerUtils.set($this$Column, columnModifier, ComposeNode.SetModifier);
                    Text.text$default("Sign in through Brightvale's Instagram connection service. Your password is sent securely to that service and is not saved on this phone. After connecting, the saved session prepares fresh LIVE credentials automatically.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Column, 6, 0, 262142);
                    MutableState usernameState = this.primaryState;
                    String value$iv$iv$iv = (String) usernameState.getValue();
                    // The first two fields are enabled only while the busy flag is false.
                    boolean z = !((Boolean) busyState.getValue()).booleanValue();
                    // The setter is built once and cached. A remembered value equal to
                    // RememberDefaults.EMPTY means nothing is stored yet at this slot, so later
                    // passes reuse the same ValueSetter.
                    Object value$iv$iv = $this$Column.rememberedValue();
                    EmptyMarker empty = RememberDefaults.EMPTY;
                    if (value$iv$iv == empty) {
                        Object obj3 = new ValueSetter(usernameState, 6);
                        $this$Column.updateRememberedValue(obj3);
                        value$iv$iv = obj3;
                    }
                    AppTextField.appTextField(value$iv$iv$iv, (Function1) value$iv$iv, null, z, null, AppScreens.usernameLabel, null, null, null, null, null, true, 0, 0, null, null, $this$Column, 1572912, 12582912, 8257460);
                    String value$iv$iv$iv2 = (String) passwordState.getValue();
                    boolean z2 = !((Boolean) busyState.getValue()).booleanValue();
                    // A fresh PasswordMask is created on every pass and passed to appTextField in
                    // the same position as the mask used for the code field.
                    PasswordMask passwordMask = new PasswordMask();
                    Object value$iv$iv2 = $this$Column.rememberedValue();
                    if (value$iv$iv2 == empty) {
                        Object obj4 = new ValueSetter(passwordState, 7);
                        $this$Column.updateRememberedValue(obj4);
                        value$iv$iv2 = obj4;
                    }
                    AppTextField.appTextField(value$iv$iv$iv2, (Function1) value$iv$iv2, null, z2, null, AppScreens.passwordLabel, null, null, passwordMask, null, null, true, 0, 0, null, null, $this$Column, 1572912, 12582912, 8241076);
                    String value$iv$iv$iv3 = (String) codeState.getValue();
                    PasswordMask codeMask = new PasswordMask();
                    // This callback is rebuilt whenever viewModel differs from the last pass as
                    // well as on first use, because StateValueUpdate captures the view model
                    // together with codeState.
                    boolean invalid$iv$iv = $this$Column.changed(this.viewModel);
                    Object value$iv$iv3 = $this$Column.rememberedValue();
                    if (invalid$iv$iv || value$iv$iv3 == empty) {
                        Object obj5 = new StateValueUpdate(16, this.viewModel, codeState);
                        $this$Column.updateRememberedValue(obj5);
                        value$iv$iv3 = obj5;
                    }
                    // Unlike the two fields above, this field is always enabled and ignores the
                    // busy flag.
                    AppTextField.appTextField(value$iv$iv$iv3, (Function1) value$iv$iv3, null, true, null, AppScreens.codeLabel, null, null, codeMask, null, null, true, 0, 0, null, null, $this$Column, 1575936, 12582912, 8241076);
                    LocalKey textStyleKey = TextStyleKey.KEY;
                    // The caption style is read from the TextStyleKey composition local. It is
                    // read again for the status line below.
                    Text.text$default("Approve any login request in Instagram. If approval takes longer, return here and resume the same connection.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyleHolder) $this$Column.consume(textStyleKey)).captionStyle, $this$Column, 6, 0, 131070);
                    // The status line shows the current string in quinaryState, so any update to
                    // that state changes this text on the next pass.
                    Text.text$default((String) statusState.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyleHolder) $this$Column.consume(textStyleKey)).captionStyle, $this$Column, 0, 0, 131070);
                    // endGroup(true) closes the column node opened by startNode above.
                    $this$Column.endGroup(true);
                } else {
                    $this$Column.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.secondaryState;
                State loginState = (MutableState) this.tertiaryState;
                State secretState = (MutableState) this.quaternaryState;
                MutableState confirmState = (MutableState) this.quinaryState;
                I_2 $this$Row = (I_2) obj;
                int flags2 = (Integer) obj2;
                boolean enabledWhenFilled = true;
                if ($this$Row.shouldRun(flags2 & 1, (flags2 & 3) != 2)) {
                    I_2 $this$rememberedValue$iv$iv2 = $this$Row;
                    // The non-short-circuit | evaluates both change checks on every pass. The
                    // action is rebuilt if either the view model or the callback instance changed.
                    boolean invalid$iv$iv2 = $this$rememberedValue$iv$iv2.changed(this.viewModel) | $this$rememberedValue$iv$iv2.changedInstance(function0);
                    Object value$iv$iv4 = $this$rememberedValue$iv$iv2.rememberedValue();
                    if (invalid$iv$iv2 || value$iv$iv4 == RememberDefaults.EMPTY) {
                        // Variant 1 of DestinationAction captures the view model, all four state
                        // holders and the callback, so pressing the button acts on their values at
                        // that time.
                        DestinationAction action = new DestinationAction(this.viewModel, this.primaryState, loginState, secretState, function0, confirmState, 1);
                        $this$rememberedValue$iv$iv2.updateRememberedValue(action);
                        value$iv$iv4 = action;
                    }
                    // The button is disabled whenever TextChecks.isBlank reports either loginState
                    // or secretState, and enabled only when both pass.
                    AppButton.outlined((Function0) value$iv$iv4, null, TextChecks.isBlank((String) loginState.getValue()) || TextChecks.isBlank((String) secretState.getValue()) ? false : enabledWhenFilled, null, null, null, AppScreens.submitButtonLabel, $this$Row, 805306368, 506);
                } else {
                    $this$Row.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) this.quaternaryState;
                StreamDestination streamDestination = (StreamDestination) this.secondaryState;
                Function0 function02 = (Function0) this.quinaryState;
                State errorState = (MutableState) this.tertiaryState;
                I_2 $this$Column2 = (I_2) obj;
                int flags3 = (Integer) obj2;
                if ($this$Column2.shouldRun(flags3 & 1, (flags3 & 3) != 2)) {
                    LiveViewModel viewModel = this.viewModel;
                    MutableState busyFlag = this.primaryState;
                    BoxMeasure boxMeasure = BoxModifiers.rememberBoxMeasure($this$Column2);
                    ModifierFactory companion = ModifierFactory.INSTANCE;
                    Modifier knownSize = BoxModifiers.boxModifier(companion, boxMeasure);
                    // This column uses a spacing of 8, compared with 10 in mode 0.
                    AlignmentHolder alignmentHolder = ColumnHelper.column(Alignments.spacing(8), DefaultsHolder.START, $this$Column2, 6);
                    int hashKey = Long.hashCode($this$Column2.keyHash);
                    LocalMap compositionLocalMap = $this$Column2.localMap();
                    Modifier value$iv$iv5 = ComposedModifiers.materialize($this$Column2, knownSize);
                    NodeFactory factory = ComposeNode.Constructor;
                    $this$Column2.startNode();
                    if ($this$Column2.inserting) {
                        $this$Column2.createNode(factory);
                    } else {
                        $this$Column2.useNode();
                    }
                    I_2 $this$Constructor$iv = $this$Column2;
                    ComposerUtils.set($this$Constructor$iv, alignmentHolder, ComposeNode.SetAlignment);
                    ComposerUtils.set($this$Constructor$iv, compositionLocalMap, ComposeNode.SetContext);
                    ComposerUtils.set($this$Constructor$iv, hashKey, ComposeNode.SetKeyHash);
                    ComposerUtils.setUpdate($this$Constructor$iv, ComposeNode.SetDefaults);
                    ComposerUtils.set($this$Constructor$iv, value$iv$iv5, ComposeNode.SetModifier);
                    Text.text$default("Choose the personal profile or Page supplied by your connected Facebook account.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Column2, 6, 0, 262142);
                    // The two branches open groups with different keys, so the composer can tell
                    // the empty-list layout with its renewal hint apart from the non-empty one.
                    // Each branch is closed by the shared endGroup that follows.
                    if (list.isEmpty()) {
                        $this$Column2.startGroup(1777435407);
                        Text.text$default("Renew Facebook authorization to load the profiles and Pages available to this account.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Column2, 6, 0, 262142);
                    } else {
                        $this$Column2.startGroup(-735153487);
                    }
                    $this$Column2.endGroup(false);
                    // A single group wraps the loop, so the number of target buttons can change
                    // between passes inside it.
                    $this$Column2.startGroup(1777439201);
                    for (Object element$iv : list) {
                        FacebookTarget target = (FacebookTarget) element$iv;
                        // Every target button is disabled while the busy flag is true.
                        boolean enabled = !((Boolean) busyFlag.getValue()).booleanValue();
                        Modifier item$ui$modifier2 = PaddingHelper.fillWidth(companion, 1.0f);
                        I_2 $this$rememberedValue$iv$iv3 = $this$Column2;
                        // The per-target action is rebuilt when the view model, the destination,
                        // the target or the callback changes. Otherwise the remembered
                        // DestinationAction of variant 2 is reused.
                        boolean z3 = $this$rememberedValue$iv$iv3.changed(viewModel) | $this$rememberedValue$iv$iv3.changedInstance(streamDestination) | $this$rememberedValue$iv$iv3.changedInstance(target) | $this$rememberedValue$iv$iv3.changedInstance(function02);
                        Object value$iv$iv6 = $this$rememberedValue$iv$iv3.rememberedValue();
                        if (z3 || value$iv$iv6 == RememberDefaults.EMPTY) {
                            Object obj6 = new DestinationAction(viewModel, streamDestination, target, busyFlag, errorState, function02, 2);
                            $this$rememberedValue$iv$iv3.updateRememberedValue(obj6);
                            value$iv$iv6 = obj6;
                        }
                        // The button body is a composable lambda built from ActionDispatcher(6,
                        // target), so each button shows content for its own target.
                        AppButton.text((Function0) value$iv$iv6, item$ui$modifier2, enabled, null, null, null, null, ContentLambdas.create(-566914763, new ActionDispatcher(6, target), $this$Column2), $this$Column2, 805306416, 504);
                    }
                    $this$Column2.endGroup(false);
                    // A full-width progress indicator appears only while the busy flag is set. The
                    // other branch opens an empty group so the structure stays balanced.
                    if (((Boolean) busyFlag.getValue()).booleanValue()) {
                        $this$Column2.startGroup(1777452257);
                        ProgressIndicator.indicator(PaddingHelper.fillWidth(companion, 1.0f), 0L, 0L, 0, 0.0f, $this$Column2, 6);
                    } else {
                        $this$Column2.startGroup(-735153487);
                    }
                    $this$Column2.endGroup(false);
                    String str = (String) errorState.getValue();
                    // A null error emits an empty group. A non-null error is shown in the colour
                    // taken from the AccountKey.localAccount composition local.
                    if (str == null) {
                        $this$Column2.startGroup(-733493097);
                    } else {
                        $this$Column2.startGroup(-733493096);
                        Text.text$default(str, null, ((AccountInfo) $this$Column2.consume(AccountKey.localAccount)).color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Column2, 0, 0, 262138);
                    }
                    $this$Column2.endGroup(false);
                    // endGroup(true) closes the column node started above.
                    $this$Column2.endGroup(true);
                } else {
                    $this$Column2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 to 2 reaches this branch, and only the fourth constructor
                // sets mode 3.
                SharedState paddingValues = (SharedState) this.primaryState;
                PreviewSource wearablesState = (PreviewSource) this.tertiaryState;
                WearablesViewModel wearablesViewModel = (WearablesViewModel) this.quaternaryState;
                Function2 signedIn = (Function2) this.secondaryState;
                Function1 function12 = (Function1) this.quinaryState;
                I_2 $this$PreviewScaffold = (I_2) obj;
                int flags4 = (Integer) obj2;
                if ($this$PreviewScaffold.shouldRun(flags4 & 1, (flags4 & 3) != 2)) {
                    Modifier backgroundModifier = BoxModifiers.fillBox(ModifierFactory.INSTANCE, AppTheme.BackgroundBrush);
                    long contentColor = ColorPalette.contentTone;
                    long containerColor = ColorPalette.containerTone;
                    ContentSlots windowInsets = new ContentSlots(0);
                    // The scaffold gets the background fill, the palette's content and container
                    // tones, empty ContentSlots and three composable lambdas. The top lambda
                    // captures paddingValues, the second captures wearablesState, and the body is
                    // AccountCardContent variant 2, which captures both view models, both
                    // callbacks and paddingValues.
                    PreviewScaffold.scaffold(backgroundModifier, null, ContentLambdas.create(1207549275, new ClickAction(25, paddingValues), $this$PreviewScaffold), ContentLambdas.create(1072966586, new ClickAction(27, wearablesState), $this$PreviewScaffold), null, 0, contentColor, containerColor, windowInsets, ContentLambdas.create(1128714321, new AccountCardContent(wearablesViewModel, this.viewModel, signedIn, function12, paddingValues, 2), $this$PreviewScaffold), $this$PreviewScaffold, 819465606);
                } else {
                    $this$PreviewScaffold.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
