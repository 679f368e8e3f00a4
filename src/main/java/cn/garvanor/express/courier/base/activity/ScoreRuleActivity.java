/*
 * Shows the score rules page: onCreate sets the layout and loadRule points the WebView at the
 * article endpoint with articleid 2. Its only control is the back button, which finishes the
 * activity. Matches ServiceTermsActivity except for the article id.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 积分规则界面
 */
public class ScoreRuleActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;  // 返回按钮
	private WebView webView; // 积分规则展示view
	
	/**
	 * 处理按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the back button is registered, so there is no default branch.
		switch(v.getId()) {
			case 2131361948:
				goBack();
				break;
		}
	}

	/**
	 * 初始化该界面
	 */
	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361947));
		backButton = (Button) findViewById(2131361948);
		webView = (WebView) findViewById(2131361949);

		backButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903060);
	
		loadRule();
	}
	
	/**
	 * 加载积分规则信息
	 */
	private void loadRule() {
		// Produces ".../mobile/api/article?articleid=2"; the page's content comes entirely from
		// that response.
		StringBuffer url = new StringBuffer("http://api.courier.example/mobile/api/article");
		url.append("?articleid=");
		url.append("2");
		webView.loadUrl(url.toString());
	}

	/**
	 * 返回上一界面
	 */
	private void goBack() {
		finish();
	}
	

}
