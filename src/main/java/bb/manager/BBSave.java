/*
 * Stores ints, floats and booleans in one libGDX Preferences store, with each key suffixed by the
 * current save slot so that slots share one store without clashing. Every save flushes at once,
 * and loads read the same suffixed key.
 */
package bb.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * This saves data.
 * USE Gdx preference
 */
public class BBSave
{
	public final static int SLOT_1 = 1;
	public final static int SLOT_2 = 2;
	public final static int SLOT_3 = 3;
	public final static int SLOT_4 = 4;

	public final static String FIRST_LOAD = "FIRST_LOAD";

	private Preferences _thePref;
	private int _currentSaveSlot;

	public BBSave()
	{
		setup();// end constructor
	}

	private void setup()
	{
		_currentSaveSlot = SLOT_1;
		// All slots live in this one named store.
		_thePref = Gdx.app.getPreferences("tenmorebullet");
	}

	public void resetAllData()
	{
		// Clears every slot, not just the current one.
		getSave().clear();
	}

	public boolean getIsFirstLoad()
	{
		// True only when the store holds no keys at all, in any slot.
		return getSave().get().isEmpty();
	}

	public void saveInt(String pKey, int pValue)
	{
		int value = pValue;
		// Example: key "score" in slot 2 becomes "score_2".
		String key = pKey + "_" + getSaveSlot();

		getSave().putInteger(key, value);
		getSave().flush();
	}

	public int loadInt(String pKey)
	{
		String key = pKey + "_" + getSaveSlot();

		// A missing key loads as the Preferences default of 0.
		return getSave().getInteger(key);

	}

	public void saveFloat(String pKey, float pValue)
	{
		String key = pKey + "_" + getSaveSlot();
		getSave().putFloat(key, pValue);

		getSave().flush();
	}

	public float loadFloat(String pKey)
	{
		String key = pKey + "_" + getSaveSlot();

		return getSave().getFloat(key);

	}

	public void saveBoolean(String pKey, boolean pValue)
	{
		String key = pKey + "_" + getSaveSlot();
		getSave().putBoolean(key, pValue);

		getSave().flush();
	}

	public boolean loadBoolean(String pKey)
	{
		String key = pKey + "_" + getSaveSlot();

		return getSave().getBoolean(key);

	}

	public void setSaveSlot(int i)
	{
		// Any int is accepted and becomes the suffix, so the slot constants are not a limit.
		_currentSaveSlot = i;
	}

	public int getSaveSlot()
	{
		return _currentSaveSlot;
	}
	
	public Preferences getSave ()
	{
		return _thePref;
	}
}
