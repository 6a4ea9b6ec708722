package com.calvanor.activation;

/**
 * Reads the text of an activation data SMS.
 */
public class Validator {

	/**
	 * The one text form that reports a content id activated: this prefix followed by the content id,
	 * e.g. "ACTIVATED:com.example.game". The service's own wording is not known here; this plain
	 * form is the project's. Any other text (a refusal included) is not an activation.
	 */
	public static final String ACTIVATED_PREFIX = "ACTIVATED:";

	/**
	 * @return true only when message reports contentId activated.
	 */
	public boolean valdate(String message, String contentId) {
		if (message == null || contentId == null || contentId.equals("")) {
			return false;
		}
		return message.trim().equals(ACTIVATED_PREFIX + contentId);
	}
}
