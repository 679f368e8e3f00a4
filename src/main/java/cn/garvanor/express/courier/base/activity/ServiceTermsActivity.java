/*
 * Shows the service agreement page: onCreate sets the layout and loadTerms points the WebView at
 * the article endpoint with articleid 1. RegistrationPersonalActivity opens it from its terms
 * link, and back just finishes. Matches ScoreRuleActivity except for the article id.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 服务协议界面
 */
public class ServiceTermsActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;  // 返回按钮
	private WebView webView; // 服务协议展示view
	
	/**
	 * 处理按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the back button is registered, so there is no default branch.
		switch(v.getId()) {
			case 2131361951:
				goBack();
				break;
		}
	}

	/**
	 * 初始化该界面
	 */
	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361950));
		backButton = (Button) findViewById(2131361951);
		webView = (WebView) findViewById(2131361952);

		backButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903061);
	
		loadTerms();
	}
	
	/**
	 * 加载协议信息
	 */
	private void loadTerms() {
		// Produces ".../mobile/api/article?articleid=1", the same endpoint as the score rules with
		// a different id.
		StringBuffer url = new StringBuffer("http://api.courier.example/mobile/api/article");
		url.append("?articleid=");
		url.append("1");
		webView.loadUrl(url.toString());
	}

	/**
	 * 返回上一界面
	 */
	private void goBack() {
		finish();
	}
	

}
