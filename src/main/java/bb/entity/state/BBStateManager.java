/*
 * Holds the live entity states and a queue of states created since the last tick. addOneState
 * replaces an entity's current state and queues the new one. update first moves queued states into
 * the live list, then removes flagged states and updates the rest. A state added during a tick
 * therefore gets its first update on the next manager update.
 */
package bb.entity.state;

import app.core.BB;
import app.core.E;

import bb.entity.BBEntity;
import bb.entity.BBEntityMovable;

import java.util.ArrayList;

public class BBStateManager
{
	private ArrayList<BBState>	_aItems;
	private ArrayList<BBState>	_aItemsToAdd;

	public BBStateManager()
	{
		this.setup();
	}

	private void setup()
	{
		this._aItems = new ArrayList<BBState>();
		this._aItemsToAdd = new ArrayList<BBState>();
	}

	/**
	 * Live states are destroyed, but queued states are discarded without a destroy call.
	 */
	public void reset()
	{

		for (int i = 0; i < this._aItems.size(); i++) {
			this._aItems.get(i).destroy();
		}

		this._aItems = new ArrayList<BBState>();
		this._aItemsToAdd = new ArrayList<BBState>();
	}

	public void update()
	{
		int i = 0;

		// add
		for (i = 0; i < this._aItemsToAdd.size(); i++) {
			if (!this._aItemsToAdd.get(i).mustBeDestroyed) {
				this._aItems.add(this._aItemsToAdd.get(i));
			}
		}
		this._aItemsToAdd = new ArrayList<BBState>();

		// remove or update
		for (i = 0; i < this._aItems.size(); i++) {
			BBState item = this._aItems.get(i);
			if (item.mustBeDestroyed) {
				this._aItems.remove(item);
				// Step back so the state that slid into this index is not skipped.
				i--;
			} else {
				item.update();
			}
		}
	}

	public void doAddOneStateDelayed(BBStateInfo info)
	{
	}

	public void addOneState(BBStateInfo info)
	{

		// The entity comes from BBLogic's index map, so info.entityIndex must name a living
		// indexed entity of a movable type.
		BBEntityMovable e = (BBEntityMovable) BB.LOGIC.getEntityAtIndex(info.entityIndex);

		BBState sOld = this.getCurrentStateForEntity(e);
		if (sOld != null) {
			// Asking again for the current type does nothing: there is no exit and no new state.
			// If the entity is in type 3, a request for type 3 returns here, while a request for
			// type 4 exits and flags the type 3 state.
			if (sOld.info.type == info.type) {
				return;
			}
			sOld.onExit();
			sOld.mustBeDestroyed = true;
		}

		BBState s = E.getStateWithInfo(info, e);
		s.onEnter();
		this._aItemsToAdd.add(s);

	}

	public void doRemoveAllStatesForEntity(BBEntity e)
	{
		// Matching live states are removed at once, without onExit or destroy.
		for (int i = 0; i < this._aItems.size(); i++) {
			BBState item = this._aItems.get(i);
			if (item.e == e) {
				this._aItems.remove(item);
				i--;
			}
		}
		// A state still waiting to be added is dropped on the next update.
		for (int i = 0; i < this._aItemsToAdd.size(); i++) {
			if (this._aItemsToAdd.get(i).e == e) {
				this._aItemsToAdd.get(i).mustBeDestroyed = true;
			}
		}
	}

	// // GETTERS & SETTERS ////////////////////////////////////////////////////////////////////////////////

	private BBState getCurrentStateForEntity(BBEntity e)
	{
		int i = 0;

		for (i = 0; i < this._aItemsToAdd.size(); i++) {
			if (this._aItemsToAdd.get(i).e == e) {
				if (!this._aItemsToAdd.get(i).mustBeDestroyed) {
					return this._aItemsToAdd.get(i);
				}
			}
		}

		for (i = 0; i < this._aItems.size(); i++) {
			if (this._aItems.get(i).e == e) {
				if (!this._aItems.get(i).mustBeDestroyed) {
					return this._aItems.get(i);
				}
			}
		}

		return null;
	}

}
