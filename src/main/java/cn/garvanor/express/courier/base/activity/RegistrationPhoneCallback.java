/*
 * Handles the phone-registration reply. A null or non-PushRegistrationInfo reply shows the default
 * error, and a non-zero errcode shows the server message. On errcode 0 it stops the code countdown
 * and restores getCodeButton to its clickable red "get code" state. It then opens
 * RegistrationPersonalActivity with the verified password and the returned regid as extras.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.model.PushRegistrationInfo;
import cn.garvanor.express.courier.task.ObjectCallback;

/* package */class RegistrationPhoneCallback implements ObjectCallback
{
    
    /* package */final RegistrationPhoneActivity activity;
    
    /* package */RegistrationPhoneCallback(RegistrationPhoneActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result)
    {
        if ((result == null) || !(result instanceof PushRegistrationInfo))
        {
            Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
        }
        else
        {
            PushRegistrationInfo info = (PushRegistrationInfo) result;
            int errCode = info.getErrorCode();
            String errMessage = info.getErrorMessage();
            // Only errcode 0 advances; every other code, 2 included, just shows errMessage.
            if (0 == errCode)
            {
                // The password validated when next was pressed, trimmed, so "  abc " is sent as
                // "abc" even if the field changed since.
                String password = activity.verifiedPassword;
                String regid = info.getRegid();
                Intent intent = new Intent(activity, RegistrationPersonalActivity.class);
                activity.countdownTimer.cancel();
                activity.getCodeButton.setClickable(true);
                activity.getCodeButton.setBackgroundResource(R.drawable.btn_red_bg);
                String codeString = activity.getString(R.string.string_get_code);
                activity.getCodeButton.setText(codeString);
                // The extras are keyed "password" and "regid", and RegistrationPersonalActivity
                // must read the same keys.
                intent.putExtra("password", password);
                intent.putExtra("regid",regid);
                // The button is reset before the next screen opens, so it is ready again if the
                // user returns here.
                activity.openIntent(intent);
            }
            else
            {
                Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
