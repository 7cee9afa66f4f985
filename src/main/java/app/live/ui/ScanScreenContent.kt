/*
 * Renders the Vision card inside a Compose column: a header, photo and gallery buttons, a
 * live-text button, a progress bar while scanningPhoto is true, an optional preview line and the
 * last photo result. It only reads the passed MutableStates and writes to them from clicks.
 * scanningPhoto and viewModel.isBusy() gate the buttons, and the result block lets the user copy
 * recognized text into inputText.
 */
package app.live.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.LiveViewModel

@Composable
fun ColumnScope.ScanScreenContent(
    viewModel: LiveViewModel,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    sourceText: MutableState<String>,
    scanningPhoto: MutableState<Boolean>,
    preview: MutableState<String>,
    liveTextState: MutableState<String>,
    photoResult: MutableState<PhotoResult?>,
    inputText: MutableState<String>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppTheme.CardIcon(Icons.Filled.Visibility)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = "Vision",
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Text(
                text = "Label images and read Latin-script text",
                color = MutedText,
                fontSize = 12.sp,
            )
        }
    }

    // Both photo buttons share one enabled rule: they are disabled while scanningPhoto is true or
    // the view model reports busy.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        ActionButton(
            label = if (scanningPhoto.value) "Looking…" else "Take photo",
            icon = Icons.Filled.PhotoCamera,
            onClick = { ScanScreenCalls.takePhoto(context, sourceText, cameraLauncher, preview) },
            modifier = Modifier.weight(1.0f),
            enabled = !scanningPhoto.value && !viewModel.isBusy(),
        )
        ActionButton(
            label = "Choose",
            icon = Icons.Filled.Image,
            onClick = { galleryLauncher.launch("image/*") },
            modifier = Modifier.weight(1.0f),
            enabled = !scanningPhoto.value && !viewModel.isBusy(),
        )
    }

    // Unlike the photo buttons, this one stays enabled while scanningPhoto is true, and only a
    // busy view model disables it.
    ActionButton(
        label = "Live text",
        icon = Icons.Filled.TextFields,
        onClick = { liveTextState.value = "" },
        modifier = Modifier.fillMaxWidth(0.55f),
        enabled = !viewModel.isBusy(),
    )

    if (scanningPhoto.value) {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // Blank preview text, including whitespace only, hides the line entirely.
    if (!preview.value.isBlank()) {
        Text(
            text = preview.value,
            color = MutedText,
            fontSize = 11.sp,
        )
    }

    // Nothing below renders until photoResult holds a value, so a null result shows no image,
    // labels or text.
    photoResult.value?.let { result ->
        Image(
            bitmap = result.thumbnail.asImageBitmap(),
            contentDescription = "Selected photo",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 170.dp)
                .clip(RoundedCornerShape(14.dp)),
        )
        if (result.labels.isNotEmpty()) {
            Text(
                text = result.labels.joinToString(" · "),
                fontSize = 13.sp,
            )
        }
        if (!result.text.isBlank()) {
            Text(
                text = result.text,
                fontSize = 13.sp,
                maxLines = 12,
            )
            Button(
                onClick = { inputText.value = result.text },
            ) {
                Text(text = "Use text")
            }
        }
    }
}
