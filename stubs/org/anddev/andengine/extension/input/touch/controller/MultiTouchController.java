/* Stand-in for AndEngine GLES1, which no registry serves: written from the calls of this game, not taken from AndEngine. */
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;

/* Set on the engine, it lets every pointer of a touch reach the scene */
public class MultiTouchController {

	/**
	 * Never throws here; AndEngine throws on Android too old for multitouch.
	 */
	public MultiTouchController() throws MultiTouchException {
	}
}
