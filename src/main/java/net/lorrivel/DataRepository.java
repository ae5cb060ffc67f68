/*
 * Ad records read by id and saved, optionally with a retry count.
 */
package net.lorrivel;

import org.json.JSONObject;

public interface DataRepository {

	JSONObject read(long adid);

	void save(Object obj);

	void save(Object obj, int retryTime);
}
