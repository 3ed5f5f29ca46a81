/*
 * Runs five timed booster slots in a row, each a background image, an icon, a thin red gauge and a
 * message text. The constructor builds and hides every slot, and doPrepareTheBoosters then chooses
 * how many are active. doShowBooster raises a slot and loads its frame count into the two timer
 * lists. updateView counts those down once per call and drains the gauge. At zero, doHideBooster
 * lowers the slot, slides its message away and reports the removal to the current level.
 */
package app.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBGauge;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBText;

import java.util.ArrayList;

public class PanelBoosterArcade extends BBPanel
{
	/**
	 * Active slot count set by doPrepareTheBoosters; updateView walks only these slots, so it does
	 * nothing while this is still 0.
	 */
	private int							_nbBoosters;
	private ArrayList<BBImage>			_aImages;
	private ArrayList<BBImage>			_aImagesIcon;
	private ArrayList<BBGauge>			_aGauge;
	/**
	 * Frames left per slot; updateView decrements it, and 0 means no countdown is running.
	 */
	private ArrayList<Integer>			_aRemainingTimes;
	/**
	 * Starting frame count per slot, used as the gauge denominator; a value above 0 with nothing
	 * remaining makes updateView hide the slot.
	 */
	private ArrayList<Integer>			_aRemainingTimesTotal;
	private int							_nbBoostersToBuild;
	private ArrayList<BBText>			_aMessageBelow;
	
	public void destroy()
	{	
		// After the lists are nulled, the slot methods would dereference null, so the panel must
		// not be used again.
		super.destroy();
		
		_aGauge = null;
		_aImages = null;
		_aImagesIcon = null;
		_aRemainingTimes = null;
		_aRemainingTimesTotal = null;
		_aMessageBelow = null;
	}
	
	public PanelBoosterArcade(int pCategory)
	{
		super(pCategory);
		setup();
	}
	
	private void setup()
	{
		_aGauge = new ArrayList<BBGauge>();
		_aImages = new ArrayList<BBImage>();
		_aImagesIcon = new ArrayList<BBImage>();
		_aRemainingTimes = new ArrayList<Integer>();
		_aRemainingTimesTotal = new ArrayList<Integer>();
		_aMessageBelow = new ArrayList<BBText>();
		
		BBImage tImg;
		BBImage tImgIcon;
		BBGauge tGauge;
		
		_nbBoostersToBuild = 5;
		
		// Slots sit at x 170, 216, 262, 308 and 354 (46-pixel step), resting at y 377.
		currentX = 170;
		currentY = 377;
		for (int i = 0; i < _nbBoostersToBuild; i++)
		{
			tImg = addOneImage("boosterBg", currentX, currentY);
			tImgIcon = addOneImage("", currentX + 4, currentY + 20);
			tGauge = addOneGauge(currentX + 3, currentY + 3, 34, 2, E.COLOR_ROUGE_GAUGE);
			tGauge.refreshWithPc(0);
			tImgIcon.visible = false;
			_aImages.add(tImg);
			_aImagesIcon.add(tImgIcon);
			_aGauge.add(tGauge);
			_aRemainingTimes.add(0);
			_aRemainingTimesTotal.add(0);
			
			currentX += 46;
			
			BBText tMessageBelow = addOneText(384, 110 + i * 20, "", E.FONT_8BIT, E.COLOR_BLACK);
			// Placeholder only; doShowBooster replaces the text before the message is shown.
			tMessageBelow.refreshWithText("MESSAGE " + i);
			tMessageBelow.doCenterX();
			tMessageBelow.visible = false;
			_aMessageBelow.add(tMessageBelow);
		}
		
		reset();
	}
	
	public void reset()
	{
		// Fresh lists of zeros cancel any countdown, so a later updateView never hides a slot
		// because of an earlier game.
		_aRemainingTimes = new ArrayList<Integer>();
		_aRemainingTimesTotal = new ArrayList<Integer>();
		for (int i = 0; i < _nbBoostersToBuild; i++)
		{
			_aRemainingTimes.add(0);
			_aRemainingTimesTotal.add(0);
			
			BBImage tImg = _aImages.get(i);
			BBImage tImgIcon = _aImagesIcon.get(i);
			BBGauge tGauge = _aGauge.get(i);
			BBText tMessage = _aMessageBelow.get(i);
			
			tImg.visible = false;
			tImgIcon.visible = false;
			tGauge.visible = false;
			tMessage.visible = false;
		}
	}
	
