/*
 * A Runnable meant to run off the main thread, since it does network I/O and posts its answer back
 * with runOnUiThread. The steps depend on each other: the file is streamed to the cache and hashed
 * as it is written, its size and hash are compared, and only then is it copied into an installer
 * session and committed. Download and check failures delete the file and answer the code
 * "download", "size" or "hash"; an installer failure answers "install". Each run answers once.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;

import br.net.beldavel.mercado_cliente.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Downloads the update from the activity's download URL, checks its size and SHA-256 against the
 * metadata, and hands it to the system installer in a PackageInstaller session. The result is answered on the main thread.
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
        // Files live in the cache under updates/ and are named by version code, for example
        // update-42.apk, so a retry of the same version overwrites the earlier file.
        File dir = new File(activity.getCacheDir(), "updates");
        File apk = new File(dir, "update-" + versionCode + ".apk");
        long written = 0;
        MessageDigest digest;
        try {
            // The result of mkdirs is not checked; if the directory is missing, opening the output
            // file fails and is answered as a download error.
            dir.mkdirs();
            digest = MessageDigest.getInstance("SHA-256");
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.downloadUrl).openConnection();
            try {
                // Integer division keeps the status's first digit: 200 and 206 pass, while 302 or
                // 404 throw and end as the download error.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // Both streams are closed when this block ends, before the size and hash checks
                // look at the result.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Stops one byte past the expected size: a longer file fails the check below.
                    while (written <= size && (n = in.read(buffer)) != -1) {
                        // The digest and the counter are updated with exactly the bytes written,
                        // so the hash covers the file as stored.
                        out.write(buffer, 0, n);
                        digest.update(buffer, 0, n);
                        written += n;
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Removes the partial file; on a file that was never created, delete just returns
            // false.
            apk.delete();
            answer("download", "Não foi possível baixar a atualização.");
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // Lowercase, two digits per byte, with negative bytes printed as unsigned (byte -1
            // becomes ff), so the expected sha256 must be lowercase hex for equals to match.
            hex.append(String.format("%02x", b));
        }
        // Size is checked first. With size 10000 and a server sending 20000 bytes, the loop stops
        // after two 8192-byte reads with written 16384, which gives the size error. A file of the
        // right length but different content gives the hash error.
        if (written != size || !hex.toString().equals(sha256)) {
            apk.delete();
            if (written != size) {
                answer("size", "O tamanho da atualização não confere.");
            } else {
                answer("hash", "O arquivo da atualização não confere.");
            }
            return;
        }
        try {
            PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
            // A full install, which replaces the whole package rather than inheriting the
            // installed one's splits.
            int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                // The declared length is the size already checked, and the session entry takes the
                // file's own name.
                try (OutputStream out = session.openWrite(apk.getName(), 0, size); InputStream in = new FileInputStream(apk)) {
                    in.transferTo(out);
                    // fsync flushes the written bytes to the session before the stream closes and
                    // the session is committed.
                    session.fsync(out);
                }
                // The installer reports back here; when it needs the user's confirmation, its screen is opened.
                String action = activity.getPackageName() + ".INSTALL_STATUS";
                // Registered on the application context, so it keeps receiving after the activity
                // goes away. It is registered before commit, so the status broadcast cannot arrive
                // before there is a receiver for it.
                activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent status) {
                        Intent confirm = status.getParcelableExtra(Intent.EXTRA_INTENT);
                        // The default used for a missing extra differs from the pending-action
                        // status, so any other status, or none, is ignored here.
                        if (status.getIntExtra(PackageInstaller.EXTRA_STATUS, 1) == PackageInstaller.STATUS_PENDING_USER_ACTION && confirm != null) {
                            // NEW_TASK is required because the receiver's context is not an
                            // activity.
                            context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
                // FLAG_MUTABLE lets the installer add its status extras to the broadcast. The
                // explicit package keeps the broadcast inside this app, and using the session id
                // as the request code gives each session its own PendingIntent.
                session.commit(PendingIntent.getBroadcast(activity, id, new Intent(action).setPackage(activity.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        } catch (Exception e) {
            answer("install", "Não foi possível iniciar a instalação.");
            return;
        }
        // Success here means the commit was issued, not that the install has finished or that the
        // user has confirmed it.
        activity.runOnUiThread(() -> result.success("installing"));
    }

    /**
     * Posts the error, with a null details object, to the UI thread, just as the success path
     * posts its answer.
     */
    private void answer(String code, String message) {
        activity.runOnUiThread(() -> result.error(code, message, null));
    }
}
