package com.peasx.desktop.company.localdb;

import com.peasx.desktop.conf.Application;

public class CompanyData {

    // the current company, as loaded by Company_Loader.loadCompany()
    public static Company getCompany() {
        return Application.getCompany();
    }
}
