package px.peasx.test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import px.peasx.ui.main.PEASx;

/** A fresh database in a temporary folder, built once per test JVM by the program's own start-up steps. */
public class TestDb {

    private static Path folder;

    /**
     * Runs the start-up only once per JVM and every later call gets the same folder, so all test
     * classes share one database.
     */
    public static synchronized Path start() {
        if (folder == null) {
            try {
                folder = Files.createTempDirectory("peasx");
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            // The URL is set before the start-up steps run; create=true makes Derby build the
            // database in the empty folder.
            System.setProperty("peasx.db.url", "jdbc:derby:" + folder.resolve("db") + ";create=true");
            PEASx.loadSettings();
            PEASx.startData();
        }
        return folder;
    }
}
