/*
 * Two-argument composable callback: invoke receives the composer and a changed-flags Integer, and
 * caseId picks which composable to call with the captured objects first, second and third plus the
 * int fourth. Most cases forward to a single render function, passing flags that
 * ComposerUtils.changedFlags builds from fourth with its low bit set. Case 8 instead emits its row
 * of tabs inline, creating or reusing layout nodes on the composer. Each constructor fixes caseId
 * and what the fields mean, so a field is only meaningful in the case its constructor serves.
 */
package app.compose;

import app.vision.text.FloatUnits;
import app.vision.text.CollectionUtils;

import app.chat.preview.PreviewState;
import app.chat.preview.Text;
import app.chat.preview.IconButton;

import app.contextmenu.ContextMenuColors;
import app.contextmenu.ContextMenuHelper;

import app.broadcast.control2.ControlPanel;

import app.dispatch3.ListHolder;
import app.dispatch3.RowHelper;

import app.live.ui.ActionCallback;
import app.live.ui.AppScreens;
import app.live.ui.AppTheme;

import app.streaming.StreamPanel;

import app.runtime.ComposeRef;
import F0.I_2;
import app.runtime.ComposerDefaults;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.MutableState2;

import app.content.ContentSlot;

import ui.ComposedModifiers;
import app.ui.modifier.DefaultsHolder;
import app.ui.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierFactory;
import app.ui.modifier.ModifierState;

import app.theme.ColorPalette;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.foundation.BoxKt;

import app.layout.Alignments;
import app.layout.ColumnHelper;
import app.layout.ColumnLayout;
import app.layout.ColumnLayoutInfo;
import app.layout.LayoutPolicy;
import app.layout.RowColumnModifiers;
import app.layout.WeightModifier;
import app.layout.WeightModifierData;
import app.layout.items.ItemScope;

import app.checks.Preconditions;

import app.text.style.FontWeightValue;

import app.ui.shape.NavigationColors;

import kotlin.Function;
import kotlin.Unit;

import app.screens.ScreenState;

import app.launcher.ComposeLauncher;

import app.status.StatusHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.node.ComposeNode;
import app.ui.node.ComposeUi;
import app.ui.node.LayoutApplier;
import node.NodeFactory;

import app.selection.ContentState;

import app.viewmodel.ViewModelHolder;

/**
 * Function2 that dispatches on its case id to one of several composable calls.
 *
 * <p>Case 8 renders a row of icon-and-label tabs with the selected one highlighted.
 */
public final class ComposeSwitchFunction2 implements Function2 {

    /**
     * Set by the dedicated constructors for cases 0, 1, 3, 5 and 8; the constructor taking a
     * Function passes it in, which is how cases 2, 4, 6, 7, 9, 10 and the default are reached.
     */
    public final int caseId;
    public final Object second;
    public final Object third;
    public final Object first;
    /**
     * Usually the caller's changed flags, combined with the low bit before forwarding; case 3
     * passes it as renderMenu's last argument, case 5 passes it to RowHelper as is, and case 8
     * reads it as the selected tab index.
     */
    public final int fourth;

    /**
     * Case 0: the preview state, its mutable state and a content slot, all forwarded to
     * ActionSection.
     */
    public ComposeSwitchFunction2(PreviewState previewState,
                                  MutableState2 state, ContentSlot content, int i) {
        this.caseId = 0;
        this.first = previewState;
        this.second = state;
        this.third = content;
        this.fourth = i;
    }

    /**
     * Case 1: the content slot is rendered with first and second as its two leading arguments.
     */
    public ComposeSwitchFunction2(ContentSlot content, Object obj,
                                  Object obj2, int i) {
        this.caseId = 1;
        this.third = content;
        this.first = obj;
        this.second = obj2;
        this.fourth = i;
    }

