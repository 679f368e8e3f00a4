/*
 * Routes an incoming push message to a screen chosen by its integer key. onCreate reads the
 * MessageInfo from the "push_message" extra and puts it back under the same key on the next
 * intent, so each target reads the same payload. The activity always calls finish, so it never
 * stays on screen. Only key 10006 writes anything: a Message2 copy is inserted through MessageDao
 * before MoreFunctionActivity opens. Unknown keys and a missing extra just close it with no
 * navigation.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.database.MessageDao;
import cn.garvanor.express.courier.model.MessageInfo;
import cn.garvanor.express.courier.model2.Message2;

/**
 * 处理接收到的推送消息，根据消息类型跳转到不同的界面：
 * 10003-取件失败，跳转到OrderDetailFailActivity
 * 10004-取件成功，跳转到OrderDetailSuccessActivity
 * 10006-系统消息，保存后跳转到MoreFunctionActivity
 * 10009-推送订单，跳转到RobOrderDetailActivity
 */
public class PushMessageAcitvity extends BaseActivity {

	private MessageInfo pushMessage;
	private MessageDao messageStore;

	@Override
	protected void initViews() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageStore = new MessageDao(this);
		Intent intent = getIntent();
		pushMessage = (MessageInfo) intent.getSerializableExtra("push_message");
		if(pushMessage != null) {
			int key = pushMessage.getKey(); // 根据消息类型跳转到不同的界面
			Intent nextIntent = new Intent();
			// The extra is attached before the switch so every branch forwards it; the default
			// branch opens nothing and drops it.
			nextIntent.putExtra("push_message", pushMessage);
			switch(key) {
				case 10006: // 系统消息
					// Copies content, datetime and caption into a Message2 with status "0" so the
					// system message is stored before its screen opens.
					Message2 message = new Message2();
					message.setContent(pushMessage.getContent());
					message.setDate(pushMessage.getDatetime());
					message.setTitle(pushMessage.getCaption());
					message.setStatus("0");
					messageStore.insertMessage(message);
					nextIntent.setClass(this, MoreFunctionActivity.class);
					openIntent(nextIntent);
					finish();
					break;
				case 10004: // 取件成功
					nextIntent.setClass(this, OrderDetailSuccessActivity.class);
					openIntent(nextIntent);
					finish();
					break;
				case 10003: // 取件失败
					nextIntent.setClass(this, OrderDetailFailActivity.class);
					openIntent(nextIntent);
					finish();
					break;
				case 10009: // 推送订单
					nextIntent.setClass(this, RobOrderDetailActivity.class);
					openIntent(nextIntent);
					finish();
					break;
				default:
					finish();
					break;
			}
		} else {
			finish();
		}
	}

}
