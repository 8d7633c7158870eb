// Stand-in for the Flutter engine's renderer, under this source's short name; draws nothing.
package io.flutter.embedding.engine.renderer;

public class e {
}
