package f;

import androidx.activity.result.contract.ActivityResultContracts;

// Stand-in name: ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab under its minified name.
public final class c_2 {
    public static final ActivityResultContracts.PickVisualMedia.DefaultTab a =
            ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
}
