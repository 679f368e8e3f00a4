/*
 * Shows a server-hosted article in a WebView, with a back button that closes the screen. onCreate
 * sets the layout and then calls loadArticle. The WebView must already be bound by initViews at
 * that point.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.util.TitleBarHelper;

public class AboutVersionActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private WebView webView;

	/** 加载文章 */
	private void loadArticle() {
		// 设置URL
		StringBuffer articleUrl = new StringBuffer().append("http://api.courier-app.example/mobile/api/article")
				.append("?articleid=").append("6");

		// 加载文章
		webView.loadUrl(articleUrl.toString());
	}

	/**
	 * 返回.
	 */
	private void goBack() {
		finish();
	}

	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(R.id.about_version_title_bar));
		backButton = (Button) findViewById(R.id.about_version_back_btn);
		webView = (WebView) findViewById(R.id.version_webview);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_version_back_btn:
			goBack();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_version_activity);
		// The article is requested once per creation. It is loaded again only if the activity is
		// created again.
		loadArticle();
	}
}
