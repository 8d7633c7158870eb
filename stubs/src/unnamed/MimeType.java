// Stand-in for OkHttp's MediaType under this source's name, forwarding to okhttp3.MediaType.
package unnamed;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class MimeType {
    public final MediaType mediaType;

    public MimeType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Charset charset(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }
}
