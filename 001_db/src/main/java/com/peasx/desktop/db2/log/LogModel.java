/*
 * Plain model of one DB_LOG row. Its fields carry no @Fields annotation, so Result fills it only
 * through the @Column setters. DbTriggers writes these rows, LogLoader picks the oldest unsent
 * one, LogSave marks it sent, and LogToDb applies rows pulled from the server.
 */
package com.peasx.desktop.db2.log;

import com.peasx.desktop.db2.schema.Column;

// one DB_LOG row
public class LogModel {

    private long id = 0;
    private long company_id = 0;
    private String fYear = "";
    /**
     * ID of the changed row in the table named by tableName; the trigger stores R.ID here.
     */
    private long genId = 0;
    private String tableName = "";
    /**
     * One of the LogKeys codes: 1 insert, 2 update, 3 delete.
     */
    private int logKey = 0;
    /**
     * Empty when a trigger writes the row. LogLoader fills it with the row as JSON before sending,
     * and LogToDb parses it as the row to apply.
     */
    private String logVal = "";
    /**
     * Milliseconds from System.currentTimeMillis, taken through the trigger's PX_NOW function.
     */
    private long createOn = 0;
    private long createBy = 0;
    /**
     * Triggers write 1 to status and to savedToLocal.
     */
    private int status = 0;
    private int savedToLocal = 0;
    /**
     * 0 marks a row not yet sent, which is what LogLoader selects; LogSave and LogToDb set it to
     * 1.
     */
    private int savedToServer = 0;

    public long getId() { return id; }
    public long getCompany_id() { return company_id; }
    public String getfYear() { return fYear; }
    public long getGenId() { return genId; }
    public String getTableName() { return tableName; }
    public int getLogKey() { return logKey; }
    public String getLogVal() { return logVal; }
    public long getCreateOn() { return createOn; }
    public long getCreateBy() { return createBy; }
    public int getStatus() { return status; }
    public int getSavedToLocal() { return savedToLocal; }
    public int getSavedToServer() { return savedToServer; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }

    @Column(name = "COMPANY_ID")
    public void setCompany_id(long company_id) { this.company_id = company_id; }

    /**
     * Result upper-cases column labels, so FYEAR matches this setter through its annotation
     * regardless of the method name.
     */
    @Column(name = "FYEAR")
    public void setfYear(String fYear) { this.fYear = fYear; }

    @Column(name = "GEN_ID")
    public void setGenId(long genId) { this.genId = genId; }

    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) { this.tableName = tableName; }

    @Column(name = "LOG_KEY")
    public void setLogKey(int logKey) { this.logKey = logKey; }

    @Column(name = "LOG_VAL")
    public void setLogVal(String logVal) { this.logVal = logVal; }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) { this.createOn = createOn; }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) { this.createBy = createBy; }

    @Column(name = "STATUS")
    public void setStatus(int status) { this.status = status; }

    @Column(name = "SAVED_LOCAL")
    public void setSavedToLocal(int savedToLocal) { this.savedToLocal = savedToLocal; }

    @Column(name = "SAVED_SERVER")
    public void setSavedToServer(int savedToServer) { this.savedToServer = savedToServer; }
}
