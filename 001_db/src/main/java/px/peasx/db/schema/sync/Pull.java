/*
 * Pulls sync log entries from the server one at a time and applies them to the local database.
 * startPull runs runPull at once and then every 30 seconds on a single-thread executor. Each pull
 * posts the company, fiscal year, device and last stored create time, parses the JSON reply into a
 * LogModel and saves it with LogToDb. After a save it writes the entry's create time to a
 * per-company, per-year, per-device text file, so the next request resumes after that entry. A
 * reply with SUCCESS 0 makes stopAMinute swap in a new executor whose first run is 60 seconds
 * away.
 */
package px.peasx.db.schema.sync;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.http.Http_Post;
import com.peasx.desktop.db2.log.LogKeys;
import com.peasx.desktop.db2.log.LogModel;
import com.peasx.desktop.db2.log.LogToDb;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

public class Pull implements LogKeys {

	/**
	 * The marker file moves forward only after a successful save, so a failed save leaves the file
	 * alone and the next run sends the same gen_id again.
	 */
	private void pull() {

		while (true) {
			System.out.println("Started data pull");

			HashMap<String, String> rMap = new HashMap<>();

			rMap.put("company_id", "" + Application.COMPANY_ID);
			rMap.put("fyear", "" + Application.FISCAL_YEAR);
			rMap.put("device_id", "" + Application.DEVICE_ID);
			// gen_id carries the CREATE_ON value stored by updateMax, or 0 on the first run, when
			// getMax has just created the file.
			rMap.put("gen_id", "" + getMax());

			Http_Post post = new Http_Post().setUrl(LogUrls.SERVER_PULL).setData(rMap);
			String response = post.getResponse();

			System.out.println("Pull response: ");
			System.out.println(response);

			LogModel mdl = parseResponse(response);

			// keep pulling while the server returns entries that save locally
			if (mdl.getId() > 0) {
				LogToDb logToDb = new LogToDb(mdl);
				int saved = logToDb.save();
				if (saved > 0) {
					updateMax(mdl.getCreateOn());
					continue;
				}

			}
			return;
		}

	}

	private LogModel parseResponse(String resp) {

		LogModel mdl = new LogModel();
		JSONObject json = new JSONObject(resp);
		int success = json.getInt("SUCCESS");
		// On failure no setter is called and the bare model is returned, so the id check in pull
		// decides whether to stop; the executor swap happens here as a side effect. A reply that
		// is not JSON, or lacks SUCCESS, throws JSONException, which runPull catches.
		if (success == 0) {
			stopAMinute();
		} else {
			JSONObject cont = json.getJSONObject("CONTENTS");
			mdl.setId(cont.getLong("ID"));
			mdl.setCompany_id(cont.getLong("COMPANY_ID"));
			mdl.setfYear(cont.getString("FYEAR"));
			mdl.setGenId(cont.getLong("GEN_ID"));
			mdl.setTableName(cont.getString("TABLE_NAME"));
			mdl.setLogKey(cont.getInt("LOG_KEY"));
			mdl.setLogVal(cont.getString("LOG_VAL"));
			mdl.setCreateOn(cont.getLong("CREATE_ON"));
			mdl.setCreateBy(cont.getLong("CREATE_BY"));
			mdl.setStatus(cont.getInt("STATUS"));
			mdl.setSavedToLocal(cont.getInt("SAVED_LOCAL"));
			mdl.setSavedToServer(cont.getInt("SAVED_SERVER"));
		}

		return mdl;
	}

	/**
	 * A missing file is created holding 0 before it is read. An IO error yields 0, while
	 * non-numeric content throws NumberFormatException up to runPull.
	 */
	private long getMax() {
		long maxNum = 0;
		try {
			File file = new File(getFileName());
			if (!file.exists()) {
				try {
					file.createNewFile();
					FileUtils.writeStringToFile(file, "0");
				} catch (IOException ex) {
					System.out.println("Error in writing file sync: " + ex.toString());
				}
			}

			String str = FileUtils.readFileToString(new File(getFileName()));
			maxNum = Long.parseLong(str);
		} catch (IOException ex) {
			System.out.println("Error in reading sync file : " + ex.toString());
		}

		return maxNum;
	}

	/**
	 * Overwrites the whole file, so it always holds a single number, the create time of the last
	 * entry saved.
	 */
	private void updateMax(long num) {
		File file = new File(getFileName());
		try {
			FileUtils.writeStringToFile(file, "" + num);
		} catch (IOException ex) {
			System.out.println("Error in reading file: " + ex.toString());
		}
	}

	/**
	 * Both startPull and stopAMinute assign the service field, which is the only executor that a
	 * later shutdown reaches.
	 */
	public void startPull() {

		service = Executors.newSingleThreadScheduledExecutor();
		service.scheduleAtFixedRate(runPull, 0, 30, TimeUnit.SECONDS);

	}

	/**
	 * Shuts down the current executor and schedules runPull on a new one, first after 60 seconds
	 * and then every 30 seconds.
	 */
	private void stopAMinute() {

		System.out.println("Pull service shutting down...");
		service.shutdown();
		System.out.println("Service will start after one minute...");
		service = Executors.newSingleThreadScheduledExecutor();
		service.scheduleAtFixedRate(runPull, 60, 30, TimeUnit.SECONDS);

	}

	Runnable runPull = new Runnable() {

		@Override
		public void run() {
			System.out.println("Pull service started");
			// Catching RuntimeException keeps the schedule alive, because scheduleAtFixedRate
			// suppresses all later runs once a task throws.
			try {
				pull();
			} catch (RuntimeException ex) {
				System.out.println("Error in data pull: " + ex.toString());
			}
		}
	};

	ScheduledExecutorService service;

	/**
	 * For company 1, fiscal year A and device 7 this yields info/files/sync_1_A_7.txt, so each
	 * combination keeps its own resume point.
	 */
	private String getFileName() {
		StringBuilder builder = new StringBuilder("info/files/sync");
		builder.append("_").append(Application.COMPANY_ID).append("_").append(Application.FISCAL_YEAR).append("_").append(Application.DEVICE_ID).append(".txt");
		return builder.toString();
	}
}
