// Stand-in names: material3's Typography (F3_2, its styles as R8's fields a-o in declaration order:
// display, headline, title, body, label, each large/medium/small) and LocalTypography (G3_2.a),
// and ColorScheme (V_2, its colours as fields a-z: primary … error (w) … outline (A)) and
// LocalColorScheme (W_2.a), as the decompiled screens read them through I_2.j.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package C0

import F0.I_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Copies material3's Typography styles and ColorScheme colours into plain fields, each read once
 * from the composition locals. Unlike the real ColorScheme, which holds Color values and more
 * roles, V_2 keeps each colour as the raw bits of Color.value in a Long and stops at outline, so
 * roles such as outlineVariant and scrim are absent.
 */
class F3_2(t: Typography) {
    @JvmField val a: TextStyle = t.displayLarge
    @JvmField val b: TextStyle = t.displayMedium
    @JvmField val c: TextStyle = t.displaySmall
    @JvmField val d: TextStyle = t.headlineLarge
    @JvmField val e: TextStyle = t.headlineMedium
    @JvmField val f: TextStyle = t.headlineSmall
    @JvmField val g: TextStyle = t.titleLarge
    @JvmField val h: TextStyle = t.titleMedium
    @JvmField val i: TextStyle = t.titleSmall
    @JvmField val j: TextStyle = t.bodyLarge
    @JvmField val k: TextStyle = t.bodyMedium
    @JvmField val l: TextStyle = t.bodySmall
    @JvmField val m: TextStyle = t.labelLarge
    @JvmField val n: TextStyle = t.labelMedium
    @JvmField val o: TextStyle = t.labelSmall
}

object G3_2 {
    @JvmField val a = I_2.Local { c -> F3_2(MaterialTheme.typography(c)) }
}

class V_2(s: ColorScheme) {
    @JvmField val a: Long = s.primary.value.toLong()
    @JvmField val b: Long = s.onPrimary.value.toLong()
    @JvmField val c: Long = s.primaryContainer.value.toLong()
    @JvmField val d: Long = s.onPrimaryContainer.value.toLong()
    @JvmField val e: Long = s.inversePrimary.value.toLong()
    @JvmField val f: Long = s.secondary.value.toLong()
    @JvmField val g: Long = s.onSecondary.value.toLong()
    @JvmField val h: Long = s.secondaryContainer.value.toLong()
    @JvmField val i: Long = s.onSecondaryContainer.value.toLong()
    @JvmField val j: Long = s.tertiary.value.toLong()
    @JvmField val k: Long = s.onTertiary.value.toLong()
    @JvmField val l: Long = s.tertiaryContainer.value.toLong()
    @JvmField val m: Long = s.onTertiaryContainer.value.toLong()
    @JvmField val n: Long = s.background.value.toLong()
    @JvmField val o: Long = s.onBackground.value.toLong()
    @JvmField val p: Long = s.surface.value.toLong()
    @JvmField val q: Long = s.onSurface.value.toLong()
    @JvmField val r: Long = s.surfaceVariant.value.toLong()
    @JvmField val s: Long = s.onSurfaceVariant.value.toLong()
    @JvmField val t: Long = s.surfaceTint.value.toLong()
    @JvmField val u: Long = s.inverseSurface.value.toLong()
    @JvmField val v: Long = s.inverseOnSurface.value.toLong()
    @JvmField val w: Long = s.error.value.toLong()
    @JvmField val x: Long = s.onError.value.toLong()
    @JvmField val y: Long = s.errorContainer.value.toLong()
    @JvmField val z: Long = s.onErrorContainer.value.toLong()
    @JvmField val A: Long = s.outline.value.toLong()
}

object W_2 {
    @JvmField val a = I_2.Local { c -> V_2(MaterialTheme.colorScheme(c)) }
}

private fun MaterialTheme.typography(c: androidx.compose.runtime.Composer): Typography =
    c.consume(androidx.compose.material3.LocalTypography)

private fun MaterialTheme.colorScheme(c: androidx.compose.runtime.Composer): ColorScheme =
    c.consume(androidx.compose.material3.LocalColorScheme)
