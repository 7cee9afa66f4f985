/*
 * A Compose card for on-device text translation. It has a text field, FROM and TO selectors, a
 * Translate button that runs prepareLanguageModels in the caller's coroutine scope, and a voice
 * entry that invokes the speech launcher. Every piece of state belongs to the caller as a
 * MutableState. The card reads the states through delegated locals so their changes recompose it,
 * and writes back only through .value. During a run, busyState disables the button, errorState is
 * cleared at the start and filled on failure, and a successful result string lands in
 * sourceLanguageState for display.
 */
package app.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.live.LiveViewModel

@Composable
internal fun ColumnScope.TranslateCard(
    inputText: MutableState<String>,
    scope: CoroutineScope,
    sourceLanguageState: MutableState<String>,
    fromLabelState: MutableState<String>,
    toLabelState: MutableState<String>,
    viewModel: LiveViewModel,
    speechLauncher: SpeechRecognitionLauncher,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String>,
) {
    // These locals are read-only delegates, which is why every write below goes through the
    // MutableState objects themselves.
    val text by inputText
    val sourceLanguage by sourceLanguageState
    val from by fromLabelState
    val to by toLabelState
    val busy by busyState
    val error by errorState
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppTheme.CardIcon(Icons.Filled.Translate)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text("Translate", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text("On-device translation on this phone", color = AppTheme.MutedColor, fontSize = 12.sp)
        }
    }
    OutlinedTextField(
        value = text,
        onValueChange = { inputText.value = it },
        modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp),
        label = { Text("Text to translate") },
        maxLines = 5,
        shape = RoundedCornerShape(16.dp),
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two selectors differ only in their label, current value, boolean flag and the state
        // their callback writes.
        showToggleCard(
            "FROM",
            from,
            true,
            Modifier.weight(1f),
            { fromLabelState.value = it },
        )
        Icon(
            Icons.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.PrimaryColor,
        )
        showToggleCard("TO", to, false, Modifier.weight(1f), { toLabelState.value = it })
    }
    // For example, input of only spaces or a run still in progress leaves the button disabled,
    // which keeps a second run from starting over the first.
    val canTranslate = text.isNotBlank() && !busy
    Button(onClick = {
        scope.launch {
            // The busy flag is set inside the coroutine, so it takes effect once the launched
            // block starts running.
            busyState.value = true
            errorState.value = ""
            // text, from and to are delegated locals, so here they are read from their states when
            // the coroutine runs, not when the button was drawn.
            runCatching {
                prepareLanguageModels(text.trim(), from, to)
            }.onSuccess { result ->
                sourceLanguageState.value = result
            }.onFailure { failure ->
                errorState.value = failure.message.orEmpty()
            }
            // This line runs after both success and failure, because runCatching captures the
            // exception, so the button is re-enabled either way.
            busyState.value = false
        }
    }, modifier = Modifier.fillMaxWidth(), enabled = canTranslate) { Text("Translate") }
    // An empty result, including the initial state, shows no text.
    if (sourceLanguage.isNotBlank()) Text(sourceLanguage, fontSize = 15.sp)
    if (error.isNotBlank()) {
        Text(error, color = AppTheme.MutedColor, fontSize = 11.sp)
    }
    HorizontalDivider(color = AppTheme.borderColor)
    showFeatureCard(
        "Voice translate",
        "Speak a phrase using Android's speech service",
        Icons.Filled.Mic,
        Color(0xFFFF9E37),
        onClick = { speechLauncher() },
    )
    // A fixed notice that says where each feature on this card processes data.
    Text(
        "Language models download when needed. Photo analysis stays on this phone. Voice input may process audio online through your Android speech service. Ask sends your typed question and chat history to the Brightlane service.",
        color = AppTheme.MutedColor,
        fontSize = 10.sp,
    )
}
