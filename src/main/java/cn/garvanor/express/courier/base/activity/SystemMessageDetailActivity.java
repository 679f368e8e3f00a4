/*
 * Shows the content text of a single Message2 received as the "message_info" extra, with a back
 * button that finishes the screen. If the extra is missing, the content view keeps whatever the
 * layout defines.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.model2.Message2;
import cn.garvanor.express.courier.util.TitleBarHelper;

public class SystemMessageDetailActivity extends BaseActivity implements View.OnClickListener{
    
    /** 返回按钮 */
    private Button backButton;
    
    private TextView contentView;
    
    private Message2 message; 
    
    private void closeActivity()
    {
        this.finish();
    }
    
    @Override
    protected void initViews()
    {
        TitleBarHelper.setup(findViewById(R.id.sms_detail_titlebar));
        this.backButton = (Button) findViewById(R.id.sms_detail_back_button);
        this.contentView = (TextView) findViewById(R.id.tvsmsdetailcontent);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Only the back button is dispatched; other view ids are ignored.
        switch (view.getId())
        {
            case R.id.sms_detail_back_button:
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
        setContentView(R.layout.activity_sms_detail);
        // contentView comes from initViews, which this class does not call, so it must be assigned
        // by the time setContentView returns or the setText below would throw.
        message = (Message2) this.getIntent().getSerializableExtra("message_info");
        if (message != null)
        {
            this.contentView.setText(message.getContent());
        }
    }

}
