/*
 * Keeps a final reference to an ActivitiesActivity, fixed at construction; it has no other state
 * or behaviour.
 */
package com.fenrenix.golf.ui.activity;

class ActivitiesHolder
{

	final ActivitiesActivity activity;

	ActivitiesHolder(ActivitiesActivity activity)
	{
		this.activity = activity;
	}

}
