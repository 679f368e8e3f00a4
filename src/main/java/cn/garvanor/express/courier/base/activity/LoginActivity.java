/*
 * Login screen that checks the phone number and password typed by the user. If both pass, it shows
 * a loading indicator and hands the login off to handler as message 100. The register and
 * forgot-password controls each open their own screen. onCreate sets the layout, shows any
 * "timeout_message" extra in a dialog, and passes the same handler to PushSetup.initPush, so one
 * handler serves both push setup and login. The back key closes every activity through
 * ActivityCollector.finishAll.
 */
package cn.garvanor.express.courier.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.receiver.PushSetup;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

public class LoginActivity extends BaseActivity implements OnClickListener {
    
    private Button loginButton;
    private Button registerButton;
    private TextView forgotPasswordText;
    EditText phoneEdit;
    EditText passwordEdit;
    
    /**
     * Public and built with a reference to this activity; the login path and PushSetup.initPush
     * both use this same instance.
     */
    public Handler handler = new LoginHandler(this);
    
    ObjectCallback loginCallback = new LoginCallback(this);
    
    ObjectCallback tokenCallback = new LoginEmptyCallback(this);
    
    /**
     * 显示对话框
     * 
     * @param message
     */
    private void showMessage(String message) {
        // The dialog's only button is wired to a LoginDismissListener built on this activity, so
        // what happens after the user confirms is decided there.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new LoginDismissListener(this));
        builder.create().show();
    }
    
    /** 跳转注册 */
    private void goToRegister() {
        openActivity(this, RegistrationPhoneActivity.class);
    }
    
    /** 忘记密码 */
    private void goToForgotPassword() {
        openActivity(this, ForgotPasswordActivity.class);
    }
    
    /** 处理登录 */
    private void attemptLogin() {
        // Both fields are trimmed, so surrounding spaces never count toward the length rules
        // below; for example "  abc123  " becomes "abc123", six characters, which passes.
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // Checks run in order and only the first failure shows a toast. The phone must be exactly
        // 11 characters, then the password must be non-empty, then it must be 6 to 18 characters.
        // An 11-digit phone with password "abc12" fails only the third check.
        if (phone == null || phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else if (password == null || password.length() == 0) {
            Toast.makeText(this, "密码不能为空，请输入密码！", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6 || password.length() > 18) {
            Toast.makeText(this, "密码必须在6-18位之间!", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showDefaultLoading(this);
            // No request is made in this method; login goes on wherever handler processes message
            // 100, after the loading indicator is already up.
            handler.sendEmptyMessage(100);
        }
    }
    
    @Override
    protected void initViews() {
        TitleBarHelper.setup(findViewById(2131361841));
        
        passwordEdit = (EditText) findViewById(2131361843);
        phoneEdit = (EditText) findViewById(2131361842);
        loginButton = (Button) findViewById(2131361845);
        registerButton = (Button) findViewById(2131361846);
        forgotPasswordText = (TextView) findViewById(2131361844);
        
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches by view id; the three ids are the ones looked up for the forgot-password
        // text, the login button and the register button in initViews.
        switch (v.getId()) {
        case 2131361844:
            goToForgotPassword();
            break;
        case 2131361845:
            attemptLogin();
            break;
        case 2131361846:
            goToRegister();
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903049);
        // A null or empty extra shows no dialog; only a non-empty "timeout_message" opens one.
        String message = getIntent().getStringExtra("timeout_message");
        if (message != null && message.length() > 0) {
            showMessage(message);
        }
        PushSetup.initPush(this, handler);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first finishes every activity tracked by ActivityCollector, and the event is still
        // passed on to the superclass afterward.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityCollector.finishAll();
        }
        return super.onKeyDown(keyCode, event);
    }
    
}
