/*
 * Lets the user file a complaint about an order by picking a preset reason or typing one, then
 * posts it to the server. onCreate fills a list from the complaints string array and reads the
 * order number from the launching intent. It hands the list and resultHandler to a
 * SelectableAdapter, which can message ComplaintHandler. submitComplaint combines the reason with
 * the stored token and phone, shows a loading indicator and starts a JsonFetchTask whose outcome
 * goes to submitCallback with id apiId012.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.adapter.SelectableAdapter;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComplaintActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private ListView reasonList;

	/** 自定义原因输入框 */
	EditText reasonInput;

	/** 提交按钮 */
	private Button submitButton;

	/** 原因列表 */
	private ArrayList reasons;

	/** 适配器 */
	SelectableAdapter reasonAdapter;
	
	/** 原因 */
	String reason;
	
	/** 订单号 */
	private String orderNumber;
	
	/** 是否使用自定义原因,默认不使用 */
	boolean customReasonEnabled = false;
	
	/** 消息接收Handler */ 	 
	Handler resultHandler = new ComplaintHandler(ComplaintActivity.this);	

	private void readOrderNumber() {
		// If the intent carries no order_number extra this is null, and null is then sent as the
		// orderno value.
		orderNumber = getIntent().getStringExtra("order_number");
	}

	/* 投诉的网络连接 */
	private ObjectCallback submitCallback = new ComplaintCallback(ComplaintActivity.this);
	
	/**
	 * 返回.
	 */
	private void goBack() {
		finish();
	}

	private void submitComplaint() {
		
		// 拼装参数
		Map pairs = new HashMap();
		String token = prefs.getAccountToken();
		String phone = prefs.getPhoneNumber();
		// When customReasonEnabled is true, the typed text replaces any list choice. Otherwise
		// reason keeps whatever value was last assigned to it, or null if none was.
		if (customReasonEnabled) {
			reason = reasonInput.getText().toString().trim();
		}
		pairs.put("account_token", token);
		pairs.put("phone", phone);
		pairs.put("type", "1");
		pairs.put("orderno", orderNumber);
		pairs.put("reason", reason);
		
		// 提交投诉
		AppUtils.showDefaultLoading(ComplaintActivity.this);
		new JsonFetchTask("https://api.courier-app.example/mobile/api/order/complaint", pairs, submitCallback,
				ApiIds.apiId012).execute();
		
	}

	@Override
	protected void initViews() {
		// 标题栏
		TitleBarHelper.setup(findViewById(R.id.complaint_title_bar));

		// 绑定UI组件
		backButton = (Button) findViewById(R.id.complaint_back_btn);
		reasonList = (ListView) findViewById(R.id.complaint_reason_list);
		reasonInput = (EditText) findViewById(R.id.complaint_reason_input);
		submitButton = (Button) findViewById(R.id.complaint_submit_btn);

		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complaint_back_btn:
			goBack();
			break;
		// There is no break here, but control falls into default, which only breaks, so the result
		// is the same.
		case R.id.complaint_submit_btn: 
			submitComplaint();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complaint_activity);

		// 设置列表数据
		Resources res = this.getResources();
		String[] complaints = res.getStringArray(R.array.complaints);
		reasons = new ArrayList();
		// The array is copied element by element into an ArrayList so the adapter receives a
		// growable list.
		for (int i = 0; i < complaints.length; i++)
			reasons.add(complaints[i]);
		
		// 解析订单号
		readOrderNumber();

		// 设置适配器
		reasonAdapter = new SelectableAdapter(this, reasons, resultHandler);
		// reasonList is assigned in initViews. That must have run before this line, or the call
		// fails on a null reference.
		reasonList.setAdapter(reasonAdapter);
	}

}
