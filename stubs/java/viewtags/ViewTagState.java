package viewtags;

/**
 * The holder a view keeps under its compose_view_saveable_id_tag (ViewTags.getTagHolder creates
 * it when the view has none); written from that caller, which calls only its constructor.
 */
public final class ViewTagState {
}
