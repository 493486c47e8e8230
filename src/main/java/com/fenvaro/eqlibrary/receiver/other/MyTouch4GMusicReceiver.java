/*
 * Maps the identifier "com.real.IMP" to the label "MyTouch Player" through the superclass
 * constructor.
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

public class MyTouch4GMusicReceiver extends AbstractMusicReceiver {

	public MyTouch4GMusicReceiver() {
		super("com.real.IMP", "MyTouch Player");
	}

}