	/**
	 * pNb above the five built slots makes get(i) throw IndexOutOfBoundsException; each active
	 * slot goes through doHideBooster, which also reports that index to doRemoveOneBooster.
	 */
	public void doPrepareTheBoosters(int pNb)
	{
		_nbBoosters = pNb;
		
		reset();
	
		for (int i = 0; i < _nbBoosters; i++)
		{
			final BBImage tImg = _aImages.get(i);
			final BBImage tImgIcon = _aImagesIcon.get(i);
			final BBGauge tGauge = _aGauge.get(i);
			final BBText tMessage = _aMessageBelow.get(i);
			
			tImg.visible = true;
			tImgIcon.visible = true;
			tGauge.visible = true;
			tGauge.refreshWithPc(0);
			tMessage.visible = false;
			
			doHideBooster(i);
		}
	}
	
	public void updateView()
	{
		if (!BB.LOGIC.getIsGameOver() && !BB.DIRECTOR.isPaused)
		{
			for (int i = 0; i < _nbBoosters; i++)
			{
				final int tRemaining = _aRemainingTimes.get(i);
				final int tRemainingTotal = _aRemainingTimesTotal.get(i);
				
				if (tRemaining > 0)
				{
					// The ratio is read before the decrement: with a total of 100 the gauge shows
					// 1.0, 0.99 … 0.01, then the next call sees 0 and hides the slot; remaining
					// above 0 only follows doShowBooster setting both values, so the total is
					// never 0 here.
					float tPc = ((float)tRemaining / (float)tRemainingTotal);
					
					_aRemainingTimes.set(i, tRemaining - 1);
					
					final BBGauge tGauge = _aGauge.get(i);
					tGauge.refreshWithPc(tPc);
				}
				else
				{
					if (tRemainingTotal > 0)
					{
						doHideBooster(i);
					}
				}
			}
		}
	}
	
	/**
	 * A pNbFramesAlive of 0 or less leaves the total not above 0, so the gauge stays full and
	 * updateView never hides this slot.
	 */
	public void doShowBooster(int pId, String s, int pF, int pNbFramesAlive, String pMessage)
	{
		final BBImage tImg = _aImages.get(pId);
		final BBImage tImgIcon = _aImagesIcon.get(pId);
		final BBGauge tGauge = _aGauge.get(pId);
		
		tImgIcon.visible = true;
		tImgIcon.refreshTheSprite(s, pF);
		_aRemainingTimes.set(pId, pNbFramesAlive);
		_aRemainingTimesTotal.set(pId, pNbFramesAlive);
		tGauge.refreshWithPc(1f);
		
		int tY = 334;
		int tDuration = 5;
		
		BB.TWEEN.xy(this, tImg, tDuration, tImg.x, tY);
		
		BB.TWEEN.xy(this, tImgIcon, tDuration, tImgIcon.x, tY + 9);
		BB.TWEEN.xy(this, tGauge, tDuration, tGauge.x, tY + 3);
		
		BBText tMessageBelow = _aMessageBelow.get(pId);
		
		// The message slides in from beyond the right edge to the screen center
		tMessageBelow.visible = true;
		tMessageBelow.x = 768 + tMessageBelow.w;
		tMessageBelow.refreshWithText(pMessage);
		
		// The target is computed after refreshWithText, so it centres the new text's width on x
		// 384.
		BB.TWEEN.xy(this, tMessageBelow, tDuration, (int)(384 - tMessageBelow.w / 2), tMessageBelow.y);
	}
	
	public void doHideBooster(int pId)
	{
		final BBImage tImg = _aImages.get(pId);
		final BBImage tImgIcon = _aImagesIcon.get(pId);
		final BBGauge tGauge = _aGauge.get(pId);
		final BBText tMessage = _aMessageBelow.get(pId);
		
		_aRemainingTimes.set(pId, 0);
		_aRemainingTimesTotal.set(pId, 0);
		
		int tY = 377;
		int tDuration = 10;
		
		BB.TWEEN.xy(this, tImg, tDuration, tImg.x, tY);
		
		BB.TWEEN.xy(this, tImgIcon, tDuration, tImgIcon.x, tY + 9);
		BB.TWEEN.xy(this, tGauge, tDuration, tGauge.x, tY + 3);
		// The message ends at x = -w, fully past the left edge, and the callback form lets it
		// finish invisible.
		BB.TWEEN.xyWithCallBackOnHidden(this, tMessage, tDuration, 0 - tMessage.w, tMessage.y);
		
		BB.LOGIC.currentLevel.doRemoveOneBooster(pId, E.PLAYER_0_SINGLE_MODE);
	}

	public void callbackTweenOnHide(BBItem pItem)
	{
		// Only visibility changes; the item keeps the position the tween left it at.
		pItem.visible = false;
	}
}
