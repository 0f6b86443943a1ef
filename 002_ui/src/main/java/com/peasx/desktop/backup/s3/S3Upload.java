/*
 * Sends a local file to a remote URL with an HTTP PUT, streaming it in 8,192-byte chunks under a
 * fixed Content-Length and reporting progress and the outcome through a progress bar and a label.
 * upload blocks the calling thread until the server answers, and only the UI updates go to the
 * event thread, through show. It returns true for a response code below 300, and false for any
 * higher code or any I/O error.
 */
package com.peasx.desktop.backup.s3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

// puts a local file at its address on the share service (HTTP PUT), showing the progress
public class S3Upload {

    public S3Upload(String localFile, String remoteFile) {
        this.localFile = localFile;
        this.remoteFile = remoteFile;
    }

    public boolean upload(JProgressBar bar, JLabel label) {
        File file = new File(localFile);
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(remoteFile).openConnection();
            con.setRequestMethod("PUT");
            con.setDoOutput(true);
            con.setConnectTimeout(10000);
            con.setReadTimeout(30000);
            String type = URLConnection.guessContentTypeFromName(localFile);
            // guessContentTypeFromName returns null for a name it cannot map, and then
            // application/octet-stream is sent instead.
            con.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            // Fixed-length mode streams the body without buffering it, and exactly file.length()
            // bytes must then be written.
            con.setFixedLengthStreamingMode(file.length());
            long sent = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream out = con.getOutputStream()) {
                for (int n; (n = in.read(buf)) > 0; sent += n) {
                    out.write(buf, 0, n);
                    // The percentage includes the chunk just written. A 20,000-byte file shows 40,
                    // 81 and then 100 after chunks of 8,192, 8,192 and 3,616 bytes.
                    show(bar, label, (int) ((sent + n) * 100 / Math.max(1, file.length())), "Uploading " + file.getName());
                }
            }
            // getResponseCode completes the request and reads the status. A failed connection or a
            // timeout is thrown as IOException and handled by the catch block.
            int code = con.getResponseCode();
            show(bar, label, 100, code < 300 ? "Uploaded." : "Upload failed: HTTP " + code);
            return code < 300;
        } catch (IOException ex) {
            show(bar, label, 0, "Upload failed: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Both updates are posted to the event thread, so upload may be called from any thread.
     */
    private void show(JProgressBar bar, JLabel label, int percent, String text) {
        SwingUtilities.invokeLater(() -> {
            bar.setValue(percent);
            label.setText(text);
        });
    }

    String localFile;
    String remoteFile;
}
