// Stands in for the outside mail server (SMTP) that PEASx sends bills through by e-mail.
// It speaks enough SMTP (EHLO/HELO, MAIL, RCPT, DATA, QUIT) to accept every message and keeps each one,
// as sent, in a .eml file in the folder it prints at the start.
// Run from the repository root: java stubs/MailServer.java [port, default 2525] [folder, default tfiles/mail]

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

public class MailServer {

    static final AtomicInteger COUNT = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2525;
        Path dir = Paths.get(args.length > 1 ? args[1] : "tfiles/mail").toAbsolutePath();
        Files.createDirectories(dir);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("Mail server stand-in on port " + port + ", messages kept in " + dir);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket, dir)).start();
        }
    }

    static void serve(Socket socket, Path dir) {
        try (socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
             Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1)) {
            reply(out, "220 localhost SMTP stand-in");
            String line;
            while ((line = in.readLine()) != null) {
                String cmd = line.length() < 4 ? line.toUpperCase() : line.substring(0, 4).toUpperCase();
                if (cmd.equals("EHLO")) {
                    // Only 8BITMIME is advertised, with no AUTH or STARTTLS, which a real SMTP
                    // server may offer.
                    reply(out, "250-localhost\r\n250 8BITMIME");
                } else if (cmd.equals("DATA")) {
                    reply(out, "354 end with <CRLF>.<CRLF>");
                    StringBuilder mail = new StringBuilder();
                    while ((line = in.readLine()) != null && !line.equals(".")) {
                        mail.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                    }
                    Path part = dir.resolve("mail.part");
                    Path eml = dir.resolve(System.currentTimeMillis() + "-" + COUNT.incrementAndGet() + ".eml");
                    synchronized (COUNT) {
                        Files.write(part, mail.toString().getBytes(StandardCharsets.ISO_8859_1));
                        Files.move(part, eml, StandardCopyOption.ATOMIC_MOVE);
                    }
                    System.out.println("Stored " + eml);
                    reply(out, "250 stored");
                } else if (cmd.equals("QUIT")) {
                    reply(out, "221 bye");
                    return;
                } else {
                    // Every other command, MAIL and RCPT included, gets 250 OK without any checks,
                    // unlike a real SMTP server, which validates addresses and answers unknown
                    // commands with an error.
                    reply(out, "250 OK");
                }
            }
        } catch (IOException ex) {
            System.out.println("Connection ended: " + ex);
        }
    }

    static void reply(Writer out, String text) throws IOException {
        out.write(text + "\r\n");
        out.flush();
    }
}
