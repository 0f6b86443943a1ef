/*
 * Tests sharing a stored sale bill end to end. Setup starts the test database, launches MailServer
 * and ShareServer from stubs/ as separate java processes on free ports, points the app at them
 * through system properties and Application.FILE_EMAIL_SETUP, and inserts one bill. Each test
 * opens ShareInvoice or ShareInvoices on the shared POS_Components and clicks a button by
 * reflection on the event thread. It then polls a stub's folder or the status label. Mail lands as
 * .eml files parsed with Jakarta Mail, and messages land as key=value text files whose link is
 * fetched back. Folders, stubs and the bill are shared, so file counts grow across tests.
 */
package px.peasx.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.print.db.PrintFormat;
import com.peasx.desktop.utils.files.FileRW;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.parts.ShareInvoice;
import px.peasx.ui.pos.entr.parts.ShareInvoices;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Print;

// sharing a stored sale bill through the mail and share stand-ins of stubs/, run as `java stubs/X.java port folder`
class ShareTest {

    /**
     * Both processes are destroyed in stop().
     */
    static Process mail, share;
    static Path mailDir, shareDir;
    static POS_Components pos;

    @BeforeAll
    static void start() throws Exception {
        Path tmp = TestDb.start();
        // The stub folders sit under the directory TestDb.start returns.
        mailDir = tmp.resolve("mail");
        shareDir = tmp.resolve("share");
        int mailPort = freePort(), sharePort = freePort();
        mail = stub("MailServer", mailPort, mailDir);
        share = stub("ShareServer", sharePort, shareDir);
        System.setProperty("peasx.mail.host", "localhost");
        System.setProperty("peasx.mail.port", "" + mailPort);
        System.setProperty("peasx.share.url", "http://localhost:" + sharePort + "/");
        // The subject and body written here are the texts that the e-mail test asserts.
        Application.FILE_EMAIL_SETUP = tmp.resolve("email_setup.json").toString();
        new FileRW(Application.FILE_EMAIL_SETUP).write(new JSONObject().put("name", "Demo Store")
                .put("email", "shop@example.com").put("pass", "secret")
                .put("subject", "Your bill").put("body", "Thank you for shopping.").toString());

        // This fixes the tax invoice format, so the bill's PDF is printed with invoice.jasper.
        PrintFormat.setDefaultFormat(POS_Print.TAX_INVOICE, "invoice.jasper");

        // The components get a throwaway frame and null as the second argument.
        pos = new POS_Components(new JInternalFrame(), null);
        InvVoucherMaster master = new InvVoucherMaster();
        pos.setMaster(master);
        pos.setInvVoucherType(1);
        // checkMessage later compares the shared JSON's master ID against this id.
        master.setId(AutoIncrement.get().getId());
        master.setfYear(Application.FISCAL_YEAR);
        master.setSlNo(1);
        master.setVchNo(Application.FISCAL_YEAR + "/1");
        master.setPhoneNo("9876543210");
        master.setIsActive("Y");
        // insert returns the number of rows written, so exactly 1 is expected.
        assertEquals(1, new DbUpdater().insert(master));
    }

    @AfterAll
    static void stop() {
        mail.destroy();
        share.destroy();
    }

