/*
 * Builds a centred consent dialog with a transparent background. Its text ends in a blue link that
 * opens the privacy policy in a WebViewDialog, and two buttons either run onAgreeListener or
 * finish the host activity.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.ywxh.xgsmnq.vivo.R;

/**
 * Consent dialog that cannot be cancelled: agreeing runs onAgreeListener and closes, disagreeing
 * closes it and finishes the host activity.
 */
public class PrivacyAgreement extends Dialog{
    private Context mContext;
    /**
     * The callback is raw-typed and always receives null. It must be set before the user taps
     * agree, or agreeing only closes the dialog.
     */
    public ValueCallback onAgreeListener = null;
    public PrivacyAgreement(Context context){
        super(context);
        // The context must be an Activity, because the disagree button casts it to finish it.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE); //FEATURE_NO_TITLE标记设置dialog为无标题的，注意setContentView必须要在FEATURE_NO_TITLE标记设置后面
        setCancelable(false);//设置能不能取消
        setContentView(R.layout.privacy_agreement);
        // This must follow setContentView, because initContent looks up the textView from that
        // layout.
        initContent();

        Button btnDisagree = findViewById(R.id.btn_disagree);
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before finishing the activity that owns it.
                dismiss();
                ((Activity)mContext).finish();
            }
        });
        Button btnAgree = findViewById(R.id.btn_agree);
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAgreeListener != null){
                    onAgreeListener.onReceiveValue(null);
                }
                dismiss();
            }
        });
    }

    private void initContent(){
        SpannableString spanStr = new SpannableString("《隐私政策》");
        // The colour and click spans both cover 0 to length, so the whole bracketed title is blue
        // and tappable.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewDialog webViewDialog = new WebViewDialog(mContext, "https://privacy.studio.example/yinsi/PrivacyPolicy.html");
                webViewDialog.show();
            }
        }, 0, spanStr.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = findViewById(R.id.textView);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("本游戏需要获取读写设备上的存储(用于读取和写入游戏进度)，读取手机状态信息(用于保证游戏奖励正常发放)等权限，上述权限均不会默认开启，只有经过您的同意才会在为实现功能和服务时使用。\n请阅读我们的");
        // Appending the SpannableString keeps its spans, so only the link part is clickable.
        textView.append(spanStr);
        textView.append("。\n点击“确认”即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
    }
}
