/*
 * Shows a dialog-style screen that fetches a notice list from the network and renders one notice's
 * HTML in a WebView, with a side list for choosing among several notices. onCreate builds one list
 * and an adapter over that same list, then calls getData. The success callback refills and sorts
 * the list and shows the first entry through showContent. Taps on the side list, and on the back
 * and close views, are routed by the enum tag stored on each view.
 */
package com.renlara.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlara.network.NoticeHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.netbeans.NoticeBean;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.ui.adapter.NoticeLeftAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageWebActivity extends MelteviaActivity {

    /**
     * Values stored as view tags so click can tell the back and close views apart with a switch.
     */
    private enum Buttons {
        LAYOUT_BACK,
        LAYOUT_CLOSE
    }

    /**
     * Resource names are resolved at runtime through ResourceUtil rather than through generated
     * ids.
     */
    private final String CG_WEBVIEW = "cg_webview";
    private final String LAYOUT_BACK = "layout_back";
    private final String LAYOUT_CLOSE = "layout_close";
    private final String TXT_TITLE = "txt_title";

    private RelativeLayout layout_back;
    private RelativeLayout layout_close;
    private WebView cg_webview;
    private TextView txt_title;
    private TextView txt_title_notice;
    private ListView lv_notice_title;

    private RelativeLayout layout_left;

    /**
     * The same list instance is handed to the adapter in onCreate, so refilling it changes what
     * the adapter reads.
     */
    private List<NoticeBean> noticeBeanList;
    private NoticeLeftAdapter noticeLeftAdapter;

    private String url ;
    private String title ;

    public MessageWebActivity(Context context){
        super(context);
    }

    /**
     * A non-empty title replaces the default header text in onCreate.
     */
    public MessageWebActivity(Context context,String url,String title){
        this(context);
        this.url = url;
        this.title = title;
    }

    /**
     * Builds and shows the screen in one call, and returns the instance so the caller can dismiss
     * it later.
     */
    public static MessageWebActivity createAndShow(Context context,String url,String title) {
        MessageWebActivity messageWebActivity = new MessageWebActivity(context,url,title);
        messageWebActivity.show();
        return messageWebActivity;
    }

    public static MessageWebActivity createAndShow(Context context) {
        MessageWebActivity messageWebActivity = new MessageWebActivity(context);
        messageWebActivity.show();
        return messageWebActivity;
    }

    /**
     * The result arrives in the callback, which needs noticeBeanList to exist already, so this
     * must run only after onCreate has created the list.
     */
    private void getData(){
        NoticeHelper noticeHelper = new NoticeHelper();
        noticeHelper.setCallBack(new ParseResultCallBack() {
            @Override
            public void fail(int errorCode, String error) {
                // On failure the error is logged and the whole screen is closed, so no empty page
                // is left on screen.
                LogUtils.e("----->"+error);
                dismiss();
            }

            @Override
            public void success(Response response) {
                if (response != null) {
                    // Clear then addAll keeps the very list object the adapter holds, instead of
                    // swapping the reference.
                    noticeBeanList.clear();
                    noticeBeanList.addAll(response.getNoticeBeanList());
                    // Sorting uses NoticeBean's natural ordering, so the first element after
                    // sorting is the one shown by default.
                    Collections.sort(noticeBeanList);
                    // An empty result leaves the title and WebView unchanged, and so does a null
                    // response.
                    if (noticeBeanList.size() > 0) {
                        // With one notice the selection column is hidden, since there is nothing
                        // to choose. With more, index 0 is shown and marked selected: three
                        // notices show the first one with row 0 highlighted.
                        if (noticeBeanList.size() <= 1) {
                            layout_left.setVisibility(View.GONE);

                            showContent(noticeBeanList.get(0));

                        } else {
                            showContent(noticeBeanList.get(0));
                            noticeLeftAdapter.setSelect(0);
                        }
                    }
                }
            }
        });
        noticeHelper.requestNotice();
    }

    /**
     * A null bean is ignored. Each call reloads the WebView with the bean's content and reinstalls
     * its clients.
     */
    private void showContent(NoticeBean bean){
        if (bean != null) {
            txt_title_notice.setText(bean.getTitle());
            // The content string is HTML text rather than a URL, and the MIME type declares UTF-8.
            cg_webview.loadData(bean.getContent(), "text/html; charset=UTF-8", null);
            // Links tapped inside a notice are loaded into this same WebView, which also builds
            // the history that the back button walks.
            cg_webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.e(url);
                    // 加载新的url
                    view.loadUrl(url);
                    return true; // 返回true,代表事件已处理,事件流到此终止
                }
            });
            cg_webview.setWebChromeClient(new WebChromeClient());
        }
    }


    @Override
    protected void click(View v) {
        // Every view routed here must carry a Buttons tag, because the cast and the switch depend
        // on it.
        switch ((Buttons)v.getTag()){
            case LAYOUT_BACK:
                // Back steps through the WebView's history first. After following one link inside
                // a notice, one press returns to the notice, and only with no history left does it
                // close.
                if(cg_webview.canGoBack()){
                    cg_webview.goBack();
                }else{
                    dismiss();
                }
                break;
            case LAYOUT_CLOSE:
                dismiss();
                break;
        }
    }

    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_message");
    }

    @Override
    protected void initView() {
        layout_back = (RelativeLayout) findViewById(ResourceUtil.getId(context, LAYOUT_BACK));
        layout_close = (RelativeLayout) findViewById(ResourceUtil.getId(context, LAYOUT_CLOSE));
        cg_webview = (WebView) findViewById(ResourceUtil.getId(context, CG_WEBVIEW));
        txt_title = (TextView) findViewById(ResourceUtil.getId(context, TXT_TITLE));
        // This is the default header text, and onCreate may override it with the constructor's
        // title.
        txt_title.setText(ResourceUtil.getString(context, "txt_notice"));
        txt_title_notice = (TextView) findViewById(ResourceUtil.getId(context,"txt_title_notice"));
        lv_notice_title = (ListView) findViewById(ResourceUtil.getId(context,"list_select_notice"));

        layout_back.setTag(Buttons.LAYOUT_BACK);
        layout_close.setTag(Buttons.LAYOUT_CLOSE);
        // The tag set just above is what click reads to identify this view.
        layout_back.setOnTouchListener(this);
        // The back view starts hidden.
        layout_back.setVisibility(View.GONE);
        layout_close.setOnTouchListener(this);
        layout_left = (RelativeLayout) findViewById(ResourceUtil.getId(context,"layout_left"));
        // JavaScript is on so that scripts in the notice HTML run. Wide viewport plus overview
        // mode fits wide pages to the screen width.
        cg_webview.getSettings().setJavaScriptEnabled(true);
        cg_webview.getSettings().setUseWideViewPort(true);
        cg_webview.getSettings().setLoadWithOverviewMode(true);
        cg_webview.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void onCreate(View v) {
        // Fields assigned in initView are read below, so they must be set by this point.
        super.onCreate(v);
       if(!TextUtils.isEmpty(title)){
           txt_title.setText(title);
       }
        // The list must exist before getData, because the success callback clears and fills it.
        noticeBeanList = new ArrayList<NoticeBean>();
        noticeLeftAdapter = new NoticeLeftAdapter(noticeBeanList,context);
        lv_notice_title.setAdapter(noticeLeftAdapter);
        lv_notice_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes noticeBeanList directly, which is the same list the adapter
                // renders, so the highlighted row and the shown notice match.
                noticeLeftAdapter.setSelect(position);
                showContent(noticeBeanList.get(position));
            }
        });

        getData();



    }
}
