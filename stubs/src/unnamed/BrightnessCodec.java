// Stand-in for the Flutter embedding's PlatformChannel.Brightness parsing: 1 is dark, 2 is light.
package unnamed;

public final class BrightnessCodec {
    public static int fromValue(String encodedName) throws NoSuchFieldException {
        switch (encodedName) {
            case "Brightness.dark":
                return 1;
            case "Brightness.light":
                return 2;
            default:
                throw new NoSuchFieldException("No such Brightness: " + encodedName);
        }
    }
}