    /**
     * Case 3: a context menu's modifier, colors and item function; the last int becomes fourth.
     */
    public ComposeSwitchFunction2(Modifier modifier,
                                  ContextMenuColors colors, Function1 function1, int i, int i2) {
        this.caseId = 3;
        this.first = modifier;
        this.second = colors;
        this.third = function1;
        this.fourth = i2;
    }

    /**
     * Case 5: the first int becomes fourth and the object after it becomes third, so the argument
     * order differs from the field order.
     */
    public ComposeSwitchFunction2(ItemScope scope,
                                  Object obj, int i, Object obj2, int i2) {
        this.caseId = 5;
        this.first = scope;
        this.second = obj;
        this.fourth = i;
        this.third = obj2;
    }

    /**
     * General form: the last int becomes caseId and the one before it becomes fourth.
     */
    public ComposeSwitchFunction2(Object obj,
                                  Object obj2, Function function, int i, int i2) {
        this.caseId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = function;
        this.fourth = i;
    }

    /**
     * Case 8: tab labels, the selected index, the selection callback and the icons, stored in that
     * order; icons needs an entry at every label index, because each tab reads its icon by that
     * index.
     */
    public ComposeSwitchFunction2(List list,
                                  int i, Function1 function1, List list2) {
        this.caseId = 8;
        this.first = list;
        this.fourth = i;
        this.second = function1;
        this.third = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 3: {
                Modifier modifier = (Modifier) this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.second;
                Function1 function1 = (Function1) this.third;
                I_2 composer = (I_2) obj;
                ((Integer) obj2).getClass();
                // This case passes a constant 1 rather than flags derived from the caller's
                // Integer, which is only type-checked.
                int iUpdateChangedFlags = ComposerUtils.changedFlags(1);
                ContextMenuHelper.renderMenu(modifier, contextMenuColors, function1, composer, iUpdateChangedFlags, this.fourth);
                return Unit.INSTANCE;
            }
            case 4: {
                I_2 composer2 = (I_2) obj;
                ((Integer) obj2).getClass();
                ContextMenuHelper.renderArea((ContextMenuColors) this.first, (Modifier) this.second, (ContentSlot) this.third, composer2, ComposerUtils.changedFlags(this.fourth | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ItemScope itemScope = (ItemScope) this.first;
                I_2 composer3 = (I_2) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.changedFlags(1);
                RowHelper.render(itemScope, this.second, this.fourth, this.third, composer3, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 6: {
                ListHolder listHolder = (ListHolder) this.first;
                ContentSlot content = (ContentSlot) this.third;
                I_2 composer4 = (I_2) obj;
                ((Integer) obj2).getClass();
                listHolder.render(this.second, content, composer4, ComposerUtils.changedFlags(this.fourth | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                StreamPanel streamPanel = (StreamPanel) this.first;
                ContentSlot content = (ContentSlot) this.third;
                I_2 composer5 = (I_2) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposerUtils.changedFlags(this.fourth | 1);
                streamPanel.render(this.second, content, composer5, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 7: {
                I_2 composer6 = (I_2) obj;
                ((Integer) obj2).getClass();
                AppScreens.render((Function0) this.first, (Modifier) this.second, (ContentSlot) this.third, composer6, ComposerUtils.changedFlags(this.fourth | 1));
                return Unit.INSTANCE;
            }

            // Draws a full-width row 62 high with padding 4 and one equally weighted column per
            // label holding an icon, a 3-high spacer and the label text; the selected tab is
            // tinted and its label emphasized.
            case 8: {
                Iterable labels = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                List icons = (List) this.third;
                I_2 composer7 = (I_2) obj;
                int iIntValue = (Integer) obj2;
                long accent = AppTheme.accent;
                // The low two bits of the Integer decide whether the group may be skipped: e.g. 2
                // gives shouldRender false, so shouldExecute can skip, while 0 or 1 forces
                // execution; the low bit alone is passed as the first argument.
                boolean shouldRender = (iIntValue & 3) != 2;
                int changed = iIntValue & 1;
                LayoutApplier applier = composer7.applier;
                if (composer7.shouldExecute(changed, shouldRender)) {
                    ModifierFactory base = ModifierFactory.INSTANCE;
                    Modifier rowModifier = RowColumnModifiers.paddingAll(WeightModifier.height(WeightModifier.fillWidth(base, 1.0f), 62), 4);
                    LayoutPolicy rowPolicy = ColumnLayout.measurePolicy(Alignments.start, DefaultsHolder.top, composer7, 0);
                    int keyHash = Long.hashCode(composer7.compoundKeyHash);
                    CompositionContext locals = composer7.currentLocals();
                    Modifier materialized = ComposedModifiers.materialize(composer7, rowModifier);
                    ComposeUi.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNode.constructor;
                    // Node setup order: start a reusable node, create it when inserting or reuse
                    // the existing one, then set the measure policy, locals, key hash and
                    // modifier; the same sequence repeats for each tab below.
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(nodeFactory);
                    } else {
                        composer7.useNode();
                    }
                    ComposerUtils.set(composer7, rowPolicy, ComposeNode.setMeasurePolicy);
                    ComposerUtils.set(composer7, locals, ComposeNode.setLocals);
                    ComposerUtils.set(composer7, keyHash, ComposeNode.setKeyHash);
                    ComposerUtils.applyKeyHash(composer7, ComposeNode.applyKeyHash);
                    ComposerUtils.set(composer7, materialized, ComposeNode.setModifier);
                    // Replace group around the tab loop, closed by end(false) before the row
                    // node's own end(true).
                    composer7.startReplaceGroup(-1774179281);
                    int i2 = 0;
                    for (Object obj3 : labels) {
                        int i3 = i2 + 1;
                        // The index can only go negative after wrapping past Integer.MAX_VALUE
                        // labels, which raises an index overflow.
                        if (i2 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) obj3;
                        // The weight is fixed at 1, so every tab gets an equal share of the row
                        // width.
                        float f = 1.0f;
                        if (!(f > 0.0d)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        Modifier weighted = WeightModifier.fillHeight(new WeightModifierData(f, true), f);
                        int selected = this.fourth;
                        // The selected tab gets the highlight color at half alpha behind it; every
                        // other tab gets the clear color.
                        Modifier background = BoxKt.background(weighted, selected == i2 ? ColorPalette.withAlpha(0.5f, ColorPalette.highlight) : ColorPalette.clear, NavigationColors.shape);
                        // The click callback is remembered per slot and rebuilt only when onSelect
                        // or the index changes, or when the slot still holds EMPTY on first
                        // composition.
                        boolean zF = composer7.changed(onSelect) | composer7.changedInt(i2);
                        Object objP = composer7.rememberedValue();
                        if (zF || objP == ComposerDefaults.EMPTY) {
                            // Captures this tab's index together with onSelect, so each tab
                            // reports its own position.
                            objP = new ActionCallback(i2, 0, onSelect);
                            composer7.updateRememberedValue(objP);
                        }
                        Modifier itemModifier = RowColumnModifiers.paddingVertical(BoxKt.clickable(background, false, null, (Function0) objP, 15), 0.0f, 5, 1);
                        HorizontalAlignment horizontal = DefaultsHolder.centerHorizontally;
                        ColumnLayoutInfo columnPolicy = ColumnHelper.measurePolicy(Alignments.center, horizontal, composer7, 54);
                        int itemKeyHash = Long.hashCode(composer7.compoundKeyHash);
                        CompositionContext itemLocals = composer7.currentLocals();
                        Modifier itemMaterialized = ComposedModifiers.materialize(composer7, itemModifier);
                        ComposeUi.Companion.getClass();
                        NodeFactory nodeFactory2 = ComposeNode.constructor;
                        composer7.startReusableNode();
                        if (composer7.inserting) {
                            composer7.createNode(nodeFactory2);
                        } else {
                            composer7.useNode();
                        }
                        ComposerUtils.set(composer7, columnPolicy, ComposeNode.setMeasurePolicy);
                        ComposerUtils.set(composer7, itemLocals, ComposeNode.setLocals);
                        ComposerUtils.set(composer7, itemKeyHash, ComposeNode.setKeyHash);
                        ComposerUtils.applyKeyHash(composer7, ComposeNode.applyKeyHash);
                        ComposerUtils.set(composer7, itemMaterialized, ComposeNode.setModifier);
                        // The icon and label share one color choice: accent when selected,
                        // inactive otherwise; icons.get throws if icons has fewer entries than
                        // labels.
                        Text.render((ImageVector) icons.get(i2), str, WeightModifier.size(base, 24), selected == i2 ? accent : ColorPalette.inactive, composer7, 384, 0);
                        RowColumnModifiers.spacer(composer7, WeightModifier.height(base, 3));
                        // The tab at index 1 uses 9 sp text and every other tab uses 10 sp.
                        long fontSize = FloatUnits.sp(i2 == 1 ? 9 : 10);
                        IconButton.render(str, null, selected == i2 ? accent : ColorPalette.inactive, fontSize, selected == i2 ? FontWeightValue.emphasized : FontWeightValue.regular, null, 0L,
                                null, 0L, 0, false, 1, 0, null, composer7, 0, 24576, 245674);
                        // Closes this tab's column node, matching the startReusableNode call
                        // above.
                        composer7.end(true);
                        i2 = i3;
                    }
                    composer7.end(false);
                    composer7.end(true);
                } else {
                    // When the inputs are unchanged the whole row group is skipped, and no nodes
                    // are touched.
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                ContentSlot content = (ContentSlot) this.third;
                I_2 composer8 = (I_2) obj;
                ((Integer) obj2).intValue();
                // Unlike the other forwarding cases, the low bit is added after changedFlags
                // rather than to fourth before the call.
                int iUpdateChangedFlags4 = ComposerUtils.changedFlags(this.fourth) | 1;
                content.render(this.first, this.second, composer8, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            }

            case 0: {
                PreviewState  previewState = (PreviewState) this.first;
                MutableState2 snapshotMutableState = (MutableState2) this.second;
                ContentSlot content = (ContentSlot) this.third;
                I_2 composer9 = (I_2) obj;
                ((Integer) obj2).getClass();
                ComposeHelper.ActionSection(previewState, snapshotMutableState, content, composer9, ComposerUtils.changedFlags(this.fourth | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ScreenState screenState = (ScreenState) this.first;
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.second;
                Function0 function0 = (Function0) this.third;
                I_2 composer10 = (I_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = ComposerUtils.changedFlags(this.fourth | 1);
                ComposeLauncher.render(screenState, viewModelHolder, function0, composer10, iUpdateChangedFlags5);
                return Unit.INSTANCE;

            }
            case 10: {
                I_2 composer11 = (I_2) obj;
                ((Integer) obj2).getClass();
                ControlPanel.render((Modifier) this.first, (ComposeRef) this.second, (ContentSlot) this.third, composer11, ComposerUtils.changedFlags(this.fourth | 1));
                return Unit.INSTANCE;

            }
            // Any caseId outside 0 to 10 renders the status content from the content state,
            // modifier state and slot.
            default: {
                ContentState contentState = (ContentState) this.first;
                ModifierState modifierState = (ModifierState) this.second;
                ContentSlot content = (ContentSlot) this.third;
                I_2 composer12 = (I_2) obj;
                ((Integer) obj2).getClass();
                StatusHelper.render(contentState, modifierState, content, composer12, ComposerUtils.changedFlags(this.fourth | 1));
            }
        }
        // Every case returns Unit, including the default branch, which falls out of the switch to
        // reach this return.
        return Unit.INSTANCE;
    }
}
