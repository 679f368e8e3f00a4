package cn.garvanor.express.courier.base.activity;

import android.os.Handler;
import android.os.Message;

/* package */class OrderDetailFailHandler extends Handler
{
	
	/* package */final OrderDetailFailActivity activity;
	
	/* package */OrderDetailFailHandler(OrderDetailFailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			// Message 100 stops the play animation; every other code is ignored.
			case 100:
				activity.playAnimation.stop();
				break;
			
			default:
				break;
		}
	}
}
