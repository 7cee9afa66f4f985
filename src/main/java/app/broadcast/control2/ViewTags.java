/*
 * Returns the ViewTagState kept as a view tag. If the lookup finds nothing, it creates one and
 * stores it under R.id.compose_view_saveable_id_tag.
 */
package app.broadcast.control2;

import android.view.View;

import com.valronor.app.R;
import viewtags.ViewTagState;

public abstract class ViewTags {
    public static final ViewTagState getTagHolder(View view) {
        ViewTagState holder = (ViewTagState) view.getTag(2131230876);
        if (holder == null) {
            holder = new ViewTagState();
            view.setTag(R.id.compose_view_saveable_id_tag, holder);
        }
        return holder;
    }
}
