/*
 * Saves the sound switch on the settings screen to prefs on each toggle, logging the new value
 * first.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.CompoundButton;

import cn.garvanor.express.courier.util.Logger;

/* package */class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    
    /* package */final SettingActivity activity;
    
    /* package */SoundSwitchListener(SettingActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        Logger.logInfo("mChBSoundOnOff = " + isChecked);
        // Only isChecked is stored; buttonView is not read.
        activity.prefs.setSoundOnOff(isChecked);
    }
}
