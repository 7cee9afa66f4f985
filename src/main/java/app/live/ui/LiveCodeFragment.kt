package app.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LiveCode QR scanner opened from the AI settings: the back camera's preview and a Done
 * button that hands back to the settings. What a scanned code does is not in the tree (J34), so
 * no code is read yet.
 */
@Composable
fun LiveCodeFragment(onDone: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Scan LiveCode QR", style = MaterialTheme.typography.headlineSmall)
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            CameraPermissionGate(live = true, front = false)
        }
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
            Text("Done")
        }
    }
}
