/*
 * Runs the store audit end to end against a UDP socket on a free local port that acts as the audit
 * receiver. The constructor points the audit.port property at that socket, so send, with
 * audit.host unset, delivers to it. One test receives the example's message and checks its header
 * and content. The other expects failures to be logged and no packet to arrive.
 */
import static org.junit.Assert.*;

import com.melvitro.archive.log.ArchiveLogMessage;
import com.melvitro.notification.archive.audit.StoreAuditHandler;
import com.melvitro.notification.archive.store.StoreInfoHandler;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import org.dcm4che.data.Dataset;
import org.dcm4che.dict.Tags;
import org.junit.Test;

public class StoreAuditHandlerTest {

    private DatagramSocket repository = new DatagramSocket(0);
    /**
     * Datagrams longer than 9000 bytes would be cut to the buffer size.
     */
    private DatagramPacket packet = new DatagramPacket(new byte[9000], 9000);

    public StoreAuditHandlerTest() throws Exception {
        // JUnit 4 builds a new instance for each test, so this resets audit.port before every test
        // and undoes the 70000 set below. The 2-second timeout makes receive throw
        // SocketTimeoutException when nothing arrives.
        repository.setSoTimeout(2000);
        System.setProperty("audit.port", "" + repository.getLocalPort());
    }

    @Test
    public void exampleSendsOneAuditMessageOfTheStoredInstances() throws Exception {
        // Three instances in two studies: S1 with series 1 holding instances 1 and 2, and S2 with
        // series 2 holding instance 3, all of class C.
        StoreAuditExample.main(new String[] {"P1", "Doe^John", "A1", "S1/1/1/C", "S1/1/2/C", "S2/2/3/C"});
        repository.receive(packet);
        String message = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
        assertTrue(message, message.startsWith("<85>1 ") && message.endsWith("</AuditMessage>"));
        // The first value checks the syslog app name and message ID just before the XML.
        for (String value : new String[] {" ARCHIVE_DEVICE - IHE+RFC-3881 - <", "\"P1\"", ">Doe^John<", "\"MODALITY\"", "ID=\"S1\"", "ID=\"S2\""}) {
            assertTrue(value, message.contains(value));
        }
    }

    @Test(expected = SocketTimeoutException.class)
    public void failuresAreLoggedAndNothingIsSent() throws Exception {
        Dataset ds = new Dataset();
        ds.putString(Tags.StudyInstanceUID, "1");
        ds.putString(Tags.SeriesInstanceUID, "1");
        ds.putString(Tags.SOPInstanceUID, "1");
        StoreInfoHandler handler = new StoreInfoHandler();
        handler.addInstance(ds);
        StoreAuditHandler auditHandler = new StoreAuditHandler("host", "127.0.0.1", "ARCHIVE", "MODALITY", "DEVICE");
        ArchiveLogMessage log = new ArchiveLogMessage();
        // Instance 2 is listed with no map entry, and no SOPClassUID was set; the test expects
        // StoreAuditHandler to log a NullPointerException rather than throw.
        handler.getMapStyInfo().get("1").getMapSerInfo().get("1").getListInst().add("2");
        auditHandler.startNotification(handler, log);
        assertTrue(log.toString(), log.toString().contains("NullPointerException"));

        handler.getMapStyInfo().get("1").getMapSerInfo().get("1").getListInst().remove("2");
        // 70000 is above the highest port, 65535, so building the packet throws
        // IllegalArgumentException, which must also be logged.
        System.setProperty("audit.port", "70000");
        auditHandler.startNotification(handler, log);
        assertTrue(log.toString(), log.toString().contains("IllegalArgumentException"));
        // Neither call may have sent a packet: the expected SocketTimeoutException after two
        // seconds is what passes the test.
        repository.receive(packet);
    }
}
