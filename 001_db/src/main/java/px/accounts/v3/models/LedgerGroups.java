/*
 * Models one LEDGER_GROUP row with an id, a parent id, a name, a nature and two text flags, each
 * field tied to its column by @Fields and each setter by @Column.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerGroup;

@Table(tableName = "LEDGER_GROUP")
public class LedgerGroups implements T__LedgerGroup
{

	@Identity
	@Fields(column = "ID")
	long id = 0;

	@Fields(column = "PARENT_ID")
	long parentId = 0;

	@Fields(column = "GROUP_NAME")
	String groupName = "";

	@Fields(column = "NATURE")
	String nature = "";

	@Fields(column = "HAS_ADDRESS")
	String hasAddress = "NO";

	@Fields(column = "INTEREST")
	String interest = "NO";

	@Column(name = "ID")
	public void setId(long id) { this.id = id; }

	@Column(name = "PARENT_ID")
	public void setParentId(long parentId) { this.parentId = parentId; }

	/**
	 * Fills groupName under the GROUP_NAME column; getGroupName reads it back.
	 */
	@Column(name = "GROUP_NAME")
	public void setGroupNmae(String groupName) { this.groupName = groupName; }

	@Column(name = "NATURE")
	public void setNature(String nature) { this.nature = nature; }

	@Column(name = "HAS_ADDRESS")
	public void setHasAddress(String hasAddress) { this.hasAddress = hasAddress; }

	@Column(name = "INTEREST")
	public void setInterest(String interest) { this.interest = interest; }

	public long getId() { return id; }
	public long getParentId() { return parentId; }
	public String getGroupName() { return groupName; }
	public String getNature() { return nature; }
	public String getHasAddress() { return hasAddress; }
	public String getInterest() { return interest; }
}
