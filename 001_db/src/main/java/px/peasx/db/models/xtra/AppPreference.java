/*
 * Maps one APP_PREFERENCE row, a category, a key and a value all held as strings, onto a bean
 * exposed as the T__AppPreference table type. Each column is mapped twice, on the field through
 * @Fields and on the setter through @Column.
 */
package px.peasx.db.models.xtra;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.xtra.T__AppPreference;

@Table(tableName = "APP_PREFERENCE")
public class AppPreference implements T__AppPreference {

    @Identity
    @Fields(column = "ID")
    long id = 0;
    /**
     * Category, key and value default to empty strings, so an unset preference has blank text
     * rather than null, and the value stays text whatever it represents.
     */
    @Fields(column = "CATEGORY")
    String category = "";
    @Fields(column = "CONFIG_KEY")
    String configKey = "";
    @Fields(column = "CONFIG_VALUE")
    String configValue = "";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "CATEGORY")
    public void setCategory(String category) {
        this.category = category;
    }

    @Column(name = "CONFIG_KEY")
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    @Column(name = "CONFIG_VALUE")
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public long getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

}
