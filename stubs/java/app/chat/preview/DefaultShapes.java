// Stand-in name: material3's ShapeDefaults under the name ShapeSet reads, its shapes as fields
// (largeIncreased, extraLargeIncreased and extraExtraLarge are internal to material3, named here by
// their JVM getters).
package app.chat.preview;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapeDefaults;

public final class DefaultShapes {
    private DefaultShapes() {}

    public static final CornerBasedShape extraSmall = ShapeDefaults.INSTANCE.getExtraSmall();
    public static final CornerBasedShape small = ShapeDefaults.INSTANCE.getSmall();
    public static final CornerBasedShape medium = ShapeDefaults.INSTANCE.getMedium();
    public static final CornerBasedShape large = ShapeDefaults.INSTANCE.getLarge();
    public static final CornerBasedShape extraLarge = ShapeDefaults.INSTANCE.getExtraLarge();
    public static final CornerBasedShape largeIncreased = ShapeDefaults.INSTANCE.getLargeIncreased$material3();
    public static final CornerBasedShape extraLargeIncreased = ShapeDefaults.INSTANCE.getExtraLargeIncreased$material3();
    public static final CornerBasedShape extraExtraLarge = ShapeDefaults.INSTANCE.getExtraExtraLarge$material3();
}
