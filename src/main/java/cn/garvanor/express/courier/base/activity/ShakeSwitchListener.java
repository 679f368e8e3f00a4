/*
 * Saves the shake switch on the settings screen to prefs each time it is toggled, then logs the
 * new value.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.CompoundButton;

import cn.garvanor.express.courier.util.Logger;

/* package */class ShakeSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    
    /* package */final SettingActivity activity;
    
    /* package */ShakeSwitchListener(SettingActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // buttonView is not read; only isChecked is stored.
        activity.prefs.setShakeOnOff(isChecked);
        Logger.logInfo("mChBShakeOnOff = " + isChecked);
    }
}
