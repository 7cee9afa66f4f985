package f;

import androidx.activity.result.contract.ActivityResultContracts;

// Stand-in name: ActivityResultContracts.PickVisualMedia.ImageAndVideo under its minified name.
public final class d_2 {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
}
