/*
 * Shows a menu screen with a back button and three rows that open the service terms, version and
 * contact screens. initViews binds the views and makes this activity the single click listener.
 * onClick routes each click by view id to a small method that either finishes the activity or
 * passes a target class to the inherited openActivity.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 关于公司
 */
public class AboutCompanyActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;

	/** 服务条款按钮 */
	private RelativeLayout serviceTermsLayout;

	/** 当前版本按钮 */
	private RelativeLayout versionLayout;

	/** 联系我们按钮 */
	private RelativeLayout contactLayout;

	/**
	 * Each open method hands this activity and one target class to openActivity; the three differ
	 * only in that class.
	 */
	private void openContact() {
		openActivity(AboutCompanyActivity.this, ContactCompanyActivity.class);
	}

	private void openVersion() {
		openActivity(AboutCompanyActivity.this, AboutVersionActivity.class);
	}

	private void openServiceTerms() {
		openActivity(AboutCompanyActivity.this, ServiceTermsActivity.class);
	}

	/**
	 * 返回.
	 */
	private void goBack() {
		// Finishing removes this screen, so the screen that opened it shows again.
		finish();
	}

	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(R.id.about_company_title_bar));
		backButton = (Button) findViewById(R.id.about_company_back_btn);
		serviceTermsLayout = (RelativeLayout) findViewById(R.id.service_terms_layout);
		versionLayout = (RelativeLayout) findViewById(R.id.version_layout);
		contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);

		backButton.setOnClickListener(this);
		serviceTermsLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids that initViews did not register fall to the default branch and are ignored.
		switch (v.getId()) {
		case R.id.about_company_back_btn:
			goBack();
			break;
		case R.id.service_terms_layout:
			openServiceTerms();
			break;
		case R.id.version_layout:
			openVersion();
			break;
		case R.id.contact_layout:
			openContact();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_company_activity);
	}
}
