/*
 * Second registration step: collects the courier's name, express company and ID card number, then
 * submits them with the phone saved in prefs and the password and regid passed in the launching
 * intent. onCreate sets the layout and at once starts an async text fetch of the company list,
 * handled by expressListCallback. populateExpressSpinner fills the spinner, and expressIds, which
 * is package-visible and only read here, must line up index for index with that list.
 * submitRegistration validates in a fixed order and sends one JSON request to submitCallback.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.task.StringCallback;
import cn.garvanor.express.courier.task.TextFetchTask;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册第二步，填写个人信息
 */
public class RegistrationPersonalActivity extends BaseActivity implements View.OnClickListener {

	TextView expressLabel;
	private EditText nameEdit;
	private Spinner expressSpinner;
	private EditText idCardEdit;
	private Button submitButton;
	private Button backButton;
	/**
	 * Read in submitRegistration by spinner position and never assigned in this class; while null,
	 * submit treats the company as not chosen.
	 */
	List expressIds;
	private CheckBox agreeCheck;
	private TextView termsLink;
	private StringCallback expressListCallback = new RegistrationExpressCallback(this); // 获取快递公司列表
	private ObjectCallback submitCallback = new RegistrationCallback(this); // 提交注册请求
	
	/**
	 * 处理按钮单击事件
	 */
	@Override
	public void onClick(View v) {
		// The cases are the same view ids wired in initViews; any other view id is ignored.
		switch(v.getId()) {
			case 2131361908:
				goBack();
				break;
			case 2131361913:
				submitRegistration();
				break;
			case 2131361915:
				openServiceTerms();
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化该Activity
	 */
	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361907));
		backButton = (Button) findViewById(2131361908);
		nameEdit = (EditText) findViewById(2131361911);
		expressSpinner = (Spinner) findViewById(2131361910);
		idCardEdit = (EditText) findViewById(2131361912);
		submitButton = (Button) findViewById(2131361913);
		expressLabel = (TextView) findViewById(2131361909);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		agreeCheck = (CheckBox) findViewById(2131361914);
		termsLink = (TextView) findViewById(2131361915);
		termsLink.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903056);
		loadExpressCompanies();
	}

	/**
	 * 将下拉列表数据与适配器绑定
	 * @param data
	 */
	void populateExpressSpinner(List data) {
		// A null list leaves the spinner with no adapter, so getSelectedItemPosition stays at
		// AdapterView.INVALID_POSITION (-1) and submit reports no company.
		if (data != null) {
			ArrayAdapter<String> adapter =
					new ArrayAdapter<String>(this, 2130903074, data);
			expressSpinner.setAdapter(adapter);
			expressSpinner.setOnItemSelectedListener(new ExpressSpinnerListener(this));
		}
	}
	
	/**
	 * 加载所有合作的快递公司列表
	 */
	private void loadExpressCompanies() {
		// The loading indicator is shown before the async fetch; nothing in this class hides it.
		AppUtils.showDefaultLoading(this);
		// 异步加载快递公司列表
		new TextFetchTask("http://api.courier.example/mobile/api/user/register/express", expressListCallback)
				.execute(new String[0]);
	}
	
	/**
	 * 打开服务协议
	 */
	private void openServiceTerms() {
		openActivity(this, ServiceTermsActivity.class);
	}
	
	/**
	 * 提交注册信息
	 */
	private void submitRegistration() {
		// 必填信息：姓名、所属快递、身份证号码
		String phone = prefs.getPhoneNumber();
		String nickname = nameEdit.getText().toString().trim();
		int selectedExpress = expressSpinner.getSelectedItemPosition();
		// 列表未加载或未选择时没有快递公司,由下面的校验提示
		String express = (expressIds == null || selectedExpress < 0) ? null
				: (String) expressIds.get(selectedExpress);
		String idCard = idCardEdit.getText().toString().trim();
		// getStringExtra returns null when the extra is absent; the values are put into the
		// request as is.
		String pass = getIntent().getStringExtra("password");
		String regid = getIntent().getStringExtra("regid");
		
		// Only the first failing check shows a toast, and agreement is checked before any field,
		// so an unchecked box hides all field errors.
		if (!agreeCheck.isChecked()) { // 没有同意用户协议
			Toast.makeText(this, "请同意用户协议！", Toast.LENGTH_SHORT).show();
		} else if (nickname == null || nickname.length() == 0) { // 姓名不能为空
			Toast.makeText(this, "请输入快递员姓名！", Toast.LENGTH_SHORT).show();
		} else if (express == null || express.length() == 0) { // 没有选择所属快递公司
			Toast.makeText(this, "请输入快递公司名！", Toast.LENGTH_SHORT).show();
		} else if (idCard == null || !AppUtils.isValidIdCard(idCard)) { // 身份证号码为空或格式无效
			Toast.makeText(this, "请输入正确的身份证号码！", Toast.LENGTH_SHORT).show();
		} else { // 信息完整，提交注册
			Map params = new HashMap();
			params.put("phone", phone);
			params.put("nickname", nickname);
			params.put("express", express);
			params.put("password", pass);
			params.put("regid", regid);
			params.put("idcard", idCard);
			
			// Unlike the list fetch, this request shows no loading indicator; the result goes to
			// submitCallback.
			new JsonFetchTask("https://api.courier.example/mobile/api/user/register/submit", params,
					submitCallback, ApiIds.apiId016).execute(new String[0]);
		}
	}
	
	/**
	 * 回退到注册第一步界面
	 */
	private void goBack() {
		finish();
	}
}
