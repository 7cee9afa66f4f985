package app.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import F0.emit
import F0.scoped
import V0.q_2
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.filled.Visibility

/**
 * The app's theme: `AppTheme { content }` shows content in the app's colours. Only the members
 * the screens in the build call are written; add the others (gaps-ui.md lists them) as their
 * screens are joined.
 */
object AppTheme {
    /** The accent colour (buttons, selections). */
    val Accent = Color(0xFF2FA9FF)

    /** Secondary text (hints under a section), as the packed colour the decompiled screens pass. */
    @JvmField
    val secondaryTextColor: Long = MutedText.value.toLong()

    /**
     * A section card of the live screens: the content (the decompiled screens' column content,
     * called with their composer) in a padded column with 10 dp between its children.
     */
    @JvmStatic
    fun ActionButton(modifier: Any?, content: Any, composer: Any, changed: Int) {
        emit(composer) {
            Card(q_2.real(modifier).fillMaxWidth()) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    scoped<ColumnScope>(content)(this)
                }
            }
        }
    }

    /** Primary text on the live screens' dark cards, as a packed colour. */
    @JvmField
    val primaryColor: Long = Color(0xDEFFFFFF).value.toLong()

    /** An icon in a rounded badge of [size] dp, tinted [tint] (mask bit 1: the accent). */
    @JvmStatic
    fun TintedIcon(icon: Any, tint: Long, size: Int, composer: Any, changed: Int, mask: Int) {
        val vector = if (icon is h1.f_2) icon.vector else icon as androidx.compose.ui.graphics.vector.ImageVector
        val color = if (mask and 2 != 0) Accent else Color(tint.toULong())
        emit(composer) {
            androidx.compose.foundation.layout.Box(
                Modifier.size(size.dp).background(color.copy(alpha = 0.16f), RoundedCornerShape(14.dp)),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                androidx.compose.material3.Icon(vector, null, Modifier.size((size / 2).dp), tint = color)
            }
        }
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = darkColorScheme(primary = Accent), content = content)
    }

    // Members the decompiled forwarders (app/live/ui A-K) call, written from their calls.

    /** The accent and muted text colours, packed, as the Java screens read them. */
    @JvmField val accentColor: Long = Accent.value.toLong()
    @JvmField val mutedColor: Long = MutedText.value.toLong()
    val MutedColor: Color = MutedText

    /** A plain rounded badge of [color] filling [modifier] (a status light). */
    @JvmStatic
    fun Badge(modifier: Any?, color: Long, composer: Any, changed: Int, mask: Int) = emit(composer) {
        androidx.compose.foundation.layout.Box(q_2.real(modifier).background(Color(color.toULong()), RoundedCornerShape(50)))
    }

    /** A button labelled [title] (mask bit 1: enabled left to its default, true). */
    @JvmStatic
    fun LabeledButton(title: String, enabled: Boolean, onClick: Function0<*>, composer: Any, changed: Int, mask: Int) = emit(composer) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.Button(onClick as () -> Unit, enabled = enabled || mask and 2 != 0) { androidx.compose.material3.Text(title) }
    }

    /** A titled section: [title] over its (composer, changed) [content]; dimmed when not [enabled]. */
    @JvmStatic
    fun LabeledSection(title: String, enabled: Boolean, content: Function2<*, *, *>, composer: Any, changed: Int, mask: Int) = emit(composer) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            androidx.compose.material3.Text(title, color = if (enabled || mask and 2 != 0) Color.Unspecified else MutedText)
            P0.call(content, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** The platform's badge of [size] dp (LiveComponents' badge). */
    @JvmStatic
    fun PlatformBadge(platform: chat.Platform, size: Int, composer: Any, changed: Int, mask: Int) =
        LiveComponents.platformBadge(platform, size, composer, changed, mask)

    /** A thin divider line (mask bit 0: no modifier). */
    @JvmStatic
    fun Separator(modifier: Any?, composer: Any, changed: Int, mask: Int) = emit(composer) {
        androidx.compose.material3.HorizontalDivider(q_2.real(modifier), color = borderColor)
    }

    /** The colour of a highlighted label (a LIVE badge): the accent. */
    val PrimaryColor: Color get() = Accent

    /** A platform's badge (its initial), as a readable composable. */
    @Composable
    fun PlatformIcon(platform: chat.Platform) = LiveComponents.platformBadge(platform, 0, androidx.compose.runtime.currentComposer, 0, 2)

    /** A button with an icon and its label (mask bits: modifier 3, enabled 4 left to their defaults). */
    @JvmStatic
    fun IconActionButton(label: String, icon: Any, onClick: Function0<*>, modifier: Any?, enabled: Boolean, composer: Any, changed: Int, mask: Int) {
        val vector = if (icon is h1.f_2) icon.vector else icon as androidx.compose.ui.graphics.vector.ImageVector
        emit(composer) {
            androidx.compose.material3.FilledTonalButton({ onClick.invoke() }, q_2.real(modifier), enabled || F0.isDefault(mask, 4)) {
                androidx.compose.material3.Icon(vector, null, Modifier.size(18.dp))
                androidx.compose.material3.Text(label, Modifier.padding(start = 8.dp))
            }
        }
    }
    @JvmField val AccentColor: Long = accentColor // the packed accent under the name QualityLambda.kt reads
    /** The background of LoginScreenContentFunction's scaffold (mode 3, which no file builds): the dark theme's. */
    @JvmField val BackgroundBrush: androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(Color(0xFF1A1C1E))
    // Members ContentSlotFactory (the Live tab's promo row) calls, written from its calls.
    val subtitleColor: Color get() = MutedText
    val borderColor: Color get() = Color.White.copy(alpha = 0.08f)
    @JvmField val outlineColor: Long = Color.White.copy(alpha = 0.08f).value.toLong() // borderColor, packed (ListItemContent's card)
    @Composable fun IconBadge(color: Color, size: Int) = androidx.compose.foundation.layout.Box(Modifier.size(size.dp).background(color, RoundedCornerShape(14.dp)), contentAlignment = androidx.compose.ui.Alignment.Center) { androidx.compose.material3.Text("LIVE", color = Accent, fontSize = androidx.compose.ui.unit.TextUnit(10f, androidx.compose.ui.unit.TextUnitType.Sp)) }
    @Composable fun NavigationBar(label: String, onClick: () -> Unit) = androidx.compose.material3.Button(onClick) { androidx.compose.material3.Text(label) }
    @Suppress("UNCHECKED_CAST") @Composable fun SwCard(content: Any) = Card(Modifier.fillMaxWidth()) { Column(Modifier.padding(14.dp)) { (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, androidx.compose.runtime.currentComposer, 1) } }
    @Composable fun Separator(content: Any) { P0.call(content, androidx.compose.runtime.currentComposer, 1) }
    /** A card's header icon (ScanScreenContent, TranslateCard): the hub's round icon badge. */
    @Composable fun CardIcon(icon: androidx.compose.ui.graphics.vector.ImageVector) = app.live.ui.IconBadge(icon, 44.dp)
    /** A menu divider's vertical padding and thickness in dp (app/compose's SwitchableContentLambda kind 2). */
    @JvmField val dividerPadding: Float = 8f
    @JvmField val dividerThickness: Float = 1f
    @JvmField val accent: Long = accentColor // the packed accent under the name ComposeSwitchFunction2 reads
    // d0.d_2's glasses card (its SwComponents): the glasses icon (mask bit 1: tint left to the accent), the
    // connection chip, the card's buttons, subtitle and divider colours.
    @JvmStatic fun GlassesIcon(modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) = emit(composer) {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Visibility, null, q_2.real(modifier), if (F0.isDefault(mask, 1)) Accent else Color(tint.toULong()))
    }
    @JvmStatic fun StatusChip(text: String, ok: Boolean, modifier: Any?, composer: Any, changed: Int, mask: Int) = emit(composer) {
        androidx.compose.material3.Text(text, q_2.real(modifier).background((if (ok) Color.Green else Color.Yellow).copy(alpha = 0.15f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp), if (ok) Color.Green else Color.Yellow)
    }
    @JvmStatic fun ActionButton(label: String, icon: Any, onClick: Function0<*>, modifier: Any?, enabled: Boolean, composer: Any, changed: Int, mask: Int) =
        IconActionButton(label, icon, onClick, modifier, enabled, composer, changed, mask)
    @JvmField val secondaryText: Long = secondaryTextColor
    @JvmField val divider: Long = dividerColor
}

/** The theme's accent colour under the name the settings screen uses. */
val AppThemeColor: Color = AppTheme.Accent
