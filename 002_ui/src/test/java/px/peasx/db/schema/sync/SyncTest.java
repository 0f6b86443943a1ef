/*
 * Runs two devices in one JVM, each a Derby database chosen by system properties, with device()
 * closing the open connection before it switches. start() builds the first database through TestDb
 * and seeds the second. It then picks a free port, launches the SyncServer script under stubs/ as
 * a child Java process, and waits for that process to accept connections. Each test writes rows on
 * one device, pushes, switches to the other device, pulls, and reads the rows back. The pull mark
 * files are deleted before and after the run, so stale marks from an earlier run cannot affect the
 * result.
 */
package px.peasx.db.schema.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.log.LogLoader;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnection;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.db.db.inv.category.CategoryLoader;
import px.peasx.db.db.inv.category.CategorySave;
import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.test.TestDb;
import px.peasx.ui.main.PEASx;

/** Two devices (two Derby databases, switched in this JVM) and the stub sync server as a subprocess. */
class SyncTest {

    static Process server;
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // The company id set here is the same 97 that appears in the mark file names deleted by
        // marks().
        System.setProperty("peasx.company.id", "97");
        dir = TestDb.start();
        marks();
        // device(2) points the URL at a second folder, and startData seeds that database the same
        // way TestDb seeded the first.
        device(2);
        PEASx.startData();
        int port;
        // The OS picks a free port, and the socket is closed before the child process binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("peasx.sync.server", "http://localhost:" + port + "/app/");
        // Runs the server script in source-file mode with the port and a server.txt path in the
        // temp folder, and shares its console output with the test.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SyncServer.java", "" + port,
                dir.resolve("server.txt").toString()).inheritIO().start();
        // Polls every 200 ms until a connection succeeds, which means the server is listening;
        // once 60 seconds pass, the assert fails the setup.
        for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(200)) {
            try (Socket s = new Socket("localhost", port)) {
                break;
            } catch (Exception ex) {
                assertTrue(System.currentTimeMillis() < end, "sync server did not start");
            }
        }
    }

    @AfterAll
    static void stop() {
        server.destroy();
        marks();
    }

    // Pull's marks are kept in info/files under the working folder
    static void marks() {
        for (int n = 1; n <= 2; n++) {
            new File("info/files/sync_97_" + Application.FISCAL_YEAR + "_" + n + ".txt").delete();
        }
    }

    /**
     * Closes the current connection while holding DbConnection.LOCK, then repoints the URL and
     * device id. Device 1 maps to folder db and any other n to db plus n, for example 2 gives db2.
     */
    static void device(int n) throws Exception {
        synchronized (DbConnection.LOCK) {
            DbConnection.get().close();
        }
        System.setProperty("peasx.db.url", "jdbc:derby:" + dir.resolve(n == 1 ? "db" : "db" + n) + ";create=true");
        System.setProperty("peasx.device.id", "" + n);
        Application.DEVICE_ID = n;
    }

    /**
     * Runs the push on this thread with its own executor, and shutdownNow then drops any task that
     * Push scheduled on it.
     */
    static void push() {
        Push push = new Push();
        push.service = Executors.newSingleThreadScheduledExecutor();
        push.push();
        push.service.shutdownNow();
    }

    /**
     * Runs runPull directly instead of waiting for the schedule, then drops whatever the pull left
     * queued on its executor.
     */
    static Pull pull() {
        Pull pull = new Pull();
        pull.service = Executors.newSingleThreadScheduledExecutor();
        pull.runPull.run();
        pull.service.shutdownNow();
        return pull;
    }

    /**
     * Saves a category under parent 1 and returns the id that insert reports.
     */
    static long category(String name) {
        InvCategory c = new InvCategory();
        c.setPid(1);
        c.setCategoryName(name);
        return new CategorySave(c).insert();
    }

    @Test
    void categoryAndBillReachTheOtherDevice() throws Exception {
        device(1);
        long soaps = category("SOAPS");
        InvVoucherMaster bill = new InvVoucherMaster();
        bill.setId(AutoIncrement.get().getId());
        bill.setVchGroup(1);
        bill.setVchType("SALE");
        bill.setfYear(Application.FISCAL_YEAR);
        bill.setVchNo("S/1");
        bill.setGrandTotal(90.5);
        bill.setIsActive("Y");
        assertEquals(1, new DbUpdater().insert(bill));
        InvVoucher line = new InvVoucher();
        line.setId(AutoIncrement.get().getId());
        line.setMasterId(bill.getId());
        line.setQntyShipped(2);
        line.setPrice(45.25);
        assertEquals(1, new VchItem_Save(line).insert());
        push();

        device(2);
        pull();
        assertEquals("SOAPS", new CategoryLoader().getById(soaps).get().getCategoryName());
        assertEquals(90.5, new DbLoader().setQuery("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?")
                .bindParam(bill.getId()).getDoubleValue(1), 0.001);
        assertEquals(45.25, new DbLoader().setQuery("SELECT PRICE FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?")
                .bindParam(bill.getId()).getDoubleValue(1), 0.001);
        // A getForServer result with id 0 means the change log holds nothing for the server, so
        // the rows just pulled are not queued to be pushed back.
        assertEquals(0, new LogLoader().getForServer().getId(), "a pulled change is pushed back");

        // The same round trip in the other direction: a category made on device 2 must reach
        // device 1.
        long oils = category("OILS");
        push();
        device(1);
        pull();
        assertEquals("OILS", new CategoryLoader().getById(oils).get().getCategoryName());
        assertEquals(0, new LogLoader().getForServer().getId());
    }

    @Test
    void noSuccessStopsThePullForAMinute() throws Exception {
        device(1);
        ScheduledExecutorService first = Executors.newSingleThreadScheduledExecutor();
        Pull pull = new Pull();
        pull.service = first;
        // Calling runPull here must shut down the executor it was given and store a new one in
        // pull.service holding exactly one scheduled task.
        pull.runPull.run();
        assertTrue(first.isShutdown());
        List<Runnable> next = pull.service.shutdownNow();
        assertEquals(1, next.size());
        // getDelay truncates to whole seconds, so the range from just over 50 up to 60 allows for
        // time spent since scheduling.
        long delay = ((ScheduledFuture<?>) next.get(0)).getDelay(TimeUnit.SECONDS);
        assertTrue(delay > 50 && delay <= 60, "next pull in " + delay + " s");
    }
}
