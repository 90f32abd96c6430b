// Stand-in for dcm4che 1.x (no registry serves it): the DICOM tags this project reads.
package org.dcm4che.dict;

public class Tags {

    public static final int SOPClassUID = 0x00080016;
    public static final int SOPInstanceUID = 0x00080018;
    public static final int AccessionNumber = 0x00080050;
    public static final int PatientName = 0x00100010;
    public static final int PatientID = 0x00100020;
    public static final int StudyInstanceUID = 0x0020000D;
    public static final int SeriesInstanceUID = 0x0020000E;
}
