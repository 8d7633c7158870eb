/*
 * Nests immutable records, one per token family; records compare by value, so two themes with
 * equal tokens are equal.
 */
package unnamed;

/** The checkout theme's design tokens: colors, dimensions, shapes, elevations, border widths and typography. */
public record ThemeTokens(ColorTokens colors, DimensionTokens dimensions, ShapeTokens shapes, ElevationTokens elevations,
                          BorderWidthTokens borderWidths, TypographyTokens typography) {
    /**
     * Ten color groups, from base and surface through form and overlay, with every color held as a
     * long.
     */
    public record ColorTokens(BaseColors base, SurfaceColors surface, ContentColors content, BorderColors border,
                              FeedbackColors feedback, TextColors text, ButtonColors button,
                              ComponentStateColors componentState, FormColors form, OverlayColors overlay) {}

    public record BaseColors(long primary, long secondary) {}

    public record SurfaceColors(long primary, long secondary, long tertiary) {}

    public record ContentColors(long primary, long secondary, long tertiary, long inverse, long disabled, long link, long accent) {}

    public record BorderColors(long primary, long secondary, long focused, long disabled) {}

    public record FeedbackColors(long success, long warning, long error, long info, long neutral) {}

    public record TextColors(long primary, long secondary, long tertiary, long inverse, long disabled, long link, long error) {}

    public record ButtonColors(long primary, long onPrimary, long secondary, long onSecondary) {}

    /**
     * One color per interaction state; ComponentStateColors applies this set to the primary,
     * secondary, surface and content roles.
     */
    public record StateColors(long enabled, long pressed, long focused, long disabled, long selected) {}

    public record ComponentStateColors(StateColors primary, StateColors secondary, StateColors surface, StateColors content) {}

    public record InputColors(long background, long border, long text) {}

    public record IconColors(long primary, long secondary) {}

    public record ControlColors(long checked, long unchecked, long disabled, long thumb) {}

    /**
     * Form colors vary by input state: enabled, focused and error each carry a background, a
     * border and a text color.
     */
    public record FormColors(InputColors enabled, InputColors focused, InputColors error, IconColors icon, ControlColors control) {}

    public record OverlayColors(long scrim) {}

    public record DimensionTokens(PaddingTokens padding, MarginTokens margin) {}

    /**
     * Padding and margin are sixteen-step float scales, p0 to p15 and m0 to m15.
     */
    public record PaddingTokens(float p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7,
                                float p8, float p9, float p10, float p11, float p12, float p13, float p14, float p15) {}

    public record MarginTokens(float m0, float m1, float m2, float m3, float m4, float m5, float m6, float m7,
                               float m8, float m9, float m10, float m11, float m12, float m13, float m14, float m15) {}

    /**
     * Eight corner shapes, ordered from none through pill to full.
     */
    public record ShapeTokens(CornerShapes none, CornerShapes extraSmall, CornerShapes small, CornerShapes medium,
                              CornerShapes large, CornerShapes extraLarge, CornerShapes pill, CornerShapes full) {}

    /**
     * Seven elevation steps, e0 to e6, as floats.
     */
    public record ElevationTokens(float e0, float e1, float e2, float e3, float e4, float e5, float e6) {}

    /**
     * Four border widths, from none to thick.
     */
    public record BorderWidthTokens(float none, float thin, float medium, float thick) {}

    public record HeadingStyles(TextAppearance large, TextAppearance medium, TextAppearance small) {}

    /**
     * Headings come in regular and bold, each with large, medium and small appearances.
     */
    public record HeadingTokens(HeadingStyles regular, HeadingStyles bold) {}

    public record BodyStyles(TextAppearance large, TextAppearance medium, TextAppearance small) {}

    /**
     * Body text adds a semibold weight, so body offers nine appearances against the headings' six.
     */
    public record BodyTokens(BodyStyles regular, BodyStyles semibold, BodyStyles bold) {}

    /**
     * Caption has a single regular appearance.
     */
    public record CaptionStyle(TextAppearance regular) {}

    public record TypographyTokens(HeadingTokens heading, BodyTokens body, CaptionStyle caption) {}
}
