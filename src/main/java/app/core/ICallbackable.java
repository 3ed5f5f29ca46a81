/*
 * Declares four callbacks that each receive a BBItem; the repeat callback also gets an integer ID
 * and a list of integer parameters.
 */
package app.core;

import bb.core.BBItem;

import java.util.ArrayList;

public interface ICallbackable {
	public abstract void callbackOnDone(BBItem i);
	public abstract void callbackTweenOnShow(BBItem i);
	public abstract void callbackTweenOnHide(BBItem i);
	public abstract void callbackRepeat(int ID_REPEAT, BBItem i, ArrayList<Integer>param);
}
