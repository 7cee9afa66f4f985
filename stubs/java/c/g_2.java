package c;

import androidx.activity.result.ActivityResultLauncher;

// Stand-in name: androidx.activity.compose's ManagedActivityResultLauncher under its minified name
// (c.g_2), as RegistrationStepAction holds it: b(input) is launch(input). It wraps the launcher
// that rememberLauncherForActivityResult gives; a picker request written in the minified form
// (e.j_2) is launched as the real PickVisualMediaRequest.
public final class g_2 {
    public final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public g_2(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    public void b(Object input) {
        launcher.launch(input instanceof e.j_2 ? ((e.j_2) input).request() : input);
    }
}
