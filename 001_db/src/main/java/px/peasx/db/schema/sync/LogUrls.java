/*
 * Builds the sync endpoint URLs by appending request paths to the peasx.sync.server system
 * property, read once.
 */
package px.peasx.db.schema.sync;

public interface LogUrls {

	static String SERVER = System.getProperty("peasx.sync.server", "");
	static String SERVER_SAVE = SERVER + "req/save";
	static String SERVER_VCHNO = SERVER + "req/vchno";
	static String SERVER_PULL = SERVER + "req/pull";

}
