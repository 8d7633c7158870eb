package unnamed;

import android.content.Intent;

import br.net.beldavel.mercado_cliente.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Downloads the update from the activity's download URL, checks its size and SHA-256 against the
 * metadata, and opens the package installer. The result is answered on the main thread.
 */
public final class InstallUpdateTask implements Runnable {
    public final MainActivity activity;
    public final long size;
    public final String sha256;
    public final long versionCode;
    public final CallResult result;

    public InstallUpdateTask(MainActivity activity, long size, String sha256, long versionCode, CallResult result) {
        this.activity = activity;
        this.size = size;
        this.sha256 = sha256;
        this.versionCode = versionCode;
        this.result = result;
    }

    @Override
    public void run() {
        File dir = new File(activity.getCacheDir(), "updates");
        File apk = new File(dir, "update-" + versionCode + ".apk");
        long written = 0;
        MessageDigest digest;
        try {
            dir.mkdirs();
            digest = MessageDigest.getInstance("SHA-256");
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.downloadUrl).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Stops one byte past the expected size: a longer file fails the check below.
                    while (written <= size && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        digest.update(buffer, 0, n);
                        written += n;
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            apk.delete();
            answer("download", "Não foi possível baixar a atualização.");
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        if (written != size || !hex.toString().equals(sha256)) {
            apk.delete();
            answer("checksum", "O arquivo da atualização não confere.");
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(UpdateFileProvider.uriFor(activity, apk), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
                result.success("installing");
            } catch (Exception e) {
                result.error("install", "Não foi possível iniciar a instalação.", null);
            }
        });
    }

    private void answer(String code, String message) {
        activity.runOnUiThread(() -> result.error(code, message, null));
    }
}
