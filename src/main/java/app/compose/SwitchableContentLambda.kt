/*
 * Bundles many small UI callbacks behind one three-argument function object, and a fixed integer
 * case picks which body runs. Cases 0 and 1 are layout measure blocks. They take a MeasureScope, a
 * Measurable and Constraints, measure the child with constraints offset by twice a padding, and
 * return the layout result. Every other case is a content body that takes a scope receiver, the
 * Composer and an Int of change flags, and returns Unit. Each content body follows one order: cast
 * the arguments, ask the composer whether to run, then either emit text, icons or a divider or
 * call skipToGroupEnd. Three icon cases build their vector image once and keep it in a cache
 * object that later invocations share.
 */
package app.compose

import color.Colors
import color.Shapes
import color.SolidFill
import common.ArrowIconCache
import common.CloseIconCache
import common.ExpandIconCache
import common.ShareIconCache
import common.StringResources
import common.TextUnits
import app.live.ui.AppTheme
import app.contextmenu.ContextMenuColors
import draw.Backgrounds
import graphics.PathBuilder
import icons.IconPaths
import layouts.Boxes
import layouts.ButtonScope
import layouts.ColumnScope
import layouts.LayoutModifiers
import layouts.SizeModifiers
import lazy.LazyItemScope
import material.IconViews
import material.Texts
import measure.Measurable
import measure.MeasureScope
import runtime.Composer
import screens.AccountFilter
import app.live.ui.AppScreens
import text.FontWeightValue
import ui.EmptyModifier
import unit.Constraints
import unit.ConstraintsUtil
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorImage

/**
 * Several small composable lambda bodies kept in one class; [caseIndex] selects
 * which body runs when the lambda is invoked.
 */
