// Stand-in for the Flutter embedding's AccessibilityBridge (named b in this source).
package io.flutter.view;

public class b {
}
