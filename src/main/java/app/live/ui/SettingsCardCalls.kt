package app.live.ui

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.glasses.MetaGlassesViewModel
import app.updates.UpdateStatusWidget

/** The update card's actions (3 check now, 4 notification settings): SettingsIntentAction's kinds. */
class ContextAction(val context: android.content.Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        SettingsIntentAction(context, kind).invoke()
    }
}

/** Kind 1: the glasses status card's register button connects the glasses through Meta AI. */
class MetaGlassesAction(val activity: Activity, val viewModel: MetaGlassesViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.connect(activity)
    }
}

/** The glasses status card's button label. */
object LiveButtonLabels {
    val registerGlasses: @Composable RowScope.() -> Unit = { Text("Connect Meta glasses") }
}

/** Kind 15: the update card's restart lambda (UpdateStatusWidget.updateStatus). */
class RecomposeLambda(val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UpdateStatusWidget.updateStatus(F0.i_2.C(changed or 1), F0.I_2.of(composer))
        return Unit
    }
}

/** The accent of the live creators' refresh button and the video-call icon (LiveUiContent). */
object ThemeRefreshAccentButton {
    @JvmField
    val accentColor: Long = AppTheme.Accent.value.toLong()
}