class SwitchableContentLambda(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches only on caseIndex, which is fixed at construction, so one instance always runs
     * the same body. The casts below throw if the caller passes arguments of other types, and any
     * index not listed falls to the final else body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A single empty modifier is the base of every modifier chain built below, in the divider,
        // arrow-icon and spacer code.
        val modifier = EmptyModifier.INSTANCE
        when (caseIndex) {
            0 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The padding is rounded to whole pixels once and reused for both the constraint
                // offset and the placement, so the two always agree.
                val paddingPx = measureScope.roundToPx(Spacing.horizontal)
                val constraintsValue = constraints.value
                val horizontalPadding = paddingPx * 2
                // With paddingPx 8, horizontalPadding is 16, and the child is measured with
                // constraints offset by 16 horizontally and 0 vertically.
                val placeable = measurable.measure(ConstraintsUtil.offset(constraintsValue, horizontalPadding, 0))
                val layoutHeight = placeable.height
                // The reported width is the measured width minus horizontalPadding, so a
                // 200-pixel-wide child gives a 184-pixel layout; height passes through unchanged.
                // The placement gets paddingPx, the placeable and the argument 1 where case 1
                // passes 0.
                return measureScope.layout(
                    placeable.width - horizontalPadding,
                    layoutHeight,
                    emptyMap(),
                    OffsetPlacement(paddingPx, 1, placeable),
                )
            }
            // Mirror of case 0 on the vertical axis, using the vertical spacing value and
            // offsetting constraints only in height.
            1 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val paddingPx = measureScope.roundToPx(Spacing.vertical)
                val constraintsValue = constraints.value
                val verticalPadding = paddingPx * 2
                val placeable = measurable.measure(ConstraintsUtil.offset(constraintsValue, 0, verticalPadding))
                // Example: paddingPx 4 gives verticalPadding 8, so a child measured 50 pixels tall
                // yields a 42-pixel layout height while its width is kept.
                val layoutHeight = placeable.height - verticalPadding
                return measureScope.layout(
                    placeable.width,
                    layoutHeight,
                    emptyMap(),
                    OffsetPlacement(paddingPx, 0, placeable),
                )
            }
            // Draws a divider box coloured with the receiver's iconColor; the receiver is read
            // here, so its change state feeds into the flags below.
            2 -> {
                val extensionReceiver = p1 as ContextMenuColors
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // When neither bit of mask 6 records whether the receiver changed, the composer is
                // asked: 4 is ORed in if it changed, 2 if not. For example, flags 0 with an
                // unchanged receiver become 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer.changed(extensionReceiver)) 2 else 4)
                }
                // The second argument is false only when masking with 0x13 gives exactly 18, that
                // is bits 16 and 2 set and bit 1 clear. Flags 16 with an unchanged receiver become
                // 18 and give false; a changed receiver makes them 20 and gives true.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The chain is built inside out from the empty modifier: padding with
                    // dividerPadding, full width at fraction 1.0, a fixed height of
                    // dividerThickness, then a rectangular background in iconColor.
                    Boxes.box(
                        Backgrounds.background(
                            SizeModifiers.height(
                                SizeModifiers.fillMaxWidth(
                                    LayoutModifiers.padding(modifier, 0.0f, AppTheme.dividerPadding, 1),
                                    1.0f,
                                ),
                                AppTheme.dividerThickness,
                            ),
                            extensionReceiver.iconColor,
                            Shapes.rectangle,
                        ),
                        composer,
                        0,
                    )
                } else {
                    // When shouldExecute returns false nothing is emitted, and the composer is
                    // only told to skip to the end of the group; every content case below follows
                    // this same pairing.
                    composer.skipToGroupEnd()
                }
                // Content cases return Unit, unlike the two layout cases, which return the value
                // produced by measureScope.layout.
                return Unit
            }
            // Three indices share one body and differ only in the label chosen just below.
            3, 5, 12 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // Indices 5 and 12 both show Cancel; only index 3 reaches the else branch and
                // shows Close.
                val label = when (caseIndex) {
                    12 -> "Cancel"
                    5 -> "Cancel"
                    else -> "Close"
                }
                // These bodies never read the scope receiver, so they skip the composer.changed
                // query and test mask 0x11 instead. The second argument is false only when bit 16
                // is set and bit 1 is clear: flags 16 give false, while 0 or 17 give true.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same shape as the Cancel and Close bodies but with the fixed label Save.
            4 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Here the label comes from a string resource looked up through the composer
                    // rather than from a literal, and the flag argument after the composer is 0
                    // instead of 6.
                    Texts.text(
                        StringResources.stringResource(2131623979, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same as case 6 except for the string resource id used for the label.
            7 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(
                        StringResources.stringResource(2131623978, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a single icon whose vector is named Filled.Share, built on first use.
            8 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The shared cache is read first, and the path is built only while nothing is
                    // cached. The built image is stored back, so later invocations by any instance
                    // skip the construction.
                    var shareImageVector: VectorImage? = ShareIconCache.cached
                    if (shareImageVector == null) {
                        // Default size and viewport are all 24 units, which matches the coordinate
                        // range the path commands below stay within.
                        val vectorBuilder = VectorBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidFill(Colors.black)
                        // The path starts at (18, 16.08) and mixes absolute and relative commands.
                        // Relative ones are offsets from the current point, so reordering or
                        // dropping any command moves every point after it.
                        val pathBuilder = IconPaths.startAt(18.0f, 16.08f)
                        pathBuilder.relativeCurveTo(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        pathBuilder.lineTo(8.91f, 12.7f)
                        pathBuilder.relativeCurveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        pathBuilder.relativeReflectiveCurveTo(-0.04f, -0.47f, -0.09f, -0.7f)
                        pathBuilder.relativeLineTo(7.05f, -4.11f)
                        pathBuilder.relativeCurveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        pathBuilder.relativeCurveTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        pathBuilder.relativeReflectiveCurveTo(-1.34f, -3.0f, -3.0f, -3.0f)
                        pathBuilder.relativeReflectiveCurveTo(-3.0f, 1.34f, -3.0f, 3.0f)
                        pathBuilder.relativeCurveTo(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        pathBuilder.lineTo(8.04f, 9.81f)
                        pathBuilder.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        pathBuilder.relativeCurveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        pathBuilder.relativeReflectiveCurveTo(1.34f, 3.0f, 3.0f, 3.0f)
                        pathBuilder.relativeCurveTo(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        pathBuilder.relativeLineTo(7.12f, 4.16f)
                        pathBuilder.relativeCurveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        pathBuilder.relativeCurveTo(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        pathBuilder.relativeCurveTo(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        pathBuilder.relativeReflectiveCurveTo(-1.31f, -2.92f, -2.92f, -2.92f)
                        pathBuilder.close()
                        // Only the collected path nodes and the black solid fill go into the
                        // builder before the image is built.
                        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, fill)
                        shareImageVector = vectorBuilder.build()
                        ShareIconCache.cached = shareImageVector
                    }
                    // The icon gets its content description from a string resource and a black
                    // tint; the same description-plus-tint form is used for the close icon.
                    IconViews.icon(
                        shareImageVector,
                        StringResources.stringResource(2131624243, composer),
                        null,
                        Colors.black,
                        composer,
                        3072,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a single icon whose vector is named Filled.Close, cached the same way as the
            // share icon but in CloseIconCache.
            9 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    var closeImageVector: VectorImage? = CloseIconCache.cached
                    if (closeImageVector == null) {
                        val vectorBuilder = VectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidFill(Colors.black)
                        // Unlike the other two icons, this starts from an empty PathBuilder with
                        // an explicit moveTo and uses only absolute lines. Its twelve points form
                        // one closed outline that is point-symmetric about (12, 12).
                        val pathBuilder = PathBuilder(1)
                        pathBuilder.moveTo(19.0f, 6.41f)
                        pathBuilder.lineTo(17.59f, 5.0f)
                        pathBuilder.lineTo(12.0f, 10.59f)
                        pathBuilder.lineTo(6.41f, 5.0f)
                        pathBuilder.lineTo(5.0f, 6.41f)
                        pathBuilder.lineTo(10.59f, 12.0f)
                        pathBuilder.lineTo(5.0f, 17.59f)
                        pathBuilder.lineTo(6.41f, 19.0f)
                        pathBuilder.lineTo(12.0f, 13.41f)
                        pathBuilder.lineTo(17.59f, 19.0f)
                        pathBuilder.lineTo(19.0f, 17.59f)
                        pathBuilder.lineTo(13.41f, 12.0f)
                        pathBuilder.close()
                        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, fill)
                        closeImageVector = vectorBuilder.build()
                        // Stored so the twelve-point path is built at most once while the cache
                        // holds a value.
                        CloseIconCache.cached = closeImageVector
                    }
                    IconViews.icon(
                        closeImageVector,
                        StringResources.stringResource(2131623992, composer),
                        null,
                        Colors.black,
                        composer,
                        3072,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Its own body, though it shows the same Close label as cases 3 and 28.
            10 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Literal label emitted with the same default text arguments as the other plain button
            // labels.
            11 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(
                        "Save Instagram", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Another plain literal label in the same button-label shape.
            13 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(
                        "Open Instagram Web", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Four indices share the Done label, and the final else body renders the same text.
            14, 16, 24, 26 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text("Done", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Plain literal label with the default text arguments.
            15 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(
                        "Use text in Translate", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The receiver here is a LazyItemScope, and the body emits a section header titled
            // Destinations through AppScreens.
            17 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    AppScreens.sectionHeader("Destinations", false, null, composer, 6, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits an arrow icon, a spacer and a two-line label in that order.
            18 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Uses ArrowIconCache the same way the share and close icons use their caches.
                    var arrowImageVector: VectorImage? = ArrowIconCache.cached
                    if (arrowImageVector == null) {
                        val vectorBuilder = VectorBuilder(
                            "Filled.ArrowCircleRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96,
                        )
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidFill(Colors.black)
                        // Two closed subpaths. The first, from (22, 12), traces a ring of radius
                        // 10 around (12, 12) with curves and reflective curves. The second, from
                        // (12, 13), outlines a right-pointing arrow that reaches (16, 12) using
                        // relative and vertical lines.
                        val pathBuilder = IconPaths.startAt(22.0f, 12.0f)
                        pathBuilder.relativeCurveTo(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f)
                        pathBuilder.reflectiveCurveTo(2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.relativeCurveTo(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                        pathBuilder.reflectiveCurveTo(22.0f, 17.52f, 22.0f, 12.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 13.0f)
                        pathBuilder.relativeLineTo(-4.0f, 0.0f)
                        pathBuilder.relativeVerticalLineTo(-2.0f)
                        pathBuilder.relativeLineTo(4.0f, 0.0f)
                        pathBuilder.verticalLineTo(8.0f)
                        pathBuilder.relativeLineTo(4.0f, 4.0f)
                        pathBuilder.relativeLineTo(-4.0f, 4.0f)
                        pathBuilder.verticalLineTo(13.0f)
                        pathBuilder.close()
                        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, fill)
                        arrowImageVector = vectorBuilder.build()
                        ArrowIconCache.cached = arrowImageVector
                    }
                    // The icon has no content description and takes a size-17 modifier; a 6-wide
                    // spacer separates it from the text.
                    IconViews.icon(arrowImageVector, null, SizeModifiers.size(modifier, 17), 0L, composer, 432, 8)
                    LayoutModifiers.spacer(composer, SizeModifiers.width(modifier, 6))
                    // The embedded newline splits the label over two lines, set at 12 sp.
                    Texts.text(
                        "Choose live\nplatforms", null, 0L, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24582, 0, 262126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Like case 2, this body reads its receiver, calling weightModifier on it, so it
            // derives the receiver-changed bits before deciding whether to run.
            19 -> {
                val extensionReceiver = p1 as ButtonScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // Same derivation as in case 2: 2 is ORed in for an unchanged receiver and 4 for a
                // changed one, and only when mask 6 is empty.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer.changed(extensionReceiver)) 2 else 4)
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The text takes the receiver's weightModifier at 16 sp, and the expand icon
                    // from ExpandIconCache follows it with no modifier.
                    Texts.text(
                        "Choose category", extensionReceiver.weightModifier(), 0L, TextUnits.sp(16), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262124,
                    )
                    IconViews.icon(ExpandIconCache.icon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // A list-item heading at 15 sp with the strong font weight and AppScreens' muted
            // colour.
            20 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val fontWeight = FontWeightValue.strong
                    Texts.text(
                        "Connected accounts", null, AppScreens.mutedTextColor, TextUnits.sp(15), fontWeight, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The receiver here is a ColumnScope; the body emits one muted 13 sp line of
            // placeholder text.
            21 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(
                        "Your connected accounts will appear here.", null, AppScreens.mutedTextColor, TextUnits.sp(13),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits the AppScreens platform list restricted to the CONNECTED account filter, with
            // no modifier.
            22 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    AppScreens.platformList(null, AccountFilter.CONNECTED, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // A list-item heading at 18 sp with the strong font weight and the default colour.
            23 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val fontWeight = FontWeightValue.strong
                    Texts.text(
                        "Connect a platform", null, 0L, TextUnits.sp(18), fontWeight, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 1597446, 0, 262062,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Plain literal label in the shared button-label shape.
            25 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text("Search", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Plain literal label in the shared button-label shape.
            27 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text(
                        "Bluetooth settings", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Third separate body showing Close, alongside cases 3 and 10.
            28 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any caseIndex not matched above, including negative values and values above 28,
                // ends here. It still requires a ButtonScope first argument and renders Done like
                // cases 14, 16, 24 and 26.
                p1 as ButtonScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    Texts.text("Done", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
