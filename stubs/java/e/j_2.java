package e;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

// Stand-in name: androidx.activity.result.PickVisualMediaRequest under its minified name (e.j_2),
// whose fields the decompiled code sets directly: a is the media type, b the default tab.
// request() builds the real request from them.
public final class j_2 {
    public ActivityResultContracts.PickVisualMedia.VisualMediaType a = f.d_2.a;
    public ActivityResultContracts.PickVisualMedia.DefaultTab b = f.c_2.a;

    public PickVisualMediaRequest request() {
        return new PickVisualMediaRequest.Builder().setMediaType(a).setDefaultTab(b).build();
    }
}
