/*
 * Model of one COMPANY row, read and written through the db2 query classes. Result fills an
 * instance by calling the @Column setters. Every @Fields column here also has a setter with the
 * same name, so the setters take every column and the annotated fields are never written directly
 * when reading. A column that is NULL or missing from the query leaves the field's initial value,
 * because Result skips null values.
 */
package com.peasx.desktop.company.localdb;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.xtra.T__Company;

@Table(tableName = "COMPANY")
public class Company implements T__Company {

    /**
     * Id 0 means not found. DbObjects returns a default Company when no row matches, and
     * Company_Loader inserts a new row when the id is still 0.
     */
    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "COMPANY_NAME")
    private String companyName = "";

    @Fields(column = "ADDRESS")
    private String address = "";

    @Fields(column = "STATE")
    private String state = "";

    @Fields(column = "GSTN")
    private String gstn = "";

    @Fields(column = "CURRENT_FYEAR")
    private String currentFyear = "";

    @Fields(column = "SMS_BALANCE")
    private long smsBalance = 0;

    /**
     * New companies start active ("Y") unless a query returns another value for IS_ACTIVE.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() { return id; }
    public String getCompanyName() { return companyName; }
    public String getAddress() { return address; }
    public String getState() { return state; }
    public String getGstn() { return gstn; }
    public String getCurrentFyear() { return currentFyear; }
    public long getSmsBalance() { return smsBalance; }
    public String getIsActive() { return isActive; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) { this.companyName = companyName; }

    @Column(name = "ADDRESS")
    public void setAddress(String address) { this.address = address; }

    @Column(name = "STATE")
    public void setState(String state) { this.state = state; }

    @Column(name = "GSTN")
    public void setGstn(String gstn) { this.gstn = gstn; }

    @Column(name = "CURRENT_FYEAR")
    public void setCurrentFyear(String currentFyear) { this.currentFyear = currentFyear; }

    @Column(name = "SMS_BALANCE")
    public void setSmsBalance(long smsBalance) { this.smsBalance = smsBalance; }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) { this.isActive = isActive; }
}
