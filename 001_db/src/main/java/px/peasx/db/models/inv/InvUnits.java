/*
 * Holds one row of the INVENTORY_UNITS table: a unit code, its formal name, an alternate unit, a
 * name under GST_UNIT_NAME, a conversion factor and a decimal scale. Each field carries a @Fields
 * column tag, each setter repeats that name through @Column, and the getters return the fields
 * unchanged.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryUnits;

@Table(tableName = "INVENTORY_UNITS")
public class InvUnits implements T__InventoryUnits {

    /**
     * These fields are package-private, not private, so other classes in px.peasx.db.models.inv
     * can read or write them without going through the setters.
     */
    @Identity
    @Fields(column = "ID")
    long id = 0;

    /**
     * UNIT, ALT_UNIT and GST_UNIT_NAME all start as the text "NOS".
     */
    @Fields(column = "UNIT")
    String unit = "NOS";

    @Fields(column = "FORMAL_NAME")
    String formalName = "NUMBERS";

    @Fields(column = "ALT_UNIT")
    String altUnit = "NOS";
    
    @Fields(column = "GST_UNIT_NAME")
    String gstUnit = "NOS";

    /**
     * The conversion factor starts at 1, so an unset instance converts between UNIT and ALT_UNIT
     * one to one.
     */
    @Fields(column = "CONVERSION")
    double conversion = 1;

    /**
     * The decimal scale starts at 0, and the setter stores any int given, including a negative
     * one.
     */
    @Fields(column = "DECIMAL_SCALE")
    int unitScale = 0;

    @Fields(column = "IS_ACTIVE")
    String isActive = "Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "FORMAL_NAME")
    public void setFormalName(String formalName) {
        this.formalName = formalName;
    }

    @Column(name = "ALT_UNIT")
    public void setAltUnit(String altUnit) {
        this.altUnit = altUnit;
    }

     @Column(name = "GST_UNIT_NAME")
    public void setGstUnit(String gstUnit) {
        this.gstUnit = gstUnit;
    }
    
    
    @Column(name = "CONVERSION")
    public void setConversion(double conversion) {
        this.conversion = conversion;
    }

    @Column(name = "DECIMAL_SCALE")
    public void setUnitScale(int unitScale) {
        this.unitScale = unitScale;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getFormalName() {
        return formalName;
    }

    public String getAltUnit() {
        return altUnit;
    }

    public String getGstUnit() {
        return gstUnit;
    }
    
    public double getConversion() {
        return conversion;
    }

    public int getUnitScale() {
        return unitScale;
    }

    public String getIsActive() {
        return isActive;
    }
}
