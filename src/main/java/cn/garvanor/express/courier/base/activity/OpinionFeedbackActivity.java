/*
 * Feedback form. On submit it trims the text and rejects empty input with a toast. Otherwise it
 * posts the text, the stored account token and phone number, and fixed type fields through a
 * JsonFetchTask. The result goes to a FeedbackCallback built on this activity.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

public class OpinionFeedbackActivity extends BaseActivity implements
		OnClickListener {

	private Button backButton;
	private Button submitButton;
	private EditText feedbackEdit;
	private ObjectCallback submitCallback = new FeedbackCallback(this);

	private void submitFeedback() {
		String feedback = feedbackEdit.getText().toString().trim();
		// Whitespace-only input trims to an empty string and is rejected here, so no request is
		// sent.
		if (feedback == null || feedback.length() <= 0) {
			Toast.makeText(getApplicationContext(), "请输入反馈意见！",
					Toast.LENGTH_LONG).show();
		} else {
			Map params = new HashMap();
			String accountToken = prefs.getAccountToken();
			String phone = prefs.getPhoneNumber();
			params.put("account_token", accountToken);
			params.put("phone", phone);
			params.put("suggest", feedback);
			// type and apptype are sent as the fixed string "1" on every submission; only suggest
			// changes with user input.
			params.put("type", "1");
			params.put("apptype", "1");
			// The loading indicator appears before the task starts; nothing in this class hides
			// it.
			AppUtils.showDefaultLoading(this);
			JsonFetchTask task = new JsonFetchTask(
					"https://api.service.example/mobile/api/user/suggest",
					params, submitCallback, ApiIds.apiId005);
			task.execute();
		}
	}

	private void goBack() {
		finish();
	}

	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361859));
		backButton = (Button) findViewById(2131361860);
		submitButton = (Button) findViewById(2131361862);
		feedbackEdit = (EditText) findViewById(2131361861);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the back and submit ids are handled; any other id falls through to default and does
		// nothing.
		switch (view.getId()) {
		case 2131361860:
			goBack();
			break;
		case 2131361862:
			submitFeedback();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903051);
	}

}
