/*
 * Runs two mirrored sets of three timed booster slots, one per player, each slot made of a
 * background image, an icon, a thin red gauge and a message text. Every widget and timer list
 * exists twice, suffixed 1 and 2, and each method repeats the same steps once per player. The
 * constructor builds and hides both sets, and doPrepareTheBoosters then activates the same number
 * of slots on each side. doShowBoosterPlayer1/2 raises one slot and starts its frame count, and
 * updateView counts every active slot down. At zero, doHideBoosterPlayer1/2 lowers the slot,
 * slides its message off and reports the removal to the level with E.PLAYER_1 or E.PLAYER_2.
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

public class PanelBoosterPvp extends BBPanel
{
	/**
	 * Active slot count per player, shared by both sides; updateView walks the first _nbBoosters
	 * slots of each list and does nothing while this is 0.
	 */
	private int							_nbBoosters;
	
	private ArrayList<BBImage>			_aImages1;
	private ArrayList<BBImage>			_aImagesIcon1;
	private ArrayList<BBGauge>			_aGauge1;
	/**
	 * Frames left per player-1 slot; 0 means no countdown is running.
	 */
	private ArrayList<Integer>			_aRemainingTimes1;
	/**
	 * Starting frame count per player-1 slot; it is the gauge denominator, and a value above 0
	 * with nothing remaining makes updateView hide the slot.
	 */
	private ArrayList<Integer>			_aRemainingTimesTotal1;
	private ArrayList<BBText>			_aMessageBelow1;
	
	private ArrayList<BBImage>			_aImages2;
	private ArrayList<BBImage>			_aImagesIcon2;
	private ArrayList<BBGauge>			_aGauge2;
	private ArrayList<Integer>			_aRemainingTimes2;
	private ArrayList<Integer>			_aRemainingTimesTotal2;
	private ArrayList<BBText>			_aMessageBelow2;
	
	/**
	 * Slots built per player in setup; reset walks all of them, active or not.
	 */
	private int							_nbBoostersToBuild;
	
	public void destroy()
	{	
		super.destroy();		
		// Both players' lists are nulled, so the slot methods would dereference null and the panel
		// must not be used afterwards.
		_aGauge1 = null;
		_aImages1 = null;
		_aImagesIcon1 = null;
		_aRemainingTimes1 = null;
		_aRemainingTimesTotal1 = null;
		_aMessageBelow1 = null;
		///——————————————————————————————————————————————————————————————————————————————————————PLAYER 1
		_aGauge2 = null;
		_aImages2 = null;
		_aImagesIcon2 = null;
		_aRemainingTimes2 = null;
		_aRemainingTimesTotal2 = null;
		_aMessageBelow2 = null;
		///——————————————————————————————————————————————————————————————————————————————————————PLAYER 2
		
	}
	
	public PanelBoosterPvp(int pCategory)
	{
		super(pCategory);
		setup();
	}
	
	private void setup()
	{
		_aGauge1 = new ArrayList<BBGauge>();
		_aImages1 = new ArrayList<BBImage>();
		_aImagesIcon1 = new ArrayList<BBImage>();
		_aRemainingTimes1 = new ArrayList<Integer>();
		_aRemainingTimesTotal1 = new ArrayList<Integer>();
		_aMessageBelow1 = new ArrayList<BBText>();
		
		_aGauge2 = new ArrayList<BBGauge>();
		_aImages2 = new ArrayList<BBImage>();
		_aImagesIcon2 = new ArrayList<BBImage>();
		_aRemainingTimes2 = new ArrayList<Integer>();
		_aRemainingTimesTotal2 = new ArrayList<Integer>();
		_aMessageBelow2 = new ArrayList<BBText>();
		
		BBImage tImg;
		BBImage tImgIcon;
		BBGauge tGauge;
		
		// Three slots per player; doPrepareTheBoosters may not ask for more.
		_nbBoostersToBuild = 3;
	
		///——————————————————————————————————————————————————————————————————————————————————————PLAYER 1
		currentX = 160;
		currentY = 377;
		for (int i = 0; i < _nbBoostersToBuild; i++)
		{
			tImg = addOneImage("boosterBg", currentX, currentY);
			tImgIcon = addOneImage("", currentX + 4, currentY + 20);
			tGauge = addOneGauge(currentX + 3, currentY + 3, 34, 2, E.COLOR_ROUGE_GAUGE);
			tGauge.refreshWithPc(0);
			tImgIcon.visible = false;
			_aImages1.add(tImg);
			_aImagesIcon1.add(tImgIcon);
			_aGauge1.add(tGauge);
			_aRemainingTimes1.add(0);
			_aRemainingTimesTotal1.add(0);
			
			currentX += 46;
			
			// currentX has already been advanced, so the message starts one step to the right of
			// its slot; doShowBoosterPlayer1 moves it anyway.
			BBText tMessageBelow = addOneText(currentX, 110 + i * 20, "", E.FONT_8BIT, E.COLOR_BLACK);
			tMessageBelow.doCenterX();
			tMessageBelow.visible = false;
			_aMessageBelow1.add(tMessageBelow);
		}
		///——————————————————————————————————————————————————————————————————————————————————————PLAYER 1
		
		///——————————————————————————————————————————————————————————————————————————————————————PLAYER 2		
		currentX = 472;
		currentY = 377;
		for (int i = 0; i < _nbBoostersToBuild; i++)
		{
			tImg = addOneImage("boosterBg", currentX, currentY);
			tImgIcon = addOneImage("", currentX + 4, currentY + 20);
			tGauge = addOneGauge(currentX + 3, currentY + 3, 34, 2, E.COLOR_ROUGE_GAUGE);
			tGauge.refreshWithPc(0);
			tImgIcon.visible = false;
			_aImages2.add(tImg);
			_aImagesIcon2.add(tImgIcon);
			_aGauge2.add(tGauge);
			_aRemainingTimes2.add(0);
			_aRemainingTimesTotal2.add(0);
			
			currentX += 46;
			
			BBText tMessageBelow = addOneText(currentX, 110 + i * 20, "", E.FONT_8BIT, E.COLOR_BLACK);
			tMessageBelow.doCenterX();
			tMessageBelow.visible = false;
			_aMessageBelow2.add(tMessageBelow);
		}
		///——————————————————————————————————————————————————————————————————————————————————————PLAYER 2
		reset();
	}
	
	public void reset()
	{
		// Fresh lists of zeros cancel every countdown on both sides, so an earlier game's slots
		// are never auto-hidden later.
		_aRemainingTimes1 = new ArrayList<Integer>();
		_aRemainingTimesTotal1 = new ArrayList<Integer>();
		_aRemainingTimes2 = new ArrayList<Integer>();
		_aRemainingTimesTotal2 = new ArrayList<Integer>();
		for (int i = 0; i < _nbBoostersToBuild; i++)
		{
			_aRemainingTimes1.add(0);
			_aRemainingTimesTotal1.add(0);
			_aRemainingTimes2.add(0);
			_aRemainingTimesTotal2.add(0);
			
			BBImage tImg = _aImages1.get(i);
			BBImage tImgIcon = _aImagesIcon1.get(i);
			BBGauge tGauge = _aGauge1.get(i);
			BBText tMessage = _aMessageBelow1.get(i);
			
			tImg.visible = false;
			tImgIcon.visible = false;
			tGauge.visible = false;
			tMessage.visible = false;
			
			///——————————————————————————————————————————————————————————————————————————————————————PLAYER1
			tImg = _aImages2.get(i);
			tImgIcon = _aImagesIcon2.get(i);
			tGauge = _aGauge2.get(i);
			tMessage = _aMessageBelow2.get(i);			
			tImg.visible = false;
			tImgIcon.visible = false;
			tGauge.visible = false;
			tMessage.visible = false;
			
			///——————————————————————————————————————————————————————————————————————————————————————PLAYER2
		}
	}
	
	/**
	 * pNb above 3 makes get(i) throw IndexOutOfBoundsException; both players get the same count,
	 * and each active slot is hidden through doHideBooster, which reports its index to
	 * doRemoveOneBooster.
	 */
	public void doPrepareTheBoosters(int pNb)
	{
		_nbBoosters = pNb;
		
		reset();
	
		for (int i = 0; i < _nbBoosters; i++)
		{
			///――—————————————————————————————————————————————————————————————————————————————————PLAYER 1
			final BBImage tImg = _aImages1.get(i);
			final BBImage tImgIcon = _aImagesIcon1.get(i);
			final BBGauge tGauge = _aGauge1.get(i);
			final BBText tMessage = _aMessageBelow1.get(i);
			
			tImg.visible = true;
			tImgIcon.visible = true;
			tGauge.visible = true;
			tGauge.refreshWithPc(0);
			tMessage.visible = false;			
			doHideBoosterPlayer1(i);			
			///——————————————————————————————————————————————————————————————————————————————————————PLAYER 1
			
			///——————————————————————————————————————————————————————————————————————————————————————PLAYER 2
			final BBImage tImg2 = _aImages2.get(i);
			final BBImage tImgIcon2 = _aImagesIcon2.get(i);
			final BBGauge tGauge2 = _aGauge2.get(i);
			final BBText tMessage2 = _aMessageBelow2.get(i);			
			tImg2.visible = true;
			tImgIcon2.visible = true;
			tGauge2.visible = true;
			tGauge2.refreshWithPc(0);
			tMessage2.visible = false;
			
			doHideBoosterPlayer2(i);
		}
	}
	
	public void updateView()
	{
		if (!BB.LOGIC.getIsGameOver() && !BB.DIRECTOR.isPaused)
		{
			for (int i = 0; i < _nbBoosters; i++)
			{
				//——————————————————————————————————————————————————————————————————————————————————————PLAYER 1
				int tRemaining = _aRemainingTimes1.get(i);
				int tRemainingTotal = _aRemainingTimesTotal1.get(i);				
				if (tRemaining > 0)
				{
					// The ratio is taken before the decrement: a total of 60 gives 1.0, 59/60 …
					// 1/60, and the following call sees 0 and hides the slot; remaining above 0
					// only comes from a show call that sets the total to the same value, so the
					// division never uses 0.
					float tPc = ((float)tRemaining / (float)tRemainingTotal);					
					_aRemainingTimes1.set(i, tRemaining - 1);
					
					final BBGauge tGauge = _aGauge1.get(i);
					tGauge.refreshWithPc(tPc);
				}
				else
				{
					// doHideBoosterPlayer1 zeroes the total, so this branch fires once per
					// countdown and idle slots with total 0 are skipped.
					if (tRemainingTotal > 0)
					{
						doHideBoosterPlayer1(i);
					}
				}
			}
			
			// Player 2 is counted in its own loop with the same rules, so one player's slots never
			// affect the other's timers.
			for (int i = 0; i < _nbBoosters; i++)
			{
				//——————————————————————————————————————————————————————————————————————————————————————PLAYER 2
				int tRemaining = _aRemainingTimes2.get(i);
				int tRemainingTotal = _aRemainingTimesTotal2.get(i);		
				if(tRemaining > 0)
				{
					float tPc = ((float)tRemaining / (float)tRemainingTotal);
					_aRemainingTimes2.set(i, tRemaining - 1);
					
					final BBGauge tGauge = _aGauge2.get(i);
					tGauge.refreshWithPc(tPc);
				}
				else
				{
					if(tRemainingTotal > 0)
					{
						doHideBoosterPlayer2(i);
					}
				}
			}
		}
	}
	
	/**
	 * pId indexes player 1's three slots; a pNbFramesAlive of 0 or less leaves the total not above
	 * 0, so the gauge stays full and updateView never hides the slot.
	 */
	public void doShowBoosterPlayer1(int pId, String s, int pF, int pNbFramesAlive, String pMessage)
	{
		//——————————————————————————————————————————————————————————————————————————————————————PLAYER 1
		final BBImage tImg = _aImages1.get(pId);
		final BBImage tImgIcon = _aImagesIcon1.get(pId);
		final BBGauge tGauge = _aGauge1.get(pId);
		
		tImgIcon.visible = true;
		tImgIcon.refreshTheSprite(s, pF);
		_aRemainingTimes1.set(pId, pNbFramesAlive);
		_aRemainingTimesTotal1.set(pId, pNbFramesAlive);
		tGauge.refreshWithPc(1f);
		
		// Raised position for all three pieces: background at y 334, icon at 343, gauge at 337,
		// reached in 5 tween steps.
		int tY = 334;
		int tDuration = 5;
		
		BB.TWEEN.xy(this, tImg, tDuration, tImg.x, tY);
		
		BB.TWEEN.xy(this, tImgIcon, tDuration, tImgIcon.x, tY + 9);
		BB.TWEEN.xy(this, tGauge, tDuration, tGauge.x, tY + 3);
		
		BBText tMessageBelow = _aMessageBelow1.get(pId);
		
		tMessageBelow.visible = true;
		// The start x uses the width before refreshWithText, while the target below uses the new
		// width.
		tMessageBelow.x = 768 + tMessageBelow.w;
		tMessageBelow.refreshWithText(pMessage);
		
		// Centres the new text on x 235, on player 1's half, after entering from beyond x 768.
		BB.TWEEN.xy(this, tMessageBelow, tDuration, (235 - tMessageBelow.w / 2), tMessageBelow.y);
	}
	
	/**
	 * Same as the player 1 version, but on player 2's lists, with the message centred on x 535.
	 */
	public void doShowBoosterPlayer2(int pId, String s, int pF, int pNbFramesAlive, String pMessage)
	{
		//——————————————————————————————————————————————————————————————————————————————————————PLAYER 2
		final BBImage tImg = _aImages2.get(pId);
		final BBImage tImgIcon = _aImagesIcon2.get(pId);
		final BBGauge tGauge = _aGauge2.get(pId);
		
		tImgIcon.visible = true;
		tImgIcon.refreshTheSprite(s, pF);
		_aRemainingTimes2.set(pId, pNbFramesAlive);
		_aRemainingTimesTotal2.set(pId, pNbFramesAlive);
		tGauge.refreshWithPc(1f);
		
		int tY = 334;
		int tDuration = 5;
		
		BB.TWEEN.xy(this, tImg, tDuration, tImg.x, tY);
		
		BB.TWEEN.xy(this, tImgIcon, tDuration, tImgIcon.x, tY + 9);
		BB.TWEEN.xy(this, tGauge, tDuration, tGauge.x, tY + 3);
		
		BBText tMessageBelow = _aMessageBelow2.get(pId);
		
		tMessageBelow.visible = true;
		tMessageBelow.x = 768 + tMessageBelow.w;
		tMessageBelow.refreshWithText(pMessage);
		
		BB.TWEEN.xy(this, tMessageBelow, tDuration, (535 - tMessageBelow.w / 2), tMessageBelow.y);
	}
	
	/**
	 * Zeroing both timers stops the countdown and keeps updateView from hiding the slot a second
	 * time; the lowering takes 10 tween steps, twice the raise.
	 */
	public void doHideBoosterPlayer1(int pId)
	{
		final BBImage tImg = _aImages1.get(pId);
		final BBImage tImgIcon = _aImagesIcon1.get(pId);
		final BBGauge tGauge = _aGauge1.get(pId);
		final BBText tMessage = _aMessageBelow1.get(pId);
		
		_aRemainingTimes1.set(pId, 0);
		_aRemainingTimesTotal1.set(pId, 0);
		
		int tY = 377;
		int tDuration = 10;
		
		BB.TWEEN.xy(this, tImg, tDuration, tImg.x, tY);
		
		BB.TWEEN.xy(this, tImgIcon, tDuration, tImgIcon.x, tY + 9);
		BB.TWEEN.xy(this, tGauge, tDuration, tGauge.x, tY + 3);
		// The message ends at x = -w, fully past the left edge, and the callback form lets it
		// finish invisible.
		BB.TWEEN.xyWithCallBackOnHidden(this, tMessage, tDuration, 0 - tMessage.w, tMessage.y);
		
		// The level is told which index and which player lost its booster; doPrepareTheBoosters
		// also reaches this for every active slot.
		BB.LOGIC.currentLevel.doRemoveOneBooster(pId, E.PLAYER_1);
	}
	
	/**
	 * Mirror of doHideBoosterPlayer1 for player 2's lists, reporting with E.PLAYER_2.
	 */
	public void doHideBoosterPlayer2(int pId)
	{
		final BBImage tImg2 = _aImages2.get(pId);
		final BBImage tImgIcon2 = _aImagesIcon2.get(pId);
		final BBGauge tGauge2 = _aGauge2.get(pId);
		final BBText tMessage2 = _aMessageBelow2.get(pId);
		
		_aRemainingTimes2.set(pId, 0);
		_aRemainingTimesTotal2.set(pId, 0);
		
		int tY = 377;
		int tDuration = 10;
		
		BB.TWEEN.xy(this, tImg2, tDuration, tImg2.x, tY);
		
		BB.TWEEN.xy(this, tImgIcon2, tDuration, tImgIcon2.x, tY + 9);
		BB.TWEEN.xy(this, tGauge2, tDuration, tGauge2.x, tY + 3);
		BB.TWEEN.xyWithCallBackOnHidden(this, tMessage2, tDuration, 0 - tMessage2.w, tMessage2.y);
		
		BB.LOGIC.currentLevel.doRemoveOneBooster(pId, E.PLAYER_2);
	}
	
	public void callbackTweenOnHide(BBItem pItem)
	{
		// Only visibility changes; position stays where the tween ended.
		pItem.visible = false;
	}
}
