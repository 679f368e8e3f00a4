/*
 * Displays the usage guide in a WebView by loading a fixed article address with articleid 7 when
 * the screen is created; the back button finishes the activity.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.util.TitleBarHelper;

public class UseGuideActivity extends BaseActivity implements View.OnClickListener{
    
    private Button backButton;
    
    private WebView webView;
    
    /**
     * The address is a fixed base plus an appended query parameter, so pointing at another article
     * only means changing the appended id.
     */
    private void loadGuideUrl()
    {
      //加载使用指南页面
        StringBuffer sb = new StringBuffer();
        sb.append("http://api.express.example/mobile/api/article");
        sb.append("?articleid=").append("7");
        this.webView.loadUrl(sb.toString());
    }
    
    private void closeActivity()
    {
        this.finish();
    }
    
    @Override
    protected void initViews()
    {
        TitleBarHelper.setup(findViewById(R.id.use_guide_titlebar));
        backButton = (Button)findViewById(R.id.use_guide_back_button);
        webView = (WebView) findViewById(R.id.web_view);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.use_guide_back_button:
                closeActivity();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_guide);
        // loadGuideUrl needs webView, which is assigned in initViews; this class never calls
        // initViews, so it must have run by the time setContentView returns.
        loadGuideUrl();
    }

}
