/*
 * Groups static one-line helpers that forward to Android graphics calls. These are setters on a
 * RenderNode for alpha, scale, pivot, outline, clipping, compositing layers and overlapping
 * rendering, text-run cursor queries on a TextPaint, and factories for ImageReader instances
 * backed by GPU-usable hardware buffers. The class keeps no state; each method acts only on the
 * objects passed to it, so the caller owns the node, paint or reader and decides the order of
 * calls.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.text.TextPaint;

public abstract class RenderNodeHelper {
    /**
     * Returns the cursor after start (Paint.CURSOR_AFTER). The run context is chars
     * from 0 up to offset, read left to right.
     */
    public static int textRunCursorAfter(TextPaint paint, CharSequence chars, int offset, int start) {
        return paint.getTextRunCursor(chars, 0, offset, false, start, Paint.CURSOR_AFTER);
    }
    public static RenderNode createEdgeEffectNode() {
        // The string is the node's debug name; each call returns a new, separate node.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }
    public static void disableCompositingLayer(RenderNode node) {
        // Passing null for the paint makes the layer composite with the default paint;
        // enableCompositingLayer sets the same flag to true.
        node.setUseCompositingLayer(false, null);
    }
    public static ImageReader createImageReader(int width, int height) {
        // At most 3 images are held at once.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }
    public static void applyScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }
    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }
    public static void resetRotationX(RenderNode node) {
        // Zeroes only the X rotation; other transforms on the node are left as they are.
        node.setRotationX(0f);
    }
    public static void resetPivot(RenderNode node) {
        // Drops any pivot set by applyPivotX or applyPivotY, so the node falls back to its default
        // centered pivot.
        node.resetPivot();
    }
    /**
     * Same as textRunCursorAfter, but moves before start (Paint.CURSOR_BEFORE).
     */
    public static int textRunCursorBefore(TextPaint paint, CharSequence chars, int offset, int start) {
        return paint.getTextRunCursor(chars, 0, offset, false, start, Paint.CURSOR_BEFORE);
    }
    public static ImageReader createPrivateImageReader(int width, int height) {
        // At most 7 images are held at once.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }
    public static void applyClipToOutline(RenderNode node, boolean clip) {
        // Clipping to the outline uses whatever Outline was last given to applyOutline.
        node.setClipToOutline(clip);
    }
    public static void enableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }
    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }
    public static void enableOverlappingRendering(RenderNode node) {
        // Marking content as overlapping lets the renderer draw through an offscreen layer when
        // alpha below 1 is applied. This keeps overlapping parts from blending with each other.
        node.setHasOverlappingRendering(true);
    }
    public static void applyClipToBounds(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }
    public static void applyPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }
    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }
    public static void resetTranslationY(RenderNode node) {
        // Clears only the Y translation; X translation is untouched.
        node.setTranslationY(0f);
    }
    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }
}
