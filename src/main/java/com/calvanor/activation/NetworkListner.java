package com.calvanor.activation;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Completion callback of the activation request: the server's answer as a stream, then as the JSON
 * read from it.
 */
public interface NetworkListner {

	void onComplete(InputStream is);

	void onCompleteJson(JSONObject obj);
}
