/*
 * Sends locally logged changes to the sync server one record at a time. startPush runs push once
 * after 10 seconds. push loads the next record with LogLoader, posts its fields as strings to the
 * save URL and hands the reply to respHandler. On success respHandler marks the record as saved on
 * the server and calls push again for the next one. When nothing is left or a reply is not a
 * success, stopAMinute swaps in an executor that runs push once more after 15 seconds, so the
 * cycle repeats.
 */
package px.peasx.db.schema.sync;

import app.http.connect.Http_Post;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.conf.Devices;
import com.peasx.desktop.db2.log.LogKeys;
import com.peasx.desktop.db2.log.LogLoader;
import com.peasx.desktop.db2.log.LogModel;
import com.peasx.desktop.db2.log.LogSave;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Push implements LogKeys {

	/**
	 * push and respHandler both lock this instance; respHandler runs inside push, so the lock is
	 * re-entered, and a scheduled run waits while another thread is in the middle of a push.
	 */
	public synchronized void push() {
		
		long start = System.currentTimeMillis();

		lm = new LogLoader().getForServer();

		System.out.println("Started data push..." + lm.getId());

		// nothing left to send
		if (lm.getId() == 0 && lm.getCreateBy() == 0) {
			stopAMinute();
			Devices devices = new Devices();
			devices.loadDeviceNo();
			return;
		}

		map = new HashMap<>();

		map.put("device_id", ""+Application.DEVICE_ID);
		map.put("company_id", ""+lm.getCompany_id());
		map.put("fyear", ""+lm.getfYear());
		map.put("gen_id", ""+lm.getGenId());
		map.put("table_name", ""+lm.getTableName());
		map.put("log_key", ""+lm.getLogKey());
		map.put("log_val", ""+lm.getLogVal());
		map.put("create_by",""+ lm.getCreateBy());
		map.put("create_on", ""+lm.getCreateOn());
		map.put("status", ""+lm.getStatus());
		map.put("save_local", ""+lm.getSavedToLocal());
		map.put("save_server", ""+lm.getSavedToServer());

		JSONObject json = new JSONObject(map);

		System.out.println("Data: " + lm.getLogVal());

		Http_Post post = new Http_Post().setData(map).setUrl(LogUrls.SERVER_SAVE);

		String resp = post.getJSON();

		long end = System.currentTimeMillis();

		long tim = end - start;

		System.out.println("Response time: " + tim);

		respHandler(resp);

	}

	/**
	 * Input that is not valid JSON leaves the default object with SUCCESS 0, which routes to
	 * stopAMinute; valid JSON without SUCCESS throws JSONException from getInt.
	 */
	private synchronized void respHandler(String resp) {

		JSONObject json = new JSONObject();
		json.put("SUCCESS", 0);

		try {
			System.out.println("Push Response: " + resp);
			json = new JSONObject(resp);
		} catch (JSONException ex) {
			System.out.println("Error in response: " + resp);
		}

		if (json.getInt("SUCCESS") > 0) {

			LogSave save = new LogSave();
			save.notifyServerSave(lm);
			// Each success recurses into push, adding one push frame and one respHandler frame per
			// record until the backlog empties or a reply fails.
			push();

		} else {
			stopAMinute();
		}
	}

	public void startPush() {

		service = Executors.newSingleThreadScheduledExecutor();
		service.schedule(runPush, 10, TimeUnit.SECONDS);

	}

	/**
	 * This uses schedule rather than a repeating rate, so only one delayed run exists until push
	 * reaches stopAMinute again.
	 */
	private void stopAMinute() {
		System.out.println("Service shutting down...");
		service.shutdown();
		System.out.println("Service will start after one minute...");
		service = Executors.newSingleThreadScheduledExecutor();
		service.schedule(runPush, 15, TimeUnit.SECONDS);

	}

	Runnable runPush = new Runnable() {

		@Override
		public void run() {
			push();
		}
	};

	Push push;
	/**
	 * Set by push and read by respHandler, which marks that same record as saved on the server.
	 */
	LogModel lm;
	HashMap<String, String> map;
	Thread pushThread;
	ScheduledExecutorService service;

}
