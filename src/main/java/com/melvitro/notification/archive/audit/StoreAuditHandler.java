/*
 * Builds and sends a DICOM-instances-transferred audit message when a store notification starts,
 * using the study, series and instance data that a StoreInfoHandler has gathered.
 * startNotification calls getAuditInstanceStoredInfo, which walks the handler's study map, each
 * study's series map and each series' instance list, then reads patient ID, patient name and
 * accession number from the handler's dataset. The connection values given to the constructor are
 * held in fields and reused for every message. Any failure while building or sending is written to
 * the ArchiveLogMessage and not rethrown.
 */
package com.melvitro.notification.archive.audit;

import com.melvitro.archive.log.ArchiveLogMessage;
import com.melvitro.archive.log.AuditInstanceStoredInfo;
import com.melvitro.log.audittrail.Patient;
import com.melvitro.log.audittrail.RemoteNode;
import com.melvitro.log.audittrail2.DICOMInstancesTransferred;
import com.melvitro.log.base.ActiveParticipant;
import com.melvitro.log.base.ParticipantObject;
import com.melvitro.log.tables.AuditEventTypeCode;
import com.melvitro.log.tables.AuditSourceType;
import com.melvitro.log.tables.ParticipantObjectIDType;
import com.melvitro.notification.archive.store.StoreInfoHandler;
import com.melvitro.notification.archive.store.StoreInfoListener;
import com.melvitro.notification.archive.store.StoreInstanceInfo;
import com.melvitro.notification.archive.store.StoreSeriesInfo;
import com.melvitro.notification.archive.store.StoreStudyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.dcm4che.data.Dataset;
import org.dcm4che.dict.Tags;

public class StoreAuditHandler implements StoreInfoListener {

    /**
     * Fixed at construction: hostName, ip and called form the RemoteNode; calling and called fill
     * the source and destination AE-title participants; deviceName is both the audit source and
     * the target passed to send.
     */
    private String hostName;
    private String ip;
    private String called;
    private String deviceName;
    private String calling;

    public StoreAuditHandler(String hostName, String ip, String called, String calling, String deviceName) {
        super();
        this.hostName = hostName;
        this.ip = ip;
        this.called = called;
        this.calling = calling;
        this.deviceName = deviceName;
    }

    /**
     * No action in this phase; only startNotification produces an audit message.
     */
    @Override
    public void beforeNotification(StoreInfoHandler storeInfoHandler, ArchiveLogMessage log) {

    }

    @Override
    public void doNotification(StoreInfoHandler storeInfoHandler, ArchiveLogMessage log) {

    }

    @Override
    public void startNotification(StoreInfoHandler storeInfoHandler, ArchiveLogMessage log) {
        log.addInfo("StoreAuditHandler ... startNotification ");
        // The catch below takes every exception, so a failure to gather data or send the audit is
        // logged but never reaches the notifying caller.
        try {
            RemoteNode node = new RemoteNode(hostName, ip, called);
            AuditInstanceStoredInfo info = getAuditInstanceStoredInfo(storeInfoHandler);

            // These UIDs are in the key order of the handler's Hashtable, which is unspecified, so
            // study participant objects may appear in any order.
            String[] studyUids = info.getPat().getStudyUids();

            // One participant object per stored study.
            ParticipantObject[] studies = new ParticipantObject[studyUids.length];
            for (int i = 0; i < studyUids.length; i++) {
                studies[i] = new ParticipantObject(studyUids[i], null, null, "Study Data", null);
            }
            
            // The patient participant array always has exactly one entry, built from the patient
            // ID and name that were read from the handler's dataset.
            DICOMInstancesTransferred auditMessage = new DICOMInstancesTransferred(
                                                                        "0", "C", AuditEventTypeCode.PATIENT_MANAGEMENT,
							                                            deviceName, "Example Vendor Gmbh", 
							                                            AuditSourceType.IHE_IMAGE_MANAGER,
							                                            new ActiveParticipant("SourceAETitle", calling),
							                                            new ActiveParticipant("DestinationAETitle", called),
							                                            new ActiveParticipant(System.getProperty("user.name"), 
							                                            null, System.getProperty("os.name"), 
							                                            hostName, "2"), 
		                                                                studies,
	
		                                                                new ParticipantObject[] { 
		                                                                		new ParticipantObject(
		                                                                									info.getPat().getPatientID(), 
		                                                                									info.getPat().getPatientName(), 
		                                                                        							null, "Patient Data", null)
		                                                                									}, 
		                                                                ParticipantObjectIDType.IHE_TRANSACTION_RETRIEVES_IMAGES, 
		                                                                		null);
            // Sending happens only after the whole message is built; an exception from any earlier
            // step skips it.
            auditMessage.send(deviceName);
			
        } catch (Exception e) {
            log.addError("Error StoreAuditHandler startNotification ....", e);

        }
    }

    public void addInstance(Dataset ds) {
    }

    /**
     * Collects everything for one audit in a single pass over studies and series. For example,
     * study A with one series of 3 instances and study B with one series of 2 gives 2 study UIDs,
     * 5 instance UIDs and 5 class UIDs. Their number of instances is the sum of the series'
     * getInstCnt values, not the list lengths.
     */
    public AuditInstanceStoredInfo getAuditInstanceStoredInfo(StoreInfoHandler storeInfoHandler) throws Exception {
        AuditInstanceStoredInfo info = new AuditInstanceStoredInfo();
        Hashtable mapStyInfo = storeInfoHandler.getMapStyInfo();
        Iterator it = mapStyInfo.keySet().iterator();
        // The array is sized from the map before iteration and then filled in key order, so each
        // slot is written once.
        String[] styUIds = new String[mapStyInfo.size()];
        int i = 0;

        ArrayList listInst = new ArrayList();
        ArrayList listClass = new ArrayList();
        while (it.hasNext()) {
            String key = it.next().toString();

            styUIds[i] = key;
            i++;
            StoreStudyInfo storeStudyInfo = (StoreStudyInfo) mapStyInfo.get(key);

            Hashtable mapSer = storeStudyInfo.getMapSerInfo();
            Iterator ite = mapSer.keySet().iterator();

            while (ite.hasNext()) {
                StoreSeriesInfo storeSeriesInfo = (StoreSeriesInfo) mapSer.get(ite.next().toString());
                // The running total starts from the value that a new AuditInstanceStoredInfo holds
                // and grows by each series' own count.
                info.setNumberOfInstances(info.getNumberOfInstances() + storeSeriesInfo.getInstCnt());

                ArrayList inst = storeSeriesInfo.getListInst();

                listInst.addAll(inst);

                HashMap mapInst = storeSeriesInfo.getMapInst();
                // Class UIDs are appended in the same order as the instance UIDs that were just
                // added, so index k in both lists refers to the same instance.
                for (int j = 0; j < inst.size(); j++) {
                    String instUid = inst.get(j).toString();
                    listClass.add(((StoreInstanceInfo) mapInst.get(instUid)).getClassUid());
                }

            }
        }

        // Patient and accession data come from this single dataset, not from the per-study map.
        Dataset ds = storeInfoHandler.getDs();

        info.setAccessionNumber(ds.getString(Tags.AccessionNumber));
        info.setPat(new Patient(ds.getString(Tags.PatientID), ds.getString(Tags.PatientName), styUIds));

        // The class and instance UID lists are stored as built, aligned by index.
        info.setCUids(listClass);
        info.setSUids(listInst);

        return info;
    }

}
