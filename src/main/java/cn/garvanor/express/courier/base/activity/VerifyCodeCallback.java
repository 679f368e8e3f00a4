/*
 * Handles the reply to a verification-code request on the phone registration screen. A null or
 * non-ShopInfo reply cancels the countdown, shows a failure toast and restores getCodeButton to
 * its clickable red "get code" state. Errcode 0 unlocks nextButton, and other codes only toast the
 * server message.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.model.ShopInfo;
import cn.garvanor.express.courier.task.ObjectCallback;

/* package */class VerifyCodeCallback implements ObjectCallback
{
    
    /* package */final RegistrationPhoneActivity activity;
    
    /* package */VerifyCodeCallback(RegistrationPhoneActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result)
    {
        if ((result == null) || !(result instanceof ShopInfo))
        {
            activity.countdownTimer.cancel();
            Toast.makeText(activity, "验证码获取失败", Toast.LENGTH_SHORT).show();
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setBackgroundResource(R.drawable.btn_red_bg);
            String codeString = activity.getString(R.string.string_get_code);
            activity.getCodeButton.setText(codeString);
        }
        else
        {
            ShopInfo info = (ShopInfo) result;
            int errCode = info.getErrorCode();
            String errMessage = info.getErrorMessage();
            // On success the countdown is not cancelled and getCodeButton is not reset here.
            if (0 == errCode)
            {
                activity.nextButton.setClickable(true);
                activity.nextButton.setBackgroundResource(R.drawable.btn_red_bg);
            }
            else
            {
                // A non-zero errcode leaves the countdown running and nextButton unchanged.
                Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
