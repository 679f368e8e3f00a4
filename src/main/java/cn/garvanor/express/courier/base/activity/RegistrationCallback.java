/*
 * Completes personal registration. A null or non-ActivityInfo reply shows the default error,
 * errcode 0 opens LoginActivity with a success toast, and any non-zero code shows the server
 * message. All toasts here use the short duration.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.ActivityInfo;
import cn.garvanor.express.courier.task.ObjectCallback;

/* package */class RegistrationCallback implements ObjectCallback
{
    
    /* package */final RegistrationPersonalActivity activity;
    
    /* package */RegistrationCallback(RegistrationPersonalActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result)
    {
        if ((result == null) || !(result instanceof ActivityInfo))
        {
            Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
        }
        else
        {
            ActivityInfo activityInfo = (ActivityInfo) result;
            int errCode = activityInfo.getErrorCode();
            String errMessage = activityInfo.getErrorMessage();
            // Every non-zero code, 2 included, falls to the message toast; there is no login
            // redirect and no token clearing here.
            if (0 == errCode)
            {
                activity.openActivity(activity, LoginActivity.class);
                Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
