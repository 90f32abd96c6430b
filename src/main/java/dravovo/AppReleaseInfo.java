/*
 * Supplies fixed build and release metadata through the ReleaseInfo getters, each returning a
 * private static value set in this class. main hands this class to a JReleaseInfoViewer and shows
 * that metadata either as text or through showInfo.
 */
package dravovo;

import com.spirit.releaseinfo.ReleaseInfo;

import java.util.Date;

/**
 * AppReleaseInfo class extends ReleaseInfo to store
 * some information about the application.
 */

public class AppReleaseInfo extends ReleaseInfo{

     /**
      * Each static field below is returned unchanged by the getter that follows it, so changing
      * the release data means editing these initialisers.
      */
     private static Date buildDate = new Date(1469397086610L);
    @Override
    public Date getBuildDate() { 
        return buildDate;
    } 

    private static String project = "DravoVo";
    @Override
    public String getProject() { 
        return project;
    } 
 
    private static String buildTimeStamp = "20160724-2351";
    @Override
    public String getBuildTimeStamp() {
        return buildTimeStamp;
    } 

    private static String copyright = "Example Vendor GmbH.";
    @Override
    public String getCopyright() { 
        return copyright;
    }      

    private static String mail = "office@vendor.example";
    @Override
    public String getMail() { 
        return mail;
    }        
  
    private static String version = "TS-3.2.0";
    @Override
    public String getVersion() {
        return version;
    }

    private static String buildRevision = "0";
    @Override
    public String getBuildRevision() { 
        return buildRevision;
    }

    private static String company = "Example Vendor GmbH.";
    @Override
    public String getCompany() { 
        return company;
    }    

    private static String buildHost = "jenkins 203.0.113.68";
    @Override
    public String getBuildHost() {
        return buildHost;
    } 

    private static String buildNumber = "99";
    @Override
    public String getBuildNumber() {
        return buildNumber;
    } 

    private static String home = "http://www.vendor.example";    
    @Override
    public String getHome() { 
        return home;
    }    
    
    /**
     * AppReleaseInfo main method.
     */
    public static void main(String[] args) throws Exception{

        // try to start text based...
        if(args.length != 0 && args[0].equals("-t") ){

            // Text output is chosen only when the first argument is exactly "-t"; no arguments, or
            // any other first argument, go to showInfo below.
            JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
            view.showText();

        }else{

            // The same viewer is built from this class in both branches; only the display call
            // differs.
            JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
            view.showInfo();

        }

    }

}
