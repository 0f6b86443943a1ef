/*
 * Sends one e-mail with a text body and one attached file. The setters fill the fields, and
 * sendSuccess builds the message from them, so every setter has to be called before sendSuccess,
 * or the empty defaults are used. sendSuccess never throws on a mail or file error; it prints the
 * error and returns false instead.
 */
package app.http.gmail;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.IOException;
import java.util.Properties;

// one e-mail with a file attached, sent over SMTP through peasx.mail.host:peasx.mail.port;
// the sender signs in with its e-mail and password where the server asks for it
public class SendAttachmentEmail {

    public void setSender(String name, String email, String password) {
        this.senderName = name;
        this.senderEmail = email;
        this.password = password;
    }

    public void setReceiver(String email) {
        this.receiver = email;
    }

    public void setEmail(String subject, String body) {
        this.subject = subject;
        this.body = body;
    }

    public void setAttachment(String filePath) {
        this.attachment = filePath;
    }

    public boolean sendSuccess() {
        Properties props = new Properties();
        // The host and port come from system properties and default to localhost:25.
        // Authentication and STARTTLS are requested on every send.
        props.put("mail.smtp.host", System.getProperty("peasx.mail.host", "localhost"));
        props.put("mail.smtp.port", System.getProperty("peasx.mail.port", "25"));
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        // The connection timeout is 10,000 ms and the read timeout 30,000 ms, so an unreachable
        // server fails the send instead of blocking it indefinitely.
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "30000");
        try {
            MimeMessage msg = new MimeMessage(Session.getInstance(props));
            msg.setFrom(new InternetAddress(senderEmail, senderName, "UTF-8"));
            // The true flag parses the receiver strictly, so a malformed address throws
            // AddressException, a MessagingException, and the method returns false.
            msg.setRecipient(Message.RecipientType.TO, new InternetAddress(receiver, true));
            msg.setSubject(subject, "UTF-8");
            MimeBodyPart text = new MimeBodyPart();
            text.setText(body, "UTF-8");
            MimeBodyPart file = new MimeBodyPart();
            // attachFile reads the path when it is called; a missing file throws IOException, and
            // the method returns false.
            file.attachFile(attachment);
            msg.setContent(new MimeMultipart(text, file));
            // The sender's address and password are passed straight to Transport.send as the
            // login.
            Transport.send(msg, senderEmail, password);
            return true;
        } catch (MessagingException | IOException ex) {
            System.out.println("E-mail not sent: " + ex);
            return false;
        }
    }

    String senderName = "";
    String senderEmail = "";
    String password = "";
    String receiver = "";
    String subject = "";
    String body = "";
    String attachment = "";
}