    @Test
    void billByEmailReachesMailServerWithPdf() throws Exception {
        ShareInvoice win = new ShareInvoice(pos);
        // All three Swing changes run in one invokeAndWait. The click returns before sending
        // finishes, so the mail is awaited on disk.
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox<?>) field(win, "boxVia")).setSelectedIndex(2);
            ((JTextField) field(win, "tf_Email")).setText("Buyer@Example.com");
            ((AbstractButton) field(win, "btn_Send")).doClick();
        });
        Path eml = waitFor(mailDir, ".eml", 1);
        MimeMessage msg = new MimeMessage(null, Files.newInputStream(eml));
        assertEquals("Your bill", msg.getSubject());
        // The address was typed in mixed case, and the recipient is expected in lower case.
        assertEquals("buyer@example.com", msg.getAllRecipients()[0].toString());
        MimeMultipart parts = (MimeMultipart) msg.getContent();
        assertEquals("Thank you for shopping.", parts.getBodyPart(0).getContent());
        // Part 0 is the body text and part 1 the attachment, checked by name and by its first
        // bytes.
        assertEquals("document.pdf", parts.getBodyPart(1).getFileName());
        assertTrue(pdf(parts.getBodyPart(1).getInputStream()));
    }

    @Test
    void billByMessageUploadsPdfAndPostsJsonWithLink() throws Exception {
        ShareInvoice win = new ShareInvoice(pos);
        // The click is left on boxVia's default choice, and a message file is expected.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) field(win, "btn_Send")).doClick());
        // Only this test writes to shareDir's messages/, so the first file comes from ShareInvoice
        // and the second, by sorted name, from ShareInvoices.
        checkMessage(waitFor(shareDir.resolve("messages"), ".txt", 1));
        ShareInvoices doc = new ShareInvoices(pos);
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) field(doc, "BtnMessage")).doClick());
        JSONObject detail = checkMessage(waitFor(shareDir.resolve("messages"), ".txt", 2));
        assertEquals("invoice", detail.getString("doctype"));
    }

    // before any e-mail setup is saved the window still offers the bill's phone and message
    @Test
    void withoutEmailSetupThePhoneAndMessageAreFilled() throws Exception {
        String setup = Application.FILE_EMAIL_SETUP;
        // A path that does not exist makes setup() return an empty object. The finally block
        // restores the path for the other tests.
        Application.FILE_EMAIL_SETUP = setup + ".none";
        try {
            ShareInvoice win = new ShareInvoice(pos);
            assertEquals("9876543210", ((JTextField) field(win, "tf_PhoneNo")).getText());
            assertTrue(((JTextArea) field(win, "tf_wa_Body")).getText().startsWith("Hi, "));
        } finally {
            Application.FILE_EMAIL_SETUP = setup;
        }
    }

    @Test
    void emailWithoutAddressIsRefused() throws Exception {
        // This is the baseline, because earlier tests may already have left .eml files.
        long sent = count(mailDir);
        ShareInvoices doc = new ShareInvoices(pos);
        JLabel status = (JLabel) field(doc, "l_Message");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) field(doc, "BtnEmail")).doClick());
        // It waits up to 600 × 100 ms = 60 s. Both "Email sent successfully" and "Failed to send
        // email." contain "mail", so either one ends the wait.
        for (int i = 0; i < 600 && !status.getText().contains("mail"); i++) {
            Thread.sleep(100);
        }
        assertEquals("Failed to send email.", status.getText());
        // An unchanged count shows that no mail reached the server.
        assertEquals(sent, count(mailDir));
    }

    // a store that refuses the PDF (a file stands where the company's folder goes): no message, and no window says shared
    @Test
    void aRefusedUploadSendsNoMessage() throws Exception {
        Path down = Files.createDirectories(shareDir.resolveSibling("refusing").resolve("files"));
        Files.writeString(down.resolve("" + Application.COMPANY_ID), "");
        int port = freePort();
        // The stub serves the "refusing" folder, so its files/ and messages/ are siblings of each
        // other.
        Process refusing = stub("ShareServer", port, down.getParent());
        String url = System.getProperty("peasx.share.url");
        // The URL is swapped for both windows and restored in finally.
        System.setProperty("peasx.share.url", "http://localhost:" + port + "/");
        try {
            for (JInternalFrame win : new JInternalFrame[]{new ShareInvoice(pos), new ShareInvoices(pos)}) {
                JLabel status = (JLabel) field(win, "l_Message");
                SwingUtilities.invokeAndWait(() -> ((AbstractButton) field(win,
                        win instanceof ShareInvoice ? "btn_Send" : "BtnMessage")).doClick());
                // The pattern matches texts ending in "sent." or "shared.", such as "Message not
                // sent." or "Document shared.", and does not match PLEASE WAIT.
                for (int i = 0; i < 600 && !status.getText().matches(".*(sent|shared)\\.$"); i++) {
                    Thread.sleep(100);
                }
                assertEquals("Message not sent.", status.getText());
            }
            // Files.list throws when messages/ is absent, so this also requires that folder to
            // exist.
            try (Stream<Path> s = Files.list(down.resolveSibling("messages"))) {
                assertEquals(0, s.count());
            }
        } finally {
            System.setProperty("peasx.share.url", url);
            refusing.destroy();
        }
    }

    /**
     * Only .eml files are counted, so other files in the folder don't affect the baseline.
     */
    static long count(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".eml")).count();
        }
    }

    // the message's fields, and its document: the bill's JSON whose link serves the uploaded PDF
    static JSONObject checkMessage(Path file) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            // Each line is split at its first '=', so values may contain '='. A line without '='
            // makes substring(0, -1) throw.
            form.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
        }
        assertEquals("9876543210", form.get("SHARE_TO"));
        JSONObject detail = new JSONObject(form.get("DOC_DETAIL"));
        assertEquals(pos.getMaster().getId(), detail.getJSONObject("master").getLong("ID"));
        String link = detail.getString("docfile");
        // The link must sit under files/ of the share URL that is current at check time.
        assertTrue(link.startsWith(System.getProperty("peasx.share.url") + "files/"), link);
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(pdf(in));
        }
        return detail;
    }

    static boolean pdf(InputStream in) throws IOException {
        // readNBytes returns fewer bytes at end of stream, so a stream shorter than four bytes
        // fails the comparison.
        return new String(in.readNBytes(4), StandardCharsets.ISO_8859_1).equals("%PDF");
    }

    /**
     * It polls up to 600 × 100 ms = 60 s and tolerates the folder not existing yet. Names are
     * sorted, so it returns the count-th file by name once at least count files match.
     */
    static Path waitFor(Path dir, String ext, int count) throws Exception {
        for (int i = 0; i < 600; i++) {
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.list(dir)) {
                    Path[] found = s.filter(p -> p.toString().endsWith(ext)).sorted().toArray(Path[]::new);
                    if (found.length >= count) {
                        return found[count - 1];
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing arrived in " + dir);
    }

    /**
     * It walks up the superclasses, so fields declared in ShareDocument are found from a
     * ShareInvoices instance. An unknown name throws IllegalArgumentException.
     */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ex) {
                // declared higher up
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new IllegalArgumentException(name);
    }

    static int freePort() throws IOException {
        // Port 0 lets the system pick a free port. The socket is closed before the stub binds that
        // port.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    static Process stub(String name, int port, Path dir) throws Exception {
        // This is the single-file source launcher from java.home: "java stubs/Name.java port dir",
        // resolved against the working directory. inheritIO shows the stub's output in the test
        // log.
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/" + name + ".java", "" + port, dir.toString()).inheritIO().start();
        // It waits up to 300 × 100 ms = 30 s for the port to accept a connection.
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("localhost", port)) {
                return p;
            } catch (IOException ex) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException(name + " did not start");
    }
}
