/*
 * Checks the activation rules with plain JUnit. Validator.valdate accepts a reply only when it is
 * ACTIVATED_PREFIX followed by exactly the expected content id. ActivationStore.setContentId
 * rejects a null or empty id.
 */
package com.calvanor.activation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActivationRulesTest {

	@Test
	public void validatorAcceptsOnlyThisContentIdActivated() {
		Validator validator = new Validator();
		assertTrue(validator.valdate(Validator.ACTIVATED_PREFIX + "game.id", "game.id"));
		assertFalse(validator.valdate(null, "game.id"));
		assertFalse(validator.valdate(Validator.ACTIVATED_PREFIX + "other.id", "game.id"));
		assertFalse(validator.valdate("REFUSED:game.id", "game.id"));
		// The bare prefix is refused even against an empty expected id, although it equals the
		// prefix plus that id.
		assertFalse(validator.valdate(Validator.ACTIVATED_PREFIX, ""));
	}

	@Test
	public void contentIdMustNotBeBlank() {
		assertThrows(IllegalArgumentException.class, () -> ActivationStore.setContentId(null));
		assertThrows(IllegalArgumentException.class, () -> ActivationStore.setContentId(""));
	}
}
