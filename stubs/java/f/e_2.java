package f;

import androidx.activity.result.contract.ActivityResultContracts;

// Stand-in name: ActivityResultContracts.PickVisualMedia.ImageOnly under its minified name.
public final class e_2 {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a =
            ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
}
