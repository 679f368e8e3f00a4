/*
 * Lists the system messages passed in by the caller and opens a tapped one in
 * SystemMessageDetailActivity. onCreate reads two serializable extras: "message_list" is
 * displayed, and "message_not_read_list" holds messages to mark read through MessageDao. It then
 * shows either the list or the empty-state text. A tapped row's message is forwarded by position
 * as the "message_info" extra.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.adapter.SimpleListAdapter;
import cn.garvanor.express.courier.database.MessageDao;
import cn.garvanor.express.courier.model2.Message2;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** 返回按钮 */
    private Button backButton;

    /** 消息列表 */
    private ListView messageListView;
    
    private SimpleListAdapter messageAdapter;
    
    private TextView emptyView;
    
    /**
     * Raw list of Message2 entries from the intent. When the extra is missing or empty, it is
     * replaced with an empty list, so it is never null after onCreate.
     */
    private List messages;
    
    private MessageDao messageStore;
    
    private List unreadMessages;
    
    private void closeActivity()
    {
        this.finish();
    }
    
    @Override
    protected void initViews()
    {
        TitleBarHelper.setup(findViewById(R.id.titlebar));
        this.backButton = (Button) findViewById(R.id.btns_back_button);
        this.messageListView = (ListView) findViewById(R.id.sms_list);
        this.emptyView = (TextView) findViewById(R.id.empty_massage_text);
        
        this.backButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btns_back_button:
                closeActivity();
                break;
            
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The view fields used below are assigned in initViews, which this class never calls
        // itself, so they must be set by the time setContentView returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_main);
      //获取未读短信列表
        messageStore=new MessageDao(this);
        this.messages = (List) this.getIntent().getSerializableExtra(
        		"message_list");      

        unreadMessages = (List) this.getIntent().getSerializableExtra(
                "message_not_read_list");
        // 将未读消息标记为已读
        if (unreadMessages != null && unreadMessages.size() > 0)
        {
            for (int i = 0; i < unreadMessages.size(); i++)
            {
                // Each entry is cast to Message2 and its id is marked read in the database; an
                // element of another type would throw ClassCastException.
                messageStore.markMessageAsRead(((Message2) unreadMessages.get(i)).getId());
            }
        }
        if(messages != null && messages.size()>0) 
        {
            this.messageAdapter = new SimpleListAdapter(this,messages);
            this.messageListView.setAdapter(messageAdapter);
            
            this.messageListView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
        else
        {
            // 显示空白框
            messages = new ArrayList();
            this.messageListView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
        this.messageListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(this, SystemMessageDetailActivity.class);
        // position indexes messages directly, which holds because the adapter was built from this
        // same list; the element is cast to Serializable for the extra.
        intent.putExtra("message_info",(Serializable) messages.get(position));
        openIntent(intent);
    }

}
