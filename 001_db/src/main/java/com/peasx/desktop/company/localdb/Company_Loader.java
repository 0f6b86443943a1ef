/*
 * Loads the company chosen by the peasx.company.id system property (default 1) into Application's
 * static fields. When no COMPANY row exists yet, it first inserts one built from the other
 * peasx.company.* properties. getJCompany returns the same row as JSON, looked up by
 * Application.COMPANY_ID.
 */
package com.peasx.desktop.company.localdb;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbJSON;
import com.peasx.desktop.db2.query.DbObjects;
import com.peasx.desktop.db2.query.DbUpdater;

import org.json.JSONObject;

public class Company_Loader {

    // loads the company of the settings into Application; on first start inserts it from the settings
    public void loadCompany() {
        // A property that is not a number throws NumberFormatException here.
        long id = Long.parseLong(System.getProperty("peasx.company.id", "1").trim());
        Company company = new DbObjects<>(Company.class).loadById(id);
        // The id is set explicitly because the default instance still holds 0.
        if (company.getId() == 0) {
            company.setId(id);
            company.setCompanyName(System.getProperty("peasx.company.name", ""));
            company.setAddress(System.getProperty("peasx.company.address", ""));
            company.setState(System.getProperty("peasx.company.state", ""));
            company.setGstn(System.getProperty("peasx.company.gstn", ""));
            // Without the property, the fiscal year already held in Application is stored.
            company.setCurrentFyear(System.getProperty("peasx.company.fyear", Application.FISCAL_YEAR));
            new DbUpdater().insert(company);
        }
        Application.COMPANY = company;
        Application.COMPANY_ID = company.getId();
        // An empty stored year keeps the current Application.FISCAL_YEAR instead of blanking it.
        if (!company.getCurrentFyear().isEmpty()) {
            Application.FISCAL_YEAR = company.getCurrentFyear();
        }
    }

    public JSONObject getJCompany() {
        return new DbJSON()
                .setQuery("SELECT * FROM COMPANY WHERE ID = ?")
                .bindParam(Application.COMPANY_ID)
                .get();
    }
}
