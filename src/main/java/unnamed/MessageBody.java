/*
 * An immutable, flat form of a message card, with the image and the action each split into
 * separate fields. The style and icon fields are untyped Objects that only the renderer
 * interprets. Every field is stored as given, nulls included, since the constructor performs no
 * checks.
 */
package unnamed;

/**
 * A message shown as a card: title, optional image, description and one action.
 */
public final class MessageBody {
    public final String title;
    public final String imageUrl;
    public final String imageAlt;
    public final Object imageStyle;
    public final String description;
    public final String tag;
    public final Object actionStyle;
    public final Object actionIcon;

    public MessageBody(String title, String imageUrl, String imageAlt, Object imageStyle, String description,
                       String tag, Object actionStyle, Object actionIcon) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageAlt = imageAlt;
        this.imageStyle = imageStyle;
        this.description = description;
        this.tag = tag;
        this.actionStyle = actionStyle;
        this.actionIcon = actionIcon;
    }
}
