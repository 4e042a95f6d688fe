/*
 * Activity that shows ad content in a WebView. initView reads an AdvModel from the "advinfo"
 * intent extra, registers the WebView callbacks and then calls initData. initData sets the
 * navigation title and, depending on the ad type, loads a link, loads a fixed download page or
 * requests an article through TaskApi. TaskApi gets this activity as its callback, and
 * debugWithTag wraps the returned article's HTML and loads it directly. initView must run first
 * because it sets both webView and advModel, which the other methods use.
 */
package com.calnenia.taobu.views.h5;

import android.graphics.Bitmap;
import android.webkit.WebView;

import butterknife.BindView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.bargain.model.Article;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.utils.TextValidator;

/*
* h5详情页
* <p>
* */
public class h5Activity extends BaseActivity implements Logger {

    @BindView(R.id.navigation_id)
    NavigationView navigation_id;

    /**
     * Looked up by hand in initView rather than bound, so it is null until initView runs.
     */
    ProgressWebView webView;

    String currentUrl;

    private AdvModel advModel;

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        webView = findViewById(R.id.webview);
        // The intent must carry a Serializable AdvModel under "advinfo"; without one advModel is
        // null and initData throws NullPointerException.
        advModel = (AdvModel) getIntent().getSerializableExtra("advinfo");
        initListener();
        initData();
    }


    @Override
    public void initData() {
        if (TextValidator.isNotBlank(advModel.getTitle())) {
            navigation_id.setTitleText(advModel.getTitle() + "");
        }

        // Type 1 loads the ad's own link, type 2 the fixed download page and type 3 an article;
        // any other type loads nothing.
        if(advModel.getType() == 1){
            if (TextValidator.isNotBlank(advModel.getLink())) {

                if (!advModel.getLink().contains("http") && !advModel.getLink().contains("https")) {//链接不含协议头
                    currentUrl = "http://" + advModel.getLink();//加上头
                } else {
                    currentUrl = advModel.getLink();
                }
                loadUrl(currentUrl);
            }else{
                // A blank link falls back to the same download page as type 2.
                loadUrl("http://app-downloads.example/download/app/?token=mark");
            }
        }else if(advModel.getType() == 2){
            loadUrl("http://app-downloads.example/download/app/?token=mark");
        }else if(advModel.getType() == 3){
            // The article id is sent as a string with this activity as the callback, and the
            // result is handled in debugWithTag, which casts it to Article.
            TaskApi.getInstance(this).getArticle(advModel.getArticle_id()+"",this);
        }
    }

    @Override
    public void initListener() {
        webView.setOnWebCallBack(new ProgressWebView.WebCallBack() {
            @Override
            public void onPageFinished(WebView webView, String url) {

            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {

            }

            @Override
            public void onLoadResource(WebView webView, String url) {

            }

            @Override
            public void onReceivedTitle(String title) {

            }

            @Override
            public void onUrlChanged(String url) {

            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

            }
        });
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void loadUrl(String url) {
        webView.loadUrl(url.trim());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void debug(Object obj) {

    }

    @Override
    public void debugWithTag(Object obj, String tag) {
        // Only a non-empty result is rendered; otherwise the page and the title stay as they were.
        if (TextValidator.isNonEmpty(obj)) {
           Article article = (Article) obj;
            navigation_id.setTitleText(article.getTitle() + "");
            // Each "<img" tag gets an inline style that caps its width at the page width and keeps
            // its aspect ratio, so images don't overflow the WebView.
            String content = article.getContent().replace("<img", "<img style=\"max-width: 100%;height: auto;\"");
            StringBuilder sb = new StringBuilder();
            sb.append("<html>");
            sb.append("<body>");
            sb.append(content);
            sb.append("</body>");
            sb.append("</html>");
            // With a null base URL, relative links and resources in the article have no host to
            // resolve against.
            webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void Error(Object... obj) {

    }
}
