/*
 * Builds one Dataset per argument from the fourth argument on and feeds each to a
 * StoreInfoHandler. Every dataset gets the patient ID, patient name and accession number from the
 * first three arguments, plus four UIDs split from its own argument. It then runs
 * StoreAuditHandler.startNotification with the local host's name and address, and prints the
 * collected log.
 */
import com.melvitro.archive.log.ArchiveLogMessage;
import com.melvitro.notification.archive.audit.StoreAuditHandler;
import com.melvitro.notification.archive.store.StoreInfoHandler;

import java.net.InetAddress;

import org.dcm4che.data.Dataset;
import org.dcm4che.dict.Tags;

// Does the archive's part for StoreAuditHandler; the README shows its arguments.
public class StoreAuditExample {

    public static void main(String[] args) throws Exception {
        int[] tags = {Tags.StudyInstanceUID, Tags.SeriesInstanceUID, Tags.SOPInstanceUID, Tags.SOPClassUID};
        StoreInfoHandler handler = new StoreInfoHandler();
        // Starting at 3 skips the three patient arguments; for example, "S1/1/1/C" gives study S1,
        // series 1, instance 1 and class C.
        for (int i = 3; i < args.length; i++) {
            Dataset ds = new Dataset();
            ds.putString(Tags.PatientID, args[0]);
            ds.putString(Tags.PatientName, args[1]);
            ds.putString(Tags.AccessionNumber, args[2]);
            String[] uids = args[i].split("/");
            for (int j = 0; j < tags.length; j++) {
                // An argument with fewer than four parts throws ArrayIndexOutOfBoundsException
                // here; parts after the fourth are ignored.
                ds.putString(tags[j], uids[j]);
            }
            handler.addInstance(ds);
        }
        InetAddress host = InetAddress.getLocalHost();
        ArchiveLogMessage log = new ArchiveLogMessage();
        new StoreAuditHandler(host.getHostName(), host.getHostAddress(), "ARCHIVE", "MODALITY", "ARCHIVE_DEVICE")
                .startNotification(handler, log);
        System.out.print(log);
    }
}
