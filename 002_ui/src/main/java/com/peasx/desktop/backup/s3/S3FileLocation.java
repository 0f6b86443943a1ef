package com.peasx.desktop.backup.s3;

import com.peasx.desktop.conf.Application;

import java.io.File;

public class S3FileLocation {

    // the address of the shared document.pdf on the share service (peasx.share.url); one name for each saved PDF,
    // so the upload and the message that links it agree
    public static String getDocFilePDF() {
        return System.getProperty("peasx.share.url", "") + "files/" + Application.COMPANY_ID
                + "/doc-" + new File("document.pdf").lastModified() + ".pdf";
    }
}
