package px.peasx.db.schema.sync;

public interface LogUrls {

	static String SERVER = "http://sync.example/app/";
	static String SERVER_SAVE = SERVER + "req/save";
	static String SERVER_VCHNO = SERVER + "req/vchno";
	static String SERVER_PULL = SERVER + "req/pull";

}
